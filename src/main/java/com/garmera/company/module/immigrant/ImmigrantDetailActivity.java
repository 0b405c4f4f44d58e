/*
 * Shows one immigration item's detail screen for the ID passed by the router. It asks the
 * presenter for the detail, then fills a header image, four summary fields, rich-text advantages,
 * four tabbed pages and an optional horizontal success-case list. The presenter answers through
 * onPostImmigrantDetailData and onPostImmigrantCollect, which swap the loading state for content
 * or the empty state and update the collect icon. A scroll listener switches the title bar between
 * a transparent style over the header and a white style past 220dp. mScrollY and isCollect are
 * shared with the collect callback so both pick the same icon variant. Share, collect and sign
 * actions all require the stored login flag.
 */
package com.garmera.company.module.immigrant;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
import com.blankj.utilcode.util.SizeUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.ImmigrantDetailSuccessAdapter;
import com.garmera.company.adapter.ImmigrantVpAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.base.BaseFragment;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.ImmigrantDetail.ImmigrantDetailEntity;
import com.garmera.company.module.immigrant.iview.ImmigrantDetailDataView;
import com.garmera.company.module.immigrant.presenter.ImmigrantDetailDataPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.GlideUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ShareUtil;
import com.garmera.company.utils.ToastUtil;
import com.garmera.company.widget.AutofitHeightViewPager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by this router path; its ID field is filled from the "ID" intent extra by the matching
 * injector class and feeds the detail request, the collect request and the sign navigation.
 */
@Route(path = "/immigrant/detail")
public class ImmigrantDetailActivity extends BaseActivity implements ImmigrantDetailDataView{

    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_cycleValue)
    TextView tv_cycleValue;
    @BindView(R.id.tv_moneyRequireValue)
    TextView tv_moneyRequireValue;
    @BindView(R.id.tv_liveRequireValue)
    TextView tv_liveRequireValue;
    @BindView(R.id.tv_identityTypeValue)
    TextView tv_identityTypeValue;
    @BindView(R.id.tv_advantage)
    TextView tv_advantage;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    AutofitHeightViewPager vp;
    @BindView(R.id.recyclerView_success)
    RecyclerView recyclerView_success;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_success)
    TextView tv_success;

    /**
     * Created and given this activity as its viewer in init, before the first request, so its
     * callbacks land in the onPost methods below.
     */
    private ImmigrantDetailDataPresenter immigrantDetailDataPresenter;

    /**
     * Last non-null detail response; the share click reads it, so sharing waits until a detail has
     * loaded.
     */
    private ImmigrantDetailEntity mImmigrantDetailEntity;

    /**
     * Latest vertical scroll of the page, kept so the collect callback can choose the icon style
     * that matches the current title bar (shadowed below 220dp, solid at or above).
     */
    private int mScrollY = 0;
    /**
     * Whether the item is collected; set from the detail response's collectStatus and from each
     * collect response, and read by the scroll listener to pick the collect icon.
     */
    private boolean isCollect = false;
    private ImmigrantDetailSuccessAdapter immigrantDetailSuccessAdapter;

    @Autowired
    public String ID;

    /**
     * With more than one fragment on the back stack, back goes through the normal handling;
     * otherwise the activity finishes directly.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }


    @Override
    public int generateLayout() {
        return R.layout.activity_immigrant_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with a transparent title bar and a shadowed white back icon, the same style the
        // scroll listener uses while the page is above the 220dp threshold.
        titleManager.showBackView(R.drawable.ic_back_white_shadow).buildTitleBarBgColor(R.color.transparent);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RichText work bound to this activity in onPostImmigrantDetailData.
        RichText.clear(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so a share started from this screen can report back
        // to its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void init() {
        // A transparent status bar plus a top margin equal to its height lets the header image sit
        // under the status bar while the title bar stays below it.
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.transparent),true);
        BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);

        immigrantDetailDataPresenter = new ImmigrantDetailDataPresenter();
        immigrantDetailDataPresenter.setViewer(this);

        // The cache directory is set before any RichText.from call, the first of which happens in
        // the detail callback.
        RichText.initCacheDir(this);

        // The loading state stays until the detail callback shows either content or the empty
        // state.
        statusRelativeLayout.showLoadingContent();

        postImmigrantDetailData();
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages differ in content height, so the pager is resized to the newly selected
                // page each time.
                vp.updateHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                }
        });
    }

    /**
     * The share icon, collect icon and sign button all end here; each branch checks the stored
     * login flag first and sends a logged-out user to login instead.
     */
    @OnClick({R.id.include_title_right_main_iv, R.id.include_title_right_iv,R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_right_main_iv:
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    // Reads mImmigrantDetailEntity, which is only set after a non-null detail
                    // response, so a tap before loading does nothing.
                    if (mImmigrantDetailEntity == null) break;
                    // The share image is the fixed host prefix joined with the item's imgUrl, and
                    // the share link is the item's shareH5Url; the listener below only shows
                    // toasts.
                    ShareUtil.share(this, mImmigrantDetailEntity.getTitle(), mImmigrantDetailEntity.getResume(),
                            "https://app.sample-host.example/vest/" + mImmigrantDetailEntity.getImgUrl(),
                            R.mipmap.app_ic_launcher, mImmigrantDetailEntity.getShareH5Url(), false, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA shareMedia) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA shareMedia) {
                            showToastMessage(ResourceUtils.getString(getContext(), R.string.share_success));
                        }

                        @Override
                        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                            // On error, a target app that is not installed gets the not-installed
                            // toast, and any other failure gets the share-failed toast.
                            if (!UMShareAPI.get(mContext).isInstall(ImmigrantDetailActivity.this, shareMedia)) {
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

                } else {
                    goLogin();
                }

                break;
            case R.id.include_title_right_iv:
                // 收藏
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    // Sends only the ID; the server response, not the local isCollect, decides the
                    // new state in onPostImmigrantCollect.
                    postImmigrantCollect();
                } else {
                    goLogin();
                }

                break;
            case R.id.tv_sign:
                if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                    // Opens the sign screen with type "1" and this item's ID as the source.
                    ARouter.getInstance().build("/order/sign")
                            .withString("SIGNING_TYPEID", "1")
                            .withString("SIGNING_SOURCEID", ID).navigation();
                } else {
                    goLogin();
                }
                break;
        }
    }

    @Override
    public void postImmigrantDetailData() {
        // The response arrives in onPostImmigrantDetailData.
        immigrantDetailDataPresenter.postImmigrantDetailData(ID);
    }

    @Override
    public void onPostImmigrantDetailData(ImmigrantDetailEntity mImmigrantDetailEntity) {
        // A null response switches to the empty state and leaves the views and the stored entity
        // unchanged.
        if (mImmigrantDetailEntity != null) {
            this.mImmigrantDetailEntity = mImmigrantDetailEntity;

            // collectStatus "1" means collected; null or any other value means not collected. The
            // title is set but hidden until the page scrolls past 220dp, and both right icons send
            // clicks to onViewClicked, which picks the action from the view id.
            if (mImmigrantDetailEntity.getDetailTabs().collectStatus != null && mImmigrantDetailEntity.getDetailTabs().collectStatus.equals("1")) {
                isCollect = true;
                titleManager.buildTitleBar(mImmigrantDetailEntity.getTitle()).hideTitleBar().showRightIcon(R.drawable.ic_share_white_shadow, this::onViewClicked).showRightSecondIcon(R.drawable.ic_collection_white_shadow, this::onViewClicked);
            } else {
                isCollect = false;
                titleManager.buildTitleBar(mImmigrantDetailEntity.getTitle()).hideTitleBar().showRightIcon(R.drawable.ic_share_white_shadow, this::onViewClicked).showRightSecondIcon(R.drawable.ic_collection_shadow, this::onViewClicked);
            }

            // Falls back to the no-data drawable when the image fails to load.
            GlideUtil.loadUrlCustomError(mContext, mImmigrantDetailEntity.getImgUrl(), iv_top, R.drawable.icon_no_data);

            // 头图点击
            iv_top.setOnClickListener(view -> {
                // isFastClick filters rapid repeat taps so one tap opens one preview.
                if (!CommonUtil.isFastClick()) {
                    ImagePreview.getInstance()
                            .setContext(this)
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(0)
                            .setImage("https://app.sample-host.example/vest/" + mImmigrantDetailEntity.getImgUrl())
                            .setShowDownButton(false)
                            .setShowIndicator(true)
                            .start();
                }
            });

            tv_title.setText(mImmigrantDetailEntity.getTitle());

            tv_cycleValue.setText(mImmigrantDetailEntity.getHandlePeriod());
            tv_liveRequireValue.setText(mImmigrantDetailEntity.getLiveRequired());
            tv_moneyRequireValue.setText(mImmigrantDetailEntity.getMoneyRequired());
            tv_identityTypeValue.setText(mImmigrantDetailEntity.getIdentity());

            // Advantage text is rendered as rich text bound to this activity, which onDestroy
            // clears.
            RichText.from(mImmigrantDetailEntity.getDetailTabs().advantage.content).bind(this).into(tv_advantage);

            List<BaseFragment> fragments = new ArrayList<>();

            // Tab titles come from this array by index, so its order must match the four fragments
            // below: introduce, apply conditions, process, fees.
            String[] tableDetailInfo = getResources().getStringArray(R.array.table_immigrantdetail);

            fragments.add(ImmigrantDetailIntroduceFragment.newInstance(mImmigrantDetailEntity.getDetailTabs().introduce.content));
            // The apply fragment reports its view to the pager as position 1, its index in this
            // list; reordering the list breaks that link.
            fragments.add(ImmigrantDetailApplyFragment.newInstance(mImmigrantDetailEntity.getApplyCondition().content));
            fragments.add(ImmigrantDetailProcessFragment.newInstance(mImmigrantDetailEntity.getDetailTabs().applyProcessList));
            fragments.add(ImmigrantDetailMoneyFragment.newInstance(mImmigrantDetailEntity.getDetailTabs().productFeeList));

            vp.setAdapter(new ImmigrantVpAdapter(this, getSupportFragmentManager(), fragments, tableDetailInfo, ""));
            // Tabs take their titles and count from the pager adapter, so this runs after
            // setAdapter.
            tablayout.setupWithViewPager(vp);

            // 成功案例
            if (mImmigrantDetailEntity.getDetailTabs().successCaseList != null && mImmigrantDetailEntity.getDetailTabs().successCaseList.size() > 0) {
                tv_success.setVisibility(View.VISIBLE);
                recyclerView_success.setVisibility(View.VISIBLE);

                immigrantDetailSuccessAdapter = new ImmigrantDetailSuccessAdapter();
                // Nested scrolling is off so vertical drags go to the outer NestedScrollView; the
                // list itself scrolls horizontally.
                recyclerView_success.setNestedScrollingEnabled(false);
                recyclerView_success.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView_success.setAdapter(immigrantDetailSuccessAdapter);
                immigrantDetailSuccessAdapter.setNewData(mImmigrantDetailEntity.getDetailTabs().successCaseList);


                // URLs are built in list order, so a tapped item's position is also its index in
                // the preview list; for example, tapping the third case opens the preview at index
                // 2.
                List<String> successImageUrls = new ArrayList<>();
                for (int i = 0; i < mImmigrantDetailEntity.getDetailTabs().successCaseList.size(); i++) {
                    successImageUrls.add("https://app.sample-host.example/vest/" + mImmigrantDetailEntity.getDetailTabs().successCaseList.get(i).certificateUrl);
                }

                immigrantDetailSuccessAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (!CommonUtil.isFastClick()) {
                        ImagePreview
                                .getInstance()
                                .setContext(this)
                                .setIndex(position)
                                .setImageList(successImageUrls)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                    }
                });

            } else {
                tv_success.setVisibility(View.GONE);
                recyclerView_success.setVisibility(View.GONE);
            }

            // The threshold is 220dp in pixels; at density 3 that is 660px. scrollY 500 keeps the
            // transparent bar with shadowed white icons and a hidden title, while 700 gives a
            // white bar, dark icons, a visible title and a white status bar. Each event re-applies
            // the whole style, and the collect icon follows isCollect.
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    mScrollY = scrollY;

                    if (scrollY < SizeUtils.dp2px(220)) {
                        titleManager.buildTitleBarBgColor(R.color.transparent).showBackView(R.drawable.ic_back_white_shadow).hideTitleBar().showRightIcon(R.drawable.ic_share_white_shadow);
                        if (isCollect) {
                            titleManager.showRightSecondIcon(R.drawable.ic_collection_white_shadow);
                        } else {
                            titleManager.showRightSecondIcon(R.drawable.ic_collection_shadow);
                        }
                        BarUtils.setStatusBarColor(ImmigrantDetailActivity.this, ResourceUtils.getColor(mContext, R.color.transparent),true);
                    } else if (scrollY >= SizeUtils.dp2px(220)) {
                        titleManager.buildTitleBarBgColor(R.color.white).showBackView(R.drawable.ic_back).showTitleBar().showRightIcon(R.drawable.ic_share);
                        if (isCollect) {
                            titleManager.showRightSecondIcon(R.drawable.ic_collection_yellow);
                        } else {
                            titleManager.showRightSecondIcon(R.drawable.ic_collection_black);
                        }
                        BarUtils.setStatusBarColor(ImmigrantDetailActivity.this, ResourceUtils.getColor(mContext, R.color.white), true);
                    }
                }
            });

            // The sign button is shown only when the stored partner flag is true.
            if (SPUtils.getInstance().getBoolean("SP_ISPARTNER")){
                tv_sign.setVisibility(View.VISIBLE);
            }else{
                tv_sign.setVisibility(View.GONE);
            }

            statusRelativeLayout.showContent();
        } else {
            statusRelativeLayout.showEmptyContent();
        }
    }

    @Override
    public void postImmigrantCollect() {
        // The response arrives in onPostImmigrantCollect.
        immigrantDetailDataPresenter.postImmigrantCollect(ID);
    }

    @Override
    public void onPostImmigrantCollect(CollectEntity mCollectEntity) {
        // A null response changes nothing: no toast, and the icon and isCollect stay as they were.
        if (mCollectEntity != null) {
            // Status "1" means the item is now collected; anything else, null included, is treated
            // as uncollected. The icon variant follows mScrollY against the same 220dp threshold
            // the scroll listener uses.
            if (mCollectEntity.getCollectStatus() != null && mCollectEntity.getCollectStatus().equals("1")) {
                ToastUtil.showToast("收藏成功");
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
}
