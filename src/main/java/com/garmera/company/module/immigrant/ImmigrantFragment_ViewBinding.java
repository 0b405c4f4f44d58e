/*
 * Connects ImmigrantFragment to its layout. The constructor looks up each view by id into the
 * fragment's fields and attaches one debounced click listener to each of the two menu containers,
 * both forwarding to onViewClicked. unbind reverses this by nulling every field and detaching both
 * listeners, and it may run once per binding.
 */
package com.garmera.company.module.immigrant;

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

public class ImmigrantFragment_ViewBinding implements Unbinder {
  private ImmigrantFragment target;

  /**
   * These are kept so unbind can detach the click listeners after the fragment's own fields have
   * been cleared.
   */
  private View llMenuLeftView;
  private View llMenuRightView;

  @UiThread
  public ImmigrantFragment_ViewBinding(final ImmigrantFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type, so a layout mismatch fails at binding time.
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_menuLeft, "field 'll_menuLeft' and method 'onViewClicked'");
    target.ll_menuLeft = Utils.castView(view, R.id.ll_menuLeft, "field 'll_menuLeft'", LinearLayout.class);
    llMenuLeftView = view;
    // DebouncingOnClickListener suppresses a second click that arrives before the first has been
    // handled, so a double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_menuLeft = Utils.findRequiredViewAsType(source, R.id.iv_menuLeft, "field 'iv_menuLeft'", ImageView.class);
    target.tv_menuLeft = Utils.findRequiredViewAsType(source, R.id.tv_menuLeft, "field 'tv_menuLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_menuRight, "field 'll_menuRight' and method 'onViewClicked'");
    target.ll_menuRight = Utils.castView(view, R.id.ll_menuRight, "field 'll_menuRight'", LinearLayout.class);
    llMenuRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_menuRight = Utils.findRequiredViewAsType(source, R.id.iv_menuRight, "field 'iv_menuRight'", ImageView.class);
    target.tv_menuRight = Utils.findRequiredViewAsType(source, R.id.tv_menuRight, "field 'tv_menuRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmigrantFragment target = this.target;
    // A second unbind fails immediately instead of silently clearing nothing.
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

    // The listeners are detached so that these views, if still referenced elsewhere, no longer
    // call back into the fragment.
    llMenuLeftView.setOnClickListener(null);
    llMenuLeftView = null;
    llMenuRightView.setOnClickListener(null);
    llMenuRightView = null;
  }
}
