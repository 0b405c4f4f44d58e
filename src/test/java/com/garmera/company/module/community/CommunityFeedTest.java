/*
 * Drives the community tab of the main screen. openCommunity routes to the main activity, selects
 * bottom tab 2 and keeps its TabCommunityFragment in a field; feed(title) selects a sub-tab and
 * returns its RecyclerView once a first page is bound. Tests then click sort buttons, the country
 * filter and row icons, and read the adapters' entity lists and the fragment's sortType and
 * countryId. sortBy waits for a new first item by identity, so it has to run on a feed whose first
 * page is already shown. Rows come from view holders, so tests wait for a row to be bound before
 * reading or clicking it.
 */
package com.garmera.company.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.entity.AbroadGuideEntity;
import com.garmera.company.entity.CountryEntity;
import com.garmera.company.entity.ImmigrantStoryEntity;
import com.garmera.company.entity.NewsEntity;
import com.garmera.company.module.login.LoginActivity;
import com.garmera.company.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The community tab's feeds: sorting, the country filter, praising a story, news and guide feeds. */
public class CommunityFeedTest extends AppTestCase {

    /**
     * Set by openCommunity, which every test calls first, because feed and the sort helpers read
     * these fields.
     */
    private MainActivity main;
    private TabCommunityFragment community;

    private void openCommunity() {
        main = route("/main/main");
        ((BottomNavigationBar) main.findViewById(R.id.activity_main_bb)).selectTab(2);
        waitFor(() -> true);
        // The community fragment is found among the activity's fragments by its type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabCommunityFragment) {
                community = (TabCommunityFragment) f;
            }
        }
    }

    /** The list of the sub-tab with this title, once its first page is shown. */
    private RecyclerView feed(String title) {
        TabLayout tabs = main.findViewById(R.id.tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tabs are matched by their shown title; String.valueOf also copes with a tab that has
            // no text.
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        // A one-element array lets the lambda below hand back the list it found.
        RecyclerView[] rv = new RecyclerView[1];
        assertTrue(waitFor(() -> {
            for (Fragment f : community.getChildFragmentManager().getFragments()) {
                // Child pages carry their title in the "title" argument; a page without a view is
                // skipped, so the wait goes on until the page is recreated.
                if (title.equals(f.getArguments().getString("title")) && f.getView() != null) {
                    rv[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            // Returns only when the adapter already holds data, so callers can read item 0 at
            // once.
            return rv[0] != null && rv[0].getAdapter() != null
                    && ((BaseQuickAdapter<?, ?>) rv[0].getAdapter()).getData().size() > 0;
        }));
        return rv[0];
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    private static View row(RecyclerView rv, int position) {
        // If the row is still unbound when the wait ends, the next line throws and the test fails.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a sort button and waits for the feed's new first page. */
    @SuppressWarnings("unchecked")
    private List<ImmigrantStoryEntity> sortBy(int button, RecyclerView rv) {
        BaseQuickAdapter<?, ?> adapter = adapter(rv);
        // The first item is held by reference, because a reloaded page brings new entity objects
        // even when the same story stays first.
        Object before = adapter.getData().isEmpty() ? null : adapter.getData().get(0);
        main.findViewById(button).performClick();
        // != compares identity, so a reload with an unchanged order still counts as a new page.
        assertTrue(waitFor(() -> !adapter.getData().isEmpty() && adapter.getData().get(0) != before));
        return (List<ImmigrantStoryEntity>) adapter.getData();
    }

    private static int num(String s) {
        // Counts arrive as strings; a value that is not a number throws NumberFormatException and
        // fails the test.
        return Integer.parseInt(s);
    }

    @Test
    public void sortByTimeHeatAndReplies() {
        openCommunity();
        RecyclerView stories = feed("海外故事");
        List<ImmigrantStoryEntity> rows = sortBy(R.id.rl_sort_hot, stories);
        // The fragment records the heat sort as "2".
        assertEquals("2", community.sortType);
        for (int i = 1; i < rows.size(); i++) {
            // Each row's praise count is at least the next row's; rows with equal counts may come
            // in any order.
            assertTrue(num(rows.get(i - 1).getPraiseNum()) >= num(rows.get(i).getPraiseNum()));
        }
        rows = sortBy(R.id.rl_sort_reply, stories);
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(num(rows.get(i - 1).getCommentNum()) >= num(rows.get(i).getCommentNum()));
        }
        rows = sortBy(R.id.rl_sort_time, stories);
        for (int i = 1; i < rows.size(); i++) {
            // Creation times are compared as strings, which follows time order for fixed-width
            // timestamps; the newest comes first.
            assertTrue(rows.get(i - 1).getCreateTime().compareTo(rows.get(i).getCreateTime()) >= 0);
        }
        // The first row on screen shows the first entity of the new page.
        assertEquals(rows.get(0).getTitle(), ((TextView) row(stories, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void subTabRebuiltByPagerComesBackAsLeft() {
        openCommunity();
        // The first entity is taken before the pager moves away.
        Object first = adapter(feed("海外故事")).getData().get(0);
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(2, false); // the pager destroys the first page's view
        settle();
        // equals, not identity: the rebuilt page may hold new objects, but it must show the same
        // first story.
        assertEquals(first, adapter(feed("海外故事")).getData().get(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void subTabLabelsShowWholeBesideThePublishButton() {
        openCommunity();
        feed("海外故事");
        for (int i = 0; i < 3; i++) {
            // All three sub-tab labels are checked against the publish button; NATIVE graphics
            // mode gives the text measured widths.
            assertTrue(tabLabelShownWhole(main.findViewById(R.id.tablayout), i, main.findViewById(R.id.iv_release)));
        }
    }

    @Test
    public void countryFilterThroughScreenCountry() {
        openCommunity();
        RecyclerView stories = feed("海外故事");
        main.findViewById(R.id.rl_sort_country).performClick();
        // The filter opens ScreenCountryActivity; its intent is kept so the result can be routed
        // back with it later.
        Intent request = nextStarted();
        assertEquals(ScreenCountryActivity.class.getName(), request.getComponent().getClassName());
        ScreenCountryActivity screen = launch(request);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> countries = adapter(grid);
        assertTrue(waitFor(() -> countries.getData().size() > 1));
        // The server's countries behind a synthetic "全部".
        assertEquals("全部", ((CountryEntity) countries.getData().get(0)).getName());
        assertEquals("美国", ((CountryEntity) countries.getData().get(1)).getName());
        // 13 entries: the added "全部" plus twelve from the server.
        assertEquals(13, countries.getData().size());
        // Position 2 is the second server country, after "全部" and "美国".
        View canada = row(grid, 2);
        assertEquals("加拿大", ((TextView) canada.findViewById(R.id.tv)).getText().toString());
        canada.performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        // The screen finishes with result code 1002 and the choice in its result intent.
        assertEquals(1002, shadow.getResultCode());
        // The result filters the feed to Canada's stories.
        Object before = adapter(stories).getData().get(0);
        // The result goes to the main activity together with the original request.
        shadowOf(main).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        // Once more, the identity of the first item marks the arrival of the filtered page.
        assertTrue(waitFor(() -> adapter(stories).getData().get(0) != before));
        // Canada is held as country id "2", and its name replaces the filter label.
        assertEquals("2", community.countryId);
        assertEquals("加拿大", ((TextView) main.findViewById(R.id.tv_sort_country)).getText().toString());
        List<String> titles = new ArrayList<>();
        for (Object s : adapter(stories).getData()) {
            titles.add(((ImmigrantStoryEntity) s).getTitle());
        }
        // Four stories of the chosen country must be present, and a story outside the filter must
        // be absent.
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("在多伦多的第一个冬天", "带娃移民加拿大一年", "温哥华的华人超市", "加拿大孩子上学")));
        assertFalse(titles.contains("墨尔本租房记"));
    }

    @Test
    public void praiseStoryInFeed() {
        login("13900000501");
        openCommunity();
        RecyclerView stories = feed("海外故事");
        ImmigrantStoryEntity first = (ImmigrantStoryEntity) adapter(stories).getData().get(0);
        // The praise count before the tap; the row should show one more afterwards.
        int count = num(first.getPraiseNum());
        row(stories, 0).findViewById(R.id.iv_praiseState).performClick();
        // The adapter's entity object is updated in place, which is why the earlier reference sees
        // the new state.
        assertTrue(waitFor(() -> "1".equals(first.getPraiseStatus())));
        assertEquals(main.getString(R.string.toast_praise_success), ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(count + 1), ((TextView) row(stories, 0).findViewById(R.id.tv_praiseNum)).getText().toString());
        // The next answer keeps the praise.
        List<ImmigrantStoryEntity> again = sortBy(R.id.rl_sort_time, stories);
        assertEquals(first.getId(), again.get(0).getId());
        assertEquals("1", again.get(0).getPraiseStatus());
        assertEquals(String.valueOf(count + 1), again.get(0).getPraiseNum());
    }

    @Test
    public void praiseInFeedWithoutLoginGoesToLogin() {
        openCommunity();
        RecyclerView stories = feed("海外故事");
        // Without a login, the praise icon leads to the login screen.
        row(stories, 0).findViewById(R.id.iv_praiseState).performClick();
        assertTrue(waitFor(() -> {
            Intent next = nextStarted();
            return next != null && next.getComponent() != null
                    && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }

    @Test
    public void newsFeedOpensDetail() {
        openCommunity();
        RecyclerView news = feed("海外头条");
        NewsEntity first = (NewsEntity) adapter(news).getData().get(0);
        View row = row(news, 0);
        assertEquals(first.getTitle(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The row shows only the date part, the first 10 characters of the creation time, e.g.
        // 2019-03-22 from 2019-03-22 15:59:00.
        assertEquals("时间：" + first.getCreateTime().substring(0, 10), ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(first.getResume(), ((TextView) row.findViewById(R.id.tv_describe)).getText().toString());
        assertEquals("加拿大公布新一年移民配额", first.getTitle());
        row.performClick();
        Intent detail = nextStarted();
        assertEquals(NewsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes the news ID in the "ID" extra, the same key the detail tests route with.
        assertEquals(first.getId(), detail.getStringExtra("ID"));
    }

    @Test
    public void guideFeedOpensDetail() {
        openCommunity();
        RecyclerView guides = feed("出国指南");
        AbroadGuideEntity first = (AbroadGuideEntity) adapter(guides).getData().get(0);
        View row = row(guides, 0);
        assertEquals("出国前必办的五件事", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("第1期", ((TextView) row.findViewById(R.id.tv_stage)).getText().toString());
        assertEquals("02:30", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        // The view count is the entity's browse number followed by a fixed suffix.
        assertEquals(first.getBrowseNum() + "次观看", ((TextView) row.findViewById(R.id.tv_browseNum)).getText().toString());
        row.performClick();
        Intent detail = nextStarted();
        assertEquals(AbroadGuideActivity.class.getName(), detail.getComponent().getClassName());
        // The guide row also passes its ID in the "ID" extra.
        assertEquals(first.getId(), detail.getStringExtra("ID"));
    }
}
