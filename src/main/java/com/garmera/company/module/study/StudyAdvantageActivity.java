/*
 * Shows a two-page tab screen for either a study or a tour detail object passed in the launching
 * Intent. onCreate runs init after the base class setup, and init reads the WHERE, INDEX and OBJ
 * extras. It picks the tab titles and builds two StudyAdvantageFragment pages with page keys "0"
 * and "1", then hands them to a pager adapter linked to the tab bar. The back button finishes the
 * activity through the shared activity stack.
 */
package com.garmera.company.module.study;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.garmera.company.R;
import com.garmera.company.adapter.ImmigrantVpAdapter;
import com.garmera.company.base.ActivityStackManager;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.base.BaseFragment;
import com.garmera.company.entity.StudyDetail.StudyDetailEntity;
import com.garmera.company.entity.TourDetailEntity;
import com.garmera.company.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyAdvantageActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;

    private List<BaseFragment> fragments;
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Makes the status bar transparent and pushes the title bar down by the status bar height
        // so it is not drawn under it.
        BarUtils.setStatusBarColor(StudyAdvantageActivity.this, ResourceUtils.getColor(mContext, R.color.transparent),
                true);
        BarUtils.addMarginTopEqualStatusBarHeight(rl_title);

        String where = getIntent().getStringExtra("WHERE");
        // INDEX picks the page shown first and defaults to 0, the first tab.
        int index = getIntent().getIntExtra("INDEX", 0);

        fragments = new ArrayList<>();
        // WHERE must be STUDY or TOUR. Each branch casts OBJ to its own entity type and passes it
        // to both fragments, together with the page key and WHERE.
        switch (where) {
            case "STUDY":
                titles = getResources().getStringArray(R.array.table_studyAdvantage2_study);
                StudyDetailEntity studyDetailEntity = (StudyDetailEntity) getIntent().getSerializableExtra("OBJ");
                StudyAdvantageFragment studyAdvantageFragment = StudyAdvantageFragment.newInstance(studyDetailEntity, "0", where);
                StudyAdvantageFragment studyFragment = StudyAdvantageFragment.newInstance(studyDetailEntity, "1", where);
                fragments.add(studyAdvantageFragment);
                fragments.add(studyFragment);
                break;
            case "TOUR":
                titles = getResources().getStringArray(R.array.table_studyAdvantage2_tour);
                TourDetailEntity tourDetailEntity = (TourDetailEntity) getIntent().getSerializableExtra("OBJ");
                StudyAdvantageFragment tourInfoFragment = StudyAdvantageFragment.newInstance(tourDetailEntity, "0", where);
                StudyAdvantageFragment tourFeeFragment = StudyAdvantageFragment.newInstance(tourDetailEntity, "1", where);
                fragments.add(tourInfoFragment);
                fragments.add(tourFeeFragment);
                break;
        }

        ImmigrantVpAdapter adapter = new ImmigrantVpAdapter(this, getSupportFragmentManager(), fragments, titles, "");
        vp.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter, so the adapter has to be set before
        // this call. The current item is set last so the tab bar follows it.
        tablayout.setupWithViewPager(vp);
        vp.setCurrentItem(index);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityStackManager.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_study_advantage;
    }

}
