/*
 * Fills ImmigrantStoryDetailsActivity's view fields from its layout and routes five tappable areas
 * to one onViewClicked, then takes it all apart in unbind. Plain display views are found and
 * type-checked in one step. Each clickable area is first found as a View, stored for unbind, cast
 * into its field where it has one, and given a debouncing listener. The fields, the lookup order
 * and the unbind list must stay in step when the layout changes.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollerix.statusview.StatusRelativeLayout;
import com.youth.banner.Banner;
import com.garmera.company.R;

/**
 * Binds the story detail screen's views; title-bar icon, comment, share, collect and praise go
 * through onViewClicked.
 */
public class ImmigrantStoryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private ImmigrantStoryDetailsActivity target;

  /**
   * These five references let unbind remove each click listener, even though the activity's fields
   * are cleared first.
   */
  private View view_rl_comment;

  private View view_rl_praise;

  private View view_rl_share_bottom;

  private View view_rl_collect_bottom;

  /**
   * The only reference to the title-bar icon, for which the activity keeps no field.
   */
  private View view_include_title_right_main_iv;

  @UiThread
  public ImmigrantStoryDetailsActivity_ViewBinding(ImmigrantStoryDetailsActivity target) {
    // Takes the whole window's decor view as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmigrantStoryDetailsActivity_ViewBinding(final ImmigrantStoryDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout mismatch fails at bind time.
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.iv_autherImg = Utils.findRequiredViewAsType(source, R.id.iv_autherImg, "field 'iv_autherImg'", RoundedImageView.class);
    target.tv_autherName = Utils.findRequiredViewAsType(source, R.id.tv_autherName, "field 'tv_autherName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_otherStory = Utils.findRequiredViewAsType(source, R.id.tv_otherStory, "field 'tv_otherStory'", TextView.class);
    target.recyclerView_otherStory = Utils.findRequiredViewAsType(source, R.id.recyclerView_otherStory, "field 'recyclerView_otherStory'", RecyclerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_allCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_allCommentNum, "field 'tv_allCommentNum'", TextView.class);
    target.recyclerView_comment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerView_comment'", RecyclerView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tv_commentNum'", TextView.class);
    // Looked up as a plain View because it serves both as the rl_comment field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rl_comment' and method 'onViewClicked'");
    target.rl_comment = Utils.castView(view, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    view_rl_comment = view;
    // The listener forwards the tapped view, so onViewClicked separates the five areas by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_praise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'iv_praise'", ImageView.class);
    target.tv_praiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praiseNum, "field 'tv_praiseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_praise, "field 'rl_praise' and method 'onViewClicked'");
    target.rl_praise = Utils.castView(view, R.id.rl_praise, "field 'rl_praise'", RelativeLayout.class);
    view_rl_praise = view;
    // DebouncingOnClickListener keeps one enabled flag for all its instances and re-enables it by
    // a post to the main thread, so a quick second tap on praise or any other bound area is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_share_bottom = Utils.findRequiredViewAsType(source, R.id.iv_share_bottom, "field 'iv_share_bottom'", ImageView.class);
    // Share and collect each have an outer layout that takes the tap and a separate image field,
    // iv_share_bottom and iv_collect_bottom, bound just before it.
    view = Utils.findRequiredView(source, R.id.rl_share_bottom, "field 'rl_share_bottom' and method 'onViewClicked'");
    target.rl_share_bottom = Utils.castView(view, R.id.rl_share_bottom, "field 'rl_share_bottom'", RelativeLayout.class);
    view_rl_share_bottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_collect_bottom = Utils.findRequiredViewAsType(source, R.id.iv_collect_bottom, "field 'iv_collect_bottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_collect_bottom, "field 'rl_collect_bottom' and method 'onViewClicked'");
    target.rl_collect_bottom = Utils.castView(view, R.id.rl_collect_bottom, "field 'rl_collect_bottom'", RelativeLayout.class);
    view_rl_collect_bottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found without a cast, since the activity declares no field for this icon and only its clicks
    // matter.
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
    ImmigrantStoryDetailsActivity target = this.target;
    // Throws on a second call, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in constructor order; every field bound above needs a line here.
    target.statusRelativeLayout = null;
    target.include_title_rl = null;
    target.banner = null;
    target.iv_autherImg = null;
    target.tv_autherName = null;
    target.tv_time = null;
    target.tv_location = null;
    target.tv_title = null;
    target.tv_otherStory = null;
    target.recyclerView_otherStory = null;
    target.tv_content = null;
    target.tv_allCommentNum = null;
    target.recyclerView_comment = null;
    target.et_comment = null;
    target.nestedScrollView = null;
    target.smartRefreshLayout = null;
    target.tv_commentNum = null;
    target.rl_comment = null;
    target.iv_praise = null;
    target.tv_praiseNum = null;
    target.rl_praise = null;
    target.iv_share_bottom = null;
    target.rl_share_bottom = null;
    target.iv_collect_bottom = null;
    target.rl_collect_bottom = null;

    // Listeners go last and are removed through the saved views, since the target fields above are
    // already null. Clearing them lets the activity be collected even if a view outlives it.
    view_rl_comment.setOnClickListener(null);
    view_rl_comment = null;
    view_rl_praise.setOnClickListener(null);
    view_rl_praise = null;
    view_rl_share_bottom.setOnClickListener(null);
    view_rl_share_bottom = null;
    view_rl_collect_bottom.setOnClickListener(null);
    view_rl_collect_bottom = null;
    view_include_title_right_main_iv.setOnClickListener(null);
    view_include_title_right_main_iv = null;
  }
}
