/*
 * Finds the detail screen's eleven views by id, stores them in the activity's fields, and routes
 * clicks on the play button to onViewClicked. The clicked view is kept in musicPlayView so unbind
 * can detach its listener. unbind then clears every field and may run only once: the target is
 * nulled first, so a second call throws.
 */
package com.garmera.company.module.home;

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

public class HundredAnswersDetailsActivity_ViewBinding implements Unbinder {
  private HundredAnswersDetailsActivity target;

  /**
   * The play button is held here only so unbind can remove its click listener.
   */
  private View musicPlayView;

  @UiThread
  public HundredAnswersDetailsActivity_ViewBinding(HundredAnswersDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HundredAnswersDetailsActivity_ViewBinding(final HundredAnswersDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Looked up as a plain View first because it serves two roles: after a checked cast it becomes
    // the iv_musicPlay field, and it is also the click source.
    view = Utils.findRequiredView(source, R.id.iv_musicPlay, "field 'iv_musicPlay' and method 'onViewClicked'");
    target.iv_musicPlay = Utils.castView(view, R.id.iv_musicPlay, "field 'iv_musicPlay'", ImageView.class);
    musicPlayView = view;
    // DebouncingOnClickListener filters clicks that follow too soon after the previous one, which
    // keeps a rapid double tap from toggling playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_currTime = Utils.findRequiredViewAsType(source, R.id.tv_currTime, "field 'tv_currTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tv_speaker = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'tv_speaker'", TextView.class);
    target.tv_resume = Utils.findRequiredViewAsType(source, R.id.tv_resume, "field 'tv_resume'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HundredAnswersDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.statusRelativeLayout = null;
    target.iv = null;
    target.include_title_rl = null;
    target.tv_title = null;
    target.tv_time = null;
    target.iv_musicPlay = null;
    target.tv_currTime = null;
    target.seekBar = null;
    target.tv_speaker = null;
    target.tv_resume = null;
    target.tv_content = null;

    // Detaching the listener drops its reference to the activity, which the anonymous class
    // captured through target.
    musicPlayView.setOnClickListener(null);
    musicPlayView = null;
  }
}
