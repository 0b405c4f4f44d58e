/*
 * Shows one story's details: the banner, the rich-text body, the author, the counts, the praise
 * and collect state, other stories, and a paged comment list. Requests go out through two
 * presenters, which report back through the on* callback methods, and those methods fill the
 * views. The ID field picks the story for every request, and choosing another story reuses the
 * same activity by changing ID and reloading. Comments load page by page from the page field, and
 * load-more appends each new page. Posting a comment first runs a sensitive-word check on a
 * background thread and returns the result through mHandler, and a successful post reloads
 * comments from page 1. Each write action first checks the SP_ISLOGIN flag and opens login instead
 * when it is false.
 */
package com.garmera.company.module.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.garmera.company.adapter.OtherStoryAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.CommentEntity;
import com.garmera.company.entity.FjImagesEntity;
import com.garmera.company.entity.ImmigrantStoryDetailEntity;
import com.garmera.company.entity.OtherStoriesEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.PraiseEntity;
import com.garmera.company.imageloader.GlideLoader;
import com.garmera.company.module.community.iview.ImmigrantStoryDataView;
import com.garmera.company.module.community.iview.ReportDataView;
import com.garmera.company.module.community.presenter.ImmigrantStoryDataPresenter;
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
 * description:移民故事详情
 */
@Route(path = "/story/detail")
public class ImmigrantStoryDetailsActivity extends BaseActivity implements ImmigrantStoryDataView, ReportDataView {
    /**
     * Shows the loading state from init and when another story is picked;
     * onPostImmigrantStoryDetail then switches it to content, or to the empty state on a null
     * entity.
     */
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;//状态页面

    /**
     * Title bar container: init pushes it down by the status bar height, and the three-dot menu
     * popup is anchored below it.
     */
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_autherImg)
    RoundedImageView iv_autherImg;
    @BindView(R.id.tv_autherName)
    TextView tv_autherName;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_otherStory)
    TextView tv_otherStory;
    @BindView(R.id.recyclerView_otherStory)
    RecyclerView recyclerView_otherStory;//其他人的故事
    /**
     * Holds the rendered story body; its bottom edge is the scroll target used to jump to the
     * comments.
     */
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Visible only after a non-empty first comment page, so the comment button reads its
     * visibility to mean that comments exist.
     */
    @BindView(R.id.tv_allCommentNum)
    TextView tv_allCommentNum;
    @BindView(R.id.recyclerView_comment)
    RecyclerView recyclerView_comment;//全部评论
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Only its load-more gesture is wired here, and each load-more requests the next comment page.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_commentNum)
    TextView tv_commentNum;//评论数量
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;//评论
    @BindView(R.id.iv_praise)
    ImageView iv_praise;
    @BindView(R.id.tv_praiseNum)
    TextView tv_praiseNum;//点赞数量
    @BindView(R.id.rl_praise)
    RelativeLayout rl_praise;//点赞
    @BindView(R.id.iv_share_bottom)
    ImageView iv_share_bottom;//分享
    @BindView(R.id.rl_share_bottom)
    RelativeLayout rl_share_bottom;
    @BindView(R.id.iv_collect_bottom)
    ImageView iv_collect_bottom;//收藏
    @BindView(R.id.rl_collect_bottom)
    RelativeLayout rl_collect_bottom;


    /**
     * Handles the story detail and story praise requests.
     */
    private ImmigrantStoryDataPresenter immigrantStoryDataPresenter;
    /**
     * Handles reporting, collecting, comment praise, posting comments and the comment list.
     */
    private ReportDataPresenter reportDataPresenter;
    /**
     * Last detail received; it is null until the first non-null load, and share() returns early
     * while it is null.
     */
    private ImmigrantStoryDetailEntity mImmigrantStoryDetailEntity;
    private CommentAdapter commentAdapter;
    private OtherStoryAdapter otherStoryAdapter;
    /**
     * Mirrors the collect state from the detail or collect response; it is read only to pick the
     * star icon in the top menu.
     */
    private boolean isCollect = false;//是否收藏
    /**
     * Next comment page to request, counting from 1. onGetCommentList advances it after each
     * non-empty page, and it resets to 1 after a posted comment or a switch to another story.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set after a comment is posted, so getCommentList restarts at page 1 and onGetCommentList
     * scrolls to the comments once, then clears it.
     */
    private boolean isCommentSuccess = false;//是否评论发送成功
    /**
     * Story id sent with every request here; it is replaced when an item in the other-stories list
     * is tapped.
     */
    @Autowired
    public String ID;
    /**
     * Rebuilt on every tap of the three-dot icon.
     */
    private StoryTopMenuPopupwindow storyTopMenuPopupwindow;

    @Override
    public int generateLayout() {
        return R.layout.activity_immigrant_story_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts with a transparent bar and a light back icon so the title overlays the banner;
        // the scroll listener set in onPostImmigrantStoryDetail swaps these later.
        titleManager.showBackView(R.drawable.ic_back_white_shadow)
                .buildTitleBarBgColor(R.color.transparent);
        //解决布局顶起的问题
        SoftHideKeyBoardUtil.assistActivity(this);
        init();
    }

    /**
     * With more than one fragment back-stack entry, the default handling pops one; with one or
     * none, the activity finishes directly.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 1) {
            //是否遇到有tab的fragment页面，有就pop，没有就finish
            super.onBackPressed();
        } else {
            finish();
        }
    }

    /**
     * Sets up the status bar, the presenters and the comment list, then sends the detail request
     * and the first comment-page request, and finally attaches the send, comment-item and
     * load-more listeners.
     */
    private void init() {
        /**
         * 设置View距状态栏的距离为状态栏的高度,避免被状态栏挡住
         */
        //透明状态栏
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.transparent), true);
        // The status bar is transparent, so without this margin it would cover the title bar.
        BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);

        immigrantStoryDataPresenter = new ImmigrantStoryDataPresenter();
        // Both presenters report back through this activity's callbacks, so setViewer has to run
        // before any request below is sent.
        immigrantStoryDataPresenter.setViewer(this);
        reportDataPresenter = new ReportDataPresenter();
        reportDataPresenter.setViewer(this);

        statusRelativeLayout.showLoadingContent();

        // RichText needs its cache directory before the body is rendered; onDestroy clears what
        // was bound to this activity.
        RichText.initCacheDir(this);

        commentAdapter = new CommentAdapter();
        recyclerView_comment.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_comment.setAdapter(commentAdapter);
        // Lets the list scroll as part of the enclosing NestedScrollView instead of scrolling on
        // its own.
        recyclerView_comment.setNestedScrollingEnabled(false);

        //请求数据
        postImmigrantStoryDetail();
        // page is still 1 here, so this fetches the first comment page.
        getCommentList();

        //键盘监听事件
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action can post; for every action the keyboard is hidden and
                // false is returned, so the EditText's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // The SP_ISLOGIN flag in SharedPreferences is the login test used before each
                    // write action on this screen.
                    if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                        String content = et_comment.getText().toString().trim();
                        // Trimmed text that is empty gets a toast; otherwise the text goes to the
                        // sensitive-word check, which posts it only if the check returns false.
                        if (StringUtils.isEmpty(content)) {
                            ToastUtil.showToast("请填写评论内容");
                        } else {
                            //过滤敏感字
                            filterSensitiveWords(content);
                        }
                    } else {
                        goLogin();
                    }
                }
                KeyboardUtils.hideSoftInput(et_comment);
                return false;
            }
        });

        //点赞和举报的点击事件
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child views of a comment row: the praise icon toggles that comment's like, and
                // the report icon opens a picker of reasons.
                switch (view.getId()) {
                    case R.id.iv_praise:
                        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                            // The adapter position travels with the request so that
                            // onPostPraiseComment can update the same row.
                            postPraiseComment(commentAdapter.getItem(position).getId(), position);
                        } else {
                            goLogin();
                        }
                        break;
                    case R.id.iv_report:
                        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                            // Reasons come from a string array resource, and the index picked in
                            // the first column maps back to its text.
                            List<String> reportList = Arrays.asList(getResources().getStringArray(R.array.report_content));
                            // A new picker is built for each tap. The comment report sends flag
                            // "5" and type "1", while the story report in the top menu sends type
                            // "0".
                            pvOptions = new OptionsPickerBuilder(ImmigrantStoryDetailsActivity.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    //举报评论
                                    postReport(commentAdapter.getItem(position).getId(), "5", "1", reportList.get(options1));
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

        //加载更多的监听事件
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the current page value, which onGetCommentList has already moved past
                // the last page shown.
                getCommentList();
            }
        });
    }

    /**
     * Holds the most recent report picker; each report tap replaces it.
     */
    private OptionsPickerView pvOptions;


    /**
     * Handles the bottom bar and the title-bar menu icon; onPostImmigrantStoryDetail also
     * registers this method as the right-icon handler.
     */
    @OnClick({R.id.include_title_right_main_iv, R.id.rl_comment, R.id.rl_share_bottom, R.id.rl_collect_bottom, R.id.rl_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_praise://点赞
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    // Type 0 is passed on, but onPostPraiseStory does not read it; that callback
                    // only redraws the icon and the count.
                    postPraiseStory(ID, 0);
                } else {
                    goLogin();
                }
                break;
            case R.id.rl_comment://评论
                // tv_allCommentNum is visible only when the first page had comments, so it stands
                // in for whether any comments exist.
                if (tv_allCommentNum.getVisibility() == View.VISIBLE) {
                    // Comments sit below the body, so scrolling to the body's bottom edge brings
                    // them into view.
                    nestedScrollView.smoothScrollTo(0, tv_content.getBottom());
                } else {
                    ToastUtil.showToast("暂无评论");
                }
                break;
            case R.id.include_title_right_main_iv://三个点
                // A fresh popup each time, so its collect icon matches isCollect at the moment of
                // the tap.
                storyTopMenuPopupwindow = new StoryTopMenuPopupwindow(mContext);
                if (isCollect) {
                    storyTopMenuPopupwindow.setCollectionImg(R.drawable.ic_collection_yellow_pop);
                } else {
                    storyTopMenuPopupwindow.setCollectionImg(R.drawable.ic_collection_black_pop);
                }
                storyTopMenuPopupwindow.showAtBottom(include_title_rl);
                // Collect closes the popup whether or not the user is logged in.
                storyTopMenuPopupwindow.ll_collection.setOnClickListener(v -> {
                    if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                        postCollect();
                    } else {
                        goLogin();
                    }
                    storyTopMenuPopupwindow.dismiss();
                });
                storyTopMenuPopupwindow.ll_share.setOnClickListener(v -> {
                    storyTopMenuPopupwindow.dismiss();
                    share();
                });
                // Report closes the popup only when logged in; otherwise login opens while the
                // popup is still showing.
                storyTopMenuPopupwindow.ll_report.setOnClickListener(v -> {
                    if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                        List<String> reportList = Arrays.asList(getResources().getStringArray(R.array.report_content));
                        storyTopMenuPopupwindow.dismiss();
                        pvOptions = new OptionsPickerBuilder(ImmigrantStoryDetailsActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Reports the current story with the same flag "5" as a comment
                                // report, but with type "0".
                                postReport(ID, "5", "0", reportList.get(options1));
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
            case R.id.rl_share_bottom://分享
                share();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RichText resources bound to this activity while the body was rendered.
        RichText.clear(this);
    }

    @Override
    public void postPraiseStory(String storyId, int type) {
        immigrantStoryDataPresenter.postPraiseStory(storyId, type);
    }

    @Override
    public void onPostPraiseStory(PraiseEntity entity, int type) {
        // A null entity leaves the icon and the count as they were.
        if (entity != null) {
            // Praise "1" selects the liked icon and "0" the normal one; any other value keeps the
            // current icon.
            if (entity.getPraise().equals("1")) {
                //已点赞
                iv_praise.setImageResource(R.drawable.ic_praise_selected);
            } else if (entity.getPraise().equals("0")) {
                //未点赞
                iv_praise.setImageResource(R.drawable.ic_praise_normal);
            }
            // Counts above 99 show "99+", counts from 1 to 99 show the number, and 0 or less hides
            // the label but keeps its space. For example, "150" shows "99+" and "7" shows "7".
            if (Integer.parseInt(entity.getPraiseNum()) > 99) {
                tv_praiseNum.setText("99+");
                tv_praiseNum.setVisibility(View.VISIBLE);
            } else if (Integer.parseInt(entity.getPraiseNum()) > 0 && Integer.parseInt(entity.getPraiseNum()) <= 99) {
                tv_praiseNum.setText(entity.getPraiseNum());
                tv_praiseNum.setVisibility(View.VISIBLE);
            } else {
                tv_praiseNum.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * The paged story-list methods belong to the view interface but do nothing on this screen.
     */
    @Override
    public void getListImmigrantStory() {

    }

    @Override
    public void onGetListImmigrantStory(PagingListEntity listEntity) {

    }

    @Override
    public void postImmigrantStoryDetail() {
        // Loads whichever story ID currently holds, which changes after another story is tapped.
        immigrantStoryDataPresenter.postImmigrantStoryDetail(ID);
    }

    @Override
    public void onPostImmigrantStoryDetail(ImmigrantStoryDetailEntity entity) {
        if (entity != null) {
            // Kept for share(), which needs the title, the images and the share URL later.
            mImmigrantStoryDetailEntity = entity;

            //标题
            titleManager.buildTitleBar(entity.getTitle()).hideTitleBar()
                    .showRightIcon(R.drawable.ic_title_right_menu_white_shadow, this::onViewClicked);

            // Moves back to the banner so that a newly picked story starts at the top.
            nestedScrollView.scrollTo(0, banner.getTop());
            // Renders the content into tv_content: a link tap opens the in-app web view, and an
            // image tap opens a preview starting at the tapped image.
            RichText.from(entity.getContent())
                    .bind(this)
                    .showBorder(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .clickable(true)
                    .urlClick(new OnUrlClickListener() {
                        @Override
                        public boolean urlClicked(String url) {
                            WebViewActivity.toUrl(url);
                            // Returning true marks the link click as handled by this listener.
                            return true;
                        }
                    })
                    .imageClick(new OnImageClickListener() {
                        @Override
                        public void imageClicked(List<String> imageUrls, int position) {
                            // The preview opens only when CommonUtil.isFastClick() returns false,
                            // the same test used for banner taps.
                            if (!CommonUtil.isFastClick()) {
                                ImagePreview.getInstance()
                                        .setContext(ImmigrantStoryDetailsActivity.this)
                                        .setIndex(position)
                                        .setImageList(imageUrls)
                                        .setShowDownButton(false)
                                        .setShowIndicator(true)
                                        .start();
                            }
                        }
                    })
                    .into(tv_content);

            //banner
            List<String> list = new ArrayList<>();
            // Builds full preview URLs by putting a fixed host prefix in front of each image's
            // relative imgUrl; the preview uses these, while the banner gets the raw entities.
            for (int i = 0; i < entity.getImagesList().size(); i++) {
                String imgUrl = "https://static.example/vest/" + ((FjImagesEntity) entity.getImagesList().get(i)).imgUrl;
                list.add(imgUrl);
            }
            // A banner tap opens a preview of all story images, starting at the tapped index.
            banner.setOnBannerListener(position -> {
                if (!CommonUtil.isFastClick()) {
                    ImagePreview.getInstance()
                            .setContext(ImmigrantStoryDetailsActivity.this)
                            .setIndex(position)
                            .setImageList(list)
                            .setShowDownButton(false)
                            .setShowIndicator(true)
                            .start();
                }
            });
            // The banner receives the FjImagesEntity list itself rather than the prefixed URLs,
            // and loading each image is left to GlideLoader.
            banner.setImages(entity.getImagesList());
            banner.setImageLoader(new GlideLoader());
            banner.start();
            //用户头像
            String headImgUrl = entity.getCustomerRes().headImg;
            // An empty head-image URL loads the default avatar drawable, which is also the error
            // fallback.
            if (!StringUtils.isEmpty(headImgUrl)) {
                GlideUtil.loadUrlCustomError(mContext, headImgUrl, iv_autherImg, R.drawable.ic_userdefault);
            } else {
                GlideUtil.loadUrlCustomError(mContext, R.drawable.ic_userdefault, iv_autherImg, R.drawable.ic_userdefault);
            }
            //用户名
            tv_autherName.setText(entity.getCustomerRes().nickName);
            //时间
            tv_time.setText(entity.getCreateTime());
            //地点
            tv_location.setText(entity.getCountry());
            //标题
            tv_title.setText(entity.getTitle());

            //其他人的故事
            List<OtherStoriesEntity> otherStoriesEntities = entity.getOtherStories();
            // The other-stories row is built only when the list has entries, with a new adapter on
            // each load; otherwise its heading is removed from the layout.
            if (otherStoriesEntities != null && otherStoriesEntities.size() > 0) {
                otherStoryAdapter = new OtherStoryAdapter();
                recyclerView_otherStory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView_otherStory.setAdapter(otherStoryAdapter);
                recyclerView_otherStory.setNestedScrollingEnabled(false);
                otherStoryAdapter.setNewData(otherStoriesEntities);
                tv_otherStory.setVisibility(View.VISIBLE);

                otherStoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Switching stories reuses this activity: ID changes, the loading view
                        // returns, comments restart at page 1, and both requests are sent again.
                        ID = otherStoryAdapter.getItem(position).getId();
                        statusRelativeLayout.showLoadingContent();
                        page = 1;
                        postImmigrantStoryDetail();
                        getCommentList();
                    }
                });
            } else {
                tv_otherStory.setVisibility(View.GONE);
            }

            //评论数量
            if (!entity.getCommentNum().equals("0")) {
                tv_commentNum.setVisibility(View.VISIBLE);
                if (Integer.parseInt(entity.getCommentNum()) > 99) {
                    tv_commentNum.setText("99+");
                } else {
                    tv_commentNum.setText(entity.getCommentNum());
                }
            } else {
                tv_commentNum.setVisibility(View.INVISIBLE);
            }
            //点赞数量
            if (!entity.getPraiseNum().equals("0")) {
                tv_praiseNum.setVisibility(View.VISIBLE);
                if (Integer.parseInt(entity.getPraiseNum()) > 99) {
                    tv_praiseNum.setText("99+");
                } else {
                    tv_praiseNum.setText(entity.getPraiseNum());
                }
            } else {
                tv_praiseNum.setVisibility(View.INVISIBLE);
            }
            //点赞状态
            if (!StringUtils.isEmpty(entity.getPraiseStatus()) && (entity.getPraiseStatus()).equals("1")) {
                iv_praise.setImageResource(R.drawable.ic_praise_selected);
            } else {
                iv_praise.setImageResource(R.drawable.ic_praise_normal);
            }
            //收藏状态
            if (!StringUtils.isEmpty(entity.getCollectStatus()) && (entity.getCollectStatus()).equals("1")) {
                iv_collect_bottom.setImageResource(R.drawable.ic_collection_bottom_yellow);
            } else {
                iv_collect_bottom.setImageResource(R.drawable.ic_collection_bottom_black);
            }
            // isCollect uses the same "1" test as the icon above, so the top menu's star matches
            // the bottom one.
            if (entity.getCollectStatus() != null && entity.getCollectStatus().equals("1")) {
                isCollect = true;
            } else {
                isCollect = false;
            }

            //设置标题
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Below 220dp of scroll, the title bar stays transparent with light icons over
                    // the banner. From 220dp on, it turns white, shows the title and switches to
                    // dark icons. The threshold is converted to pixels on every scroll event.
                    if (scrollY < SizeUtils.dp2px(220)) {
                        titleManager.buildTitleBarBgColor(R.color.transparent)
                                .showBackView(R.drawable.ic_back_white_shadow)
                                .hideTitleBar()
                                .showRightIcon(R.drawable.ic_title_right_menu_white_shadow);
                        BarUtils.setStatusBarColor(ImmigrantStoryDetailsActivity.this, ResourceUtils.getColor(mContext, R.color.transparent), true);
                    } else if (scrollY >= SizeUtils.dp2px(220)) {
                        titleManager.buildTitleBarBgColor(R.color.white)
                                .showBackView(R.drawable.ic_back)
                                .showTitleBar()
                                .showRightIcon(R.drawable.ic_title_right_menu_black);
                        BarUtils.setStatusBarColor(ImmigrantStoryDetailsActivity.this, ResourceUtils.getColor(mContext, R.color.white), true);
                    }
                }
            });

            // Content is shown only after every view above has been filled.
            statusRelativeLayout.showContent();
        } else {
            statusRelativeLayout.showEmptyContent();
        }

    }

    @Override
    public void postReport(String businessId, String flag, String type, String content) {
        reportDataPresenter.postReport(businessId, flag, type, content);
    }

    @Override
    public void onPostReport(String success) {
        // Any non-empty response string counts as success; an empty one shows no toast.
        if (!StringUtils.isEmpty(success)) {
            ToastUtil.showToast("举报成功");
        }
    }

    @Override
    public void postCollect() {
        // The same call toggles collecting, and the response's collectStatus tells which way it
        // went.
        reportDataPresenter.postCollect(ID, "5");
    }

    @Override
    public void onPostCollect(CollectEntity entity) {
        if (entity != null) {
            // collectStatus "1" means the story is now collected; any other value, null included,
            // is treated as removed.
            if (entity.getCollectStatus() != null && entity.getCollectStatus().equals("1")) {
                //收藏成功
                ToastUtil.showToast("收藏成功");
                isCollect = true;
                iv_collect_bottom.setImageResource(R.drawable.ic_collection_bottom_yellow);
            } else {
                //取消收藏成功
                ToastUtil.showToast("取消收藏");
                isCollect = false;
                iv_collect_bottom.setImageResource(R.drawable.ic_collection_bottom_black);
            }
        }
    }

    @Override
    public void postPraiseComment(String commentId, int position) {
        // Sends the same "5" tag as the other requests here, and the position is handed back to
        // onPostPraiseComment.
        reportDataPresenter.postPraiseComment(commentId, "5", position);
    }

    @Override
    public void onPostPraiseComment(PraiseEntity entity, int position) {
        if (entity != null) {
            // Updates the row at the position captured when the praise icon was tapped.
            CommentEntity item = commentAdapter.getItem(position);
            String praise = entity.getPraise();
            if (!StringUtils.isEmpty(praise) && praise.equals("1")) {
                //点赞成功
                item.setIsPraise("1");
                ToastUtil.showToast(R.string.toast_praise_success);
            } else {
                //取消点赞
                item.setIsPraise("0");
                ToastUtil.showToast(R.string.toast_praise_cancle);
            }
            // Refreshes only this row, passing the item as the change payload.
            commentAdapter.notifyItemChanged(position, item);
        }
    }

    @Override
    public void postCommentStoryOrNews(String content) {
        // Posts the comment against the current story ID with the "5" tag.
        reportDataPresenter.postCommentStoryOrNews(ID, content, "5");
    }

    @Override
    public void onPostCommentStoryOrNews(String success) {
        // On success the input is cleared, isCommentSuccess makes the reload start from page 1,
        // and load-more is turned back on.
        if (!StringUtils.isEmpty(success)) {
            ToastUtil.showToast("评论成功");
            et_comment.setText("");
            isCommentSuccess = true;
            getCommentList();
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    //评论内容敏感词检查
    private void filterSensitiveWords(String content) {
        // The scan runs on a new thread; its Boolean result comes back as a what == 1 message
        // through mHandler.
        new Thread() {
            @Override
            public void run() {
                //查错敏感词
                boolean isSensitiveWord = new SensitiveWordFilter().isContaintSensitiveWord(content, SensitiveWordFilter.MIN_MATCH_TYPE);
                Message message = mHandler.obtainMessage();
                message.what = 1;
                message.obj = isSensitiveWord;
                mHandler.sendMessage(message);
            }
        }.start();
    }

    //handler
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                boolean containtSensitiveWord = (boolean) message.obj;
                if (containtSensitiveWord) {
                    ToastUtil.showToast(R.string.toast_story_sensitive_words);
                } else {
                    // Posts the EditText's trimmed text as read at this point, after the scan has
                    // finished.
                    postCommentStoryOrNews(et_comment.getText().toString().trim());
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });


    @Override
    public void getCommentList() {
        // After a posted comment the list restarts at page 1; otherwise page keeps the value
        // onGetCommentList left, for example 3 after two non-empty pages.
        if (isCommentSuccess) {
            page = 1;
        }
        // Every request on this screen carries the same "5" argument.
        reportDataPresenter.getCommentList(ID, page, pageSize, "5");
    }

    @Override
    public void onGetCommentList(PagingListEntity<CommentEntity> data) {
        if (data != null) {
            List<CommentEntity> list = data.getList();
            if (list != null) {
                if (list.size() > 0) {
                    //先清除全部的footerView，然后再按条件添加
                    if (commentAdapter.getFooterLayoutCount() >= 1) {//这里是个坑，不是getFooterViewsCount
                        // Removes the end-of-list footer left by an earlier page so it is never
                        // added twice.
                        commentAdapter.removeAllFooterView();
                    }

                    //设置加载更多
                    if (page == 1) {
                        tv_allCommentNum.setText("全部评论" + "  （" + data.getTotal() + "）");
                        commentAdapter.setNewData(list);
                        tv_allCommentNum.setVisibility(View.VISIBLE);
                    } else {
                        commentAdapter.addData(list);
                        smartRefreshLayout.finishLoadMore();
                    }

                    //没有下一页就显示没有更多的FooterView,并且不显示加载更多
                    if (data.isHasNextPage()) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        View footerView = CommonUtil.getFooterView(ImmigrantStoryDetailsActivity.this, recyclerView_comment);
                        commentAdapter.addFooterView(footerView);
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    // Advances only after a non-empty page, so an empty reply leaves page
                    // unchanged.
                    page++;
                } else {
                    // An empty first page hides the heading, which makes the comment button show
                    // its no-comments toast.
                    if (page == 1) {
                        tv_allCommentNum.setVisibility(View.GONE);
                        commentAdapter.setNewData(list); // drops the rows of the item shown before
                    }
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }
        }

        // Both finish calls run even for a null response, so the refresh and load-more indicators
        // stop.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        //评论成功后自动滚动到评论
        if (isCommentSuccess) {
            // Scrolls to the comments once after a post, then clears the flag so later pages do
            // not scroll.
            nestedScrollView.smoothScrollTo(0, tv_content.getBottom());
            isCommentSuccess = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the UMeng share SDK so it can report the outcome of a share
        // launched from here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void share() {
        // Sharing requires login; without it the login screen opens instead.
        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
            // Share needs a loaded detail; the thumbnail is the first image, or empty when the
            // story has no images.
            if (mImmigrantStoryDetailEntity == null) {
                return;
            }
            String thumbUrl = mImmigrantStoryDetailEntity.getImagesList().isEmpty() ? ""
                    : "https://static.example/vest/" + ((FjImagesEntity) mImmigrantStoryDetailEntity.getImagesList().get(0)).imgUrl;
            // Shares the title, a fixed tagline, the thumbnail, the launcher icon and the story's
            // share URL; the listener turns each outcome into a toast.
            ShareUtil.share(ImmigrantStoryDetailsActivity.this,
                    mImmigrantStoryDetailEntity.getTitle(),
                    "更多精彩内容尽在海外通app",
                    thumbUrl,
                    R.mipmap.app_ic_launcher,
                    mImmigrantStoryDetailEntity.getShareH5Url(),
                    false,
                    new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            showToastMessage(ResourceUtils.getString(getContext(), R.string.share_success));
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // On error, checks whether the target app is installed to choose
                            // between the not-installed message and the generic failure message.
                            boolean install = UMShareAPI.get(mContext).isInstall(ImmigrantStoryDetailsActivity.this, share_media);
                            if (!install) {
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
