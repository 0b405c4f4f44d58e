/*
 * Connects MessageActivity's annotated view fields to views looked up by id under a root view, and
 * gives the three entry rows click listeners that all forward to onViewClicked. unbind() undoes
 * this: it nulls the activity's fields and removes the listeners, and it may run only once per
 * binding.
 */
package com.garmera.company.module.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * The clickable rows are kept here as well as on the activity so unbind() can still detach their
   * listeners after the activity's fields are nulled.
   */
  private View view7f110078;

  private View view7f1100aa;

  private View view7f1100ad;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the root or the view is not of the
    // stated type, so layout and fields must stay in step.
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rl_order' and method 'onViewClicked'");
    target.rl_order = Utils.castView(view, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    view7f110078 = view;
    // The debouncing listener passes the tapped view on, and onViewClicked tells the rows apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_orderState = Utils.findRequiredViewAsType(source, R.id.iv_orderState, "field 'iv_orderState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rl_comment' and method 'onViewClicked'");
    target.rl_comment = Utils.castView(view, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    view7f1100aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_commentState = Utils.findRequiredViewAsType(source, R.id.iv_commentState, "field 'iv_commentState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_system, "field 'rl_system' and method 'onViewClicked'");
    target.rl_system = Utils.castView(view, R.id.rl_system, "field 'rl_system'", RelativeLayout.class);
    view7f1100ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_systemState = Utils.findRequiredViewAsType(source, R.id.iv_systemState, "field 'iv_systemState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind() fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.statusRelativeLayout = null;
    target.rl_order = null;
    target.iv_orderState = null;
    target.rl_comment = null;
    target.iv_commentState = null;
    target.rl_system = null;
    target.iv_systemState = null;

    // Clearing the listeners stops the anonymous listener classes, which capture the activity,
    // from keeping it alive through the views.
    view7f110078.setOnClickListener(null);
    view7f110078 = null;
    view7f1100aa.setOnClickListener(null);
    view7f1100aa = null;
    view7f1100ad.setOnClickListener(null);
    view7f1100ad = null;
  }
}
