/*
 * Lets the user pick up to three liked countries from a three-column grid and opens the
 * immigration-reason screen with their ids joined by commas. init styles the status bar, creates
 * the presenter and calls getCountries. The presenter's answer arrives in onGetCountries, which
 * builds the adapter and its check rule through initData only for a non-empty list. OK without a
 * loaded list or any selection shows a toast instead of navigating.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.CountryEntity;
import com.garmera.company.module.testevaluation.adapter.EvaluationSelectAdapter;
import com.garmera.company.module.testevaluation.iview.LikeCountryDataView;
import com.garmera.company.module.testevaluation.listener.OnEvaluationItemCheckListener;
import com.garmera.company.module.testevaluation.presenter.LikeCountryDataPresenter;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ToastUtil;

import java.util.List;

@Route(path = "/evaluation/likecountry")
public class LikeCountryActivity extends BaseActivity implements LikeCountryDataView {
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    private LikeCountryDataPresenter likeCountryDataPresenter;
    private EvaluationSelectAdapter evaluationSelectAdapter;
    //多少选择
    private int maxCount = 3;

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
        // Zero or one back-stack entry finishes the activity instead of popping its last fragment.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }


    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // The light status bar flag exists from API 23; older versions shift the title bar below
        // the status bar instead.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        likeCountryDataPresenter = new LikeCountryDataPresenter();
        likeCountryDataPresenter.setViewer(this);
        getCountries();
    }

    @OnClick({R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The adapter is null until countries have loaded, so this also guards OK pressed
                // before data arrives.
                if (evaluationSelectAdapter != null && evaluationSelectAdapter.getSelectedList().size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer("");
                    for (int i = 0; i < evaluationSelectAdapter.getSelectedList().size(); i++) {
                        stringBuffer.append(evaluationSelectAdapter.getSelectedList().get(i).getId());
                        stringBuffer.append(",");
                    }
                    // The trailing comma is cut off: ids 2, 5 and 7 build "2,5,7," and send
                    // "2,5,7".
                    ARouter.getInstance().build("/evaluation/immigrantreason").withString("VALUE_LIKECOUNTRY", stringBuffer.substring(0, stringBuffer.length() - 1)).navigation();
                } else {
                    ToastUtil.showToast(R.string.toast_select_test);
                }
                break;
        }
    }


    private void initData(List<CountryEntity> countryEntityList) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3); //创建三列的列表
        recyclerView.setLayoutManager(gridLayoutManager);
        // Only the first call creates the adapter from the list; later calls redraw the existing
        // one, while both listeners are reassigned every time.
        if (evaluationSelectAdapter == null) {
            evaluationSelectAdapter = new EvaluationSelectAdapter(this, countryEntityList, 3, "BUSINESS_TYPE_TEST_IMMIGRANT");
            recyclerView.setAdapter(evaluationSelectAdapter);
            recyclerView.setSelected(true);
        } else {
            evaluationSelectAdapter.notifyDataSetChanged();
        }
        evaluationSelectAdapter.setOnItemClickLitener(new EvaluationSelectAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        evaluationSelectAdapter.setOnItemCheckListener(new OnEvaluationItemCheckListener() {
            @Override
            public boolean onItemCheck(int position, CountryEntity imageBean, int selectedItemCount) {
                // Unreached while maxCount is 3; with 1 it would clear the earlier pick whenever a
                // different country is checked.
                if (maxCount <= 1) {
                    List<CountryEntity> selectedPhotos = evaluationSelectAdapter.getSelectedList();
                    if (!evaluationSelectAdapter.containsThisImg(imageBean, selectedPhotos)) {
                        selectedPhotos.clear();
                        evaluationSelectAdapter.notifyDataSetChanged();
                    }
                    return true;
                } else {
                    int total = selectedItemCount;
                    // Trace with maxCount 3: a reported count of 4 shows "at most 3" and returns
                    // false so the check is refused; 3 or fewer returns true.
                    if (total > maxCount) {
                        ToastUtil.showToast(String.format("最多可选择%1$d项", maxCount));
                        return false;
                    }
                }
                return true;
            }
        });
    }


    /**
     * Both overrides only delegate to BaseActivity's handling.
     */
    @Override
    public void onError(String errorMessage) {
        super.onError(errorMessage);
    }

    @Override
    public void goLogin() {
        super.goLogin();
    }


    @Override
    public int generateLayout() {
        return R.layout.activity_like_country;
    }

    @Override
    public void getCountries() {
        likeCountryDataPresenter.getCountries();
    }

    @Override
    public void onGetCountries(List<CountryEntity> countryList) {
        // A null or empty list leaves the grid and adapter unbuilt.
        if (countryList != null && countryList.size() > 0) {
            initData(countryList);
        }
    }
}
