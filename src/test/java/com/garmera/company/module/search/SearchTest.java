/*
 * Drives the search screen: the search history kept across reopening, searches started by the
 * keyboard action, the button and a history tag, each tab's results set against the seed data,
 * paging, refresh, empty and failed answers, and opening a result from every tab. The tabs are
 * SearchResultFragments in a ViewPager, in the order of TABS. results is the main wait: it returns
 * a tab's adapter only once it holds enough rows and the tab is neither loading nor refreshing.
 * submit runs the main looper between typing and clicking, since a click right after another one
 * can be dropped.
 */
package com.garmera.company.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.entity.SearchResultEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollerix.statusview.StatusRelativeLayout;
import com.sollerix.statusview.StatusView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The search screen (/project/search): history, running a search, results per tab, opening one. */
public class SearchTest extends AppTestCase {

    /** Tabs in R.array.table_search order: seed table, a word to search, the screen a row opens. */
    private static final String[][] TABS = {
            {"immigrants", "加拿大", "ImmigrantDetailActivity"},
            {"houses", "伦敦", "HouseDetailActivity"},
            {"studies", "悉尼", "StudyDetailActivity"},
            {"tours", "温哥华", "TourDetailActivity"},
            {"visas", "学生", "VisaDetailActivity"},
            {"guides", "指南", "AbroadGuideActivity"},
            {"answers", "移民", "HundredAnswersDetailsActivity"},
            {"news", "签证", "NewsDetailsActivity"},
            {"stories", "墨尔本", "ImmigrantStoryDetailsActivity"},
    };

    /**
     * The activity under test; open replaces it, so every helper acts on the latest screen.
     */
    private SearchActivity search;

    @Test
    public void historyShownTappedAndCleared() {
        open();
        // Runs from 0 to 10 inclusive, eleven words, one more than the history keeps.
        for (int i = 0; i <= 10; i++) {
            submit("词" + i);
        }
        submit("词3"); // a repeated word keeps its place
        type("词11"); // the keyboard's search action
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Finishing and reopening checks that the history is stored and not only held by this
        // screen.
        search.finish();

        // reopened: the stored history, newest first; the oldest word goes for each new one past 10
        open();
        tapField();
        // Twelve distinct words were entered (词0 to 词11); the ten newest stay, 词1 and 词0 drop out,
        // and the repeated 词3 stays behind 词4 instead of moving to the front.
        assertEquals(Arrays.asList("词11", "词10", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2"), tags());

        // a tag runs its search without changing the history
        ((ViewGroup) search.findViewById(R.id.flowlayout)).getChildAt(2).performClick();
        // Child 2 is the third newest word, 词9; the tag sets both searchContent and the field's
        // text.
        assertEquals("词9", search.searchContent);
        assertEquals("词9", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        // Running the search swaps the history panel for the result pager.
        assertEquals(View.VISIBLE, search.findViewById(R.id.vp).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_searchHistory).getVisibility());
        tapField();
        // Still ten tags, so the tag's search neither added nor moved a word.
        assertEquals(10, tags().size());

        search.findViewById(R.id.iv_delete).performClick();
        // The delete icon empties the stored history, and the reopened panel shows no tag.
        assertEquals(Collections.emptyList(), tags());
    }

    @Test
    public void searchFromKeyboardButtonAndTag() {
        open();
        // Waits for the first tab's initial load of at least 10 rows before the first search.
        BaseQuickAdapter<SearchResultEntity, ?> immigrants = results(0, 10);

        // keyboard: the shown tab reloads with the text
        type("加拿大");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait needs rows and a match in every row, so the earlier unfiltered page cannot pass
        // it.
        assertTrue(waitFor(() -> immigrants.getData().size() > 0 && allContain(immigrants.getData(), "加拿大")));

        // the button: the shown tab reloads (no immigrant matches), the others are flagged and search when shown
        showTab(1);
        // With a minimum of 0 this only waits until the houses tab has finished its first load.
        BaseQuickAdapter<SearchResultEntity, ?> houses = results(1, 0);
        showTab(0);
        // 伦敦 matches no immigrant, so the shown tab turns empty, while the houses tab searches
        // only once it is shown.
        submit("伦敦");
        assertTrue(waitFor(() -> texts(tabView(0)).contains("暂无数据")));
        showTab(1);
        assertTrue(waitFor(() -> houses.getData().size() > 0 && allContain(houses.getData(), "伦敦")));

        // a history tag (newest first)
        showTab(0);
        tapField();
        // Only the two words searched in this test are stored, newest first, so child 1 is 加拿大.
        assertEquals(Arrays.asList("伦敦", "加拿大"), tags());
        ((ViewGroup) search.findViewById(R.id.flowlayout)).getChildAt(1).performClick();
        StatusRelativeLayout status = tabView(0).findViewById(R.id.statusRelativeLayout);
        // The tab was empty after 伦敦, so its return to the content status marks the new answer.
        assertTrue(waitFor(() -> status.getViewStatus() == StatusView.STATUS_CONTENT));
        assertTrue(allContain(immigrants.getData(), "加拿大"));
    }

    @Test
    public void emptyTextIsRefused() {
        open();
        // Text of spaces only counts as empty and gives the toast without searching.
        submit("   ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard action on the same blank text gives a second toast, so both ways of
        // searching check it.
        assertEquals(2, ShadowToast.shownToastCount());
        tapField();
        // Refused searches are not added to the history.
        assertEquals(Collections.emptyList(), tags());
    }

    @Test
    public void resultsPerTabMatchTheSeed() throws IOException {
        open();
        // Reads the same seed file the stub server serves, relative to the working directory.
        JsonObject seed = new JsonParser().parse(new FileReader("stubs/server/com/garmera/company/server/seed.json")).getAsJsonObject();
        for (int i = 0; i < TABS.length; i++) {
            showTab(i);
            results(i, 0); // the tab's first load is over before the next search
            submit(TABS[i][1]);
            List<String> expected = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray(TABS[i][0])) {
                JsonObject row = e.getAsJsonObject();
                // Expected titles: rows whose title, English title, resume or city contains the
                // word, and whose status is missing or "1".
                if (matches(row, TABS[i][1]) && (!row.has("status") || "1".equals(row.get("status").getAsString()))) {
                    expected.add(row.get("title").getAsString());
                }
            }
            // A first page holds at most 10 rows, so for 16 matches the wait is for 10, and for 3
            // matches for 3.
            BaseQuickAdapter<SearchResultEntity, ?> adapter = results(i, Math.min(10, expected.size()));
            List<String> shown = new ArrayList<>();
            for (SearchResultEntity row : adapter.getData()) {
                shown.add(row.getTitle());
            }
            // Checks only that every shown title is expected; neither the order nor which ten were
            // chosen is compared.
            assertTrue(TABS[i][0] + ": " + shown, expected.containsAll(shown));
            // row lays the list out so the first row's view exists; its texts must include the
            // first item's title.
            assertTrue(texts(row(i, 0)).contains(adapter.getItem(0).getTitle()));
        }
    }

    @Test
    public void loadMoreRefreshAndRetry() {
        open();
        BaseQuickAdapter<SearchResultEntity, ?> immigrants = results(0, 10);
        SmartRefreshLayout refresh = tabView(0).findViewById(R.id.smartRefreshLayout);
        // autoLoadMore returns true when it starts a load, which here fetches the second page.
        assertTrue(refresh.autoLoadMore());
        // Sixteen rows in all, ten from the first page and six from the second; then load more is
        // off, as there is no further page.
        assertTrue(waitFor(() -> immigrants.getData().size() == 16));
        assertFalse(refresh.isEnableLoadMore());
        assertTrue(refresh.autoRefresh());
        // A refresh goes back to the first page, so the count falls back to 10.
        assertTrue(waitFor(() -> immigrants.getData().size() == 10 && !refresh.isRefreshing()));

        // nothing found: the empty view
        submit("没有这个词");
        assertTrue(waitFor(() -> texts(tabView(0)).contains("暂无数据")));

        // no network: the error toast, then a pull loads again
        System.setProperty("api.url", "http://127.0.0.1:1");
        submit("加拿大");
        assertTrue(waitFor(() -> search.getString(R.string.exception_no_network).equals(ShadowToast.getTextOfLatestToast())));
        // The stub server's URL is put back before the pull, so the refresh reaches the server
        // again.
        System.setProperty("api.url", server.url());
        refresh.autoRefresh();
        assertTrue(waitFor(() -> immigrants.getData().size() > 0 && allContain(immigrants.getData(), "加拿大")));
    }

    @Test
    public void openResult() {
        open();
        for (int i = 0; i < TABS.length; i++) {
            showTab(i);
            // At least one row must be loaded before the first row is clicked.
            BaseQuickAdapter<SearchResultEntity, ?> adapter = results(i, 1);
            row(i, 0).performClick();
            Intent intent = nextStarted();
            assertNotNull(TABS[i][2], intent);
            // Only the simple class name is compared; the regular expression strips everything up
            // to the last dot.
            assertEquals(TABS[i][2], intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // The opened screen gets the row's id in its ID extra.
            assertEquals(adapter.getItem(0).getId(), intent.getStringExtra("ID"));
        }
    }

    // ---------------------------------------------------------------- helpers

    private void open() {
        // Each call opens a new search screen and replaces the one held in search.
        search = route("/project/search");
    }

    private void type(String text) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
    }

    /** Types the text and taps the search button (ButterKnife lets one click through per main-loop turn). */
    private void submit(String text) {
        type(text);
        // Running the looper between typing and clicking lets this click through even right after
        // another one.
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.tv_search).performClick();
    }

    /** Taps the search field, which shows the history. */
    private void tapField() {
        // A single ACTION_DOWN at (1, 1), with no ACTION_UP, is enough to show the history panel,
        // as the assert then checks.
        long now = SystemClock.uptimeMillis();
        search.findViewById(R.id.et_search).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_searchHistory).getVisibility());
    }

    private List<String> tags() {
        // The tags are the texts of the flow layout's children, newest first.
        return texts(search.findViewById(R.id.flowlayout));
    }

    private void showTab(int i) {
        ((ViewPager) search.findViewById(R.id.vp)).setCurrentItem(i);
        // Running the looper lets the page's fragment be created and start its first load.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View tabView(int i) {
        ViewPager vp = search.findViewById(R.id.vp);
        PagerAdapter adapter = vp.getAdapter();
        // Relies on the adapter's getItem returning the fragment already shown; a newly built
        // fragment would have no view yet.
        return ((SearchResultFragment) ((android.support.v4.app.FragmentPagerAdapter) adapter).getItem(i)).getView();
    }

    /** The tab's result adapter once it holds at least min rows. */
    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<SearchResultEntity, ?> results(int tab, int min) {
        RecyclerView rv = tabView(tab).findViewById(R.id.recyclerView);
        StatusRelativeLayout status = tabView(tab).findViewById(R.id.statusRelativeLayout);
        // Four conditions: an adapter is set, it holds at least min rows, the status view is not
        // loading and the refresh layout is not refreshing; min 0 just waits for an idle tab.
        assertTrue(waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() >= min
                && status.getViewStatus() != StatusView.STATUS_LOADING
                && !((SmartRefreshLayout) tabView(tab).findViewById(R.id.smartRefreshLayout)).isRefreshing()));
        return (BaseQuickAdapter<SearchResultEntity, ?>) rv.getAdapter();
    }

    private View row(int tab, int position) {
        RecyclerView rv = tabView(tab).findViewById(R.id.recyclerView);
        // A 4000-high layout binds the rows near the top, so their views can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // fails here.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean matches(JsonObject row, String word) {
        // Checks the same four fields that allContain reads from the result entity.
        for (String key : new String[] {"title", "englishTitle", "resume", "city"}) {
            if (row.has(key) && row.get(key).getAsString().contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static boolean allContain(List<SearchResultEntity> rows, String word) {
        for (SearchResultEntity r : rows) {
            // Joins the four fields into one string; a row passes when the word occurs anywhere in
            // it.
            String all = r.getTitle() + r.getEnglishTitle() + r.getResume() + r.getCity();
            if (!all.contains(word)) {
                return false;
            }
        }
        return true;
    }
}
