/*
 * Finds the list screen's four views by id, stores them in the activity's fields, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and each lookup
 * throws if the id is missing or the view has another type. unbind may run only once per binding:
 * the target is nulled first, so a second call throws.
 */
package com.garmera.company.module.home;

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

public class HundredAnswersActivity_ViewBinding implements Unbinder {
  private HundredAnswersActivity target;

  @UiThread
  public HundredAnswersActivity_ViewBinding(HundredAnswersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HundredAnswersActivity_ViewBinding(HundredAnswersActivity target, View source) {
    this.target = target;

    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is nulled, so the activity's fields can still
    // be cleared.
    HundredAnswersActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.include_title_rl = null;
    target.statusRelativeLayout = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
