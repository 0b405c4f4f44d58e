/*
 * Binds TabFindFragment's fields to views under a given root and sends taps on its two small tab
 * titles to onViewClicked. The only constructor takes the root view explicitly, so the caller
 * supplies the fragment's inflated view. unbind clears every bound field and both listeners, and
 * it may run only once.
 */
package com.garmera.company.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;

public class TabFindFragment_ViewBinding implements Unbinder {
  private TabFindFragment target;

  /**
   * Kept only so unbind can detach the listener from the small study title; tvToursmallView does
   * the same for the small tour title.
   */
  private View tvStudysmallView;

  private View tvToursmallView;

  /**
   * Every lookup here is required, so an id missing from the supplied root throws at once, naming
   * the quoted field.
   */
  @UiThread
  public TabFindFragment_ViewBinding(final TabFindFragment target, View source) {
    this.target = target;

    View view;
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    // Bound as a plain View with no type check, because the field is declared as View.
    target.view_study = Utils.findRequiredView(source, R.id.view_study, "field 'view_study'");
    target.tv_study = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tv_study'", TextView.class);
    // The small study title is both a field and a click target, so it is found once, cast for the
    // field and given a debouncing listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_studysmall, "field 'tv_studysmall' and method 'onViewClicked'");
    target.tv_studysmall = Utils.castView(view, R.id.tv_studysmall, "field 'tv_studysmall'", TextView.class);
    tvStudysmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_tour = Utils.findRequiredView(source, R.id.view_tour, "field 'view_tour'");
    target.tv_tour = Utils.findRequiredViewAsType(source, R.id.tv_tour, "field 'tv_tour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toursmall, "field 'tv_toursmall' and method 'onViewClicked'");
    target.tv_toursmall = Utils.castView(view, R.id.tv_toursmall, "field 'tv_toursmall'", TextView.class);
    tvToursmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView_study = Utils.findRequiredViewAsType(source, R.id.recyclerView_study, "field 'recyclerView_study'", RecyclerView.class);
    target.recyclerView_tour = Utils.findRequiredViewAsType(source, R.id.recyclerView_tour, "field 'recyclerView_tour'", RecyclerView.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.recyclerView_two = Utils.findRequiredViewAsType(source, R.id.recyclerView_two, "field 'recyclerView_two'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFindFragment target = this.target;
    // target is set to null right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusRelativeLayout = null;
    target.view_study = null;
    target.tv_study = null;
    target.tv_studysmall = null;
    target.view_tour = null;
    target.tv_tour = null;
    target.tv_toursmall = null;
    target.recyclerView_study = null;
    target.recyclerView_tour = null;
    target.ll_two = null;
    target.tv_two = null;
    target.recyclerView_two = null;

    // Removing the listeners stops each view from holding the fragment, which the anonymous
    // listeners capture.
    tvStudysmallView.setOnClickListener(null);
    tvStudysmallView = null;
    tvToursmallView.setOnClickListener(null);
    tvToursmallView = null;
  }
}
