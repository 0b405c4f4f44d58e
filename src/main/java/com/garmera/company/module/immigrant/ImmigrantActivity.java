/*
 * Shows a tabbed pager of countries for one of four business types, chosen by the BUSINESS_TYPE
 * intent extra. onCreate sets the title from that type. init then styles the status bar, attaches
 * a CountryDataPresenter and requests the countries. onGetCountries turns the reply into one
 * ImmigrantFragment per country and binds them to the ViewPager and TabLayout. For the study type,
 * the title-bar icon opens a bottom menu whose choice writes Constants.educationType and refreshes
 * the study pages.
 */
package com.garmera.company.module.immigrant;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.garmera.company.R;
import com.garmera.company.adapter.ImmigrantVpAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.base.BaseFragment;
import com.garmera.company.constant.Constants;
import com.garmera.company.entity.CountryEntity;
import com.garmera.company.module.immigrant.iview.CountryDataView;
import com.garmera.company.module.immigrant.presenter.CountryDataPresenter;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ToastUtil;
import com.garmera.company.widget.IosBottomMenuFragment;
import com.garmera.company.widget.IosMenuItem;
import com.garmera.company.widget.IosMenuItemOnClickListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/immigrant/immigrant")
public class ImmigrantActivity extends BaseActivity implements CountryDataView {


    /**
     * Injected from the launching intent and compared by value against the four BUSINESS_TYPE_*
     * strings throughout; a value matching none of them gets no title text and no tabs.
     */
    @Autowired
    public String BUSINESS_TYPE;
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    private CountryDataPresenter presenter;
    /**
     * Tab data source; its indices line up with fragments, which refreshStudy relies on when
     * mapping the current page to its fragment.
     */
    private List<CountryEntity> countryEntityList = new ArrayList<>();
    /**
     * Created on the first study filter click and reused afterwards, together with menuItemList.
     */
    private IosBottomMenuFragment iosBottomMenuFragment;
    private List<IosMenuItem> menuItemList;
    /**
     * One ImmigrantFragment per entry of countryEntityList, in the same order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int generateLayout() {
        return R.layout.activity_immigrant;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBarBgColor(R.color.white);
        // Each type gets its own title text; only the study type adds the right-hand icon, whose
        // callback reuses onViewClicked with the clicked view.
        if (BUSINESS_TYPE.equals("BUSINESS_TYPE_IMMIGRANT")){
            titleManager.buildTitleBar(R.string.immigrant_title, R.color.color_262626);
        }else if(BUSINESS_TYPE.equals("BUSINESS_TYPE_HOUSE")){
            titleManager.buildTitleBar(R.string.house_title, R.color.color_262626);
        }else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_STUDY")){
            titleManager.buildTitleBar(R.string.study_title, R.color.color_262626).showRightIcon(R.drawable.ic_right,obj->{
                onViewClicked((View) obj);
            });
        }else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_VISA")){
            titleManager.buildTitleBar(R.string.visa_title, R.color.color_262626);
        }

        // Runs after the title bar is configured and ends by requesting the countries, so tabs
        // appear only once the reply arrives.
        init();
    }


    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        //6.0才用动态View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (Build.VERSION.SDK_INT >= 23) {
            //23版本状态栏覆盖Activity的解决方案
            View decorView = getWindow().getDecorView();
            // On API 23 and above, the light-status-bar flag gives dark icons on the white bar;
            // setSystemUiVisibility replaces the decor view's flags with this single value.
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        } else {
            // Below API 23, the title layout is instead pushed down by the status bar height.
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        presenter = new CountryDataPresenter();
        // The view must be attached before getCountries, because the reply is delivered to it.
        presenter.setViewer(this);
        getCountries();
    }


    @OnClick({R.id.include_title_right_main_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_right_main_iv:
                if (BUSINESS_TYPE.equals("BUSINESS_TYPE_IMMIGRANT")) {
                    ToastUtil.showToast("筛选:移民");
                } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_HOUSE")) {
                    ToastUtil.showToast("筛选：置业");
                } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_VISA")) {
                    ToastUtil.showToast("筛选：签证");
                } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_STUDY")) {
                    // The menu and its items are built only once; later clicks just show the
                    // cached fragment again.
                    if (iosBottomMenuFragment == null) {
                        iosBottomMenuFragment = new IosBottomMenuFragment();
                        menuItemList = new ArrayList<>();

                        // A title-style header, followed by five selectable levels.
                        IosMenuItem iosMenuItem = new IosMenuItem();
                        iosMenuItem.setText("筛选");
                        iosMenuItem.setStyle(IosMenuItem.MenuItemStyle.TITLE);

                        IosMenuItem iosMenuItem_elementary = new IosMenuItem();
                        iosMenuItem_elementary.setText("小学");
                        iosMenuItem_elementary.setStyle(IosMenuItem.MenuItemStyle.COMMON);

                        IosMenuItem iosMenuItem_primary = new IosMenuItem();
                        iosMenuItem_primary.setText("初中");
                        iosMenuItem_primary.setStyle(IosMenuItem.MenuItemStyle.COMMON);

                        IosMenuItem iosMenuItem_middle = new IosMenuItem();
                        iosMenuItem_middle.setText("高中");
                        iosMenuItem_middle.setStyle(IosMenuItem.MenuItemStyle.COMMON);

                        IosMenuItem iosMenuItem_college = new IosMenuItem();
                        iosMenuItem_college.setText("大学");
                        iosMenuItem_college.setStyle(IosMenuItem.MenuItemStyle.COMMON);


                        IosMenuItem iosMenuItem_graduateSchool = new IosMenuItem();
                        iosMenuItem_graduateSchool.setText("研究生");
                        iosMenuItem_graduateSchool.setStyle(IosMenuItem.MenuItemStyle.COMMON);

                        //设置点击事件--筛选
                        iosMenuItem_elementary.setMenuItemOnClickListener(new IosMenuItemOnClickListener(iosBottomMenuFragment, iosMenuItem_elementary) {
                            @Override
                            public void onClickMenuItem(View v, IosMenuItem iosMenuItem) {
                                // The five levels write educationType "1" to "5" in menu order
                                // into a static field shared by the whole app, then refresh the
                                // study pages.
                                Constants.educationType = "1";
                                refreshStudy();
                            }
                        });

                        iosMenuItem_primary.setMenuItemOnClickListener(new IosMenuItemOnClickListener(iosBottomMenuFragment, iosMenuItem_primary) {
                            @Override
                            public void onClickMenuItem(View v, IosMenuItem iosMenuItem) {
                                Constants.educationType = "2";
                                refreshStudy();
                            }
                        });

                        iosMenuItem_middle.setMenuItemOnClickListener(new IosMenuItemOnClickListener(iosBottomMenuFragment, iosMenuItem_middle) {
                            @Override
                            public void onClickMenuItem(View v, IosMenuItem iosMenuItem) {
                                Constants.educationType = "3";
                                refreshStudy();
                            }
                        });

                        iosMenuItem_college.setMenuItemOnClickListener(new IosMenuItemOnClickListener(iosBottomMenuFragment, iosMenuItem_college) {
                            @Override
                            public void onClickMenuItem(View v, IosMenuItem iosMenuItem) {
                                Constants.educationType = "4";
                                refreshStudy();
                            }
                        });

                        iosMenuItem_graduateSchool.setMenuItemOnClickListener(new IosMenuItemOnClickListener(iosBottomMenuFragment, iosMenuItem_graduateSchool) {
                            @Override
                            public void onClickMenuItem(View v, IosMenuItem iosMenuItem) {
                                Constants.educationType = "5";
                                refreshStudy();
                            }
                        });


                        // Insertion order is display order: the header first, then the levels from
                        // first to fifth.
                        menuItemList.add(iosMenuItem);
                        menuItemList.add(iosMenuItem_elementary);
                        menuItemList.add(iosMenuItem_primary);
                        menuItemList.add(iosMenuItem_middle);
                        menuItemList.add(iosMenuItem_college);
                        menuItemList.add(iosMenuItem_graduateSchool);

                        iosBottomMenuFragment.setIosMenuItems(menuItemList);

                    }
                    // Shown through the platform fragment manager, whereas the pager uses the
                    // support fragment manager.
                    iosBottomMenuFragment.show(getFragmentManager(), "IosBottomMenuFragment");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With two or more back-stack entries, the default back handling pops one; with zero or
        // one, the activity finishes directly.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void getCountries() {
        // Asks for the countries of the current type; the result arrives in onGetCountries.
        presenter.getCountries(BUSINESS_TYPE);
    }

    @Override
    public void onGetCountries(List<CountryEntity> data) {
        // A null or empty reply leaves the existing tabs untouched.
        if (data != null && data.size() > 0) {
            countryEntityList.clear();
            // Study and visa show the countries as they come. Immigration and property get an
            // extra leading "热门" tab with id "-1", so three countries give four tabs, the first
            // being that extra entry.
            if (BUSINESS_TYPE.equals("BUSINESS_TYPE_STUDY") || BUSINESS_TYPE.equals("BUSINESS_TYPE_VISA")) {
                countryEntityList.addAll(data);
            } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_IMMIGRANT") || BUSINESS_TYPE.equals("BUSINESS_TYPE_HOUSE")) {
                CountryEntity countryEntity = new CountryEntity();
                countryEntity.setName("热门");
                countryEntity.setId("-1");
                countryEntityList.add(countryEntity);
                countryEntityList.addAll(data);
            }
            // Fragments are created in list order, each with its country and the business type, so
            // index i of fragments matches tab i.
            for (int i = 0; i < countryEntityList.size(); i++) {
                ImmigrantFragment immigrantFragment = ImmigrantFragment.newInstance(countryEntityList.get(i), BUSINESS_TYPE);
                fragments.add(immigrantFragment);
            }
            vp.setAdapter(new ImmigrantVpAdapter(this, getSupportFragmentManager(), fragments, countryEntityList, BUSINESS_TYPE));
            // Linking after the adapter is set lets the tabs take their titles from the adapter.
            tablayout.setupWithViewPager(vp);
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
    }

    @Override
    public void goLogin() {
        super.goLogin();
    }

    //筛选以后刷新学习
    private void refreshStudy() {
        // There is nothing to refresh before the country reply has built the pages.
        if (fragments.isEmpty()) {
            return;
        }
        ((ImmigrantFragment) fragments.get(vp.getCurrentItem())).screenStudy();
        // The visible page re-filters at once through screenStudy. Every other page only gets
        // ISNEEDREFRE set to true in its arguments bundle; e.g. with five tabs and page 2 showing,
        // pages 0, 1, 3 and 4 are flagged.
        for (int i = 0; i < fragments.size(); i++) {
            if (i != vp.getCurrentItem()) {
                Bundle arguments = fragments.get(i).getArguments();
                arguments.putBoolean("ISNEEDREFRE", true);
            }
        }
    }
}
