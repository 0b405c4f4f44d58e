/*
 * Shows a paged list of tours for the country chosen in the hosting StudyActivity, with
 * pull-to-refresh, load-more, a header image and two menu shortcuts. Setup waits until the
 * fragment first becomes visible: init() creates the TourPresenter, registers this fragment as its
 * viewer and asks for page 1, and the presenter reports back through onGetTourList. Every request
 * path shares the page field. Refresh, retry and screenSearch() reset it to 1, and each non-empty
 * result advances it. The country and filter values are read from StudyActivity on every request,
 * so the fragment must be hosted by that activity.
 */
package com.garmera.company.module.study;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.TourAdapter;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.TourEntity;
import com.garmera.company.module.study.iview.TourDataView;
import com.garmera.company.module.study.presenter.TourPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.GlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TourFragment extends LazyFragment implements TourDataView {
    /**
     * Key in the arguments bundle; when it is true at a later visibility change, the list is
     * queried again from page 1. Reading or writing it needs a non-null arguments bundle, which
     * newInstance() provides.
     */
    private static final String ISNEEDREFRE = "ISNEEDREFRE";
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private TourAdapter tourAdapter;
    /**
     * Next page to request, starting at 1; pageSize fixes 10 rows per request.
     */
    private int page = 1;
    private int pageSize = 10;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.ll_menuLeft)
    LinearLayout ll_menuLeft;
    @BindView(R.id.iv_menuLeft)
    ImageView iv_menuLeft;
    @BindView(R.id.tv_menuLeft)
    TextView tv_menuLeft;
    @BindView(R.id.ll_menuRight)
    LinearLayout ll_menuRight;
    @BindView(R.id.iv_menuRight)
    ImageView iv_menuRight;
    @BindView(R.id.tv_menuRight)
    TextView tv_menuRight;

    private TourPresenter tourPresenter;

    /**
     * Supplies an empty arguments bundle so the ISNEEDREFRE flag can be stored later without a
     * null check.
     */
    public static TourFragment newInstance() {
        Bundle args = new Bundle();
        TourFragment fragment = new TourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_tour);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        screenTop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * The first visible call runs init() once and clears the refresh flag. Later visible calls
     * rerun the filtered query only when the flag is true, then reload the header image so it
     * follows the country in StudyActivity. Becoming invisible does nothing.
     */
    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumed) {
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            init();
            getArguments().putBoolean(ISNEEDREFRE, false);
        } else if (isVisibleToUser) {
            if (getArguments().getBoolean(ISNEEDREFRE)) {
                screenSearch();
                getArguments().putBoolean(ISNEEDREFRE, false);
            }
            screenTop();
        }
    }

    /**
     * Shows the loading state and requests the first page, then wires up the list, refresh,
     * load-more and empty-state retry handlers.
     */
    private void init() {
        tourPresenter = new TourPresenter();
        tourPresenter.setViewer(this);
        statusRelativeLayout.showLoadingContent();
        getTourList();
        screenTop();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turns off the list's own nested scrolling so its parent handles scroll gestures.
        recyclerView.setNestedScrollingEnabled(false);
        tourAdapter = new TourAdapter();
        recyclerView.setAdapter(tourAdapter);
        // Opens the detail screen with the clicked tour's id under the key ID.
        tourAdapter.setOnItemClickListener((adapter, view, position) -> {
            //参观详情
            ARouter.getInstance().build("/tour/detail").
                    withString("ID", tourAdapter.getItem(position).getId()).navigation();
        });
        // Refresh restarts from page 1, so onGetTourList replaces the rows instead of appending.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getTourList();
        });
        // Load-more keeps page as it is, since onGetTourList has already advanced it past the last
        // page received.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getTourList();
        });
        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
            page = 1;
            statusRelativeLayout.showLoadingContent();
            getTourList();
        });
    }

    /**
     * Both shortcuts pass StudyActivity's countryId. The left one also builds a title from the
     * country name plus a fixed suffix, and passes fixed type values to the strategy screen.
     */
    @OnClick({R.id.ll_menuLeft, R.id.ll_menuRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_menuLeft:
                ARouter.getInstance().build("/project/strategy")
                        .withString("COUNTRY_ID", ((StudyActivity) getActivity()).countryId)
                        .withString("TITLE", ((StudyActivity) getActivity()).countryEntity.getCountryName() + "-微留学攻略")
                        .withString("PROJECT_TYPE", "study")
                        .withString("TYPE", "2")
                        .navigation();
                break;
            case R.id.ll_menuRight:
                ARouter.getInstance().build("/walkinto/country")
                        .withString("COUNTRY_ID", ((StudyActivity) getActivity()).countryId)
                        .withString("COUNTRY_NAME", ((StudyActivity) getActivity()).countryEntity.getCountryName())
                        .navigation();
                break;
        }
    }

    @Override
    public void getTourList() {
        // Sends the country, paging and three filter values from StudyActivity; the page sent is
        // whatever page holds at call time.
        tourPresenter.getTourList(((StudyActivity) getActivity()).countryId, page, pageSize, ((StudyActivity) getActivity()).tourEducationConditionType,
                ((StudyActivity) getActivity()).tourTimeConditionType, ((StudyActivity) getActivity()).tourMoneyConditionType);
    }

    @Override
    public void onGetTourList(PagingListEntity<TourEntity> pagingListEntity) {
        if (null != pagingListEntity) {
            List<TourEntity> tourEntity = pagingListEntity.getList();
            if (null != tourEntity) {
                if (tourEntity.size() > 0) {
                    // Removes the end-of-list footer left by an earlier last page, so it never
                    // sits above fresh rows.
                    if (tourAdapter.getFooterLayoutCount() >= 1) {
                        tourAdapter.removeAllFooterView();
                    }
                    if (page == 1) {
                        tourAdapter.setNewData(tourEntity);
                    } else {
                        tourAdapter.addData(tourEntity);
                        smartRefreshLayout.finishLoadMore();
                    }
                    if (pagingListEntity.isHasNextPage()) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        tourAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    statusRelativeLayout.showContent();
                    page++;
                } else {
                    // An empty page after the first leaves the list and page as they are.
                    if (page == 1) {
                        statusRelativeLayout.showEmptyContent();
                        // Re-registers the retry handler; page is already 1 on this path, so it is
                        // not reset.
                        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
                            statusRelativeLayout.showLoadingContent();
                            getTourList();
                        });
                    }
                }
            } else if (page == 1) {
                // A null list or null response shows the error state on page 1; on later pages
                // the rows stay.
                statusRelativeLayout.showErrorContent();
            }
        } else if (page == 1) {
            statusRelativeLayout.showErrorContent();
        }
        // Runs on every path, so neither the refresh nor the load-more spinner stays open.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * 筛选查询
     */
    public void screenSearch() {
        // Starts over from page 1 with the loading state shown, so the result replaces the current
        // rows instead of adding to them.
        page = 1;
        statusRelativeLayout.showLoadingContent();
        getTourList();
    }

    /**
     * 筛选头部
     */
    public void screenTop() {
        // With no tour image URL, the placeholder drawable is loaded in its place, so the header
        // does not keep an earlier country's image.
        if (!StringUtils.isEmpty(((StudyActivity) getActivity()).countryEntity.getTourImgUrl())) {
            GlideUtil.loadUrlCustomError(mContext,((StudyActivity) getActivity()).countryEntity.getTourImgUrl(),iv_top,R.drawable.icon_no_data);
        } else {
            GlideUtil.loadUrlCustomErrorNoBaseURL(mContext,R.drawable.icon_no_data,iv_top,R.drawable.icon_no_data);
        }
    }


}
