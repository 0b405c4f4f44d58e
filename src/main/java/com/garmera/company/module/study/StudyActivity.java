/*
 * Runs a screen with two tabs, study at index 0 and tour at index 1, which share one country
 * selector and a row of three condition buttons. What each button does depends on the current tab.
 * At start it asks a presenter for countries, tour conditions and study conditions. Each result
 * comes back through an onGet callback, which stores the lists in fields. A button click opens a
 * popup filled from the list for the current tab. The popup reports the choice through
 * onConditionSelected or onStudyShaixuanSelected, which keep the chosen type and title and make
 * the visible fragment search again. The tabs, pager and fragments exist only after a non-empty
 * country list arrives.
 */
package com.garmera.company.module.study;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.ImmigrantVpAdapter;
import com.garmera.company.base.ActivityStackManager;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.base.BaseFragment;
import com.garmera.company.entity.ConditionEntity;
import com.garmera.company.entity.StudyConditionEntity;
import com.garmera.company.entity.TourConditionEntity;
import com.garmera.company.entity.TourCountryEntity;
import com.garmera.company.listener.StudyAndTourCountrySelectedListener;
import com.garmera.company.listener.StudyConditionDismissListener;
import com.garmera.company.listener.StudyConditionSelectedListener;
import com.garmera.company.listener.StudyShaixuanDismissListener;
import com.garmera.company.listener.StudyShaixuanSelectedListener;
import com.garmera.company.module.study.iview.StudyTourConditionDataView;
import com.garmera.company.module.study.presenter.StudyTourConditionPresenter;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.widget.StudyAndTourCountryPopupwindow;
import com.garmera.company.widget.StudyConditionSinglePopupwindow;
import com.garmera.company.widget.StudyShaixuanPopupwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through ARouter at this path. The BUSINESS_TYPE and INDEX extras are copied into the
 * fields below before they are used.
 */
@Route(path = "/study/studyandtour")
/**
 * 留学与游学
 */
public class StudyActivity extends BaseActivity implements StudyTourConditionDataView, StudyAndTourCountrySelectedListener,
        StudyConditionSelectedListener, StudyConditionDismissListener, StudyShaixuanDismissListener, StudyShaixuanSelectedListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_country)
    ImageView iv_country;
    @BindView(R.id.tv_country)
    TextView tv_country;

    @BindView(R.id.ll_country)
    LinearLayout ll_country;

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;

    @BindView(R.id.ll_condition)
    LinearLayout ll_condition;
    @BindView(R.id.ll_conditionOne)
    LinearLayout ll_conditionOne;
    @BindView(R.id.ll_conditionTwo)
    LinearLayout ll_conditionTwo;
    @BindView(R.id.ll_conditionThr)
    LinearLayout ll_conditionThr;
    @BindView(R.id.tv_conditionOne)
    TextView tv_conditionOne;
    @BindView(R.id.tv_conditionTwo)
    TextView tv_conditionTwo;
    @BindView(R.id.tv_conditionThr)
    TextView tv_conditionThr;
    @BindView(R.id.iv_conditionOne)
    ImageView iv_conditionOne;
    @BindView(R.id.iv_conditionTwo)
    ImageView iv_conditionTwo;
    @BindView(R.id.iv_conditionThr)
    ImageView iv_conditionThr;

    /**
     * Picks the starting tab once countries arrive: "BUSINESS_TYPE_STUDY" selects 0 and
     * "BUSINESS_TYPE_TOUR" selects 1. Any other value leaves INDEX as it was injected.
     */
    @Autowired
    public String BUSINESS_TYPE;//业务类型
    /**
     * Only 0 (study) and 1 (tour) have handling; every click and selection switch does nothing for
     * other values. The tab listener keeps it equal to the selected tab.
     */
    @Autowired
    public int INDEX=0;//当前选中的标签页
    /**
     * Anchor view under which all condition popups are shown.
     */
    @BindView(R.id.view_line)
    View view_line;

    /**
     * Stays null until the first non-empty country list. The country button does nothing while it
     * is null or empty.
     */
    private List<TourCountryEntity> countries;
    /**
     * Fixed order: StudyFragment at 0, TourFragment at 1. The casts in the selection handlers rely
     * on the pager position matching this order.
     */
    private List<BaseFragment> fragments;

    private StudyAndTourCountryPopupwindow studyAndTourCountryPopupwindow;//选择国家的pop
    /**
     * One instance is created on first use and reused for all five single-choice lists. setData
     * tags each use with a button code "1", "2" or "3", and the same code comes back in
     * onConditionSelected and onStudyConditionDismiss.
     */
    private StudyConditionSinglePopupwindow studyConditionSinglePopupwindow;//条件筛选的pop
    private StudyShaixuanPopupwindow studyShaixuanPopupwindow;//筛选的pop

    private StudyTourConditionPresenter studyTourConditionPresenter;
    /**
     * Each list is replaced whole by the presenter result. They start empty, so a click before
     * data arrives just does nothing.
     */
    private List<ConditionEntity> tourEducationConditions = new ArrayList<>();//游学时的条件
    private List<ConditionEntity> tourTimeConditions = new ArrayList<>();
    private List<ConditionEntity> tourMoneyConditions = new ArrayList<>();
    /**
     * An empty type means nothing is chosen. The stored type is passed back to the popup so it can
     * show the current choice.
     */
    public String tourEducationConditionType = "";//学历条件
    public String tourTimeConditionType = "";//时段
    public String tourMoneyConditionType = "";//排序

    /**
     * These default labels are overwritten by chosen titles. A tab switch shows them again.
     */
    private String tourEducationConditionTitle = "学历";//游学条件
    private String tourTimeConditionTitle = "时间";//游学条件
    private String tourMoneyConditionTitle = "排序";//游学条件

    public TourCountryEntity countryEntity;
    /**
     * The study lists fill the first two buttons. The screen list feeds the multi-field popup on
     * the third button.
     */
    private List<ConditionEntity> studyEducationConditions = new ArrayList<>();//学习时的条件
    private List<ConditionEntity> studyMajorConditions = new ArrayList<>();
    private List<StudyConditionEntity.Shaixuan> studyShaixuanConditions = new ArrayList<>();
    public String studyEducationConditionType = "";//学历条件
    public String studyMajorConditionType = "";//专业
    /**
     * The five screen values are replaced together by onStudyShaixuanSelected. The third label
     * shows 筛选 when all five are empty, otherwise 已筛选.
     */
    public String schoolType="";
    public String schoolAttribute="";
    public String schoolNature="";
    public String yasi="";
    public String tuofu="";

    private String studyEducationConditionTitle = "学历";//留学条件
    private String studyMajorConditionTitle = "专业";//留学条件

    /**
     * Empty until the first country arrives. It is passed to the country popup to mark the current
     * choice.
     */
    public String countryId = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The presenter must get this view before any request, since each get method only delegates to
     * it. The loading view shown here is cleared only by onGetTourCondition or onError.
     */
    private void init() {

        // With a transparent status bar, the title bar gets a top margin equal to the status bar
        // height so it is not drawn under it.
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.transparent), true);
        BarUtils.addMarginTopEqualStatusBarHeight(rl_title);
        studyTourConditionPresenter = new StudyTourConditionPresenter();
        studyTourConditionPresenter.setViewer(this);
        statusRelativeLayout.showLoadingContent();

        // The country result is what builds the pager and tabs. The two condition requests only
        // fill lists.
        getTourConutry();


        getTourCondition();
        getStudyCondition();

    }

    /**
     * A condition button picks its list from INDEX at click time. Each branch highlights the
     * button only when it actually shows a popup, so the dismiss callbacks always have a highlight
     * to undo.
     */
    @OnClick({R.id.iv_back, R.id.ll_conditionOne, R.id.ll_conditionThr, R.id.ll_conditionTwo, R.id.ll_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回按钮操作
                ActivityStackManager.getInstance().finishActivity(this);
                break;
            case R.id.ll_conditionOne:
                switch (INDEX){
                    case 0:
                        if (studyEducationConditions != null && studyEducationConditions.size() > 0) {
                            if (studyConditionSinglePopupwindow == null) {
                                studyConditionSinglePopupwindow = new StudyConditionSinglePopupwindow(mContext, this, this);
                            }
                            // Code "1" marks the first button and INDEX marks the tab. Both come
                            // back in onConditionSelected so the right field is updated.
                            studyConditionSinglePopupwindow.setData(studyEducationConditions, studyEducationConditionType, "1", INDEX);
                            studyConditionSinglePopupwindow.showPopupWindow(view_line);
                            tv_conditionOne.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                            iv_conditionOne.setImageResource(R.drawable.ic_triangle_arrow_down_yellow);
                        }
                        break;
                    case 1:
                        if (tourEducationConditions != null && tourEducationConditions.size() > 0) {
                            if (studyConditionSinglePopupwindow == null) {
                                studyConditionSinglePopupwindow = new StudyConditionSinglePopupwindow(mContext, this, this);
                            }
                            studyConditionSinglePopupwindow.setData(tourEducationConditions, tourEducationConditionType, "1", INDEX);
                            studyConditionSinglePopupwindow.showPopupWindow(view_line);
                            tv_conditionOne.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                            iv_conditionOne.setImageResource(R.drawable.ic_triangle_arrow_down_yellow);
                        }
                        break;

                }

                break;
            case R.id.ll_conditionThr:
                switch (INDEX){
                    case 0:
                        // On the study tab the third button opens the multi-field screen popup,
                        // primed with the five current values. On the tour tab it opens the
                        // single-choice sort list with code "3".
                        if (studyShaixuanConditions != null && studyShaixuanConditions.size() > 0) {
                            if (studyShaixuanPopupwindow == null) {
                                studyShaixuanPopupwindow = new StudyShaixuanPopupwindow(mContext, this, this);
                            }
                            studyShaixuanPopupwindow.setData(studyShaixuanConditions,schoolType,schoolAttribute,schoolNature,yasi,tuofu);
                            studyShaixuanPopupwindow.showPopupWindow(view_line);
                            tv_conditionThr.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                            iv_conditionThr.setImageResource(R.drawable.ic_triangle_arrow_down_yellow);
                        }
                        break;
                    case 1:
                        if (tourMoneyConditions != null && tourMoneyConditions.size() > 0) {
                            if (studyConditionSinglePopupwindow == null) {
                                studyConditionSinglePopupwindow = new StudyConditionSinglePopupwindow(mContext, this, this);
                            }
                            studyConditionSinglePopupwindow.setData(tourMoneyConditions, tourMoneyConditionType, "3", INDEX);
                            studyConditionSinglePopupwindow.showPopupWindow(view_line);
                            tv_conditionThr.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                            iv_conditionThr.setImageResource(R.drawable.ic_triangle_arrow_down_yellow);
                        }
                        break;
                }

                break;
            case R.id.ll_conditionTwo:
                switch (INDEX){
                    case 0:
                        if (studyMajorConditions != null && studyMajorConditions.size() > 0) {
                            if (studyConditionSinglePopupwindow == null) {
                                studyConditionSinglePopupwindow = new StudyConditionSinglePopupwindow(mContext, this, this);
                            }
                            studyConditionSinglePopupwindow.setData(studyMajorConditions, studyMajorConditionType, "2", INDEX);
                            studyConditionSinglePopupwindow.showPopupWindow(view_line);
                            tv_conditionTwo.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                            iv_conditionTwo.setImageResource(R.drawable.ic_triangle_arrow_down_yellow);
                        }
                        break;
                    case 1:
                        if (tourTimeConditions != null && tourTimeConditions.size() > 0) {
                            if (studyConditionSinglePopupwindow == null) {
                                studyConditionSinglePopupwindow = new StudyConditionSinglePopupwindow(mContext, this, this);
                            }
                            studyConditionSinglePopupwindow.setData(tourTimeConditions, tourTimeConditionType, "2", INDEX);
                            studyConditionSinglePopupwindow.showPopupWindow(view_line);
                            tv_conditionTwo.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                            iv_conditionTwo.setImageResource(R.drawable.ic_triangle_arrow_down_yellow);
                        }
                        break;
                }
                break;
            // The country popup is anchored under the title bar and gets the current countryId to
            // mark the selection.
            case R.id.ll_country:
                if (countries != null && countries.size() > 0) {
                    if (studyAndTourCountryPopupwindow == null) {
                        studyAndTourCountryPopupwindow = new StudyAndTourCountryPopupwindow(mContext, this);
                    }
                    studyAndTourCountryPopupwindow.setData(countries, countryId);
                    studyAndTourCountryPopupwindow.showPopupWindow(rl_title);
                }
                break;
        }
    }

    /**
     * The result arrives in onGetTourCondition, or in onError when the request fails.
     */
    @Override
    public void getTourCondition() {
        studyTourConditionPresenter.getTourCondition();
    }

    /** A failed request also clears the loading view, so the screen does not stay loading. */
    @Override
    public void onError(String msg) {
        super.onError(msg);
        statusRelativeLayout.showContent();
    }

    @Override
    public void onGetTourCondition(TourConditionEntity tourCondition) {
        // A null result keeps the previous lists; the loading view is cleared here or on an error,
        // not by the results of the other two requests.
        if (tourCondition != null) {
            tourEducationConditions = tourCondition.getEducationTypeList();
            tourTimeConditions = tourCondition.getTourPeriodList();
            tourMoneyConditions = tourCondition.getSortTypeList();
        }
        statusRelativeLayout.showContent();
    }

    @Override
    public void getStudyCondition() {
        studyTourConditionPresenter.getStudyCondition();
    }

    @Override
    public void onGetStudyCondition(StudyConditionEntity studyConditionEntity) {
        // A null result leaves the earlier lists, which are empty at first, so the study buttons
        // stay inert.
        if(studyConditionEntity!=null){
            studyEducationConditions=studyConditionEntity.getEducationTypeList();
            studyMajorConditions=studyConditionEntity.getStudyMajorList();
            studyShaixuanConditions=studyConditionEntity.getScreenList();
        }
    }

    @Override
    public void getTourConutry() {
        studyTourConditionPresenter.getTourConutry();
    }

    @Override
    public void onGetTourConutry(List<TourCountryEntity> strings) {
        // Fragments and the pager are built only when at least one country arrives; on an empty or
        // null list fragments stays null and later handlers that index it skip the page refresh.
        if (strings != null && strings.size() > 0) {
            countries = strings;
            // The first country becomes the default: its name on the label, its id and the entity
            // itself.
            tv_country.setText(strings.get(0).getCountryName());
            countryId = strings.get(0).getId();
            countryEntity=strings.get(0);

            fragments = new ArrayList<>();
            // Tab titles come from a string array in the same order as the fragments list.
            String[] mTitles = getResources().getStringArray(R.array.table_studyAndTour);

            StudyFragment studyFragment = StudyFragment.newInstance();
            fragments.add(studyFragment);
            TourFragment tourFragment=TourFragment.newInstance();
            fragments.add(tourFragment);

            ImmigrantVpAdapter adapter = new ImmigrantVpAdapter(this, getSupportFragmentManager(), fragments, mTitles,"");
            vp.setAdapter(adapter);
            // The listener is registered before the pager is moved below, so selecting the start
            // tab also updates INDEX and the labels.
            tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Labels are rebuilt from the stored titles, so each tab shows its own
                    // choices. A title of 全部 or 不限 falls back to the default label. For example, a
                    // tour time title 不限 shows 时间.
                    INDEX=tab.getPosition();
                    switch (INDEX) {
                        case 0:
                            if (studyEducationConditionTitle.equals("全部") || studyEducationConditionTitle.equals("不限")) {
                                tv_conditionOne.setText("学历");
                            } else {
                                tv_conditionOne.setText(studyEducationConditionTitle);
                            }
                            if (studyMajorConditionTitle.equals("全部") || studyMajorConditionTitle.equals("不限")) {
                                tv_conditionTwo.setText("专业");
                            } else {
                                tv_conditionTwo.setText(studyMajorConditionTitle);
                            }
                            tv_conditionThr.setText("筛选");
                            break;
                        case 1://游学
                            if (tourEducationConditionTitle.equals("全部") || tourEducationConditionTitle.equals("不限")) {
                                tv_conditionOne.setText("学历");
                            } else {
                                tv_conditionOne.setText(tourEducationConditionTitle);
                            }
                            if (tourTimeConditionTitle.equals("全部") || tourTimeConditionTitle.equals("不限")) {
                                tv_conditionTwo.setText("时间");
                            } else {
                                tv_conditionTwo.setText(tourTimeConditionTitle);
                            }
                            if (tourMoneyConditionTitle.equals("全部") || tourMoneyConditionTitle.equals("不限")) {
                                tv_conditionThr.setText("排序");
                            } else {
                                tv_conditionThr.setText(tourMoneyConditionTitle);
                            }
                            break;

                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Tabs are filled from the adapter titles and then follow pager swipes.
            tablayout.setupWithViewPager(vp);
            switch (BUSINESS_TYPE) {
                case "BUSINESS_TYPE_STUDY":
                    INDEX=0;
                    break;
                case "BUSINESS_TYPE_TOUR":
                    INDEX=1;
                    break;
            }

            // Moving the pager selects the matching tab, and that tab's listener applies INDEX and
            // the labels.
            vp.setCurrentItem(INDEX);

        }
    }

    /**
     * Stores the new country and refreshes the visible fragment with screenSearch and screenTop.
     * It sets ISNEEDREFRE to true in the other fragment's arguments instead of refreshing it. For
     * example, with INDEX 1 the TourFragment at position 1 is refreshed and the fragment at 0 is
     * flagged.
     */
    @Override
    public void onStudyAndTourCountrySelected(TourCountryEntity tourCountryEntity) {
        countryId = tourCountryEntity.getId();
        tv_country.setText(tourCountryEntity.getCountryName());
        countryEntity=tourCountryEntity;
        switch (INDEX) {
            case 0:
                //目前是在留学板块
                StudyFragment studyFragment = (StudyFragment) fragments.get(vp.getCurrentItem());
                //刷新
                studyFragment.screenSearch();
                studyFragment.screenTop();
                // The arguments bundle is read, changed and set back, so keys already in it are
                // kept.
                Bundle b1 = fragments.get(1).getArguments();
                b1.putBoolean("ISNEEDREFRE", true);
                fragments.get(1).setArguments(b1);
                break;
            case 1:
                //目前是在游学板块
                TourFragment tourFragment= (TourFragment) fragments.get(vp.getCurrentItem());
                tourFragment.screenSearch();
                tourFragment.screenTop();
                Bundle b2 = fragments.get(0).getArguments();
                b2.putBoolean("ISNEEDREFRE", true);
                fragments.get(0).setArguments(b2);
                break;
        }

    }

    /**
     * index is the tab that was passed to setData when the popup opened, and position is the
     * button code. The study tab has no case for code "3", because its third button uses the
     * screen popup.
     */
    @Override
    public void onConditionSelected(ConditionEntity data, String position, int index) {
        switch (index) {
            case 0:
                //留学
                switch (position) {
                    case "1":
                        studyEducationConditionType = data.getType();
                        studyEducationConditionTitle = data.getTitle();
                        // 全部 and 不限 mean no filter, so the button shows its default label instead.
                        if (studyEducationConditionTitle.equals("全部") || studyEducationConditionTitle.equals("不限")) {
                            tv_conditionOne.setText("学历");
                        } else {
                            tv_conditionOne.setText(studyEducationConditionTitle);
                        }

                        break;
                    case "2":
                        studyMajorConditionType = data.getType();
                        studyMajorConditionTitle = data.getTitle();
                        if (studyMajorConditionTitle.equals("全部") || studyMajorConditionTitle.equals("不限")) {
                            tv_conditionTwo.setText("专业");
                        } else {
                            tv_conditionTwo.setText(studyMajorConditionTitle);
                        }
                        break;
                    case "3":
                        break;
                }

                // fragments is null when no countries have arrived, so the refresh is skipped. The
                // chosen type is still kept for later searches.
                if (fragments == null) break;
                StudyFragment studyFragment = (StudyFragment) fragments.get(vp.getCurrentItem());
                //刷新
                studyFragment.screenSearch();
                break;
            case 1:
                //游学
                switch (position) {
                    case "1":
                        tourEducationConditionType = data.getType();
                        tourEducationConditionTitle = data.getTitle();
                        if (tourEducationConditionTitle.equals("全部") || tourEducationConditionTitle.equals("不限")) {
                            tv_conditionOne.setText("学历");
                        } else {
                            tv_conditionOne.setText(tourEducationConditionTitle);
                        }
                        break;
                    case "2":
                        tourTimeConditionType = data.getType();
                        tourTimeConditionTitle = data.getTitle();
                        if (tourTimeConditionTitle.equals("全部") || tourTimeConditionTitle.equals("不限")) {
                            tv_conditionTwo.setText("时间");
                        } else {
                            tv_conditionTwo.setText(tourTimeConditionTitle);
                        }
                        break;
                    case "3":
                        tourMoneyConditionType = data.getType();
                        tourMoneyConditionTitle = data.getTitle();
                        if (tourMoneyConditionTitle.equals("全部") || tourMoneyConditionTitle.equals("不限")) {
                            tv_conditionThr.setText("排序");
                        } else {
                            tv_conditionThr.setText(tourMoneyConditionTitle);
                        }
                        break;
                }
                if (fragments == null) break;
                // The cast takes the pager's current item, which lines up with the TourFragment
                // when index is 1.
                TourFragment tourFragment = (TourFragment) fragments.get(vp.getCurrentItem());
                //刷新
                tourFragment.screenSearch();
                break;
        }


    }

    /**
     * Undoes the highlight set in onViewClicked for the button whose code the popup was opened
     * with.
     */
    @Override
    public void onStudyConditionDismiss(String index) {
        switch (index) {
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

    /**
     * Only the third button opens the screen popup, so only it is reset.
     */
    @Override
    public void onStudyShaixuanDismiss() {
        tv_conditionThr.setTextColor(ResourceUtils.getColor(R.color.color_262626));
        iv_conditionThr.setImageResource(R.drawable.ic_triangle_arrow_down);
    }

    @Override
    public void onStudyShaixuanSelected(String schoolType, String schoolAttribute, String schoolNature, String yasi, String tuofu) {
        this.schoolType = schoolType;
        this.schoolAttribute = schoolAttribute;
        this.schoolNature = schoolNature;
        this.yasi = yasi;
        this.tuofu = tuofu;
        // For example, all five empty gives 筛选, and one non-empty value such as yasi gives 已筛选.
        if (schoolType.equals("") && schoolAttribute.equals("") && schoolNature.equals("") && yasi.equals("") && tuofu.equals("")) {
            tv_conditionThr.setText("筛选");
        } else {
            tv_conditionThr.setText("已筛选");
        }
        // Without fragments there is nothing to refresh, but the values stay stored.
        if (fragments == null) return;
        StudyFragment studyFragment = (StudyFragment) fragments.get(vp.getCurrentItem());
        //刷新
        studyFragment.screenSearch();
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_study;
    }
}
