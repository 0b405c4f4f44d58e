/*
 * Shows a list of assessment results taken from one of two presenters. loadResult picks the
 * source: a non-empty ASSMENT_ID asks MyAssmentResultDataPresenter for that saved record;
 * otherwise the six answers go to SpeciesPublishPresenter, whose callback carries the result list.
 * Both callbacks end in showResult, which either fills the adapter or shows the empty state, while
 * onError shows the error state. The status layout starts in loading, and tapping its empty icon
 * reloads through the same path.
 */
package com.garmera.company.module.testevaluation;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.AssessmentResultAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.AssessmentResultEntity;
import com.garmera.company.module.testevaluation.iview.MyAssmentResultDataView;
import com.garmera.company.module.testevaluation.iview.SpeciesPublishView;
import com.garmera.company.module.testevaluation.presenter.MyAssmentResultDataPresenter;
import com.garmera.company.module.testevaluation.presenter.SpeciesPublishPresenter;
import com.garmera.company.utils.ResourceUtils;

import java.util.List;

/**
 * 评估结果: with ASSMENT_ID it shows the saved assessment; otherwise it submits the answers
 * collected by the test steps (VALUE_*) and shows the matched immigrant projects.
 */
@Route(path = "/assessment/result")
public class AssessmentResultActivity extends BaseActivity implements SpeciesPublishView, MyAssmentResultDataView {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Autowired
    public String ASSMENT_ID; //已有评估记录的id
    @Autowired
    public String VALUE_LIKECOUNTRY;
    @Autowired
    public String VALUE_IMMIGRANTRESON;
    @Autowired
    public String VALUE_JOBTYPE;
    @Autowired
    public String VALUE_YASILEVEL;
    @Autowired
    public String VALUE_AGE;
    @Autowired
    public String VALUE_ASSETS;

    /**
     * Both presenters are created in init and report back through the two view interfaces this
     * activity implements; they are null until init runs.
     */
    private SpeciesPublishPresenter speciesPublishPresenter;
    private MyAssmentResultDataPresenter myAssmentResultDataPresenter;
    private AssessmentResultAdapter assessmentResultAdapter;

    @Override
    public int generateLayout() {
        return R.layout.activity_assessment_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager
                .showBackView()
                .buildTitleBar("评估结果", R.color.color_262626)
                .buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    public void onBackPressed() {
        // With one back-stack entry or none, the activity finishes rather than popping.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        // Each presenter gets its viewer before loadResult runs at the end of init, so a reply has
        // a view to call.
        speciesPublishPresenter = new SpeciesPublishPresenter();
        speciesPublishPresenter.setViewer(this);
        myAssmentResultDataPresenter = new MyAssmentResultDataPresenter();
        myAssmentResultDataPresenter.setViewer(this);

        assessmentResultAdapter = new AssessmentResultAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(assessmentResultAdapter);

        // Loading is shown before the first request; showResult or onError replaces it.
        statusRelativeLayout.showLoadingContent();
        // Tapping iv_empty inside the status layout resets it to loading and calls loadResult
        // again, which repeats the same choice of source.
        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
            statusRelativeLayout.showLoadingContent();
            loadResult();
        });
        loadResult();
    }

    private void loadResult() {
        // StringUtils.isEmpty treats null and "" alike, so a missing or empty ASSMENT_ID falls
        // through to submitting the answers. Example: when opened from AssetsActivity, no
        // ASSMENT_ID extra is set, so the six VALUE_* strings are posted.
        if (!StringUtils.isEmpty(ASSMENT_ID)) {
            getMyAssmentResult();
        } else {
            postPublishSpeciesThenGetResult(VALUE_LIKECOUNTRY, VALUE_IMMIGRANTRESON, VALUE_JOBTYPE,
                    VALUE_YASILEVEL, VALUE_AGE, VALUE_ASSETS);
        }
    }

    private void showResult(List<AssessmentResultEntity> list) {
        // A null or zero-length list counts as no result: the adapter keeps whatever it held, and
        // the empty state is shown.
        if (list != null && list.size() > 0) {
            assessmentResultAdapter.setNewData(list);
            statusRelativeLayout.showContent();
        } else {
            statusRelativeLayout.showEmptyContent();
        }
    }

    @Override
    public void onError(String msg) {
        // The base class handles the message first; then the status layout switches to its error
        // state.
        super.onError(msg);
        statusRelativeLayout.showErrorContent();
    }

    /**
     * Part of SpeciesPublishView and only delegates; the presenter's answer comes back through
     * onPostPublishSpeciesThenGetResult.
     */
    @Override
    public void postPublishSpeciesThenGetResult(String likeCountry, String immigrantReason, String jobType,
                                                String yasiLevel, String age, String assets) {
        speciesPublishPresenter.postPublishSpeciesThenGetResult(likeCountry, immigrantReason, jobType, yasiLevel, age, assets);
    }

    @Override
    public void onPostPublishSpeciesThenGetResult(List<AssessmentResultEntity> assmentResultList) {
        showResult(assmentResultList);
    }

    @Override
    public void getMyAssmentResult() {
        myAssmentResultDataPresenter.getMyAssmentResult(ASSMENT_ID);
    }

    @Override
    public void onGetMyAssmentResult(List<AssessmentResultEntity> myAssmentResult) {
        showResult(myAssmentResult);
    }
}
