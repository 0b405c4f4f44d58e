/*
 * Connects StudyActivity2's view fields and its click handler to the layout, and clears them
 * again. The constructor looks up each bound view by id and assigns it to the activity field. For
 * the back button, the country button and the three filter buttons, it also installs a click
 * listener that forwards to onViewClicked. Those five views are kept here so unbind can remove
 * their listeners, and unbind may run only once.
 */
package com.garmera.company.module.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyActivity2_ViewBinding implements Unbinder {
  private StudyActivity2 target;

  private View view2131296503;

  private View view2131296594;

  private View view2131296595;

  private View view2131296592;

  private View view2131296593;

  @UiThread
  public StudyActivity2_ViewBinding(StudyActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyActivity2_ViewBinding(final StudyActivity2 target, View source) {
    this.target = target;

    View view;
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // Views that also get a listener are found as a plain View first, because that View is needed
    // for both the listener and the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296503 = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread has handled the
    // previous one, so a quick double tap opens a popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_country, "field 'll_country' and method 'onViewClicked'");
    target.ll_country = Utils.castView(view, R.id.ll_country, "field 'll_country'", LinearLayout.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'iv_country'", ImageView.class);
    target.ll_condition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'll_condition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_conditionOne, "field 'll_conditionOne' and method 'onViewClicked'");
    target.ll_conditionOne = Utils.castView(view, R.id.ll_conditionOne, "field 'll_conditionOne'", LinearLayout.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_conditionOne = Utils.findRequiredViewAsType(source, R.id.tv_conditionOne, "field 'tv_conditionOne'", TextView.class);
    target.iv_conditionOne = Utils.findRequiredViewAsType(source, R.id.iv_conditionOne, "field 'iv_conditionOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_conditionTwo, "field 'll_conditionTwo' and method 'onViewClicked'");
    target.ll_conditionTwo = Utils.castView(view, R.id.ll_conditionTwo, "field 'll_conditionTwo'", LinearLayout.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_conditionTwo = Utils.findRequiredViewAsType(source, R.id.tv_conditionTwo, "field 'tv_conditionTwo'", TextView.class);
    target.iv_conditionTwo = Utils.findRequiredViewAsType(source, R.id.iv_conditionTwo, "field 'iv_conditionTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_conditionThr, "field 'll_conditionThr' and method 'onViewClicked'");
    target.ll_conditionThr = Utils.castView(view, R.id.ll_conditionThr, "field 'll_conditionThr'", LinearLayout.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_conditionThr = Utils.findRequiredViewAsType(source, R.id.tv_conditionThr, "field 'tv_conditionThr'", TextView.class);
    target.iv_conditionThr = Utils.findRequiredViewAsType(source, R.id.iv_conditionThr, "field 'iv_conditionThr'", ImageView.class);
    // Kept as a plain View; StudyActivity2 uses it only as the anchor for the filter popups.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyActivity2 target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views.
    target.statusRelativeLayout = null;
    target.rl_title = null;
    target.iv_back = null;
    target.ll_country = null;
    target.tv_country = null;
    target.iv_country = null;
    target.ll_condition = null;
    target.ll_conditionOne = null;
    target.tv_conditionOne = null;
    target.iv_conditionOne = null;
    target.ll_conditionTwo = null;
    target.tv_conditionTwo = null;
    target.iv_conditionTwo = null;
    target.ll_conditionThr = null;
    target.tv_conditionThr = null;
    target.iv_conditionThr = null;
    target.view_line = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Removes the listeners from the kept views, so clicks no longer reach the cleared activity.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
