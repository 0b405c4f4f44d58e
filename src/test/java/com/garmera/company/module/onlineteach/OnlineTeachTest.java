/*
 * Drives the online course screen through its route with an ID extra and checks what it shows and
 * does: the course fields and tags, the collect toggle with its counter and icon, sharing, and the
 * chat button. Every test gets its screen from open, which navigates, takes the started intent,
 * launches it and waits for a filled title, so no assert runs before the course data is bound.
 * Collect and share depend on a login made beforehand; without one they start the login screen. A
 * stored collect is checked by opening the course again and reading its count and icon from the
 * new screen.
 */
package com.garmera.company.module.onlineteach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.module.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The online course screen (/online/teach): detail, collect, share, chat button. */
public class OnlineTeachTest extends AppTestCase {

    @Test
    public void courseDetailShowsCourse() {
        // Each test opens a different course ID, so a count changed by the collect test is never
        // read by another test.
        Activity course = open("1102");
        assertEquals("美国留学申请全攻略", text(course, R.id.tv_title));
        assertEquals("美国留学申请全攻略，名师带你快速入门。", text(course, R.id.tv_resume));
        assertEquals("新课", text(course, R.id.tv_lebal));
        assertEquals("35人已收藏", text(course, R.id.tv_collectNum));
        assertEquals("课程类型:免费", text(course, R.id.tv_type));
        assertEquals("学习对象:有意向出国的家庭", text(course, R.id.tv_object));
        // The tags are compared as the texts of the flow layout's children, in their order.
        assertEquals(Arrays.asList("政策解读", "案例分析", "答疑"), texts(course.findViewById(R.id.flowlayout)));
        // trim drops any surrounding whitespace, so only the introduction text itself is compared.
        assertEquals("美国留学申请全攻略课程介绍。", text(course, R.id.tv_content).trim());
        // icon compares the resource ID the drawable was created from, so this tells the
        // not-collected icon from the collected one without comparing bitmaps.
        assertEquals(R.drawable.ic_collection_shadow, icon(course, R.id.include_title_right_iv));
        assertEquals(R.drawable.ic_share_white_shadow, icon(course, R.id.include_title_right_main_iv));
    }

    @Test
    public void collectAndUncollect() {
        // Logging in before open makes the screen load with this user's collect state.
        login("13900000401");
        Activity course = open("1103");
        assertEquals("40人已收藏", text(course, R.id.tv_collectNum));
        assertEquals(R.drawable.ic_collection_shadow, icon(course, R.id.include_title_right_iv));

        course.findViewById(R.id.include_title_right_iv).performClick();
        // The toast appears only once the collect answer arrives, so the test waits for it before
        // it checks the icon.
        assertTrue(waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.ic_collection_white_shadow, icon(course, R.id.include_title_right_iv));
        // A fresh screen rereads the count: 40 before the collect, 41 after it, so the change is
        // stored and not only drawn on the clicked screen.
        Activity again = open("1103");
        assertEquals("41人已收藏", text(again, R.id.tv_collectNum));
        assertEquals(R.drawable.ic_collection_white_shadow, icon(again, R.id.include_title_right_iv));

        again.findViewById(R.id.include_title_right_iv).performClick();
        // Unlike the first tap, this one is on the reopened screen, whose icon already shows the
        // collected state.
        assertTrue(waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.ic_collection_shadow, icon(again, R.id.include_title_right_iv));
        // A third open shows the count back at 40, so collect and uncollect cancel out.
        assertEquals("40人已收藏", text(open("1103"), R.id.tv_collectNum));
    }

    @Test
    public void collectWithoutLoginGoesToLogin() {
        Activity course = open("1104");
        course.findViewById(R.id.include_title_right_iv).performClick();
        // The login screen is polled for rather than read at once.
        assertTrue(waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After the redirect to login the icon still shows the not-collected state.
        assertEquals(R.drawable.ic_collection_shadow, icon(course, R.id.include_title_right_iv));
    }

    @Test
    public void shareNeedsLogin() {
        Activity course = open("1105");
        course.findViewById(R.id.include_title_right_main_iv).performClick();
        // Here the login screen is read straight after the click, with no wait.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("13900000402");
        Activity loggedIn = open("1105");
        loggedIn.findViewById(R.id.include_title_right_main_iv).performClick();
        // Once logged in the same tap gives the share_success toast instead of the login screen.
        assertTrue(waitFor(() -> loggedIn.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void chatButtonDoesNothing() {
        Activity course = open("1106");
        course.findViewById(R.id.tv_chat).performClick();
        // Running the main looper first lets anything the click posted happen, so the two nulls
        // below mean nothing was started and no toast shown, not merely nothing yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the course as the home banner and the collections do: its route with the extra ID. */
    private static Activity open(String id) {
        // Goes through the route as the app's callers do; the started intent is then taken with
        // nextStarted and launched.
        ARouter.getInstance().build("/online/teach").withString("ID", id).navigation();
        Intent intent = nextStarted();
        // A missing intent fails here with a clear assert rather than inside launch.
        assertNotNull(intent);
        Activity course = launch(intent);
        // A non-empty title marks the course detail as bound; callers rely on it before reading
        // other fields.
        assertTrue(waitFor(() -> text(course, R.id.tv_title).length() > 0));
        return course;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a, int id) {
        // The Robolectric shadow gives back the resource ID the drawable came from, which the
        // tests compare with R.drawable values.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
