/*
 * Binds TourFragment's header, list, refresh and menu fields to views found by id under the
 * fragment's root view, and sends clicks on the two menu rows to its onViewClicked(View). The menu
 * rows are also kept in view7f0800dd and view7f0800de so that unbind() can detach their listeners
 * after clearing the fragment's fields. unbind() may run only once per binding.
 */
package com.garmera.company.module.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TourFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null to detect a second call.
   */
  private TourFragment target;

  private View view7f0800dd;

  private View view7f0800de;

  @UiThread
  public TourFragment_ViewBinding(final TourFragment target, View source) {
    this.target = target;

    View view;
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_menuLeft, "field 'll_menuLeft' and method 'onViewClicked'");
    target.ll_menuLeft = Utils.castView(view, R.id.ll_menuLeft, "field 'll_menuLeft'", LinearLayout.class);
    view7f0800dd = view;
    // The listener holds the final target and ignores repeated clicks until the previous one has
    // been handled; both rows share one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_menuLeft = Utils.findRequiredViewAsType(source, R.id.iv_menuLeft, "field 'iv_menuLeft'", ImageView.class);
    target.tv_menuLeft = Utils.findRequiredViewAsType(source, R.id.tv_menuLeft, "field 'tv_menuLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_menuRight, "field 'll_menuRight' and method 'onViewClicked'");
    target.ll_menuRight = Utils.castView(view, R.id.ll_menuRight, "field 'll_menuRight'", LinearLayout.class);
    view7f0800de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_menuRight = Utils.findRequiredViewAsType(source, R.id.iv_menuRight, "field 'iv_menuRight'", ImageView.class);
    target.tv_menuRight = Utils.findRequiredViewAsType(source, R.id.tv_menuRight, "field 'tv_menuRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TourFragment target = this.target;
    // Copies target locally and nulls the field first, so a repeated call fails at the check
    // instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusRelativeLayout = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll_top = null;
    target.iv_top = null;
    target.ll_menuLeft = null;
    target.iv_menuLeft = null;
    target.tv_menuLeft = null;
    target.ll_menuRight = null;
    target.iv_menuRight = null;
    target.tv_menuRight = null;

    // Clearing the listeners drops the references that the menu rows' anonymous listeners hold to
    // the fragment.
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
  }
}
