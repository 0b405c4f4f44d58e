/*
 * Checks the drafts page of the my-stories list activity. Drafts are written straight into the
 * local database session for the logged-in customer. The page must then list them newest first
 * with a count line, open one in the publish screen, pick up new drafts on refresh, and delete
 * with a confirmation. MyStoriesTest's helpers open the activity and read its page and rows, and
 * login must precede draft so that SP_ID names the owner.
 */
package com.garmera.company.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.base.BaseApplication;
import com.garmera.company.entity.DraftEntity;
import com.garmera.company.module.community.PublishStoryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The drafts tab of my stories. */
public class DraftsTest extends AppTestCase {

    /**
     * The draft belongs to the current SP_ID, and its content is the title followed by 的内容.
     * updateTime orders the list, larger first.
     */
    private static DraftEntity draft(String title, long updateTime) {
        DraftEntity d = new DraftEntity(null, title, title + "的内容", SPUtils.getInstance().getString("SP_ID"),
                null, 1L, updateTime, null);
        BaseApplication.getDaoSession().insert(d);
        return d;
    }

    private static View draftsTab() {
        MyArticleActivity mine = MyStoriesTest.openMine();
        ((ViewPager) mine.findViewById(R.id.vp)).setCurrentItem(3);
        waitFor(() -> true);
        return MyStoriesTest.page(mine, 3);
    }

    private static List<?> shownDrafts(View page) {
        // The adapter's full data, not the laid-out rows.
        return ((BaseQuickAdapter<?, ?>) MyStoriesTest.rows(page).getAdapter()).getData();
    }

    @Test
    public void draftsListNewestFirstOpenAndRefresh() {
        // Drafts at times 1000 and 2000 put the 2000 one first, and the count line says 2. Tapping
        // row 0 opens PublishStoryActivity with TYPE 2 and that draft.
        login("13900000621");
        draft("第一篇草稿", 1000L);
        draft("第二篇草稿", 2000L);
        View page = draftsTab();
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains("您有2张草稿未完成"));
        assertTrue(shown.indexOf("第二篇草稿") >= 0 && shown.indexOf("第二篇草稿") < shown.indexOf("第一篇草稿"));
        assertTrue(shown.contains("第二篇草稿的内容"));

        MyStoriesTest.row(page, 0).performClick();
        Intent open = nextStarted();
        assertEquals(PublishStoryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("TYPE"));
        assertEquals("第二篇草稿", ((DraftEntity) open.getSerializableExtra("DRAFT")).getTitle());

        // A draft inserted after the page loaded appears only after autoRefresh, as the new first
        // row with a count of 3.
        draft("第三篇草稿", 3000L);
        ((SmartRefreshLayout) page.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        assertTrue(texts(page).contains("您有3张草稿未完成"));
        assertEquals("第三篇草稿", ((DraftEntity) shownDrafts(page).get(0)).getTitle());
    }

    @Test
    public void deleteADraftUpdatesListAndCount() {
        login("13900000622");
        draft("留下的草稿", 1000L);
        draft("要删的草稿", 2000L);
        draft("最新的草稿", 3000L);
        View page = draftsTab();

        // The rows are ordered by time 3000, 2000, 1000, so row 1 is 要删的草稿. Cancelling leaves all
        // three.
        MyStoriesTest.row(page, 1).findViewById(R.id.iv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(3, shownDrafts(page).size());

        MyStoriesTest.row(page, 1).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The database is checked by customer id as well as the list, so the delete must reach
        // both. Afterwards the oldest draft moves to index 1.
        assertEquals(2, BaseApplication.getDaoSession().queryRaw(DraftEntity.class, " WHERE CUSTOMER_ID = ?",
                SPUtils.getInstance().getString("SP_ID")).size());
        assertEquals("留下的草稿", ((DraftEntity) shownDrafts(page).get(1)).getTitle());
        assertEquals(2, shownDrafts(page).size());
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains("您有2张草稿未完成"));

        // deleting the rest leaves the empty state
        MyStoriesTest.row(page, 0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        MyStoriesTest.row(page, 0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(texts(page).contains("暂无文章"));
    }
}
