/*
 * Binds the views of StudyActivity's layout to the activity's fields, wires five clickable views
 * to its onViewClicked method, and undoes both in unbind. The constructor looks up each id under a
 * root view, casts the view to the field's type and stores it on the target. The five views with
 * listeners are also kept in this object's own fields so that unbind can detach them. unbind must
 * run at most once, after the constructor, and leaves the activity's view fields null.
 */
package com.garmera.company.module.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

public class StudyActivity_ViewBinding implements Unbinder {
  private StudyActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in
   * target.iv_back.
   */
  private View ivBackView;

  private View llCountryView;

  private View llConditionOneView;

  private View llConditionTwoView;

  private View llConditionThrView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this is called, or the required lookups fail.
   */
  @UiThread
  public StudyActivity_ViewBinding(StudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyActivity_ViewBinding(final StudyActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException if the id is not found
    // under source, with the quoted description in the message. It fails the same way if the view
    // is not of the given class.
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    View view;
    // Views that also get a click handler are fetched untyped first and then cast, so the same
    // View object can both be assigned to the field and be given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Debounced listener, so rapid repeat taps are dropped before reaching onViewClicked. That
    // method receives the tapped view and must tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_country, "field 'll_country' and method 'onViewClicked'");
    target.ll_country = Utils.castView(view, R.id.ll_country, "field 'll_country'", LinearLayout.class);
    llCountryView = view;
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
    llConditionOneView = view;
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
    llConditionTwoView = view;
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
    llConditionThrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_conditionThr = Utils.findRequiredViewAsType(source, R.id.tv_conditionThr, "field 'tv_conditionThr'", TextView.class);
    target.iv_conditionThr = Utils.findRequiredViewAsType(source, R.id.iv_conditionThr, "field 'iv_conditionThr'", ImageView.class);
    // view_line is kept as a plain View, so no cast is done.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyActivity target = this.target;
    // A second unbind, or any call after the target was cleared, throws here before anything is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusRelativeLayout = null;
    target.rl_title = null;
    target.iv_back = null;
    target.tablayout = null;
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
    target.vp = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the activity through the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCountryView.setOnClickListener(null);
    llCountryView = null;
    llConditionOneView.setOnClickListener(null);
    llConditionOneView = null;
    llConditionTwoView.setOnClickListener(null);
    llConditionTwoView = null;
    llConditionThrView.setOnClickListener(null);
    llConditionThrView = null;
  }
}
