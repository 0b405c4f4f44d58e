/*
 * Entry page for the user's tests, with a study row and an immigration row. The study row opens
 * the overseas-study screen directly. The immigration row first asks the presenter, created in
 * init, whether an assessment record exists; its answer arrives in onPostIfAssessRecord, which
 * opens the saved result by id or starts the test at the liked-country screen.
 */
package com.garmera.company.module.testevaluation;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.IsHaveAssessmentEntity;
import com.garmera.company.module.me.iview.IsHaveAssmentView;
import com.garmera.company.module.me.presenter.IsHaveAssmentPresenter;
import com.garmera.company.utils.ResourceUtils;

//我的测试
@Route(path = "/assessment/my")
public class MyAssessmentActivity extends BaseActivity implements IsHaveAssmentView {


    private IsHaveAssmentPresenter isHaveAssmentPresenter;


    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.rl_study)
    RelativeLayout rl_study;
    @BindView(R.id.rl_immigrant)
    RelativeLayout rl_immigrant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager
                .showBackView()
                .buildTitleBarBgColor(R.color.white)
                .buildTitleBar(R.string.myassessment_title, R.color.color_262626);
        init();
    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }


    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }

        // The presenter must be attached here before any click, since the immigration row calls
        // it.
        isHaveAssmentPresenter = new IsHaveAssmentPresenter();
        isHaveAssmentPresenter.setViewer(this);
    }

    @OnClick({R.id.rl_study, R.id.rl_immigrant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_study:   //留学测试
                ARouter.getInstance().build("/evaluation/overseasstudy").navigation();
                break;
            case R.id.rl_immigrant://移民测试
                // Navigation waits for the presenter's answer in onPostIfAssessRecord instead of
                // opening a screen here.
                postIfAssessRecord();
                break;
        }
    }


    @Override
    public int generateLayout() {
        return R.layout.activity_my_assessment;
    }


    @Override
    public void postIfAssessRecord() {
        isHaveAssmentPresenter.postIfAssessRecord();
    }

    /**
     * Only a hasAssessment value of "1" opens the result screen, passing the record id as
     * ASSMENT_ID; any other value, or a null entity, starts a new test at the liked-country
     * screen.
     */
    @Override
    public void onPostIfAssessRecord(IsHaveAssessmentEntity isHaveAssessmentEntity) {
        if (isHaveAssessmentEntity != null) {
            if (isHaveAssessmentEntity.getHasAssessment().equals("1")) {
                ARouter.getInstance().build("/assessment/result").withString("ASSMENT_ID", isHaveAssessmentEntity.getId()).navigation();
            } else {
                ARouter.getInstance().build("/evaluation/likecountry").navigation();
            }
        } else {
            ARouter.getInstance().build("/evaluation/likecountry").navigation();
        }
    }
}
