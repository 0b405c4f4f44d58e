/*
 * Shows one property's details, loaded by the ID the router injects. init attaches a
 * HouseDetailDataPresenter and requests the details. onPostHouseDetailData keeps the returned
 * entity, fills the title bar, header image, facts and three optional lists, and switches the
 * status layout from loading to content or empty. The share and collect icons in the title bar
 * require the stored login flag. The sign and map actions use ID and the cached entity, and a
 * collect reply only swaps the icon and shows a toast.
 */
package com.garmera.company.module.immigrant.house;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.HouseDetailProcessAdapter;
import com.garmera.company.adapter.HousePdfImageAdapter;
import com.garmera.company.adapter.OnSaleApartmentAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.HouseDetail.HouseDetailEntity;
import com.garmera.company.module.immigrant.iview.HouseDetailDataView;
import com.garmera.company.module.immigrant.presenter.HouseDetailDataPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.GlideUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ShareUtil;
import com.garmera.company.utils.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 房产详情: header, facts, apartments on sale, purchase process and PDF pages; share and collect
 * in the title bar, sign for partners, location on the map.
 */
@Route(path = "/house/detail")
public class HouseDetailActivity extends BaseActivity implements HouseDetailDataView {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_houseRoom)
    TextView tv_houseRoom;
    @BindView(R.id.tv_bargainTime)
    TextView tv_bargainTime;
    @BindView(R.id.tv_propertyLimit)
    TextView tv_propertyLimit;
    @BindView(R.id.tv_bargainStandard)
    TextView tv_bargainStandard;
    @BindView(R.id.tv_resume)
    TextView tv_resume;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_apartment)
    TextView tv_apartment;
    @BindView(R.id.recyclerView_apartment)
    RecyclerView recyclerView_apartment;
    @BindView(R.id.tv_process)
    TextView tv_process;
    @BindView(R.id.recyclerView_process)
    RecyclerView recyclerView_process;
    @BindView(R.id.tv_pdf)
    TextView tv_pdf;
    @BindView(R.id.recyclerView_pdf)
    RecyclerView recyclerView_pdf;
    @BindView(R.id.tv_sign)
    TextView tv_sign;

    /**
     * Filled from the intent extra of the same name. It is the key for the detail, collect and
     * sign requests.
     */
    @Autowired
    public String ID;

    private HouseDetailDataPresenter houseDetailDataPresenter;
    /**
     * Null until a non-null detail arrives. Until then, share and the map action do nothing.
     */
    private HouseDetailEntity mHouseDetailEntity;

    @Override
    public int generateLayout() {
        return R.layout.activity_house_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fixed title shows while loading. The house title replaces it once details arrive.
        titleManager
                .showBackView()
                .buildTitleBar(R.string.house_title, R.color.color_262626)
                .buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    public void onBackPressed() {
        // Pops a fragment only while more than one back-stack entry exists. With a count of 1 or
        // 0, the activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to the share API, which uses it for shares started
        // from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // From API 23 on, the light-status-bar flag darkens the icons over the white bar. Older
        // versions instead push the title bar down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        // The viewer is set before postHouseDetailData runs, so the presenter has this activity to
        // report to.
        houseDetailDataPresenter = new HouseDetailDataPresenter();
        houseDetailDataPresenter.setViewer(this);

        // Stays in the loading state until onPostHouseDetailData shows content or the empty view.
        statusRelativeLayout.showLoadingContent();
        postHouseDetailData();
    }

    /**
     * The title icons are rebound to this method when details arrive, so all four ids end up here.
     */
    @OnClick({R.id.include_title_right_main_iv, R.id.include_title_right_iv, R.id.tv_sign, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_right_main_iv: // 分享
                // Login is read from the "SP_ISLOGIN" preference at click time. A missing key
                // reads as false and leads to goLogin.
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    share();
                } else {
                    goLogin();
                }
                break;
            case R.id.include_title_right_iv: // 收藏
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    postHouseCollect();
                } else {
                    goLogin();
                }
                break;
            case R.id.tv_sign: // 签约
                // Signing needs both the login flag and the partner flag, and otherwise goes to
                // goLogin. The sign screen gets the type value "2" and this house's ID.
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")
                        && SPUtils.getInstance().getBoolean("SP_ISPARTNER")) {
                    ARouter.getInstance().build("/order/sign")
                            .withString("SIGNING_TYPEID", "2")
                            .withString("SIGNING_SOURCEID", ID)
                            .navigation();
                } else {
                    goLogin();
                }
                break;
            case R.id.tv_location: // 地图
                // Ignored before details load, because the title and coordinates come from the
                // entity. The coordinates are passed as strings.
                if (mHouseDetailEntity != null) {
                    ARouter.getInstance()
                            .build("/house/map")
                            .withString("TITLE", mHouseDetailEntity.getTitle())
                            .withString("LATITUDE", mHouseDetailEntity.getLatitude())
                            .withString("LONGITUDE", mHouseDetailEntity.getLongitude())
                            .navigation();
                }
                break;
            default:
                break;
        }
    }

    private void share() {
        // Tapping share before details load has no effect.
        if (mHouseDetailEntity == null) {
            return;
        }
        // The shared image is imgUrl appended to a fixed base address. The target page is the
        // entity's share H5 URL.
        ShareUtil.share(this, mHouseDetailEntity.getTitle(), mHouseDetailEntity.getResume(),
                "https://app.sample-host.example/vest/" + mHouseDetailEntity.getImgUrl(), R.mipmap.app_ic_launcher,
                mHouseDetailEntity.getShareH5Url(), false, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA shareMedia) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA shareMedia) {
                        showToastMessage(ResourceUtils.getString(getContext(), R.string.share_success));
                    }

                    @Override
                    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                        // A failure counts as not installed when the chosen platform's app is
                        // absent. Otherwise it shows the generic failure message.
                        if (!UMShareAPI.get(mContext).isInstall(HouseDetailActivity.this, shareMedia)) {
                            showToastMessage(ResourceUtils.getString(getContext(), R.string.not_install));
                        } else {
                            showToastMessage(ResourceUtils.getString(getContext(), R.string.share_fail));
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA shareMedia) {
                        showToastMessage(ResourceUtils.getString(getContext(), R.string.share_cancel));
                    }
                });
    }

    @Override
    public void postHouseDetailData() {
        houseDetailDataPresenter.postHouseDetailData(ID);
    }

    @Override
    public void onPostHouseDetailData(HouseDetailEntity entity) {
        // A null entity shows the empty state and leaves any earlier entity and views as they
        // were.
        if (entity != null) {
            mHouseDetailEntity = entity;
            // The collect icon is yellow only when collectStatus equals "1". Any other value,
            // including null, shows black.
            titleManager
                    .buildTitleBar(entity.getTitle())
                    .showRightIcon(R.drawable.ic_share, this::onViewClicked)
                    .showRightSecondIcon("1".equals(entity.getCollectStatus())
                            ? R.drawable.ic_collection_yellow : R.drawable.ic_collection_black, this::onViewClicked);

            // The header loads imgUrl as given, with icon_no_data on error. The tap preview below
            // prefixes the base address.
            GlideUtil.loadUrlCustomError(mContext, entity.getImgUrl(), iv_top, R.drawable.icon_no_data);
            iv_top.setOnClickListener(v -> {
                // Taps for which CommonUtil.isFastClick returns true are ignored.
                if (!CommonUtil.isFastClick()) {
                    ImagePreview.getInstance()
                            .setContext(this)
                            .setIndex(0)
                            .setImage("https://app.sample-host.example/vest/" + entity.getImgUrl())
                            .setShowDownButton(false)
                            .setShowIndicator(true)
                            .start();
                }
            });
            tv_title.setText(entity.getTitle());
            tv_price.setText(entity.getPrice());
            // Two spaces separate the label and values. For example, room "3室" with area "120㎡"
            // shows "户型面积:  3室  120㎡".
            tv_houseRoom.setText("户型面积:  " + entity.getHouseRoom() + "  " + entity.getArea());
            tv_bargainTime.setText("交房时间:  " + entity.getBargainTime());
            tv_propertyLimit.setText("产权年限:  " + entity.getPropertyLimitMsg());
            tv_bargainStandard.setText("交房标准:  " + entity.getBargainStandard());
            tv_resume.setText(entity.getResume());

            // 在售户型
            if (entity.getApartmentList() != null && entity.getApartmentList().size() > 0) {
                // Shown only for a non-empty apartment list. A null or empty list hides both the
                // header and the list.
                tv_apartment.setVisibility(View.VISIBLE);
                recyclerView_apartment.setVisibility(View.VISIBLE);
                OnSaleApartmentAdapter onSaleApartmentAdapter = new OnSaleApartmentAdapter();
                // Nested scrolling is off so the page's NestedScrollView handles scrolling instead
                // of this list.
                recyclerView_apartment.setNestedScrollingEnabled(false);
                recyclerView_apartment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView_apartment.setAdapter(onSaleApartmentAdapter);
                onSaleApartmentAdapter.setNewData(entity.getApartmentList());
                // URLs are built in list order, so the adapter position doubles as the preview
                // index. Tapping position 1 opens the second apartment image.
                List<String> apartmentImages = new ArrayList<>();
                for (int i = 0; i < entity.getApartmentList().size(); i++) {
                    apartmentImages.add("https://app.sample-host.example/vest/" + entity.getApartmentList().get(i).img);
                }
                onSaleApartmentAdapter.setOnItemClickListener((adapter, view, position) -> preview(apartmentImages, position));
            } else {
                tv_apartment.setVisibility(View.GONE);
                recyclerView_apartment.setVisibility(View.GONE);
            }

            // 购房流程
            if (entity.getProcessList() != null && entity.getProcessList().size() > 0) {
                // The process section follows the same rule: it is visible only when the list has
                // items.
                tv_process.setVisibility(View.VISIBLE);
                recyclerView_process.setVisibility(View.VISIBLE);
                HouseDetailProcessAdapter houseDetailProcessAdapter = new HouseDetailProcessAdapter();
                recyclerView_process.setNestedScrollingEnabled(false);
                // Vertical list, unlike the horizontal apartment strip.
                recyclerView_process.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView_process.setAdapter(houseDetailProcessAdapter);
                houseDetailProcessAdapter.setNewData(entity.getProcessList());
            } else {
                tv_process.setVisibility(View.GONE);
                recyclerView_process.setVisibility(View.GONE);
            }

            // 项目资料
            if (entity.getPdfImagesList() != null && entity.getPdfImagesList().size() > 0) {
                tv_pdf.setVisibility(View.VISIBLE);
                recyclerView_pdf.setVisibility(View.VISIBLE);
                HousePdfImageAdapter housePdfImageAdapter = new HousePdfImageAdapter();
                recyclerView_pdf.setNestedScrollingEnabled(false);
                recyclerView_pdf.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView_pdf.setAdapter(housePdfImageAdapter);
                housePdfImageAdapter.setNewData(entity.getPdfImagesList());
                // Each PDF page entry is itself an image path and is prefixed with the base
                // address for preview.
                List<String> pdfImages = new ArrayList<>();
                for (int i = 0; i < entity.getPdfImagesList().size(); i++) {
                    pdfImages.add("https://app.sample-host.example/vest/" + entity.getPdfImagesList().get(i));
                }
                housePdfImageAdapter.setOnItemClickListener((adapter, view, position) -> preview(pdfImages, position));
            } else {
                tv_pdf.setVisibility(View.GONE);
                recyclerView_pdf.setVisibility(View.GONE);
            }

            // 签约按钮只对合伙人显示
            if (SPUtils.getInstance().getBoolean("SP_ISPARTNER")) {
                // Visibility follows only the partner flag. A partner who is not logged in still
                // sees the button, and tapping it leads to login.
                tv_sign.setVisibility(View.VISIBLE);
            } else {
                tv_sign.setVisibility(View.GONE);
            }
            // Content replaces the loading view only after every section has been filled.
            statusRelativeLayout.showContent();
        } else {
            statusRelativeLayout.showEmptyContent();
        }
    }

    /**
     * Opens the image viewer at position within images, with download off and the indicator on.
     * Fast repeat taps are ignored.
     */
    private void preview(List<String> images, int position) {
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
    }

    @Override
    public void postHouseCollect() {
        // Sends the collect request for this ID. onPostHouseCollect reads the status that comes
        // back.
        houseDetailDataPresenter.postHouseCollect(ID);
    }

    @Override
    public void onPostHouseCollect(CollectEntity collectEntity) {
        if (collectEntity != null) {
            // The returned status, not the current icon, decides the result: "1" gives yellow and
            // 收藏成功, anything else black and 取消收藏. A null reply changes nothing.
            if ("1".equals(collectEntity.getCollectStatus())) {
                ToastUtil.showToast("收藏成功");
                titleManager.showRightSecondIcon(R.drawable.ic_collection_yellow);
            } else {
                ToastUtil.showToast("取消收藏");
                titleManager.showRightSecondIcon(R.drawable.ic_collection_black);
            }
        }
    }
}
