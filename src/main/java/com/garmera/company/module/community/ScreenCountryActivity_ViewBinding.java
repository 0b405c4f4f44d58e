/*
 * Binds ScreenCountryActivity's annotated fields to views looked up by id and sends clicks on the
 * title's right image view to onViewClicked. The one-argument constructor searches the whole
 * window; unbind clears the fields and the listener, and it may run only once.
 */
package com.garmera.company.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;

public class ScreenCountryActivity_ViewBinding implements Unbinder {
  private ScreenCountryActivity target;

  private View includeTitleRightMainIvView;

  @UiThread
  public ScreenCountryActivity_ViewBinding(ScreenCountryActivity target) {
    // The decor view is the search root, so ids anywhere in the window, including the title bar,
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenCountryActivity_ViewBinding(final ScreenCountryActivity target, View source) {
    this.target = target;

    View view;
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The click target is kept here because the activity has no field for it, and unbind needs the
    // reference to detach its listener.
    view = Utils.findRequiredView(source, R.id.include_title_right_main_iv, "method 'onViewClicked'");
    includeTitleRightMainIvView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled and re-enabled on the main loop, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenCountryActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.statusRelativeLayout = null;
    target.recyclerView = null;

    includeTitleRightMainIvView.setOnClickListener(null);
    includeTitleRightMainIvView = null;
  }
}
