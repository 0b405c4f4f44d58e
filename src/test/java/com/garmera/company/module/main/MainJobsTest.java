/*
 * Drives the main screen through Robolectric and checks what it does as it opens. It covers the
 * update prompt and the hand-off to the installer, the activation report, and the consent dialogs.
 * It also covers tab switching by the bottom bar and by an event, back-to-exit, and the first data
 * each of the four tabs shows. Most tests call start first, because it stores the routed activity
 * in main, which the helpers shown, visibleTab and selectTab read. Expected values are fetched
 * from the same endpoints through api, so each test compares the screen with whatever those
 * endpoints answer rather than with fixed lists.
 */
package com.garmera.company.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.blankj.utilcode.util.SPUtils;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.base.BaseFragment;
import com.garmera.company.module.community.TabCommunityFragment;
import com.garmera.company.module.find.TabFindFragment;
import com.garmera.company.module.home.TabHomeFragment;
import com.garmera.company.module.login.LoginActivity;
import com.garmera.company.module.me.TabMeFragment;
import com.garmera.company.widget.AgreeDialog;
import com.garmera.company.widget.AgreeThinkDialog;
import com.garmera.company.widget.UpdateDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of module/main and of the four tabs as they open. */
public class MainJobsTest extends AppTestCase {

    /**
     * Set by start, or directly by the recreation test. Every helper that reads it assumes one of
     * those ran first.
     */
    private MainActivity main;

    /**
     * Routes to the main screen's path and keeps the activity for the other helpers.
     */
    private MainActivity start() {
        main = route("/main/main");
        return main;
    }

    /**
     * Scans every dialog Robolectric recorded as shown and returns the first one of this class
     * that is still showing, so a dismissed dialog counts as absent. Null when none matches, which
     * the consent tests use to prove that one dialog replaced another.
     */
    private <T extends Dialog> T shown(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    /**
     * Assumes the tabs live in one fragment manager and are hidden rather than removed. The
     * selected tab is then the first BaseFragment that is not hidden, and fragments of other types
     * are skipped. Null if every tab is hidden.
     */
    private Fragment visibleTab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Selects through the bottom bar as a tap would, then lets posted work run so the tab change
     * has taken effect before the caller reads visibleTab.
     */
    private void selectTab(int position) {
        ((BottomNavigationBar) main.findViewById(R.id.activity_main_bb)).selectTab(position);
        waitFor(() -> true);
    }

    /**
     * Counts the rows the adapter holds, not the rows laid out. A list with no adapter yet counts
     * as zero, so a waitFor poll keeps going instead of throwing.
     */
    private static int count(View recycler) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) recycler).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Depth-first search for the first ViewPager at or under the view, returning the view itself
     * if it is one. The banner view is searched because its pager sits somewhere inside it. Null
     * when there is none.
     */
    private static ViewPager pagerIn(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = pagerIn(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    @Test
    public void newerVersionOnServerShowsUpdateDialog() {
        start();
        assertTrue(waitFor(() -> shown(UpdateDialog.class) != null));
        UpdateDialog update = shown(UpdateDialog.class);
        assertTrue(texts(update.getWindow().getDecorView()).toString().contains("2.1.0"));
        // The download reaches 100% and hands the package to the system installer
        update.findViewById(R.id.tv_ok).performClick();
        // One-slot array so the lambda can keep the intent that satisfied the poll, and the
        // provider check below reads that same intent.
        Intent[] install = new Intent[1];
        assertTrue(waitFor(() -> (install[0] = nextStarted()) != null
                && "application/vnd.android.package-archive".equals(install[0].getType())));
        // The package reaches the installer through a content URI of this provider authority, not
        // through a file path.
        assertEquals("com.garmera.company.utilcode.provider", install[0].getData().getAuthority());
        // Checked after the install intent was seen, so the progress text must already show the
        // finished download.
        assertEquals("正在下载 100%", ((TextView) update.findViewById(R.id.tv_progress)).getText().toString());
    }

    @Test
    public void firstRunReportsActivation() {
        // Activation must not be stored yet; otherwise the final wait would pass without any
        // report being sent.
        assertFalse(SPUtils.getInstance().getBoolean("SP_APP_ACTIVATION"));
        start();
        // the user denies the phone permission: the report goes with the channel alone
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        // The permission result is delivered by hand with a denial. The activation flag is then
        // polled because it is set only after asynchronous work.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(waitFor(() -> SPUtils.getInstance().getBoolean("SP_APP_ACTIVATION")));
    }

    @Test
    public void agreeStoresConsent() {
        start();
        AgreeDialog agree = shown(AgreeDialog.class);
        assertNotNull(agree);
        agree.findViewById(R.id.tv_ok).performClick();
        // Consent is stored by the click itself, before any further work runs.
        assertTrue(SPUtils.getInstance().getBoolean("SP_ISAGREE"));
        assertFalse(agree.isShowing());
    }

    @Test
    public void decliningTwiceClosesTheApp() {
        start();
        shown(AgreeDialog.class).findViewById(R.id.tv_cancle).performClick();
        AgreeThinkDialog think = shown(AgreeThinkDialog.class);
        assertNotNull(think);
        assertNull(shown(AgreeDialog.class));
        think.findViewById(R.id.tv_cancle).performClick();
        assertTrue(main.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("SP_ISAGREE"));
    }

    @Test
    public void bottomBarSwitchesTabs() {
        start();
        assertTrue(visibleTab() instanceof TabHomeFragment);
        selectTab(1);
        assertTrue(visibleTab() instanceof TabFindFragment);
        selectTab(3);
        assertTrue(visibleTab() instanceof TabMeFragment);
        selectTab(0);
        assertTrue(visibleTab() instanceof TabHomeFragment);
    }

    @Test
    public void recreatedScreenShowsOneTab() {
        // Built through Robolectric from the routed intent instead of with route, because recreate
        // needs the ActivityController.
        ARouter.getInstance().build("/main/main").navigation();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        settle();
        // recreate destroys and rebuilds the activity. If the rebuilt screen added its tabs again
        // on top of the restored ones, the count below would exceed one.
        main = screen.recreate().get();
        settle();
        int shown = 0;
        // Only fragments placed in the content container count, so fragments held elsewhere cannot
        // change the total.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.activity_main_content_fl && !f.isHidden()) {
                shown++;
            }
        }
        assertEquals(1, shown);
        assertTrue(visibleTab() instanceof TabHomeFragment);
    }

    @Test
    public void eventSwitchesToCommunity() {
        start();
        // The signal is this exact string posted on the default EventBus; the main screen must
        // answer it by showing the community tab.
        EventBus.getDefault().post("EVENT_TOCOMMUNITY");
        waitFor(() -> true);
        assertTrue(visibleTab() instanceof TabCommunityFragment);
    }

    @Test
    public void backTwiceExits() {
        start();
        // Only ACTION_DOWN events are sent. The first press must leave the activity open and show
        // the exit toast, and the second must finish it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerShowsServerBanners() {
        start();
        View banner = main.findViewById(R.id.fragment_home_banner);
        // The expected count comes from the same endpoint the screen loads, and it must be
        // non-zero so an empty pager cannot pass.
        int banners = api("homePage/getBannerList").getAsJsonArray().size();
        assertTrue(banners > 0);
        assertTrue(waitFor(() -> pagerIn(banner).getAdapter() != null && pagerIn(banner).getAdapter().getCount() == banners));
    }

    @Test
    public void stripsShowPropertiesAndAnswers() {
        start();
        // Both lists are fetched directly for their sizes and first rows. The answers request uses
        // page 1 with page size 10.
        JsonArray houses = api("homePage/getSuperProperties").getAsJsonArray();
        JsonArray answers = api("homePage/getAnswerList?page=1&pageSize=10").getAsJsonArray();
        assertTrue(waitFor(() -> count(main.findViewById(R.id.house_RecyclerView)) == houses.size()
                && count(main.findViewById(R.id.hundredAnswers_RecyclerView)) == answers.size()));
        // All texts in the window are flattened into one string, so the checks below only prove
        // that the first title and the first read count appear somewhere on screen. The string is
        // also the failure message.
        String shown = texts(main.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains(houses.get(0).getAsJsonObject().get("title").getAsString()));
        assertTrue(shown, shown.contains(answers.get(0).getAsJsonObject().get("readNumber").getAsString()));
    }

    @Test
    public void schoolBannerShowsPushedSchools() {
        start();
        // The school name is nested under projectInfo of the first pushed item.
        String school = api("homePage/getStudyAbroadByHomePage").getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("projectInfo").get("title").getAsString();
        assertTrue(waitFor(() -> texts(main.findViewById(R.id.school_banner)).contains(school)));
    }

    @Test
    public void findTabShowsStrategyMenu() {
        start();
        selectTab(1);
        // The first strategy group sets both the expected row count of the study list and the text
        // of its header.
        JsonObject study = api("strategy/getStrategyTitleList").getAsJsonArray().get(0).getAsJsonObject();
        int items = study.getAsJsonArray("strategyList").size();
        assertTrue(waitFor(() -> count(main.findViewById(R.id.recyclerView_study)) == items));
        assertEquals(study.get("strategyName").getAsString(), ((TextView) main.findViewById(R.id.tv_study)).getText().toString());
    }

    @Test
    public void communitySubTabsAndStoryFeed() {
        start();
        selectTab(2);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        // Three sub-tabs, the first titled 海外故事. The release button is visible while that first
        // sub-tab is selected.
        assertEquals(3, tabs.getTabCount());
        assertEquals("海外故事", tabs.getTabAt(0).getText().toString());
        View release = main.findViewById(R.id.iv_release);
        assertEquals(View.VISIBLE, release.getVisibility());
        // The stories endpoint answers an object whose list holds the stories; with sortType 1 and
        // an empty countryId, its first title must appear in the pager.
        String newest = api("plot/getStoryList?page=1&pageSize=10&sortType=1&countryId=").getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("title").getAsString();
        assertTrue(waitFor(() -> texts(main.findViewById(R.id.vp)).contains(newest)));
        // Selecting the second sub-tab must hide the release button once posted work has run.
        tabs.getTabAt(1).select();
        waitFor(() -> true);
        assertEquals(View.GONE, release.getVisibility());
    }

    @Test
    public void loggedOutHeader() {
        start();
        selectTab(3);
        // No login happens in this test, so the header shows 未登录 with zero articles, and tapping
        // the user row opens the login screen.
        assertEquals("未登录", ((TextView) main.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_articleNum)).getText().toString());
        main.findViewById(R.id.rl_user).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
