/*
 * Robolectric tests that open the immigrant, house and visa detail screens, the house map, the
 * plain map and the strategy page through ARouter routes, then check what each shows and which
 * screen a tap starts. Every screen goes through open(), which navigates a Postcard, launches the
 * next started intent and waits until a chosen title view has text, so later assertions read bound
 * data rather than an empty layout. Login is kept in SPUtils and wiped by clear() after each test.
 * A test that logs in therefore opens a fresh detail screen afterwards to see logged-in or
 * partner-only behaviour. The helpers row, tabTexts, loginAndTap and sign hold the list layout,
 * tab paging and login-then-retap sequences that several tests share.
 */
package com.garmera.company.module.immigrant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;

import org.bingmaps.sdk.BingMapsView;
import org.bingmaps.sdk.EntityLayer;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Immigrant, house and visa details, the house map, the strategy page; the plain map. */
public class ProjectDetailJobsTest extends AppTestCase {

    @After
    public void clear() {
        // Wiping shared preferences after every test stops the login stored by one test from
        // making the next one start logged in.
        SPUtils.getInstance().clear();
    }

    private static <T extends Activity> T open(Postcard card, int titleId) {
        // The navigation only starts the route; the started intent is then taken with nextStarted
        // and turned into a running activity by launch.
        card.navigation();
        T act = launch(nextStarted());
        // The view waited on differs per screen: tv_title for immigrant and house, tv_type for
        // visa and tv_content for the strategy page. Its text appearing is the sign that the
        // detail data has been bound.
        assertTrue(waitFor(() -> ((TextView) act.findViewById(titleId)).length() > 0));
        return act;
    }

    private static <T extends Activity> T house(String id) {
        return open(ARouter.getInstance().build("/house/detail").withString("ID", id), R.id.tv_title);
    }

    private static <T extends Activity> T visa(String id) {
        return open(ARouter.getInstance().build("/visa/detail").withString("ID", id), R.id.tv_type);
    }

    /** Lays the list out and answers the texts of its row at this position. */
    private static List<String> row(View root, int listId, int position) {
        RecyclerView rv = root.findViewById(listId);
        // A RecyclerView only creates view holders for rows it has laid out, so without this
        // explicit measure and layout findViewHolderForAdapterPosition would return null. The
        // 4000-pixel height lets later rows, such as position 3 of the process list, be bound as
        // well.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return texts(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private static int count(Activity act, int listId) {
        return ((RecyclerView) act.findViewById(listId)).getAdapter().getItemCount();
    }

    private static int iconRes(Activity act, int id) {
        // Reads which drawable resource the icon was built from, so a test can tell the collected
        // icon from the plain one.
        return shadowOf(((ImageView) act.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Intent started(String activityName) {
        Intent i = nextStarted();
        assertNotNull("nothing started, expected " + activityName, i);
        // The actual class name is the failure message, so a wrong screen is named in the report;
        // endsWith lets callers pass just the simple activity name.
        assertTrue(i.getComponent().getClassName(), i.getComponent().getClassName().endsWith(activityName));
        return i;
    }

    /** Taps the icon: without login the login screen opens; logged in with the phone, the tap gives the toast. */
    private static void loginAndTap(Activity act, int iconId, String phone, String toast) {
        // The first tap is made while logged out and must start LoginActivity; started() consumes
        // that intent so it is not mistaken for a later start.
        act.findViewById(iconId).performClick();
        started("LoginActivity");
        login(phone);
        // The same, still-open activity is tapped again after login, and the toast is polled
        // rather than read at once.
        act.findViewById(iconId).performClick();
        assertTrue(waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The partner's sign button opens the signing screen for this type and project. */
    private static void sign(Activity act, String typeId, String id) {
        // The sign button is visible only for the partner account that the tests log in with
        // (13800000002).
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_sign).getVisibility());
        act.findViewById(R.id.tv_sign).performClick();
        Intent sign = started("SignProjectActivity");
        // The type id is per project kind: "1" for immigrant, "2" for house and "7" for visa in
        // the tests below.
        assertEquals(typeId, sign.getStringExtra("SIGNING_TYPEID"));
        assertEquals(id, sign.getStringExtra("SIGNING_SOURCEID"));
    }

    /** Shows the four tabs in turn and joins their texts. */
    private static String tabTexts(ViewPager vp) {
        String all = "";
        // Assumes four pages, which the immigrant detail asserts for its adapter; the visa detail
        // is paged the same way.
        for (int i = 0; i < 4; i++) {
            vp.setCurrentItem(i, false);
            // Idling the main looper after the switch lets the pager create and attach the
            // fragment for the new page before its texts are read.
            shadowOf(Looper.getMainLooper()).idle();
            // Texts of the whole pager are taken, not just the current page, and the joined string
            // is only searched with contains. Text repeated from a neighbouring page does no harm.
            all += String.join("|", texts(vp));
        }
        return all;
    }

    private static <T extends Activity> T detail(String id) {
        return open(ARouter.getInstance().build("/immigrant/detail").withString("ID", id), R.id.tv_title);
    }

    @Test
    public void immigrantDetailWithTabs() {
        Activity act = detail("101");
        List<String> shown = texts(act.findViewById(R.id.nestedScrollView));
        // containsAll ignores order and any extra views, so the check pins the content of project
        // 101 rather than its layout.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("美国投资移民项目", "2-3年", "50万美元", "无居住要求", "绿卡")));
        assertTrue(shown.toString(), String.join("|", shown).contains("投资移民：办理周期2-3年，无居住要求。"));
        ViewPager vp = act.findViewById(R.id.vp);
        assertEquals(4, vp.getAdapter().getCount());
        assertEquals(2, ((RecyclerView) act.findViewById(R.id.recyclerView_success)).getAdapter().getItemCount());
        // introduce, apply condition, process (3 steps) and fees (2 rows)
        String all = tabTexts(vp);
        assertTrue(all, all.contains("获批并登陆") && all.contains("律师费"));
    }

    @Test
    public void collectImmigrantProject() {
        Activity act = detail("102");
        // Each collect test logs in with a phone number no other test here uses.
        loginAndTap(act, R.id.include_title_right_iv, "13900000702", "收藏成功");
        Activity again = detail("102");
        // Reopening 102 while logged in shows the collected state from the first load. The
        // immigrant detail uses ic_collection_white_shadow here, while the house detail uses
        // ic_collection_yellow.
        assertEquals(R.drawable.ic_collection_white_shadow, iconRes(again, R.id.include_title_right_iv));
        // A tap on a project that is already collected toggles it off, which the 取消收藏 toast
        // confirms.
        again.findViewById(R.id.include_title_right_iv).performClick();
        assertTrue(waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void shareImmigrantProject() {
        Activity act = detail("103");
        loginAndTap(act, R.id.include_title_right_main_iv, "13900000703", "分享成功");
    }

    @Test
    public void signForPartner() {
        // Logged out, the sign button is GONE; after the partner login a new detail screen is
        // opened instead of rechecking the old one.
        assertEquals(View.GONE, detail("104").findViewById(R.id.tv_sign).getVisibility());
        login("13800000002");
        Activity act = detail("104");
        sign(act, "1", "104");
    }

    @Test
    public void houseDetail() {
        Activity act = house("201");
        List<String> shown = texts(act.findViewById(R.id.nestedScrollView));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("美国洛杉矶精品公寓1期", "135万元起", "户型面积:  两室一厅  54㎡",
                "交房时间:  60年", "产权年限:  71年产权", "交房标准:  精装交付", "洛杉矶核心地段，交通便利。")));
        assertEquals(3, count(act, R.id.recyclerView_apartment));
        // The first apartment row yields exactly two texts, its layout and price, in view order;
        // that price differs from the 135万元起 headline.
        assertEquals(Arrays.asList("两室一厅70㎡", "130万元"), row(act.getWindow().getDecorView(), R.id.recyclerView_apartment, 0));
        assertEquals(4, count(act, R.id.recyclerView_process));
        // Position 3 is the fourth process step, whose title carries its number prefix "4.".
        assertTrue(row(act.getWindow().getDecorView(), R.id.recyclerView_process, 3).containsAll(Arrays.asList("4.交房过户", "交房过户。")));
        assertEquals(2, count(act, R.id.recyclerView_pdf));
    }

    @Test
    public void collectHouse() {
        Activity act = house("202");
        loginAndTap(act, R.id.include_title_right_iv, "13900000704", "收藏成功");
        assertEquals(R.drawable.ic_collection_yellow, iconRes(house("202"), R.id.include_title_right_iv));
    }

    @Test
    public void signHouseAndShowOnMap() {
        Activity act = house("203");
        // Logged out, house 203 hides the sign button, but the location link still works.
        assertEquals(View.GONE, act.findViewById(R.id.tv_sign).getVisibility());
        act.findViewById(R.id.tv_location).performClick();
        Intent map = started("HouseBingMapActivity");
        assertEquals("英国伦敦精品公寓3期", map.getStringExtra("TITLE"));
        // The latitude travels as a string extra, so it is parsed; only that it is nonzero is
        // checked.
        assertTrue(Double.parseDouble(map.getStringExtra("LATITUDE")) != 0);
        login("13800000002");
        act = house("203");
        sign(act, "2", "203");
    }

    @Test
    public void houseMapWithPinAndZoom() {
        house("201").findViewById(R.id.tv_location).performClick();
        Activity act = launch(started("HouseBingMapActivity"));
        BingMapsView map = act.findViewById(R.id.mapView);
        // The map centres on house 201's coordinates (30.5, 101.5) at zoom 10.
        assertEquals(30.5, map.getCenter().Latitude, 1e-9);
        assertEquals(101.5, map.getCenter().Longitude, 1e-9);
        assertEquals(10, map.getZoomLevel());
        // The pin layer named "gps" is polled for because it appears only after the map has been
        // set up.
        assertTrue(waitFor(() -> map.getLayerManager().getLayerByName("gps") != null));
        EntityLayer gps = (EntityLayer) map.getLayerManager().getLayerByName("gps");
        assertEquals(1, gps.getEntities().size());
        assertEquals(30.5, gps.getEntities().get(0).Location.Latitude, 1e-9);
        // Each zoom button moves the level by exactly one: 10 to 11, then back to 10.
        act.findViewById(R.id.btnZoomIn).performClick();
        assertEquals(11, map.getZoomLevel());
        // Idling between the two taps lets the zoom-in settle before the zoom-out is applied.
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(R.id.btnZoomOut).performClick();
        assertEquals(10, map.getZoomLevel());
    }

    @Test
    public void bingMap_plainMapZooms() {
        // The plain map, opened with no house, starts at zoom level 2.
        Activity act = route("/bing/map");
        BingMapsView map = act.findViewById(R.id.mapView);
        assertEquals(2, map.getZoomLevel());
        act.findViewById(R.id.btnZoomIn).performClick();
        assertEquals(3, map.getZoomLevel());
        assertTrue(waitFor(map::isLoaded));
    }

    @Test
    public void visaDetailWithTabs() {
        Activity act = visa("701");
        List<String> shown = texts(act.findViewById(R.id.nestedScrollView));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("1年", "多次入境", "90天", "商务签证", "6个工作日", "是")));
        ViewPager vp = act.findViewById(R.id.vp);
        // Page titles come from the pager adapter; the first page of the visa detail is 办理说明.
        assertEquals("办理说明", vp.getAdapter().getPageTitle(0));
        String all = tabTexts(vp);
        assertTrue(all, all.contains("美国商务签证办理说明。") && all.contains("预约面签") && all.contains("请提前一个月准备材料。"));
    }

    @Test
    public void applicantTypeAndMaterials() {
        ViewPager vp = visa("702").findViewById(R.id.vp);
        // Page 1 of visa 702 holds the applicant types and their materials.
        vp.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The page view is taken from the adapter's fragment for position 1 after the looper
        // idles, so both lists exist when row() lays them out.
        View page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(1).getView();
        RecyclerView people = page.findViewById(R.id.recyclerView_person);
        assertEquals(Arrays.asList("在职人员"), row(page, R.id.recyclerView_person, 0));
        assertEquals(Arrays.asList("基本材料"), row(page, R.id.recyclerView, 0));
        assertEquals(Arrays.asList("护照"), row(page, R.id.recyclerView, 1));
        // a material opens its text on a tap
        ((RecyclerView) page.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // After the tap, row 1 holds both the material's title and its text.
        assertEquals(Arrays.asList("护照", "有效期6个月以上的护照原件"), row(page, R.id.recyclerView, 1));
        // picking 学生 marks it and shows its materials, closed
        people.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The picked applicant type is marked by its label turning color_FF711B.
        assertEquals(ContextCompat.getColor(app(), R.color.color_FF711B),
                ((TextView) people.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv)).getCurrentTextColor());
        // The new type's materials start collapsed, so row 1 again shows only the title 护照.
        assertEquals(Arrays.asList("护照"), row(page, R.id.recyclerView, 1));
    }

    @Test
    public void collectVisa() {
        Activity act = visa("703");
        loginAndTap(act, R.id.include_title_right_main_iv, "13900000705", "收藏成功");
        assertEquals(R.drawable.ic_collection_white_shadow, iconRes(visa("703"), R.id.include_title_right_main_iv));
    }

    @Test
    public void signVisaForPartner() {
        // Same partner check as the immigrant detail, with visa type id "7".
        assertEquals(View.GONE, visa("704").findViewById(R.id.tv_sign).getVisibility());
        login("13800000002");
        Activity act = visa("704");
        sign(act, "7", "704");
    }

    @Test
    public void visaExplanationAndStudyStrategy() {
        // One strategy route serves several pages; PROJECT_TYPE chooses visa or study content, and
        // the title bar shows the TITLE extra.
        Activity act = open(ARouter.getInstance().build("/project/strategy").withString("COUNTRY_ID", "1")
                .withString("TITLE", "美国-签证说明").withString("PROJECT_TYPE", "visa").withString("TYPE", "1"), R.id.tv_content);
        String body = ((TextView) act.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(body, body.contains("美国商务签证：多次入境，停留90天"));
        assertTrue(texts(act.findViewById(R.id.include_title_rl)).contains("美国-签证说明"));
        // Same COUNTRY_ID and TYPE but PROJECT_TYPE study gives the study strategy, with school
        // names in its body.
        act = open(ARouter.getInstance().build("/project/strategy").withString("COUNTRY_ID", "1")
                .withString("TITLE", "美国-留学攻略").withString("PROJECT_TYPE", "study").withString("TYPE", "1"), R.id.tv_content);
        body = ((TextView) act.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(body, body.contains("哈佛大学（剑桥）"));
    }
}
