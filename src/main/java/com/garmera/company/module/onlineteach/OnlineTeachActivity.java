/*
 * Shows one online course's detail, identified by the ID extra that ARouter injects. On create it
 * makes the title bar transparent, binds an OnlineTeachPresenter, shows the loading state and
 * requests the course. onGetOnlineTeach then fills the header views, the tag list and the
 * rich-text body, and installs a scroll listener. That listener and the collect callback share
 * mScrollY and isCollect, so the collect icon reflects both the scroll position and the collected
 * state. Sharing requires a login and a loaded course.
 */
package com.garmera.company.module.onlineteach;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.OnlineTeachEntity;
import com.garmera.company.module.onlineteach.iview.OnlineTeachDataView;
import com.garmera.company.module.onlineteach.presenter.OnlineTeachPresenter;
import com.garmera.company.module.webview.WebViewActivity;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.GlideUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ShareUtil;
import com.garmera.company.utils.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.Arrays;
import java.util.List;

/**
 * ARouter resolves this path to the activity; callers pass the course id as the "ID" extra.
 */
@Route(path = "/online/teach")
public class OnlineTeachActivity extends BaseActivity implements OnlineTeachDataView {
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_resume)
    TextView tv_resume;
    @BindView(R.id.tv_lebal)
    TextView tv_lebal;
    @BindView(R.id.tv_collectNum)
    TextView tv_collectNum;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_object)
    TextView tv_object;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tv_chat)
    TextView tv_chat;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;

    private OnlineTeachPresenter onlineTeachPresenter;

    /**
     * Filled from the "ID" intent extra by the generated injector, and sent unchanged in both the
     * load and the collect requests.
     */
    @Autowired
    public String ID;

    /**
     * Last vertical scroll offset in pixels. The collect callback reads it to pick the icon
     * variant that matches the title bar's current style.
     */
    private int mScrollY = 0;
    private OnlineTeachEntity mOnlineTeachEntity;

    /**
     * Whether the course is collected. It is set from the load result and from each collect
     * response, and read by the scroll listener.
     */
    private boolean isCollect = false;

    @Override
    public int generateLayout() {
        return R.layout.activity_online_teach;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with a transparent bar and a white-shadow back arrow so the bar sits over the top
        // image.
        titleManager.showBackView(R.drawable.ic_back_white_shadow).buildTitleBarBgColor(R.color.transparent);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding results to UMShareAPI lets the Umeng share SDK finish flows that return
        // through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText bound to this activity through bind(this) in onGetOnlineTeach.
        RichText.clear(this);
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.transparent), true);
        // With a transparent status bar the content draws underneath it, so the title row is
        // pushed down by the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);

        onlineTeachPresenter = new OnlineTeachPresenter();
        // The viewer must be set before the first request, because the presenter reports its
        // results to it.
        onlineTeachPresenter.setViewer(this);
        // Stays in the loading state until onGetOnlineTeach shows either content or the empty
        // view.
        statusRelativeLayout.showLoadingContent();
        // RichText's cache directory is set up before any body is rendered.
        RichText.initCacheDir(this);
        getOnlineTeach();
    }

    @OnClick({R.id.include_title_right_iv, R.id.include_title_right_main_iv, R.id.tv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_right_main_iv:
                // Sharing needs a login; mOnlineTeachEntity is null until the load succeeds, so
                // tapping share earlier does nothing.
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    if (mOnlineTeachEntity == null) break;
                    // The share image URL is a fixed base path followed by getImgUrl.
                    ShareUtil.share(this, mOnlineTeachEntity.getTitle(), mOnlineTeachEntity.getResume(), "https://app.vendor.example/vest/" + mOnlineTeachEntity.getImgUrl(),
                            R.mipmap.app_ic_launcher, mOnlineTeachEntity.getShareH5Url(), false, new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }
                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    showToastMessage(ResourceUtils.getString(getContext(), R.string.share_success));
                                }
                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    // An error is reported as a missing app when the chosen
                                    // platform's app is not installed, and otherwise as a share
                                    // failure.
                                    if (!UMShareAPI.get(mContext).isInstall(OnlineTeachActivity.this, share_media)) {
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
                break;
            // Asks the server to toggle the collected state; the new state arrives in
            // onPostOnlineTeachCollect.
            case R.id.include_title_right_iv:
                postOnlineTeachCollect();
                break;
        }
    }

    @Override
    public void getOnlineTeach() {
        // The result comes back through onGetOnlineTeach.
        onlineTeachPresenter.getOnlineTeach(ID);
    }

    @Override
    public void onGetOnlineTeach(OnlineTeachEntity data) {
        if (data != null) {
            mOnlineTeachEntity = data;
            // Only a collect status of exactly "1" counts as collected; null or any other value
            // does not. Both branches set the same title, share icon and click handler, and differ
            // only in the collect icon.
            if (data.getCollectStatus() != null && data.getCollectStatus().equals("1")) {
                isCollect = true;
                // The title text is set but hidden; the scroll listener shows it once the header
                // has scrolled past.
                titleManager.buildTitleBar(data.getTitle()).hideTitleBar()
                        .showRightIcon(R.drawable.ic_share_white_shadow,this::onViewClicked)
                        .showRightSecondIcon(R.drawable.ic_collection_white_shadow, this::onViewClicked);
            } else {
                isCollect = false;
                titleManager.buildTitleBar(data.getTitle()).hideTitleBar()
                        .showRightIcon(R.drawable.ic_share_white_shadow,this::onViewClicked)
                        .showRightSecondIcon(R.drawable.ic_collection_shadow, this::onViewClicked);
            }

            GlideUtil.loadUrlCustomError(mContext, data.getImgUrl(), iv_top, R.drawable.icon_no_data);
            tv_title.setText(data.getTitle());
            tv_resume.setText(data.getResume());
            tv_lebal.setText(data.getLabel());
            tv_collectNum.setText(data.getCollectionNum() + "人已收藏");
            tv_type.setText("课程类型:" + data.getCourseqNature());
            tv_object.setText("学习对象:" + data.getLearnObject());
            // courseSpot is comma-separated, giving one tag per entry: "a,b,c" gives three tags.
            // split drops trailing empty entries, so "a,b," gives two.
            initFlowlayout(Arrays.asList(data.getCourseSpot().split(",")));
            // The body is rendered as rich text into tv_content and bound to this activity, so
            // onDestroy can clear it.
            RichText.from(data.getTextContent()).bind(this)
                    .showBorder(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .clickable(true)
                    .urlClick(new OnUrlClickListener() {
                        @Override
                        public boolean urlClicked(String url) {
                            // Any link in the body opens in WebViewActivity. Returning true tells
                            // RichText the click was handled.
                            WebViewActivity.toUrl(url);
                            return true;
                        }
                    })
                    .imageClick(new OnImageClickListener() {
                        @Override
                        public void imageClicked(List<String> imageUrls, int position) {
                            // isFastClick filters out rapid repeat taps, so one tap opens a single
                            // preview, starting at the tapped image.
                            if (!CommonUtil.isFastClick()) {
                                ImagePreview.getInstance().setContext(OnlineTeachActivity.this).setIndex(position).setImageList(imageUrls).setShowDownButton(false).setShowIndicator(true).start();
                            }
                        }
                    })
                    .into(tv_content);

            // The listener is set only after a successful load, so the bar stays transparent while
            // the screen is loading or empty.
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    mScrollY = scrollY;
                    // 220dp is the switch point, converted to pixels for the device. On a 3x
                    // screen that is 660px: scrollY 659 keeps the transparent bar and 660 switches
                    // to white. Every scroll event rebuilds the whole bar in its current style.
                    if (scrollY < SizeUtils.dp2px(220)) {
                        titleManager.buildTitleBarBgColor(R.color.transparent).showBackView(R.drawable.ic_back_white_shadow).hideTitleBar()
                                .showRightIcon(R.drawable.ic_share_white_shadow);
                        if (isCollect) {
                            titleManager.showRightSecondIcon(R.drawable.ic_collection_white_shadow);
                        } else {
                            titleManager.showRightSecondIcon(R.drawable.ic_collection_shadow);
                        }

                        BarUtils.setStatusBarColor(OnlineTeachActivity.this, ResourceUtils.getColor(mContext, R.color.transparent), true);
                    } else if (scrollY >= SizeUtils.dp2px(220)) {
                        // Past the header, the bar turns white with dark icons and a visible
                        // title, and the collect icon turns yellow or black.
                        titleManager.buildTitleBarBgColor(R.color.white).showBackView(R.drawable.ic_back).showTitleBar()
                                .showRightIcon(R.drawable.ic_share);
                        if (isCollect) {
                            titleManager.showRightSecondIcon(R.drawable.ic_collection_yellow);
                        } else {
                            titleManager.showRightSecondIcon(R.drawable.ic_collection_black);
                        }

                        BarUtils.setStatusBarColor(OnlineTeachActivity.this, ResourceUtils.getColor(mContext, R.color.white), true);
                    }
                }
            });
            statusRelativeLayout.showContent();
        } else {
            // A null result leaves mOnlineTeachEntity null, so tapping share does nothing.
            statusRelativeLayout.showEmptyContent();
        }
    }

    @Override
    public void postOnlineTeachCollect() {
        onlineTeachPresenter.postOnlineTeachCollect(ID);
    }

    @Override
    public void onPostOnlineTeachCollect(CollectEntity response) {
        // A null response changes neither isCollect nor the icon.
        if (response != null) {
            if (response.getCollectStatus() != null && response.getCollectStatus().equals("1")) {
                ToastUtil.showToast("收藏成功");
                // Picks from the same two icon sets the scroll listener uses, so the 220dp
                // threshold here must match the listener's.
                if (mScrollY < SizeUtils.dp2px(220)) {
                    titleManager.showRightSecondIcon(R.drawable.ic_collection_white_shadow);
                } else {
                    titleManager.showRightSecondIcon(R.drawable.ic_collection_yellow);
                }
                isCollect = true;
            } else {
                ToastUtil.showToast("取消收藏");
                isCollect = false;
                if (mScrollY < SizeUtils.dp2px(220)) {
                    titleManager.showRightSecondIcon(R.drawable.ic_collection_shadow);
                } else {
                    titleManager.showRightSecondIcon(R.drawable.ic_collection_black);
                }
            }
        }
    }

    //初始化标签flowlayout
    private void initFlowlayout(List<String> mValsList) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // At most one tag can be selected at a time.
        flowlayout.setMaxSelectCount(1);
        flowlayout.setAdapter(new TagAdapter<String>(mValsList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against flowlayout for its layout params, but not attached, because the
                // returned view is added by the layout.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_onlineteach_lebal,
                        flowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }
}
