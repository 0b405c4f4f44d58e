/*
 * Shows the details of one school, looked up by the ID passed through the router, and lets the
 * user favourite it, share it, sign for it or open the map and advantage screens. onCreate sets a
 * default title and runs init, which builds a RecyclerView whose header holds most of the school
 * views, wires the presenter and asks it for the detail. onPostStudyDetailData then fills the
 * header, the lists and the title icons from the returned entity, and stores it for the click
 * handlers to reuse. Favouriting also goes through the presenter, and its result comes back in
 * onPostStudyCollect. onResume and onPause pair registering the accelerometer listener used for
 * automatic fullscreen video with unregistering it and releasing the players.
 */
package com.garmera.company.module.study;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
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
import com.garmera.company.adapter.HousePdfImageAdapter;
import com.garmera.company.adapter.ImmigrantDetailProcessAdapter;
import com.garmera.company.adapter.ImmigrantDetailSuccessAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.StudyDetail.ProductServiceFeeDetailEntity;
import com.garmera.company.entity.StudyDetail.StudyDetailEntity;
import com.garmera.company.imageloader.GlideLoader;
import com.garmera.company.module.study.iview.StudyDetailDataView;
import com.garmera.company.module.study.presenter.StudyDetailDataPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.GlideUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ShareUtil;
import com.garmera.company.utils.ToastUtil;
import com.garmera.company.widget.TextViewUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through the router path "/study/detail"; the generated injector copies an "ID" intent
 * extra into ID.
 */
@Route(path = "/study/detail")
public class StudyDetailActivity extends BaseActivity implements StudyDetailDataView, View.OnClickListener {
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.view_detail)
    View view_detail;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    /**
     * Outer list of PDF page images, with the inflated school header as its first row.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Back-to-top bar: the scroll listener shows it once the header row has scrolled away, and
     * tapping ll_info hides it again.
     */
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    private HousePdfImageAdapter housePdfImageAdapter;
    /**
     * These header views live in the separately inflated header layout, not in the activity layout
     * that ButterKnife binds, so init finds and assigns each of them by hand.
     */
    TextView tv_video, tv_pic, tv_nameEn, tv_nameCH, tv_nature, tv_location, tv_schoolTypeName, tv_educationTypeName, tv_natureName, tv_schoolAttributeName
            , tv_ielts, tv_toefl, tv_introduce, tv_expand;
    LinearLayout ll_video, ll_videoOrPic, ll_expand;
    JZVideoPlayerStandard videoplayer;
    RoundedImageView iv_badge;
    Banner banner;
    ImageView iv_location, iv_expand, iv_advantage, iv_fee;
    /**
     * School key sent with the detail and collect requests, and used as the signing source ID.
     */
    @Autowired
    public String ID;
    private StudyDetailDataPresenter studyDetailDataPresenter;
    /**
     * Null until the first non-null detail arrives; the share branch checks for this before
     * reading it.
     */
    private StudyDetailEntity mStudyDetailEntity;
    /**
     * Created in init, registered for accelerometer events in onResume and unregistered in
     * onPause.
     */
    private JZVideoPlayer.JZAutoFullscreenListener jzAutoFullscreenListener;
    private SensorManager sensorManager;

    RecyclerView recyclerView_apply, recyclerView_success;
    CardView cardView_apply, cardView_success;
    private ImmigrantDetailSuccessAdapter immigrantDetailSuccessAdapter;
    private ImmigrantDetailProcessAdapter immigrantDetailProcessAdapter;
    RelativeLayout rl_info;
    //是否展开详情
    private boolean isExpanded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placeholder title; onPostStudyDetailData replaces it with the school name and adds the
        // share and collect icons.
        titleManager.showBackView()
                .buildTitleBar(R.string.study_title, R.color.color_262626)
                .buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_study_detail;
    }

    @Override
    public void onBackPressed() {
        // When the video player takes the back press, the activity stays open instead of
        // finishing.
        if (JZVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here stops fullscreen switching while hidden, and releasing all videos
        // stops playback when the screen leaves the foreground.
        sensorManager.unregisterListener(jzAutoFullscreenListener);
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sensorManager is already set, because init runs from onCreate before the first onResume.
        Sensor mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(jzAutoFullscreenListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs this result to finish a share flow and call back the UMShareListener set in
        // the share branch.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The order matters: the presenter and every header view must exist before postStudyDetailData
     * is called at the end, because its callback writes into all of them.
     */
    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏黑色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // Below Android M the light status bar flag is not available, so the title bar is only
            // pushed down by the status bar height.
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        studyDetailDataPresenter = new StudyDetailDataPresenter();
        studyDetailDataPresenter.setViewer(this);
        // The loading view stays up until onPostStudyDetailData shows either the content or the
        // empty state.
        statusRelativeLayout.showLoadingContent();
        RichText.initCacheDir(this);
        housePdfImageAdapter = new HousePdfImageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(housePdfImageAdapter);
        // The RecyclerView's parent is passed for layout params only; attachToRoot is false
        // because the adapter attaches the view itself as its header.
        View inflateHead = getLayoutInflater().inflate(R.layout.header_studydetail, (ViewGroup) recyclerView.getParent(), false);
        ll_video = inflateHead.findViewById(R.id.ll_video);
        videoplayer = inflateHead.findViewById(R.id.videoplayer);
        banner = inflateHead.findViewById(R.id.banner);
        tv_video = inflateHead.findViewById(R.id.tv_video);
        tv_pic = inflateHead.findViewById(R.id.tv_pic);
        ll_videoOrPic = inflateHead.findViewById(R.id.ll_videoOrPic);
        iv_badge = inflateHead.findViewById(R.id.iv_badge);
        tv_nameEn = inflateHead.findViewById(R.id.tv_nameEn);
        tv_nameCH = inflateHead.findViewById(R.id.tv_nameCH);
        tv_nature = inflateHead.findViewById(R.id.tv_nature);
        tv_location = inflateHead.findViewById(R.id.tv_location);
        iv_location = inflateHead.findViewById(R.id.iv_location);
        tv_schoolTypeName = inflateHead.findViewById(R.id.tv_schoolTypeName);
        tv_educationTypeName = inflateHead.findViewById(R.id.tv_educationTypeName);
        tv_natureName = inflateHead.findViewById(R.id.tv_natureName);
        tv_schoolAttributeName = inflateHead.findViewById(R.id.tv_schoolAttributeName);
        tv_ielts = inflateHead.findViewById(R.id.tv_ielts);
        tv_toefl = inflateHead.findViewById(R.id.tv_toefl);
        tv_introduce = inflateHead.findViewById(R.id.tv_introduce);
        ll_expand = inflateHead.findViewById(R.id.ll_expand);
        tv_expand = inflateHead.findViewById(R.id.tv_expand);
        iv_expand = inflateHead.findViewById(R.id.iv_expand);
        iv_advantage = inflateHead.findViewById(R.id.iv_advantage);
        iv_fee = inflateHead.findViewById(R.id.iv_fee);
        cardView_apply = inflateHead.findViewById(R.id.cardView_apply);
        recyclerView_apply = inflateHead.findViewById(R.id.recyclerView_apply);
        cardView_success = inflateHead.findViewById(R.id.cardView_success);
        recyclerView_success = inflateHead.findViewById(R.id.recyclerView_success);
        rl_info = inflateHead.findViewById(R.id.rl_info);
        tv_video.setOnClickListener(this);
        tv_pic.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        iv_location.setOnClickListener(this);
        ll_expand.setOnClickListener(this);
        iv_advantage.setOnClickListener(this);
        iv_fee.setOnClickListener(this);
        // As the header, this view takes adapter position 0, which the back-to-top check in the
        // scroll listener relies on.
        housePdfImageAdapter.addHeaderView(inflateHead);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        jzAutoFullscreenListener = new JZVideoPlayer.JZAutoFullscreenListener();
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // These JZVideoPlayer settings are static, so they apply to every player in the process,
        // not only this screen's.
        JZVideoPlayer.setVideoImageDisplayType(0);
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;// 显示正方向
        postStudyDetailData();
    }

    /**
     * Also passed as the click callback of both title bar icons through the method references in
     * onPostStudyDetailData.
     */
    @OnClick({R.id.ll_info, R.id.tv_sign, R.id.include_title_right_iv, R.id.include_title_right_main_iv, R.id.ll_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_info:
                ll_top.setVisibility(View.GONE);
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.tv_sign:
                // Signing needs both the login and the partner flag to be true; otherwise the user
                // is sent to log in. The order is opened with type "3" and this school's ID as its
                // source.
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN") && SPUtils.getInstance().getBoolean("SP_ISPARTNER")) {
                    ARouter.getInstance().build("/order/sign").withString("SIGNING_TYPEID", "3").withString("SIGNING_SOURCEID", ID).navigation();
                } else {
                    goLogin();
                }
                break;
            case R.id.include_title_right_iv:
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    // Sends a collect request for this school; the new state comes back in
                    // onPostStudyCollect, which swaps the icon.
                    postStudyCollect();
                } else {
                    goLogin();
                }
                break;
            case R.id.include_title_right_main_iv:
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    // The share data comes from the loaded detail, so the tap does nothing until
                    // the detail has arrived.
                    if (mStudyDetailEntity == null) break;
                    // The image URL is the fixed base prefix plus the entity's image path, and the
                    // link is the entity's H5 share URL; the listener only shows a toast for each
                    // outcome.
                    ShareUtil.share(this, mStudyDetailEntity.getTitle(), mStudyDetailEntity.getResume(), "https://app.example/vest/" + mStudyDetailEntity.getImgUrl(), R.mipmap.app_ic_launcher, mStudyDetailEntity.getShareH5Url(),false,new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            showToastMessage(ResourceUtils.getString(getContext(), R.string.share_success));
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // On an error, a toast first reports whether the chosen platform's app
                            // is not installed; any other error is shown as a share failure.
                            if (!UMShareAPI.get(mContext).isInstall(StudyDetailActivity.this, share_media)) {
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
        }
    }

    /*
      选择视频
     */
    private void setLLViedeoSelected() {
        // INVISIBLE rather than GONE keeps the video area's space, so switching between video and
        // pictures does not resize the header. The active tab gets the solid background and the
        // other the translucent one.
        ll_video.setVisibility(View.VISIBLE);
        banner.setVisibility(View.INVISIBLE);
        tv_video.setBackgroundResource(R.drawable.shape_rectangle_2565ff_10dp);
        tv_pic.setBackgroundResource(R.drawable.shape_rectangle_662565ff_10dp);
    }

    /*
    选择图片
     */
    private void setLLBannerSelected() {
        // Mirror of setLLViedeoSelected: the banner is shown, the video area keeps its space, and
        // the background styles swap.
        ll_video.setVisibility(View.INVISIBLE);
        banner.setVisibility(View.VISIBLE);
        tv_video.setBackgroundResource(R.drawable.shape_rectangle_662565ff_10dp);
        tv_pic.setBackgroundResource(R.drawable.shape_rectangle_2565ff_10dp);
    }

    @Override
    public void postStudyDetailData() {
        // Asks the presenter for this ID's detail; the answer arrives in onPostStudyDetailData.
        studyDetailDataPresenter.postStudyDetailData(ID);
    }

    @Override
    public void onPostStudyDetailData(StudyDetailEntity studyDetailEntity) {
        if (studyDetailEntity != null) {
            mStudyDetailEntity = studyDetailEntity;
            // A collect status of "1" means the school is already collected and gets the yellow
            // icon; null or any other value gets the black one.
            if (studyDetailEntity.getCollectStatus() != null && studyDetailEntity.getCollectStatus().equals("1")) {
                titleManager.buildTitleBar(mStudyDetailEntity.getTitle())
                        .showRightIcon(R.drawable.ic_share, this::onViewClicked)
                        .showRightSecondIcon(R.drawable.ic_collection_yellow, this::onViewClicked);
            } else {
                titleManager.buildTitleBar(mStudyDetailEntity.getTitle())
                        .showRightIcon(R.drawable.ic_share, this::onViewClicked)
                        .showRightSecondIcon(R.drawable.ic_collection_black, this::onViewClicked);
            }
            //是否展示签约按钮
            if (SPUtils.getInstance().getBoolean("SP_ISPARTNER")) {
                // The sign button follows only the partner flag here; login is checked when it is
                // tapped.
                tv_sign.setVisibility(View.VISIBLE);
            } else {
                tv_sign.setVisibility(View.GONE);
            }
            //视频
            if (!StringUtils.isEmpty(studyDetailEntity.getVideoUrl())) {
                // These static player flags are set just before setUp, so they also affect any
                // other player created later.
                JZVideoPlayer.TOOL_BAR_EXIST = false;
                JZVideoPlayer.SAVE_PROGRESS = false;
                videoplayer.setUp("https://app.example/vest/" + studyDetailEntity.getVideoUrl(), JZVideoPlayer.SCREEN_WINDOW_LIST, "");
                CommonUtil.loadVideoScreenshot(mContext, "https://app.example/vest/" + studyDetailEntity.getVideoUrl(), videoplayer.thumbImageView, 1000);
                // With a video, the video/picture toggle appears and video is selected first.
                ll_videoOrPic.setVisibility(View.VISIBLE);
                ll_video.setVisibility(View.VISIBLE);
                banner.setVisibility(View.INVISIBLE);
                setLLViedeoSelected();
            } else {
                // Without a video the toggle is hidden, so the banner is the only media shown.
                ll_videoOrPic.setVisibility(View.GONE);
                ll_video.setVisibility(View.INVISIBLE);
                banner.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(studyDetailEntity.getImgUrl())) {
                // The banner holds a single full URL; tapping it opens the preview at that
                // position.
                List<String> images_l = new ArrayList<>();
                images_l.add("https://app.example/vest/" + studyDetailEntity.getImgUrl());
                banner.setOnBannerListener(position -> {
                    // isFastClick filters out rapid repeated taps, so one tap does not open the
                    // preview twice.
                    if (!CommonUtil.isFastClick()) {
                        ImagePreview.getInstance().setContext(StudyDetailActivity.this).setIndex(position).setImageList(images_l).setShowDownButton(false).setShowIndicator(true).start();
                    }
                });
                banner.setImages(images_l);
                banner.setImageLoader(new GlideLoader());
                banner.start();
            }
            if (!StringUtils.isEmpty(studyDetailEntity.getBadgeImgUrl())) {
                // An empty badge URL loads the no-data drawable instead of an image from the
                // network.
                GlideUtil.loadUrlCustomError(mContext, studyDetailEntity.getBadgeImgUrl(), iv_badge, R.drawable.icon_no_data);
            } else {
                GlideUtil.loadUrlCustomErrorNoBaseURL(mContext, R.drawable.icon_no_data, iv_badge, R.drawable.icon_no_data);
            }
            if (!StringUtils.isEmpty(studyDetailEntity.getEnglishTitle())) {
                // Empty names leave the layout's own text in place; non-empty ones are trimmed.
                tv_nameEn.setText(studyDetailEntity.getEnglishTitle().trim());
            }
            if (!StringUtils.isEmpty(studyDetailEntity.getTitle())) {
                tv_nameCH.setText(studyDetailEntity.getTitle().trim());
            }
            if (!StringUtils.isEmpty(studyDetailEntity.getCity())) {
                tv_location.setText(studyDetailEntity.getCity());
            }
            if (!StringUtils.isEmpty(studyDetailEntity.getSchoolType())) {
                // Codes: "1" is public and "2" is private. Any other code, or an empty one, leaves
                // the field's text unchanged.
                switch (studyDetailEntity.getSchoolType()) {
                    case "1":
                        tv_schoolTypeName.setText(Html.fromHtml("<font color='#666666'>学校类型:    </font><font color='#333333'>公立</font>"));
                        break;
                    case "2":
                        tv_schoolTypeName.setText(Html.fromHtml("<font color='#666666'>学校类型:    </font><font color='#333333'>私立</font>"));
                        break;
                }
            }
            if (!StringUtils.isEmpty(studyDetailEntity.getEducationType())) {
                // Codes "1" to "5" run from primary school through to postgraduate; any other
                // value changes nothing.
                switch (studyDetailEntity.getEducationType()) {
                    case "1":
                        tv_educationTypeName.setText(Html.fromHtml("<font color='#666666'>教育范围:    </font><font color='#333333'>小学</font>"));
                        break;
                    case "2":
                        tv_educationTypeName.setText(Html.fromHtml("<font color='#666666'>教育范围:    </font><font color='#333333'>初中</font>"));
                        break;
                    case "3":
                        tv_educationTypeName.setText(Html.fromHtml("<font color='#666666'>教育范围:    </font><font color='#333333'>高中</font>"));
                        break;
                    case "4":
                        tv_educationTypeName.setText(Html.fromHtml("<font color='#666666'>教育范围:    </font><font color='#333333'>大学</font>"));
                        break;
                    case "5":
                        tv_educationTypeName.setText(Html.fromHtml("<font color='#666666'>教育范围:    </font><font color='#333333'>研究生</font>"));
                        break;
                }
            }

            if (!StringUtils.isEmpty(studyDetailEntity.getNature())) {
                // Codes: "1" is a boys' school, "2" a girls' school and "3" mixed; other values
                // leave the text alone.
                switch (studyDetailEntity.getNature()) {
                    case "1":
                        tv_natureName.setText(Html.fromHtml("<font color='#666666'>学校性质:    </font><font color='#333333'>男校</font>"));
                        break;
                    case "2":
                        tv_natureName.setText(Html.fromHtml("<font color='#666666'>学校性质:    </font><font color='#333333'>女校</font>"));
                        break;
                    case "3":
                        tv_natureName.setText(Html.fromHtml("<font color='#666666'>学校性质:    </font><font color='#333333'>混校</font>"));
                        break;
                }
            }
            if (!StringUtils.isEmpty(studyDetailEntity.getSchoolAttribute())) {
                // Codes: "1" is boarding and "2" is day school.
                switch (studyDetailEntity.getSchoolAttribute()) {
                    case "1":
                        tv_schoolAttributeName.setText(Html.fromHtml("<font color='#666666'>学校属性:    </font><font color='#333333'>寄宿</font>"));
                        break;
                    case "2":
                        tv_schoolAttributeName.setText(Html.fromHtml("<font color='#666666'>学校属性:    </font><font color='#333333'>走读</font>"));
                        break;
                }
            }
            if (!StringUtils.isEmpty(studyDetailEntity.getIeltsLevel())) {
                // Code "0" and an empty level both show no requirement. Codes "1" to "4" show
                // rising IELTS bands, and an unknown code leaves the text unchanged.
                switch (studyDetailEntity.getIeltsLevel()) {
                    case "0":
                        tv_ielts.setText(Html.fromHtml("<font color='#666666'>雅思要求:    </font><font color='#333333'>不限</font>"));
                        break;
                    case "1":
                        tv_ielts.setText(Html.fromHtml("<font color='#666666'>雅思要求:    </font><font color='#333333'>4.0以下</font>"));
                        break;
                    case "2":
                        tv_ielts.setText(Html.fromHtml("<font color='#666666'>雅思要求:    </font><font color='#333333'>4.5-5.5</font>"));
                        break;
                    case "3":
                        tv_ielts.setText(Html.fromHtml("<font color='#666666'>雅思要求:    </font><font color='#333333'>6.0-6.5</font>"));
                        break;
                    case "4":
                        tv_ielts.setText(Html.fromHtml("<font color='#666666'>雅思要求:    </font><font color='#333333'>7.0以上</font>"));
                        break;
                }
            } else {
                tv_ielts.setText(Html.fromHtml("<font color='#666666'>雅思要求:    </font><font color='#333333'>不限</font>"));
            }
            if (!StringUtils.isEmpty(studyDetailEntity.getToeflLevel())) {
                // The same scheme as IELTS: "0" or empty means no requirement, and "1" to "5" show
                // rising TOEFL score bands.
                switch (studyDetailEntity.getToeflLevel()) {
                    case "0":
                        tv_toefl.setText(Html.fromHtml("<font color='#666666'>托福要求:    </font><font color='#333333'>不限</font>"));
                        break;
                    case "1":
                        tv_toefl.setText(Html.fromHtml("<font color='#666666'>托福要求:    </font><font color='#333333'>70分以下</font>"));
                        break;
                    case "2":
                        tv_toefl.setText(Html.fromHtml("<font color='#666666'>托福要求:    </font><font color='#333333'>70-80分</font>"));
                        break;
                    case "3":
                        tv_toefl.setText(Html.fromHtml("<font color='#666666'>托福要求:    </font><font color='#333333'>80-90分</font>"));
                        break;
                    case "4":
                        tv_toefl.setText(Html.fromHtml("<font color='#666666'>托福要求:    </font><font color='#333333'>90-100分</font>"));
                        break;
                    case "5":
                        tv_toefl.setText(Html.fromHtml("<font color='#666666'>托福要求:    </font><font color='#333333'>100分以上</font>"));
                        break;
                }
            } else {
                tv_toefl.setText(Html.fromHtml("<font color='#666666'>托福要求:    </font><font color='#333333'>不限</font>"));
            }
            // The introduction is HTML; a null or empty value is turned into "" so that fromHtml
            // gets a string.
            tv_introduce.setText(Html.fromHtml(StringUtils.isEmpty(studyDetailEntity.getIntroduceText()) ? "" : studyDetailEntity.getIntroduceText()));
            // Posting defers the check until after layout, when getLineCount is known. For
            // example, 4 lines hide the expand row and mark the text as expanded, while 10 lines
            // show the row, mark it collapsed and clip the text to 6.
            tv_introduce.post(new Runnable() {
                @Override
                public void run() {
                    if (tv_introduce.getLineCount() <= 6) {
                        ll_expand.setVisibility(View.GONE);
                        isExpanded = true;
                    } else {
                        ll_expand.setVisibility(View.VISIBLE);
                        isExpanded = false;
                    }
                    // The 6-line limit is applied in both cases; for text of 6 lines or fewer it
                    // has no visible effect.
                    TextViewUtils.setMaxLinesWithAnimation(tv_introduce, 6);
                }
            });
            recyclerView_apply.setLayoutManager(new LinearLayoutManager(mContext));
            // Nested scrolling is turned off because this list sits inside the outer
            // RecyclerView's header, which does the scrolling.
            recyclerView_apply.setNestedScrollingEnabled(false);
            immigrantDetailProcessAdapter = new ImmigrantDetailProcessAdapter();
            recyclerView_apply.setAdapter(immigrantDetailProcessAdapter);
            immigrantDetailProcessAdapter.setNewData(studyDetailEntity.getApplyProcessList());
            // With no success cases, both the card and its list are hidden; otherwise a horizontal
            // list of cases is shown.
            if (studyDetailEntity.getSuccessCaseList() == null || studyDetailEntity.getSuccessCaseList().size() <= 0) {
                cardView_success.setVisibility(View.GONE);
                recyclerView_success.setVisibility(View.GONE);
            } else {
                cardView_success.setVisibility(View.VISIBLE);
                recyclerView_success.setVisibility(View.VISIBLE);
                immigrantDetailSuccessAdapter = new ImmigrantDetailSuccessAdapter();
                recyclerView_success.setNestedScrollingEnabled(false);
                recyclerView_success.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView_success.setAdapter(immigrantDetailSuccessAdapter);
                immigrantDetailSuccessAdapter.setNewData(studyDetailEntity.getSuccessCaseList());
                List<String> studySuccesses = new ArrayList<>();
                // Built in the same order as the adapter's data, so a tapped position opens the
                // matching certificate in the preview.
                for (int i = 0; i < studyDetailEntity.getSuccessCaseList().size(); i++) {
                    studySuccesses.add("https://app.example/vest/" + studyDetailEntity.getSuccessCaseList().get(i).certificateUrl);
                }
                immigrantDetailSuccessAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (!CommonUtil.isFastClick()) {
                        ImagePreview.getInstance().setContext(StudyDetailActivity.this).setIndex(position).setImageList(studySuccesses).setShowDownButton(false).setShowIndicator(true).start();
                    }
                });
            }
            // Without PDF images the rl_info section is hidden; otherwise the outer list gets the
            // pages, and a URL list in the same order feeds the preview.
            if (studyDetailEntity.getPdfImagesList() == null || studyDetailEntity.getPdfImagesList().size() <= 0) {
                rl_info.setVisibility(View.GONE);
            } else {
                housePdfImageAdapter.setNewData(studyDetailEntity.getPdfImagesList());
                List<String> pdfImages = new ArrayList<>();
                for (int i = 0; i < studyDetailEntity.getPdfImagesList().size(); i++) {
                    pdfImages.add("https://app.example/vest/" + studyDetailEntity.getPdfImagesList().get(i));
                }
                housePdfImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (!CommonUtil.isFastClick()) {
                        ImagePreview.getInstance().setContext(StudyDetailActivity.this).setIndex(position).setImageList(pdfImages).setShowDownButton(false).setShowIndicator(true).start();
                    }
                });
            }
            // Added on every non-null response, and decides whether the back-to-top bar is
            // visible.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // 判断是当前layoutManager是否为LinearLayoutManager
                    // 只有LinearLayoutManager才有查找第一个和最后一个可见view位置的方法
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        // 获取最后一个可见view的位置
                        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        // 获取第一个可见view的位置
                        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        // Position 0 is the header, so a first visible position of 1 or more means
                        // the header has scrolled away: a position of 3 shows ll_top, and 0 hides
                        // it.
                        if (firstItemPosition >= 1) {
                            ll_top.setVisibility(View.VISIBLE);
                        } else {
                            ll_top.setVisibility(View.GONE);
                        }
                    }
                }
            });
            statusRelativeLayout.showContent();
        } else {
            statusRelativeLayout.showEmptyContent();
        }
    }

    @Override
    public void postStudyCollect() {
        // Sends a collect request for this school; the presenter decides the new state, and
        // onPostStudyCollect reports it.
        studyDetailDataPresenter.postStudyCollect(ID);
    }

    @Override
    public void onPostStudyCollect(CollectEntity collectEntity) {
        if (collectEntity != null) {
            // A status of "1" means the school is now collected; any other value, including null,
            // means it was removed. A null entity changes nothing.
            if (collectEntity.getCollectStatus() != null && collectEntity.getCollectStatus().equals("1")) {
                ToastUtil.showToast("收藏成功");
                titleManager.showRightSecondIcon(R.drawable.ic_collection_yellow);
            } else {
                ToastUtil.showToast("取消收藏");
                titleManager.showRightSecondIcon(R.drawable.ic_collection_black);
            }
        }
    }

    @Override
    public void getProductServiceDetailList(String id) {

    }

    @Override
    public void onGetProductServiceDetailList(List<ProductServiceFeeDetailEntity> productServiceFeeDetailEntityList) {

    }

    @Override
    public void onClick(View view) {
        // Set only by the two branches that open StudyAdvantageActivity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_video:
                setLLViedeoSelected();
                break;
            case R.id.tv_pic:
                setLLBannerSelected();
                // Switching to the pictures also pauses the playing video.
                JZVideoPlayer.goOnPlayOnPause();
                break;
            case R.id.iv_location:
            case R.id.tv_location:
                // Opens the map screen with the school name and the coordinates from the loaded
                // detail.
                ARouter.getInstance().build("/house/map").withString("TITLE", mStudyDetailEntity.getTitle()).withString("LATITUDE", mStudyDetailEntity.getLatitude()).withString("LONGITUDE", mStudyDetailEntity.getLongitude()).navigation();
                break;
            case R.id.ll_expand:
                // Toggles the introduction between unlimited lines (Integer.MAX_VALUE) and 6. The
                // label, the icon and isExpanded change together, so the next tap goes the other
                // way.
                if (!isExpanded) {
                    TextViewUtils.setMaxLinesWithAnimation(tv_introduce, Integer.MAX_VALUE);
                    tv_expand.setText("收起详情");
                    iv_expand.setImageResource(R.drawable.ic_introduce_fold);
                    isExpanded = true;
                } else {
                    TextViewUtils.setMaxLinesWithAnimation(tv_introduce, 6);
                    tv_expand.setText("展开详情");
                    iv_expand.setImageResource(R.drawable.ic_introduce_expand);
                    isExpanded = false;
                }
                break;
            case R.id.iv_advantage:
                // INDEX is 0 here and 1 for the fee icon, so both open the same screen in a
                // different starting state. The whole entity is passed as OBJ, so it has to be
                // Serializable or Parcelable.
                intent = new Intent(StudyDetailActivity.this, StudyAdvantageActivity.class);
                intent.putExtra("WHERE", "STUDY");
                intent.putExtra("INDEX", 0);
                intent.putExtra("OBJ", mStudyDetailEntity);
                startActivity(intent);
                break;
            case R.id.iv_fee:
                intent = new Intent(StudyDetailActivity.this, StudyAdvantageActivity.class);
                intent.putExtra("WHERE", "STUDY");
                intent.putExtra("INDEX", 1);
                intent.putExtra("OBJ", mStudyDetailEntity);
                startActivity(intent);
                break;
        }
    }
}
