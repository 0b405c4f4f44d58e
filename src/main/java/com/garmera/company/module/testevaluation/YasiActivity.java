/*
 * Shows a single-choice list of species entries fetched for category id "31". It forwards the
 * chosen ids, along with three strings received from the previous screen, to the route
 * "/evaluation/age". onCreate sets up the title bar and calls init, which styles the status bar,
 * attaches the presenter to this view and requests the list. The presenter answers through
 * onGetSpeciesList, which builds the adapter in initData. The OK button reads that adapter's
 * selection, so nothing can be sent on before a non-empty list has arrived.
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

/**
 * 雅思页面
 */
@Route(path = "/evaluation/englishlevel")
public class YasiActivity extends BaseActivity implements SpeciesDataView {
    private EvaluationSpeciesSelectAdapter evaluationSpeciesSelectAdapter;
    private SpeciesDataPresenter speciesDataPresenter;
    /**
     * Selection limit used by the item-check listener; at 1 or below the list behaves as single
     * choice.
     */
    private int maxCount = 1;
    /**
     * Read from Intent extras of the same names by the ARouter injector for this activity, and
     * passed on unchanged when navigating onward.
     */
    @Autowired
    public String VALUE_LIKECOUNTRY;
    @Autowired
    public String VALUE_IMMIGRANTRESON;
    @Autowired
    public String VALUE_JOBTYPE;
    /**
     * Assigned by YasiActivity_ViewBinding; null before binding and after unbind.
     */
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @Override
    public int generateLayout() {
        return R.layout.activity_yasi;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager
                .showBackView()
                .buildTitleBar(R.string.testevaluation_title, R.color.color_262626)
                .buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    public void onBackPressed() {
        // With more than one fragment on the back stack, the top one is popped; otherwise the
        // activity finishes rather than popping its last fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed(); // 弹出fragment
        } else {
            finish(); // 退出Activity
        }
    }

    private void init() {
        /**
         * 沉浸式状态栏
         */
        BarUtils.setStatusBarColor(YasiActivity.this, ResourceUtils.getColor(mContext, R.color.white), true);
        // From API 23 the light-status-bar flag gives dark icons over the white bar; older
        // versions instead get a top margin on the title layout equal to the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 浅色状态栏，使用深色图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }

        // The viewer is set before the list is requested, so the presenter has this view to
        // deliver results to.
        speciesDataPresenter = new SpeciesDataPresenter();
        speciesDataPresenter.setViewer(this);

        //获取雅思相关list
        getSpeciesList("31");
    }

    @OnClick({R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // A null adapter (no list received yet) or an empty selection shows a toast
                // instead of navigating.
                if(evaluationSpeciesSelectAdapter != null && evaluationSpeciesSelectAdapter.getSelectedList().size()>0){
                    // Joins the selected ids with commas, then drops the trailing one: ids 5 and 9
                    // give "5,9," and then "5,9". The size check above ensures at least one comma,
                    // so length minus one is never negative.
                    StringBuffer sb = new StringBuffer("");
                    for (int i = 0; i < evaluationSpeciesSelectAdapter.getSelectedList().size(); i++) {
                        sb.append(((SpeciesEntity) evaluationSpeciesSelectAdapter.getSelectedList().get(i)).getId());
                        sb.append(",");
                    }

                    ARouter.getInstance().build("/evaluation/age").
                            withString("VALUE_YASILEVEL",sb.substring(0,sb.length()-1)).
                            withString("VALUE_LIKECOUNTRY",VALUE_LIKECOUNTRY).
                            withString("VALUE_IMMIGRANTRESON",VALUE_IMMIGRANTRESON).
                            withString("VALUE_JOBTYPE",VALUE_JOBTYPE).
                            navigation();
                }else{
                    ToastUtil.showToast(R.string.toast_select_test);
                }
                break;
            default:
                break;
        }
    }

    private void initData(List<SpeciesEntity> speciesEntityList) {
        // A grid with span count 1 lays the items out in a single column.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this,1);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is created only once, with the first list received; later calls keep it and
        // only ask it to redraw.
        if(evaluationSpeciesSelectAdapter==null){
            evaluationSpeciesSelectAdapter = new EvaluationSpeciesSelectAdapter(YasiActivity.this, speciesEntityList, 1, "BUSINESS_TYPE_TEST_IMMIGRANT");
            recyclerView.setAdapter(evaluationSpeciesSelectAdapter);
            recyclerView.setSelected(true);
        }else{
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
            public boolean onItemCheck(int position, SpeciesEntity countryEntity, int selectedItemCount) {
                // Single choice: tapping an entry that is not yet selected clears the old
                // selection and redraws before returning true; tapping the selected entry returns
                // true without clearing. With maxCount at 1, this branch is the one taken.
                if (maxCount <= 1) {
                    List<SpeciesEntity> selectedList = evaluationSpeciesSelectAdapter.getSelectedList();
                    if (!evaluationSpeciesSelectAdapter.containsThisImg(countryEntity, selectedList)) {
                        selectedList.clear();
                        evaluationSpeciesSelectAdapter.notifyDataSetChanged();
                    }
                    return true;
                }

                // For larger limits, e.g. maxCount 3, a selectedItemCount of 4 shows a toast and
                // returns false, while 3 returns true.
                if (selectedItemCount > maxCount) {
                    ToastUtil.showToast(String.format("最多可选择%1$d项", maxCount));
                    return false;
                } else {
                    return true;
                }
            }
        });
    }

    @Override
    public void getSpeciesList(String category_id) {
        // Forwards the category id to the presenter, whose results are handled in
        // onGetSpeciesList.
        speciesDataPresenter.getSpeciesList(category_id);
    }

    @Override
    public void onGetSpeciesList(List<SpeciesEntity> speciesEntityList) {
        // A null or empty result leaves the screen as it is; if it is the first result, no adapter
        // exists and OK keeps showing the toast.
        if (speciesEntityList != null && speciesEntityList.size() > 0) {
            initData(speciesEntityList);
        }
    }
}
