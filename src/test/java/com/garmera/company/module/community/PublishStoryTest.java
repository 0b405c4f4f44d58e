/*
 * Exercises the story publishing screen and its drafts. open routes to /publish/story with a TYPE
 * and an optional DRAFT, pick runs the photo picker flow by hand, and fill and publish set the
 * form and press the title-bar action. Drafts are read straight from the app's DAO session,
 * filtered by the logged-in user's SP_ID, so each test logs in before it touches them. Leaving
 * with back saves or updates a draft, and publishing a restored draft deletes it. Photos are small
 * files in the cache directory, apart from one large JPEG for the upload test.
 */
package com.garmera.company.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.base.BaseApplication;
import com.garmera.company.entity.DraftEntity;
import com.garmera.company.entity.ImmigrantStoryEntity;
import com.garmera.company.module.login.LoginActivity;
import com.garmera.company.module.main.MainActivity;
import com.garmera.company.module.me.MyArticleActivity;
import com.garmera.company.module.me.MyStoriesTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

/** Publishing a story, its drafts. */
public class PublishStoryTest extends AppTestCase {

    // ---- helpers

    static File photo(String name) throws IOException {
        // The bytes are a short text naming the file, not image data; most tests only compare the
        // paths the picker hands back.
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("photo " + name).getBytes("UTF-8"));
        }
        return f;
    }

    static List<DraftEntity> drafts() {
        // Only drafts whose CUSTOMER_ID equals the logged-in user's SP_ID, so another user's
        // drafts stay out.
        return BaseApplication.getDaoSession().queryRaw(DraftEntity.class, " WHERE CUSTOMER_ID = ?",
                SPUtils.getInstance().getString("SP_ID"));
    }

    static PublishStoryActivity open(String type, DraftEntity draft) {
        // TYPE goes as a string extra; the tests use "1" for a new story and "2" when they pass a
        // draft.
        Postcard card = ARouter.getInstance().build("/publish/story").withString("TYPE", type);
        if (draft != null) {
            card.withSerializable("DRAFT", draft);
        }
        card.navigation();
        PublishStoryActivity a = launch(nextStarted());
        // The country tags come from the server, and their arrival marks the screen as ready.
        assertTrue("countries not loaded", waitFor(() -> tags(a).getChildCount() > 0));
        return a;
    }

    static ViewGroup tags(Activity a) {
        return a.findViewById(R.id.flowlayout);
    }

    static RecyclerView grid(Activity a) {
        RecyclerView grid = a.findViewById(R.id.snpl_moment_add_photos);
        // A RecyclerView creates view holders only during layout, so the grid is measured 1080 px
        // wide with free height and laid out before any cell is looked up.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid;
    }

    static View cell(Activity a, int position) {
        // Goes through grid, which lays out again on every call, so the cell reflects the latest
        // photo list.
        return grid(a).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps "+" and picks the photo in the gallery the picker opens. */
    static void pick(PublishStoryActivity a, File photo) {
        // Both permissions are granted first, so the tap on "+" goes on to start the picker.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView grid = grid(a);
        // The last cell is "+": with two photos the count is 3 and "+" sits at index 2.
        cell(a, grid.getAdapter().getItemCount() - 1).performClick();
        Intent pickerIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        // The picker is built from the intent that the publish screen started for a result.
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pickerIntent).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The gallery request is answered with the file's URI, as if that image had been chosen.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker's own result is then fed back to the publish screen under its original
        // request.
        shadowOf(a).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void assertPhotos(Activity a, String... paths) {
        // The nine-photo layout's data holds absolute paths in the order they were picked.
        assertEquals(Arrays.asList(paths), ((BGASortableNinePhotoLayout) a.findViewById(R.id.snpl_moment_add_photos)).getData());
    }

    static void fill(Activity a, String title, String content, int countryTag) {
        ((TextView) a.findViewById(R.id.et_title)).setText(title);
        ((TextView) a.findViewById(R.id.et_content)).setText(content);
        // A negative tag index leaves the country choice untouched.
        if (countryTag >= 0) {
            tags(a).getChildAt(countryTag).performClick();
        }
    }

    static void publish(Activity a) {
        a.findViewById(R.id.include_title_right_tv).performClick();
    }

    static List<String> seedCountryNames() throws IOException {
        List<String> names = new ArrayList<>();
        // The path is relative to the working directory; the names keep the seed file's order,
        // which the tags must match.
        try (FileReader r = new FileReader("stubs/server/com/garmera/company/server/seed.json")) {
            for (JsonElement c : new JsonParser().parse(r).getAsJsonObject().getAsJsonArray("countries")) {
                names.add(c.getAsJsonObject().get("name").getAsString());
            }
        }
        return names;
    }

    // ---- jobs

    @Test
    public void releaseOpensPublishOrTheDraftDialog() {
        login("13900000601");
        MainActivity main = route("/main/main");
        ((BottomNavigationBar) main.findViewById(R.id.activity_main_bb)).selectTab(2);
        waitFor(() -> true);
        View release = main.findViewById(R.id.iv_release);
        release.performClick();
        Intent publish = nextStarted();
        assertEquals(PublishStoryActivity.class.getName(), publish.getComponent().getClassName());
        // The release button starts a new story with TYPE "1".
        assertEquals("1", publish.getStringExtra("TYPE"));

        // with a draft of this user the dialog offers it
        PublishStoryActivity a = launch(publish);
        fill(a, "草稿一", "草稿内容", -1);
        // Backing out with a title and content saves a draft, so the next tap on release shows the
        // dialog.
        a.onBackPressed();
        release.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog counts the user's drafts: one here.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("你有1张草稿未完成"));
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(DraftActivity.class.getName(), nextStarted().getComponent().getClassName());
        release.performClick();
        // Cancelling passes over the draft and opens a fresh publish screen, again with TYPE "1".
        dialog.findViewById(R.id.tv_cancle).performClick();
        Intent fresh = nextStarted();
        assertEquals(PublishStoryActivity.class.getName(), fresh.getComponent().getClassName());
        assertEquals("1", fresh.getStringExtra("TYPE"));
    }

    @Test
    public void releaseWithoutLoginOpensLogin() {
        // With the login flag cleared, release goes to the login screen.
        SPUtils.getInstance().put("SP_ISLOGIN", false);
        MainActivity main = route("/main/main");
        ((BottomNavigationBar) main.findViewById(R.id.activity_main_bb)).selectTab(2);
        waitFor(() -> true);
        main.findViewById(R.id.iv_release).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void countryTagsFromServer() throws IOException {
        login("13900000602");
        PublishStoryActivity a = open("1", null);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tags(a).getChildCount(); i++) {
            shown.addAll(texts(tags(a).getChildAt(i)));
        }
        // The tags list the seed countries in the same order, one text per tag.
        assertEquals(seedCountryNames(), shown);
        // the chosen country shows in the accent colour, the others stay grey
        fill(a, "", "", 1);
        // Tapping tag 2 after tag 1 must leave only tag 2 chosen.
        fill(a, "", "", 2);
        // Each tag is a container whose first child is the label; its background is a state
        // drawable whose current layer is a ColorDrawable.
        TextView chosen = (TextView) ((ViewGroup) tags(a).getChildAt(2)).getChildAt(0);
        TextView other = (TextView) ((ViewGroup) tags(a).getChildAt(1)).getChildAt(0);
        assertEquals(a.getColor(R.color.colorAccent), ((ColorDrawable) chosen.getBackground().getCurrent()).getColor());
        assertEquals(a.getColor(R.color.color_F5F5F5), ((ColorDrawable) other.getBackground().getCurrent()).getColor());
        assertEquals(a.getColor(R.color.white), chosen.getCurrentTextColor());
    }

    @Test
    public void pickPreviewAndRemovePhotos() throws IOException {
        login("13900000603");
        PublishStoryActivity a = open("1", null);
        File p1 = photo("c36a.png");
        File p2 = photo("c36b.png");
        pick(a, p1);
        pick(a, p2);
        assertPhotos(a, p1.getAbsolutePath(), p2.getAbsolutePath());
        assertEquals(3, grid(a).getAdapter().getItemCount()); // two photos and "+"

        // preview of the second photo
        cell(a, 1).performClick();
        Intent preview = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BGAPhotoPickerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        BGAPhotoPickerPreviewActivity shown = Robolectric.buildActivity(BGAPhotoPickerPreviewActivity.class, preview).setup().get();
        // Backing out of the preview returns its result, which must leave both photos in place.
        shown.onBackPressed();
        shadowOf(a).receiveResult(preview, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        assertPhotos(a, p1.getAbsolutePath(), p2.getAbsolutePath());

        // the delete mark of the first photo
        ViewGroup first = (ViewGroup) cell(a, 0);
        // Child 1 of a photo cell is its delete mark; removing the first photo leaves only the
        // second.
        first.getChildAt(1).performClick();
        assertPhotos(a, p2.getAbsolutePath());
    }

    @Test
    public void restoreDraft() throws IOException {
        login("13900000604");
        File kept = photo("c37.png");
        // Country "3" and two paths, one of them a file that does not exist.
        DraftEntity draft = new DraftEntity(null, "旧标题", "旧内容", SPUtils.getInstance().getString("SP_ID"), "3",
                1L, 1L, new ArrayList<>(Arrays.asList(kept.getAbsolutePath(), "/no/such/file.png")));
        BaseApplication.getDaoSession().insert(draft);
        PublishStoryActivity a = open("2", draft);
        assertEquals("旧标题", ((TextView) a.findViewById(R.id.et_title)).getText().toString());
        assertEquals("旧内容", ((TextView) a.findViewById(R.id.et_content)).getText().toString());
        // The missing file is dropped on restore, so only the existing photo is shown.
        assertPhotos(a, kept.getAbsolutePath());
        // country "3" is preselected: publishing needs no other tap
        publish(a);
        assertTrue(waitFor(a::isFinishing));
        assertTrue("a published draft is deleted", drafts().isEmpty());
    }

    @Test
    public void validationMessagesInOrder() throws IOException {
        login("13900000605");
        PublishStoryActivity a = open("1", null);
        // Each press reports only the first missing field: title, then content, then country, then
        // photo.
        publish(a);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        fill(a, "标题", "", -1);
        publish(a);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        fill(a, "标题", "内容", -1);
        publish(a);
        assertEquals("请选择故事所在国家", ShadowToast.getTextOfLatestToast());
        fill(a, "标题", "内容", 0);
        publish(a);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        pick(a, photo("c38.png"));
        fill(a, "标题", "这里有敏感词", -1);
        publish(a);
        // The sensitive-word check is awaited, unlike the earlier prompts, and the screen stays
        // open.
        assertTrue(waitFor(() -> "内容包含敏感词，请修改后再提交".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());
    }

    @Test
    public void publishUploadsPhotosAndTheStory() throws IOException {
        login("13900000606");
        PublishStoryActivity a = open("1", null);
        fill(a, "我的新故事", "在加拿大的第一年", 1);
        File jpeg = new File(app().getCacheDir(), "c39.jpg"); // a real photo of a few hundred KB
        // 900×675 pixels of seeded random noise compress poorly, so the JPEG passes 200,000 bytes;
        // seed 39 makes the file the same on every run.
        BufferedImage noise = new BufferedImage(900, 675, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(39);
        for (int y = 0; y < 675; y++) {
            for (int x = 0; x < 900; x++) {
                noise.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(noise, "jpg", jpeg);
        assertTrue(jpeg.length() > 200_000);
        pick(a, jpeg);
        publish(a);
        assertTrue(waitFor(a::isFinishing));
        // Publishing closes the screen with a toast saying the story waits for review.
        assertEquals("发布成功，等待审核", ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        assertTrue("TYPE 3 saves no draft", drafts().isEmpty());

        // the server lists it among the user's stories in review, with the uploaded photo
        MyArticleActivity mine = MyStoriesTest.openMine();
        ((ViewPager) mine.findViewById(R.id.vp)).setCurrentItem(1);
        View ing = MyStoriesTest.page(mine, 1);
        assertTrue(waitFor(() -> texts(ing).contains("我的新故事")));
        ImmigrantStoryEntity story = (ImmigrantStoryEntity) ((BaseQuickAdapter<?, ?>) ((RecyclerView) ing.findViewById(R.id.recyclerView)).getAdapter()).getItem(0);
        // The server keeps the photo under a path starting with upload/, given relative to its
        // root.
        assertTrue(story.getFjImages().imgUrl, story.getFjImages().imgUrl.startsWith("upload/"));
        // The uploaded file is fetched under /vest/ and must decode as an image.
        BufferedImage uploaded = ImageIO.read(new URL(server.url() + "/vest/" + story.getFjImages().imgUrl));
        assertTrue(uploaded.getWidth() > 0);
    }

    @Test
    public void saveDraftOnBack() throws IOException {
        login("13900000607");
        PublishStoryActivity a = open("1", null);
        fill(a, "只有标题", "", -1);
        a.onBackPressed();
        // A title alone saves nothing.
        assertTrue("no draft without content", drafts().isEmpty());

        PublishStoryActivity b = open("1", null);
        File p = photo("c40.png");
        fill(b, "草稿标题", "草稿内容", 2);
        pick(b, p);
        b.onBackPressed();
        assertEquals("草稿保存成功", ShadowToast.getTextOfLatestToast());
        List<DraftEntity> saved = drafts();
        assertEquals(1, saved.size());
        assertEquals("草稿标题", saved.get(0).getTitle());
        assertEquals("草稿内容", saved.get(0).getContent());
        // Tag index 2 is saved as country id "3".
        assertEquals("3", saved.get(0).getCountryId());
        // The draft keeps the photo's absolute path.
        assertEquals(Arrays.asList(p.getAbsolutePath()), saved.get(0).getImgPath());

        // reopened as a draft and left again: the same row is updated
        PublishStoryActivity c = open("2", saved.get(0));
        fill(c, "草稿标题二", "草稿内容", -1);
        c.onBackPressed();
        // Still one row, now with the new title.
        assertEquals(1, drafts().size());
        assertEquals("草稿标题二", drafts().get(0).getTitle());
    }

    @Test
    public void draftListShowsTheDrafts() {
        login("13900000608");
        String me = SPUtils.getInstance().getString("SP_ID");
        BaseApplication.getDaoSession().insert(new DraftEntity(null, "较早的草稿", "内容一", me, null, 1L, 1000L, null));
        BaseApplication.getDaoSession().insert(new DraftEntity(null, "较新的草稿", "内容二", me, null, 1L, 2000L, null));
        // Appending "x" gives a different customer id, so this draft belongs to someone else.
        BaseApplication.getDaoSession().insert(new DraftEntity(null, "别人的草稿", "内容三", me + "x", null, 1L, 3000L, null));
        DraftActivity list = route("/draft/list");
        List<String> shown = texts(list.getWindow().getDecorView());
        // Only this user's two drafts are counted.
        assertTrue(shown.toString(), shown.contains("您有2张草稿未完成"));
        // The draft built with 2000L as its seventh argument is listed above the one built with
        // 1000L.
        assertTrue(shown.indexOf("较新的草稿") >= 0 && shown.indexOf("较新的草稿") < shown.indexOf("较早的草稿"));
        assertFalse(shown.contains("别人的草稿"));
    }
}
