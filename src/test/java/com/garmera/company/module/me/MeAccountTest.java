/*
 * Covers the me tab of the main screen and the screens it opens: the profile header and counts,
 * row navigation, and the login gate when logged out or when the server answers 1001. It also
 * covers calling the recommender, inviting, profile editing with avatar capture and crop, the team
 * and invite lists, settings, logout and account cancellation. Helpers click a view and let posted
 * work run, then read the intents that follow. They drive pickers, the avatar menu and the camera
 * and crop results by hand. post reaches the test server directly, so a test can check server
 * state, such as a rejected token, apart from the app.
 */
package com.garmera.company.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.blankj.utilcode.util.SPUtils;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.module.login.LoginActivity;
import com.garmera.company.module.main.MainActivity;
import com.garmera.company.module.message.MessageActivity;
import com.garmera.company.module.message.NewCommentActivity;
import com.garmera.company.module.other.AboutUsActivity;
import com.garmera.company.widget.CallDialog;
import com.garmera.company.widget.CancellationlDialog;
import com.garmera.company.widget.IosBottomMenuFragment;
import com.garmera.company.widget.IosMenuItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** The me tab and its account screens and the login gate. */
public class MeAccountTest extends AppTestCase {

    /**
     * Written as the cropped image. The save test reads it back from the server to prove the
     * upload carried this file.
     */
    private static final byte[] AVATAR = "avatar-bytes".getBytes(StandardCharsets.UTF_8);

    /**
     * Set by meTab; tests that click rows of the main screen call meTab first.
     */
    private MainActivity main;

    /** FileProvider caches the storage roots of the first test; each test has its own storage. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reflection on the support library's FileProvider. If the field is absent,
        // getDeclaredField throws and every test here fails in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The main screen on its me tab. */
    private MainActivity meTab() {
        // Index 3 of the bottom bar is the me tab.
        main = route("/main/main");
        ((BottomNavigationBar) main.findViewById(R.id.activity_main_bb)).selectTab(3);
        waitFor(() -> true);
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the main looper run (ButterKnife drops a second click before that). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** The intent of the activity the click started. */
    private static Intent nextStartedAfter(Activity a, int id) {
        click(a, id);
        return nextStarted();
    }

    /** The class of the activity the click started. */
    private static String opens(Activity a, int id) {
        Intent next = nextStartedAfter(a, id);
        // Null when the click started nothing, so the caller's equality check fails instead of
        // throwing.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Rows shown by the screen's list, each as its texts. */
    private static List<String> rowTexts(Activity a, int row) {
        // Fixed layout so holders exist; a row below 4000 pixels has none, and the call throws.
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list.findViewHolderForAdapterPosition(row).itemView);
    }

    /** Posts straight to stubs/server; answers the envelope code. */
    private static String post(String pathAndQuery) throws IOException {
        // The URL is the server base plus /vest/ plus the path. The body is read whole with the \A
        // delimiter, and the code value is cut out by regex, so a body containing "code":"1001"
        // answers 1001. A body without a string code field comes back unchanged.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/vest/" + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            String body = s.useDelimiter("\\A").next();
            return body.replaceAll("(?s).*\"code\":\"([^\"]*)\".*", "$1");
        }
    }

    /** Picks the option at this index from the picker the click opened; answers its text. */
    private static String pick(Activity a, int row, int index) {
        click(a, row);
        // The latest alert dialog must be showing. The option text at index is read before the
        // item click.
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        String option = String.valueOf(picker.getListView().getAdapter().getItem(index));
        shadowOf(picker.getListView()).performItemClick(index);
        waitFor(() -> true);
        return option;
    }

    /** Opens the avatar menu and clicks its row at this index, which shows this text. */
    private static void avatarMenu(EditMeDataActivity edit, int row, String text) {
        click(edit, R.id.iv_user);
        // The menu is a platform fragment, found by tag in getFragmentManager rather than the
        // support manager, and its first child is the item list. The text check guards the index.
        // The item's own listener is then called with a freshly built row view instead of a list
        // click.
        IosBottomMenuFragment menu = (IosBottomMenuFragment) edit.getFragmentManager().findFragmentByTag("IosBottomMenuFragment");
        ListView items = (ListView) ((ViewGroup) menu.getView()).getChildAt(0);
        IosMenuItem item = (IosMenuItem) items.getAdapter().getItem(row);
        assertEquals(text, item.getText());
        item.getMenuItemOnClickListener().onClick(items.getAdapter().getView(row, null, items));
        waitFor(() -> true);
    }

    /** The next intent started for a result with this action. */
    private static ShadowActivity.IntentForResult nextForResult(Activity a, String action) {
        ShadowActivity.IntentForResult next;
        do {
            // Consumes the intents started for a result, in order, discarding those with other
            // actions until one matches. The test fails if the queue runs out.
            next = shadowOf(a).getNextStartedActivityForResult();
        } while (next != null && !action.equals(next.intent.getAction()));
        assertNotNull("nothing started for " + action, next);
        return next;
    }

    /** Takes a photo and crops it as the camera and crop screens would; answers the crop file. */
    private static File takeAndCropAvatar(EditMeDataActivity edit) throws IOException {
        // The permissions are granted first so the menu item goes straight to the camera. The
        // camera result carries no data. The crop request must ask for 200 px output, and its
        // EXTRA_OUTPUT file is filled with AVATAR before the crop result arrives.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        avatarMenu(edit, 1, "拍照");
        ShadowActivity.IntentForResult camera = nextForResult(edit, MediaStore.ACTION_IMAGE_CAPTURE);
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = nextForResult(edit, "com.android.camera.action.CROP");
        assertEquals(200, crop.intent.getIntExtra("outputX", 0));
        File out = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream fos = new FileOutputStream(out)) {
            fos.write(AVATAR);
        }
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, null);
        return out;
    }

    @Test
    public void headerShowsTheUsersCountsAndUnreadDot() throws IOException {
        // Collecting news 401 on the server before the tab opens must make the collection count 1.
        // For this user the unread dot shows and the promotion orders row stays hidden.
        login("13900000320");
        assertEquals("1", post("news/collect?id=401&token=" + SPUtils.getInstance().getString("SP_TOKEN")));
        meTab();
        assertTrue(waitFor(() -> "用户0320".equals(text(main, R.id.tv_userName))));
        assertEquals("0", text(main, R.id.tv_articleNum));
        assertEquals("1", text(main, R.id.tv_collectionNum));
        assertEquals("4000000000", text(main, R.id.tv_recommendPhone));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_notice).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_tuiguangOrder).getVisibility());
    }

    @Test
    public void rowsOpenTheirScreens() {
        login("13900000321");
        meTab();
        // Each opens call consumes exactly one started intent, so the rows are checked one at a
        // time.
        assertEquals(EditMeDataActivity.class.getName(), opens(main, R.id.rl_user));
        assertEquals(MyInviteActivity.class.getName(), opens(main, R.id.rl_team));
        assertEquals(MessageActivity.class.getName(), opens(main, R.id.rl_notice));
        assertEquals(NewCommentActivity.class.getName(), opens(main, R.id.ll_commentNum));
        assertEquals(SetActivity.class.getName(), opens(main, R.id.rl_setting));
        // All three rows open MyArticleActivity; only the BUSINESS_TYPE extra tells them apart.
        int[] rows = {R.id.rl_myOrder, R.id.ll_collectionNum, R.id.ll_articleNum};
        String[] types = {"BUSINESS_TYPE_MYALLORDER", "BUSINESS_TYPE_MYCOLLECTION", "BUSINESS_TYPE_MYARTICLE"};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            Intent article = nextStarted();
            assertEquals(MyArticleActivity.class.getName(), article.getComponent().getClassName());
            assertEquals(types[i], article.getStringExtra("BUSINESS_TYPE"));
        }
    }

    @Test
    public void loggedOutRowsAskForLoginSettingsHideAccountRows() {
        // Logged out, the team, call and invite rows all open the login screen, while settings
        // opens and hides logout and cancellation.
        meTab();
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.rl_team));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.rl_call));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.rl_invite));
        click(main, R.id.rl_setting);
        SetActivity set = launch(nextStarted());
        assertEquals(View.GONE, set.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(View.GONE, set.findViewById(R.id.ll_cancellation).getVisibility());
    }

    @Test
    public void gate_answer1001ClearsTheLoginAndOpensLogin() {
        // A token the server does not know is stored with the logged-in flag and no real login.
        // Opening the me tab must meet the 1001 answer, clear both values, and start the login
        // screen.
        SPUtils.getInstance().put("SP_TOKEN", "expired-token");
        SPUtils.getInstance().put("SP_ISLOGIN", true);
        meTab();
        assertTrue(waitFor(() -> !SPUtils.getInstance().getBoolean("SP_ISLOGIN")));
        assertEquals("", SPUtils.getInstance().getString("SP_TOKEN"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void callTheRecommender() {
        // This customer's recommender is the partner, whose number must reach the header, the
        // dialog text and the tel: URI. Confirming dials, and the dialog closes.
        login("13800000003");
        meTab();
        assertTrue(waitFor(() -> "13800000002".equals(text(main, R.id.tv_recommendPhone))));
        click(main, R.id.rl_call);
        CallDialog call = (CallDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认要拨打电话13800000002吗？", ((TextView) call.findViewById(R.id.tv_phoneNum)).getText().toString());
        call.findViewById(R.id.tv_ok).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        assertFalse(call.isShowing());
    }

    @Test
    public void inviteFriendsByShare() {
        login("13900000322");
        meTab();
        click(main, R.id.rl_invite);
        assertTrue(waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void editScreenLoadsTheProfile() {
        login("13800000002");
        // The partner's stored profile must fill all five fields of the edit screen.
        EditMeDataActivity edit = route("/me/editinfo");
        assertTrue(waitFor(() -> "李老师".equals(text(edit, R.id.tv_userName))));
        assertEquals("女", text(edit, R.id.tv_sex));
        assertEquals("大学", text(edit, R.id.tv_education));
        assertEquals("加拿大", text(edit, R.id.tv_targetCountry));
        assertEquals("想移民", text(edit, R.id.tv_immigrantState));
    }

    @Test
    public void avatarFromCameraOrGalleryIsCropped() throws IOException {
        login("13900000323");
        EditMeDataActivity edit = route("/me/editinfo");
        // The crop file from the camera path is reused as the gallery choice. The gallery path
        // must also end in a crop request, and that request must carry a data URI.
        File cropped = takeAndCropAvatar(edit);
        assertTrue(cropped.length() > 0);
        avatarMenu(edit, 2, "从相册选择");
        ShadowActivity.IntentForResult gallery = nextForResult(edit, Intent.ACTION_PICK);
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cropped)));
        assertNotNull(nextForResult(edit, "com.android.camera.action.CROP").intent.getData());
    }

    @Test
    public void pickCountryThenSaveUploadsAvatarAndUpdatesProfile() throws Exception {
        login("13900000325");
        meTab();
        EditMeDataActivity edit = launch(nextStartedAfter(main, R.id.rl_user));
        assertTrue(waitFor(() -> "用户0325".equals(text(edit, R.id.tv_userName))));
        // The avatar comes first so the save uploads it. Clicking the name switches to the text
        // field. Pick indices 0, 4 and 1 give 男, 研究生 and 已移民; the country is whatever sits at
        // index 1.
        takeAndCropAvatar(edit);
        click(edit, R.id.tv_userName);
        ((TextView) edit.findViewById(R.id.et_userName)).setText("新名字");
        assertEquals("男", pick(edit, R.id.rl_sex, 0));
        assertEquals("研究生", pick(edit, R.id.rl_education, 4));
        assertEquals("已移民", pick(edit, R.id.rl_immigrantState, 1));
        String country = pick(edit, R.id.rl_targetCountry, 1);
        assertEquals(country, text(edit, R.id.tv_targetCountry));
        click(edit, R.id.include_title_right_tv);
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("资料修改成功", ShadowToast.getTextOfLatestToast());

        ((BottomNavigationBar) main.findViewById(R.id.activity_main_bb)).selectTab(0);
        ((BottomNavigationBar) main.findViewById(R.id.activity_main_bb)).selectTab(3);
        assertTrue(waitFor(() -> "新名字".equals(text(main, R.id.tv_userName))));
        // The stored head image is a relative path under upload/, and the server serves the AVATAR
        // bytes at that path.
        String head = SPUtils.getInstance().getString("SP_HEADIMG");
        assertTrue(head, head.startsWith("upload/"));
        try (InputStream in = new URL(server.url() + "/vest/" + head).openStream()) {
            assertEquals("avatar-bytes", new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        // A fresh edit screen reads the profile from the server, proving every picked value was
        // saved.
        EditMeDataActivity again = route("/me/editinfo");
        assertTrue(waitFor(() -> "新名字".equals(text(again, R.id.tv_userName))));
        assertEquals("男", text(again, R.id.tv_sex));
        assertEquals("研究生", text(again, R.id.tv_education));
        assertEquals(country, text(again, R.id.tv_targetCountry));
        assertEquals("已移民", text(again, R.id.tv_immigrantState));
    }

    @Test
    public void invitedFriendsOfThePartner() {
        login("13800000002");
        // The partner's invitees include at least three rows. The first shows the name, a masked
        // name and the phone number.
        MyInviteActivity invite = route("/me/invite");
        RecyclerView list = (RecyclerView) invite.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() >= 3));
        List<String> row = rowTexts(invite, 0);
        assertTrue(row.toString(), row.contains("张先生"));
        assertTrue(row.contains("张*"));
        assertTrue(row.contains("13800000003"));
        assertTrue(rowTexts(invite, 2).contains("海外小赵"));
    }

    @Test
    public void partnersTeamFromTheMeTab() {
        login("13800000002");
        meTab();
        // The promotion row turns visible only for the partner, which marks the header as loaded.
        assertTrue(waitFor(() -> main.findViewById(R.id.rl_tuiguangOrder).getVisibility() == View.VISIBLE));
        MyTeamActivity team = launch(nextStartedAfter(main, R.id.rl_team));
        RecyclerView list = (RecyclerView) team.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() >= 3));
        List<String> first = rowTexts(team, 0);
        assertTrue(first.toString(), first.contains("张先生"));
        // The counts read as 1/1 for the first team member and 0/1 for the second.
        assertTrue(first.contains("1/1"));
        assertTrue(rowTexts(team, 1).contains("0/1"));
    }

    @Test
    public void settingsRowsAndAboutUs() throws IOException {
        login("13900000326");
        // A 2048-byte file makes the cache read 2.00KB, which assumes the cache held nothing else.
        // Cleaning brings it to 0B.
        try (FileOutputStream fos = new FileOutputStream(new File(app().getCacheDir(), "junk.bin"))) {
            fos.write(new byte[2048]);
        }
        SetActivity set = route("/me/set");
        assertEquals("V1.1.2", text(set, R.id.tv_appVersion));
        assertEquals("2.00KB", text(set, R.id.tv_cache));
        click(set, R.id.ll_clean);
        assertEquals("0B", text(set, R.id.tv_cache));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        click(set, R.id.ll_about);
        AboutUsActivity about = launch(nextStarted());
        assertEquals("V1.1.2", text(about, R.id.tv_version));
        // Confirming cancellation opens the result screen and closes the dialog.
        click(set, R.id.ll_cancellation);
        CancellationlDialog dialog = (CancellationlDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(CancellationlResultActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logoutDropsTheTokenAndTheStoredLogin() throws IOException {
        login("13900000327");
        String token = SPUtils.getInstance().getString("SP_TOKEN");
        // The token must be valid (code 1) before logout and rejected with 1001 after it, so
        // logout also ends the session on the server.
        assertEquals("1", post("customer/getCustomerInfo?token=" + token));
        SetActivity set = route("/me/set");
        click(set, R.id.tv_logout);
        assertTrue(waitFor(() -> !SPUtils.getInstance().getBoolean("SP_ISLOGIN")));
        assertEquals("", SPUtils.getInstance().getString("SP_TOKEN"));
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        assertEquals("1001", post("customer/getCustomerInfo?token=" + token));
        meTab();
        assertEquals("未登录", text(main, R.id.tv_userName));
    }

    @Test
    public void cancelAccount() throws IOException {
        login("13900000328");
        String id = SPUtils.getInstance().getString("SP_ID");
        String token = SPUtils.getInstance().getString("SP_TOKEN");
        // Opening the result screen alone cancels the account. Logging in again with the same
        // phone then yields a different SP_ID, which shows the account was removed, not merely
        // logged out.
        CancellationlResultActivity result = route("/cancellationl/result");
        assertTrue(waitFor(() -> "注销成功".equals(text(result, R.id.tv))));
        assertFalse(SPUtils.getInstance().getBoolean("SP_ISLOGIN"));
        assertEquals("1001", post("customer/getCustomerInfo?token=" + token));
        click(result, R.id.tv_ok);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        login("13900000328");
        assertNotEquals(id, SPUtils.getInstance().getString("SP_ID"));
    }
}
