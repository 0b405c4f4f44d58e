/*
 * Shows a paged list of study items for the country chosen in the host StudyActivity, together
 * with a header image and two menu entries. Loading starts lazily: the first time the fragment
 * becomes visible, init creates the presenter, sets up the list, refresh and load-more listeners,
 * and requests page one. Later visibility changes only reload the header image, and re-run the
 * search when the argument flag is set. getStudyList passes the host's country id and filters,
 * plus page and pageSize, to StudyPresenter, which answers through onGetStudyList. That callback
 * fills or extends the adapter and advances page. The host must be a StudyActivity, since every
 * request casts getActivity() to it.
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
import com.garmera.company.adapter.StudyAdapter;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.StudyEntity;
import com.garmera.company.module.study.iview.StudyDataView;
import com.garmera.company.module.study.presenter.StudyPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.GlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class StudyFragment extends LazyFragment implements StudyDataView {
    /**
     * Key of a boolean in the arguments bundle. When it is true at a later visibility change, the
     * list is searched again from page one. It is cleared after the first load and after each
     * re-search.
     */
    private static final String ISNEEDREFRE = "ISNEEDREFRE";

    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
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

    private StudyAdapter studyAdapter;                           //适配器
    private StudyPresenter studyPresenter;
    /**
     * Next page to request. A value of 1 makes the response replace the list, and larger values
     * append to it. It rises only after a non-empty response and is reset to 1 by pull-to-refresh,
     * the empty-view retry and screenSearch.
     */
    private int page = 1;
    private int pageSize = 10;

    public static StudyFragment newInstance() {
        // An empty bundle is still attached so that onVisibleToUserChanged always has arguments in
        // which to store the refresh flag.
        Bundle args = new Bundle();
        StudyFragment fragment = new StudyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_study);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // screenTop reads the host's countryEntity, so that entity must be set before the activity
        // finishes creating.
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

    @Override
    public void onVisibleToUserChanged(boolean isVisible, boolean isInitiativeVisible) {
        if (isVisible && isFirst) {
            // Clearing the inherited flag makes init run only on the first visible pass.
            isFirst = false;
            init();
            // The flag is cleared because init has just requested page one.
            getArguments().putBoolean(ISNEEDREFRE, false);
        }else if(isVisible){
            if(getArguments().getBoolean(ISNEEDREFRE)){
                screenSearch();
                getArguments().putBoolean(ISNEEDREFRE, false);
            }
            screenTop();
        }
    }

    private void init() {
        // The presenter must exist before getStudyList, which calls it directly.
        studyPresenter = new StudyPresenter();
        studyPresenter.setViewer(this);
        statusRelativeLayout.showLoadingContent();

        // The response handler uses studyAdapter, which is assigned a few lines below, so the
        // callback must be delivered after init has finished.
        getStudyList();
        screenTop();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        studyAdapter = new StudyAdapter();
        recyclerView.setAdapter(studyAdapter);
        studyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen, passing the clicked item's id under the key "ID".
            ARouter.getInstance().build("/study/detail").withString("ID", studyAdapter.getItem(position).getId()).navigation();
        });

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting page to 1 makes the response replace the list rather than append to it.
            page = 1;
            getStudyList();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page is not changed here because onGetStudyList already advanced it past the last
            // page loaded.
            getStudyList();
        });

        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
            page = 1;
            statusRelativeLayout.showLoadingContent();
            getStudyList();
        });
    }

    @OnClick({R.id.ll_menuLeft,R.id.ll_menuRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_menuLeft:
                // Both entries pass the host's countryId. The left entry builds its title by
                // appending "-留学攻略" to the country name and sends fixed type values; the right
                // entry passes the plain country name.
                ARouter.getInstance().build("/project/strategy").withString("COUNTRY_ID",((StudyActivity)getActivity()).countryId)
                        .withString("TITLE",((StudyActivity)getActivity()).countryEntity.getCountryName()+"-留学攻略")
                        .withString("PROJECT_TYPE","study").withString("TYPE","1").navigation();
                break;
            case R.id.ll_menuRight:
                ARouter.getInstance().build("/walkinto/country").withString("COUNTRY_ID",((StudyActivity)getActivity()).countryId)
                        .withString("COUNTRY_NAME",((StudyActivity)getActivity()).countryEntity.getCountryName()).navigation();
                break;
        }
    }

    @Override
    public void getStudyList() {
        // Filter values are read from the host at call time, so a filter change there takes effect
        // on the next request, such as one made through screenSearch.
        studyPresenter.getStudyList(((StudyActivity)getActivity()).countryId,page,pageSize,((StudyActivity)getActivity()).studyEducationConditionType,
                ((StudyActivity)getActivity()).studyMajorConditionType,((StudyActivity)getActivity()).schoolType,((StudyActivity)getActivity()).schoolAttribute,
                ((StudyActivity)getActivity()).schoolNature,((StudyActivity)getActivity()).yasi,((StudyActivity)getActivity()).tuofu);
    }

    @Override
    public void onGetStudyList(PagingListEntity<StudyEntity> pagingListEntity) {
        if(pagingListEntity!=null) {
            List<StudyEntity> studyList = pagingListEntity.getList();
            if (studyList != null) {

                // An empty list on a later page changes no data; the load-more spinner is still
                // finished below.
                if (studyList.size() > 0) {

                    //移除footView
                    if (studyAdapter.getFooterLayoutCount() >= 1) {
                        studyAdapter.removeAllFooterView();
                    }

                    // For example, page 1 with 10 items and hasNextPage true fills the adapter,
                    // enables load-more and sets page to 2. Page 2 with 3 items and hasNextPage
                    // false appends them, adds the end footer, disables load-more and sets page to
                    // 3.
                    if (page == 1) {
                        studyAdapter.setNewData(studyList);
                    } else {
                        studyAdapter.addData(studyList);
                        smartRefreshLayout.finishLoadMore();
                    }

                    if (pagingListEntity.isHasNextPage()) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        // The footer removal above keeps a later refresh from stacking a second
                        // footer.
                        studyAdapter.addFooterView(CommonUtil.getFooterView(getActivity(),recyclerView));
                        smartRefreshLayout.setEnableLoadMore(false);
                    }

                    statusRelativeLayout.showContent();
                    page++;
                } else {
                    // Only an empty first page shows the empty view. The retry needs no page reset
                    // because page was not incremented.
                    if (page == 1) {
                        statusRelativeLayout.showEmptyContent();
                        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
                            statusRelativeLayout.showLoadingContent();
                            getStudyList();
                        });
                    }
                }
            } else {
                // A response without a list is shown as an error, the same as a null response.
                statusRelativeLayout.showErrorContent();
            }
        }else{
            statusRelativeLayout.showErrorContent();
        }
        // These are called on every outcome, so neither the refresh nor the load-more indicator
        // stays spinning after a response.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    public void screenSearch(){
        // Restarts from page one behind the loading view. The visibility handler calls it when the
        // refresh flag is set.
        page = 1;
        statusRelativeLayout.showLoadingContent();
        getStudyList();
    }

    public void screenTop(){
        // Uses the country's study image when its URL is non-empty, and otherwise loads the
        // no-data drawable itself. In both cases that drawable is the fallback if loading fails.
        if(!StringUtils.isEmpty(((StudyActivity)getActivity()).countryEntity.getStudyImgUrl())){
            GlideUtil.loadUrlCustomError(mContext,((StudyActivity)getActivity()).countryEntity.getStudyImgUrl(), iv_top,R.drawable.icon_no_data);
        }else {
            GlideUtil.loadUrlCustomErrorNoBaseURL(mContext,R.drawable.icon_no_data,iv_top,R.drawable.icon_no_data);
        }
    }
}
