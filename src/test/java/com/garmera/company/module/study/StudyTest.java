/*
 * Drives the study screens: the school list with its country and filter popups, the study and tour
 * tab screen, the school detail with collect, share, sign, map and the advantage and fee page, and
 * the major list. The static helpers, shared with TourTest, read list titles from adapter data,
 * tap and then run the main looper, find the latest popup and pick tags in it, open routes with
 * string extras and check the next started intent. reload is the main wait: it records rows and
 * status, runs an action, and waits until an answer changes either one and the list is no longer
 * loading. The list and detail helpers wait for content before returning, so tests start on loaded
 * screens.
 */
package com.garmera.company.module.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.entity.MajorEntity;
import com.garmera.company.entity.StudyEntity;
import com.garmera.company.entity.TourEntity;
import com.garmera.company.module.immigrant.house.HouseBingMapActivity;
import com.garmera.company.module.immigrant.visa.StrategyActivity;
import com.garmera.company.module.login.LoginActivity;
import com.garmera.company.module.pay.SignProjectActivity;
import com.garmera.company.module.walkintocountry.WalkIntoCountryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollerix.statusview.StatusRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import cc.shinichi.library.ImagePreview;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Study projects: schools. */
public class StudyTest extends AppTestCase {

    // ---- helpers (TourTest uses them too)

    /** The names of the rows a list holds (schools, tours, majors). */
    static List<String> titles(View recycler) {
        // StudyEntity and TourEntity give their title; any other row is cast to MajorEntity, so a
        // list of some other type fails with a ClassCastException.
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) recycler).getAdapter()).getData()) {
            out.add(o instanceof StudyEntity ? ((StudyEntity) o).getTitle() : o instanceof TourEntity
                    ? ((TourEntity) o).getTitle() : ((MajorEntity) o).getMajorName());
        }
        return out;
    }

    static List<String> rows(Activity a) {
        // Reads the activity's list with the id recyclerView, the id all these screens use for
        // their main list.
        return titles(a.findViewById(R.id.recyclerView));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the main looper run what the click posted (ButterKnife re-enables clicks so). */
    static void tap(View v) {
        v.performClick();
        // Running the looper after the click lets its posted work happen and lets the next tap
        // through.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The content of the popup shown last. */
    static View popup() {
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        // The popup must still be showing, so a dismissed popup fails here even though it is the
        // latest.
        assertTrue("no popup", p != null && p.isShowing());
        return p.getContentView();
    }

    /** Clicks the tag with this text in the popup's flow layout with this id. */
    static void pick(int flowId, String tag) {
        TagFlowLayout flow = popup().findViewById(flowId);
        for (int i = 0; i < flow.getChildCount(); i++) {
            // contains on the list of texts needs one text equal to the tag, so 本科 does not match
            // a longer tag that contains it.
            if (texts(flow.getChildAt(i)).contains(tag)) {
                tap(flow.getChildAt(i));
                return;
            }
        }
        // The failure lists the tags that are there.
        throw new AssertionError(tag + " not in " + texts(flow));
    }

    static List<String> options(int flowId) {
        return texts(popup().findViewById(flowId));
    }

    static void clickRow(View recycler, int position) {
        RecyclerView rv = (RecyclerView) recycler;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Opens a screen by its route with string extras (key, value, ...), as the app's callers do. */
    static <T extends Activity> T open(String path, String... extras) {
        com.alibaba.android.arouter.facade.Postcard card = ARouter.getInstance().build(path);
        // Reads key and value pairs; an odd trailing key is skipped because i + 1 must stay inside
        // the array.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            card.withString(extras[i], extras[i + 1]);
        }
        card.navigation();
        // Launches the intent that the navigation produced.
        return launch(nextStarted());
    }

    static int iconOf(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void toast(String expected) {
        // String.valueOf turns a missing toast into text, and the wait lasts until the latest
        // toast equals the expected one.
        assertTrue(expected, waitFor(() -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    static Intent assertStarted(Class<?> screen, String... extras) {
        Intent next = nextStarted();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        for (int i = 0; i + 1 < extras.length; i += 2) {
            // Extras are compared as text through String.valueOf, so a number extra matches its
            // digits; the key is the assert message.
            assertEquals(extras[i], extras[i + 1], String.valueOf(next.getExtras().get(extras[i])));
        }
        return next;
    }

    static int status(Activity a) {
        return ((StatusRelativeLayout) a.findViewById(R.id.statusRelativeLayout)).getViewStatus();
    }

    /** Runs the action and returns the rows of the list once an answer changed the rows or the state. */
    static List<String> reload(Activity a, Runnable action) {
        List<String> before = rows(a);
        int statusBefore = status(a);
        action.run();
        // Waits until the rows or the status differ from before and the list is not loading; the
        // wait's result is not asserted, so when nothing changes the rows are returned as they
        // then are and the caller's assert decides.
        waitFor(() -> (!rows(a).equals(before) || status(a) != statusBefore)
                && status(a) != StatusRelativeLayout.STATUS_LOADING);
        return rows(a);
    }

    static <T extends Activity> T content(T a) {
        // Fails unless the status view reaches content, so a detail that stays empty or failed
        // stops the test here.
        assertTrue(waitFor(() -> status(a) == StatusRelativeLayout.STATUS_CONTENT));
        return a;
    }

    static String shown(Activity a) {
        // Joins every text of the window with "|", so an assert can match neighbouring texts in
        // order, such as a label and its value.
        return String.join("|", texts(a.getWindow().getDecorView()));
    }

    private StudyActivity2 openList() {
        StudyActivity2 a = route("/study/studylist");
        // Waits for the first rows, then settles once more because the filter options come in a
        // separate answer.
        assertTrue(waitFor(() -> rows(a).size() > 0));
        settle(); // the filter options arrive too
        return a;
    }

    private static <T> T fragment(StudyActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The first fragment of the type whose view exists; one without a view has not been
            // created yet.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static StudyDetailActivity detail(String id) {
        return content(open("/study/detail", "ID", id));
    }

    private static View header(Activity a) {
        // The detail fields live in the header layout of the list's adapter.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getHeaderLayout();
    }

    private static String label(Activity a, int id) {
        // Whitespace runs become one space, so labels compare without depending on line breaks or
        // repeated spaces.
        return ((TextView) header(a).findViewById(id)).getText().toString().replaceAll("\\s+", " ");
    }

    // ---- jobs

    @Test
    public void countryListAndPicker() {
        StudyActivity2 a = openList();
        assertEquals("美国", text(a, R.id.tv_country));
        // The list opens on 美国 with its four schools.
        assertEquals(Arrays.asList("哈佛大学", "斯坦福大学", "加州大学伯克利分校", "菲利普斯中学"), rows(a));
        tap(a, R.id.ll_country);
        assertEquals(Arrays.asList("美国", "加拿大", "澳大利亚", "英国", "新西兰", "日本", "马来西亚", "泰国", "新加坡", "爱尔兰"),
                options(R.id.flowlayout));
        assertEquals(Arrays.asList("多伦多大学", "麦吉尔大学", "上加拿大学院", "不列颠哥伦比亚大学"),
                reload(a, () -> pick(R.id.flowlayout, "加拿大")));
        assertEquals("加拿大", text(a, R.id.tv_country));
    }

    @Test
    public void studyFilterOptions() {
        StudyActivity2 a = openList();
        tap(a, R.id.ll_conditionOne);
        assertEquals(Arrays.asList("不限", "小学", "初中", "高中", "本科", "研究生"), options(R.id.flowlayout));
        tap(popup());
        tap(a, R.id.ll_conditionTwo);
        assertEquals(Arrays.asList("不限", "商科", "计算机", "工程", "医学", "艺术", "法律"), options(R.id.flowlayout));
        tap(popup());
        tap(a, R.id.ll_conditionThr);
        assertEquals(Arrays.asList("公立", "私立"), options(R.id.flowlayout_schoolType));
        assertEquals(Arrays.asList("寄宿", "走读"), options(R.id.flowlayout_schoolAttribute));
        assertEquals(Arrays.asList("男校", "女校", "混校"), options(R.id.flowlayout_schoolNature));
        // Only the fifth 雅思 option, at index 4, is checked.
        assertEquals("7.0以上", options(R.id.flowlayout_yasi).get(4));
    }

    @Test
    public void schoolListFilters() {
        StudyActivity2 a = openList();
        tap(a, R.id.ll_conditionOne);
        // Filters add up: 本科 leaves two schools, adding 工程 leaves one, and setting 学历 back to 不限
        // with 工程 kept gives 哈佛大学 and 斯坦福大学.
        assertEquals(Arrays.asList("哈佛大学", "加州大学伯克利分校"), reload(a, () -> pick(R.id.flowlayout, "本科")));
        assertEquals("本科", text(a, R.id.tv_conditionOne));
        tap(a, R.id.ll_conditionTwo);
        assertEquals(Arrays.asList("哈佛大学"), reload(a, () -> pick(R.id.flowlayout, "工程")));
        tap(a, R.id.ll_conditionOne);
        assertEquals(Arrays.asList("哈佛大学", "斯坦福大学"), reload(a, () -> pick(R.id.flowlayout, "不限")));
        // Choosing 不限 puts the label back to its name, 学历.
        assertEquals("学历", text(a, R.id.tv_conditionOne));
        tap(a, R.id.ll_conditionTwo);
        reload(a, () -> pick(R.id.flowlayout, "不限"));
        tap(a, R.id.ll_conditionThr);
        pick(R.id.flowlayout_schoolAttribute, "走读");
        // Picking a tag in this popup does not reload; only OK applies the choice, and the label
        // then reads 已筛选.
        assertEquals(Arrays.asList("斯坦福大学", "菲利普斯中学"), reload(a, () -> tap(popup().findViewById(R.id.tv_ok))));
        assertEquals("已筛选", text(a, R.id.tv_conditionThr));
        tap(a, R.id.ll_conditionThr);
        pick(R.id.flowlayout_yasi, "7.0以上");
        // The popup keeps the earlier 走读 choice, so 走读 with 7.0以上 leaves only 菲利普斯中学.
        assertEquals(Arrays.asList("菲利普斯中学"), reload(a, () -> tap(popup().findViewById(R.id.tv_ok))));
        tap(a, R.id.ll_conditionThr);
        pick(R.id.flowlayout_schoolType, "私立");
        reload(a, () -> tap(popup().findViewById(R.id.tv_ok)));
        // Adding 私立 to those filters matches no school and gives the empty status.
        assertEquals(StatusRelativeLayout.STATUS_EMPTY, status(a));
        tap(a, R.id.ll_conditionThr);
        // tv_clean drops every filter, so all four schools return and the label reads 筛选 again.
        assertEquals(4, reload(a, () -> tap(popup().findViewById(R.id.tv_clean))).size());
        assertEquals("筛选", text(a, R.id.tv_conditionThr));
        clickRow(a.findViewById(R.id.recyclerView), 0);
        // The first row opens the school detail with its ID.
        assertStarted(StudyDetailActivity.class, "ID", "301");
        // a tag tapped a second time is deselected, so OK reports no filter
        tap(a, R.id.ll_conditionThr);
        pick(R.id.flowlayout_schoolType, "私立");
        // The second pick of the same tag deselects it.
        pick(R.id.flowlayout_schoolType, "私立");
        tap(popup().findViewById(R.id.tv_ok));
        assertEquals("筛选", text(a, R.id.tv_conditionThr));
    }

    @Test
    public void refreshLoadMoreAndRetry() {
        StudyActivity2 a = openList();
        tap(a, R.id.ll_country);
        reload(a, () -> pick(R.id.flowlayout, "泰国"));
        // No school is stored for 泰国, so the list starts empty.
        assertEquals(StatusRelativeLayout.STATUS_EMPTY, status(a));
        StringBuilder rows = new StringBuilder("[");
        for (int i = 1; i <= 11; i++) {
            // Builds eleven rows with IDs 8s1 to 8s11 and titles 曼谷学校1 to 曼谷学校11, one more than a
            // page holds.
            rows.append(i > 1 ? "," : "").append("{\"id\":\"8s").append(i).append("\",\"countryId\":\"10\",\"title\":\"曼谷学校")
                    .append(i).append("\",\"city\":\"曼谷\"}");
        }
        server.addRows("studies", rows.append("]").toString());
        try {
            SmartRefreshLayout refresh = a.findViewById(R.id.smartRefreshLayout);
            View retry = a.findViewById(R.id.statusRelativeLayout).findViewById(R.id.iv_empty);
            // Tapping the empty view's image reloads, and the first page brings 10 of the 11 rows.
            assertEquals(10, reload(a, () -> tap(retry)).size());
            assertTrue(refresh.isEnableLoadMore());
            List<String> all = reload(a, refresh::autoLoadMore);
            assertEquals(11, all.size());
            // The eleventh row arrives with the second page, and load more then turns off.
            assertEquals("曼谷学校11", all.get(10));
            assertFalse(refresh.isEnableLoadMore());
            server.removeRows("studies", "8s1");
            // With 8s1 removed a refresh starts the first page at 曼谷学校2.
            assertEquals(Arrays.asList("曼谷学校2", "曼谷学校3"), reload(a, refresh::autoRefresh).subList(0, 2));
        } finally {
            // Runs even when an assert fails, so the added rows do not reach later tests.
            server.removeRows("studies", "8s");
        }
    }

    @Test
    public void studyAndTourTabsWithHeaderButtons() {
        StudyActivity a = open("/study/studyandtour", "BUSINESS_TYPE", "BUSINESS_TYPE_STUDY");
        // The study tab counts as loaded once its fragment has a view and its list holds four
        // schools.
        assertTrue(waitFor(() -> fragment(a, StudyFragment.class) != null
                && titles(fragment(a, StudyFragment.class).getView().findViewById(R.id.recyclerView)).size() == 4));
        View study = fragment(a, StudyFragment.class).getView();
        tap(study.findViewById(R.id.ll_menuLeft));
        // The left menu opens the study strategy for the current country, with TYPE 1 and
        // PROJECT_TYPE study.
        assertStarted(StrategyActivity.class, "COUNTRY_ID", "1", "TITLE", "美国-留学攻略", "PROJECT_TYPE", "study", "TYPE", "1");
        tap(study.findViewById(R.id.ll_menuRight));
        // The right menu opens the country page with the same country.
        assertStarted(WalkIntoCountryActivity.class, "COUNTRY_ID", "1", "COUNTRY_NAME", "美国");
        tap(a, R.id.ll_country);
        pick(R.id.flowlayout, "英国");
        // Picking 英国 on the tab screen reloads the study tab's list.
        assertTrue(waitFor(() -> titles(study.findViewById(R.id.recyclerView)).contains("牛津大学")));
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1);
        assertTrue(waitFor(() -> fragment(a, TourFragment.class) != null && titles(fragment(a, TourFragment.class)
                .getView().findViewById(R.id.recyclerView)).equals(Arrays.asList("英国伦敦夏令营12", "英国伦敦夏令营4"))));
        tap(fragment(a, TourFragment.class).getView().findViewById(R.id.ll_menuLeft));
        // The tour tab's strategy differs from the study one in its title and TYPE 2.
        assertStarted(StrategyActivity.class, "COUNTRY_ID", "4", "TITLE", "英国-微留学攻略", "TYPE", "2");
    }

    @Test
    public void schoolDetail() {
        StudyDetailActivity a = detail("301");
        // The title bar and two header labels are joined to check them in one assert.
        assertEquals("哈佛大学|Harvard University|剑桥", String.join("|", text(a, R.id.include_title_tv),
                label(a, R.id.tv_nameEn), label(a, R.id.tv_location)));
        View h = header(a);
        assertEquals("学校类型: 公立|教育范围: 大学|学校性质: 混校|学校属性: 寄宿|雅思要求: 4.0以下|托福要求: 70分以下",
                String.join("|", label(a, R.id.tv_schoolTypeName), label(a, R.id.tv_educationTypeName),
                        label(a, R.id.tv_natureName), label(a, R.id.tv_schoolAttributeName), label(a, R.id.tv_ielts),
                        label(a, R.id.tv_toefl)));
        assertTrue(label(a, R.id.tv_introduce).contains("是一所位于剑桥的知名学校"));
        // video first, pictures on demand
        assertEquals(View.VISIBLE, h.findViewById(R.id.ll_videoOrPic).getVisibility());
        assertEquals(View.VISIBLE, h.findViewById(R.id.ll_video).getVisibility());
        // Switching to pictures shows the banner and hides the video with INVISIBLE, so its space
        // stays in the layout.
        tap(h.findViewById(R.id.tv_pic));
        assertEquals(View.VISIBLE, h.findViewById(R.id.banner).getVisibility());
        assertEquals(View.INVISIBLE, h.findViewById(R.id.ll_video).getVisibility());
        // apply steps, offers (preview) and the two pdf pages below the header
        assertEquals(5, ((RecyclerView) h.findViewById(R.id.recyclerView_apply)).getAdapter().getItemCount());
        clickRow(h.findViewById(R.id.recyclerView_success), 1);
        // Clicking offer row 1 starts the image preview at index 1 of the offer pictures.
        assertEquals(1, ImagePreview.getInstance().getIndex());
        assertTrue(ImagePreview.getInstance().getImageList().get(1).endsWith("/vest/img/offer/3.jpg"));
        // BaseQuickAdapter counts its header as an item, so 3 means the header plus the two pdf
        // pages.
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // a long introduction folds to 6 lines and expands
        View b = header(detail("303"));
        // The expand control appears only for a long introduction, and only after a while, so the
        // test waits for it.
        assertTrue(waitFor(() -> b.findViewById(R.id.ll_expand).getVisibility() == View.VISIBLE));
        assertEquals(6, ((TextView) b.findViewById(R.id.tv_introduce)).getMaxLines());
        tap(b.findViewById(R.id.ll_expand));
        assertEquals("收起详情", ((TextView) b.findViewById(R.id.tv_expand)).getText().toString());
        // Expanding lifts the line limit to Integer.MAX_VALUE and changes the control's text to
        // 收起详情.
        assertEquals(Integer.MAX_VALUE, ((TextView) b.findViewById(R.id.tv_introduce)).getMaxLines());
        // without a video only the picture shows
        View c = header(detail("302"));
        // School 302 has no video, so the video and picture switch is hidden and only the banner
        // shows.
        assertEquals(View.GONE, c.findViewById(R.id.ll_videoOrPic).getVisibility());
        assertEquals(View.VISIBLE, c.findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void collectSchool() {
        // Without a login the collect icon starts the login screen.
        tap(detail("302"), R.id.include_title_right_iv);
        assertStarted(LoginActivity.class);
        login("13900000801");
        StudyDetailActivity b = detail("302");
        // The school detail uses black and yellow collect icons; reopening after the tap shows the
        // stored state.
        assertEquals(R.drawable.ic_collection_black, iconOf(b, R.id.include_title_right_iv));
        tap(b, R.id.include_title_right_iv);
        toast("收藏成功");
        assertEquals(R.drawable.ic_collection_yellow, iconOf(b, R.id.include_title_right_iv));
        assertEquals(R.drawable.ic_collection_yellow, iconOf(detail("302"), R.id.include_title_right_iv));
        tap(b, R.id.include_title_right_iv);
        toast("取消收藏");
        assertEquals(R.drawable.ic_collection_black, iconOf(detail("302"), R.id.include_title_right_iv));
    }

    @Test
    public void shareSchool() {
        tap(detail("301"), R.id.include_title_right_main_iv);
        assertStarted(LoginActivity.class);
        login("13900000802");
        tap(detail("301"), R.id.include_title_right_main_iv);
        toast("分享成功");
    }

    @Test
    public void signSchoolAsPartner() {
        // The sign button stays hidden both when logged out and for an ordinary user, and shows
        // only for the partner login.
        assertEquals(View.GONE, detail("301").findViewById(R.id.tv_sign).getVisibility());
        login("13900000803");
        assertEquals(View.GONE, detail("301").findViewById(R.id.tv_sign).getVisibility());
        login("13800000002");
        StudyDetailActivity a = detail("301");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_sign).getVisibility());
        tap(a, R.id.tv_sign);
        Intent sign = assertStarted(SignProjectActivity.class,
                "SIGNING_TYPEID", "3", "SIGNING_SOURCEID", "301");
        Activity s = launch(sign);
        assertTrue(waitFor(() -> shown(s).contains("项目名称:哈佛大学")));
    }

    @Test
    public void schoolMap() {
        tap(header(detail("301")).findViewById(R.id.tv_location));
        // The map gets the school's name and its coordinates as four-decimal strings.
        assertStarted(HouseBingMapActivity.class, "TITLE", "哈佛大学", "LATITUDE", "21.0000", "LONGITUDE", "102.0000");
    }

    @Test
    public void advantageAndFeePage() {
        StudyDetailActivity a = detail("301");
        tap(header(a).findViewById(R.id.iv_advantage));
        // Advantages and fees open the same screen, with INDEX 0 for advantages and 1 for fees.
        Activity adv = launch(assertStarted(StudyAdvantageActivity.class, "WHERE", "STUDY", "INDEX", "0"));
        assertTrue(waitFor(() -> shown(adv).contains("学校优势|师资雄厚，校友遍布全球。")));
        assertTrue(shown(adv).contains("院校优势|费用明细"));
        tap(header(a).findViewById(R.id.iv_fee));
        Activity fee = launch(assertStarted(StudyAdvantageActivity.class, "INDEX", "1"));
        assertTrue(waitFor(() -> shown(fee).contains(
                "学校档案|申请材料:成绩单、语言成绩、推荐信|签证材料:录取通知书、资金证明|学年费用|学费:21万元/年|服务费:3万元")));
    }

    @Test
    public void majorFilterAndList() {
        MajorActivity a = open("/study/major", "STUDYID", "302", "TITLE", "斯坦福大学-专业");
        assertTrue(waitFor(() -> rows(a).equals(Arrays.asList("工程", "医学", "艺术"))));
        // The tap is repeated inside the wait until a popup exists.
        assertTrue(waitFor(() -> {
            tap(a, R.id.ll_condition);
            return shadowOf(app()).getLatestPopupWindow() != null;
        }));
        // The first option, 全部, comes before the school's majors.
        assertEquals(Arrays.asList("全部", "工程", "医学", "艺术"), options(R.id.flowlayout));
        pick(R.id.flowlayout, "医学");
        assertTrue(waitFor(() -> rows(a).equals(Arrays.asList("医学"))));
        assertEquals("医学", text(a, R.id.tv_condition));
        clickRow(a.findViewById(R.id.recyclerView), 0);
        // Clicking a row shows that major's description inside the list.
        assertTrue(texts(a.findViewById(R.id.recyclerView)).contains("斯坦福大学医学专业，课程设置完善。"));
        tap(a, R.id.ll_condition);
        pick(R.id.flowlayout, "全部");
        assertTrue(waitFor(() -> rows(a).size() == 3));
        // Choosing 全部 lists all three majors again and puts the label back to 专业.
        assertEquals("专业", text(a, R.id.tv_condition));
        // a major given by the caller is the first filter
        MajorActivity b = open("/study/major", "STUDYID", "302", "MAJORNAME", "艺术");
        // A major passed in as MAJORNAME filters the list from the start.
        assertTrue(waitFor(() -> rows(b).equals(Arrays.asList("艺术"))));
    }
}
