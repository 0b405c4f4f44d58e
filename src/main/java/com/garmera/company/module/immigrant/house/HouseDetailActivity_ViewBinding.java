/*
 * Binds HouseDetailActivity's fields to views under a root view and routes four click targets to
 * onViewClicked. The one-argument constructor uses the window's decor view as that root. Every
 * lookup is required, so a missing id or wrong type ends binding with an exception naming the
 * field. Views with listeners are also kept here so unbind can detach them after clearing the
 * activity's fields. unbind may run only once.
 */
package com.garmera.company.module.immigrant.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmera.company.R;
import com.sollerix.statusview.StatusRelativeLayout;

public class HouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards so a repeated unbind is detected.
   */
  private HouseDetailActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View viewTvLocation;

  private View viewTvSign;

  /**
   * The title-bar icons have no field on the activity. These references exist only to clear their
   * listeners.
   */
  private View viewIncludeTitleRightMainIv;

  private View viewIncludeTitleRightIv;

  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    // Activities bind against the whole decor view, so the title bar's icons can be found too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a lookup and a listener.
    View view;
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_houseRoom = Utils.findRequiredViewAsType(source, R.id.tv_houseRoom, "field 'tv_houseRoom'", TextView.class);
    target.tv_bargainTime = Utils.findRequiredViewAsType(source, R.id.tv_bargainTime, "field 'tv_bargainTime'", TextView.class);
    target.tv_propertyLimit = Utils.findRequiredViewAsType(source, R.id.tv_propertyLimit, "field 'tv_propertyLimit'", TextView.class);
    target.tv_bargainStandard = Utils.findRequiredViewAsType(source, R.id.tv_bargainStandard, "field 'tv_bargainStandard'", TextView.class);
    target.tv_resume = Utils.findRequiredViewAsType(source, R.id.tv_resume, "field 'tv_resume'", TextView.class);
    // Looked up once as a plain View so the same instance gets the typed field, the listener and
    // viewTvLocation.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    viewTvLocation = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_apartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tv_apartment'", TextView.class);
    target.recyclerView_apartment = Utils.findRequiredViewAsType(source, R.id.recyclerView_apartment, "field 'recyclerView_apartment'", RecyclerView.class);
    target.tv_process = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tv_process'", TextView.class);
    target.recyclerView_process = Utils.findRequiredViewAsType(source, R.id.recyclerView_process, "field 'recyclerView_process'", RecyclerView.class);
    target.tv_pdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tv_pdf'", TextView.class);
    target.recyclerView_pdf = Utils.findRequiredViewAsType(source, R.id.recyclerView_pdf, "field 'recyclerView_pdf'", RecyclerView.class);
    // Same pattern as tv_location: one lookup serves the field, the stored reference and the
    // click.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound for this icon, but it must still exist under source or binding
    // throws.
    view = Utils.findRequiredView(source, R.id.include_title_right_main_iv, "method 'onViewClicked'");
    viewIncludeTitleRightMainIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_title_right_iv, "method 'onViewClicked'");
    viewIncludeTitleRightIv = view;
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
    HouseDetailActivity target = this.target;
    // The null check comes before any clearing, so a second unbind throws without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are released first, then the stored click views below.
    target.include_title_rl = null;
    target.statusRelativeLayout = null;
    target.nestedScrollView = null;
    target.iv_top = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_houseRoom = null;
    target.tv_bargainTime = null;
    target.tv_propertyLimit = null;
    target.tv_bargainStandard = null;
    target.tv_resume = null;
    target.tv_location = null;
    target.tv_apartment = null;
    target.recyclerView_apartment = null;
    target.tv_process = null;
    target.recyclerView_process = null;
    target.tv_pdf = null;
    target.recyclerView_pdf = null;
    target.tv_sign = null;

    // Removing the listeners stops these views from holding the anonymous handlers that reference
    // target.
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewIncludeTitleRightMainIv.setOnClickListener(null);
    viewIncludeTitleRightMainIv = null;
    viewIncludeTitleRightIv.setOnClickListener(null);
    viewIncludeTitleRightIv = null;
  }
}
