/*
 * Shows one country's topics in a grid, grouped under titles. onCreate sets the title from
 * COUNTRY_NAME and calls init. init styles the status bar, builds the presenter, adapter and grid,
 * and starts the first load of COUNTRY_ID's menu behind a loading view. The presenter answers in
 * onGetMenuData, which flattens groups and topics into menuList and switches the status layout to
 * content or empty. Tapping the empty view reloads through the same path.
 */
package com.garmera.company.module.walkintocountry;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.WalkIntoCountryExpandableItemAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.WalkIntoCountryMenuEntity;
import com.garmera.company.entity.WalkIntoCountryMenuTitleEntity;
import com.garmera.company.module.walkintocountry.iview.WalkIntoCountryMenuDataView;
import com.garmera.company.module.walkintocountry.presenter.WalkIntoCountryMenuDataPresenter;
import com.garmera.company.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 走进国家: the country's topic groups, each followed by its topics; a topic opens
 * /walkinto/countrydetail (the adapter reads COUNTRY_NAME from this activity).
 */
@Route(path = "/walkinto/country")
public class WalkIntoCountryActivity extends BaseActivity implements WalkIntoCountryMenuDataView {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Autowired
    public String COUNTRY_ID;
    @Autowired
    public String COUNTRY_NAME;

    /**
     * Topics per row; a group title takes the whole row.
     */
    private static final int SPAN_COUNT = 4;

    private WalkIntoCountryMenuDataPresenter walkIntoCountryMenuDataPresenter;
    private WalkIntoCountryExpandableItemAdapter walkIntoCountryExpandableItemAdapter;
    private List<MultiItemEntity> menuList = new ArrayList<>();

    @Override
    public int generateLayout() {
        return R.layout.activity_walk_into_country;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // COUNTRY_NAME must already hold the intent's value here, because the title is built only
        // once.
        titleManager.showBackView()
                .buildTitleBar("走进" + COUNTRY_NAME, R.color.color_262626)
                .buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only while more than one fragment is stacked; otherwise
        // the activity closes at once.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // From Android 6.0, the light-status-bar flag darkens the icons on the white bar. Older
        // versions instead push the title bar down by the status bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        walkIntoCountryMenuDataPresenter = new WalkIntoCountryMenuDataPresenter();
        walkIntoCountryMenuDataPresenter.setViewer(this);

        walkIntoCountryExpandableItemAdapter = new WalkIntoCountryExpandableItemAdapter(menuList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, SPAN_COUNT);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of type TYPE_LEVEL_1 take one of the four spans, and every other type
                // takes all four. For example, six TYPE_LEVEL_1 items in a row fill one row of
                // four and a second of two, and the next item of another type starts a new full
                // row.
                return walkIntoCountryExpandableItemAdapter.getItemViewType(position)
                        == WalkIntoCountryExpandableItemAdapter.TYPE_LEVEL_1 ? 1 : SPAN_COUNT;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(walkIntoCountryExpandableItemAdapter);

        // A tap on the empty image shows the loading view again and repeats the request.
        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
            statusRelativeLayout.showLoadingContent();
            getMenuData();
        });
        statusRelativeLayout.showLoadingContent();
        getMenuData();
    }

    @Override
    public void getMenuData() {
        walkIntoCountryMenuDataPresenter.getMenuData(COUNTRY_ID);
    }

    @Override
    public void onGetMenuData(List<WalkIntoCountryMenuTitleEntity> list) {
        // A null or empty reply shows the empty view and leaves menuList untouched, so earlier
        // items stay in it.
        if (list != null && list.size() > 0) {
            menuList.clear();
            // Each group is followed by all of its topics, so the menu shows fully opened.
            for (WalkIntoCountryMenuTitleEntity titleEntity : list) {
                menuList.add(titleEntity);
                if (titleEntity.intoDetailList != null) {
                    for (WalkIntoCountryMenuEntity entity : titleEntity.intoDetailList) {
                        // addSubItem links the topic to its group in the adapter's model, while
                        // adding it to menuList puts it on screen. A group with two topics becomes
                        // three entries; a group with a null topic list becomes one.
                        titleEntity.addSubItem(entity);
                        menuList.add(entity);
                    }
                }
            }
            // menuList is the same list the adapter was built with, so setNewData hands back the
            // list that was changed in place.
            walkIntoCountryExpandableItemAdapter.setNewData(menuList);
            statusRelativeLayout.showContent();
        } else {
            statusRelativeLayout.showEmptyContent();
        }
    }
}
