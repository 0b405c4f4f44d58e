/*
 * Connects an OnlineTeachActivity's view fields to the views of a given tree, and routes clicks on
 * the chat text and on two title-bar icons to the activity's onViewClicked. Construction does
 * every lookup and attaches the listeners. unbind clears the fields, detaches those listeners and
 * must be called at most once.
 */
package com.garmera.company.module.onlineteach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.garmera.company.R;

/**
 * Binds the online course screen's views; the two title-bar icons and the chat button go through
 * onViewClicked.
 */
public class OnlineTeachActivity_ViewBinding implements Unbinder {
  private OnlineTeachActivity target;

  /**
   * These three views are held here only so that unbind can detach their click listeners; the two
   * title icons have no field in the activity.
   */
  private View view_tv_chat;

  private View view_include_title_right_iv;

  private View view_include_title_right_main_iv;

  @UiThread
  public OnlineTeachActivity_ViewBinding(OnlineTeachActivity target) {
    // The decor view is searched, so this form must only be used after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineTeachActivity_ViewBinding(final OnlineTeachActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up untyped first, then cast where the
    // activity has a field, stored and given a listener.
    View view;
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_resume = Utils.findRequiredViewAsType(source, R.id.tv_resume, "field 'tv_resume'", TextView.class);
    target.tv_lebal = Utils.findRequiredViewAsType(source, R.id.tv_lebal, "field 'tv_lebal'", TextView.class);
    target.tv_collectNum = Utils.findRequiredViewAsType(source, R.id.tv_collectNum, "field 'tv_collectNum'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_object = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tv_object'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    // The quoted text names both the field and the method, so a missing view reports what depended
    // on it.
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tv_chat' and method 'onViewClicked'");
    target.tv_chat = Utils.castView(view, R.id.tv_chat, "field 'tv_chat'", TextView.class);
    view_tv_chat = view;
    // The debouncing listener drops a click that follows the previous one too quickly, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and the activity tells the three sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    // Only the click is bound here; this icon is never stored in the activity.
    view = Utils.findRequiredView(source, R.id.include_title_right_iv, "method 'onViewClicked'");
    view_include_title_right_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_title_right_main_iv, "method 'onViewClicked'");
    view_include_title_right_main_iv = view;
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
    OnlineTeachActivity target = this.target;
    // A second unbind throws rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusRelativeLayout = null;
    target.iv_top = null;
    target.tv_title = null;
    target.tv_resume = null;
    target.tv_lebal = null;
    target.tv_collectNum = null;
    target.tv_type = null;
    target.tv_object = null;
    target.flowlayout = null;
    target.tv_chat = null;
    target.tv_content = null;
    target.nestedScrollView = null;
    target.include_title_rl = null;

    // Removing the listeners drops the references that the anonymous classes hold to the activity
    // through views that may still be attached.
    view_tv_chat.setOnClickListener(null);
    view_tv_chat = null;
    view_include_title_right_iv.setOnClickListener(null);
    view_include_title_right_iv = null;
    view_include_title_right_main_iv.setOnClickListener(null);
    view_include_title_right_main_iv = null;
  }
}
