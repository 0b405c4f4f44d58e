/*
 * Connects TourDetailActivity's fields to views in its layout and sends clicks on nine of those
 * views to the activity's single onViewClicked(View) method. The constructor finds every view by
 * id under a root view and casts it to the field's type. It then attaches click listeners that
 * pass the clicked view on, and keeps each clickable view in one of the view7f... fields. unbind()
 * must follow construction and may run only once: it clears the activity's fields and then
 * detaches each stored listener. Because all clicks share one handler, the activity tells them
 * apart by the view's id.
 */
package com.garmera.company.module.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public class TourDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the bindings as already
   * released, which unbind() checks before doing anything else.
   */
  private TourDetailActivity target;

  /**
   * Holds the tv_video view only so unbind() can remove its click listener. The other view7f...
   * fields below do the same for the other clickable views, including two title-bar icons that
   * have no field on the activity.
   */
  private View view7f0800d2;

  private View view7f0800d1;

  private View view7f0800cf;

  private View view7f0800ce;

  private View view7f0800ba;

  private View view7f0800b7;

  private View view7f0800df;

  private View view7f0800da;

  private View view7f0800f1;

  @UiThread
  public TourDetailActivity_ViewBinding(TourDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TourDetailActivity_ViewBinding(final TourDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity's field, stored
    // for unbind(), then given its listener.
    View view;
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'onViewClicked'");
    target.tv_video = Utils.castView(view, R.id.tv_video, "field 'tv_video'", TextView.class);
    view7f0800d2 = view;
    // The anonymous listener captures the final target, so the view keeps a reference to the
    // activity until unbind() removes the listener; the debouncing base class ignores further
    // clicks until the main thread has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tv_pic' and method 'onViewClicked'");
    target.tv_pic = Utils.castView(view, R.id.tv_pic, "field 'tv_pic'", TextView.class);
    view7f0800d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_videoOrPic = Utils.findRequiredViewAsType(source, R.id.ll_videoOrPic, "field 'll_videoOrPic'", LinearLayout.class);
    target.iv_badge = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'iv_badge'", RoundedImageView.class);
    target.tv_nameEn = Utils.findRequiredViewAsType(source, R.id.tv_nameEn, "field 'tv_nameEn'", TextView.class);
    target.tv_nameCH = Utils.findRequiredViewAsType(source, R.id.tv_nameCH, "field 'tv_nameCH'", TextView.class);
    target.tv_nature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'tv_nature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    view7f0800cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'iv_location' and method 'onViewClicked'");
    target.iv_location = Utils.castView(view, R.id.iv_location, "field 'iv_location'", ImageView.class);
    view7f0800ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_object = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tv_object'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_advantage, "field 'iv_advantage' and method 'onViewClicked'");
    target.iv_advantage = Utils.castView(view, R.id.iv_advantage, "field 'iv_advantage'", ImageView.class);
    view7f0800ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fee, "field 'iv_fee' and method 'onViewClicked'");
    target.iv_fee = Utils.castView(view, R.id.iv_fee, "field 'iv_fee'", ImageView.class);
    view7f0800b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardView_apply = Utils.findRequiredViewAsType(source, R.id.cardView_apply, "field 'cardView_apply'", CardView.class);
    target.recyclerView_apply = Utils.findRequiredViewAsType(source, R.id.recyclerView_apply, "field 'recyclerView_apply'", RecyclerView.class);
    target.cardView_success = Utils.findRequiredViewAsType(source, R.id.cardView_success, "field 'cardView_success'", CardView.class);
    target.recyclerView_success = Utils.findRequiredViewAsType(source, R.id.recyclerView_success, "field 'recyclerView_success'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two title-bar views are bound for clicks only; the activity has no field for them, so
    // the view7f... field is the only reference kept for cleanup.
    view = Utils.findRequiredView(source, R.id.include_title_right_main_iv, "method 'onViewClicked'");
    view7f0800da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_title_right_iv, "method 'onViewClicked'");
    view7f0800f1 = view;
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
    // Copies target locally and nulls the field before clearing views, so any later call sees null
    // and throws IllegalStateException.
    TourDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity so it no longer holds views of its layout after
    // unbinding.
    target.statusRelativeLayout = null;
    target.include_title_rl = null;
    target.nestedScrollView = null;
    target.ll_video = null;
    target.videoplayer = null;
    target.banner = null;
    target.tv_video = null;
    target.tv_pic = null;
    target.ll_videoOrPic = null;
    target.iv_badge = null;
    target.tv_nameEn = null;
    target.tv_nameCH = null;
    target.tv_nature = null;
    target.tv_location = null;
    target.iv_location = null;
    target.tv_time = null;
    target.tv_object = null;
    target.tv_fee = null;
    target.tv_introduce = null;
    target.iv_advantage = null;
    target.iv_fee = null;
    target.cardView_apply = null;
    target.recyclerView_apply = null;
    target.cardView_success = null;
    target.recyclerView_success = null;
    target.tv_sign = null;

    // Removing each listener drops the view's reference back to the activity captured by the
    // anonymous class. These fields are non-null here because the constructor assigns all nine
    // before unbind() can run.
    view7f0800d2.setOnClickListener(null);
    view7f0800d2 = null;
    view7f0800d1.setOnClickListener(null);
    view7f0800d1 = null;
    view7f0800cf.setOnClickListener(null);
    view7f0800cf = null;
    view7f0800ce.setOnClickListener(null);
    view7f0800ce = null;
    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f0800da.setOnClickListener(null);
    view7f0800da = null;
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
  }
}
