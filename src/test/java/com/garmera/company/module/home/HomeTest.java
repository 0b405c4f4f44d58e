/*
 * Drives the home screen, the hundred-answers list and an answer's detail screen through
 * Robolectric against the test server's seed data, checking which activity each tap starts and
 * with which extras. Each test opens a screen through ARouter or openHome, takes started intents
 * one at a time with nextStarted and compares them in assertOpened. The detail test steps the main
 * looper clock with advance so that the audio player's once-a-second progress ticks can be
 * counted. It sets the duration on the WlMusic singleton first and puts it back to 0 at the end,
 * because later tests share that singleton.
 */
package com.garmera.company.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.adapter.HundredAnswersAdapter;
import com.garmera.company.constant.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ywl5320.bean.TimeBean;
import com.ywl5320.libmusic.WlMusic;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import cc.shinichi.library.ImagePreview;

import javax.imageio.ImageIO;

/** Home tab links, the hundred-answers list and an answer's detail with its audio. */
public class HomeTest extends AppTestCase {

    @Test
    public void bannerClickRouting() {
        ViewPager pager = bannerPager(openHome());
        // the seed's banners in order: relateProduct "1" with typeId 1, 2, 3, 11, 7, 12, then a web page
        String[][] expected = {
                {"ImmigrantActivity", "BUSINESS_TYPE", "BUSINESS_TYPE_IMMIGRANT"},
                {"ImmigrantActivity", "BUSINESS_TYPE", "BUSINESS_TYPE_HOUSE"},
                {"StudyActivity2", null, null},
                {"OnlineTeachActivity", "ID", "1101"},
                {"ImmigrantActivity", "BUSINESS_TYPE", "BUSINESS_TYPE_VISA"},
                {"TourActivity2", null, null},
                {"WebViewActivity", Constants.H5_URL, "https://app.sample-host.example/html/activity.html?id=5"},
        };
        // Each banner page is instantiated from the adapter and clicked in seed order, and each
        // click must start the activity in the matching row, so a reordered seed or routing table
        // fails at the first index that differs.
        for (int i = 0; i < expected.length; i++) {
            ((View) pager.getAdapter().instantiateItem(pager, i)).performClick();
            assertOpened(nextStarted(), expected[i][0], expected[i][1], expected[i][2]);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bannerShowsThePictureOfApiUrl() throws IOException {
        ViewPager pager = bannerPager(openHome());
        ImageView page = (ImageView) pager.getAdapter().instantiateItem(pager, 1);
        // The expected colour is read from the server's copy of the second banner's image at pixel
        // (0,0), while the screen side samples the centre, so the check expects the image to be
        // one flat colour.
        String path = api("homePage/getBannerList").getAsJsonArray().get(1).getAsJsonObject().get("imgUrl").getAsString();
        int colour = ImageIO.read(new URL(server.url() + "/vest/" + path)).getRGB(0, 0);
        assertTrue(waitFor(() -> {
            // Until the loader has set a decoded bitmap, the drawable is null or of another type,
            // and the poll returns false instead of failing the cast.
            if (!(page.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap shown = ((BitmapDrawable) page.getDrawable()).getBitmap();
            // Sampling the centre keeps the check independent of any scaling or cropping the view
            // applies to the loaded bitmap.
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == colour;
        }));
    }

    @Test
    public void shortcutTilesOpenTheirScreens() {
        Activity main = openHome();
        Object[][] tiles = {
                {R.id.rl_ivSearch, "SearchActivity", null},
                {R.id.rl_immigrant, "ImmigrantActivity", "BUSINESS_TYPE_IMMIGRANT"},
                {R.id.rl_house, "ImmigrantActivity", "BUSINESS_TYPE_HOUSE"},
                {R.id.rl_house_more, "ImmigrantActivity", "BUSINESS_TYPE_HOUSE"},
                {R.id.rl_study, "StudyActivity2", null},
                {R.id.rl_school_more, "StudyActivity2", null},
                {R.id.rl_tour, "TourActivity2", null},
                {R.id.rl_hundredAnswers_more, "HundredAnswersActivity", null},
        };
        for (Object[] tile : tiles) {
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets one click through per main-loop turn
            main.findViewById((Integer) tile[0]).performClick();
            // A tile with no business type passes a null key, so assertOpened checks only the
            // activity.
            assertOpened(nextStarted(), (String) tile[1], tile[2] == null ? null : "BUSINESS_TYPE", (String) tile[2]);
        }
    }

    @Test
    public void answersListLoadsRefreshesAndPages() {
        Activity list = route("/hundredanswers/list");
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = list.findViewById(R.id.smartRefreshLayout);
        HundredAnswersAdapter adapter = (HundredAnswersAdapter) rv.getAdapter();
        // The first page holds 10 of the seed's 15 answers, and waitFor is asserted because the
        // list fills asynchronously.
        assertTrue(waitFor(() -> adapter.getData().size() == 10));
        // most read first; a row shows the count, title and summary of its answer
        for (int i = 1; i < 10; i++) {
            // Read counts arrive as strings and are parsed by num; equal neighbours pass, so only
            // a count that rises from one row to the next fails the ordering.
            assertTrue(num(adapter.getItem(i - 1).getReadNumber()) >= num(adapter.getItem(i).getReadNumber()));
        }
        // rowTexts lays the list out first so row 0 has a view holder, and the expected list
        // follows the order in which the row's texts are collected.
        assertEquals(Arrays.asList(adapter.getItem(0).getTitle(), adapter.getItem(0).getResume(),
                adapter.getItem(0).getReadNumber(), "人收听"), rowTexts(rv, 0));
        assertTrue(refresh.isEnableLoadMore());

        // the seed's 15 answers: the second page has the last 5 and no next page
        assertTrue(refresh.autoLoadMore());
        // After the second page, 15 rows exist, load-more is switched off and the adapter gains
        // one footer, which the refresh below must remove again.
        assertTrue(waitFor(() -> adapter.getData().size() == 15));
        assertFalse(refresh.isEnableLoadMore());
        assertEquals(1, adapter.getFooterLayoutCount());

        assertTrue(refresh.autoRefresh());
        // Waiting also on !isRefreshing makes sure the refresh has really finished, and not merely
        // that the count matches, before load-more and the footer are checked for their first-page
        // state.
        assertTrue(waitFor(() -> adapter.getData().size() == 10 && !refresh.isRefreshing()));
        assertTrue(refresh.isEnableLoadMore());
        assertEquals(0, adapter.getFooterLayoutCount());

        // Clicking the third row through the adapter's own listener must pass that answer's id as
        // the ID extra of the detail screen.
        adapter.getOnItemClickListener().onItemClick(adapter, rv, 2);
        assertOpened(nextStarted(), "HundredAnswersDetailsActivity", "ID", adapter.getItem(2).getId());
    }

    @Test
    public void answersListAfterNetworkErrorRetriesByPull() {
        // Port 1 on the loopback address refuses connections, so the first load fails at once with
        // the no-network toast; the test relies on the restored property being used by the later
        // pull-to-refresh request.
        System.setProperty("api.url", "http://127.0.0.1:1");
        Activity list = route("/hundredanswers/list");
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(list.getString(R.string.exception_no_network), ShadowToast.getTextOfLatestToast());

        System.setProperty("api.url", server.url());
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        ((SmartRefreshLayout) list.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        assertTrue(waitFor(() -> ((HundredAnswersAdapter) rv.getAdapter()).getData().size() == 10));
    }

    @Test
    public void answerDetailTextsRichTextAndAudio() {
        // the player cannot decode the file: the test gives it the seed's length of answer 801 (75 s)
        WlMusic.getInstance().setDuration(75);
        ShadowChoreographer.setFrameDelay(Duration.ZERO); // a late layout pass does not move the clock between the player's ticks
        // ARouter's navigation starts the detail; the test takes that intent with nextStarted and
        // launches the activity from it.
        ARouter.getInstance().build("/hundredanswers/detail").withString("ID", "801").navigation();
        Activity detail = launch(nextStarted());
        TextView title = detail.findViewById(R.id.tv_title);
        assertTrue(waitFor(() -> title.getText().length() > 0));
        assertEquals("移民后国内房产怎么办？", title.getText().toString());
        // 75 s shows as 1 minute (75 / 60 = 1), followed by any read count, hence the regex.
        assertTrue(text(detail, R.id.tv_time).matches("1分钟  \\|  \\d+次学习"));
        assertEquals("刘老师", text(detail, R.id.tv_speaker));
        assertEquals("专家解答：移民后国内房产怎么办。", text(detail, R.id.tv_resume));
        TextView content = detail.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().startsWith("关于“移民后国内房产怎么办”"));

        // audio: prepared -> plays; the time advances once a second
        ImageView play = detail.findViewById(R.id.iv_musicPlay);
        // Once prepared, the player starts without a tap, and while it plays the button shows
        // ic_music_play; it shows ic_music_pause when paused.
        assertTrue(waitFor(() -> WlMusic.getInstance().isPlaying()));
        assertEquals("https://app.company.example/vest/audio/answer1.mp3", WlMusic.getInstance().getSource());
        assertEquals(R.drawable.ic_music_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Three ticks give 00:03 of 01:15, and the seek bar holds a percentage: 3 * 100 / 75 = 4.
        advance(3);
        assertEquals("00:03/01:15", text(detail, R.id.tv_currTime));
        assertEquals(4, ((SeekBar) detail.findViewById(R.id.seekBar)).getProgress());

        play.performClick();
        assertEquals(R.drawable.ic_music_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        // While paused, two seconds pass with no progress, so the label stays at 00:03.
        advance(2);
        assertEquals("00:03/01:15", text(detail, R.id.tv_currTime));

        // seek to 40 %: 30 s of 75
        SeekBar seekBar = detail.findViewById(R.id.seekBar);
        // The seek is driven through the listener's start and stop callbacks, as a drag would be;
        // 40 % of 75 s is 30 s, and the trivial waitFor gives pending main-loop work a chance to
        // run before the label is read.
        SeekBar.OnSeekBarChangeListener l = shadowOf(seekBar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(seekBar);
        seekBar.setProgress(40);
        l.onStopTrackingTouch(seekBar);
        waitFor(() -> true);
        assertEquals("00:30/01:15", text(detail, R.id.tv_currTime));

        play.performClick();
        assertEquals(R.drawable.ic_music_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Resuming after the seek continues from 30 s, so one second later the label reads 00:31.
        advance(1);
        assertEquals("00:31/01:15", text(detail, R.id.tv_currTime));

        // the link opens the in-app web view, the image the preview
        Spanned body = (Spanned) content.getText();
        String plain = body.toString();
        // The first character of the link text lies inside its ClickableSpan, which opens the
        // in-app web view with the answer's page as the H5 extra.
        span(body, plain.indexOf("政策原文")).onClick(content);
        assertOpened(nextStarted(), "WebViewActivity", Constants.H5_URL, "https://app.sample-host.example/html/answer.html?id=801");
        int before = ImagePreview.getInstance().getStartCount();
        // U+FFFC is the object replacement character that an inline image occupies in a Spanned,
        // so its offset finds the image's click span; the start counter rises by one, and the
        // preview gets the single image at index 0.
        span(body, plain.indexOf('\uFFFC')).onClick(content);
        assertEquals(before + 1, ImagePreview.getInstance().getStartCount());
        assertEquals(Arrays.asList("https://app.host.example/vest/img/answer/1-1.jpg"), ImagePreview.getInstance().getImageList());
        assertEquals(0, ImagePreview.getInstance().getIndex());

        // played to the end: play starts again from 0, and a pause and play after that resumes
        advance(44);
        assertEquals(R.drawable.ic_music_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        // After the end, play restarts from 0: 2 s of play, a pause held for 1 s, then 1 s more
        // after resuming gives 00:03.
        play.performClick();
        advance(2);
        play.performClick();
        advance(1);
        play.performClick();
        advance(1);
        assertEquals("00:03/01:15", text(detail, R.id.tv_currTime));

        // a progress report before the length is known still shows the time
        Handler handler = ((HundredAnswersDetailsActivity) detail).handler;
        // what = 1 is the progress message the activity's handler reads; this TimeBean carries 3 s
        // with a total of 0, and the label must still render 00:03/00:00.
        handler.dispatchMessage(Message.obtain(handler, 1, new TimeBean(3, 0)));
        assertEquals("00:03/00:00", text(detail, R.id.tv_currTime));

        // Leaving the screen must stop the player, and the shared duration is reset for the next
        // test that uses the WlMusic singleton.
        detail.onBackPressed();
        assertFalse(WlMusic.getInstance().isPlaying());
        WlMusic.getInstance().setDuration(0);
    }

    @Test
    public void answerDetailPlayTappedWithoutAudioDoesNothing() {
        // ID 0 gives an answer without audio, so a tap on play must leave the play icon as it was.
        ARouter.getInstance().build("/hundredanswers/detail").withString("ID", "0").navigation();
        Activity detail = launch(nextStarted());
        settle();
        ImageView play = detail.findViewById(R.id.iv_musicPlay);
        play.performClick();
        assertEquals(R.drawable.ic_music_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    // ---------------------------------------------------------------- helpers

    /** The home banner's pager, once it holds the seed's seven banners. */
    private static ViewPager bannerPager(Activity main) {
        // The ViewPager is the banner container's first child; waiting for seven pages keeps
        // instantiateItem from seeing a partly loaded adapter.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.fragment_home_banner)).getChildAt(0);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 7));
        return pager;
    }

    private static Activity openHome() {
        // SP_ISAGREE is stored as true before the main screen is routed to.
        SPUtils.getInstance().put("SP_ISAGREE", true);
        Activity main = route("/main/main");
        // The empty loop pops every intent queued while the main screen started, until nextStarted
        // returns null.
        while (nextStarted() != null) {
            // only what the clicks start counts
        }
        return main;
    }

    private static void assertOpened(Intent intent, String activity, String key, String value) {
        assertNotNull("nothing opened, expected " + activity, intent);
        // Only the simple class name is compared: the regex removes everything up to the last dot,
        // so a.b.SearchActivity becomes SearchActivity.
        assertEquals(activity, intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        if (key != null) {
            assertEquals(value, intent.getStringExtra(key));
        }
    }

    private static List<String> rowTexts(RecyclerView rv, int position) {
        // A fixed 1080 by 4000 layout makes the RecyclerView bind its visible rows, since a list
        // that was never laid out has no view holders to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return texts(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int num(String s) {
        // A count that is not numeric throws NumberFormatException, which fails the ordering test.
        return Integer.parseInt(s);
    }

    private static void advance(int seconds) {
        // Runs the main looper's tasks that fall due within the given seconds of simulated time,
        // which is how the player's ticks are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static ClickableSpan span(Spanned text, int at) {
        // Only the one-character range at the offset is searched, and exactly one span must cover
        // it, so an overlap or a missing span fails here.
        ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        return spans[0];
    }
}
