/*
 * Wires the detail activity's annotated fields to views found by id under a root view, and routes
 * clicks on the sign button, share icon and collect icon to onViewClicked. The constructor fills
 * every field and keeps the three clicked views so that unbind can later null the fields and
 * detach their listeners. Construction and unbinding are marked for the UI thread, and unbind may
 * run once per binding.
 */
package com.garmera.company.module.immigrant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.widget.AutofitHeightViewPager;

public class ImmigrantDetailActivity_ViewBinding implements Unbinder {
  private ImmigrantDetailActivity target;

  private View view2131297038;

  private View view2131296487;

  private View view2131296486;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window, including the title-bar icons that have no fields.
   */
  @UiThread
  public ImmigrantDetailActivity_ViewBinding(ImmigrantDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmigrantDetailActivity_ViewBinding(final ImmigrantDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when an id is missing under the root or
    // has the wrong type, naming the field in the message.
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_cycleValue = Utils.findRequiredViewAsType(source, R.id.tv_cycleValue, "field 'tv_cycleValue'", TextView.class);
    target.tv_moneyRequireValue = Utils.findRequiredViewAsType(source, R.id.tv_moneyRequireValue, "field 'tv_moneyRequireValue'", TextView.class);
    target.tv_liveRequireValue = Utils.findRequiredViewAsType(source, R.id.tv_liveRequireValue, "field 'tv_liveRequireValue'", TextView.class);
    target.tv_identityTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_identityTypeValue, "field 'tv_identityTypeValue'", TextView.class);
    target.tv_advantage = Utils.findRequiredViewAsType(source, R.id.tv_advantage, "field 'tv_advantage'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", AutofitHeightViewPager.class);
    target.recyclerView_success = Utils.findRequiredViewAsType(source, R.id.recyclerView_success, "field 'recyclerView_success'", RecyclerView.class);
    // tv_sign is both a field and a click target, so it is looked up once, cast into the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    view2131297038 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap normally reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
    // The two title-bar icons get only click listeners, with no field; the views are kept so that
    // unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.include_title_right_main_iv, "method 'onViewClicked'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_title_right_iv, "method 'onViewClicked'");
    view2131296486 = view;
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
    ImmigrantDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusRelativeLayout = null;
    target.include_title_rl = null;
    target.nestedScrollView = null;
    target.iv_top = null;
    target.tv_title = null;
    target.tv_cycleValue = null;
    target.tv_moneyRequireValue = null;
    target.tv_liveRequireValue = null;
    target.tv_identityTypeValue = null;
    target.tv_advantage = null;
    target.tablayout = null;
    target.vp = null;
    target.recyclerView_success = null;
    target.tv_sign = null;
    target.tv_success = null;

    // Removing the listeners drops the references these views hold back to the activity.
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
