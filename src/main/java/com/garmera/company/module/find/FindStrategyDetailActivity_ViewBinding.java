/*
 * Connects FindStrategyDetailActivity's view fields to views found under a root view, and sends
 * taps on four views (the comment row, the praise row and two title-bar icons) to the activity's
 * single onViewClicked handler. Every lookup is required and fails when an id is absent, so the
 * constructor must run after the activity's layout is in place. The clickable views are kept in
 * this object so unbind can detach their listeners. unbind undoes the constructor: it clears the
 * activity's fields, then the listeners, and it may run only once.
 */
package com.garmera.company.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindStrategyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private FindStrategyDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the comment row; the next three fields
   * serve the same purpose for their views.
   */
  private View rlCommentView;

  private View rlPraiseView;

  /**
   * The two title-bar icons are not assigned to any activity field, so these references are the
   * only handles to them here.
   */
  private View includeTitleRightMainIv;

  private View includeTitleRightIv;

  @UiThread
  public FindStrategyDetailActivity_ViewBinding(FindStrategyDetailActivity target) {
    // Uses the window's decor view as the lookup root, so lookups see every view in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindStrategyDetailActivity_ViewBinding(final FindStrategyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds and casts the view; a missing id or a view of another
    // type throws, with the quoted field name in the message.
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_auther = Utils.findRequiredViewAsType(source, R.id.iv_auther, "field 'iv_auther'", RoundedImageView.class);
    target.tv_autherName = Utils.findRequiredViewAsType(source, R.id.tv_autherName, "field 'tv_autherName'", TextView.class);
    target.tv_browseNum = Utils.findRequiredViewAsType(source, R.id.tv_browseNum, "field 'tv_browseNum'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_allCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_allCommentNum, "field 'tv_allCommentNum'", TextView.class);
    target.recyclerView_comment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerView_comment'", RecyclerView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rl_comment' and method 'onViewClicked'");
    target.rl_comment = Utils.castView(view, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    rlCommentView = view;
    // The debouncing listener ignores a further click while one is already being handled, so a
    // quick double tap calls onViewClicked once; the handler tells the sources apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_publishComment = Utils.findRequiredViewAsType(source, R.id.iv_publishComment, "field 'iv_publishComment'", ImageView.class);
    target.tv_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tv_commentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_praise, "field 'rl_praise' and method 'onViewClicked'");
    target.rl_praise = Utils.castView(view, R.id.rl_praise, "field 'rl_praise'", RelativeLayout.class);
    rlPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_praise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'iv_praise'", ImageView.class);
    target.tv_praiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praiseNum, "field 'tv_praiseNum'", TextView.class);
    // This view is only a click target, so it gets no cast and no activity field.
    view = Utils.findRequiredView(source, R.id.include_title_right_main_iv, "method 'onViewClicked'");
    includeTitleRightMainIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_title_right_iv, "method 'onViewClicked'");
    includeTitleRightIv = view;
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
    // Copying to a local first lets the rest of the method clear fields after this.target already
    // marks the binding as released.
    FindStrategyDetailActivity target = this.target;
    // A second call finds null here and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.statusRelativeLayout = null;
    target.smartRefreshLayout = null;
    target.nestedScrollView = null;
    target.tv_title = null;
    target.iv_auther = null;
    target.tv_autherName = null;
    target.tv_browseNum = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_allCommentNum = null;
    target.recyclerView_comment = null;
    target.et_comment = null;
    target.rl_comment = null;
    target.iv_publishComment = null;
    target.tv_commentNum = null;
    target.rl_praise = null;
    target.iv_praise = null;
    target.tv_praiseNum = null;

    // Removing the listeners stops the views from holding the activity, which each anonymous
    // listener captures.
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlPraiseView.setOnClickListener(null);
    rlPraiseView = null;
    includeTitleRightMainIv.setOnClickListener(null);
    includeTitleRightMainIv = null;
    includeTitleRightIv.setOnClickListener(null);
    includeTitleRightIv = null;
  }
}
