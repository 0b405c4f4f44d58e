/*
 * Shows a tabbed list screen whose title, tabs and fragments depend on the BUSINESS_TYPE string.
 * onCreate builds the title bar and then calls init. init styles the status bar, picks a string
 * array of tab titles and a tab mode, and creates one fragment per tab. It hands the fragments and
 * titles to the ViewPager adapter, and the TabLayout then mirrors the adapter. Four type values
 * are recognised: my articles, my collection and the two order types.
 */
package com.garmera.company.module.me;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.garmera.company.R;
import com.garmera.company.adapter.ImmigrantVpAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.base.BaseFragment;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/article")
public class MyArticleActivity extends BaseActivity {

    /**
     * Read in onCreate and init to choose the title, the tab array and the fragments.
     */
    @Autowired
    public String BUSINESS_TYPE;//标识

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.vp)
    ViewPager vp;

    private String titles[];

    @Override
    public int generateLayout() {
        return R.layout.activity_my_article;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBarBgColor(R.color.white);
        // Each type maps to its own title string. The white background and back arrow set just
        // above apply to all of them.
        if (BUSINESS_TYPE.equals("BUSINESS_TYPE_MYARTICLE"))
            titleManager.buildTitleBar(R.string.myarticle_title, R.color.color_262626);
        else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_MYCOLLECTION"))
            titleManager.buildTitleBar(R.string.mycollection_title, R.color.color_262626);
        else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_MYALLORDER"))
            titleManager.buildTitleBar(R.string.allorder_title, R.color.color_262626);
        else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_TUIGUANGORDER"))
            titleManager.buildTitleBar(R.string.tuiguangorder_title, R.color.color_262626);
        init();
    }

    /**
     * With more than one fragment on the back stack, the default handling pops one; otherwise the
     * activity finishes directly.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // From API 23 the light-status-bar flag switches the icons to a dark colour so they show
        // on the white bar. On older versions the title bar is instead pushed down by the status
        // bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        List<BaseFragment> list = new ArrayList<>();
        if (BUSINESS_TYPE.equals("BUSINESS_TYPE_MYARTICLE")) {
            titles = getResources().getStringArray(R.array.my_article);
            // Fixed, filling tabs share the width equally. The collection list instead scrolls and
            // centres its tabs.
            tablayout.setTabMode(TabLayout.MODE_FIXED);
            tablayout.setTabGravity(TabLayout.GRAVITY_FILL);
            CommonUtil.setTabWidth(tablayout, 60);
        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_MYCOLLECTION")) {
            titles = getResources().getStringArray(R.array.my_collection);
            tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tablayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_MYALLORDER")
                || BUSINESS_TYPE.equals("BUSINESS_TYPE_TUIGUANGORDER")) {
            titles = getResources().getStringArray(R.array.my_allorder);
            tablayout.setTabMode(TabLayout.MODE_FIXED);
            tablayout.setTabGravity(TabLayout.GRAVITY_FILL);
            CommonUtil.setTabWidth(tablayout, 60);
        }

        // The fragment list must line up index by index with titles, since both go to the adapter
        // together.
        switch (BUSINESS_TYPE) {
            case "BUSINESS_TYPE_MYARTICLE":
                // the last tab holds the drafts
                for (int i = 0; i < titles.length - 1; i++) {
                    // For example, three article titles give two MyArticleFragments followed by
                    // one DraftFragment.
                    list.add(MyArticleFragment.newInstance(titles[i], BUSINESS_TYPE));
                }
                list.add(new DraftFragment());
                break;
            case "BUSINESS_TYPE_MYCOLLECTION":
            case "BUSINESS_TYPE_MYALLORDER":
            case "BUSINESS_TYPE_TUIGUANGORDER":
                for (int i = 0; i < titles.length; i++) {
                    list.add(MyArticleFragment.newInstance(titles[i], BUSINESS_TYPE));
                }
                break;
        }
        // setupWithViewPager runs after the adapter is set, so the tabs are created from the
        // adapter's page titles.
        vp.setAdapter(new ImmigrantVpAdapter(this, getSupportFragmentManager(), list, titles, ""));
        tablayout.setupWithViewPager(vp);
    }
}
