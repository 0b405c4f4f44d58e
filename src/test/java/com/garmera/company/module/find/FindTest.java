/*
 * Drives the find tab's strategy screens end to end under Robolectric. It covers the category
 * groups on the main screen, the strategy list with its country picker, search, paging and
 * empty-view retry, and an article's detail with praise, collect and comments. The helpers read
 * what a screen shows straight from views and adapters, so each test asserts on titles, counts,
 * icons and toasts. Screens are reached through ARouter, picked up with nextStarted and launch
 * from AppTestCase, and polled with waitFor until loading ends. Tests that need a user first tap
 * while logged out and expect the login screen. They then log in and open a fresh screen.
 */
package com.garmera.company.module.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.entity.CommentEntity;
import com.garmera.company.entity.StrategyEntity;
import com.garmera.company.entity.StrategyMenuEntity;
import com.garmera.company.module.login.LoginActivity;
import com.garmera.company.module.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollerix.statusview.StatusRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The find tab: strategy lists and strategy articles. */
public class FindTest extends AppTestCase {

    // ---- helpers

    /** Clicks and lets the main looper run what the click posted (ButterKnife re-enables clicks so). */
    private static void tap(View v) {
        v.performClick();
        // Without this idle, a second tap in the same test can be swallowed, because the
        // re-enabling work is still waiting in the main looper's queue.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        // The cast needs a TextView (or a subclass such as EditText) under that id; an id missing
        // from the layout fails with a NullPointerException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Names of the rows a list holds (menu items, articles, comments). */
    private static List<String> rows(View recycler) {
        List<String> out = new ArrayList<>();
        // Assumes every list here uses a BaseQuickAdapter. Articles map to their title and
        // comments to their content. Anything else is cast to StrategyMenuEntity, so any other row
        // type throws ClassCastException.
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) recycler).getAdapter()).getData()) {
            out.add(o instanceof StrategyEntity ? ((StrategyEntity) o).getArticleTitle()
                    : o instanceof CommentEntity ? ((CommentEntity) o).getContent() : ((StrategyMenuEntity) o).getTitle());
        }
        return out;
    }

    /** Lays the list out tall enough for its rows and returns the row view at this position. */
    private static View row(View recycler, int position) {
        RecyclerView rv = (RecyclerView) recycler;
        // RecyclerView binds no view holders until it is measured and laid out. The exact 1080 by
        // 8000 size leaves room for every row these tests touch.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        // A position that did not fit in the 8000 px layout has no holder, and this line then
        // throws a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int status(Activity a) {
        // Compared with the STATUS_LOADING, STATUS_EMPTY and STATUS_CONTENT constants of
        // StatusRelativeLayout throughout the tests.
        return ((StatusRelativeLayout) a.findViewById(R.id.statusRelativeLayout)).getViewStatus();
    }

    /** Runs the action and returns the list's rows once an answer changed the rows or the state. */
    private static List<String> reload(Activity a, Runnable action) {
        // The rows and the status are captured before the action, so the wait can tell a fresh
        // answer from the old screen. An answer that leaves both unchanged makes the wait run out,
        // and the old rows come back.
        List<String> before = rows(a.findViewById(R.id.recyclerView));
        int statusBefore = status(a);
        action.run();
        // A status change alone is not enough: a reload that has just switched to STATUS_LOADING
        // has changed the status but has no answer yet.
        waitFor(() -> (!rows(a.findViewById(R.id.recyclerView)).equals(before) || status(a) != statusBefore)
                && status(a) != StatusRelativeLayout.STATUS_LOADING);
        return rows(a.findViewById(R.id.recyclerView));
    }

    /** Taps the empty view's picture (or its text), the retry of a list. */
    private static void tapEmpty(Activity a) {
        View status = a.findViewById(R.id.statusRelativeLayout);
        View picture = status.findViewById(R.id.iv_empty);
        // The picture is preferred while it is shown. Otherwise every touchable TextView carrying
        // the empty message is tapped. If neither exists, nothing is tapped and reload's wait sees
        // no change.
        if (picture != null && picture.isShown()) {
            tap(picture);
            return;
        }
        for (View v : status.getTouchables()) {
            if (v instanceof TextView && "暂无数据".equals(((TextView) v).getText().toString())) {
                tap(v);
            }
        }
    }

    private static void toast(String expected) {
        // Polls because the toast may follow a network answer. String.valueOf turns a missing
        // toast into "null", so equals never throws, and the failure message shows what came
        // instead.
        assertTrue("toast " + expected + " but " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    private static void assertLogin() {
        // Consumes the next started intent, so call it right after the tap that needs a login and
        // before any other launch is read.
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static int icon(View image) {
        // Compares the resource id the drawable was created from, as the Robolectric shadow
        // records it, so icons are checked without comparing bitmaps.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static void search(FindStrategyActivity a, String text) {
        EditText et = a.findViewById(R.id.et_search);
        et.setText(text);
        // Calling onEditorAction directly acts like the keyboard's search key; the field then
        // holds whatever the screen made of the text.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private MainActivity findTab() {
        // Tab index 1 is the find tab. The wait needs the study list to exist and to hold its four
        // categories, because the tab's views and menus are not there right after selection.
        MainActivity main = route("/main/main");
        ((BottomNavigationBar) main.findViewById(R.id.activity_main_bb)).selectTab(1);
        assertTrue(waitFor(() -> main.findViewById(R.id.recyclerView_study) != null
                && rows(main.findViewById(R.id.recyclerView_study)).size() == 4));
        return main;
    }

    private FindStrategyActivity list(String businessType, String title, String titleId) {
        ARouter.getInstance().build("/find/strategylist").withString("BUSINESS_TYPE", businessType)
                .withString("title", title).withString("titleId", titleId).navigation();
        // Launches the intent ARouter started with the three extras the screen reads.
        FindStrategyActivity a = launch(nextStarted());
        // Waits only for loading to end, so the list may come back empty, as it does in
        // countryListAndPicker.
        assertTrue(waitFor(() -> status(a) != StatusRelativeLayout.STATUS_LOADING));
        return a;
    }

    private FindStrategyDetailActivity detail(String id) {
        ARouter.getInstance().build("/find/strategydetail").withString("ID", id).navigation();
        // Every call launches a new activity. Tests reopen an article this way to see state the
        // server kept, such as browse counts, praise and collection.
        FindStrategyDetailActivity a = launch(nextStarted());
        // Requires STATUS_CONTENT, so an article that fails to load fails here rather than in the
        // caller's asserts.
        assertTrue(waitFor(() -> status(a) == StatusRelativeLayout.STATUS_CONTENT));
        return a;
    }

    /** The detail screen once its comments have come. */
    private FindStrategyDetailActivity withComments(String id) {
        FindStrategyDetailActivity a = detail(id);
        // Comments arrive separately from the article body, so detail can return while the comment
        // list is still empty.
        assertTrue(waitFor(() -> rows(a.findViewById(R.id.recyclerView_comment)).size() > 0));
        return a;
    }

    // ---- jobs

    @Test
    public void switchStudyAndTourGroups() {
        MainActivity main = findTab();
        assertEquals(Arrays.asList("选校指南", "申请文书", "语言考试", "奖学金"), rows(main.findViewById(R.id.recyclerView_study)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.recyclerView_study).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recyclerView_tour).getVisibility());
        assertEquals("游学攻略", text(main, R.id.tv_toursmall));
        // The small tour label swaps the lists. It also shows the tour heading and the small study
        // label that switches back.
        tap(main.findViewById(R.id.tv_toursmall));
        assertEquals(View.GONE, main.findViewById(R.id.recyclerView_study).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.recyclerView_tour).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_tour).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_studysmall).getVisibility());
        assertEquals(Arrays.asList("行前准备", "营地推荐", "安全须知", "费用预算"), rows(main.findViewById(R.id.recyclerView_tour)));
        tap(main.findViewById(R.id.tv_studysmall));
        assertEquals(View.VISIBLE, main.findViewById(R.id.recyclerView_study).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recyclerView_tour).getVisibility());
    }

    @Test
    public void openStrategyCategory() {
        MainActivity main = findTab();
        tap(main.findViewById(R.id.tv_toursmall));
        // Row 1 of the tour list opens the list screen. Its intent carries the group's business
        // type, the row's title and its titleId 136.
        tap(row(main.findViewById(R.id.recyclerView_tour), 1));
        Intent next = nextStarted();
        assertEquals(FindStrategyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BUSINESS_TYPE_STRATEGY_TOUR", next.getStringExtra("BUSINESS_TYPE"));
        assertEquals("营地推荐", next.getStringExtra("title"));
        assertEquals("136", next.getStringExtra("titleId"));
        assertEquals("置业攻略", text(main, R.id.tv_two));
        // The group under tv_two opens lists of the house business type. The intent is launched
        // here to check the title and the single article for titleId 139.
        tap(row(main.findViewById(R.id.recyclerView_two), 0));
        next = nextStarted();
        assertEquals("BUSINESS_TYPE_STRATEGY_HOUSE", next.getStringExtra("BUSINESS_TYPE"));
        assertEquals("139", next.getStringExtra("titleId"));
        FindStrategyActivity a = launch(next);
        assertTrue(waitFor(() -> rows(a.findViewById(R.id.recyclerView)).size() == 1));
        assertEquals("购房流程", text(a, R.id.tv_title));
        assertEquals(Arrays.asList("美国购房流程：置业攻略第1篇"), rows(a.findViewById(R.id.recyclerView)));
    }

    @Test
    public void countryListAndPicker() {
        FindStrategyActivity a = list("BUSINESS_TYPE_STRATEGY_TOUR", "营地推荐", "136");
        assertEquals("美国", text(a, R.id.tv_country));
        // The country label defaults to the first tag of the picker, and this category has no
        // article for it, so the list starts in STATUS_EMPTY.
        assertEquals(StatusRelativeLayout.STATUS_EMPTY, status(a));
        tap(a.findViewById(R.id.ll_country));
        // The picker is a PopupWindow; Robolectric's application shadow hands back the most recent
        // one.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TagFlowLayout flow = popup.getContentView().findViewById(R.id.flowlayout);
        assertEquals(Arrays.asList("美国", "加拿大", "澳大利亚"), texts(flow));
        // Picking a tag reloads the list for that country and updates the country label.
        assertEquals(Arrays.asList("加拿大营地推荐：游学攻略第2篇"), reload(a, () -> tap(flow.getChildAt(1))));
        assertEquals("加拿大", text(a, R.id.tv_country));
        assertEquals(Arrays.asList("澳大利亚营地推荐：游学攻略第6篇"), reload(a, () -> {
            tap(a.findViewById(R.id.ll_country));
            // Taps a child of the flow captured from the first popup, so this holds only while
            // reopening the picker shows that same content.
            tap(flow.getChildAt(2));
        }));
    }

    @Test
    public void strategyListSearchLoadMoreAndRetry() {
        StringBuilder json = new StringBuilder("[");
        // Adds eleven study articles for titleId 131 and countryId 1, with ids 9f1 to 9f11 and
        // browseNum equal to the index. The January date is padded to two digits, so i=3 gives
        // 2019-01-03 10:00:00 and i=11 gives 2019-01-11 10:00:00.
        for (int i = 1; i <= 11; i++) {
            json.append(i > 1 ? "," : "").append("{\"id\":\"9f").append(i).append("\",\"group\":\"STUDY\",\"titleId\":\"131\",")
                    .append("\"countryId\":\"1\",\"articleTitle\":\"美国选校清单").append(i).append("\",\"isRead\":\"0\",")
                    .append("\"browseNum\":\"").append(i).append("\",\"collectNum\":\"0\",\"createTime\":\"2019-01-")
                    .append(i < 10 ? "0" + i : "" + i).append(" 10:00:00\"}");
        }
        server.addRows("strategies", json.append("]").toString());
        // The finally passes the same 9f prefix used for every added id, so cleanup runs even when
        // an assertion fails.
        try {
            FindStrategyActivity a = list("BUSINESS_TYPE_STRATEGY_STUDY", "选校指南", "131");
            SmartRefreshLayout refresh = a.findViewById(R.id.smartRefreshLayout);
            List<String> shown = rows(a.findViewById(R.id.recyclerView));
            // In these asserts the rows come in descending create time. The article dated
            // 2019-03-15 comes first, then 清单11 (2019-01-11), then 清单10, and so on down the page
            // of 10.
            assertEquals(10, shown.size());
            assertEquals("美国选校指南：留学攻略第1篇", shown.get(0));
            assertEquals("美国选校清单11", shown.get(1));
            List<String> first = texts(row(a.findViewById(R.id.recyclerView), 0));
            // The row shows the title and the date part of the create time.
            assertTrue(first.toString(), first.containsAll(Arrays.asList("美国选校指南：留学攻略第1篇", "2019-03-15")));
            assertTrue(refresh.isEnableLoadMore());
            // Twelve rows exist for this category and country. The second page adds the last two
            // and turns load-more off, and a refresh drops back to the first ten.
            assertEquals(12, reload(a, refresh::autoLoadMore).size());
            assertFalse(refresh.isEnableLoadMore());
            assertEquals(10, reload(a, refresh::autoRefresh).size());
            // search from the keyboard
            search(a, "  ");
            // A blank query only raises the toast. It is not run through reload, whose wait needs
            // the rows or the status to change.
            toast("请输入搜索内容");
            // The padded query is trimmed, both in the field and in matching. 清单1 matches 清单11,
            // 清单10 and 清单1, newest first.
            assertEquals(Arrays.asList("美国选校清单11", "美国选校清单10", "美国选校清单1"), reload(a, () -> search(a, " 清单1 ")));
            assertEquals("清单1", ((EditText) a.findViewById(R.id.et_search)).getText().toString());
            // No article holds 清单12 yet, so the search ends in STATUS_EMPTY.
            reload(a, () -> search(a, "清单12"));
            assertEquals(StatusRelativeLayout.STATUS_EMPTY, status(a));
            // retry from the empty view after the article appeared
            server.addRows("strategies", "[{\"id\":\"9f12\",\"group\":\"STUDY\",\"titleId\":\"131\",\"countryId\":\"1\","
                    + "\"articleTitle\":\"美国选校清单12\",\"isRead\":\"0\",\"browseNum\":\"1\",\"collectNum\":\"0\","
                    + "\"createTime\":\"2019-01-12 10:00:00\"}]");
            // With 9f12 now on the server, tapping the empty view runs the same search again and
            // finds it.
            assertEquals(Arrays.asList("美国选校清单12"), reload(a, () -> tapEmpty(a)));
            // another country keeps the search text
            reload(a, () -> search(a, "选校"));
            tap(a.findViewById(R.id.ll_country));
            TagFlowLayout flow = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.flowlayout);
            // The second country's list for this category is still filtered by the kept query and
            // yields a single article.
            assertEquals(Arrays.asList("加拿大选校指南：留学攻略第5篇"), reload(a, () -> tap(flow.getChildAt(1))));
            tap(row(a.findViewById(R.id.recyclerView), 0));
            Intent next = nextStarted();
            assertEquals(FindStrategyDetailActivity.class.getName(), next.getComponent().getClassName());
            // The detail intent carries the article's id as the ID extra.
            assertEquals("1305", next.getStringExtra("ID"));
        } finally {
            server.removeRows("strategies", "9f");
        }
    }

    @Test
    public void strategyArticle() {
        // Article 1306 has no comments, so the comment counter is invisible and the all-comments
        // header is gone. Tapping the comment bar then only toasts.
        FindStrategyDetailActivity a = detail("1306");
        assertEquals("澳大利亚申请文书：留学攻略第6篇", text(a, R.id.tv_title));
        assertEquals("澳大利亚申请文书：留学攻略第6篇", text(a, R.id.include_title_tv));
        assertEquals("攻略小编", text(a, R.id.tv_autherName));
        assertEquals("216浏览", text(a, R.id.tv_browseNum));
        assertEquals("2019-03-10 16:35:00", text(a, R.id.tv_time));
        assertTrue(text(a, R.id.tv_content).contains("申请文书的详细攻略内容。"));
        assertEquals("10", text(a, R.id.tv_praiseNum));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_commentNum).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_allCommentNum).getVisibility());
        tap(a.findViewById(R.id.rl_comment));
        toast("暂无评论");
        // Opening the same article a second time shows 217 instead of 216, so each opening adds
        // one browse.
        assertEquals("217浏览", text(detail("1306"), R.id.tv_browseNum));
    }

    @Test
    public void praiseStrategy() {
        // Logged out, a praise tap leads to the login screen instead of counting. After login a
        // fresh detail screen is opened, because the first one was loaded logged out.
        tap(detail("1307").findViewById(R.id.rl_praise));
        assertLogin();
        login("13900000901");
        FindStrategyDetailActivity a = detail("1307");
        assertEquals("12", text(a, R.id.tv_praiseNum));
        tap(a.findViewById(R.id.rl_praise));
        // The count changes only after the server answers, hence the wait. Reopening shows the
        // praise was kept, and a second tap takes 13 back to 12.
        assertTrue(waitFor(() -> "13".equals(text(a, R.id.tv_praiseNum))));
        assertEquals(R.drawable.ic_praise_selected, icon(a.findViewById(R.id.iv_praise)));
        FindStrategyDetailActivity again = detail("1307");
        assertEquals("13", text(again, R.id.tv_praiseNum));
        assertEquals(R.drawable.ic_praise_selected, icon(again.findViewById(R.id.iv_praise)));
        tap(again.findViewById(R.id.rl_praise));
        assertTrue(waitFor(() -> "12".equals(text(again, R.id.tv_praiseNum))));
    }

    @Test
    public void collectStrategy() {
        // The collect icon sits in the title bar's right slot; ic_collection_black marks not
        // collected and ic_collection_yellow marks collected.
        tap(detail("1308").findViewById(R.id.include_title_right_main_iv));
        assertLogin();
        login("13900000902");
        FindStrategyDetailActivity a = detail("1308");
        assertEquals(R.drawable.ic_collection_black, icon(a.findViewById(R.id.include_title_right_main_iv)));
        tap(a.findViewById(R.id.include_title_right_main_iv));
        toast("收藏成功");
        assertEquals(R.drawable.ic_collection_yellow, icon(a.findViewById(R.id.include_title_right_main_iv)));
        // A fresh screen must show the yellow icon too, so the collection was stored and not only
        // redrawn.
        assertEquals(R.drawable.ic_collection_yellow, icon(detail("1308").findViewById(R.id.include_title_right_main_iv)));
    }

    @Test
    public void commentsWithPaging() {
        FindStrategyDetailActivity a = withComments("1301");
        RecyclerView comments = a.findViewById(R.id.recyclerView_comment);
        // Article 1301 has 12 comments. The header, with two spaces and full-width parentheses,
        // and the counter show the total, while the first page holds 10.
        assertEquals("全部评论  （12）", text(a, R.id.tv_allCommentNum));
        assertEquals("12", text(a, R.id.tv_commentNum));
        assertEquals(10, rows(comments).size());
        List<String> first = texts(row(comments, 0));
        assertTrue(first.toString(), first.contains(rows(comments).get(0)));
        SmartRefreshLayout refresh = a.findViewById(R.id.smartRefreshLayout);
        assertTrue(refresh.isEnableLoadMore());
        refresh.autoLoadMore();
        // One load-more brings the last 2 comments and turns paging off; the twelfth row is the
        // oldest text on the second page.
        assertTrue(waitFor(() -> rows(comments).size() == 12));
        assertFalse(refresh.isEnableLoadMore());
        assertEquals("请问具体要多少钱？", rows(comments).get(11));
    }

    @Test
    public void postComment() {
        FindStrategyDetailActivity a = detail("1309");
        EditText et = a.findViewById(R.id.et_comment);
        et.setText("很有用");
        // IME_ACTION_SEND acts as the keyboard's send key; logged out, sending leads to the login
        // screen.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertLogin();
        login("13900000903");
        FindStrategyDetailActivity b = detail("1309");
        // Counting first lets the header check hold however many comments the article already has.
        int before = rows(b.findViewById(R.id.recyclerView_comment)).size();
        EditText input = b.findViewById(R.id.et_comment);
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Blank input and text with a sensitive word each give their own toast and post nothing;
        // the second message is read from resources.
        toast("请填写评论内容");
        input.setText("这里有敏感词吗");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        toast(app().getString(R.string.toast_story_sensitive_words));
        input.setText("攻略很实用，谢谢");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        toast("评论成功");
        assertTrue(waitFor(() -> rows(b.findViewById(R.id.recyclerView_comment)).contains("攻略很实用，谢谢")));
        // The new comment goes on top, the header rises by one and the input is cleared. A fresh
        // screen also shows it first.
        assertEquals("攻略很实用，谢谢", rows(b.findViewById(R.id.recyclerView_comment)).get(0));
        assertEquals("全部评论  （" + (before + 1) + "）", text(b, R.id.tv_allCommentNum));
        assertEquals("", input.getText().toString());
        assertEquals("攻略很实用，谢谢", rows(withComments("1309").findViewById(R.id.recyclerView_comment)).get(0));
    }

    @Test
    public void praiseComment() {
        FindStrategyDetailActivity a = withComments("1302");
        // Logged out, praising a comment row leads to the login screen, as it does for the
        // article.
        tap(row(a.findViewById(R.id.recyclerView_comment), 0).findViewById(R.id.iv_praise));
        assertLogin();
        login("13900000904");
        FindStrategyDetailActivity b = withComments("1302");
        RecyclerView comments = b.findViewById(R.id.recyclerView_comment);
        // Holds the adapter's own entity, so the praise flag set on it after the tap can be read
        // directly.
        CommentEntity top = (CommentEntity) ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData().get(0);
        tap(row(comments, 0).findViewById(R.id.iv_praise));
        toast(app().getString(R.string.toast_praise_success));
        assertEquals("1", top.getIsPraise());
        // The row is laid out again to read the icon as the adapter now binds it; a fresh screen
        // must show the same.
        assertEquals(R.drawable.ic_praise_selected, icon(row(comments, 0).findViewById(R.id.iv_praise)));
        RecyclerView again = withComments("1302").findViewById(R.id.recyclerView_comment);
        assertEquals(R.drawable.ic_praise_selected, icon(row(again, 0).findViewById(R.id.iv_praise)));
    }
}
