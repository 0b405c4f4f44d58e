/*
 * Binds StudyAdvantageActivity's title bar, back button, tab bar and pager to its fields, and
 * routes back-button taps to onViewClicked through a debounced listener. The single-argument
 * constructor searches the window's decor view. unbind may run only once and clears the fields and
 * the back button's listener.
 */
package com.garmera.company.module.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmera.company.R;

public class StudyAdvantageActivity_ViewBinding implements Unbinder {
  private StudyAdvantageActivity target;

  /**
   * Held so unbind can detach the listener from the back button.
   */
  private View ivBackView;

  @UiThread
  public StudyAdvantageActivity_ViewBinding(StudyAdvantageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyAdvantageActivity_ViewBinding(final StudyAdvantageActivity target, View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyAdvantageActivity target = this.target;
    // Clearing target right after this check makes any later unbind throw instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.iv_back = null;
    target.tablayout = null;
    target.vp = null;

    // Removing the listener drops its hold on the activity, which the anonymous listener captures.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
