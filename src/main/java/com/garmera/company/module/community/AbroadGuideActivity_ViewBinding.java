/*
 * Assigns AbroadGuideActivity's view fields from the layout and routes three clickable areas to
 * its onViewClicked, then reverses everything in unbind. The constructor looks up each id and
 * throws if it is missing or of the wrong type, so the layout and the field list must match.
 * unbind nulls every field and detaches each listener, so the activity cannot use these views
 * afterwards.
 */
package com.garmera.company.module.community;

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

import cn.jzvd.JZVideoPlayerStandard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;

/**
 * Binds the guide detail screen's views; the title-bar icon, praise and comment areas share
 * onViewClicked, which tells them apart by view id.
 */
public class AbroadGuideActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private AbroadGuideActivity target;

  /**
   * The clickable views are kept here because unbind must still reach them after the activity's
   * own fields are nulled.
   */
  private View view_rl_praise;

  private View view_rl_comment;

  /**
   * The activity has no field for the title-bar icon, so this is the only reference to it.
   */
  private View view_include_title_right_main_iv;

  @UiThread
  public AbroadGuideActivity_ViewBinding(AbroadGuideActivity target) {
    // Roots the lookup at the decor view, which covers every view in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbroadGuideActivity_ViewBinding(final AbroadGuideActivity target, View source) {
    this.target = target;

    // Reused for each clickable view across its lookup, field assignment and listener setup.
    View view;
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_browseNum = Utils.findRequiredViewAsType(source, R.id.tv_browseNum, "field 'tv_browseNum'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The description string names both the field and the method, and it appears in the exception
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_praise, "field 'rl_praise' and method 'onViewClicked'");
    target.rl_praise = Utils.castView(view, R.id.rl_praise, "field 'rl_praise'", RelativeLayout.class);
    view_rl_praise = view;
    // Every listener passes the tapped view on, so onViewClicked must tell praise, comment and the
    // title icon apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_praiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praiseNum, "field 'tv_praiseNum'", TextView.class);
    target.iv_praise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'iv_praise'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rl_comment' and method 'onViewClicked'");
    target.rl_comment = Utils.castView(view, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    view_rl_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tv_commentNum'", TextView.class);
    target.tv_stage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tv_stage'", TextView.class);
    target.tv_allCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_allCommentNum, "field 'tv_allCommentNum'", TextView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.iv_publishComment = Utils.findRequiredViewAsType(source, R.id.iv_publishComment, "field 'iv_publishComment'", ImageView.class);
    target.recyclerView_comment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerView_comment'", RecyclerView.class);
    // Bound only for the click, with no cast, since nothing in the activity stores this view.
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
    AbroadGuideActivity target = this.target;
    // Calling unbind twice throws here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must be added here
    // too.
    target.statusRelativeLayout = null;
    target.nestedScrollView = null;
    target.include_title_rl = null;
    target.smartRefreshLayout = null;
    target.videoplayer = null;
    target.tv_title = null;
    target.tv_browseNum = null;
    target.tv_content = null;
    target.rl_praise = null;
    target.tv_praiseNum = null;
    target.iv_praise = null;
    target.rl_comment = null;
    target.tv_commentNum = null;
    target.tv_stage = null;
    target.tv_allCommentNum = null;
    target.et_comment = null;
    target.iv_publishComment = null;
    target.recyclerView_comment = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view_rl_praise.setOnClickListener(null);
    view_rl_praise = null;
    view_rl_comment.setOnClickListener(null);
    view_rl_comment = null;
    view_include_title_right_main_iv.setOnClickListener(null);
    view_include_title_right_main_iv = null;
  }
}
