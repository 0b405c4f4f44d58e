/*
 * Shows a three-column grid of countries loaded through CountryDataPresenter and hands the tapped
 * one back to whoever started this screen. init connects the presenter to this view, shows the
 * loading state, attaches the adapter and only then asks for data. The answer arrives in
 * onGetCountries, which puts a "全部" entry with an empty id and image first and fills the grid. A
 * tap puts id, name and image URL into the result intent with code 1002 and closes the screen; the
 * close icon closes it without setting a result.
 */
package com.garmera.company.module.community;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.ScreenCountryAdapter;
import com.garmera.company.base.ActivityStackManager;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.CountryEntity;
import com.garmera.company.module.immigrant.iview.CountryDataView;
import com.garmera.company.module.immigrant.presenter.CountryDataPresenter;
import com.garmera.company.utils.ResourceUtils;

import java.util.List;

@Route(path = "/screen/country") //选择国家
public class ScreenCountryActivity extends BaseActivity implements CountryDataView {
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CountryDataPresenter countryDataPresenter;
    private ScreenCountryAdapter screenCountryAdapter;

    /**
     * The caller matches this exact value; TabCommunityFragment checks for the same 1002 before it
     * reads the extras.
     */
    private final int COUNTRY_RESULTCODE = 1002;

    @Override
    public int generateLayout() {
        return R.layout.activity_screen_country;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewClicked is passed in as the right icon's click handler, so it serves both this
        // icon and the bound title image view.
        titleManager.buildTitleBar(R.string.screencountry_title, R.color.color_262626)
                .buildTitleBarBgColor(R.color.white)
                .showRightIcon(R.drawable.ic_close, this::onViewClicked);
        init();
    }

    @Override
    public void onBackPressed() {
        // With a fragment back stack of zero or one entry, the activity finishes at once instead
        // of taking the default back handling; no result is set on this path.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void init() {
        // 沉浸式状态栏
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // From API 23 the light-status-bar flag gives dark icons on the white bar; on older
        // releases the title bar is instead pushed down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }

        // The presenter must hold this view before getCountries runs at the end of init, because
        // its answer comes back through onGetCountries.
        countryDataPresenter = new CountryDataPresenter();
        countryDataPresenter.setViewer(this);
        statusRelativeLayout.showLoadingContent();

        screenCountryAdapter = new ScreenCountryAdapter();
        recyclerView.setAdapter(screenCountryAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // position indexes the adapter list, which has the prepended entry at 0, so tapping the
        // first cell returns id "" and name "全部".
        screenCountryAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("countryId", screenCountryAdapter.getItem(position).getId());
            intent.putExtra("countryName", screenCountryAdapter.getItem(position).getName());
            intent.putExtra("countryImg", screenCountryAdapter.getItem(position).getImgUrl());
            // The result is set before finishing so that it reaches the caller's onActivityResult.
            setResult(COUNTRY_RESULTCODE, intent);
            ActivityStackManager.getInstance().finishActivity(ScreenCountryActivity.this);
        });
        getCountries();
    }

    @OnClick({R.id.include_title_right_main_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_right_main_iv:
                ActivityStackManager.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public void getCountries() {
        // This fixed business type string tells the presenter to fetch the full country list.
        countryDataPresenter.getCountries("BUSINESS_TYPE_ALLCOUNTRY");
    }

    @Override
    public void onGetCountries(List<CountryEntity> countrys) {
        // Only a non-empty list replaces the grid and switches the status layout from loading to
        // content.
        if (null != countrys && countrys.size() > 0) {
            // The synthetic first entry changes the received list in place; for example, 5
            // countries become 6 items with "全部" at position 0. The caller recognizes that name as
            // "no country filter".
            CountryEntity countryEntity = new CountryEntity();
            countryEntity.setId("");
            countryEntity.setName("全部");
            countryEntity.setImgUrl("");
            countrys.add(0, countryEntity);
            screenCountryAdapter.setNewData(countrys);
            statusRelativeLayout.showContent();
        }

    }
}
