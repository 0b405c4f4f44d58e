/*
 * Connects a StudyFragment to a given root view. The constructor locates each required view by id
 * and casts it into the fragment's fields, and the two menu containers get debouncing listeners
 * that forward to onViewClicked. unbind clears every field and removes both listeners, and it
 * throws if called a second time. No constructor takes the fragment alone, so the caller must
 * supply the root view to search.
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

public class StudyFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is cleared by unbind, so a null here means the binding is already gone.
   */
  private StudyFragment target;

  /**
   * The menu views are kept so unbind can detach their click listeners.
   */
  private View llMenuLeftClickView;

  private View llMenuRightClickView;

  @UiThread
  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails with an error naming the field, so the layout
    // must contain every view listed here.
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    // The found view is both cast into the field and stored for listener removal, so the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.ll_menuLeft, "field 'll_menuLeft' and method 'onViewClicked'");
    target.ll_menuLeft = Utils.castView(view, R.id.ll_menuLeft, "field 'll_menuLeft'", LinearLayout.class);
    llMenuLeftClickView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a rapid double tap
    // reaches onViewClicked once.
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
    llMenuRightClickView = view;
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
    StudyFragment target = this.target;
    // A second unbind fails here instead of dereferencing the already-cleared listener views
    // below.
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

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // click handlers.
    llMenuLeftClickView.setOnClickListener(null);
    llMenuLeftClickView = null;
    llMenuRightClickView.setOnClickListener(null);
    llMenuRightClickView = null;
  }
}
