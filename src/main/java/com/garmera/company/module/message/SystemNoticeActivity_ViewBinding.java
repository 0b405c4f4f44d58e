/*
 * Connects SystemNoticeActivity's four view fields to views found by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup requires the view to exist with the expected type, and the quoted
 * field name goes into the error when it does not.
 */
package com.garmera.company.module.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemNoticeActivity_ViewBinding implements Unbinder {
  private SystemNoticeActivity target;

  @UiThread
  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target, View source) {
    this.target = target;

    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNoticeActivity target = this.target;
    // A binding can unbind only once: the target is nulled first, so a second call throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.statusRelativeLayout = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
