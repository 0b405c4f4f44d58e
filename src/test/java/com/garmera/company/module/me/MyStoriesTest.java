/*
 * Checks the my-stories screen end to end against the test server. Stories are released through
 * the API, the screen is opened by route, and each ViewPager tab must list only stories of its own
 * status, with the right click result per status. The helpers find a tab's page through the
 * FragmentPagerAdapter, reach its RecyclerView and force a layout so that row views exist before
 * any clicks. The order of steps matters: the two stories released before server.reviewStories()
 * are expected in tabs 0 and 2, and the one released after it in tab 1.
 */
package com.garmera.company.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.entity.ImmigrantStoryEntity;
import com.garmera.company.module.community.ImmigrantStoryDetailsActivity;
import com.garmera.company.module.community.PublishStoryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.List;

/** My stories by status. */
public class MyStoriesTest extends AppTestCase {

    /**
     * Uses the token saved in SPUtils, so the story belongs to whichever account logged in last.
     */
    static void release(String title, String content) throws IOException {
        post(SPUtils.getInstance().getString("SP_TOKEN"), "plot/releaseStory", "title", title, "content", content, "countryId", "1");
    }

    /**
     * The route carries BUSINESS_TYPE, and the Activity is built from the Intent that navigation
     * started, so a login must come first.
     */
    public static MyArticleActivity openMine() {
        ARouter.getInstance().build("/me/article").withString("BUSINESS_TYPE", "BUSINESS_TYPE_MYARTICLE").navigation();
        return launch(nextStarted());
    }

    /** The tab's page, shown, once its first answer is in. */
    static View tab(MyArticleActivity a, int position) {
        ViewPager vp = a.findViewById(R.id.vp);
        // The page is selected before its view is read. The wait needs at least one row, so on an
        // empty tab it never succeeds; loadMoreAndEmptyTab therefore calls page() directly for its
        // empty tab.
        vp.setCurrentItem(position);
        View page = page(a, position);
        waitFor(() -> rows(page).getAdapter() != null && rows(page).getAdapter().getItemCount() > 0);
        return page;
    }

    public static View page(MyArticleActivity a, int position) {
        ViewPager vp = a.findViewById(R.id.vp);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(position).getView();
    }

    static int count(View page) {
        // Counts the adapter's data list, not the laid-out children, so rows that are off screen
        // are counted too.
        return ((BaseQuickAdapter<?, ?>) rows(page).getAdapter()).getData().size();
    }

    static RecyclerView rows(View page) {
        return page.findViewById(R.id.recyclerView);
    }

    static View row(View page, int position) {
        RecyclerView list = rows(page);
        // A forced measure and layout at 1080 by 1920 makes the RecyclerView bind view holders. A
        // position that does not fit in that height has no holder, and .itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myStoriesByStatus() throws IOException {
        login("13900000611");
        // The first two stories are released before the review step, and the third is released
        // after it.
        release("通过审核的故事", "在美国的生活");
        release("未通过的故事", "这里有广告");
        assertTrue(server.reviewStories() >= 2);
        release("等待审核的故事", "刚写好的内容");
        MyArticleActivity mine = openMine();

        View published = tab(mine, 0);
        List<String> shown = texts(published);
        assertTrue(shown.toString(), shown.contains("通过审核的故事"));
        assertFalse(shown.contains("未通过的故事") || shown.contains("等待审核的故事"));
        // The fresh story's comment count is shown as "0". The refresh below expects "1" after one
        // comment.
        assertTrue(shown.contains("0")); // comments
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertTrue(shown.contains(today));
        row(published, 0).performClick();
        Intent detail = nextStarted();
        assertEquals(ImmigrantStoryDetailsActivity.class.getName(), detail.getComponent().getClassName());
        String id = detail.getStringExtra("ID");
        // The ID extra must equal the first adapter item's id, which ties the click to that row's
        // data.
        assertEquals(id, ((ImmigrantStoryEntity) ((BaseQuickAdapter<?, ?>) rows(published).getAdapter()).getItem(0)).getId());

        // a comment on it shows after a refresh
        post(SPUtils.getInstance().getString("SP_TOKEN"), "plot/commentStory", "sourceId", id, "content", "写得好");
        ((SmartRefreshLayout) published.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        assertTrue(waitFor(() -> texts(published).contains("1")));

        View ing = tab(mine, 1);
        assertTrue(texts(ing).contains("等待审核的故事"));
        row(ing, 0).performClick();
        // Pending and denied rows open nothing. They only raise a toast, which is read through
        // ShadowToast.
        assertEquals("文章正在审核中", ShadowToast.getTextOfLatestToast());

        View denied = tab(mine, 2);
        assertTrue(texts(denied).contains("未通过的故事"));
        row(denied, 0).performClick();
        assertEquals("文章审核未通过", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadMoreAndEmptyTab() throws IOException {
        login("13900000612");
        for (int i = 1; i <= 11; i++) {
            // Eleven pending stories give a full first page of 10, and load-more fetches the 11th.
            release("待审故事" + i, "内容" + i);
        }
        MyArticleActivity mine = openMine();
        View ing = tab(mine, 1);
        assertEquals(10, count(ing));
        ((SmartRefreshLayout) ing.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        assertTrue(waitFor(() -> count(ing) == 11));
        // Index 10 holds the story released first, so the list runs newest first.
        assertEquals("待审故事1", ((ImmigrantStoryEntity) ((BaseQuickAdapter<?, ?>) rows(ing).getAdapter()).getItem(10)).getTitle());

        // no published story: the empty state's picture starts a new story (no drafts)
        ((ViewPager) mine.findViewById(R.id.vp)).setCurrentItem(0);
        // Uses page() rather than tab(), because tab() would wait for rows that this empty tab
        // never gets.
        View published = page(mine, 0);
        assertTrue(waitFor(() -> texts(published).contains("暂无文章")));
        published.findViewById(R.id.iv_empty).performClick();
        Intent publish = nextStarted();
        assertEquals(PublishStoryActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("1", publish.getStringExtra("TYPE"));
    }
}
