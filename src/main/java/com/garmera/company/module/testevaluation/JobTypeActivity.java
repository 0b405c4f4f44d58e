/*
 * Lets the user pick a job type from a three-column grid, then sends that choice, plus the country
 * and reason ids this screen was opened with, to the English-level screen. init styles the status
 * bar, creates the presenter and requests the list for business type "36". The list comes back
 * through onGetSpeciesList, which passes a non-empty list to initData to build the adapter and its
 * check rule. Because maxCount is 1 the grid is single-choice. Pressing OK joins the selected ids
 * with commas and navigates, or shows a toast when nothing is selected.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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

@Route(path = "/evaluation/job")
public class JobTypeActivity extends BaseActivity implements SpeciesDataView {
    @Autowired
    public String VALUE_LIKECOUNTRY; //向下传递的喜欢国家的id 多个英文逗号隔开
    @Autowired
    public String VALUE_IMMIGRANTRESON;//向下传递的移民原因的id 多个英文逗号隔开
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    private SpeciesDataPresenter speciesDataPresenter;
    private EvaluationSpeciesSelectAdapter evaluationSpeciesSelectAdapter;
    //多少选择
    private int maxCount = 1;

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
        // With zero or one back-stack entry the activity finishes outright rather than popping its
        // last fragment; only two or more entries use the default pop.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }


    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, giving dark icons on the white bar;
        // older versions instead push the title bar down by the status bar height.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        speciesDataPresenter = new SpeciesDataPresenter();
        speciesDataPresenter.setViewer(this);
        // The list reaches this screen through onGetSpeciesList, the callback of the
        // SpeciesDataView interface.
        getSpeciesList("36");
    }

    @OnClick({R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The adapter stays null until a non-empty list has arrived, so OK before loading,
                // or with nothing ticked, falls through to the toast.
                if (evaluationSpeciesSelectAdapter != null && evaluationSpeciesSelectAdapter.getSelectedList().size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer("");
                    for (int i = 0; i < evaluationSpeciesSelectAdapter.getSelectedList().size(); i++) {
                        stringBuffer.append(evaluationSpeciesSelectAdapter.getSelectedList().get(i).getId());
                        stringBuffer.append(",");
                    }
                    // Each id is followed by a comma, so the last character is cut: ids 4 and 9
                    // build "4,9," and send "4,9". The two received strings are forwarded
                    // unchanged, null if they never arrived.
                    ARouter.getInstance().build("/evaluation/englishlevel").withString("VALUE_JOBTYPE", stringBuffer.substring(0, stringBuffer.length() - 1)).withString("VALUE_LIKECOUNTRY", VALUE_LIKECOUNTRY).withString("VALUE_IMMIGRANTRESON", VALUE_IMMIGRANTRESON).navigation();
                } else {
                    ToastUtil.showToast(R.string.toast_select_test);
                }
                break;
        }
    }


    private void initData(List<SpeciesEntity> speciesEntityList) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3); //创建三列的列表
        recyclerView.setLayoutManager(gridLayoutManager);
        // Only the first call creates the adapter with the given list; later calls just redraw the
        // existing adapter, though the listeners below are set again each time.
        if (evaluationSpeciesSelectAdapter == null) {
            evaluationSpeciesSelectAdapter = new EvaluationSpeciesSelectAdapter(this, speciesEntityList, 3, "BUSINESS_TYPE_TEST_IMMIGRANT");
            recyclerView.setAdapter(evaluationSpeciesSelectAdapter);
            recyclerView.setSelected(true);
        } else {
            evaluationSpeciesSelectAdapter.notifyDataSetChanged();
        }
        evaluationSpeciesSelectAdapter.setOnItemClickLitener(new EvaluationSpeciesSelectAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        evaluationSpeciesSelectAdapter.setOnItemCheckListener(new OnEvaluationItemCheckSpeciesListener() {
            @Override
            public boolean onItemCheck(int position, SpeciesEntity imageBean, int selectedItemCount) {
                // Single-choice trace: with A selected, checking B finds B absent from the
                // selected list, so the list is cleared and redrawn before returning true;
                // rechecking A keeps the list.
                if (maxCount <= 1) {
                    List<SpeciesEntity> selectedPhotos = evaluationSpeciesSelectAdapter.getSelectedList();
                    if (!evaluationSpeciesSelectAdapter.containsThisImg(imageBean, selectedPhotos)) {
                        selectedPhotos.clear();
                        evaluationSpeciesSelectAdapter.notifyDataSetChanged();
                    }
                    return true;
                } else {
                    // Multi-choice path: a reported count above maxCount shows the limit toast and
                    // returns false to refuse the check.
                    int total = selectedItemCount;
                    if (total > maxCount) {
                        ToastUtil.showToast(String.format("最多可选择%1$d项", maxCount));
                        return false;
                    }
                }
                return true;
            }
        });
    }


    @Override
    public int generateLayout() {
        return R.layout.activity_job_type;
    }


    @Override
    public void getSpeciesList(String businessType) {
        speciesDataPresenter.getSpeciesList(businessType);
    }

    @Override
    public void onGetSpeciesList(List<SpeciesEntity> speciesList) {
        // A null or empty list leaves the grid unbuilt and the adapter null, so OK keeps showing
        // the toast.
        if (speciesList != null && speciesList.size() > 0) {
            initData(speciesList);
        }
    }

}
