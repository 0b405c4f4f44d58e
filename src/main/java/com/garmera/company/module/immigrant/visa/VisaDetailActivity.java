/*
 * Shows one visa product identified by the routed ID. init shows a loading state and asks
 * VisaDetailDataPresenter for the details; onPostVisaDetail then fills the header fields, builds
 * four tab fragments in a ViewPager linked to the TabLayout, and switches to content or the empty
 * view. The title bar starts transparent over the top image and turns white with a visible title
 * once the scroll passes 220dp. isCollect and mScrollY are shared between that scroll listener and
 * onPostVisaCollect, so the favourite icon always matches both the collect state and the bar
 * style. Favouriting and sign-up require the SP_ISLOGIN flag, otherwise goLogin is called.
 */
package com.garmera.company.module.immigrant.visa;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.ImmigrantVpAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.base.BaseFragment;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.VisaDetail.VisaDetailEntity;
import com.garmera.company.module.immigrant.iview.VisaDetailDataView;
import com.garmera.company.module.immigrant.presenter.VisaDetailDataPresenter;
import com.garmera.company.utils.GlideUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ToastUtil;
import com.garmera.company.widget.AutofitHeightViewPager;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 签证办理产品Activity
 * <p>
 *
 */
@Route(path = "/visa/detail")
public class VisaDetailActivity extends BaseActivity implements VisaDetailDataView {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;

    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_validPeriod)
    TextView tv_validPeriod;
    @BindView(R.id.tv_entryCount)
    TextView tv_entryCount;
    @BindView(R.id.tv_stayPeriod)
    TextView tv_stayPeriod;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_handleTime)
    TextView tv_handleTime;
    @BindView(R.id.tv_interview)
    TextView tv_interview;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    AutofitHeightViewPager vp;
    @BindView(R.id.tv_sign)
    TextView tv_sign;

    /**
     * Set from the Intent extra by the ARouter injector; sent with both presenter requests and
     * passed as the sign-up source id.
     */
    @Autowired
    public String ID;
    private VisaDetailDataPresenter visaDetailDataPresenter;
    private List<VisaDetailEntity.ServiceFee> serviceFeeList;
    /**
     * Last vertical scroll offset in px, read by onPostVisaCollect to choose the icon variant for
     * the current bar style; stays 0 until the first scroll.
     */
    private int mScrollY = 0;
    /**
     * Whether this product is favourited; set from the detail response and from each collect
     * response, and read by the scroll listener.
     */
    private boolean isCollect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent bar with the white shadowed back arrow to sit over the top image; the scroll
        // listener swaps to the plain back icon past 220dp.
        titleManager.showBackView(R.drawable.ic_back_white_shadow)
                .buildTitleBarBgColor(R.color.transparent);
        init();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.transparent), true);
        // Keeps the title bar below the status bar, since the status bar is made transparent on
        // the line above.
        BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        visaDetailDataPresenter = new VisaDetailDataPresenter();
        visaDetailDataPresenter.setViewer(this);

        // The loading view stays until onPostVisaDetail shows content or the empty view.
        statusRelativeLayout.showLoadingContent();
        postVisaDetail();

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Resizes the pager to the selected page; VisaHandleExplainFragment registers its
                // view for position 0 through setViewPosition.
                vp.updateHeight(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.include_title_right_main_iv, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_right_main_iv:// 收藏
                // The login flag is read from SharedPreferences on every tap, so a login completed
                // in another screen takes effect without reopening this one.
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    postVisaCollect();
                } else {
                    goLogin();
                }
                break;
            case R.id.tv_sign: {
                // 报名
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    // Opens the sign-up order route with the fixed SIGNING_TYPEID "7" and this
                    // product's ID as SIGNING_SOURCEID.
                    ARouter.getInstance()
                            .build("/order/sign")
                            .withString("SIGNING_TYPEID", "7")
                            .withString("SIGNING_SOURCEID", ID)
                            .navigation();
                } else {
                    goLogin();
                }
            }
            break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so its share and authorisation flows started
        // from this activity can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void postVisaDetail() {
        // The answer arrives in onPostVisaDetail.
        visaDetailDataPresenter.postVisaDetail(ID);
    }

    @Override
    public void onPostVisaDetail(VisaDetailEntity entity) {
        if (null != entity) {
            // The top image falls back to icon_no_data when it cannot be loaded.
            GlideUtil.loadUrlCustomError(mContext, entity.getImgUrl(), iv_top, R.drawable.icon_no_data);

            // A null status or any value other than "1" counts as not favourited. The title text
            // is set but the bar starts hidden, matching the top-of-page style the scroll listener
            // keeps below 220dp.
            if (null == entity.getCollectStatus() || !entity.getCollectStatus().equals("1")) {
                titleManager.showRightIcon(R.drawable.ic_collection_shadow, this::onViewClicked)
                        .buildTitleBar(entity.getTitle())
                        .hideTitleBar();
                isCollect = false;
            } else {
                titleManager.showRightIcon(R.drawable.ic_collection_white_shadow, this::onViewClicked)
                        .buildTitleBar(entity.getTitle())
                        .hideTitleBar();
                isCollect = true;
            }

            tv_validPeriod.setText(entity.getValidPeriod());
            tv_entryCount.setText(entity.getEntryCount());
            tv_stayPeriod.setText(entity.getStayPeriod());
            tv_type.setText(entity.getVisaTypeMsg());
            tv_handleTime.setText(entity.getHandlePeriod());
            tv_interview.setText(entity.getInterviewRequired());

            serviceFeeList = entity.getServiceFeeList();
            List<BaseFragment> fragmentList = new ArrayList<>();
            String[] titleString;
            // These titles go to the adapter together with the four fragments, which are added in
            // a fixed order: explanation, materials, process, notice.
            String[] tableTitle = getResources().getStringArray(R.array.table_visa);
            titleString = tableTitle;
            // StringUtils.isEmpty covers null and "", so the explanation fragment always receives
            // a non-null string.
            if (StringUtils.isEmpty(entity.getHandleIntroduce())) {
                fragmentList.add(VisaHandleExplainFragment.newInstance(""));
            } else {
                fragmentList.add(VisaHandleExplainFragment.newInstance(entity.getHandleIntroduce()));
            }
            // Null lists are replaced by empty ones, so the material and process fragments never
            // receive null.
            if (entity.getNeedMaterialList() != null) {
                fragmentList.add(VisaNeedMaterialFragment.newInstance(entity.getNeedMaterialList()));
            } else {
                fragmentList.add(VisaNeedMaterialFragment.newInstance(new ArrayList<>()));
            }
            if (entity.getHandleProcessList() != null) {
                fragmentList.add(VisaHandleProcessFragment.newInstance(entity.getHandleProcessList()));
            } else {
                fragmentList.add(VisaHandleProcessFragment.newInstance(new ArrayList<>()));
            }
            if (StringUtils.isEmpty(entity.getHandleNotice())) {
                fragmentList.add(VisaHandleNoticeFragment.newInstance(""));
            } else {
                fragmentList.add(VisaHandleNoticeFragment.newInstance(entity.getHandleNotice()));
            }

            // The adapter must be set before the TabLayout is linked, because setupWithViewPager
            // builds its tabs from the pager's adapter.
            ImmigrantVpAdapter viewPagerAdapter = new ImmigrantVpAdapter(this, getSupportFragmentManager(), fragmentList, titleString, "");
            vp.setAdapter(viewPagerAdapter);
            //tablayout与ViewPager联动
            tablayout.setupWithViewPager(vp);

            // Registered only after content arrives, so the bar keeps its initial transparent
            // style until then.
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    mScrollY = scrollY;
                    // The threshold is 220dp in px; on a 3x-density screen that is 660px, so
                    // scrollY 600 keeps the transparent bar, hidden title and shadowed icons,
                    // while 660 or more gives a white bar, visible title and dark icons, yellow
                    // for a favourite.
                    if (scrollY < SizeUtils.dp2px(220)) {
                        titleManager.buildTitleBarBgColor(R.color.transparent)
                                .hideTitleBar()
                                .showBackView(R.drawable.ic_back_white_shadow);
                        if (isCollect) {
                            titleManager.showRightIcon(R.drawable.ic_collection_white_shadow);
                        } else {
                            titleManager.showRightIcon(R.drawable.ic_collection_shadow);
                        }
                        BarUtils.setStatusBarColor(VisaDetailActivity.this, ResourceUtils.getColor(mContext, R.color.transparent), true);
                    } else if (scrollY >= SizeUtils.dp2px(220)) {
                        titleManager.buildTitleBarBgColor(R.color.white)
                                .showTitleBar()
                                .showBackView(R.drawable.ic_back);
                        if (isCollect) {
                            titleManager.showRightIcon(R.drawable.ic_collection_yellow);
                        } else {
                            titleManager.showRightIcon(R.drawable.ic_collection_black);
                        }
                        BarUtils.setStatusBarColor(VisaDetailActivity.this, ResourceUtils.getColor(mContext, R.color.white), true);
                    }
                }
            });
            // The sign-up button shows only when the SP_ISPARTNER flag is set; the flag is read
            // once, when the detail loads.
            if (SPUtils.getInstance().getBoolean("SP_ISPARTNER")) {
                tv_sign.setVisibility(View.VISIBLE);
            } else {
                tv_sign.setVisibility(View.GONE);
            }
            statusRelativeLayout.showContent();
        } else {
            // A null entity shows the empty view and leaves the pager without an adapter.
            statusRelativeLayout.showEmptyContent();
        }
    }

    @Override
    public void postVisaCollect() {
        // The new state comes back in onPostVisaCollect; isCollect is not changed before that.
        visaDetailDataPresenter.postVisaCollect(ID);
    }

    @Override
    public void onPostVisaCollect(CollectEntity entity) {
        // A null response changes nothing: icon and isCollect stay as they were.
        if (null != entity) {
            // The server's status decides the new state rather than toggling isCollect locally;
            // null or anything other than "1" means the favourite was removed.
            if (null == entity.getCollectStatus() || !entity.getCollectStatus().equals("1")) {
                ToastUtil.showToast("取消收藏");
                isCollect = false;
                // Uses the same 220dp threshold as the scroll listener, applied to the last
                // mScrollY, so the icon matches the current bar style.
                if (mScrollY < SizeUtils.dp2px(220)) {
                    titleManager.showRightIcon(R.drawable.ic_collection_shadow);
                } else {
                    titleManager.showRightIcon(R.drawable.ic_collection_black);
                }
            } else {
                ToastUtil.showToast("收藏成功");
                if (mScrollY < SizeUtils.dp2px(220)) {
                    titleManager.showRightIcon(R.drawable.ic_collection_white_shadow);
                } else {
                    titleManager.showRightIcon(R.drawable.ic_collection_yellow);
                }
                isCollect = true;
            }
        }
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_visa_detail;
    }
}
