/*
 * Connects NewsDetailsActivity's view fields to the views in its layout and routes taps on six
 * views to the activity's onViewClicked. The constructor looks up each view by id in the source
 * view, casts it to the field's type and assigns it. Views that take taps also get a debouncing
 * listener that forwards the tapped view. unbind reverses this work: it clears the target, nulls
 * every field it set and removes each listener, and it may run only once per binding.
 */
package com.garmera.company.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind. A null value marks the binding as already
     * released.
     */
    private NewsDetailsActivity target;

    /**
     * Tappable views are kept here, apart from the activity's fields, so unbind can still reach
     * them after those fields are nulled. The title-bar icon has no activity field, so its entry
     * here is its only reference.
     */
    private View rlCommentView;
    private View rlRecommendView;
    private View rlPraiseView;
    private View rlCollectBottomView;
    private View rlShareBottomView;
    private View includeTitleRightMainIvView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found.
     */
    @UiThread
    public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Views that only need a field are found and cast in a single step.
        target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_browseNum = Utils.findRequiredViewAsType(source, R.id.tv_browseNum, "field 'tv_browseNum'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_allCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_allCommentNum, "field 'tv_allCommentNum'", TextView.class);
        target.recyclerView_comment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerView_comment'", RecyclerView.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        // For a tappable view, the plain view is found first and then cast, so the same instance
        // is both stored on the activity and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rl_comment' and method 'onViewClicked'");
        target.rl_comment = Utils.castView(view, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
        rlCommentView = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding. All six views share
        // the one handler, so onViewClicked must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tv_commentNum'", TextView.class);
        target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_recommend, "field 'rl_recommend' and method 'onViewClicked'");
        target.rl_recommend = Utils.castView(view, R.id.rl_recommend, "field 'rl_recommend'", RelativeLayout.class);
        rlRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.iv_recommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'iv_recommend'", RoundedImageView.class);
        target.tv_recommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommendTitle, "field 'tv_recommendTitle'", TextView.class);
        target.tv_recommendResume = Utils.findRequiredViewAsType(source, R.id.tv_recommendResume, "field 'tv_recommendResume'", TextView.class);
        target.tv_recommendBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_recommendBrowseNum, "field 'tv_recommendBrowseNum'", TextView.class);
        target.tv_recommendTime = Utils.findRequiredViewAsType(source, R.id.tv_recommendTime, "field 'tv_recommendTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_praise, "field 'rl_praise' and method 'onViewClicked'");
        target.rl_praise = Utils.castView(view, R.id.rl_praise, "field 'rl_praise'", RelativeLayout.class);
        rlPraiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.iv_praise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'iv_praise'", ImageView.class);
        target.tv_praiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praiseNum, "field 'tv_praiseNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_collect_bottom, "field 'rl_collect_bottom' and method 'onViewClicked'");
        target.rl_collect_bottom = Utils.castView(view, R.id.rl_collect_bottom, "field 'rl_collect_bottom'", RelativeLayout.class);
        rlCollectBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.iv_collect_bottom = Utils.findRequiredViewAsType(source, R.id.iv_collect_bottom, "field 'iv_collect_bottom'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_share_bottom, "field 'rl_share_bottom' and method 'onViewClicked'");
        target.rl_share_bottom = Utils.castView(view, R.id.rl_share_bottom, "field 'rl_share_bottom'", RelativeLayout.class);
        rlShareBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.iv_share_bottom = Utils.findRequiredViewAsType(source, R.id.iv_share_bottom, "field 'iv_share_bottom'", ImageView.class);
        target.tv_authorName = Utils.findRequiredViewAsType(source, R.id.tv_authorName, "field 'tv_authorName'", TextView.class);
        // The title-bar icon is only wired to the click handler; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.include_title_right_main_iv, "method 'onViewClicked'");
        includeTitleRightMainIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is already null. Subclasses that
     * override this must call through to it, as the annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewsDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call fails the check above.
        this.target = null;

        // Nulling the activity's fields drops its references to every bound view.
        target.statusRelativeLayout = null;
        target.smartRefreshLayout = null;
        target.nestedScrollView = null;
        target.include_title_rl = null;
        target.banner = null;
        target.tv_time = null;
        target.tv_title = null;
        target.tv_browseNum = null;
        target.tv_content = null;
        target.tv_allCommentNum = null;
        target.recyclerView_comment = null;
        target.et_comment = null;
        target.rl_comment = null;
        target.tv_commentNum = null;
        target.ll_recommend = null;
        target.rl_recommend = null;
        target.iv_recommend = null;
        target.tv_recommendTitle = null;
        target.tv_recommendResume = null;
        target.tv_recommendBrowseNum = null;
        target.tv_recommendTime = null;
        target.rl_praise = null;
        target.iv_praise = null;
        target.tv_praiseNum = null;
        target.rl_collect_bottom = null;
        target.iv_collect_bottom = null;
        target.rl_share_bottom = null;
        target.iv_share_bottom = null;
        target.tv_authorName = null;

        // Removing each listener breaks the view's link back to the activity, which every
        // anonymous listener holds through the captured target.
        rlCommentView.setOnClickListener(null);
        rlCommentView = null;
        rlRecommendView.setOnClickListener(null);
        rlRecommendView = null;
        rlPraiseView.setOnClickListener(null);
        rlPraiseView = null;
        rlCollectBottomView.setOnClickListener(null);
        rlCollectBottomView = null;
        rlShareBottomView.setOnClickListener(null);
        rlShareBottomView = null;
        includeTitleRightMainIvView.setOnClickListener(null);
        includeTitleRightMainIvView = null;
    }
}
