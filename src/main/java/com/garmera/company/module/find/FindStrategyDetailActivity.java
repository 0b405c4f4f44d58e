/*
 * Loads one strategy article by its routed ID and shows it with a paged comment list inside a
 * single NestedScrollView. Requests go out through two presenters and come back through the onXxx
 * callbacks of the two view interfaces. Those callbacks update the views and the shared fields
 * isCollect, page and isCommentSuccess. Collecting, praising the article, praising a comment and
 * posting a comment all need the SharedPreferences login flag; without it goLogin runs instead.
 * Before a comment is sent, a sensitive-word check runs on a worker thread and returns through
 * mHandler. After a post, the list reloads from page 1 and scrolls to the comments.
 */
package com.garmera.company.module.find;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.CommentAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.CommentEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.PraiseEntity;
import com.garmera.company.entity.StrategyDetailEntity;
import com.garmera.company.module.community.iview.ReportDataView;
import com.garmera.company.module.community.presenter.ReportDataPresenter;
import com.garmera.company.module.find.iview.StrategyDetailDataView;
import com.garmera.company.module.find.presenter.StrategyDetailDataPresenter;
import com.garmera.company.module.webview.WebViewActivity;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.GlideUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.SoftHideKeyBoardUtil;
import com.garmera.company.utils.ToastUtil;
import com.garmera.company.utils.filter.SensitiveWordFilter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * 攻略详情: article, praise, collect (title icon), comments with paging, posting and praising a
 * comment. Comment, collect and praise requests go through ReportDataPresenter with type "13".
 */
@Route(path = "/find/strategydetail")
public class FindStrategyDetailActivity extends BaseActivity implements StrategyDetailDataView, ReportDataView {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_auther)
    RoundedImageView iv_auther;
    @BindView(R.id.tv_autherName)
    TextView tv_autherName;
    @BindView(R.id.tv_browseNum)
    TextView tv_browseNum;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_allCommentNum)
    TextView tv_allCommentNum;
    @BindView(R.id.recyclerView_comment)
    RecyclerView recyclerView_comment;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.iv_publishComment)
    ImageView iv_publishComment;
    @BindView(R.id.tv_commentNum)
    TextView tv_commentNum;
    @BindView(R.id.rl_praise)
    RelativeLayout rl_praise;
    @BindView(R.id.iv_praise)
    ImageView iv_praise;
    @BindView(R.id.tv_praiseNum)
    TextView tv_praiseNum;

    /**
     * Filled from the Intent by the ARouter injector. Every detail, praise, collect and comment
     * request uses it as the target id.
     */
    @Autowired
    public String ID;

    private StrategyDetailDataPresenter strategyDetailDataPresenter;
    private ReportDataPresenter reportDataPresenter;
    private CommentAdapter commentAdapter;
    /**
     * Mirrors the server's collect state. The detail reply sets it first, and each collect reply
     * updates it afterwards.
     */
    private boolean isCollect = false;
    /**
     * The next comment page to request, starting at 1. onGetCommentList advances it only after a
     * non-empty page arrives, so load-more re-requests the same page after an empty reply.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set when a comment is posted: the next comment request restarts at page 1 and the list is
     * scrolled into view.
     */
    private boolean isCommentSuccess = false;
    //敏感词判断Handler
    public Handler mHandler = new Handler(new Handler.Callback() {
        // The Handler is created while the activity is constructed, so this callback runs on the
        // main thread. That lets the worker thread's result touch et_comment safely.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is the Boolean sent by filterSensitiveWords. True shows a toast and
                    // sends nothing. False posts the text currently in the box.
                    if ((boolean) msg.obj) {
                        //存在敏感词
                        ToastUtil.showToast(R.string.toast_story_sensitive_words);
                    } else {
                        //不存在敏感词
                        postCommentStoryOrNews(et_comment.getText().toString().trim());
                    }
                    break;
            }
            // Returning false also lets Handler's own handleMessage run. The base Handler's
            // version does nothing.
            return false;
        }
    });

    @Override
    public int generateLayout() {
        return R.layout.activity_find_strategy_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView()
                .buildTitleBarBgColor(R.color.white);
        SoftHideKeyBoardUtil.assistActivity(this); // 当输入法弹出时，跟随输入法的高度，自适应屏幕
        init();
    }

    @Override
    public void onBackPressed() {
        // With more than one fragment on the back stack, Back pops normally. With one or none, the
        // activity closes at once.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bind(this) used when rendering the article, releasing what RichText holds
        // for this activity.
        RichText.clear(this);
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // On API 23 and above, the light-status-bar flag makes the status icons dark over the
        // white bar. Older versions instead push the title bar down by the status bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }

        // Both presenters get this activity as their viewer before any request below is made,
        // because every reply is delivered through that viewer.
        strategyDetailDataPresenter = new StrategyDetailDataPresenter();
        strategyDetailDataPresenter.setViewer(this);
        reportDataPresenter = new ReportDataPresenter();
        reportDataPresenter.setViewer(this);

        statusRelativeLayout.showLoadingContent();
        // The cache directory is set up before the detail request, whose reply renders content
        // with RichText.
        RichText.initCacheDir(this);
        commentAdapter = new CommentAdapter();
        recyclerView_comment.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_comment.setAdapter(commentAdapter);
        // Nested scrolling is turned off so the comment list scrolls as part of nestedScrollView.
        // The smoothScrollTo calls rely on that.
        recyclerView_comment.setNestedScrollingEnabled(false);
        // Pull-to-refresh is off; the refresh layout is used only to page comments through
        // load-more.
        smartRefreshLayout.setEnableRefresh(false);

        // The detail request and the first comment page go out together. Both replies are
        // asynchronous, and the comment badge takes whichever total is set last.
        postStrategyDetail(); // 攻略详情
        getCommentList(); // 评论列表

        //评论框键盘点击监听
        et_comment.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Send action posts. An empty text after trimming shows a toast. Otherwise
            // the sensitive-word check runs and mHandler decides whether to post.
            if (actionId == EditorInfo.IME_ACTION_SEND) { // 发送
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    String content = et_comment.getText().toString().trim();
                    if (StringUtils.isEmpty(content)) {
                        ToastUtil.showToast("请填写评论内容");
                    } else {
                        filterSensitiveWords(content); // 敏感字过滤
                    }
                } else {
                    goLogin();
                }
            }
            // The keyboard is hidden for every editor action, not just Send. Returning false
            // leaves the default handling in place.
            KeyboardUtils.hideSoftInput(et_comment);
            return false;
        });
        // 评论点赞
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on a row's praise icon count. The comment id and row position are passed
            // along so the reply can update that same row.
            if (view.getId() == R.id.iv_praise) {
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    postPraiseComment(commentAdapter.getItem(position).getId(), position);
                } else {
                    goLogin();
                }
            }
        });
        // Load-more just calls getCommentList. That requests the page value already advanced by
        // the previous reply.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getCommentList());
    }

    @OnClick({R.id.include_title_right_main_iv, R.id.include_title_right_iv, R.id.rl_praise, R.id.rl_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_right_main_iv: // 收藏
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    postCollect();
                } else {
                    goLogin();
                }
                break;
            case R.id.rl_praise: // 点赞
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    postPraiseStrategy();
                } else {
                    goLogin();
                }
                break;
            case R.id.rl_comment: // 跳转到评论列表
                // tv_allCommentNum is made visible only after a non-empty first page, so its
                // visibility serves as the has-comments check. The scroll target is the bottom of
                // the article body, where the comment section begins.
                if (tv_allCommentNum.getVisibility() == View.VISIBLE) {
                    nestedScrollView.smoothScrollTo(0, tv_content.getBottom());
                } else {
                    ToastUtil.showToast("暂无评论");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void postStrategyDetail() {
        strategyDetailDataPresenter.postStrategyDetail(ID);
    }

    @Override
    public void onPostStrategyDetail(StrategyDetailEntity entity) {
        if (entity != null) {
            // Only "1" counts as collected; null or any other value shows the uncollected icon.
            isCollect = "1".equals(entity.getCollectStatus());
            titleManager.buildTitleBar(entity.getArticleTitle(), R.color.color_262626)
                    .showRightIcon(isCollect ? R.drawable.ic_collection_yellow : R.drawable.ic_collection_black);

            tv_title.setText(entity.getArticleTitle());
            GlideUtil.loadUrlCustomError(mContext, entity.getAuthorImg(), iv_auther, R.drawable.ic_userdefault);
            tv_autherName.setText(entity.getAuthorName());
            tv_browseNum.setText(entity.getBrowseNum() + "浏览");
            tv_time.setText(entity.getCreateTime());
            // 文章内容
            RichText.from(entity.getContent())
                    .bind(this)
                    .showBorder(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .clickable(true)
                    .urlClick(url -> {
                        WebViewActivity.toUrl(url);
                        return true;
                    })
                    .imageClick((imageUrls, position) -> {
                        // isFastClick debounces repeated taps so the preview is not started twice.
                        // position indexes into imageUrls.
                        if (!CommonUtil.isFastClick()) {
                            ImagePreview
                                    .getInstance()
                                    .setContext(FindStrategyDetailActivity.this)
                                    .setIndex(position)
                                    .setImageList(imageUrls)
                                    .setShowDownButton(false)
                                    .setShowIndicator(true)
                                    .start();
                        }
                    })
                    .into(tv_content);
            // The comment badge starts from the detail's count. It is overwritten with the list
            // total whenever page 1 of comments arrives.
            setCount(tv_commentNum, entity.getCommentNum());
            setCount(tv_praiseNum, entity.getPraiseNum());
            // 点赞状态
            if ("1".equals(entity.getPraiseStatus())) {
                iv_praise.setImageResource(R.drawable.ic_praise_selected);
            } else {
                iv_praise.setImageResource(R.drawable.ic_praise_normal);
            }
            statusRelativeLayout.showContent();
        } else {
            // A null detail shows the empty state instead of the article.
            statusRelativeLayout.showEmptyContent();
        }
    }

    /**
     * Null or "0" hides the badge; above 99 shows "99+".
     */
    private void setCount(TextView textView, String count) {
        if (!StringUtils.isEmpty(count) && !count.equals("0")) {
            textView.setVisibility(View.VISIBLE);
            // For example, "150" shows as "99+" and "42" shows as "42".
            textView.setText(Integer.parseInt(count) > 99 ? "99+" : count);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            textView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void postPraiseStrategy() {
        strategyDetailDataPresenter.postPraiseStrategy(ID);
    }

    @Override
    public void onPostPraiseStrategy(PraiseEntity praiseEntity) {
        if (praiseEntity != null) {
            // "1" selects the icon and "0" resets it; any other value leaves the icon as it is.
            // The count is refreshed in every non-null reply.
            if ("1".equals(praiseEntity.getPraise())) {
                iv_praise.setImageResource(R.drawable.ic_praise_selected);
            } else if ("0".equals(praiseEntity.getPraise())) {
                iv_praise.setImageResource(R.drawable.ic_praise_normal);
            }
            setCount(tv_praiseNum, praiseEntity.getPraiseNum());
        }
    }

    /**
     * 敏感字过滤
     *
     * @param content 评论内容
     */
    private void filterSensitiveWords(String content) {
        // A new thread and a new filter are created for each send. The result is handed back on
        // the main thread through mHandler as message 1 carrying a Boolean.
        new Thread() {
            @Override
            public void run() {
                SensitiveWordFilter sensitiveWordFilter = new SensitiveWordFilter();
                boolean isContain = sensitiveWordFilter.isContaintSensitiveWord(content, SensitiveWordFilter.MIN_MATCH_TYPE);
                Message msg = mHandler.obtainMessage();
                msg.what = 1;
                msg.obj = isContain;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    @Override
    public void postReport(String targetId, String type, String reportType, String reportContent) {
        reportDataPresenter.postReport(targetId, type, reportType, reportContent);
    }

    @Override
    public void onPostReport(String result) {
        // Any non-empty result string is treated as a successful report.
        if (!StringUtils.isEmpty(result)) {
            ToastUtil.showToast("举报成功");
        }
    }

    @Override
    public void postCollect() {
        reportDataPresenter.postCollect(ID, "13");
    }

    @Override
    public void onPostCollect(CollectEntity entity) {
        // Status "1" means the article is now collected; any other status is treated as
        // uncollected. A null reply changes nothing.
        if (entity != null) {
            if ("1".equals(entity.getCollectStatus())) {
                ToastUtil.showToast("收藏成功");
                isCollect = true;
                titleManager.showRightIcon(R.drawable.ic_collection_yellow);
            } else {
                ToastUtil.showToast("取消收藏");
                isCollect = false;
                titleManager.showRightIcon(R.drawable.ic_collection_black);
            }
        }
    }

    @Override
    public void postPraiseComment(String commentID, int position) {
        reportDataPresenter.postPraiseComment(commentID, "13", position);
    }

    @Override
    public void onPostPraiseComment(PraiseEntity data, int position) {
        if (data != null) {
            // The row is updated in place. Only its isPraise flag changes; the row's praise count
            // is not touched here.
            CommentEntity commentEntity = commentAdapter.getItem(position);
            if ("1".equals(data.getPraise())) {
                commentEntity.setIsPraise("1");
                ToastUtil.showToast(R.string.toast_praise_success);
            } else {
                commentEntity.setIsPraise("0");
                ToastUtil.showToast(R.string.toast_praise_cancle);
            }
            // Passing the entity as a payload lets the adapter rebind just that row.
            commentAdapter.notifyItemChanged(position, commentEntity);
        }
    }

    @Override
    public void postCommentStoryOrNews(String content) {
        reportDataPresenter.postCommentStoryOrNews(ID, content, "13");
    }

    @Override
    public void onPostCommentStoryOrNews(String data) {
        // A non-empty reply counts as success. The input is cleared and isCommentSuccess makes the
        // reload below start at page 1.
        if (!StringUtils.isEmpty(data)) {
            ToastUtil.showToast("评论成功");
            et_comment.setText("");
            isCommentSuccess = true;
            getCommentList();
            // Load-more is turned back on in case the last page had disabled it. The reload's
            // reply then sets it again from hasNextPage.
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void getCommentList() {
        // Right after a post, the request restarts at page 1. The flag is cleared only when the
        // reply is handled, so a load-more in between would also restart.
        if (isCommentSuccess) {
            page = 1;
        }
        reportDataPresenter.getCommentList(ID, page, pageSize, "13");
    }

    @Override
    public void onGetCommentList(PagingListEntity<CommentEntity> data) {
        if (data != null) {
            List<CommentEntity> list = data.getList();
            if (list != null) {
                if (list.size() > 0) {
                    // The end-of-list footer is removed before new rows arrive so that it can only
                    // ever be added back as the last item.
                    if (commentAdapter.getFooterLayoutCount() >= 1) {
                        commentAdapter.removeAllFooterView();
                    }
                    // Page 1 replaces the list, header and badge; later pages append rows. For
                    // example, a total of 25 shows a header of 25 and a badge of "25".
                    if (page == 1) {
                        tv_allCommentNum.setText("全部评论  （" + data.getTotal() + "）");
                        commentAdapter.setNewData(list);
                        tv_allCommentNum.setVisibility(View.VISIBLE);
                        // The badge follows the comment total once comments have loaded.
                        setCount(tv_commentNum, String.valueOf(data.getTotal()));
                    } else {
                        commentAdapter.addData(list);
                    }
                    // If more pages exist, load-more stays enabled. On the last page, the footer
                    // is added and load-more is disabled.
                    if (data.isHasNextPage()) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        commentAdapter.addFooterView(CommonUtil.getFooterView(this, recyclerView_comment));
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    // With pageSize 10, a first reply that has a next page leaves page at 2, so
                    // the next load-more asks for page 2.
                    page++;
                } else {
                    // An empty first page hides the header. Tapping rl_comment then shows the
                    // no-comments toast instead of scrolling.
                    if (page == 1) {
                        tv_allCommentNum.setVisibility(View.GONE);
                    }
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
        // Both finish calls run for every reply, including null or empty data, so the load-more
        // indicator always stops.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // After a post, the view scrolls to the comments once the reload has arrived. The flag is
        // then cleared so later load-more calls continue paging instead of restarting.
        if (isCommentSuccess) {
            nestedScrollView.smoothScrollTo(0, tv_content.getBottom());
            isCommentSuccess = false;
        }
    }
}
