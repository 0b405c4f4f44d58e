/*
 * Exercises the message screens against the test server: the group screen with three unread dots,
 * notices and order progress under one route told apart by BUSINESS_TYPE, notice detail, and new
 * comments. Data is made through post with the token of the current login: sign creates an order
 * with its own progress message, progress adds more, and commentedStory has a second account
 * comment on the owner's story. open launches a route and waits for the first rows, row forces a
 * tall layout so every loaded row has a view, and assertOpened checks the Intent the last click
 * started. The token is read at call time, so the order of logins decides whose data each step
 * makes.
 */
package com.garmera.company.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.entity.MessageEntity;
import com.garmera.company.entity.NewCommentEntity;
import com.garmera.company.module.login.LoginActivity;
import com.garmera.company.module.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Messages: groups, notices, order progress, new comments. */
public class MessageTest extends AppTestCase {

    // ---- helpers

    private static String token() {
        // Read on every call, so it always follows the latest login.
        return SPUtils.getInstance().getString("SP_TOKEN");
    }

    /** Signs a product for the logged-in user (an order-progress message); answers the order id. */
    private static String sign(String typeId, String sourceId) throws IOException {
        // The answer's "id" is the order id that is later expected as CUSTOMER_PRODUCTID. typeId
        // decides which detail route the message links to.
        return post(token(), "signProduct/doSignProduct", "typeId", typeId, "sourceId", sourceId,
                "customerName", "张三", "customerPhone", "13800000000").getAsJsonObject().get("id").getAsString();
    }

    private static void progress(String orderId, String title) throws IOException {
        post(token(), "mine/saveOrderProcess", "customerProductId", orderId, "title", title, "content", title + "的说明");
    }

    /** Logs in the commenter, then the owner; a story of the owner gets n comments. Answers the story id. */
    private static String commentedStory(String commenter, String owner, int n) throws IOException {
        login(commenter);
        String other = token();
        // The commenter's token is kept in other before SP_ISLOGIN is cleared and the owner logs
        // in. Comments are therefore posted by the first account, and everything else by the
        // owner.
        SPUtils.getInstance().put("SP_ISLOGIN", false);
        login(owner);
        post(token(), "plot/releaseStory", "title", "我的留学日记", "content", "第一天", "countryId", "1");
        // Relies on the newly released story being first in the owner's pending list.
        String id = post(token(), "mine/getMineStoryListIng").getAsJsonObject().getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsString();
        for (int i = 1; i <= n; i++) {
            post(other, "plot/commentStory", "sourceId", id, "content", "评论" + i);
        }
        return id;
    }

    private static <T extends Activity> T open(String path, String type) {
        Postcard card = ARouter.getInstance().build(path);
        // A null type skips the extra; the new-comments route is opened this way.
        if (type != null) {
            card.withString("BUSINESS_TYPE", type);
        }
        card.navigation();
        T a = launch(nextStarted());
        waitFor(() -> count(a) > 0);
        return a;
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity a) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
    }

    private static int count(Activity a) {
        // A missing adapter counts as 0, so the wait in open can poll before the list is set up.
        return adapter(a) == null ? 0 : adapter(a).getData().size();
    }

    private static MessageActivity groups() {
        ARouter.getInstance().build("/message/message").navigation();
        MessageActivity a = launch(nextStarted());
        waitFor(() -> a.findViewById(R.id.statusRelativeLayout).findViewById(R.id.rl_order).isShown());
        return a;
    }

    private static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static MessageEntity message(Activity a, int position) {
        return (MessageEntity) adapter(a).getItem(position);
    }

    private static SmartRefreshLayout refresh(Activity a) {
        return a.findViewById(R.id.smartRefreshLayout);
    }

    private static String classOf(String path) {
        Postcard card = ARouter.getInstance().build(path);
        // completion fills in the postcard's destination, so a route resolves to its registered
        // Activity class name without importing that class.
        LogisticsCenter.completion(card);
        return card.getDestination().getName();
    }

    /** Checks the screen the last click opened (and lets ButterKnife take the next click). */
    private static void assertOpened(String path, String key, String value) {
        waitFor(() -> true);
        Intent next = nextStarted();
        assertEquals(classOf(path), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(key));
    }

    private static List<String> seedNoticeTitlesNewestFirst() throws IOException {
        List<String> titles = new ArrayList<>();
        // The path is relative to the working directory of the test run.
        try (FileReader r = new FileReader("stubs/server/com/garmera/company/server/seed.json")) {
            for (JsonElement n : new JsonParser().parse(r).getAsJsonObject().getAsJsonArray("notices")) {
                titles.add(n.getAsJsonObject().get("title").getAsString());
            }
        }
        // The seed notices are reversed to match the list's newest-first order.
        Collections.reverse(titles);
        return titles;
    }

    /**
     * Returns a View visibility constant. Hidden dots are compared with INVISIBLE, not GONE.
     */
    private static int dot(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    // ---- jobs

    @Test
    public void groupsShowUnreadDotsAndOpen() throws IOException {
        login("13900001102");
        MessageActivity fresh = groups();
        // A fresh account has unread notices but no orders or comments, so only the system dot
        // shows.
        assertTrue(waitFor(() -> dot(fresh, R.id.iv_systemState) == View.VISIBLE));
        assertEquals(View.INVISIBLE, dot(fresh, R.id.iv_orderState));
        assertEquals(View.INVISIBLE, dot(fresh, R.id.iv_commentState));

        // commentedStory leaves the owner logged in, so sign and the second groups() act for that
        // account, which now has a comment and an order.
        commentedStory("13900001100", "13900001103", 1);
        sign("1", "101");
        MessageActivity groups = groups();
        assertTrue(waitFor(() -> dot(groups, R.id.iv_orderState) == View.VISIBLE
                && dot(groups, R.id.iv_commentState) == View.VISIBLE
                && dot(groups, R.id.iv_systemState) == View.VISIBLE));

        groups.findViewById(R.id.rl_order).performClick();
        // The order and system rows open the same route and differ only in BUSINESS_TYPE.
        assertOpened("/notice/system", "BUSINESS_TYPE", "BUSINESS_TYPE_ORDERPROGRESS");
        groups.findViewById(R.id.rl_system).performClick();
        assertOpened("/notice/system", "BUSINESS_TYPE", "BUSINESS_TYPE_NOTICE");
        groups.findViewById(R.id.rl_comment).performClick();
        waitFor(() -> true);
        assertEquals(NewCommentActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutLoginOpensLogin() {
        SPUtils.getInstance().put("SP_ISLOGIN", false);
        MainActivity main = route("/main/main");
        ((com.ashokvarma.bottomnavigation.BottomNavigationBar) main.findViewById(R.id.activity_main_bb)).selectTab(3);
        waitFor(() -> true);
        main.findViewById(R.id.rl_notice).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void noticesAndOrderProgressRefreshAndLoadMore() throws IOException {
        login("13900001104");
        Activity notices = open("/notice/system", "BUSINESS_TYPE_NOTICE");
        List<String> titles = new ArrayList<>();
        for (Object m : adapter(notices).getData()) {
            titles.add(((MessageEntity) m).getTitle());
        }
        // The account's own registration notice is newest and comes first, ahead of every seeded
        // notice.
        List<String> expected = new ArrayList<>(Collections.singletonList("注册成功"));
        expected.addAll(seedNoticeTitlesNewestFirst());
        assertEquals(expected, titles);
        assertTrue(texts(row(notices, 0)).contains("欢迎加入，您的账号已创建。"));

        String order = sign("2", "201");
        for (int i = 1; i <= 10; i++) {
            // With the message sign made, that is 11 messages: a first page of 10 topped by the
            // tenth progress entry, and load-more brings the sign message as item 10.
            progress(order, "进度" + i);
        }
        Activity orders = open("/notice/system", "BUSINESS_TYPE_ORDERPROGRESS");
        assertEquals(10, count(orders));
        assertEquals("进度10", message(orders, 0).getTitle());
        refresh(orders).autoLoadMore();
        assertTrue(waitFor(() -> count(orders) == 11));
        assertEquals("签约申请已提交", message(orders, 10).getTitle());

        progress(order, "进度11");
        refresh(orders).autoRefresh();
        assertTrue(waitFor(() -> "进度11".equals(message(orders, 0).getTitle())));
        // A refresh replaces the list rather than appending to it: the newest entry moves to the
        // top and the count is back to one page of 10.
        assertEquals(10, count(orders));
    }

    @Test
    public void tapMarksReadAndOpensTheMessage() throws IOException {
        login("13900001105");
        String order = sign("3", "301");
        Activity orders = open("/notice/system", "BUSINESS_TYPE_ORDERPROGRESS");
        MessageEntity m = message(orders, 0);
        // Read state is the string "0" or "1", shown by iv_isRead being VISIBLE or GONE.
        assertEquals("0", m.getIsRead());
        assertEquals(View.VISIBLE, row(orders, 0).findViewById(R.id.iv_isRead).getVisibility());
        row(orders, 0).findViewById(R.id.rl_content).performClick();
        Intent progress = nextStarted();
        assertEquals(classOf("/order/progress"), progress.getComponent().getClassName());
        // Tapping passes the order id, the sign's sourceId and its typeId as extras.
        assertEquals(order, progress.getStringExtra("CUSTOMER_PRODUCTID"));
        assertEquals("301", progress.getStringExtra("PRODUCTID"));
        assertEquals("3", progress.getStringExtra("PRODUCT_TYPEID"));
        assertTrue(waitFor(() -> "1".equals(message(orders, 0).getIsRead())));
        assertEquals(View.GONE, row(orders, 0).findViewById(R.id.iv_isRead).getVisibility());

        // the group's dot follows, and the next answer says read
        MessageActivity groups = groups();
        assertTrue(waitFor(() -> dot(groups, R.id.iv_systemState) == View.VISIBLE));
        // The order dot hides once its only message is read, while unread notices keep the system
        // dot up.
        assertEquals(View.INVISIBLE, dot(groups, R.id.iv_orderState));
        Activity again = open("/notice/system", "BUSINESS_TYPE_ORDERPROGRESS");
        assertEquals("1", message(again, 0).getIsRead());

        Activity notices = open("/notice/system", "BUSINESS_TYPE_NOTICE");
        row(notices, 0).performClick();
        assertOpened("/notice/detail", "id", message(notices, 0).getId());
    }

    @Test
    public void detailLinksByTypeId() throws IOException {
        login("13900001106");
        sign("1", "101");
        sign("7", "701");
        sign("12", "1201");
        Map<String, String> paths = new HashMap<>();
        String[] pairs = {"1", "/immigrant/detail", "4", "/news/detail", "3", "/study/detail", "9", "/abroad/guide",
                "2", "/house/detail", "7", "/visa/detail", "12", "/tour/detail", "11", "/online/teach"};
        // pairs is read two at a time as typeId then route; for example, i = 0 maps "1" to
        // "/immigrant/detail".
        for (int i = 0; i < pairs.length; i += 2) {
            paths.put(pairs[i], pairs[i + 1]);
        }
        List<String> seen = new ArrayList<>();
        for (String type : new String[]{"BUSINESS_TYPE_NOTICE", "BUSINESS_TYPE_ORDERPROGRESS"}) {
            Activity list = open("/notice/system", type);
            for (int i = 0; i < count(list); i++) {
                MessageEntity m = message(list, i);
                row(list, i).findViewById(R.id.tv_toInfo).performClick();
                // A message missing either typeId or sourceId falls back to notice detail by id.
                // Otherwise the route is chosen by typeId, with sourceId as ID.
                if (m.getTypeId().isEmpty() || m.getSourceId().isEmpty()) {
                    assertOpened("/notice/detail", "id", m.getId());
                } else {
                    assertOpened(paths.get(m.getTypeId()), "ID", m.getSourceId());
                    seen.add(m.getTypeId());
                }
            }
        }
        // Every mapped typeId must be reached at least once. The signs cover only 1, 7 and 12, so
        // the others must come from other messages in the two lists.
        assertTrue(seen.toString(), seen.containsAll(paths.keySet()));
    }

    @Test
    public void deleteAMessage() throws IOException {
        login("13900001107");
        Activity notices = open("/notice/system", "BUSINESS_TYPE_NOTICE");
        int before = count(notices);
        MessageEntity first = message(notices, 0);
        // The delete must remove the row locally at once and also on the server, as the reopened
        // list shows.
        row(notices, 0).findViewById(R.id.btnDelete).performClick();
        assertTrue(waitFor(() -> count(notices) == before - 1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        Activity again = open("/notice/system", "BUSINESS_TYPE_NOTICE");
        assertEquals(before - 1, count(again));
        assertFalse(first.getId().equals(message(again, 0).getId()));
    }

    @Test
    public void noticeDetail() throws IOException {
        login("13900001108");
        Activity notices = open("/notice/system", "BUSINESS_TYPE_NOTICE");
        MessageEntity last = message(notices, count(notices) - 1);
        // Opening the last row's detail should mark it read, which the reopened list checks at the
        // same position.
        ARouter.getInstance().build("/notice/detail").withString("id", last.getId()).navigation();
        Activity detail = launch(nextStarted());
        assertTrue(waitFor(() -> last.getTitle().equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString())));
        assertEquals(last.getCreateTime(), ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(last.getContent(), ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        Activity again = open("/notice/system", "BUSINESS_TYPE_NOTICE");
        assertEquals("1", message(again, count(again) - 1).getIsRead());
    }

    @Test
    public void newComments() throws IOException {
        // Eleven comments give a full first page of 10, newest first, and load-more adds the
        // oldest.
        String story = commentedStory("13900001100", "13900001109", 11);
        Activity comments = open("/message/newcomment", null);
        assertEquals(10, count(comments));
        List<String> shown = texts(row(comments, 0));
        // A row shows the commenter, the comment, the owner prefixed with @ and the story title.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("用户1100", "评论11", "@用户1109", "我的留学日记")));
        refresh(comments).autoLoadMore();
        assertTrue(waitFor(() -> count(comments) == 11));
        assertEquals("评论1", ((NewCommentEntity) adapter(comments).getItem(10)).getContent());

        // The commented story opens
        row(comments, 0).performClick();
        // Tapping a comment row opens the commented story, with its id as ID.
        assertOpened("/story/detail", "ID", story);

        // Delete one; the next answer no longer has it
        NewCommentEntity first = (NewCommentEntity) adapter(comments).getItem(0);
        row(comments, 0).findViewById(R.id.iv_delete).performClick();
        assertTrue(waitFor(() -> count(comments) == 10));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        refresh(comments).autoRefresh();
        // After the newest comment is deleted, a refresh must put the next one on top with a
        // different id.
        assertTrue(waitFor(() -> "评论10".equals(((NewCommentEntity) adapter(comments).getItem(0)).getContent())));
        assertFalse(first.getId().equals(((NewCommentEntity) adapter(comments).getItem(0)).getId()));
    }
}
