/*
 * Connects SystemNoticeDetailActivity's title bar, status layout and three text views to views
 * found by id under a root view, and clears them in unbind. The one-argument constructor uses the
 * window's decor view as root. Each lookup requires a view of the expected type, and the quoted
 * field name goes into the error when it is missing.
 */
package com.garmera.company.module.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;

public class SystemNoticeDetailActivity_ViewBinding implements Unbinder {
  private SystemNoticeDetailActivity target;

  @UiThread
  public SystemNoticeDetailActivity_ViewBinding(SystemNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNoticeDetailActivity_ViewBinding(SystemNoticeDetailActivity target, View source) {
    this.target = target;

    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNoticeDetailActivity target = this.target;
    // A binding unbinds only once: the target is nulled before the fields, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.statusRelativeLayout = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
  }
}
