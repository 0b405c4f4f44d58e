/*
 * Shows a discovery tab whose strategy categories come from StrategyMenyDataPresenter and are laid
 * out as up to three four-column grids. Nothing is built until the fragment first becomes visible.
 * At that point init wires the presenter and the three adapters, shows a loading state and
 * requests the list; results are expected back through the view callback onGetStrategyTitleList.
 * The first two categories share one area and are switched by the small tab titles in
 * onViewClicked. The third category, if it has items, shows in its own section. Tapping any grid
 * item opens the strategy list route with the category's business type, title and id.
 */
package com.garmera.company.module.find;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.StrategyMenuAdapter;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.entity.StrategyMenuEntity;
import com.garmera.company.entity.TabFindListEntity;
import com.garmera.company.module.find.iview.StrategyMenyDataView;
import com.garmera.company.module.find.presenter.StrategyMenyDataPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * des:发现页
 */
public class TabFindFragment extends LazyFragment implements StrategyMenyDataView {
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    /**
     * Indicator for the study tab. onViewClicked switches it between VISIBLE and INVISIBLE, so it
     * keeps its layout space while the selection moves.
     */
    @BindView(R.id.view_study)
    View view_study;
    /**
     * The study and tour tabs each have a main and a small title. Exactly one of each pair is
     * shown, and the main one marks the selected tab.
     */
    @BindView(R.id.tv_study)
    TextView tv_study;
    @BindView(R.id.tv_studysmall)
    TextView tv_studysmall;
    @BindView(R.id.view_tour)
    View view_tour;
    @BindView(R.id.tv_tour)
    TextView tv_tour;
    @BindView(R.id.tv_toursmall)
    TextView tv_toursmall;

    @BindView(R.id.recyclerView_study)
    RecyclerView recyclerView_study;
    @BindView(R.id.recyclerView_tour)
    RecyclerView recyclerView_tour;

    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.recyclerView_two)
    RecyclerView recyclerView_two;

    /**
     * One adapter per grid. They are created in init, so they stay null until the fragment has
     * first been visible.
     */
    private StrategyMenuAdapter strategyMenuAdapterStudy;
    private StrategyMenuAdapter strategyMenuAdapterTour;
    private StrategyMenuAdapter strategyMenuAdapterTwo;

    private StrategyMenyDataPresenter strategyMenyDataPresenter;

    /**
     * Passes an empty argument bundle; this fragment reads no arguments.
     */
    public static TabFindFragment newInstance() {
        Bundle args = new Bundle();
        TabFindFragment fragment = new TabFindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the layout is set here; the views and the data wait until the fragment is first
        // visible.
        setContentView(R.layout.fragment_tab_find);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokePrepared) {
        // isFirst is cleared before init, so a later visibility change does not create a second
        // presenter and adapters, and returning to the tab keeps the loaded data.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            init();
        }
    }

    private void init() {
        // The presenter must have its viewer set before getStrategyTitleList is called at the end
        // of init.
        strategyMenyDataPresenter = new StrategyMenyDataPresenter();
        strategyMenyDataPresenter.setViewer(this);

        strategyMenuAdapterStudy = new StrategyMenuAdapter();
        recyclerView_study.setAdapter(strategyMenuAdapterStudy);
        // Four columns per row in each category grid.
        recyclerView_study.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Nested scrolling is turned off so the grid does not scroll on its own inside the page's
        // scroll container.
        recyclerView_study.setNestedScrollingEnabled(false);
        // The item is read from the adapter at click time, so the title and id match the data
        // shown when it was tapped.
        strategyMenuAdapterStudy.setOnItemClickListener((adapter, view, position) -> {
            //友盟统计
            MobclickAgent.onEvent(mContext, "fx_lxgl");
            //调转到攻略列表
            ARouter.getInstance().build("/find/strategylist")
                    .withString("BUSINESS_TYPE", "BUSINESS_TYPE_STRATEGY_STUDY")
                    .withString("title", strategyMenuAdapterStudy.getItem(position).getTitle())
                    .withString("titleId", strategyMenuAdapterStudy.getItem(position).getId())
                    .navigation();
        });

        strategyMenuAdapterTour = new StrategyMenuAdapter();
        recyclerView_tour.setAdapter(strategyMenuAdapterTour);
        recyclerView_tour.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView_tour.setNestedScrollingEnabled(false);
        // Same routing as the study grid, but with the tour business type and no analytics event.
        strategyMenuAdapterTour.setOnItemClickListener((adapter, view, position) -> {
            //调转到攻略列表
            ARouter.getInstance().build("/find/strategylist")
                    .withString("BUSINESS_TYPE", "BUSINESS_TYPE_STRATEGY_TOUR")
                    .withString("title", strategyMenuAdapterTour.getItem(position).getTitle())
                    .withString("titleId", strategyMenuAdapterTour.getItem(position).getId())
                    .navigation();
        });

        strategyMenuAdapterTwo = new StrategyMenuAdapter();
        recyclerView_two.setAdapter(strategyMenuAdapterTwo);
        recyclerView_two.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView_two.setNestedScrollingEnabled(false);
        // Grid for the third section; its route uses the house business type.
        strategyMenuAdapterTwo.setOnItemClickListener((adapter, view, position) -> {
            //友盟统计
            MobclickAgent.onEvent(mContext, "fx_zygl");
            //调转到攻略列表
            ARouter.getInstance().build("/find/strategylist")
                    .withString("BUSINESS_TYPE", "BUSINESS_TYPE_STRATEGY_HOUSE")
                    .withString("title", strategyMenuAdapterTwo.getItem(position).getTitle())
                    .withString("titleId", strategyMenuAdapterTwo.getItem(position).getId())
                    .navigation();
        });

        // The loading state stays until onGetStrategyTitleList switches to content, empty or
        // error.
        statusRelativeLayout.showLoadingContent();
        getStrategyTitleList();
    }

    /**
     * Only the small titles are clickable, so tapping the small title of the other tab selects
     * that tab.
     */
    @OnClick({R.id.tv_studysmall, R.id.tv_toursmall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_studysmall:
                // Selecting study shows its indicator and main title and hides its small title.
                // The tour tab then shows only its small title, and the study grid replaces the
                // tour grid.
                view_study.setVisibility(View.VISIBLE);
                view_tour.setVisibility(View.INVISIBLE);

                tv_study.setVisibility(View.VISIBLE);
                tv_studysmall.setVisibility(View.GONE);
                tv_tour.setVisibility(View.GONE);
                tv_toursmall.setVisibility(View.VISIBLE);

                recyclerView_study.setVisibility(View.VISIBLE);
                recyclerView_tour.setVisibility(View.GONE);
                break;
            case R.id.tv_toursmall:
                // Mirror of the study case, for the tour tab.
                view_study.setVisibility(View.INVISIBLE);
                view_tour.setVisibility(View.VISIBLE);

                tv_study.setVisibility(View.GONE);
                tv_studysmall.setVisibility(View.VISIBLE);
                tv_tour.setVisibility(View.VISIBLE);
                tv_toursmall.setVisibility(View.GONE);

                recyclerView_study.setVisibility(View.GONE);
                recyclerView_tour.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void getStrategyTitleList() {
        // Passes the request straight to the presenter; the view interface exposes this method.
        strategyMenyDataPresenter.getStrategyTitleList();
    }

    @Override
    public void onGetStrategyTitleList(List<TabFindListEntity> strategyTitleList) {
        // A null list is treated as a failed load and shows the error state. An empty list shows
        // the empty state instead.
        if (strategyTitleList != null) {
            if (strategyTitleList.size() > 0) {
                // Index 0 always fills the study tab and marks it as selected by showing its main
                // title.
                tv_study.setText(strategyTitleList.get(0).getStrategyName());
                tv_studysmall.setText(strategyTitleList.get(0).getStrategyName());
                tv_study.setVisibility(View.VISIBLE);
                tv_studysmall.setVisibility(View.GONE);

                // Index 1, if present, fills the tour tab in its unselected form, showing only its
                // small title.
                if (strategyTitleList.size() > 1) {
                    tv_tour.setText(strategyTitleList.get(1).getStrategyName());
                    tv_toursmall.setText(strategyTitleList.get(1).getStrategyName());
                    tv_toursmall.setVisibility(View.VISIBLE);
                    tv_tour.setVisibility(View.GONE);
                }

                // With only one category, the tour adapter is never given data.
                strategyMenuAdapterStudy.setNewData(strategyTitleList.get(0).getStrategyList());
                if (strategyTitleList.size() > 1) {
                    strategyMenuAdapterTour.setNewData(strategyTitleList.get(1).getStrategyList());
                }

                // Every entry from index 2 onward is scanned, but only index 2 can appear on
                // screen, in the ll_two section.
                if (strategyTitleList.size() > 2) {
                    for (int i = 2; i < strategyTitleList.size(); i++) {
                        // Entries with an empty name are skipped entirely, including the special
                        // case below.
                        if (!StringUtils.isEmpty(strategyTitleList.get(i).getStrategyName())) {
                            List<StrategyMenuEntity> strategyMenuList = new ArrayList<>();
                            //移民攻略是特殊处理
                            if (strategyTitleList.get(i).getStrategyName().equals("移民攻略")) {
                                // For the category with exactly this name, a synthetic item is
                                // placed first. For example, an incoming list [A, B] becomes
                                // [synthetic, A, B], and a null list becomes [synthetic], so the
                                // section still has an item to show.
                                StrategyMenuEntity strategyMenuEntity = new StrategyMenuEntity();
                                strategyMenuEntity.setTitle("各国签证");
                                strategyMenuEntity.setTitleImg("各国签证");
                                strategyMenuList.add(strategyMenuEntity);
                                if (strategyTitleList.get(i).getStrategyList() != null) {
                                    strategyMenuList.addAll(strategyTitleList.get(i).getStrategyList());
                                }
                                // The entity's list is replaced, so later reads at index 2 see the
                                // added item.
                                strategyTitleList.get(i).setStrategyList(strategyMenuList);
                            }

                            // The i == 2 test keeps later entries from overwriting the third
                            // section. If index 2 has no items, ll_two keeps its layout
                            // visibility.
                            if (strategyTitleList.get(i).getStrategyList() != null && strategyTitleList.get(i).getStrategyList().size() > 0 && i == 2) {
                                ll_two.setVisibility(View.VISIBLE);
                                tv_two.setText(strategyTitleList.get(2).getStrategyName());
                                strategyMenuAdapterTwo.setNewData(strategyTitleList.get(2).getStrategyList());
                            }
                        }

                    }
                }

                // Content is shown for any non-empty list, even when only the first category
                // exists.
                statusRelativeLayout.showContent();
            } else {
                statusRelativeLayout.showEmptyContent();
            }
        } else {
            statusRelativeLayout.showErrorContent();
        }

    }

}
