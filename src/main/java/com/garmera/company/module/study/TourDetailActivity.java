/*
 * Shows the detail page of one study tour, reached through the "/tour/detail" route, and lets the
 * user play its video or browse its images, view it on a map, open its advantage and fee pages,
 * sign up, collect it and share it. init builds a TourDetailPresenter, shows the loading state and
 * requests the detail for ID; the presenter answers through onGetTourDetail, which stores the
 * entity in mTourDetailEntity and fills every view. Collect and share requests go through the same
 * presenter, and onPostTourCollect updates the title bar icon. The accelerometer listener is
 * registered in onResume and removed in onPause, so it is active only while the page is in front.
 */
package com.garmera.company.module.study;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.HouseDetailProcessAdapter;
import com.garmera.company.adapter.TourElegantAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.TourDetailEntity;
import com.garmera.company.imageloader.GlideLoader;
import com.garmera.company.module.study.iview.TourDetailDataView;
import com.garmera.company.module.study.presenter.TourDetailPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.GlideUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ShareUtil;
import com.garmera.company.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tour/detail")
public class TourDetailActivity extends BaseActivity implements TourDetailDataView {

    /**
     * Tour identifier supplied through the route. It is sent unchanged to the presenter for both
     * loading and collecting, and is passed on as the signing source id.
     */
    @Autowired
    public String ID;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.iv_advantage)
    ImageView iv_advantage;
    @BindView(R.id.iv_fee)
    ImageView iv_fee;
    @BindView(R.id.iv_badge)
    RoundedImageView iv_badge;
    @BindView(R.id.tv_nameEn)
    TextView tv_nameEn;
    @BindView(R.id.tv_nameCH)
    TextView tv_nameCH;
    @BindView(R.id.tv_nature)
    TextView tv_nature;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_object)
    TextView tv_object;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.recyclerView_apply)
    RecyclerView recyclerView_apply;
    @BindView(R.id.recyclerView_success)
    RecyclerView recyclerView_success;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.cardView_apply)
    CardView cardView_apply;
    @BindView(R.id.cardView_success)
    CardView cardView_success;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_pic)
    TextView tv_pic;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.ll_videoOrPic)
    LinearLayout ll_videoOrPic;
    @BindView(R.id.tv_sign)
    TextView tv_sign;

    /**
     * Accelerometer listener from the video library that switches the player to full screen as the
     * device turns. It is created in init and registered and removed by onResume and onPause.
     */
    private JZVideoPlayer.JZAutoFullscreenListener jzAutoFullscreenListener;
    private SensorManager sensorManager;

    private TourElegantAdapter tourElegantAdapter;
    private HouseDetailProcessAdapter triapAdapter;
    private TourDetailEntity mTourDetailEntity;
    /**
     * Presenter that performs the detail and collect requests and reports back through the
     * TourDetailDataView callbacks in this class.
     */
    private TourDetailPresenter tourDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is set here with a fixed string. onGetTourDetail replaces it with the tour's
        // own title once the data arrives.
        super.onCreate(savedInstanceState);
        titleManager
                .showBackView()
                .buildTitleBar(R.string.study_title, R.color.color_262626)
                .buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, for example by leaving full screen,
        // the activity stays open.
        if (JZVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener is removed before playback is released, so device rotation cannot put a
        // player into full screen while the page is paused.
        sensorManager.unregisterListener(jzAutoFullscreenListener);
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This relies on init having already created sensorManager and the listener. onCreate
        // always runs before onResume, so they are set.
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(jzAutoFullscreenListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives results from the apps it opens through this activity, so these
        // results must be forwarded for the share callbacks below to fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);//XXX 设置沉浸式
        // From Android M on, the light status bar flag gives dark status bar icons that stay
        // visible on the white bar. Older versions get a top margin on the title bar equal to the
        // status bar height instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        tourDetailPresenter = new TourDetailPresenter();
        // The presenter needs this view attached before getTourDetail is called at the end of
        // init, or it has no receiver for its results.
        tourDetailPresenter.setViewer(this);
        RichText.initCacheDir(this);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        jzAutoFullscreenListener = new JZVideoPlayer.JZAutoFullscreenListener();
        //XXX 视频播放用的
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        JZVideoPlayer.setVideoImageDisplayType(0);
        // These are static settings of the video library, so they apply to every player in the
        // app, not only this one.
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        // The loading state stays until onGetTourDetail switches to either the content view or the
        // empty view.
        statusRelativeLayout.showLoadingContent();
        getTourDetail();
    }

    /**
     * Handles clicks on the page's views and on the two right-hand title bar icons.
     * onGetTourDetail also routes those icons here through method references.
     */
    @OnClick({R.id.iv_advantage, R.id.iv_fee, R.id.tv_sign, R.id.include_title_right_iv, R.id.include_title_right_main_iv,
            R.id.tv_location, R.id.iv_location, R.id.tv_video, R.id.tv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_video:
                setLLViedeoSelected();
                break;
            case R.id.tv_pic:
                setLLBannerSelected();
                // Selecting the picture tab also pauses any playing video so that it does not play
                // behind the banner.
                JZVideoPlayer.goOnPlayOnPause();
                break;
            case R.id.tv_sign:
                // Signing opens only when both the login flag and the partner flag are true.
                // Otherwise the user goes to login.
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")
                        && SPUtils.getInstance().getBoolean("SP_ISPARTNER")) {
                    ARouter.getInstance().build("/order/sign")
                            .withString("SIGNING_TYPEID", "12")
                            .withString("SIGNING_SOURCEID", ID)
                            .navigation();
                } else {
                    goLogin();
                }
                break;
            case R.id.tv_location:
            case R.id.iv_location:
                // Opens the map page with the tour's title and coordinates, taken from the entity
                // loaded by onGetTourDetail.
                ARouter.getInstance()
                        .build("/house/map")
                        .withString("TITLE", mTourDetailEntity.getTitle())
                        .withString("LATITUDE", mTourDetailEntity.getLatitude())
                        .withString("LONGITUDE", mTourDetailEntity.getLongitude())
                        .navigation();
                break;
            case R.id.iv_advantage:
                // The advantage and fee icons open the same StudyAdvantageActivity with the whole
                // entity. INDEX 0 or 1 is the only value that differs between the two.
                Intent intent = new Intent(this, StudyAdvantageActivity.class);
                intent.putExtra("WHERE", "TOUR");
                intent.putExtra("INDEX", 0);
                intent.putExtra("OBJ", mTourDetailEntity);
                startActivity(intent);
                break;
            case R.id.iv_fee:
                Intent intent2 = new Intent(this, StudyAdvantageActivity.class);
                intent2.putExtra("WHERE", "TOUR");
                intent2.putExtra("INDEX", 1);
                intent2.putExtra("OBJ", mTourDetailEntity);
                startActivity(intent2);
                break;
            case R.id.include_title_right_iv:
                // The collect toggle needs a login. Its result comes back through
                // onPostTourCollect.
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    postTourCollect();
                } else {
                    goLogin();
                }
                break;
            case R.id.include_title_right_main_iv:
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    // Sharing is skipped until the detail has loaded, since title, summary, image
                    // and link all come from the entity.
                    if (mTourDetailEntity == null) break;
                    ShareUtil.share(this, mTourDetailEntity.getTitle(), mTourDetailEntity.getResume(),
                            "https://media.example/vest/" + mTourDetailEntity.getImgUrl(), R.mipmap.app_ic_launcher,
                            mTourDetailEntity.getShareH5Url(), false, new UMShareListener() {

                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    showToastMessage(ResourceUtils.getString(getContext(), R.string.share_success));
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    // Share errors are split into two cases: the target app is not
                                    // installed, or the share failed for another reason. Each case
                                    // shows its own message.
                                    if (!UMShareAPI.get(TourDetailActivity.this.mContext).isInstall(TourDetailActivity.this, share_media)) {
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
            default:
                break;
        }
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_tour_detail;
    }

    @Override
    public void getTourDetail() {
        // Loads the tour for the routed ID. The presenter reports the result in onGetTourDetail,
        // with null meaning nothing was found.
        tourDetailPresenter.getTourDetail(ID);
    }

    @Override
    public void onGetTourDetail(final TourDetailEntity tourDetailEntity) {
        // A null entity leaves mTourDetailEntity unchanged and shows the empty state.
        if (tourDetailEntity != null) {
            mTourDetailEntity = tourDetailEntity;
            // A collect status of exactly "1" means the tour is already collected and gets the
            // yellow icon. Null or any other value gets the black icon.
            if (mTourDetailEntity.getCollectStatus() != null && mTourDetailEntity.getCollectStatus().equals("1")) {
                titleManager
                        .buildTitleBar(mTourDetailEntity.getTitle())
                        .showRightIcon(R.drawable.ic_share, this::onViewClicked)
                        .showRightSecondIcon(R.drawable.ic_collection_yellow, this::onViewClicked);
            } else {
                titleManager
                        .buildTitleBar(mTourDetailEntity.getTitle())
                        .showRightIcon(R.drawable.ic_share, this::onViewClicked)
                        .showRightSecondIcon(R.drawable.ic_collection_black, this::onViewClicked);
            }
            // The sign button follows only the partner flag here. Its click handler also checks
            // login.
            if (SPUtils.getInstance().getBoolean("SP_ISPARTNER")) {
                tv_sign.setVisibility(View.VISIBLE);
            } else {
                tv_sign.setVisibility(View.GONE);
            }
            // When the tour has a video, the video and picture switch row is shown and the video
            // tab starts selected. Without a video the switch row is hidden and only the banner
            // shows.
            if (!StringUtils.isEmpty(tourDetailEntity.getVideoUrl())) {
                JZVideoPlayerStandard.TOOL_BAR_EXIST = false;
                JZVideoPlayerStandard.SAVE_PROGRESS = false;
                // Relative media paths from the entity are prefixed with the media base URL. The
                // banner, gallery and share image are built the same way.
                videoplayer.setUp("https://media.example/vest/" + tourDetailEntity.getVideoUrl(), 1, "");
                CommonUtil.loadVideoScreenshot(mContext, "https://media.example/vest/" + tourDetailEntity.getVideoUrl(),
                        videoplayer.thumbImageView, 1000L);
                ll_videoOrPic.setVisibility(View.VISIBLE);
                ll_video.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the banner's space in the layout, so the header
                // area keeps its size when switching tabs.
                banner.setVisibility(View.INVISIBLE);
                setLLViedeoSelected();
            } else {
                ll_videoOrPic.setVisibility(View.GONE);
                ll_video.setVisibility(View.INVISIBLE);
                banner.setVisibility(View.VISIBLE);
            }

            //XXX 顶部
            if (!StringUtils.isEmpty(tourDetailEntity.getImgUrl())) {
                // The banner holds only the tour's single main image. The same list is reused for
                // the full-screen preview, so preview indexes match banner positions.
                List<String> bannerList = new ArrayList<>();
                bannerList.add("https://media.example/vest/" + tourDetailEntity.getImgUrl());
                banner.setOnBannerListener(position -> {
                    // The fast-click guard stops a quick double tap from starting the preview
                    // twice.
                    if (!CommonUtil.isFastClick()) {
                        ImagePreview
                                .getInstance()
                                .setContext(TourDetailActivity.this)
                                .setIndex(position)
                                .setImageList(bannerList)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                    }
                });
                banner.setImages(bannerList);
                banner.setImageLoader(new GlideLoader());
                banner.start();
            }
            // Without a badge URL, the placeholder drawable is loaded in its place.
            if (!StringUtils.isEmpty(tourDetailEntity.getBadgeImgUrl())) {
                GlideUtil.loadUrlCustomError(mContext, tourDetailEntity.getBadgeImgUrl(), iv_badge, R.drawable.icon_no_data);
            } else {
                GlideUtil.loadUrlCustomErrorNoBaseURL(mContext, R.drawable.icon_no_data, iv_badge, R.drawable.icon_no_data);
            }
            // Both names are trimmed and set only when present. Otherwise the view keeps whatever
            // text it already had.
            if (!StringUtils.isEmpty(tourDetailEntity.getEnglishTitle())) {
                tv_nameEn.setText(tourDetailEntity.getEnglishTitle().trim());
            }
            if (!StringUtils.isEmpty(tourDetailEntity.getTitle())) {
                tv_nameCH.setText(tourDetailEntity.getTitle().trim());
            }
            tv_nature.setText(tourDetailEntity.getTourPeriod());
            tv_location.setText(tourDetailEntity.getCity());
            tv_time.setText("课程天数:" + tourDetailEntity.getTourPeriod());
            tv_object.setText("招生对象:" + tourDetailEntity.getLearnObject());
            tv_fee.setText("缴费方式:" + Html.fromHtml(StringUtils.isEmpty(tourDetailEntity.getPayText()) ? "" : tourDetailEntity.getPayText()));
            tv_introduce.setText(Html.fromHtml(StringUtils.isEmpty(tourDetailEntity.getRecruitText()) ? "" : tourDetailEntity.getRecruitText()));

            // Nested scrolling is turned off so the list scrolls together with the outer
            // NestedScrollView instead of scrolling on its own.
            recyclerView_apply.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView_apply.setNestedScrollingEnabled(false);
            // A new adapter is created on each load, so a repeated load replaces the list rather
            // than adding to it.
            triapAdapter = new HouseDetailProcessAdapter();
            recyclerView_apply.setAdapter(triapAdapter);
            triapAdapter.setNewData(tourDetailEntity.getProcessList());

            // The gallery card appears only when there is at least one image. A null or empty list
            // hides it.
            if (tourDetailEntity.getImagesList() != null && tourDetailEntity.getImagesList().size() > 0) {
                cardView_success.setVisibility(View.VISIBLE);
                recyclerView_success.setVisibility(View.VISIBLE);
                tourElegantAdapter = new TourElegantAdapter();
                recyclerView_success.setNestedScrollingEnabled(false);
                recyclerView_success.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView_success.setAdapter(tourElegantAdapter);
                tourElegantAdapter.setNewData(tourDetailEntity.getImagesList());

                //XXX 图片浏览
                List<String> list = new ArrayList<>();
                for (int i = 0; i < tourDetailEntity.getImagesList().size(); i++) {
                    list.add("https://media.example/vest/" + tourDetailEntity.getImagesList().get(i));
                }
                tourElegantAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (!CommonUtil.isFastClick()) {
                        ImagePreview
                                .getInstance()
                                .setContext(this)
                                .setIndex(position)
                                .setImageList(list)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                    }
                });

            } else {
                cardView_success.setVisibility(View.GONE);
                recyclerView_success.setVisibility(View.GONE);
            }

            // Content becomes visible only after every view has been filled.
            statusRelativeLayout.showContent();
        } else {
            statusRelativeLayout.showEmptyContent();
        }
    }

    @Override
    public void postTourCollect() {
        // Sends a collect toggle for the current tour. The new state comes back in
        // onPostTourCollect.
        tourDetailPresenter.postTourCollect(ID);
    }

    @Override
    public void onPostTourCollect(CollectEntity mCollectEntity) {
        // A null result is ignored, which leaves the icon unchanged. A status of "1" means the
        // tour is now collected and shows the yellow icon. Any other status means the collect was
        // removed and shows the black icon.
        if (mCollectEntity != null) {
            if (mCollectEntity.getCollectStatus() != null && mCollectEntity.getCollectStatus().equals("1")) {
                ToastUtil.showToast("收藏成功");
                titleManager
                        .showRightSecondIcon(R.drawable.ic_collection_yellow);
            } else {
                ToastUtil.showToast("取消收藏");
                titleManager
                        .showRightSecondIcon(R.drawable.ic_collection_black);
            }
        }
    }

    /**
     * Shows the video area over the banner and swaps the two tab backgrounds to mark video as
     * selected. setLLBannerSelected applies the reverse.
     */
    private void setLLViedeoSelected() {
        ll_video.setVisibility(View.VISIBLE);
        banner.setVisibility(View.INVISIBLE);
        tv_video.setBackgroundResource(R.drawable.shape_rectangle_2565ff_10dp);
        tv_pic.setBackgroundResource(R.drawable.shape_rectangle_662565ff_10dp);
    }

    private void setLLBannerSelected() {
        // The video area is hidden with INVISIBLE so it still holds its place. This keeps the
        // layout fixed while switching back and forth.
        ll_video.setVisibility(View.INVISIBLE);
        banner.setVisibility(View.VISIBLE);
        tv_video.setBackgroundResource(R.drawable.shape_rectangle_662565ff_10dp);
        tv_pic.setBackgroundResource(R.drawable.shape_rectangle_2565ff_10dp);
    }


}
