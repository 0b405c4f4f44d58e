/*
 * Binds VisaDetailActivity's thirteen view fields by resource id and routes clicks on tv_sign and
 * on the title bar's right icon to the activity's onViewClicked through DebouncingOnClickListener.
 * Both clicked views are kept in fields so unbind can detach their listeners after nulling the
 * activity's fields. unbind works once per binding and throws on a second call.
 */
package com.garmera.company.module.immigrant.visa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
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

public class VisaDetailActivity_ViewBinding implements Unbinder {
  private VisaDetailActivity target;

  /**
   * Kept only so unbind can detach tv_sign's click listener.
   */
  private View tvSignView;

  /**
   * Kept for unbind; this view has a click listener but no matching field in the activity.
   */
  private View includeTitleRightMainIvView;

  @UiThread
  public VisaDetailActivity_ViewBinding(VisaDetailActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisaDetailActivity_ViewBinding(final VisaDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_validPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validPeriod, "field 'tv_validPeriod'", TextView.class);
    target.tv_entryCount = Utils.findRequiredViewAsType(source, R.id.tv_entryCount, "field 'tv_entryCount'", TextView.class);
    target.tv_stayPeriod = Utils.findRequiredViewAsType(source, R.id.tv_stayPeriod, "field 'tv_stayPeriod'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_handleTime = Utils.findRequiredViewAsType(source, R.id.tv_handleTime, "field 'tv_handleTime'", TextView.class);
    target.tv_interview = Utils.findRequiredViewAsType(source, R.id.tv_interview, "field 'tv_interview'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", AutofitHeightViewPager.class);
    // tv_sign is both a field and a click target, so it is found as a plain View first and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    tvSignView = view;
    // DebouncingOnClickListener ignores a click that arrives within the same frame as an earlier
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found only for its click, so the failure message names just the method.
    view = Utils.findRequiredView(source, R.id.include_title_right_main_iv, "method 'onViewClicked'");
    includeTitleRightMainIvView = view;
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
    VisaDetailActivity target = this.target;
    // this.target is nulled next, so a second unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusRelativeLayout = null;
    target.include_title_rl = null;
    target.nestedScrollView = null;
    target.iv_top = null;
    target.tv_validPeriod = null;
    target.tv_entryCount = null;
    target.tv_stayPeriod = null;
    target.tv_type = null;
    target.tv_handleTime = null;
    target.tv_interview = null;
    target.tablayout = null;
    target.vp = null;
    target.tv_sign = null;

    // Removing the listeners drops the references they hold to the activity through target.
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    includeTitleRightMainIvView.setOnClickListener(null);
    includeTitleRightMainIvView = null;
  }
}
