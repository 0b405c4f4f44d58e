/*
 * Robolectric tests of the project list screen, ImmigrantActivity, reached by the
 * "/immigrant/immigrant" route, whose BUSINESS_TYPE extra picks the kind of project and the set of
 * country tabs. open() waits for the pager adapter and for the first tab's list. page() switches
 * tabs and waits until that fragment leaves its loading status, and rows and firstRowTexts read
 * either the adapter data or the laid-out first row. Some tests add rows on the test server to
 * make a second page or turn an empty list full, and always remove them in finally blocks. clear()
 * resets shared preferences and the static Constants.educationType, which holds the study filter
 * between screens.
 */
package com.garmera.company.module.immigrant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.adapter.VisaAdapter;
import com.garmera.company.constant.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollerix.statusview.StatusRelativeLayout;
import com.sollerix.statusview.StatusView;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Project lists per country, their header buttons and the assessment entry. */
public class ProjectListJobsTest extends AppTestCase {

    @After
    public void clear() {
        SPUtils.getInstance().clear();
        // educationType is a static field, so a filter picked in one test would otherwise narrow
        // the study lists of every later test.
        Constants.educationType = "";
    }

    private static ImmigrantActivity open(String type) {
        ARouter.getInstance().build("/immigrant/immigrant").withString("BUSINESS_TYPE", type).navigation();
        ImmigrantActivity act = launch(nextStarted());
        assertTrue(waitFor(() -> pager(act).getAdapter() != null));
        // the first tab's list arrives before another screen is opened
        waitFor(() -> {
            RecyclerView list = act.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return act;
    }

    private static ViewPager pager(Activity act) {
        return act.findViewById(R.id.vp);
    }

    private static List<String> tabs(Activity act) {
        TabLayout tl = act.findViewById(R.id.tablayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tl.getTabCount(); i++) {
            // Titles are trimmed before comparison, so padding in a tab label does not affect the
            // expected lists.
            out.add(tl.getTabAt(i).getText().toString().trim());
        }
        return out;
    }

    /** Shows tab i and waits until its first load is done; returns the fragment's view. */
    private static View page(Activity act, int i) {
        pager(act).setCurrentItem(i, false);
        // The fragment for tab i is the one whose view and status are awaited. Leaving
        // STATUS_LOADING covers content, empty and error alike, so callers check which one they
        // got.
        Fragment f = ((FragmentPagerAdapter) pager(act).getAdapter()).getItem(i);
        assertTrue(waitFor(() -> f.getView() != null && status(f.getView()) != StatusView.STATUS_LOADING));
        return f.getView();
    }

    private static int status(View page) {
        return ((StatusRelativeLayout) page.findViewById(R.id.statusRelativeLayout)).getViewStatus();
    }

    private static List<?> rows(View page) {
        // Reads the adapter's data list rather than views, so row counts do not depend on layout.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    private static List<String> firstRowTexts(View page) {
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        layout(rv);
        return texts(rv.findViewHolderForAdapterPosition(0).itemView);
    }

    private static void layout(View v) {
        // The 480 by 2000 layout is what makes the RecyclerView create a holder for row 0.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 2000);
    }

    private static Intent started(String activityName) {
        Intent i = nextStarted();
        assertNotNull("nothing started, expected " + activityName, i);
        assertTrue(i.getComponent().getClassName(), i.getComponent().getClassName().endsWith(activityName));
        return i;
    }

    @Test
    public void countryTabsPerBusinessType() {
        assertEquals(Arrays.asList("热门", "美国", "加拿大", "澳大利亚", "英国", "新西兰", "希腊", "葡萄牙", "马来西亚", "爱尔兰"),
                tabs(open("BUSINESS_TYPE_IMMIGRANT")));
        assertEquals(Arrays.asList("热门", "美国", "澳大利亚", "英国", "日本", "希腊", "葡萄牙", "马来西亚", "泰国"),
                tabs(open("BUSINESS_TYPE_HOUSE")));
        List<String> visa = tabs(open("BUSINESS_TYPE_VISA"));
        // The visa list has twelve country tabs and starts at 美国, with no 热门 tab.
        assertEquals(12, visa.size());
        assertEquals("美国", visa.get(0));
    }

    @Test
    public void educationFilterForStudy() {
        ImmigrantActivity act = open("BUSINESS_TYPE_STUDY");
        View us = page(act, 0);
        // Before filtering, the 美国 study page holds four schools.
        assertEquals(4, rows(us).size());
        act.findViewById(R.id.include_title_right_main_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the menu rows: 筛选, 小学 … 研究生 (educationType 5); 美国 has one such school
        ListView menu = (ListView) ((ViewGroup) act.getFragmentManager().findFragmentByTag("IosBottomMenuFragment").getView()).getChildAt(0);
        // The row is built straight from the menu's adapter, without the ListView having laid it
        // out.
        View graduate = menu.getAdapter().getView(5, null, menu);
        assertEquals(Arrays.asList("研究生"), texts(graduate));
        // The click goes to the row's inner rl view. It stores "5" in Constants.educationType and
        // reloads the list down to one school.
        graduate.findViewById(R.id.rl).performClick();
        assertTrue(waitFor(() -> rows(us).size() == 1));
        assertEquals("5", Constants.educationType);
        assertTrue(firstRowTexts(us).containsAll(Arrays.asList("斯坦福大学", "Stanford University")));
    }

    @Test
    public void projectListLoadRefreshMoreRetry() {
        // 爱尔兰 (country 12) gets eleven more projects, so its list has a second page
        for (int i = 0; i < 11; i++) {
            // Every added id starts with "i7x", so one removeRows call with that prefix deletes
            // all eleven.
            server.addRows("immigrants", "[{\"id\":\"i7x" + i + "\",\"countryId\":\"12\",\"title\":\"爱尔兰项目" + i + "\"}]");
        }
        try {
            ImmigrantActivity act = open("BUSINESS_TYPE_IMMIGRANT");
            View hot = page(act, 0);
            // The 热门 tab shows six projects, and its first row formats the fields with labels such
            // as 周期: and 投资额:.
            assertEquals(6, rows(hot).size());
            assertTrue(firstRowTexts(hot).containsAll(Arrays.asList("美国投资移民项目", "周期:2-3年", "投资额:50万美元", "身份:绿卡")));
            View ireland = page(act, 9);
            SmartRefreshLayout srl = ireland.findViewById(R.id.smartRefreshLayout);
            // The first page holds ten rows. After load-more the list reaches twelve, a short
            // second page of two, so 爱尔兰 already had one project before the eleven were added.
            assertEquals(10, rows(ireland).size());
            assertTrue(srl.isEnableLoadMore());
            assertTrue(srl.autoLoadMore());
            assertTrue(waitFor(() -> rows(ireland).size() == 12));
            // Load-more turns off once a page shorter than ten arrives.
            assertFalse(srl.isEnableLoadMore());
            assertTrue(srl.autoRefresh());
            // A refresh goes back to the first page, so the count drops from twelve to ten.
            assertTrue(waitFor(() -> !srl.isRefreshing() && rows(ireland).size() == 10));
        } finally {
            // Cleanup runs in finally so a failed assertion does not leave extra projects for
            // later tests.
            server.removeRows("immigrants", "i7x");
        }
        // retry: an empty list (no 小学 schools in 美国) loads again on a tap of its empty view
        Constants.educationType = "1";
        ImmigrantActivity study = open("BUSINESS_TYPE_STUDY");
        View us = page(study, 0);
        // With educationType "1" the 美国 study page ends in STATUS_EMPTY.
        assertEquals(StatusView.STATUS_EMPTY, status(us));
        server.addRows("studies", "[{\"id\":\"i7s1\",\"countryId\":\"1\",\"title\":\"波士顿小学\",\"educationType\":\"1\",\"city\":\"波士顿\"}]");
        try {
            // performClick returns true only when a click listener ran, so this also proves the
            // empty view is clickable.
            assertTrue(us.findViewById(R.id.iv_empty).performClick());
            assertTrue(waitFor(() -> rows(us).size() == 1));
            assertTrue(firstRowTexts(us).contains("波士顿小学"));
        } finally {
            server.removeRows("studies", "i7s");
        }
    }

    @Test
    public void listKeepsItsKindWhenAnotherKindOpens() {
        ImmigrantActivity visa = open("BUSINESS_TYPE_VISA");
        View us = page(visa, 0);
        // The visa page's view is kept while a house list opens on top. A refresh of that page
        // must still fill it with visa rows.
        open("BUSINESS_TYPE_HOUSE");
        SmartRefreshLayout srl = us.findViewById(R.id.smartRefreshLayout);
        assertTrue(srl.autoRefresh());
        assertTrue(waitFor(() -> !srl.isRefreshing()));
        assertTrue(((RecyclerView) us.findViewById(R.id.recyclerView)).getAdapter() instanceof VisaAdapter);
        // Tab 1, first shown after the house screen opened, also gets a VisaAdapter.
        assertTrue(((RecyclerView) page(visa, 1).findViewById(R.id.recyclerView)).getAdapter() instanceof VisaAdapter);
    }

    @Test
    public void openProjectDetail() {
        View hot = page(open("BUSINESS_TYPE_HOUSE"), 0);
        assertTrue(firstRowTexts(hot).contains("美国洛杉矶精品公寓1期"));
        ((RecyclerView) hot.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the first house row passes its id, 201, to HouseDetailActivity.
        assertEquals("201", started("HouseDetailActivity").getStringExtra("ID"));
    }

    @Test
    public void headerLeftButton() {
        ImmigrantActivity act = open("BUSINESS_TYPE_IMMIGRANT");
        View us = page(act, 1);
        // Tab 1 of the immigrant list is 美国, so the left header button names it and passes
        // COUNTRY_ID "1".
        assertEquals("走进美国", ((TextView) us.findViewById(R.id.tv_menuLeft)).getText().toString());
        us.findViewById(R.id.ll_menuLeft).performClick();
        Intent walk = started("WalkIntoCountryActivity");
        assertEquals("1", walk.getStringExtra("COUNTRY_ID"));
        assertEquals("美国", walk.getStringExtra("COUNTRY_NAME"));
        page(open("BUSINESS_TYPE_STUDY"), 1).findViewById(R.id.ll_menuLeft).performClick();
        // For study, the left button opens StrategyActivity with a "country-留学攻略" title; tab 1
        // there is 加拿大.
        assertEquals("加拿大-留学攻略", started("StrategyActivity").getStringExtra("TITLE"));
    }

    @Test
    public void headerRightButtonStudyVisa() {
        View study = page(open("BUSINESS_TYPE_STUDY"), 0);
        study.findViewById(R.id.ll_menuRight).performClick();
        Intent lang = started("StrategyActivity");
        assertEquals("美国-语言攻略", lang.getStringExtra("TITLE"));
        assertEquals("study", lang.getStringExtra("PROJECT_TYPE"));
        // For study the right button passes TYPE "2", the language strategy; for visa, TYPE "2" is
        // the 签证公告 page.
        assertEquals("2", lang.getStringExtra("TYPE"));
        assertEquals("1", lang.getStringExtra("COUNTRY_ID"));
        page(open("BUSINESS_TYPE_VISA"), 0).findViewById(R.id.ll_menuRight).performClick();
        Intent notice = started("StrategyActivity");
        assertEquals("美国-签证公告", notice.getStringExtra("TITLE"));
        assertEquals("2", notice.getStringExtra("TYPE"));
    }

    @Test
    public void assessmentNeedsLoginThenStarts() {
        View us = page(open("BUSINESS_TYPE_IMMIGRANT"), 1);
        us.findViewById(R.id.ll_menuRight).performClick();
        started("LoginActivity");
        login("13900000701");
        us.findViewById(R.id.ll_menuRight).performClick();
        // the server answers hasAssessment "0" for a new user: a new evaluation starts
        assertTrue(waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null));
        started("LikeCountryActivity");
    }
}
