/*
 * Shows one news article and a paged comment list below it. The article has a banner image, a
 * rich-text body, counters for browses, comments and praises, and a single recommended article.
 * The article ID comes from the "ID" route extra and is replaced by the recommended article's ID
 * when that row is tapped; both the detail and page 1 of the comments are then requested again.
 * The post* and get* methods hand requests to NewsDataPresenter and ReportDataPresenter, and the
 * on* methods take their responses, updating the views and the shared state isCollect, page,
 * isCommentSuccess and mNewsDetailEntity. Posting a comment first passes a background
 * sensitive-word check, whose result returns through mHandler before the comment is sent.
 */
package com.garmera.company.module.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.CommentAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.CommentEntity;
import com.garmera.company.entity.NewsDetailEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.PraiseEntity;
import com.garmera.company.imageloader.GlideLoader;
import com.garmera.company.module.community.iview.NewsDataView;
import com.garmera.company.module.community.iview.ReportDataView;
import com.garmera.company.module.community.presenter.NewsDataPresenter;
import com.garmera.company.module.community.presenter.ReportDataPresenter;
import com.garmera.company.module.webview.WebViewActivity;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.GlideUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ShareUtil;
import com.garmera.company.utils.SoftHideKeyBoardUtil;
import com.garmera.company.utils.ToastUtil;
import com.garmera.company.utils.filter.SensitiveWordFilter;
import com.garmera.company.widget.StoryTopMenuPopupwindow;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered under the route "/news/detail"; the Autowired ID field is read from the Intent's "ID"
 * string extra by the matching injector class.
 */
@Route(path = "/news/detail")
public class NewsDetailsActivity extends BaseActivity implements NewsDataView, ReportDataView {

    @BindView(R.id.recyclerView_comment)
    RecyclerView recyclerView_comment;
    @BindView(R.id.iv_recommend)
    RoundedImageView iv_recommend;
    @BindView(R.id.tv_recommendTitle)
    TextView tv_recommendTitle;
    @BindView(R.id.tv_recommendResume)
    TextView tv_recommendResume;
    @BindView(R.id.tv_recommendBrowseNum)
    TextView tv_recommendBrowseNum;
    @BindView(R.id.tv_recommendTime)
    TextView tv_recommendTime;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_collect_bottom)
    ImageView iv_collect_bottom;
    @BindView(R.id.rl_collect_bottom)
    RelativeLayout rl_collect_bottom;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.rl_praise)
    RelativeLayout rl_praise;
    @BindView(R.id.rl_recommend)
    RelativeLayout rl_recommend;
    @BindView(R.id.iv_praise)
    ImageView iv_praise;
    @BindView(R.id.tv_praiseNum)
    TextView tv_praiseNum;
    @BindView(R.id.rl_share_bottom)
    RelativeLayout rl_share_bottom;
    @BindView(R.id.iv_share_bottom)
    ImageView iv_share_bottom;
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_commentNum)
    TextView tv_commentNum;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_browseNum)
    TextView tv_browseNum;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_authorName)
    TextView tv_authorName;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_allCommentNum)
    TextView tv_allCommentNum;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Used by the detail, praise, collect, report and comment calls. It starts as the "ID" extra
     * and is overwritten when the recommended article is opened.
     */
    @Autowired
    public String ID;
    private NewsDataPresenter newsDataPresenter;
    private ReportDataPresenter reportDataPresenter;
    private CommentAdapter commentAdapter;
    /**
     * Mirrors collectStatus from the last detail or collect response; only read to pick the
     * collection icon of the title popup.
     */
    private boolean isCollect = false;
    /**
     * Not cleared when a later detail has no newsList; the recommend views are hidden in that case
     * instead.
     */
    private NewsDetailEntity recommendNewsDetailEntity;
    private StoryTopMenuPopupwindow storyTopMenuPopupwindow;
    private OptionsPickerView pvOptions;
    /**
     * Next comment page to request, counting from 1. It goes up after each non-empty page and is
     * reset to 1 for a new article or after a posted comment; for example, after pages 1 and 2
     * have loaded it holds 3.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set when a comment is posted so that the next getCommentList restarts at page 1 and its
     * result scrolls to the comments; onGetCommentList clears it.
     */
    private boolean isCommentSuccess = false;
    //敏感词判断Handler
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what 1 is handled, and its obj is the Boolean from filterSensitiveWords. The
            // Handler is built without a Looper argument, so it runs on the thread that created
            // the activity, and this branch can touch et_comment after the worker thread has
            // finished.
            switch (msg.what) {
                case 1:
                    // The text to post is read again from et_comment here rather than carried in
                    // the message, so it is whatever the box holds when the check ends.
                    if ((boolean) msg.obj) {
                        //存在敏感词
                        ToastUtil.showToast(R.string.toast_story_sensitive_words);
                    } else {
                        //不存在敏感词
                        postCommentStoryOrNews(et_comment.getText().toString().trim());
                    }
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing because
            // the Handler is not subclassed.
            return false;
        }
    });
    /**
     * Latest non-null detail response; share() takes its title, resume, image and share URL from
     * it.
     */
    private NewsDetailEntity mNewsDetailEntity;

    @Override
    public int generateLayout() {
        return R.layout.activity_news_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar starts transparent with the white-shadow back icon, the same state that
        // onScrollChange sets while scrolled less than 220dp.
        titleManager.showBackView(R.drawable.ic_back_white_shadow)
                .buildTitleBarBgColor(R.color.transparent);
        SoftHideKeyBoardUtil.assistActivity(this); // 当输入法弹出时，跟随输入法的高度，自适应屏幕
        init();
    }

    @Override
    public void onBackPressed() {
        // With more than one fragment back-stack entry the default handling pops one entry;
        // otherwise the activity closes at once.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    /**
     * Runs once from onCreate. It sets a transparent status bar, the presenters, the comment list
     * and its listeners, and then fires the first detail and comment requests.
     */
    private void init() {
        // 状态栏透明
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.transparent), true);
        // The status bar is transparent and the content draws under it, so the title bar is pushed
        // down by the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);

        // The presenters must exist before postNewsDetail and getCommentList below, since both
        // delegate to them.
        newsDataPresenter = new NewsDataPresenter();
        newsDataPresenter.setViewer(this);
        reportDataPresenter = new ReportDataPresenter();
        reportDataPresenter.setViewer(this);
        // The loading state stays until onPostNewsDetail switches to the content or the empty
        // state.
        statusRelativeLayout.showLoadingContent();
        // Sets the RichText cache directory before any RichText.from call in onPostNewsDetail.
        RichText.initCacheDir(this);
        commentAdapter = new CommentAdapter();
        recyclerView_comment.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_comment.setAdapter(commentAdapter);
        // The list sits inside nestedScrollView, so its own nested scrolling is off and it scrolls
        // together with the article.
        recyclerView_comment.setNestedScrollingEnabled(false);

        postNewsDetail(); // 新闻详情
        getCommentList(); // 评论列表

        //评论框键盘点击监听
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action submits. A logged-out user is sent to login and the typed
                // text stays in the box.
                if (actionId == EditorInfo.IME_ACTION_SEND) { // 发送
                    if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                        String content = et_comment.getText().toString().trim();
                        // The text is trimmed first, so input made only of spaces counts as empty.
                        if (StringUtils.isEmpty(content)) {
                            ToastUtil.showToast("请填写评论内容");
                        } else {
                            filterSensitiveWords(content); // 敏感字过滤
                        }
                    } else {
                        goLogin();
                    }
                }
                // Runs for every editor action, not only send. Returning false leaves any further
                // handling of the action to the EditText.
                KeyboardUtils.hideSoftInput(et_comment);
                return false;
            }
        });
        // 评论列表点赞、举报按钮单击监听
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes commentAdapter's data at the moment of the tap and is passed on
                // to onPostPraiseComment.
                switch (view.getId()) {
                    case R.id.iv_praise: //点赞
                        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                            postPraiseComment(commentAdapter.getItem(position).getId(), position);
                        } else {
                            goLogin();
                        }
                        break;
                    case R.id.iv_report: //举报
                        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                            // The reasons come from the report_content string array. The picker
                            // has a single column, so only options1 is used.
                            final List<String> reportList = Arrays.asList(getResources().getStringArray(R.array.report_content));
                            // A comment report sends the comment's own ID with reportType "1",
                            // while the article report in onViewClicked sends ID with "0".
                            pvOptions = new OptionsPickerBuilder(NewsDetailsActivity.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    // 举报内容
                                    postReport(commentAdapter.getItem(position).getId(), "4", "1", reportList.get(options1));
                                }
                            }).build();
                            pvOptions.setPicker(reportList);
                            pvOptions.show();
                        } else {
                            goLogin();
                        }
                        break;
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page number held in page; getCommentList resets it to 1 first if a
                // comment was just posted.
                getCommentList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RichText work bound to this activity through bind(this) in
        // onPostNewsDetail.
        RichText.clear(this);
    }

    @OnClick({R.id.rl_share_bottom, R.id.include_title_right_main_iv, R.id.rl_collect_bottom,
            R.id.rl_praise, R.id.rl_recommend, R.id.rl_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_share_bottom://分享按钮
                share();
                break;
            // The right icon of the title bar; onPostNewsDetail also routes that icon's click here
            // through showRightIcon.
            case R.id.include_title_right_main_iv:
                // A new popup is built on each tap, and its collection icon follows isCollect from
                // the last detail or collect response.
                storyTopMenuPopupwindow = new StoryTopMenuPopupwindow(mContext);
                if (isCollect) {
                    storyTopMenuPopupwindow.setCollectionImg(R.drawable.ic_collection_yellow_pop);
                } else {
                    storyTopMenuPopupwindow.setCollectionImg(R.drawable.ic_collection_black_pop);
                }
                storyTopMenuPopupwindow.showAtBottom(include_title_rl);
                // 收藏
                storyTopMenuPopupwindow.ll_collection.setOnClickListener(v -> {
                    if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                        postCollect();
                    } else {
                        goLogin();
                    }
                    // Dismissed whether or not the user was logged in.
                    storyTopMenuPopupwindow.dismiss();
                });
                //分享
                storyTopMenuPopupwindow.ll_share.setOnClickListener(v1 -> {
                    storyTopMenuPopupwindow.dismiss();
                    share();
                });
                // 举报
                storyTopMenuPopupwindow.ll_report.setOnClickListener(v1 -> {
                    if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                        final List<String> reportList = Arrays.asList(getResources().getStringArray(R.array.report_content));
                        storyTopMenuPopupwindow.dismiss();
                        // Reports the article itself, with reportType "0" and the current ID.
                        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // 举报内容
                                postReport(ID, "4", "0", reportList.get(options1));
                            }
                        }).build();
                        pvOptions.setPicker(reportList);
                        pvOptions.show();
                    } else {
                        goLogin();
                    }
                });
                break;
            case R.id.rl_collect_bottom://收藏
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    postCollect();
                } else {
                    goLogin();
                }
                break;
            case R.id.rl_praise://点赞(新闻)
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    postPraiseNews();
                } else {
                    goLogin();
                }
                break;
            case R.id.rl_recommend: // 推荐
                // rl_recommend is made visible only in the branch of onPostNewsDetail that also
                // sets recommendNewsDetailEntity.
                ID = recommendNewsDetailEntity.getId();
                statusRelativeLayout.showLoadingContent();
                // page is reset before getCommentList so that the new article's first page
                // replaces the old list through setNewData.
                page = 1;
                postNewsDetail(); // 新闻详情
                getCommentList(); // 评论列表
                break;
            case R.id.rl_comment: // 跳转到评论列表
                // tv_allCommentNum becomes visible only after a non-empty first comment page, so
                // its visibility serves as the has-comments check.
                if (tv_allCommentNum.getVisibility() == View.VISIBLE) {
                    // Scrolls until the top of the view reaches the bottom edge of tv_content.
                    nestedScrollView.smoothScrollTo(0, tv_content.getBottom());
                } else {
                    ToastUtil.showToast("暂无评论");
                }
                break;
        }
    }

    @Override
    public void postNewsDetail() {
        newsDataPresenter.postNewsDetail(ID);
    }

    @Override
    public void onPostNewsDetail(NewsDetailEntity dataEntity) {
        // A null entity shows the empty state and leaves the earlier views and fields as they
        // were.
        if (dataEntity != null) {
            mNewsDetailEntity = dataEntity;
            // The title is set but stays hidden until the page is scrolled past 220dp, and the
            // right icon's click goes back into onViewClicked.
            titleManager.buildTitleBar(dataEntity.getTitle())
                    .hideTitleBar()
                    .showRightIcon(R.drawable.ic_title_right_menu_white_shadow, this::onViewClicked);

            // Jumps back to the banner so that an article opened from the recommendation starts at
            // its top.
            nestedScrollView.scrollTo(0, banner.getTop());
            List<String> images = new ArrayList<>();
            // The preview list holds the prefixed full URL, while the banner below is given the
            // bare imgUrl and loads it through GlideLoader.
            images.add("https://app.example/vest/" + dataEntity.getImgUrl());
            //点击轮播图预览图片
            banner.setOnBannerListener(position -> {
                if (!CommonUtil.isFastClick()) {
                    ImagePreview
                            .getInstance()
                            .setContext(this)
                            .setIndex(position)
                            .setImageList(images)
                            .setShowDownButton(false)
                            .setShowIndicator(true)
                            .start();
                }
            });
            List<String> singleImage = new ArrayList<>();
            singleImage.add(dataEntity.getImgUrl());
            banner.setImages(singleImage);
            banner.setImageLoader(new GlideLoader());
            banner.start();
            // 文章内容
            RichText.from(dataEntity.getContentText())
                    .bind(this)
                    .showBorder(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .clickable(true)
                    .urlClick(new OnUrlClickListener() {
                        // Links in the body open in WebViewActivity, and returning true reports
                        // the click to RichText as handled.
                        @Override
                        public boolean urlClicked(String url) {
                            WebViewActivity.toUrl(url);
                            return true;
                        }
                    })
                    .imageClick(new OnImageClickListener() {
                        @Override
                        public void imageClicked(List<String> imageUrls, int position) {
                            // The preview starts at the tapped image, within the list of all
                            // images that RichText found in the body.
                            if (!CommonUtil.isFastClick()) {
                                ImagePreview
                                        .getInstance()
                                        .setContext(NewsDetailsActivity.this)
                                        .setIndex(position)
                                        .setImageList(imageUrls)
                                        .setShowDownButton(false)
                                        .setShowIndicator(true)
                                        .start();
                            }
                        }
                    })
                    .into(tv_content);
            tv_time.setText(dataEntity.getCreateTime());
            tv_title.setText(dataEntity.getTitle());
            tv_browseNum.setText(dataEntity.getBrowseNum() + "浏览");
            // 作者
            tv_authorName.setText(dataEntity.getAuthor());
            // Counts arrive as strings. A null or "0" count hides the badge with INVISIBLE, which
            // keeps its space, and anything above 99 shows "99+"; for example, "150" gives "99+"
            // and "7" gives "7".
            if (dataEntity.getCommentNum() != null && !dataEntity.getCommentNum().equals("0")) {
                tv_commentNum.setVisibility(View.VISIBLE);
                if (Integer.parseInt(dataEntity.getCommentNum()) > 99) {
                    tv_commentNum.setText("99+");
                } else {
                    tv_commentNum.setText(dataEntity.getCommentNum());
                }
            } else {
                tv_commentNum.setVisibility(View.INVISIBLE);
            }
            // Any value other than "1", null included, counts as not collected.
            if (dataEntity.getCollectStatus() != null && dataEntity.getCollectStatus().equals("1")) {
                isCollect = true;
            } else {
                isCollect = false;
            }
            // Uses the same 99+ cap and INVISIBLE hiding as the comment badge.
            if (!dataEntity.getPraiseNum().equals("0")) {
                tv_praiseNum.setVisibility(View.VISIBLE);
                if (Integer.parseInt(dataEntity.getPraiseNum()) > 99) {
                    tv_praiseNum.setText("99+");
                } else {
                    tv_praiseNum.setText(dataEntity.getPraiseNum());
                }
            } else {
                tv_praiseNum.setVisibility(View.INVISIBLE);
            }
            // 点赞状态
            if (!StringUtils.isEmpty(dataEntity.getPraiseStatus()) && dataEntity.getPraiseStatus().equals("1")) {
                iv_praise.setImageResource(R.drawable.ic_praise_selected);
            } else {
                iv_praise.setImageResource(R.drawable.ic_praise_normal);
            }
            // 收藏状态
            if (!StringUtils.isEmpty(dataEntity.getCollectStatus()) && dataEntity.getCollectStatus().equals("1")) {
                iv_collect_bottom.setImageResource(R.drawable.ic_collection_bottom_yellow);
            } else {
                iv_collect_bottom.setImageResource(R.drawable.ic_collection_bottom_black);
            }
            // Only the first recommended article is shown. When the list is null or empty, both
            // recommend views are GONE.
            if (dataEntity.getNewsList() != null && dataEntity.getNewsList().size() > 0) {
                recommendNewsDetailEntity = dataEntity.getNewsList().get(0);
                GlideUtil.loadUrlCustomError(mContext, recommendNewsDetailEntity.getImgUrl(), iv_recommend, R.drawable.icon_no_data);
                tv_recommendTitle.setText(recommendNewsDetailEntity.getTitle());
                tv_recommendResume.setText(recommendNewsDetailEntity.getResume());
                tv_recommendBrowseNum.setText(recommendNewsDetailEntity.getBrowseNum());
                tv_recommendTime.setText(recommendNewsDetailEntity.getCreateTime());
                ll_recommend.setVisibility(View.VISIBLE);
                rl_recommend.setVisibility(View.VISIBLE);
            } else {
                ll_recommend.setVisibility(View.GONE);
                rl_recommend.setVisibility(View.GONE);
            }

            // Set again on every detail load and replaces the previous listener. Below 220dp of
            // scroll the bar is transparent with white-shadow icons and no title. From 220dp on it
            // turns white with dark icons and shows the title, and the status bar colour follows
            // in both cases.
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY < SizeUtils.dp2px(220)) {
                        titleManager.buildTitleBarBgColor(R.color.transparent)
                                .showBackView(R.drawable.ic_back_white_shadow)
                                .showRightIcon(R.drawable.ic_title_right_menu_white_shadow)
                                .hideTitleBar();
                        BarUtils.setStatusBarColor(NewsDetailsActivity.this, ResourceUtils.getColor(mContext, R.color.transparent), true);
                    } else if (scrollY >= SizeUtils.dp2px(220)) {
                        titleManager.buildTitleBarBgColor(R.color.white)
                                .showBackView(R.drawable.ic_back)
                                .showRightIcon(R.drawable.ic_title_right_menu_black)
                                .showTitleBar();
                        BarUtils.setStatusBarColor(NewsDetailsActivity.this, ResourceUtils.getColor(mContext, R.color.white), true);
                    }
                }
            });
            statusRelativeLayout.showContent();
        } else {
            statusRelativeLayout.showEmptyContent();
        }
    }

    @Override
    public void postPraiseNews() {
        newsDataPresenter.postPraiseNews(ID);
    }

    @Override
    public void onPostPraiseNews(PraiseEntity PraiseEntity) {
        if (PraiseEntity != null) {
            // Praise "1" or "0" sets the icon, and any other value leaves it unchanged. For the
            // count, anything above 99 shows "99+", 1 to 99 shows the number, and 0 or less hides
            // the badge; for example, "100" gives "99+" and "0" hides it.
            if (PraiseEntity.getPraise().equals("1")) {
                iv_praise.setImageResource(R.drawable.ic_praise_selected);
            } else if (PraiseEntity.getPraise().equals("0")) {
                iv_praise.setImageResource(R.drawable.ic_praise_normal);
            }
            if (Integer.parseInt(PraiseEntity.getPraiseNum()) > 99) {
                tv_praiseNum.setText("99+");
                tv_praiseNum.setVisibility(View.VISIBLE);
            } else if (Integer.parseInt(PraiseEntity.getPraiseNum()) > 0 && Integer.parseInt(PraiseEntity.getPraiseNum()) <= 99) {
                tv_praiseNum.setText(PraiseEntity.getPraiseNum());
                tv_praiseNum.setVisibility(View.VISIBLE);
            } else {
                tv_praiseNum.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 敏感字过滤
     *
     * @param content 评论内容
     */
    private void filterSensitiveWords(String content) {
        // Each call starts a new thread for the check. The thread reports back through mHandler
        // with what 1, and the handler decides on the Handler's thread whether to post.
        new Thread() {
            @Override
            public void run() {
                SensitiveWordFilter sensitiveWordFilter = new SensitiveWordFilter();
                //新建过滤类并调用是否包含敏感词方法 1
                boolean isContain = sensitiveWordFilter.isContaintSensitiveWord(content, SensitiveWordFilter.MIN_MATCH_TYPE);
                Message msg = mHandler.obtainMessage();
                msg.what = 1;
                // The boolean is autoboxed into obj and unboxed by the cast in handleMessage.
                msg.obj = isContain;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI, as the Umeng share SDK needs for the listener
        // given in share() to receive the outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void postReport(String targetId, String type, String reportType, String reportContent) {
        reportDataPresenter.postReport(targetId, type, reportType, reportContent);
    }

    @Override
    public void onPostReport(String result) {
        // Any non-empty result counts as success; an empty or null result shows nothing.
        if (!StringUtils.isEmpty(result)) {
            ToastUtil.showToast("举报成功");
        }
    }

    @Override
    public void postCollect() {
        // Every ReportDataPresenter call in this screen passes the same type "4".
        reportDataPresenter.postCollect(ID, "4");
    }

    @Override
    public void onPostCollect(CollectEntity entity) {
        if (entity != null) {
            // A null status or any value other than "1" is treated as uncollected, and the toast
            // says the collection was cancelled.
            if (entity.getCollectStatus() != null && entity.getCollectStatus().equals("1")) {
                ToastUtil.showToast("收藏成功");
                isCollect = true;
                iv_collect_bottom.setImageResource(R.drawable.ic_collection_bottom_yellow);
            } else {
                ToastUtil.showToast("取消收藏");
                isCollect = false;
                iv_collect_bottom.setImageResource(R.drawable.ic_collection_bottom_black);
            }
        }
    }

    @Override
    public void postPraiseComment(String commentID, int position) {
        reportDataPresenter.postPraiseComment(commentID, "4", position);
    }

    @Override
    public void onPostPraiseComment(PraiseEntity data, int position) {
        if (data != null) {
            // Updates the row at the position captured when the praise icon was tapped, then
            // redraws only that row with the entity as payload.
            CommentEntity commentEntity = commentAdapter.getItem(position);
            String praise = data.getPraise();
            if (!StringUtils.isEmpty(praise) && praise.equals("1")) {
                commentEntity.setIsPraise("1");
                ToastUtil.showToast(R.string.toast_praise_success);
            } else {
                commentEntity.setIsPraise("0");
                ToastUtil.showToast(R.string.toast_praise_cancle);
            }
            commentAdapter.notifyItemChanged(position, commentEntity);
        }
    }

    @Override
    public void postCommentStoryOrNews(String content) {
        reportDataPresenter.postCommentStoryOrNews(ID, content, "4");
    }

    @Override
    public void onPostCommentStoryOrNews(String data) {
        // A non-empty result counts as success. It clears the box, sets isCommentSuccess so that
        // getCommentList restarts at page 1, and turns load more back on.
        if (!StringUtils.isEmpty(data)) {
            ToastUtil.showToast("评论成功");
            et_comment.setText("");
            isCommentSuccess = true;
            getCommentList();
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void getCommentList() {
        // After a posted comment the list is fetched again from page 1 so the new comment shows;
        // the flag itself is cleared in onGetCommentList.
        if (isCommentSuccess) {
            page = 1;
        }
        reportDataPresenter.getCommentList(ID, page, pageSize, "4");
    }

    @Override
    public void onGetCommentList(PagingListEntity<CommentEntity> data) {
        if (data != null) {
            List<CommentEntity> list = data.getList();
            if (list != null) {
                if (list.size() > 0) {
                    // The end-of-list footer from an earlier last page is removed first, so no
                    // more than one footer is ever attached.
                    if (commentAdapter.getFooterLayoutCount() >= 1) {
                        commentAdapter.removeAllFooterView();
                    }
                    // Page 1 replaces the list and shows the total, while later pages are appended
                    // and close the load-more spinner.
                    if (page == 1) {
                        tv_allCommentNum.setText("全部评论  （" + data.getTotal() + "）");
                        commentAdapter.setNewData(list);
                        tv_allCommentNum.setVisibility(View.VISIBLE);
                    } else {
                        commentAdapter.addData(list);
                        smartRefreshLayout.finishLoadMore();
                    }
                    // On the last page a footer is added and load more is turned off. For example,
                    // with pageSize 10, a first page of 10 rows with hasNextPage true leaves load
                    // more on and moves page from 1 to 2.
                    if (data.isHasNextPage()) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        commentAdapter.addFooterView(CommonUtil.getFooterView(this, recyclerView_comment));
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    // Advanced only when rows arrived, so a later request asks for the same page
                    // number again.
                    page++;
                } else {
                    // An empty first page hides the header. An empty later page only stops load
                    // more and keeps the rows already shown.
                    if (page == 1) {
                        tv_allCommentNum.setVisibility(View.GONE);
                        commentAdapter.setNewData(list); // drops the rows of the item shown before
                    }
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
        // Both finish calls run for every response, null and empty ones included, so the refresh
        // and load-more spinners always stop.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // After a posted comment the view scrolls to the bottom of tv_content, and the flag is
        // cleared so that later loads do not scroll.
        if (isCommentSuccess) {
            nestedScrollView.smoothScrollTo(0, tv_content.getBottom());
            isCommentSuccess = false;
        }
    }

    private void share() {
        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
            // mNewsDetailEntity is null until the first detail arrives, so sharing before then
            // does nothing.
            if (mNewsDetailEntity == null) {
                return;
            }
            // The title, resume and shareH5Url come from the last detail, and the image URL
            // carries the same prefix as the banner preview list.
            ShareUtil.share(this,
                    mNewsDetailEntity.getTitle(),
                    mNewsDetailEntity.getResume(),
                    "https://app.example/vest/" + mNewsDetailEntity.getImgUrl(),
                    R.mipmap.app_ic_launcher,
                    mNewsDetailEntity.getShareH5Url(),
                    false, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            showToastMessage(ResourceUtils.getString(getContext(), R.string.share_success));
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            // An error raised because the target app is not installed gets its own
                            // message; any other error shows the generic failure text.
                            if (!UMShareAPI.get(mContext).isInstall(NewsDetailsActivity.this, share_media)) {
                                showToastMessage(ResourceUtils.getString(getContext(), R.string.not_install));
                            } else {
                                showToastMessage(ResourceUtils.getString(getContext(), R.string.share_fail));
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            showToastMessage(ResourceUtils.getString(getContext(), R.string.share_cancel));
                        }
                    });
        } else {
            goLogin();
        }
    }
}
