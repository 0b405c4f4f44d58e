/*
 * Builds the home tab screen from four independently fetched sections: a top image banner, a
 * two-column house grid, a horizontal row of question items, and a paged school banner. The
 * fragment hands each request to a HomeDataPresenter and receives the results through the matching
 * onGet callbacks, which fill the adapters or banners and end the pull-to-refresh. Loading starts
 * the first time the tab becomes visible, and the same four requests run again on each
 * pull-to-refresh. Every tap, whether on a shortcut, a list item or a banner page, is turned into
 * an ARouter navigation, usually carrying an "ID" or "BUSINESS_TYPE" string.
 */
package com.garmera.company.module.home;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.AdHouseSourceAdapter;
import com.garmera.company.adapter.HomeHundredanswersAdapter;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.entity.BannerEntity;
import com.garmera.company.entity.HouseEntity;
import com.garmera.company.entity.HundredAnswersEntity;
import com.garmera.company.entity.PushSchoolEntity;
import com.garmera.company.imageloader.RoundedGlideLoader;
import com.garmera.company.module.home.iview.HomeDataView;
import com.garmera.company.module.home.presenter.HomeDataPresenter;
import com.garmera.company.module.webview.WebViewActivity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * Acts as both the lazily loaded tab and the HomeDataView that the presenter reports back to, so
 * each getX request method is paired with an onGetX result method.
 */
public class TabHomeFragment extends LazyFragment implements HomeDataView {
    /**
     * Attaches an empty argument bundle, so callers need nothing to build the tab.
     */
    public static TabHomeFragment newInstance() {
        Bundle args = new Bundle();
        TabHomeFragment fragment = new TabHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_home_banner)
    Banner topBanner;
    @BindView(R.id.rl_immigrant)
    RelativeLayout rlImmigrant;
    @BindView(R.id.rl_house)
    RelativeLayout rlHouse;
    @BindView(R.id.rl_study)
    RelativeLayout rlStudy;
    @BindView(R.id.rl_tour)
    RelativeLayout rl_tour;
    @BindView(R.id.house_RecyclerView)
    RecyclerView houseRecyclerView;
    @BindView(R.id.rl_house_more)
    RelativeLayout rl_house_more;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.rl_ivSearch)
    RelativeLayout rl_ivSearch;
    @BindView(R.id.rl_hundredAnswers_more)
    RelativeLayout rl_hundredAnswers_more;
    @BindView(R.id.hundredAnswers_RecyclerView)
    RecyclerView hundredAnswersRecyclerView;
    @BindView(R.id.school_banner)
    XBanner school_banner;//全球留学
    @BindView(R.id.rl_school_more)
    RelativeLayout rl_school_more;

    /**
     * Created in onActivityCreated; every getX method calls it, so requests must not run before
     * that point.
     */
    private HomeDataPresenter presenter;
    /**
     * Both adapters are created once in init and then refilled in place by the result callbacks.
     */
    private AdHouseSourceAdapter adHouseSourceAdapter;
    private HomeHundredanswersAdapter homeHundredanswersAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_tab_home);
    }

    /**
     * init runs first because it needs the views that ButterKnife bound during setContentView; the
     * presenter is attached afterwards and receives this fragment as its viewer.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        presenter = new HomeDataPresenter();
        presenter.setViewer(this);
    }

    /**
     * Auto-play of the top banner follows the fragment's start and stop, so the banner does not
     * keep paging while the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        topBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        topBanner.stopAutoPlay();
    }

    /**
     * The inherited isFirst flag limits the loading overlay and the four requests to the first
     * time the tab is shown; later showings only re-apply the status bar margin to the search bar.
     */
    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumed) {
        if (isVisibleToUser && isFirst) {
            statusRelativeLayout.showLoadingContent();
            getBannerList();
            getAdHouseSourceList();
            getHundredAnswersList();
            getPushSchool();
            isFirst = false;
        }

        if (isVisibleToUser) {
            BarUtils.addMarginTopEqualStatusBarHeight(rl_search);
        }
    }


    /**
     * Wires both RecyclerViews with their adapters and item taps, sizes the school banner and
     * hooks pull-to-refresh. It assumes the bound views already exist.
     */
    private void init() {
        adHouseSourceAdapter = new AdHouseSourceAdapter();
        houseRecyclerView.setAdapter(adHouseSourceAdapter);
        // Two columns, so four houses lay out as two rows of two.
        houseRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Turned off so the grid does not run its own nested scrolling and instead moves with the
        // enclosing scrolling parent; the question row below does the same.
        houseRecyclerView.setNestedScrollingEnabled(false);
        // The tapped position is looked up in the adapter's current data, and that item's id is
        // passed on as "ID".
        adHouseSourceAdapter.setOnItemClickListener(((adapter, view, position) -> {
            ARouter.getInstance().build("/house/detail").withString("ID", adHouseSourceAdapter.getItem(position).getId()).navigation();
        }));

        homeHundredanswersAdapter = new HomeHundredanswersAdapter();
        hundredAnswersRecyclerView.setAdapter(homeHundredanswersAdapter);
        LinearLayoutManager hundredLayoutManager = new LinearLayoutManager(getContext());
        hundredLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hundredAnswersRecyclerView.setLayoutManager(hundredLayoutManager);
        hundredAnswersRecyclerView.setNestedScrollingEnabled(false);
        homeHundredanswersAdapter.setOnItemClickListener(((adapter, view, position) -> {
            ARouter.getInstance().build("/hundredanswers/detail").withString("ID", homeHundredanswersAdapter.getItem(position).getId()).navigation();
        }));

        //全球留学
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(220));
        school_banner.setLayoutParams(params);
        school_banner.setPageTransformer(Transformer.Default);

        // A refresh reissues all four requests. Each result callback calls finishRefresh, so the
        // indicator is closed by whichever response arrives first.
        smartRefreshLayout.setOnRefreshListener((it) -> {
            getBannerList();
            getAdHouseSourceList();
            getHundredAnswersList();
            getPushSchool();
        });
    }

    /**
     * Several entries share a destination: the house shortcut and the house "more" link open the
     * same route with BUSINESS_TYPE_HOUSE, and the study shortcut and the school "more" link both
     * open the study list. Only some branches also log an analytics event before navigating.
     */
    @OnClick({R.id.rl_immigrant, R.id.rl_house, R.id.rl_study, R.id.rl_tour, R.id.rl_house_more, R.id.rl_ivSearch, R.id.rl_hundredAnswers_more,R.id.rl_school_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ivSearch:
                MobclickAgent.onEvent(mContext, "sy_ss");
                ARouter.getInstance().build("/project/search").navigation();
                break;
            case R.id.rl_immigrant:
                ARouter.getInstance().build("/immigrant/immigrant").withString("BUSINESS_TYPE", "BUSINESS_TYPE_IMMIGRANT").navigation();
                break;
            case R.id.rl_house:
                MobclickAgent.onEvent(mContext, "sy_hwzy");
                ARouter.getInstance().build("/immigrant/immigrant").withString("BUSINESS_TYPE", "BUSINESS_TYPE_HOUSE").navigation();
                break;
            case R.id.rl_study:
                MobclickAgent.onEvent(mContext, "sy_hwlx");
                ARouter.getInstance().build("/study/studylist").navigation();
                break;
            case R.id.rl_tour:
                MobclickAgent.onEvent(mContext, "sy_hwwlx");
                ARouter.getInstance().build("/tour/tourlist").navigation();
                break;
            case R.id.rl_house_more:
                ARouter.getInstance().build("/immigrant/immigrant").withString("BUSINESS_TYPE", "BUSINESS_TYPE_HOUSE").navigation();
                break;
            case R.id.rl_hundredAnswers_more:
                ARouter.getInstance().build("/hundredanswers/list").navigation();
                break;
            case R.id.rl_school_more:
                ARouter.getInstance().build("/study/studylist").navigation();
                break;
        }
    }

    /**
     * Only forwards to the presenter; the result arrives later in onGetBannerList.
     */
    @Override
    public void getBannerList() {
        presenter.getBannerList();
    }

    @Override
    public void onGetBannerList(List<BannerEntity> models) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // The listener keeps the list it was built with, so a tap resolves against the data of the
        // most recent callback.
        topBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (models != null && models.size() > 0) {
                    BannerEntity model = models.get(position);
                    MobclickAgent.onEvent(mContext, "sy_b");
                    // Only a relateProduct of "1" routes to an in-app screen chosen by typeId, and
                    // a typeId without a case does nothing. Any other non-empty relateProduct
                    // opens the item's path in the web view when a path is set. An empty
                    // relateProduct makes the tap do nothing.
                    if (!StringUtils.isEmpty(model.getRelateProduct())) {
                        if (model.getRelateProduct().equals("1")) {
                            switch (model.getTypeId()) {
                                case "1":
                                    ARouter.getInstance().build("/immigrant/immigrant").withString("BUSINESS_TYPE", "BUSINESS_TYPE_IMMIGRANT").navigation();
                                    break;
                                case "2":
                                    ARouter.getInstance().build("/immigrant/immigrant").withString("BUSINESS_TYPE", "BUSINESS_TYPE_HOUSE").navigation();
                                    break;
                                case "7":
                                    ARouter.getInstance().build("/immigrant/immigrant").withString("BUSINESS_TYPE", "BUSINESS_TYPE_VISA").navigation();
                                    break;
                                case "3":
                                    ARouter.getInstance().build("/study/studylist").navigation();
                                    break;
                                case "12":
                                    ARouter.getInstance().build("/tour/tourlist").navigation();
                                    break;
                                case "11":
                                    // This is the only banner case that forwards the item's
                                    // sourceId as "ID".
                                    ARouter.getInstance().build("/online/teach").withString("ID", model.getSourceId()).navigation();
                                    break;
                            }
                        } else if (!StringUtils.isEmpty(model.getPath()))
                            WebViewActivity.toBannerDetail(model.getPath());
                    }


                }
            }
        });
        // Images, loader and start run in that order, so the banner is drawn with rounded corners
        // from the new list.
        topBanner.setImages(models);
        topBanner.setImageLoader(new RoundedGlideLoader());
        topBanner.start();
        statusRelativeLayout.showContent();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getAdHouseSourceList() {
        presenter.getAdHouseSourceList();
    }

    /**
     * A null or empty result keeps the grid's previous data rather than clearing it, but the
     * refresh indicator is still closed.
     */
    @Override
    public void onGetAdHouseSourceList(List<HouseEntity> models) {
        if (models != null && models.size() > 0)
            adHouseSourceAdapter.setNewData(models);
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getHundredAnswersList() {
        // Always asks for the first page with a page size of 10; the home row never pages further.
        presenter.getHundredAnswersList(1, 10);
    }

    @Override
    public void onGetHundredAnswersList(List<HundredAnswersEntity> models) {
        if (models != null && models.size() > 0)
            homeHundredanswersAdapter.setNewData(models);
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getPushSchool() {
        presenter.getPushSchool();
    }

    /**
     * The school banner is only reconfigured when the list has items; otherwise it keeps its
     * previous pages and only the refresh indicator is closed.
     */
    @Override
    public void onGetPushSchool(List<PushSchoolEntity> models) {
        if (models != null && models.size() > 0) {
            school_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // Each page model is one of the PushSchoolEntity objects passed to
                    // setBannerData. A typeId of "3" opens the study detail and "12" opens the
                    // tour detail, in both cases with the project id, and any other typeId ignores
                    // the tap.
                    PushSchoolEntity pushSchoolEntity = (PushSchoolEntity) model;
                    switch (pushSchoolEntity.getTypeId()) {
                        case "3":
                            ARouter.getInstance().build("/study/detail").withString("ID", pushSchoolEntity.getProjectInfo().id).navigation();
                            break;
                        case "12":
                            ARouter.getInstance().build("/tour/detail").withString("ID", pushSchoolEntity.getProjectInfo().id).navigation();
                            break;
                    }

                }
            });

            // Fills one page view inflated from item_home_school. Images and texts are set only
            // when their value is non-empty, while the type label is hidden outright when there is
            // no school type name.
            school_banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    PushSchoolEntity pushSchoolEntity = (PushSchoolEntity) model;
                    RoundedImageView ivImage = view.findViewById(R.id.iv);
                    RoundedImageView ivBadge = view.findViewById(R.id.iv_badge);
                    TextView tvCity = view.findViewById(R.id.tv_city);
                    TextView tvNameEn = view.findViewById(R.id.tv_nameEn);
                    TextView tvNameCh = view.findViewById(R.id.tv_nameCh);
                    TextView tvType = view.findViewById(R.id.tv_type);

                    if (!StringUtils.isEmpty(pushSchoolEntity.getProjectInfo().imgUrl))
                        GlideUtil.loadUrlCustomError(mContext, pushSchoolEntity.getProjectInfo().imgUrl, ivImage, R.drawable.icon_no_data);
                    if (!StringUtils.isEmpty(pushSchoolEntity.getProjectInfo().badgeImgUrl))
                        GlideUtil.loadUrlCustomError(mContext, pushSchoolEntity.getProjectInfo().badgeImgUrl, ivBadge, R.drawable.icon_no_data);
                    if (!StringUtils.isEmpty(pushSchoolEntity.getProjectInfo().city))
                        tvCity.setText(pushSchoolEntity.getProjectInfo().city);

                    if (!StringUtils.isEmpty(pushSchoolEntity.getProjectInfo().englishTitle))
                        tvNameEn.setText(pushSchoolEntity.getProjectInfo().englishTitle);

                    if (!StringUtils.isEmpty(pushSchoolEntity.getProjectInfo().title))
                        tvNameCh.setText(pushSchoolEntity.getProjectInfo().title);

                    if (!StringUtils.isEmpty(pushSchoolEntity.getProjectInfo().schoolTypeName)) {
                        tvType.setText(pushSchoolEntity.getProjectInfo().schoolTypeName);
                        tvType.setVisibility(View.VISIBLE);
                    } else
                        tvType.setVisibility(View.GONE);
                }
            });
            // Called after both listeners are set, so the pages it creates are bound and clickable
            // from the start.
            school_banner.setBannerData(R.layout.item_home_school, models);
        }
        smartRefreshLayout.finishRefresh();

    }

    /**
     * Adds nothing to the base handling; the refresh indicator is not closed here.
     */
    @Override
    public void onError(String msg) {
        super.onError(msg);
    }

    /**
     * Besides the base behaviour, this ends both the refresh and the load-more states so neither
     * indicator stays running.
     */
    @Override
    public void goLogin() {
        super.goLogin();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }


}
