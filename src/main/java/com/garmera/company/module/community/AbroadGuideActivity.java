/*
 * Shows one guide item, identified by ID, as a video, a rich-text body, view, praise and comment
 * counts, and a paged comment list. onCreate runs init, which attaches both presenters to this
 * activity as their view and requests the detail and the first comment page; each presenter later
 * calls back an onPost or onGet method that fills the matching views. The shared fields page and
 * isCommentSuccess drive paging: page advances after each non-empty page and goes back to 1 after
 * a comment is posted. Praise, collect, report and comment actions first check the SP_ISLOGIN
 * preference and otherwise call goLogin. Comment text is checked for sensitive words on a worker
 * thread and submitted through mHandler on the main thread.
 */
package com.garmera.company.module.community;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.CommentAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.AbroadGuideDetailEntity;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.CommentEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.PraiseEntity;
import com.garmera.company.module.community.iview.AbroadGuideDataView;
import com.garmera.company.module.community.iview.ReportDataView;
import com.garmera.company.module.community.presenter.AbroadGuideDataPresenter;
import com.garmera.company.module.community.presenter.ReportDataPresenter;
import com.garmera.company.module.webview.WebViewActivity;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.SoftHideKeyBoardUtil;
import com.garmera.company.utils.ToastUtil;
import com.garmera.company.utils.filter.SensitiveWordFilter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.Arrays;
import java.util.List;

@Route(path = "/abroad/guide")
public class AbroadGuideActivity extends BaseActivity implements AbroadGuideDataView, ReportDataView {
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_browseNum)
    TextView tv_browseNum;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rl_praise)
    RelativeLayout rl_praise;
    @BindView(R.id.tv_praiseNum)
    TextView tv_praiseNum;
    @BindView(R.id.iv_praise)
    ImageView iv_praise;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.tv_commentNum)
    TextView tv_commentNum;
    @BindView(R.id.tv_stage)
    TextView tv_stage;
    @BindView(R.id.tv_allCommentNum)
    TextView tv_allCommentNum;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.iv_publishComment)
    ImageView iv_publishComment;
    @BindView(R.id.recyclerView_comment)
    RecyclerView recyclerView_comment;
    /**
     * Obtained in init, which onCreate runs, so it is set before onResume and onPause use it.
     */
    private SensorManager sensorManager;
    /**
     * Feeds accelerometer events to the video player for automatic full screen; registered only
     * between onResume and onPause.
     */
    private JZVideoPlayer.JZAutoFullscreenListener jzAutoFullscreenListener;
    private AbroadGuideDataPresenter abroadGuideDataPresenter;
    private ReportDataPresenter reportDataPresenter;
    private CommentAdapter commentAdapter;
    private OptionsPickerView pvOptions;//举报选择器
    /**
     * Number of the next comment page to request. It starts at 1, onGetCommentList increments it
     * after every non-empty page, and getCommentList resets it to 1 after a successful post.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set when a comment was just posted. The next getCommentList then reloads from page 1, and
     * the next onGetCommentList scrolls to the comments and clears it.
     */
    private boolean isCommentSuccess = false;
    /**
     * Filled from the "ID" intent extra by the injector above; the detail, praise, collect,
     * comment and comment-list requests all send it.
     */
    @Autowired
    public String ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent title bar lets the content behind it show through; the status bar is
        // made transparent in init as well.
        titleManager.showBackView(R.drawable.ic_back)
                .buildTitleBarBgColor(R.color.transparent);
        SoftHideKeyBoardUtil.assistActivity(this);
        init();
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors the registration in onResume so the sensor listener is never kept while paused;
        // releaseAllVideos then stops any playback.
        sensorManager.unregisterListener(jzAutoFullscreenListener);
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Registered anew on every resume because onPause unregisters it.
        sensorManager.registerListener(jzAutoFullscreenListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText keeps for this activity, which onPostAbroadGuideDetail bound with
        // bind(this).
        RichText.clear(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so its callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_abroad_guide;
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.transparent), true);
        // From API 23 the light status bar flag gives dark icons on the transparent bar; older
        // versions instead push the title bar down by the status bar height.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        // Both presenters report back through this activity's view-interface methods, so setViewer
        // must run before any request below.
        abroadGuideDataPresenter = new AbroadGuideDataPresenter();
        abroadGuideDataPresenter.setViewer(this);
        reportDataPresenter = new ReportDataPresenter();
        reportDataPresenter.setViewer(this);
        // The cache directory must be set before RichText.from renders the body in the detail
        // callback.
        RichText.initCacheDir(this);
        // Loading state stays until onPostAbroadGuideDetail switches to content, or to empty for a
        // null entity.
        statusRelativeLayout.showLoadingContent();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        jzAutoFullscreenListener = new JZVideoPlayer.JZAutoFullscreenListener();
        //缩略图裁剪显示
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        JZVideoPlayer.setVideoImageDisplayType(0);
        // A static setting, so it applies to every player in the app, not just this one.
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        commentAdapter = new CommentAdapter();
        recyclerView_comment.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_comment.setAdapter(commentAdapter);
        recyclerView_comment.setNestedScrollingEnabled(false);//实现recyclerview的平滑滚动
        // Detail and first comment page are requested together; each callback fills only its own
        // part of the screen.
        postAbroadGuideDetail();
        getCommentList();
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action submits. The keyboard is hidden for any action, and
                // returning false leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                        String s_comment = et_comment.getText().toString().trim();
                        if (StringUtils.isEmpty(s_comment)) {
                            ToastUtil.showToast("请填写评论内容");
                        } else {
                            // Submission continues asynchronously in mHandler once the
                            // sensitive-word check finishes.
                            filterSensitiveWords(s_comment);
                        }
                    } else {
                        goLogin();
                    }
                }
                KeyboardUtils.hideSoftInput(et_comment);
                return false;
            }
        });
        // Child clicks inside a comment row; position indexes commentAdapter and is carried
        // through the request so the callback updates the same row.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_praise:
                    if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                        postPraiseComment(commentAdapter.getItem(position).getId(), position);
                    } else {
                        goLogin();
                    }
                    break;
                case R.id.iv_report:
                    if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                        final List<String> reportList = Arrays.asList(getResources().getStringArray(R.array.report_content));
                        // A new picker is built on each click. options1 is the chosen index in
                        // report_content, and the report targets the comment at the clicked
                        // position.
                        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                postReport(commentAdapter.getItem(position).getId(), "9", "1", reportList.get(options1));
                            }
                        }).build();
                        pvOptions.setPicker(reportList);
                        pvOptions.show();
                    } else {
                        goLogin();
                    }
                    break;
                default:
                    break;
            }
        });
        // Load more requests the page held in page, which onGetCommentList already advanced.
        smartRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout)
                -> getCommentList());
    }

    @OnClick({R.id.include_title_right_main_iv, R.id.rl_praise, R.id.rl_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_right_main_iv:
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    postCollect();
                } else {
                    goLogin();
                }
                break;
            case R.id.rl_praise:
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    postPraiseAbroadGuide(ID);
                } else {
                    goLogin();
                }
                break;
            case R.id.rl_comment:
                // The comment header is visible only after a non-empty first page, so it shows
                // whether there is anything to scroll to.
                if (tv_allCommentNum.getVisibility() == View.VISIBLE) {
                    // Scrolls to the bottom of the body text.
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
    public void postAbroadGuideDetail() {
        abroadGuideDataPresenter.postAbroadGuideDetail(ID);
    }

    @Override
    public void onPostAbroadGuideDetail(AbroadGuideDetailEntity abroadGuideDetailEntity) {
        if (abroadGuideDetailEntity != null) {
            // The collect icon is yellow only for status "1"; a null or any other status shows
            // black. Its click goes back to onViewClicked.
            if (abroadGuideDetailEntity.getCollectStatus() != null && abroadGuideDetailEntity.getCollectStatus().equals("1")) {
                titleManager.buildTitleBar(abroadGuideDetailEntity.getTitle())
                        .showRightIcon(R.drawable.ic_collection_yellow, this::onViewClicked);
            } else {
                titleManager.buildTitleBar(abroadGuideDetailEntity.getTitle())
                        .showRightIcon(R.drawable.ic_collection_black, this::onViewClicked);
            }
            // Static player flags, shared by every player instance.
            JZVideoPlayer.TOOL_BAR_EXIST = false;
            JZVideoPlayer.SAVE_PROGRESS = false;
            // getVideoUrl is a relative path appended to a fixed base address; the thumbnail below
            // uses the same full address.
            videoplayer.setUp("https://app.sample-media.example/vest/" + abroadGuideDetailEntity.getVideoUrl(),
                    JZVideoPlayerStandard.SCREEN_WINDOW_LIST, "");
            //加载视频缩略图
            CommonUtil.loadVideoScreenshot(mContext, "https://app.sample-media.example/vest/" + abroadGuideDetailEntity.getVideoUrl(), videoplayer.thumbImageView, 1000L);
            tv_title.setText(abroadGuideDetailEntity.getTitle());
            tv_stage.setText(abroadGuideDetailEntity.getPeriods());
            tv_browseNum.setText("阅读    " + abroadGuideDetailEntity.getBrowseNum());

            // URL taps open WebViewActivity, and returning true consumes them. Image taps open a
            // preview of all images in the body, starting at the tapped one.
            RichText.from(abroadGuideDetailEntity.getTextContent()).bind(this).showBorder(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE).clickable(true).urlClick(new OnUrlClickListener() {
                @Override
                public boolean urlClicked(String url) {
                    WebViewActivity.toUrl(url);
                    return true;
                }
            }).imageClick(new OnImageClickListener() {
                @Override
                public void imageClicked(List<String> imageUrls, int position) {
                    // The preview opens only when CommonUtil.isFastClick returns false.
                    if (!CommonUtil.isFastClick()) {
                        ImagePreview.getInstance()
                                .setContext(AbroadGuideActivity.this)
                                .setIndex(position)
                                .setImageList(imageUrls)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                    }
                }
            }).into(tv_content);

            // Counts are strings. "0" hides the badge, "42" shows 42, and "150" parses above 99 so
            // it shows "99+".
            if (!abroadGuideDetailEntity.getCommentNum().equals("0")) {
                tv_commentNum.setVisibility(View.VISIBLE);
                if (Integer.parseInt(abroadGuideDetailEntity.getCommentNum()) > 99) {
                    tv_commentNum.setText("99+");
                } else {
                    tv_commentNum.setText(abroadGuideDetailEntity.getCommentNum());
                }
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the layout does not
                // shift.
                tv_commentNum.setVisibility(View.INVISIBLE);
            }

            if (!abroadGuideDetailEntity.getPraiseNum().equals("0")) {
                tv_praiseNum.setVisibility(View.VISIBLE);
                if (Integer.parseInt(abroadGuideDetailEntity.getPraiseNum()) > 99) {
                    tv_praiseNum.setText("99+");
                } else {
                    tv_praiseNum.setText(abroadGuideDetailEntity.getPraiseNum());
                }
            } else {
                tv_praiseNum.setVisibility(View.INVISIBLE);
            }
            // Same rule as the collect icon: only "1" shows the selected praise image.
            if (abroadGuideDetailEntity.getPraiseStatus() != null && abroadGuideDetailEntity.getPraiseStatus().equals("1")) {
                iv_praise.setImageResource(R.drawable.ic_praise_selected);
            } else {
                iv_praise.setImageResource(R.drawable.ic_praise_normal);
            }

            statusRelativeLayout.showContent();
        } else {
            // A null entity means no detail, so the empty state replaces loading.
            statusRelativeLayout.showEmptyContent();
        }
    }

    @Override
    public void postPraiseAbroadGuide(String storyId) {
        abroadGuideDataPresenter.postPraiseAbroadGuide(storyId);
    }

    @Override
    public void onPostPraiseAbroadGuide(PraiseEntity praiseEntity) {
        if (praiseEntity != null) {
            // The response carries the new state after toggling. "1" selects, "0" clears, and any
            // other value leaves the icon as it is.
            if (praiseEntity.getPraise().equals("1")) {
                iv_praise.setImageResource(R.drawable.ic_praise_selected);
            } else if (praiseEntity.getPraise().equals("0")) {
                iv_praise.setImageResource(R.drawable.ic_praise_normal);
            }
            // Same capping as the detail. "120" shows "99+", "5" shows 5, and "0" or a negative
            // count hides the badge.
            if (Integer.parseInt(praiseEntity.getPraiseNum()) > 99) {
                tv_praiseNum.setText("99+");
                tv_praiseNum.setVisibility(View.VISIBLE);
            } else if (Integer.parseInt(praiseEntity.getPraiseNum()) > 0
                    && Integer.parseInt(praiseEntity.getPraiseNum()) <= 99) {
                tv_praiseNum.setText(praiseEntity.getPraiseNum());
                tv_praiseNum.setVisibility(View.VISIBLE);
            } else {
                tv_praiseNum.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void postReport(String targetId, String targetType, String reportType, String content) {
        reportDataPresenter.postReport(targetId, targetType, reportType, content);
    }

    @Override
    public void onPostReport(String data) {
        // Success is signalled only by a non-empty data string; empty data shows nothing.
        if (!StringUtils.isEmpty(data)) {
            ToastUtil.showToast("举报成功");
        }
    }

    @Override
    public void postCollect() {
        // The server toggles the collect state and onPostCollect redraws the icon from the
        // returned status.
        reportDataPresenter.postCollect(ID, "9");
    }

    @Override
    public void onPostCollect(CollectEntity collectEntity) {
        if (collectEntity != null) {
            // Only status "1" counts as collected; null or any other value is treated as
            // uncollected.
            if (collectEntity.getCollectStatus() != null && collectEntity.getCollectStatus().equals("1")) {
                ToastUtil.showToast("收藏成功");
                titleManager.showRightIcon(R.drawable.ic_collection_yellow);
            } else {
                ToastUtil.showToast("取消收藏");
                titleManager.showRightIcon(R.drawable.ic_collection_black);
            }
        }
    }

    @Override
    public void postPraiseComment(String commentId, int position) {
        // position is passed through unchanged so onPostPraiseComment knows which row to update.
        reportDataPresenter.postPraiseComment(commentId, "9", position);
    }

    @Override
    public void onPostPraiseComment(PraiseEntity praiseEntity, int position) {
        if (praiseEntity != null) {
            // The adapter item is changed in place, then notifyItemChanged with a payload redraws
            // only that row.
            CommentEntity commentEntity = commentAdapter.getItem(position);
            String praiseStatus = praiseEntity.getPraise();
            // An empty or null praise status falls into the else branch and marks the comment as
            // not praised.
            if (!StringUtils.isEmpty(praiseStatus) && praiseStatus.equals("1")) {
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
        reportDataPresenter.postCommentStoryOrNews(ID, content, "9");
    }

    @Override
    public void onPostCommentStoryOrNews(String data) {
        // After a successful post the input is cleared and the flag set, so the reload starts from
        // page 1 and ends scrolled to the comments. Load more is re-enabled because the last page
        // may have turned it off.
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
        if (isCommentSuccess) {
            // Example: after two pages page is 3. A new comment resets it to 1, so the list is
            // replaced and the new comment can appear.
            page = 1;
        }
        reportDataPresenter.getCommentList(ID, page, pageSize, "9");
    }

    @Override
    public void onGetCommentList(PagingListEntity<CommentEntity> entity) {
        if (entity != null) {
            List<CommentEntity> commentEntityList = entity.getList();
            if (commentEntityList != null) {
                if (commentEntityList.size() > 0) {
                    // The end-of-list footer from the previous last page is removed before new
                    // rows are added, so at most one footer exists.
                    if (commentAdapter.getFooterLayoutCount() >= 1) {
                        commentAdapter.removeAllFooterView();
                    }
                    // Page 1 replaces the whole list and shows the total in the header; later
                    // pages append.
                    if (page == 1) {
                        tv_allCommentNum.setText("全部评论  （" + entity.getTotal() + "）");
                        commentAdapter.setNewData(commentEntityList);
                        tv_allCommentNum.setVisibility(View.VISIBLE);
                    } else {
                        commentAdapter.addData(commentEntityList);
                        smartRefreshLayout.finishLoadMore();
                    }
                    // On the last page a footer is added and load more is turned off, until a new
                    // post turns it back on.
                    if (entity.isHasNextPage()) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        commentAdapter.addFooterView(CommonUtil.getFooterView(this, recyclerView_comment));
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    // Example: the first page loads with page 1, so page becomes 2 and the next
                    // load more asks for page 2.
                    page++;
                } else {
                    // An empty first page hides the header, which also makes the comment badge
                    // click show the no-comments toast.
                    if (page == 1) {
                        tv_allCommentNum.setVisibility(View.GONE);
                    }
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
        // Both indicators are always stopped, even for a null entity or list, so they never keep
        // spinning.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Scrolls only after a reload triggered by a post, then clears the flag so ordinary paging
        // does not scroll.
        if (isCommentSuccess) {
            nestedScrollView.smoothScrollTo(0, tv_content.getBottom());
            isCommentSuccess = false;
        }
    }

    /**
     * The Handler is created while the activity is built on the main thread, so handleMessage runs
     * there and may touch views. what 1 carries the filter result as a Boolean in obj.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if ((boolean) msg.obj) {
                    ToastUtil.showToast(R.string.toast_story_sensitive_words);
                } else {
                    // The text is read again from et_comment here rather than taken from the
                    // checked string.
                    postCommentStoryOrNews(et_comment.getText().toString().trim());
                }
            }
            return false;
        }
    });

    private void filterSensitiveWords(String text) {
        // The filter runs off the main thread; its result is passed back by a message instead of
        // touching views from this thread.
        new Thread() {
            @Override
            public void run() {
                SensitiveWordFilter filter = new SensitiveWordFilter();
                // MIN_MATCH_TYPE selects the filter's match mode; true means a sensitive word was
                // found and the comment is not sent.
                boolean isfilter = filter.isContaintSensitiveWord(text, SensitiveWordFilter.MIN_MATCH_TYPE);
                Message message = mHandler.obtainMessage();
                message.what = 1;
                message.obj = isfilter;
                mHandler.sendMessage(message);
            }
        }.start();
    }
}
