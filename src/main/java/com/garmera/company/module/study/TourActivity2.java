/*
 * Shows a paged list of tours filtered by one country and three single-choice conditions, and
 * opens a tour's detail screen when a row is tapped. On creation it asks
 * StudyTourConditionPresenter for the countries and the condition lists. The first country that
 * arrives becomes the current filter and triggers the first list request to TourPresenter. The
 * country popup and the one shared condition popup report choices back through the listener
 * callbacks, which update the filter fields, reset page to 1 and request again. onGetTourList
 * renders each page, moves page forward after each non-empty result, and drives the refresh layout
 * and the loading, empty, error and content states.
 */
package com.garmera.company.module.study;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.TourAdapter;
import com.garmera.company.base.ActivityStackManager;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.ConditionEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.StudyConditionEntity;
import com.garmera.company.entity.TourConditionEntity;
import com.garmera.company.entity.TourCountryEntity;
import com.garmera.company.entity.TourEntity;
import com.garmera.company.listener.StudyAndTourCountrySelectedListener;
import com.garmera.company.listener.StudyConditionDismissListener;
import com.garmera.company.listener.StudyConditionSelectedListener;
import com.garmera.company.listener.StudyShaixuanDismissListener;
import com.garmera.company.listener.StudyShaixuanSelectedListener;
import com.garmera.company.module.study.iview.StudyTourConditionDataView;
import com.garmera.company.module.study.iview.TourDataView;
import com.garmera.company.module.study.presenter.StudyTourConditionPresenter;
import com.garmera.company.module.study.presenter.TourPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.widget.StudyAndTourCountryPopupwindow;
import com.garmera.company.widget.StudyConditionSinglePopupwindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this path so other screens can open it through ARouter.
 */
@Route(path = "/tour/tourlist")
public class TourActivity2 extends BaseActivity implements StudyTourConditionDataView, StudyAndTourCountrySelectedListener, StudyConditionSelectedListener, StudyConditionDismissListener, StudyShaixuanDismissListener, StudyShaixuanSelectedListener ,TourDataView {

    /**
     * Starts in loading, then is switched to error, empty or content by the country and list
     * callbacks, and back to loading on retry.
     */
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;//分别是空，error，loading,success
    /**
     * Pushed down by the status bar height in init, and used as the anchor of the country popup.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_country)
    LinearLayout ll_country;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.iv_country)
    ImageView iv_country;
    @BindView(R.id.ll_condition)
    LinearLayout ll_condition;
    @BindView(R.id.ll_conditionOne)
    LinearLayout ll_conditionOne;
    @BindView(R.id.tv_conditionOne)
    TextView tv_conditionOne;
    @BindView(R.id.iv_conditionOne)
    ImageView iv_conditionOne;
    @BindView(R.id.ll_conditionTwo)
    LinearLayout ll_conditionTwo;
    @BindView(R.id.tv_conditionTwo)
    TextView tv_conditionTwo;
    @BindView(R.id.iv_conditionTwo)
    ImageView iv_conditionTwo;
    @BindView(R.id.ll_conditionThr)
    LinearLayout ll_conditionThr;
    @BindView(R.id.tv_conditionThr)
    TextView tv_conditionThr;
    @BindView(R.id.iv_conditionThr)
    ImageView iv_conditionThr;
    /**
     * Anchor below which the condition popup is shown.
     */
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TourPresenter tourPresenter;
    private StudyTourConditionPresenter studyTourConditionPresenter;
    private StudyAndTourCountryPopupwindow studyAndTourCountryPopupwindow;
    /**
     * A single popup instance serves all three condition headers; setData refills it with the
     * tapped header's list, current selection and type code "1", "2" or "3".
     */
    private StudyConditionSinglePopupwindow studyConditionSinglePopupwindow;
    /**
     * These start empty, so the header click checks show nothing until onGetTourCondition replaces
     * them with the server lists.
     */
    private List<ConditionEntity> tourEducationConditions = new ArrayList<>();
    private List<ConditionEntity> tourTimeConditions = new ArrayList<>();
    private List<ConditionEntity> tourMoneyConditions = new ArrayList<>();
    private List<TourCountryEntity> countries;
    /**
     * Type codes of the current selections, sent with every list request; they start as empty
     * strings and are reset to empty strings whenever the country changes.
     */
    public String tourEducationConditionType = "";
    public String tourTimeConditionType = "";
    public String tourMoneyConditionType = "";
    /**
     * Titles of the last chosen options; only onConditionSelected writes and reads them.
     */
    private String tourEducationConditionTitle = "学历";
    private String tourTimeConditionTitle = "时间";
    private String tourMoneyConditionTitle = "排序";
    public TourCountryEntity countryEntity;
    /**
     * Id sent with every list request; set from the first country on load and from each later
     * country choice.
     */
    public String countryId = "";
    /**
     * Next page to request, counted from 1: reset to 1 before any fresh load and incremented only
     * after a non-empty page arrives. With pageSize 10, once rows 1–10 are shown page is 2, so
     * load-more asks for rows 11–20.
     */
    private int page = 1;
    private int pageSize = 10;
    private TourAdapter tourAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Presenters get their viewer before any request is made, since both requests below go through
     * them; the list is not requested here but only once countries arrive.
     */
    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.transparent), true);
        BarUtils.addMarginTopEqualStatusBarHeight(rl_title);

        studyTourConditionPresenter= new StudyTourConditionPresenter();
        studyTourConditionPresenter.setViewer(this);

        tourPresenter= new TourPresenter();
        tourPresenter.setViewer(this);

        // Loading stays visible until onGetTourConutry shows an error or a list result switches
        // the state.
        statusRelativeLayout.showLoadingContent();
        getTourConutry();
        getTourCondition();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        tourAdapter = new TourAdapter();
        recyclerView.setAdapter(tourAdapter);
        // Opens the detail screen with the tapped row's id under the key "ID".
        tourAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/tour/detail")
                    .withString("ID", tourAdapter.getItem(position).getId())
                    .navigation();
        });

        // Pull-to-refresh restarts at page 1, so onGetTourList replaces the data instead of
        // appending to it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getTourList();
        });
        // Load-more leaves page alone: it already points at the next page after the last
        // successful result.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getTourList();
        });

        // Retry from the empty image; onGetTourList installs another listener on the same view
        // whenever it shows the empty state.
        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, v -> {
            page = 1;
            statusRelativeLayout.showLoadingContent();
            getTourList();
        });
    }

    /**
     * Handles the back button, the country header and the three condition headers; the binding
     * class routes all five views here.
     */
    @OnClick({R.id.iv_back, R.id.ll_country, R.id.ll_conditionOne, R.id.ll_conditionTwo, R.id.ll_conditionThr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityStackManager.getInstance().finishActivity(this);
                break;
            case R.id.ll_country:
                // The country popup opens only after countries have loaded; it is created on first
                // use and refilled each time with the current countryId as the selection.
                if (countries != null && countries.size() > 0) {
                    if (studyAndTourCountryPopupwindow == null) {
                        studyAndTourCountryPopupwindow = new StudyAndTourCountryPopupwindow(mContext, this);
                    }
                    studyAndTourCountryPopupwindow.setData(countries, countryId);
                    studyAndTourCountryPopupwindow.showPopupWindow(rl_title);
                }
                break;
            case R.id.ll_conditionOne:
                // A condition header opens only when its list is non-empty, and it highlights its
                // label and arrow; onStudyConditionDismiss restores them using the same type code.
                if (tourEducationConditions != null && tourEducationConditions.size() > 0) {
                    if (studyConditionSinglePopupwindow == null) {
                        studyConditionSinglePopupwindow = new StudyConditionSinglePopupwindow(mContext, this, this);
                    }
                    studyConditionSinglePopupwindow.setData(tourEducationConditions, tourEducationConditionType, "1");
                    studyConditionSinglePopupwindow.showPopupWindow(view_line);
                    tv_conditionOne.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                    iv_conditionOne.setImageResource(R.drawable.ic_triangle_arrow_down_yellow);
                }
                break;
            case R.id.ll_conditionTwo:
                if (tourTimeConditions != null && tourTimeConditions.size() > 0) {
                    if (studyConditionSinglePopupwindow == null) {
                        studyConditionSinglePopupwindow = new StudyConditionSinglePopupwindow(mContext, this, this);
                    }
                    studyConditionSinglePopupwindow.setData(tourTimeConditions, tourTimeConditionType, "2");
                    studyConditionSinglePopupwindow.showPopupWindow(view_line);
                    tv_conditionTwo.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                    iv_conditionTwo.setImageResource(R.drawable.ic_triangle_arrow_down_yellow);
                }
                break;
            case R.id.ll_conditionThr:
                if (tourMoneyConditions != null && tourMoneyConditions.size() > 0) {
                    if (studyConditionSinglePopupwindow == null) {
                        studyConditionSinglePopupwindow = new StudyConditionSinglePopupwindow(mContext, this, this);
                    }
                    studyConditionSinglePopupwindow.setData(tourMoneyConditions, tourMoneyConditionType, "3");
                    studyConditionSinglePopupwindow.showPopupWindow(view_line);
                    tv_conditionThr.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                    iv_conditionThr.setImageResource(R.drawable.ic_triangle_arrow_down_yellow);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStudyAndTourCountrySelected(TourCountryEntity countryEntity) {
        // Switching country clears all three condition selections and their header labels, then
        // reloads from page 1, so a filter chosen under one country is never sent with another.
        countryId = countryEntity.getId();
        tv_country.setText(countryEntity.getCountryName());
        this.countryEntity = countryEntity;

        tv_conditionOne.setText("学历");
        tv_conditionTwo.setText("时间");
        tv_conditionThr.setText("排序");
        tourEducationConditionType = "";
        tourTimeConditionType = "";
        tourMoneyConditionType = "";
        page = 1;
        getTourList();
    }

    @Override
    public void onStudyConditionDismiss(String type) {
        switch (type) {
            case "1":
                tv_conditionOne.setTextColor(ResourceUtils.getColor(R.color.color_262626));
                iv_conditionOne.setImageResource(R.drawable.ic_triangle_arrow_down);
                break;
            case "2":
                tv_conditionTwo.setTextColor(ResourceUtils.getColor(R.color.color_262626));
                iv_conditionTwo.setImageResource(R.drawable.ic_triangle_arrow_down);
                break;
            case "3":
                tv_conditionThr.setTextColor(ResourceUtils.getColor(R.color.color_262626));
                iv_conditionThr.setImageResource(R.drawable.ic_triangle_arrow_down);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConditionSelected(ConditionEntity conditionEntity, String type, int position) {
        switch (type) {
            case "1":
                tourEducationConditionType = conditionEntity.getType();
                tourEducationConditionTitle = conditionEntity.getTitle();
                // A title of "全部" or "不限" shows the header's default label instead of the option
                // title; the type code is stored either way.
                if (tourEducationConditionTitle.equals("全部") || tourEducationConditionTitle.equals("不限")) {
                    tv_conditionOne.setText("学历");
                } else {
                    tv_conditionOne.setText(tourEducationConditionTitle);
                }
                break;
            case "2":
                tourTimeConditionType = conditionEntity.getType();
                tourTimeConditionTitle = conditionEntity.getTitle();
                if (tourTimeConditionTitle.equals("全部") || tourTimeConditionTitle.equals("不限")) {
                    tv_conditionTwo.setText("时间");
                } else {
                    tv_conditionTwo.setText(tourTimeConditionTitle);
                }
                break;
            case "3":
                tourMoneyConditionType = conditionEntity.getType();
                tourMoneyConditionTitle = conditionEntity.getTitle();
                if (tourMoneyConditionTitle.equals("全部") || tourMoneyConditionTitle.equals("不限")) {
                    tv_conditionThr.setText("排序");
                } else {
                    tv_conditionThr.setText(tourMoneyConditionTitle);
                }
                break;
            default:
                break;
        }

        // Every selection, including choosing the current option again, restarts from page 1.
        page = 1;
        getTourList();
    }

    /**
     * The study-side callbacks of the shared interfaces have no work on this screen.
     */
    @Override
    public void getStudyCondition() {

    }

    @Override
    public void onGetStudyCondition(StudyConditionEntity studyConditionEntity) {

    }

    @Override
    public void getTourCondition() {
        studyTourConditionPresenter.getTourCondition();
    }

    @Override
    public void onGetTourCondition(TourConditionEntity tourConditionEntity) {
        // A null entity keeps the previous lists, so the headers stay inert if no conditions ever
        // arrive.
        if (tourConditionEntity != null) {
            tourEducationConditions = tourConditionEntity.getEducationTypeList();
            tourTimeConditions = tourConditionEntity.getTourPeriodList();
            tourMoneyConditions = tourConditionEntity.getSortTypeList();
        }
    }

    @Override
    public void onStudyShaixuanDismiss() {

    }

    @Override
    public void onStudyShaixuanSelected(String educationType, String timeType, String moneyType, String keyword, String sort) {

    }

    @Override
    public void getTourConutry() {
        studyTourConditionPresenter.getTourConutry();
    }

    @Override
    public void onGetTourConutry(List<TourCountryEntity> countries) {
        // The first country becomes the default filter, and this is the only path that triggers
        // the initial list request; an empty or null list shows the error state and makes no
        // request.
        if (countries != null && countries.size() > 0) {
            this.countries = countries;
            tv_country.setText(countries.get(0).getCountryName());
            countryId = countries.get(0).getId();
            countryEntity = countries.get(0);
            getTourList();
        } else {
            //异常状态
            statusRelativeLayout.showErrorContent();
        }
    }

    @Override
    public void getTourList() {
        // Sends the filter fields as they are at call time, so callers set page and the types
        // before calling.
        tourPresenter.getTourList(countryId,page,pageSize,tourEducationConditionType,tourTimeConditionType,tourMoneyConditionType);
    }

    @Override
    public void onGetTourList(PagingListEntity<TourEntity> tourEntityPagingListEntity) {
        // First-page and later-page results are told apart by page, which still holds the number
        // that was requested.
        if (tourEntityPagingListEntity != null) {
            List<TourEntity> results = tourEntityPagingListEntity.getList();
            if(results != null) {
                if(results.size() > 0) {
                    // Drops the end-of-list footer before adding rows, so the footer can only sit
                    // below the last page.
                    if (tourAdapter.getFooterLayoutCount() >= 1) {
                        tourAdapter.removeAllFooterView();
                    }
                    if (page == 1) {
                        tourAdapter.setNewData(results);
                    } else {
                        tourAdapter.addData(results);
                        smartRefreshLayout.finishLoadMore();
                    }
                    // When the server reports no next page, a footer marks the end and load-more
                    // is turned off; a later refresh turns it back on if more pages exist.
                    if (tourEntityPagingListEntity.isHasNextPage()) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        tourAdapter.addFooterView(CommonUtil.getFooterView(this, recyclerView));
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    statusRelativeLayout.showContent();
                    // Example: a first page of 10 rows with hasNextPage true leaves page at 2 and
                    // load-more on.
                    ++page;
                } else {
                    // An empty later page changes nothing except closing the spinners; only an
                    // empty first page shows the empty state.
                    if(page == 1) {
                        //空状态
                        statusRelativeLayout.showEmptyContent();
                        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, v -> {
                            statusRelativeLayout.showLoadingContent();
                            getTourList();
                        });
                    }
                }
            } else if (page == 1) {
                //异常状态
                statusRelativeLayout.showErrorContent();
            }
        } else if (page == 1) {
            //异常状态
            statusRelativeLayout.showErrorContent();
        }
        // Runs on every outcome so neither the refresh nor the load-more spinner stays open.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public int generateLayout() {
        // Layout resource returned to the base class.
        return R.layout.activity_tour2;
    }
}
