/*
 * A lazily initialised fragment that shows one paged list of immigrant, house, study or visa items
 * for a single country, under a header with two menu shortcuts. newInstance packs the country
 * name, id, image, a hot flag and the business type string into the arguments, and onCreate reads
 * the type back. The first time the fragment becomes visible, init builds the two presenters, the
 * matching adapter and the header. Rows flow from getListImmigrant through ImmigrantDataPresenter
 * back into onGetListImmigrant, which replaces or appends them using the shared page counter and
 * sets the footer, load-more and status views. For immigrant and house, the right menu checks
 * login and asks IsHaveAssmentPresenter whether an assessment exists, and onPostIfAssessRecord
 * picks the next screen from that answer.
 */
package com.garmera.company.module.immigrant;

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
import com.blankj.utilcode.util.SPUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.HouseAdapter;
import com.garmera.company.adapter.ImmigrantAdapter;
import com.garmera.company.adapter.StudyAdapter;
import com.garmera.company.adapter.VisaAdapter;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.constant.Constants;
import com.garmera.company.entity.CountryEntity;
import com.garmera.company.entity.IsHaveAssessmentEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.module.immigrant.iview.ImmigrantDataView;
import com.garmera.company.module.immigrant.presenter.ImmigrantDataPresenter;
import com.garmera.company.module.me.iview.IsHaveAssmentView;
import com.garmera.company.module.me.presenter.IsHaveAssmentPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.GlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ImmigrantFragment<T> extends LazyFragment implements ImmigrantDataView,IsHaveAssmentView {

    /**
     * These views are filled from fragment_immigrant by ImmigrantFragment_ViewBinding and set back
     * to null when that binding is unbound.
     */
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

    /**
     * Keys into the fragment's arguments Bundle. newInstance writes KEY, COUNTRY_ID, COUNTRY_IMG,
     * HOT and BUSINESS_TYPE_KEY, while this class only reads and clears ISNEEDREFRE, so the Bundle
     * default of false applies until true is put under it.
     */
    private static final String KEY = "title";
    private static final String COUNTRY_ID = "COUNTRY_ID";
    private static final String COUNTRY_IMG = "COUNTRY_IMG";
    private static final String ISNEEDREFRE = "ISNEEDREFRE";
    private static final String HOT = "HOT";
    private static final String BUSINESS_TYPE_KEY = "BUSINESS_TYPE";

    /**
     * Next page to request, 1-based. Refresh, empty-view retry and screenStudy reset it to 1, and
     * only a response with at least one row increments it, so an empty or null load-more asks for
     * the same page again.
     */
    private int page = 1;
    private int pageSize = 10;
    private ImmigrantDataPresenter presenter;
    /**
     * At most one of these four adapters is created in init, chosen by BUSINESS_TYPE; the rest
     * stay null, which is why every later adapter call sits behind a BUSINESS_TYPE check.
     */
    private ImmigrantAdapter immigrantAdapter;
    private VisaAdapter visaAdapter;
    private HouseAdapter houseAdapter;
    private StudyAdapter studyAdapter;
    /**
     * Per instance: read in onCreate from the countryName that newInstance put in the arguments.
     */
    private String BUSINESS_TYPE;
    private IsHaveAssmentPresenter isHaveAssmentPresenter;

    /**
     * An id of "-1" marks the hot entry and stores HOT "1"; any other id stores "0", and the id
     * must be non-null because equals is called on it. countryName becomes the business type and
     * must equal one of the four BUSINESS_TYPE_* strings that init compares against, or no adapter
     * is set up.
     */
    public static ImmigrantFragment newInstance(CountryEntity countryEntity, String countryName) {
        Bundle args = new Bundle();
        args.putString(KEY, countryEntity.getName());
        args.putString(COUNTRY_ID, countryEntity.getId());
        args.putString(COUNTRY_IMG, countryEntity.getImgUrl());
        if (countryEntity.getId().equals("-1")) {
            args.putString(HOT, "1");
        } else {
            args.putString(HOT, "0");
        }
        ImmigrantFragment fragment = new ImmigrantFragment<>();
        fragment.setArguments(args);
        // Kept in the arguments so the type survives recreation and applies only to this fragment.
        args.putString(BUSINESS_TYPE_KEY, countryName);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only inflates the layout; the views are populated later in init, on first visibility.
        setContentView(R.layout.fragment_immigrant);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment has to be created through
        // newInstance.
        BUSINESS_TYPE = getArguments().getString(BUSINESS_TYPE_KEY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Constants.educationType is static and is sent with every list request, so clearing it
        // here keeps a filter set during this fragment's life out of later requests.
        Constants.educationType = "";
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
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        // isFirst comes from LazyFragment and makes init run once, on the first visible call.
        // Later visible calls reload only for the study type, and only when ISNEEDREFRE has been
        // set true in the arguments.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            init();
        } else {
            if (isVisibleToUser && BUSINESS_TYPE.equals("BUSINESS_TYPE_STUDY") && getArguments().getBoolean(ISNEEDREFRE)) {
                screenStudy();
                // Clearing the flag makes the reload happen once per request rather than on every
                // later visibility change.
                getArguments().putBoolean(ISNEEDREFRE, false);
            }
        }
    }

    /**
     * The presenters must exist before getListImmigrant runs at the loading step, because that
     * method calls presenter directly.
     */
    private void init() {
        presenter = new ImmigrantDataPresenter();
        presenter.setViewer(this);

        isHaveAssmentPresenter = new IsHaveAssmentPresenter();
        isHaveAssmentPresenter.setViewer(this);

        // The loading state is shown before the first request; onGetListImmigrant later replaces
        // it with the content, empty or error view.
        statusRelativeLayout.showLoadingContent();
        getListImmigrant();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);

        // Each branch sets its adapter and a row-click route to that type's detail screen carrying
        // the row id, then fills the header. Immigrant and house hide the header on the hot entry
        // (HOT "1") and otherwise show the country image and their menu labels, while study and
        // visa always show it.
        if (BUSINESS_TYPE.equals("BUSINESS_TYPE_IMMIGRANT")) {
            immigrantAdapter = new ImmigrantAdapter();
            recyclerView.setAdapter(immigrantAdapter);
            immigrantAdapter.setOnItemClickListener((adapter, view, position) -> {
                ARouter.getInstance().build("/immigrant/detail").withString("ID", immigrantAdapter.getItem(position).getId()).navigation();
            });
            if (getArguments().getString(HOT).equals("1")) {
                ll_top.setVisibility(View.GONE);
            } else {
                ll_top.setVisibility(View.VISIBLE);
                GlideUtil.loadUrlCustomError(mContext, getArguments().getString(COUNTRY_IMG), iv_top, R.drawable.icon_no_data);
                tv_menuLeft.setText("走进" + getArguments().getString(KEY));
                tv_menuRight.setText("移民评估");
                iv_menuLeft.setImageResource(R.drawable.ic_location_yellow);
                iv_menuRight.setImageResource(R.drawable.ic_assess);
            }
        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_HOUSE")) {
            houseAdapter = new HouseAdapter(false);
            recyclerView.setAdapter(houseAdapter);
            houseAdapter.setOnItemClickListener((adapter, view, position) -> {
                ARouter.getInstance().build("/house/detail").withString("ID", houseAdapter.getItem(position).getId()).navigation();
            });
            if (getArguments().getString(HOT).equals("1")) {
                ll_top.setVisibility(View.GONE);
            } else {
                ll_top.setVisibility(View.VISIBLE);
                GlideUtil.loadUrlCustomError(mContext, getArguments().getString(COUNTRY_IMG), iv_top, R.drawable.icon_no_data);
                tv_menuLeft.setText("走进" + getArguments().getString(KEY));
                tv_menuRight.setText("置业评估");
                iv_menuLeft.setImageResource(R.drawable.ic_location_yellow);
                iv_menuRight.setImageResource(R.drawable.ic_assess);
            }
        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_STUDY")) {
            studyAdapter = new StudyAdapter();
            recyclerView.setAdapter(studyAdapter);
            studyAdapter.setOnItemClickListener((adapter, view, position) -> {
                ARouter.getInstance().build("/study/detail").withString("ID", studyAdapter.getItem(position).getId()).navigation();
            });
            ll_top.setVisibility(View.VISIBLE);
            GlideUtil.loadUrlCustomError(mContext, getArguments().getString(COUNTRY_IMG), iv_top, R.drawable.icon_no_data);
            tv_menuLeft.setText("留学攻略");
            tv_menuRight.setText("语言攻略");
            iv_menuLeft.setImageResource(R.drawable.ic_study_strategy);
            iv_menuRight.setImageResource(R.drawable.ic_study_language);
        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_VISA")) {
            visaAdapter = new VisaAdapter();
            recyclerView.setAdapter(visaAdapter);
            visaAdapter.setOnItemClickListener((adapter, view, position) -> {
                ARouter.getInstance().build("/visa/detail").withString("ID", visaAdapter.getItem(position).getId()).navigation();
            });
            ll_top.setVisibility(View.VISIBLE);
            GlideUtil.loadUrlCustomError(mContext, getArguments().getString(COUNTRY_IMG), iv_top, R.drawable.icon_no_data);
            tv_menuLeft.setText("签证说明");
            tv_menuRight.setText("签证公告");
            iv_menuLeft.setImageResource(R.drawable.ic_visa_explain);
            iv_menuRight.setImageResource(R.drawable.ic_visa_notice);
        }

        // Pull-to-refresh restarts at page 1 so the response replaces the rows through setNewData.
        // Load-more keeps page as the last non-empty response left it, so it fetches the following
        // page.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getListImmigrant();
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getListImmigrant();
        });
        // Tapping the empty-state image retries from page 1 with the loading view shown.
        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
            page = 1;
            statusRelativeLayout.showLoadingContent();
            getListImmigrant();
        });

    }

    @Override
    public void onError(String message) {
        super.onError(message);
    }

    @Override
    public void goLogin() {
        super.goLogin();
    }

    @OnClick({R.id.ll_menuLeft, R.id.ll_menuRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Immigrant and house open the country introduction with the country id and name.
            // Study and visa open the strategy screen with TYPE "1" and a title made of the
            // country name plus a suffix.
            case R.id.ll_menuLeft:
                if (BUSINESS_TYPE.equals("BUSINESS_TYPE_IMMIGRANT")) {
                    ARouter.getInstance()
                            .build("/walkinto/country")
                            .withString("COUNTRY_ID", getArguments().getString(COUNTRY_ID))
                            .withString("COUNTRY_NAME", getArguments().getString(KEY))
                            .navigation();
                } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_HOUSE")) {
                    ARouter.getInstance()
                            .build("/walkinto/country")
                            .withString("COUNTRY_ID", getArguments().getString(COUNTRY_ID))
                            .withString("COUNTRY_NAME", getArguments().getString(KEY))
                            .navigation();
                } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_STUDY")) {
                    ARouter.getInstance()
                            .build("/project/strategy")
                            .withString("COUNTRY_ID", getArguments().getString(COUNTRY_ID))
                            .withString("TITLE", getArguments().getString(KEY) + "-留学攻略")
                            .withString("PROJECT_TYPE", "study")
                            .withString("TYPE", "1")
                            .navigation();
                } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_VISA")) {
                    ARouter.getInstance()
                            .build("/project/strategy")
                            .withString("COUNTRY_ID", getArguments().getString(COUNTRY_ID))
                            .withString("TITLE", getArguments().getString(KEY) + "-签证说明")
                            .withString("PROJECT_TYPE", "visa")
                            .withString("TYPE", "1")
                            .navigation();
                }
                break;
            // Study and visa open the same strategy screen as the left menu, but with TYPE "2".
            // Immigrant and house go through the login check and the assessment lookup instead.
            case R.id.ll_menuRight:
                if (BUSINESS_TYPE.equals("BUSINESS_TYPE_IMMIGRANT")) {
                    // SPUtils.getBoolean returns false when the key is absent, so a user with no
                    // stored login state is sent to goLogin.
                    if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")){
                        postIfAssessRecord();
                    }else {
                        goLogin();
                    }
                } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_HOUSE")) {
                    if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")){
                        postIfAssessRecord();
                    }else {
                        goLogin();
                    }
                } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_STUDY")) {
                    ARouter.getInstance()
                            .build("/project/strategy")
                            .withString("COUNTRY_ID", getArguments().getString(COUNTRY_ID))
                            .withString("TITLE", getArguments().getString(KEY) + "-语言攻略")
                            .withString("PROJECT_TYPE", "study")
                            .withString("TYPE", "2")
                            .navigation();
                } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_VISA")) {
                    ARouter.getInstance()
                            .build("/project/strategy")
                            .withString("COUNTRY_ID", getArguments().getString(COUNTRY_ID))
                            .withString("TITLE", getArguments().getString(KEY) + "-签证公告")
                            .withString("PROJECT_TYPE", "visa")
                            .withString("TYPE", "2")
                            .navigation();
                }
                break;
        }
    }

    @Override
    public void getListImmigrant() {
        // The page field decides which page is fetched, so callers set it before calling here.
        // educationType is read from the static Constants at call time.
        presenter.getListImmigrant(getArguments().getString(COUNTRY_ID), getArguments().getString(HOT), page, pageSize, BUSINESS_TYPE, Constants.educationType);

    }

    @Override
    public void onGetListImmigrant(PagingListEntity pagingListEntity) {
        // A null entity or null list shows the error view. An empty list on page 1 shows the empty
        // view, and on a later page it leaves the rows and page unchanged, so only the spinners
        // are stopped.
        if (pagingListEntity != null) {
            List list = pagingListEntity.getList();
            if (list != null) {
                if (list.size() > 0) {
                    if (BUSINESS_TYPE.equals("BUSINESS_TYPE_IMMIGRANT")) {
                        // Any end-of-list footer from an earlier response is removed first, so
                        // footers added below do not stack.
                        if (immigrantAdapter.getFooterLayoutCount() >= 1) {
                            immigrantAdapter.removeAllFooterView();
                        }
                    } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_HOUSE")) {
                        if (houseAdapter.getFooterLayoutCount() >= 1) {
                            houseAdapter.removeAllFooterView();
                        }
                    } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_STUDY")) {
                        if (studyAdapter.getFooterLayoutCount() >= 1) {
                            studyAdapter.removeAllFooterView();
                        }
                    } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_VISA")) {
                        if (visaAdapter.getFooterLayoutCount() >= 1) {
                            visaAdapter.removeAllFooterView();
                        }
                    }
                    // Page 1 replaces the rows, which covers first load, refresh and retry; later
                    // pages append. For example, a page-2 response of 10 rows lands after the
                    // first 10.
                    if (page == 1) {
                        if (BUSINESS_TYPE.equals("BUSINESS_TYPE_HOUSE")) {
                            houseAdapter.setNewData(list);
                        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_IMMIGRANT")) {
                            immigrantAdapter.setNewData(list);
                        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_STUDY")) {
                            studyAdapter.setNewData(list);
                        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_VISA")) {
                            visaAdapter.setNewData(list);
                        }
                    } else {
                        if (BUSINESS_TYPE.equals("BUSINESS_TYPE_HOUSE")) {
                            houseAdapter.addData(list);
                        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_IMMIGRANT")) {
                            immigrantAdapter.addData(list);
                        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_STUDY")) {
                            studyAdapter.addData(list);
                        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_VISA")) {
                            visaAdapter.addData(list);
                        }
                        // This finishes only the load-more spinner here; the unconditional calls
                        // at the end of the method stop both spinners again for every outcome.
                        smartRefreshLayout.finishLoadMore();
                    }

                    // When no next page is reported, an end-of-list footer is added and load-more
                    // is disabled. A later refresh whose response has a next page turns load-more
                    // back on.
                    if (pagingListEntity.isHasNextPage()) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        if (BUSINESS_TYPE.equals("BUSINESS_TYPE_IMMIGRANT")) {
                            immigrantAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_HOUSE")) {
                            houseAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_STUDY")) {
                            studyAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_VISA")) {
                            visaAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                        }
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    statusRelativeLayout.showContent();
                    // This is the only increment of page. The first load sends page 1, and page
                    // then becomes 2 for the next load-more.
                    page++;
                } else {
                    if (page==1){
                        statusRelativeLayout.showEmptyContent();
                        // This replaces the retry listener set in init with one that does not
                        // reset page, which is harmless because page is still 1 in this branch.
                        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
                            statusRelativeLayout.showLoadingContent();
                            getListImmigrant();
                        });
                    }
                }
            } else {
                statusRelativeLayout.showErrorContent();
            }
        } else {
            statusRelativeLayout.showErrorContent();
        }
        // Runs for every outcome, including errors, so neither a pull-to-refresh nor a load-more
        // stays spinning.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void postIfAssessRecord() {
        isHaveAssmentPresenter.postIfAssessRecord();
    }

    @Override
    public void onPostIfAssessRecord(IsHaveAssessmentEntity isHaveAssessmentEntity) {
        // hasAssessment "1" opens the existing result, passing its id. Any other value, or a null
        // entity, opens the /evaluation/likecountry route. getHasAssessment must be non-null
        // because equals is called on it.
        if (isHaveAssessmentEntity!=null){
            if (isHaveAssessmentEntity.getHasAssessment().equals("1")){
                ARouter.getInstance().build("/assessment/result").withString("ASSMENT_ID",isHaveAssessmentEntity.getId()).navigation();
            }else {
                ARouter.getInstance().build("/evaluation/likecountry").navigation();
            }
        }else {
            ARouter.getInstance().build("/evaluation/likecountry").navigation();
        }

    }


    /**
     * Public reload from page 1 with the loading view shown. The visibility handler calls it for
     * the study type when ISNEEDREFRE is set.
     */
    public void screenStudy() {
        page = 1;
        statusRelativeLayout.showLoadingContent();
        getListImmigrant();
    }
}
