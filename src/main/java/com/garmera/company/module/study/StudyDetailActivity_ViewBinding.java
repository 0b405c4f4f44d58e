/*
 * Connects a StudyDetailActivity to its inflated layout. The two-argument constructor looks up
 * each required view by id, stores it in the activity's fields, and attaches debouncing click
 * listeners that all forward to the activity's single onViewClicked handler. The one-argument
 * constructor searches the window's decor view instead. unbind reverses the work: it clears the
 * view fields and detaches every listener. It can run only once per binding, because a second call
 * finds target null and throws.
 */
package com.garmera.company.module.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;

public class StudyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it, so a null here marks a
   * binding that has already been cleared.
   */
  private StudyDetailActivity target;

  /**
   * Each view that received a click listener is kept so unbind can remove that listener. The two
   * title icons have no activity field, so these references are the only handle on them.
   */
  private View llInfoClickView;

  private View llDetailClickView;

  private View tvSignClickView;

  private View titleRightMainIvClickView;

  private View titleRightIvClickView;

  @UiThread
  public StudyDetailActivity_ViewBinding(StudyDetailActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyDetailActivity_ViewBinding(final StudyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type, so a layout lacking any of these ids cannot be bound.
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // The found view is used twice, cast into the field and kept for listener removal, so the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'onViewClicked'");
    target.ll_info = Utils.castView(view, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    llInfoClickView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'll_detail' and method 'onViewClicked'");
    target.ll_detail = Utils.castView(view, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    llDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.view_detail = Utils.findRequiredView(source, R.id.view_detail, "field 'view_detail'");
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    tvSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title icons get no activity field; only their click is bound, and onViewClicked tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.include_title_right_main_iv, "method 'onViewClicked'");
    titleRightMainIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_title_right_iv, "method 'onViewClicked'");
    titleRightIvClickView = view;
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
    StudyDetailActivity target = this.target;
    // Makes a second unbind fail loudly instead of dereferencing the already-cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusRelativeLayout = null;
    target.include_title_rl = null;
    target.recyclerView = null;
    target.ll_top = null;
    target.ll_info = null;
    target.tv_info = null;
    target.ll_detail = null;
    target.tv_detail = null;
    target.view_detail = null;
    target.tv_sign = null;

    // Detaching the anonymous listeners drops their reference to the activity, which the views
    // would otherwise keep.
    llInfoClickView.setOnClickListener(null);
    llInfoClickView = null;
    llDetailClickView.setOnClickListener(null);
    llDetailClickView = null;
    tvSignClickView.setOnClickListener(null);
    tvSignClickView = null;
    titleRightMainIvClickView.setOnClickListener(null);
    titleRightMainIvClickView = null;
    titleRightIvClickView.setOnClickListener(null);
    titleRightIvClickView = null;
  }
}
