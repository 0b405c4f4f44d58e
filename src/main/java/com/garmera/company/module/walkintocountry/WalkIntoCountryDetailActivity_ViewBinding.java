/*
 * Uses ButterKnife to look up the activity's views by id under a root view, which defaults to the
 * window's decor view. It stores them in the activity's fields and routes iv_musicPlay clicks
 * through a debouncing listener to onViewClicked. unbind reverses this by nulling every bound
 * field and the click listener. It may run only once.
 */
package com.garmera.company.module.walkintocountry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;

public class WalkIntoCountryDetailActivity_ViewBinding implements Unbinder {
  private WalkIntoCountryDetailActivity target;

  private View musicPlayClickView;

  @UiThread
  public WalkIntoCountryDetailActivity_ViewBinding(WalkIntoCountryDetailActivity target) {
    // Using the decor view as the root lets every id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalkIntoCountryDetailActivity_ViewBinding(final WalkIntoCountryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or has the wrong type, so the layout
    // must contain all of these views.
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rl_music = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'rl_music'", RelativeLayout.class);
    // The description names both the field and the method, so a failure message covers both
    // bindings.
    view = Utils.findRequiredView(source, R.id.iv_musicPlay, "field 'iv_musicPlay' and method 'onViewClicked'");
    target.iv_musicPlay = Utils.castView(view, R.id.iv_musicPlay, "field 'iv_musicPlay'", ImageView.class);
    // Kept so unbind can remove the click listener.
    musicPlayClickView = view;
    // The debouncing listener drops clicks that come too close together before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_currTime = Utils.findRequiredViewAsType(source, R.id.tv_currTime, "field 'tv_currTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkIntoCountryDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.statusRelativeLayout = null;
    target.iv = null;
    target.tv = null;
    target.tv_content = null;
    target.rl_music = null;
    target.iv_musicPlay = null;
    target.tv_currTime = null;
    target.seekBar = null;

    // Removing the listener drops its reference to the activity held by the view.
    musicPlayClickView.setOnClickListener(null);
    musicPlayClickView = null;
  }
}
