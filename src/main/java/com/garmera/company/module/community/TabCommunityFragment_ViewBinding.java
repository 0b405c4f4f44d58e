/*
 * Binds TabCommunityFragment's annotated views under a given root and sends clicks on the release
 * icon and the four sort and filter rows to one onViewClicked handler. Each clickable view is
 * stored twice: in the fragment's field and in a private field here. That lets unbind detach the
 * listeners after it has nulled the fragment's fields. unbind nulls every bound field, clears the
 * five listeners and throws if it is called a second time.
 */
package com.garmera.company.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmera.company.R;

public class TabCommunityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound; unbind sets it to null, which is how a repeated call is
   * detected.
   */
  private TabCommunityFragment target;

  /**
   * Private copies of the five clickable views stay valid after unbind nulls the fragment's
   * fields, so their listeners can still be removed.
   */
  private View ivReleaseView;

  private View rlSortTimeView;

  private View rlSortHotView;

  private View rlSortReplyView;

  private View rlSortCountryView;

  @UiThread
  public TabCommunityFragment_ViewBinding(final TabCommunityFragment target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // findRequiredView throws an error naming the field and method when the id is missing from the
    // layout, rather than returning null.
    view = Utils.findRequiredView(source, R.id.iv_release, "field 'iv_release' and method 'onViewClicked'");
    // castView checks the type, so a layout with a different widget under this id fails at bind
    // time rather than at first use.
    target.iv_release = Utils.castView(view, R.id.iv_release, "field 'iv_release'", ImageView.class);
    ivReleaseView = view;
    // Each clickable view gets its own debounced listener, but all five call the same
    // onViewClicked, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sort_time, "field 'rl_sort_time' and method 'onViewClicked'");
    target.rl_sort_time = Utils.castView(view, R.id.rl_sort_time, "field 'rl_sort_time'", RelativeLayout.class);
    rlSortTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text and icon children of each sort row are bound without listeners; the fragment only
    // restyles them.
    target.tv_sort_time = Utils.findRequiredViewAsType(source, R.id.tv_sort_time, "field 'tv_sort_time'", TextView.class);
    target.iv_sort_time = Utils.findRequiredViewAsType(source, R.id.iv_sort_time, "field 'iv_sort_time'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sort_hot, "field 'rl_sort_hot' and method 'onViewClicked'");
    target.rl_sort_hot = Utils.castView(view, R.id.rl_sort_hot, "field 'rl_sort_hot'", RelativeLayout.class);
    rlSortHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sort_hot = Utils.findRequiredViewAsType(source, R.id.tv_sort_hot, "field 'tv_sort_hot'", TextView.class);
    target.iv_sort_hot = Utils.findRequiredViewAsType(source, R.id.iv_sort_hot, "field 'iv_sort_hot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sort_reply, "field 'rl_sort_reply' and method 'onViewClicked'");
    target.rl_sort_reply = Utils.castView(view, R.id.rl_sort_reply, "field 'rl_sort_reply'", RelativeLayout.class);
    rlSortReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sort_reply = Utils.findRequiredViewAsType(source, R.id.tv_sort_reply, "field 'tv_sort_reply'", TextView.class);
    target.iv_sort_reply = Utils.findRequiredViewAsType(source, R.id.iv_sort_reply, "field 'iv_sort_reply'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sort_country, "field 'rl_sort_country' and method 'onViewClicked'");
    target.rl_sort_country = Utils.castView(view, R.id.rl_sort_country, "field 'rl_sort_country'", RelativeLayout.class);
    rlSortCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sort_country = Utils.findRequiredViewAsType(source, R.id.tv_sort_country, "field 'tv_sort_country'", TextView.class);
    target.iv_sort_country = Utils.findRequiredViewAsType(source, R.id.iv_sort_country, "field 'iv_sort_country'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view is nulled so the fragment keeps no view references after unbind.
    target.tablayout = null;
    target.vp = null;
    target.iv_release = null;
    target.rl_sort_time = null;
    target.tv_sort_time = null;
    target.iv_sort_time = null;
    target.rl_sort_hot = null;
    target.tv_sort_hot = null;
    target.iv_sort_hot = null;
    target.rl_sort_reply = null;
    target.tv_sort_reply = null;
    target.iv_sort_reply = null;
    target.rl_sort_country = null;
    target.tv_sort_country = null;
    target.iv_sort_country = null;

    // The anonymous listeners hold the fragment as target, so clearing them stops the views from
    // keeping the fragment reachable.
    ivReleaseView.setOnClickListener(null);
    ivReleaseView = null;
    rlSortTimeView.setOnClickListener(null);
    rlSortTimeView = null;
    rlSortHotView.setOnClickListener(null);
    rlSortHotView = null;
    rlSortReplyView.setOnClickListener(null);
    rlSortReplyView = null;
    rlSortCountryView.setOnClickListener(null);
    rlSortCountryView = null;
  }
}
