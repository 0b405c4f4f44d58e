/*
 * Runs one page of the multi-step test. It asks SpeciesDataPresenter for the options of the
 * subclass's category and shows them in a grid whose columns and selection limit come from the
 * subclass. On OK it joins the chosen ids with commas and navigates to the postcard the subclass
 * builds. Subclasses supply only the layout, the category, the limits and the next route; earlier
 * answers travel as extras that each subclass copies forward. The adapter exists only after the
 * first non-empty option list arrives, so pressing OK before then shows the prompt toast.
 */
package com.garmera.company.module.testevaluation;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.BarUtils;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.SpeciesEntity;
import com.garmera.company.module.testevaluation.adapter.EvaluationSpeciesSelectAdapter;
import com.garmera.company.module.testevaluation.iview.SpeciesDataView;
import com.garmera.company.module.testevaluation.listener.OnEvaluationItemCheckSpeciesListener;
import com.garmera.company.module.testevaluation.presenter.SpeciesDataPresenter;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ToastUtil;

import java.util.List;

/**
 * A step of the immigrant test that picks options of one category and passes their ids, with the
 * answers of the earlier steps, on to the next step.
 */
public abstract class SpeciesStepActivity extends BaseActivity implements SpeciesDataView {
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    /**
     * Created in init; the adapter stays null until a non-empty option list has loaded.
     */
    private SpeciesDataPresenter speciesDataPresenter;
    private EvaluationSpeciesSelectAdapter evaluationSpeciesSelectAdapter;

    /**
     * @return the option category of this step, e.g. "33" for the age ranges
     */
    protected abstract String speciesCategory();

    /**
     * @return how many options may be chosen; 1 makes a new choice replace the old one
     */
    protected abstract int maxCount();

    /**
     * @return the columns of the option grid
     */
    protected abstract int spanCount();

    /**
     * @param chosenIds the chosen option ids, comma separated
     * @return the next step, with the answers so far
     */
    protected abstract Postcard nextStep(String chosenIds);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager
                .showBackView()
                .buildTitleBar(R.string.testevaluation_title, R.color.color_262626)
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
        // The viewer is set before the request so that onGetSpeciesList can reach this activity.
        speciesDataPresenter = new SpeciesDataPresenter();
        speciesDataPresenter.setViewer(this);
        // The subclass's category code is sent as the businessType of the option request.
        getSpeciesList(speciesCategory());
    }

    @OnClick({R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // A null adapter (no options loaded yet) and an empty selection both lead to the
                // toast, so nextStep is only called with at least one id.
                if (evaluationSpeciesSelectAdapter != null && evaluationSpeciesSelectAdapter.getSelectedList().size() > 0) {
                    StringBuffer sb = new StringBuffer("");
                    for (int i = 0; i < evaluationSpeciesSelectAdapter.getSelectedList().size(); i++) {
                        sb.append(((SpeciesEntity) evaluationSpeciesSelectAdapter.getSelectedList().get(i)).getId());
                        sb.append(",");
                    }
                    // Each id is followed by a comma, and the last comma is cut off here. Example:
                    // selected ids 5 and 8 build "5,8,", and "5,8" is passed on.
                    nextStep(sb.substring(0, sb.length() - 1)).navigation();
                } else {
                    ToastUtil.showToast(R.string.toast_select_test);
                }
                break;
            default:
                break;
        }
    }

    private void initData(List<SpeciesEntity> speciesEntityList) {
        // A new layout manager is set on every load, using the subclass's column count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount());
        recyclerView.setLayoutManager(gridLayoutManager);
        // The first list creates and attaches the adapter; later calls only notify the existing
        // adapter, which was built with that first list.
        if (evaluationSpeciesSelectAdapter == null) {
            evaluationSpeciesSelectAdapter = new EvaluationSpeciesSelectAdapter(this, speciesEntityList, spanCount(), "BUSINESS_TYPE_TEST_IMMIGRANT");
            recyclerView.setAdapter(evaluationSpeciesSelectAdapter);
            recyclerView.setSelected(true);
        } else {
            evaluationSpeciesSelectAdapter.notifyDataSetChanged();
        }
        // The listener is set again on every load. Its boolean return is what the adapter
        // receives, and false comes back only when the count limit is exceeded.
        evaluationSpeciesSelectAdapter.setOnItemCheckListener(new OnEvaluationItemCheckSpeciesListener() {
            @Override
            public boolean onItemCheck(int position, SpeciesEntity speciesEntity, int selectedItemCount) {
                // Single choice: picking a new item clears the old one first.
                if (maxCount() <= 1) {
                    // The selection is cleared and redrawn only when the tapped item is not
                    // already in it; in both cases true is returned.
                    List<SpeciesEntity> selectedList = evaluationSpeciesSelectAdapter.getSelectedList();
                    if (!evaluationSpeciesSelectAdapter.containsThisImg(speciesEntity, selectedList)) {
                        selectedList.clear();
                        evaluationSpeciesSelectAdapter.notifyDataSetChanged();
                    }
                    return true;
                }
                // Example: with maxCount 3, a selectedItemCount of 4 shows the limit toast with 3
                // filled in and returns false; a count of 3 or fewer passes.
                if (selectedItemCount > maxCount()) {
                    ToastUtil.showToast(String.format("最多可选择%1$d项", maxCount()));
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    public void getSpeciesList(String businessType) {
        speciesDataPresenter.getSpeciesList(businessType);
    }

    @Override
    public void onGetSpeciesList(List<SpeciesEntity> speciesList) {
        // A null or empty list leaves the grid untouched, so no adapter is made and OK keeps
        // showing the prompt.
        if (speciesList != null && speciesList.size() > 0) {
            initData(speciesList);
        }
    }
}
