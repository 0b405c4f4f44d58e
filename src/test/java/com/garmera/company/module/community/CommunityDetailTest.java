/*
 * Drives the news, story and guide detail screens against the test server. Each test opens a
 * screen through its router path and ID, taps views, and checks the toasts, icons and counts that
 * follow, or the records the server kept. The helpers share one pattern: act through a view, then
 * poll with waitFor until the screen or the server shows the outcome. Reopening the same path and
 * ID after an action checks that the server's next answer keeps it. Tests that praise, collect,
 * post or report log in first, each with its own phone number; the guest-rules test logs in
 * partway.
 */
package com.garmera.company.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.entity.CommentEntity;
import com.garmera.company.module.login.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import cn.jzvd.JZVideoPlayerStandard;

/** The news, story and guide detail screens: praise, collect, comments, reports, share, in-place items. */
public class CommunityDetailTest extends AppTestCase {

    /** Opens a detail screen through its route with the ID its callers pass; returns once it shows. */
    private static Activity open(String path, String id) {
        // The ID travels as the "ID" string extra; the intent the navigation leaves is then taken
        // with nextStarted and launched by the test itself.
        ARouter.getInstance().build(path).withString("ID", id).navigation();
        Activity a = launch(nextStarted());
        // A non-empty title is the sign that the detail answer has arrived, and the callers read
        // the other fields only after it.
        assertTrue(waitFor(() -> text(a, R.id.tv_title).length() > 0));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int image(Activity a, int id) {
        // Compares icons by the drawable resource they were created from, e.g.
        // R.drawable.ic_praise_selected, not by pixels.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The praise icon of the bottom bar (comment rows have their own iv_praise). */
    private static int praiseIcon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.rl_praise).findViewById(R.id.iv_praise)).getDrawable()).getCreatedFromResId();
    }

    private static boolean toast(String text) {
        // Passes as soon as the latest toast carries the text, so a matching toast left over from
        // an earlier step would pass too.
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String str(int res) {
        return app().getString(res);
    }

    @SuppressWarnings("unchecked")
    private static List<CommentEntity> comments(Activity a) {
        // Reads the comment adapter's live data list, so callers that poll it see each page and
        // each posted comment as the adapter receives them.
        return (List<CommentEntity>) ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView_comment)).getAdapter()).getData();
    }

    private static View commentRow(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.recyclerView_comment);
        // A view holder exists only for a laid-out, bound row, so this waits for one before the
        // row's icons are clicked.
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void send(Activity a, String comment) {
        TextView et = a.findViewById(R.id.et_comment);
        et.setText(comment);
        // Fires the same editor action as the keyboard's send key; the screen's listener does the
        // checks and the post.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** Opens the ⋮ menu of a news or story detail. */
    private static PopupWindow menu(Activity a) {
        a.findViewById(R.id.include_title_right_main_iv).performClick();
        // The latest popup the application showed, which is the menu the click just opened.
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** Picks a reason in the report picker; returns its text. */
    private static String report(int index) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Cleared before the click so that reported() cannot be satisfied by the success toast of
        // an earlier report.
        ShadowToast.reset();
        shadowOf(picker).clickOnItem(index);
        // The reason text comes from the same array index that was clicked, so callers can build
        // the expected record.
        return app().getResources().getStringArray(R.array.report_content)[index];
    }

    /** Waits for the report on this source to reach the server and its toast; returns the report. */
    private static String reported(String sourceId) {
        // Both the server record and the toast are awaited; a record reads type/isComment/reason,
        // e.g. "4/0/" plus the reason for a reported news article.
        assertTrue(waitFor(() -> !server.reportsOn(sourceId).isEmpty()
                && "举报成功".equals(ShadowToast.getTextOfLatestToast())));
        return server.reportsOn(sourceId).get(0);
    }

    private static boolean loginOpened() {
        return waitFor(() -> {
            // nextStarted is asked again on every poll; a null or any other screen keeps the wait
            // going until the login screen turns up.
            Intent next = nextStarted();
            return next != null && next.getComponent() != null
                    && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** Comment paging, then posting and praising a comment, on an item with 12 comments. */
    private void commentsPostAndPraise(String path, String id, String comment) {
        Activity a = open(path, id);
        // The first page holds 10 of the 12 comments, while the count header already shows all 12.
        assertTrue(waitFor(() -> comments(a).size() == 10));
        // The header's parent must hold exactly this one text, so no other label appears beside
        // the count.
        assertEquals(Collections.singletonList("全部评论  （12）"), texts((View) a.findViewById(R.id.tv_allCommentNum).getParent()));
        ((SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // Loading more adds the remaining 2, giving 12.
        assertTrue(waitFor(() -> comments(a).size() == 12));

        send(a, "先问一句"); // two comments posted in one second come back newest first
        assertTrue(waitFor(() -> "先问一句".equals(comments(a).get(0).getContent()))); // checked, posted and listed
        send(a, comment);
        assertTrue(toast("评论成功"));
        // The newest comment goes to the top and pushes the earlier one to index 1.
        assertTrue(waitFor(() -> comment.equals(comments(a).get(0).getContent())));
        assertEquals("先问一句", comments(a).get(1).getContent());
        // The 12 seeded comments plus the 2 posted here give 14.
        assertEquals("全部评论  （14）", text(a, R.id.tv_allCommentNum));
        // A successful send clears the input.
        assertEquals("", text(a, R.id.et_comment));

        // Row 0 is the comment just posted, so its praise is the one checked after reopening.
        ImageView praise = commentRow(a, 0).findViewById(R.id.iv_praise);
        praise.performClick();
        assertTrue(toast(str(R.string.toast_praise_success)));
        assertTrue(waitFor(() -> shadowOf(praise.getDrawable()).getCreatedFromResId() == R.drawable.ic_praise_selected));
        // The next answers keep the comment, its praise and the new count.
        Activity again = open(path, id);
        assertTrue(waitFor(() -> comments(again).size() > 0 && comment.equals(comments(again).get(0).getContent())));
        // "1" is the praised state of a comment as the server returns it.
        assertEquals("1", comments(again).get(0).getIsPraise());
        assertEquals("14", text(again, R.id.tv_commentNum));
    }

    // ---------------------------------------------------------------- news

    @Test
    public void newsDetailAndRecommendedNewsInPlace() {
        Activity a = open("/news/detail", "403");
        assertEquals("英国学生签证政策调整", text(a, R.id.tv_title));
        assertEquals("海外头条", text(a, R.id.tv_authorName));
        assertEquals("2019-03-22 15:59:00", text(a, R.id.tv_time));
        assertTrue(text(a, R.id.tv_browseNum).matches("\\d+浏览"));
        assertTrue(text(a, R.id.tv_content).contains("记者从官方获悉"));
        assertEquals("21", text(a, R.id.tv_praiseNum));
        // The newest other news of the same country is recommended.
        assertEquals("英国名校录取率下降", text(a, R.id.tv_recommendTitle));
        // Three seeded comments, matching the header count.
        assertTrue(waitFor(() -> comments(a).size() == 3));
        assertEquals("全部评论  （3）", text(a, R.id.tv_allCommentNum));

        // The recommendation loads in the same activity: a still refers to the screen, whose
        // title, author and comments change in place.
        a.findViewById(R.id.rl_recommend).performClick();
        assertTrue(waitFor(() -> "英国名校录取率下降".equals(text(a, R.id.tv_title))));
        assertEquals("移民资讯", text(a, R.id.tv_authorName));
        assertTrue(waitFor(() -> comments(a).isEmpty()));
        // With an empty comment list, the comment button answers with a toast at once, which is
        // read without waiting.
        a.findViewById(R.id.rl_comment).performClick();
        assertEquals("暂无评论", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void praiseAndCollectNews() {
        login("13900000511");
        Activity a = open("/news/detail", "404");
        assertEquals("28", text(a, R.id.tv_praiseNum));
        a.findViewById(R.id.rl_praise).performClick();
        // One praise moves the count from 28 to 29 and switches the bottom-bar icon.
        assertTrue(waitFor(() -> "29".equals(text(a, R.id.tv_praiseNum))));
        assertEquals(R.drawable.ic_praise_selected, praiseIcon(a));
        a.findViewById(R.id.rl_collect_bottom).performClick();
        assertTrue(toast("收藏成功"));
        assertEquals(R.drawable.ic_collection_bottom_yellow, image(a, R.id.iv_collect_bottom));

        // Reopening shows that the server kept both the praise and the collection.
        Activity again = open("/news/detail", "404");
        assertEquals("29", text(again, R.id.tv_praiseNum));
        assertEquals(R.drawable.ic_praise_selected, praiseIcon(again));
        assertEquals(R.drawable.ic_collection_bottom_yellow, image(again, R.id.iv_collect_bottom));
        // The ⋮ menu collects too: a second collect takes it back.
        menu(again).getContentView().findViewById(R.id.ll_collection).performClick();
        assertTrue(toast("取消收藏"));
        // Taking the collection back also turns the bottom icon to its black form.
        assertEquals(R.drawable.ic_collection_bottom_black, image(again, R.id.iv_collect_bottom));
    }

    @Test
    public void newsCommentsPagingPostAndPraise() {
        login("13900000512");
        commentsPostAndPraise("/news/detail", "401", "配额会增加吗");
    }

    /**
     * Reports the article (through the top menu, with the reason at reasonIndex) and the first comment
     * of another article (first reason); the server keeps both as type/isComment/reason.
     * Returns the reported article's screen.
     */
    private Activity reportArticleAndComment(String path, String type, String reportedId, String commentedId,
                                             int reasonIndex) {
        Activity a = open(path, reportedId);
        menu(a).getContentView().findViewById(R.id.ll_report).performClick();
        String reason = report(reasonIndex);
        // 0 marks the article itself; the comment report below uses 1.
        assertEquals(type + "/0/" + reason, reported(reportedId));

        Activity b = open(path, commentedId);
        assertTrue(waitFor(() -> comments(b).size() > 0));
        // A comment report is filed under the comment's own ID, not the article's.
        String commentId = comments(b).get(0).getId();
        commentRow(b, 0).findViewById(R.id.iv_report).performClick();
        String reason2 = report(0);
        assertEquals(type + "/1/" + reason2, reported(commentId));
        return a;
    }

    @Test
    public void reportAndShareNews() {
        login("13900000513");
        // News reports use type "4": article 405 is reported with reason 1, and the first comment
        // of 402 with reason 0.
        Activity a = reportArticleAndComment("/news/detail", "4", "405", "402", 1);
        a.findViewById(R.id.rl_share_bottom).performClick();
        // Sharing from the bottom bar ends with the share-success toast.
        assertTrue(toast(str(R.string.share_success)));
    }

    @Test
    public void commentRules_emptySensitiveAndGuest() {
        Activity guest = open("/news/detail", "406");
        send(guest, "你好");
        // A guest's send, praise and share each lead to the login screen instead of acting.
        assertTrue(loginOpened());
        guest.findViewById(R.id.rl_praise).performClick();
        assertTrue(loginOpened());
        guest.findViewById(R.id.rl_share_bottom).performClick();
        assertTrue(loginOpened());

        login("13900000514");
        Activity a = open("/news/detail", "406");
        // Blank input is refused at once, without a wait, with a prompt to fill in the comment.
        send(a, "   ");
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        send(a, "这里有敏感词吗");
        // The sensitive-word refusal comes back as a toast that has to be awaited.
        assertTrue(toast(str(R.string.toast_story_sensitive_words)));
        // Refused before sending: the next answer has no comment.
        Activity again = open("/news/detail", "406");
        // settle lets the reopened screen's requests finish first; an empty list would also pass
        // before the answer arrived.
        settle();
        assertTrue(comments(again).isEmpty());
        // With no comments, the count label is INVISIBLE.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.tv_commentNum).getVisibility());
    }

    // ---------------------------------------------------------------- stories

    @Test
    public void storyDetailAndOtherStoryInPlace() {
        Activity a = open("/story/detail", "503");
        assertEquals("我在伦敦读研的日子", text(a, R.id.tv_title));
        assertEquals("张先生", text(a, R.id.tv_autherName));
        assertEquals("英国", text(a, R.id.tv_location));
        assertEquals("2019-03-02 11:39:00", text(a, R.id.tv_time));
        assertTrue(text(a, R.id.tv_content).contains("我在伦敦读研的日子"));
        assertEquals("39", text(a, R.id.tv_praiseNum));
        // The count label agrees with the three seeded comments awaited below.
        assertEquals("3", text(a, R.id.tv_commentNum));
        assertTrue(waitFor(() -> comments(a).size() == 3));
        RecyclerView others = a.findViewById(R.id.recyclerView_otherStory);
        BaseQuickAdapter<?, ?> otherAdapter = (BaseQuickAdapter<?, ?>) others.getAdapter();
        // The other-story list holds six entries.
        assertEquals(6, otherAdapter.getData().size());

        // The author's other stories come first: 509 悉尼找工作经验.
        waitFor(() -> others.findViewHolderForAdapterPosition(0) != null);
        // Tapping an entry replaces the story in the same activity, as the recommended news does.
        others.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(waitFor(() -> "悉尼找工作经验".equals(text(a, R.id.tv_title))));
        assertEquals("澳大利亚", text(a, R.id.tv_location));
        assertTrue(waitFor(() -> comments(a).isEmpty()));
    }

    @Test
    public void praiseAndCollectStory() {
        login("13900000521");
        Activity a = open("/story/detail", "504");
        assertEquals("12", text(a, R.id.tv_praiseNum));
        a.findViewById(R.id.rl_praise).performClick();
        assertTrue(waitFor(() -> "13".equals(text(a, R.id.tv_praiseNum))));
        assertEquals(R.drawable.ic_praise_selected, praiseIcon(a));
        // For stories the collect entry sits in the ⋮ menu; the bottom collect icon still reflects
        // it.
        menu(a).getContentView().findViewById(R.id.ll_collection).performClick();
        assertTrue(toast("收藏成功"));
        assertEquals(R.drawable.ic_collection_bottom_yellow, image(a, R.id.iv_collect_bottom));

        Activity again = open("/story/detail", "504");
        assertEquals("13", text(again, R.id.tv_praiseNum));
        assertEquals(R.drawable.ic_praise_selected, praiseIcon(again));
        assertEquals(R.drawable.ic_collection_bottom_yellow, image(again, R.id.iv_collect_bottom));
        // The bottom icon also takes the collection back.
        again.findViewById(R.id.rl_collect_bottom).performClick();
        assertTrue(toast("取消收藏"));
    }

    @Test
    public void storyCommentsPagingPostAndPraise() {
        login("13900000522");
        commentsPostAndPraise("/story/detail", "501", "多伦多冬天多冷");
    }

    @Test
    public void reportAndShareStory() {
        login("13900000523");
        // Story reports use type "5", with reason 2 for the article.
        reportArticleAndComment("/story/detail", "5", "505", "502", 2);
        // Here the share goes through the ⋮ menu of another story, opened on its own.
        menu(open("/story/detail", "502")).getContentView().findViewById(R.id.ll_share).performClick();
        assertTrue(toast(str(R.string.share_success)));
    }

    // ---------------------------------------------------------------- guides

    @Test
    public void guideDetailWithVideo() {
        Activity a = open("/abroad/guide", "903");
        assertEquals("海关入境注意事项", text(a, R.id.tv_title));
        assertEquals("第3期", text(a, R.id.tv_stage));
        assertTrue(text(a, R.id.tv_browseNum).matches("阅读    \\d+"));
        assertTrue(text(a, R.id.tv_content).contains("本期视频为你详细讲解"));
        assertEquals("3", text(a, R.id.tv_praiseNum));
        assertEquals("3", text(a, R.id.tv_commentNum));
        // String.valueOf turns a missing URL into "null", so the assertion below fails with a
        // readable message instead of an exception.
        String video = String.valueOf(((JZVideoPlayerStandard) a.findViewById(R.id.videoplayer)).getCurrentUrl());
        assertTrue(video, video.endsWith("/vest/video/guide3.mp4"));
        assertTrue(waitFor(() -> comments(a).size() == 3));
    }

    @Test
    public void praiseAndCollectGuide() {
        login("13900000531");
        Activity a = open("/abroad/guide", "904");
        a.findViewById(R.id.rl_praise).performClick();
        // Praising moves the count to 5 and switches the bottom-bar icon.
        assertTrue(waitFor(() -> "5".equals(text(a, R.id.tv_praiseNum))));
        assertEquals(R.drawable.ic_praise_selected, praiseIcon(a));
        // Guides collect straight from the title bar's right icon, without a menu, and that icon
        // turns yellow.
        a.findViewById(R.id.include_title_right_main_iv).performClick();
        assertTrue(toast("收藏成功"));
        assertEquals(R.drawable.ic_collection_yellow, image(a, R.id.include_title_right_main_iv));

        Activity again = open("/abroad/guide", "904");
        // The reopened guide keeps both the count and the yellow collect icon.
        assertEquals("5", text(again, R.id.tv_praiseNum));
        assertEquals(R.drawable.ic_collection_yellow, image(again, R.id.include_title_right_main_iv));
    }

    @Test
    public void guideCommentsPagingPostAndPraise() {
        login("13900000532");
        commentsPostAndPraise("/abroad/guide", "901", "五件事记下了");
    }

    @Test
    public void reportGuideComment() {
        login("13900000533");
        Activity a = open("/abroad/guide", "902");
        assertTrue(waitFor(() -> comments(a).size() > 0));
        String commentId = comments(a).get(0).getId();
        commentRow(a, 0).findViewById(R.id.iv_report).performClick();
        String reason = report(1);
        // Guide comment reports use type "9", with 1 for a comment.
        assertEquals("9/1/" + reason, reported(commentId));
    }
}
