/*
 * Shows the study-abroad school list for one country, narrowed by education level, major and a set
 * of school filters, with pull-to-refresh and paged loading. Startup asks one presenter for the
 * country list and the filter options. When the countries arrive, the first one sets countryId and
 * starts the first list request; if none arrive, the error view is shown. Each popup reports its
 * choice through a listener method here, which stores the value in the matching field, resets page
 * to 1 and calls getStudyList. getStudyList sends every stored filter plus page and pageSize to
 * the other presenter, and onGetStudyList fills the adapter and advances page.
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
import com.garmera.company.adapter.StudyAdapter;
import com.garmera.company.base.ActivityStackManager;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.ConditionEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.StudyConditionEntity;
import com.garmera.company.entity.StudyEntity;
import com.garmera.company.entity.TourConditionEntity;
import com.garmera.company.entity.TourCountryEntity;
import com.garmera.company.listener.StudyAndTourCountrySelectedListener;
import com.garmera.company.listener.StudyConditionDismissListener;
import com.garmera.company.listener.StudyConditionSelectedListener;
import com.garmera.company.listener.StudyShaixuanDismissListener;
import com.garmera.company.listener.StudyShaixuanSelectedListener;
import com.garmera.company.module.study.iview.StudyDataView;
import com.garmera.company.module.study.iview.StudyTourConditionDataView;
import com.garmera.company.module.study.presenter.StudyPresenter;
import com.garmera.company.module.study.presenter.StudyTourConditionPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.widget.StudyAndTourCountryPopupwindow;
import com.garmera.company.widget.StudyConditionSinglePopupwindow;
import com.garmera.company.widget.StudyShaixuanPopupwindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * ****************************************************************
 * 留学页面
 * ****************************************************************
 */
@Route(path = "/study/studylist")
public class StudyActivity2 extends BaseActivity implements StudyTourConditionDataView,
        StudyAndTourCountrySelectedListener, StudyConditionSelectedListener,
        StudyConditionDismissListener, StudyShaixuanDismissListener, StudyShaixuanSelectedListener
        , StudyDataView {
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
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

    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Serves both the country list and the filter options; its results come back through
     * onGetTourConutry and onGetStudyCondition.
     */
    private StudyTourConditionPresenter studyTourConditionPresenter;
    /**
     * Fetches list pages, whose results return through onGetStudyList.
     */
    private StudyPresenter studyPresenter;

    private StudyAndTourCountryPopupwindow studyAndTourCountryPopupwindow;
    /**
     * Shared by the education and major buttons; the type string given to setData ("1" or "2")
     * says which list it shows and comes back in onConditionSelected and onStudyConditionDismiss.
     */
    private StudyConditionSinglePopupwindow studyConditionSinglePopupwindow;
    private StudyShaixuanPopupwindow studyShaixuanPopupwindow;

    private StudyAdapter studyAdapter;

    /**
     * Set only by a non-empty country response; until then it is null and the country button does
     * nothing.
     */
    private List<TourCountryEntity> countries;
    /**
     * Start empty so the filter buttons do nothing before options arrive; onGetStudyCondition
     * replaces them with whatever the response holds.
     */
    private List<ConditionEntity> studyEducationConditions = new ArrayList<>();
    private List<ConditionEntity> studyMajorConditions = new ArrayList<>();
    private List<StudyConditionEntity.Shaixuan> studyShaixuanConditions = new ArrayList<>();

    /**
     * Filter values sent with every list request, where an empty string means the filter is not
     * applied; selecting a country clears all seven.
     */
    public String studyEducationConditionType = "";
    public String studyMajorConditionType = "";
    public String schoolType = "";
    public String schoolAttribute = "";
    public String schoolNature = "";
    public String yasi = "";
    public String tuofu = "";
    private String studyEducationConditionTitle = "学历";
    private String studyMajorConditionTitle = "专业";

    /**
     * Empty at first; onGetTourConutry sets it before making the first list request.
     */
    public String countryId = "";

    /**
     * Next page to request, starting at 1. onGetStudyList increments it after each non-empty page,
     * and a refresh or filter change puts it back to 1. Example: a first response of 10 items with
     * more pages leaves page at 2, so load-more asks for page 2.
     */
    private int page = 1;
    private int pageSize = 10;
    public TourCountryEntity countryEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The presenters must be created and given this view before getTourConutry and
     * getStudyCondition run, because both calls go straight to studyTourConditionPresenter.
     */
    private void init() {
        // Makes the status bar transparent and pushes the title bar down by the status bar height
        // so the bar does not cover it.
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.transparent), true);
        BarUtils.addMarginTopEqualStatusBarHeight(rl_title);
        studyTourConditionPresenter = new StudyTourConditionPresenter();
        studyTourConditionPresenter.setViewer(this);

        studyPresenter = new StudyPresenter();
        studyPresenter.setViewer(this);

        // The loading view stays until onGetTourConutry or onGetStudyList replaces it.
        statusRelativeLayout.showLoadingContent();
        getTourConutry();
        getStudyCondition();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        studyAdapter = new StudyAdapter();
        recyclerView.setAdapter(studyAdapter);

        // Opens the detail route with the tapped item's id under the key ID.
        studyAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/study/detail")
                    .withString("ID", studyAdapter.getItem(position).getId())
                    .navigation();
        });

        // Refresh restarts from page 1, so onGetStudyList replaces the adapter data instead of
        // appending.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getStudyList();
        });

        // Load-more keeps page as is, since it already points at the next page not yet requested.
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getStudyList();
        });

        // Retry from the empty view reloads from the first page.
        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
            page = 1;
            statusRelativeLayout.showLoadingContent();
            getStudyList();
        });
    }

    /**
     * Each filter button opens its popup only when its options are non-empty, and creates the
     * popup only once. It passes the current selection to the popup and highlights the button; the
     * matching dismiss callback restores the normal colour and arrow.
     */
    @OnClick({R.id.iv_back, R.id.ll_country,
            R.id.ll_conditionOne, R.id.ll_conditionTwo, R.id.ll_conditionThr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityStackManager.getInstance().finishActivity(this);
                break;
            case R.id.ll_country:
                if (countries != null && countries.size() > 0) {
                    if (studyAndTourCountryPopupwindow == null) {
                        studyAndTourCountryPopupwindow = new StudyAndTourCountryPopupwindow(mContext, this);
                    }
                    // countryId lets the popup know which country is current.
                    studyAndTourCountryPopupwindow.setData(countries, countryId);
                    studyAndTourCountryPopupwindow.showPopupWindow(rl_title);
                }
                break;
            case R.id.ll_conditionOne:
                if (studyEducationConditions != null && studyEducationConditions.size() > 0) {
                    if (studyConditionSinglePopupwindow == null) {
                        studyConditionSinglePopupwindow = new StudyConditionSinglePopupwindow(mContext, this, this);
                    }
                    // "1" tags this as the education list, so the shared popup's callbacks come
                    // back to case "1" below.
                    studyConditionSinglePopupwindow.setData(studyEducationConditions, studyEducationConditionType, "1");
                    studyConditionSinglePopupwindow.showPopupWindow(view_line);
                    tv_conditionOne.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                    iv_conditionOne.setImageResource(R.drawable.ic_triangle_arrow_down_yellow);
                }
                break;
            case R.id.ll_conditionTwo:
                if (studyMajorConditions != null && studyMajorConditions.size() > 0) {
                    if (studyConditionSinglePopupwindow == null) {
                        studyConditionSinglePopupwindow = new StudyConditionSinglePopupwindow(mContext, this, this);
                    }
                    studyConditionSinglePopupwindow.setData(studyMajorConditions, studyMajorConditionType, "2");
                    studyConditionSinglePopupwindow.showPopupWindow(view_line);
                    tv_conditionTwo.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                    iv_conditionTwo.setImageResource(R.drawable.ic_triangle_arrow_down_yellow);
                }
                break;
            case R.id.ll_conditionThr:
                if (studyShaixuanConditions != null && studyShaixuanConditions.size() > 0) {
                    if (studyShaixuanPopupwindow == null) {
                        studyShaixuanPopupwindow = new StudyShaixuanPopupwindow(mContext, this, this);
                    }
                    // The five current values are handed over so the popup gets the present
                    // selection.
                    studyShaixuanPopupwindow.setData(studyShaixuanConditions, schoolType, schoolAttribute, schoolNature
                            , yasi, tuofu);
                    studyShaixuanPopupwindow.showPopupWindow(view_line);
                    tv_conditionThr.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                    iv_conditionThr.setImageResource(R.drawable.ic_triangle_arrow_down_yellow);
                }
                break;
        }
    }

    @Override
    public void onStudyAndTourCountrySelected(TourCountryEntity selectedCountry) {
        countryId = selectedCountry.getId();
        tv_country.setText(selectedCountry.getCountryName());
        countryEntity = selectedCountry;
        tv_conditionOne.setText("学历");
        tv_conditionTwo.setText("专业");
        tv_conditionThr.setText("筛选");
        studyEducationConditionType = "";
        studyMajorConditionType = "";
        schoolType = "";
        schoolAttribute = "";
        schoolNature = "";
        yasi = "";
        tuofu = "";
        page = 1;
        getStudyList();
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
        }
    }

    @Override
    public void onConditionSelected(ConditionEntity entity, String type, int position) {
        switch (type) {
            case "1":
                studyEducationConditionType = entity.getType();
                studyEducationConditionTitle = entity.getTitle();
                if (studyEducationConditionTitle.equals("全部") ||
                        studyEducationConditionTitle.equals("不限")) {
                    tv_conditionOne.setText("学历");
                } else {
                    tv_conditionOne.setText(studyEducationConditionTitle);
                }
                break;
            case "2":
                studyMajorConditionType = entity.getType();
                studyMajorConditionTitle = entity.getTitle();
                if (studyMajorConditionTitle.equals("全部") ||
                        studyMajorConditionTitle.equals("不限")) {
                    tv_conditionTwo.setText("专业");
                } else {
                    tv_conditionTwo.setText(studyMajorConditionTitle);
                }
                break;
        }
        page = 1;
        getStudyList();
    }

    @Override
    public void onStudyShaixuanDismiss() {
        tv_conditionThr.setTextColor(ResourceUtils.getColor(R.color.color_262626));
        iv_conditionThr.setImageResource(R.drawable.ic_triangle_arrow_down);
    }

    /**
     * Keeps all five values. The third button reads 筛选 only when all five are empty and 已筛选
     * otherwise; for example, setting only schoolType gives 已筛选.
     */
    @Override
    public void onStudyShaixuanSelected(String schoolType, String schoolAttribute
            , String schoolNature, String onlyYasi, String acceptTuofu) {
        this.schoolType = schoolType;
        this.schoolAttribute = schoolAttribute;
        this.schoolNature = schoolNature;
        this.yasi = onlyYasi;
        this.tuofu = acceptTuofu;
        if (schoolType.equals("") && schoolAttribute.equals("") && schoolNature.equals("")
                && onlyYasi.equals("") && acceptTuofu.equals("")) {
            tv_conditionThr.setText("筛选");
        } else {
            tv_conditionThr.setText("已筛选");
        }
        page = 1;
        getStudyList();
    }

    /**
     * Part of the shared view interface; both tour-condition methods do nothing on this screen.
     */
    @Override
    public void getTourCondition() {

    }

    @Override
    public void onGetTourCondition(TourConditionEntity data) {
    }

    @Override
    public void getStudyCondition() {
        studyTourConditionPresenter.getStudyCondition();
    }

    /**
     * A null response keeps the empty starting lists, so the filter buttons stay inert. If the
     * response holds null lists, the null checks in onViewClicked catch them.
     */
    @Override
    public void onGetStudyCondition(StudyConditionEntity data) {
        if (data != null){
            studyEducationConditions = data.getEducationTypeList();
            studyMajorConditions = data.getStudyMajorList();
            studyShaixuanConditions = data.getScreenList();
        }
    }

    @Override
    public void getTourConutry() {
        studyTourConditionPresenter.getTourConutry();
    }

    /**
     * The first country becomes the default selection and triggers the first list request. An
     * empty or null list shows the error view, and no list is requested.
     */
    @Override
    public void onGetTourConutry(List<TourCountryEntity> data) {
        if (data != null && data.size() > 0) {
            countries = data;
            tv_country.setText(data.get(0).getCountryName());
            countryId = data.get(0).getId();
            countryEntity = data.get(0);
            getStudyList();
        } else {
            statusRelativeLayout.showErrorContent();
        }
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_study2;
    }


    /**
     * Sends the selected country, the paging values and all seven filters positionally, so the
     * order has to match StudyPresenter.getStudyList's parameters.
     */
    @Override
    public void getStudyList() {
        studyPresenter.getStudyList(countryId, page, pageSize,
                studyEducationConditionType, studyMajorConditionType, schoolType, schoolAttribute
                , schoolNature, yasi, tuofu);
    }

    /**
     * For a non-empty page, any earlier end-of-list footer is removed and the data is replaced or
     * appended. Load-more stays enabled only while hasNextPage; otherwise a footer is added. Page
     * then advances. Example: page 2 with hasNextPage false appends, adds the footer, disables
     * load-more and leaves page at 3.
     */
    @Override
    public void onGetStudyList(PagingListEntity<StudyEntity> data) {
        if (data != null) {
            List<StudyEntity> list = data.getList();
            if (list != null) {
                if (list.size() > 0) {
                    // Drops the footer left by an earlier last page, so a refresh after reaching
                    // the end does not leave it in place.
                    if (studyAdapter.getFooterLayoutCount() >= 1) {
                        studyAdapter.removeAllFooterView();
                    }
                    // Page 1 replaces the data and later pages append. Both indicators are ended at
                    // the bottom for every outcome.
                    if (page == 1) {
                        studyAdapter.setNewData(list);
                    } else {
                        studyAdapter.addData(list);
                        smartRefreshLayout.finishLoadMore();
                    }
                    if (data.isHasNextPage()) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        studyAdapter.addFooterView(CommonUtil.getFooterView(this,
                                recyclerView));
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    statusRelativeLayout.showContent();
                    page++;
                } else {
                    // An empty later page changes nothing on screen. An empty first page shows the
                    // empty view, whose retry listener here requests again with page still 1.
                    if (page == 1) {
                        statusRelativeLayout.showEmptyContent();
                        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
                            statusRelativeLayout.showLoadingContent();
                            getStudyList();
                        });
                    }
                }
            } else if (page == 1) {
                statusRelativeLayout.showErrorContent();
            }
        } else if (page == 1) {
            statusRelativeLayout.showErrorContent();
        }
        // Runs for every response so neither the pull-to-refresh nor the load-more indicator
        // stays open.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
