/*
 * Drives the tour list and tour detail screens against the test server's data. It covers the
 * list's filter tabs and sorting, the detail fields, collecting, sharing, signing up, the map and
 * course pages, and the recruit page. Each test opens its screen by route, taps views by id, and
 * checks either the shown text or the intent the tap started. Tests that depend on an account call
 * login first and then open a fresh detail screen, so the screen loads with that account's state.
 */
package com.garmera.company.module.study;

import static com.garmera.company.module.study.StudyTest.assertStarted;
import static com.garmera.company.module.study.StudyTest.clickRow;
import static com.garmera.company.module.study.StudyTest.content;
import static com.garmera.company.module.study.StudyTest.iconOf;
import static com.garmera.company.module.study.StudyTest.open;
import static com.garmera.company.module.study.StudyTest.options;
import static com.garmera.company.module.study.StudyTest.pick;
import static com.garmera.company.module.study.StudyTest.popup;
import static com.garmera.company.module.study.StudyTest.reload;
import static com.garmera.company.module.study.StudyTest.rows;
import static com.garmera.company.module.study.StudyTest.shown;
import static com.garmera.company.module.study.StudyTest.status;
import static com.garmera.company.module.study.StudyTest.tap;
import static com.garmera.company.module.study.StudyTest.text;
import static com.garmera.company.module.study.StudyTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.module.immigrant.house.HouseBingMapActivity;
import com.garmera.company.module.login.LoginActivity;
import com.garmera.company.module.pay.SignProjectActivity;
import com.sollerix.statusview.StatusRelativeLayout;

import org.junit.Test;

import java.util.Arrays;

import cc.shinichi.library.ImagePreview;

/** Study tour projects: tours. */
public class TourTest extends AppTestCase {

    /**
     * Returns the list only once its first rows are in; if waitFor gives up, the assertion fails
     * the test before any tab is tapped.
     */
    private TourActivity2 openList() {
        TourActivity2 a = route("/tour/tourlist");
        assertTrue(waitFor(() -> rows(a).size() > 0));
        settle(); // the filter options arrive too
        return a;
    }

    /**
     * Each call opens a new detail screen for the id passed as the ID extra. That is how
     * collectTour sees state set on an earlier screen.
     */
    private static TourDetailActivity detail(String id) {
        return content(open("/tour/detail", "ID", id));
    }

    @Test
    public void tourFilterOptions() {
        TourActivity2 a = openList();
        tap(a, R.id.ll_conditionOne);
        // The first tab lists school levels and the second course lengths, each led by 不限; the
        // third lists only sort orders.
        assertEquals(Arrays.asList("不限", "小学", "初中", "高中", "本科", "研究生"), options(R.id.flowlayout));
        // The popup is tapped between tabs so each options call reads the list of the tab just
        // opened.
        tap(popup());
        tap(a, R.id.ll_conditionTwo);
        assertEquals(Arrays.asList("不限", "1-2周", "3-4周", "1个月以上"), options(R.id.flowlayout));
        tap(popup());
        tap(a, R.id.ll_conditionThr);
        assertEquals(Arrays.asList("最新发布", "价格从低到高", "价格从高到低"), options(R.id.flowlayout));
    }

    @Test
    public void tourListFiltersAndSort() {
        TourActivity2 a = openList();
        // The list opens on 美国 with newest first, so tour 9 comes before tour 1; the ascending
        // price sort swaps them.
        assertEquals("美国", text(a, R.id.tv_country));
        assertEquals(Arrays.asList("美国波士顿夏令营9", "美国波士顿夏令营1"), rows(a));
        tap(a, R.id.ll_conditionThr);
        assertEquals(Arrays.asList("美国波士顿夏令营1", "美国波士顿夏令营9"), reload(a, () -> pick(R.id.flowlayout, "价格从低到高")));
        assertEquals("价格从低到高", text(a, R.id.tv_conditionThr));
        tap(a, R.id.ll_conditionOne);
        // Filters stack: with the price sort kept, 研究生 leaves only tour 9, and adding 3-4周 on top
        // matches nothing, so the status view shows its empty state.
        assertEquals(Arrays.asList("美国波士顿夏令营9"), reload(a, () -> pick(R.id.flowlayout, "研究生")));
        tap(a, R.id.ll_conditionTwo);
        reload(a, () -> pick(R.id.flowlayout, "3-4周"));
        assertEquals(StatusRelativeLayout.STATUS_EMPTY, status(a));
        tap(a, R.id.ll_conditionOne);
        // Setting the level back to 不限 keeps the duration filter, which leaves tour 1, the tour
        // whose detail reads 课程天数:3-4周.
        assertEquals(Arrays.asList("美国波士顿夏令营1"), reload(a, () -> pick(R.id.flowlayout, "不限")));
        assertEquals("3-4周", text(a, R.id.tv_conditionTwo));
        // another country clears the filters
        tap(a, R.id.ll_country);
        // Picking 泰国 drops the duration filter, and its tab returns to the default label 时间.
        assertEquals(Arrays.asList("泰国清迈夏令营15", "泰国清迈夏令营7"), reload(a, () -> pick(R.id.flowlayout, "泰国")));
        assertEquals("时间", text(a, R.id.tv_conditionTwo));
        // Row 1 is 泰国清迈夏令营7, so its detail starts with ID 1207.
        clickRow(a.findViewById(R.id.recyclerView), 1);
        assertStarted(TourDetailActivity.class, "ID", "1207");
    }

    @Test
    public void tourDetail() {
        // The five header texts are joined with | so a single assertion shows every mismatch at
        // once.
        TourDetailActivity a = detail("1201");
        assertEquals("美国波士顿夏令营1|波士顿 Summer Camp|波士顿|课程天数:3-4周|招生对象:8-18岁中小学生",
                String.join("|", text(a, R.id.include_title_tv), text(a, R.id.tv_nameEn), text(a, R.id.tv_location),
                        text(a, R.id.tv_time), text(a, R.id.tv_object)));
        assertEquals("缴费方式:报名时缴纳定金5000元。", text(a, R.id.tv_fee).trim());
        assertEquals("每期招收30人。", text(a, R.id.tv_introduce).trim());
        assertEquals(View.GONE, a.findViewById(R.id.ll_videoOrPic).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner).getVisibility());
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.recyclerView_apply)).getAdapter().getItemCount());
        // Tapping the first success story fills the image preview with that story's two images.
        clickRow(a.findViewById(R.id.recyclerView_success), 0);
        assertEquals(2, ImagePreview.getInstance().getImageList().size());
        assertTrue(ImagePreview.getInstance().getImageList().get(0).endsWith("/vest/img/tour/1_1.jpg"));
    }

    @Test
    public void collectTour() {
        // Logged out, the collect icon starts the login screen. After login, a fresh screen shows
        // black, a tap toasts and turns it yellow, and a third fresh screen is still yellow, so
        // the collected state outlives the screen that set it.
        tap(detail("1202"), R.id.include_title_right_iv);
        assertStarted(LoginActivity.class);
        login("13900000811");
        TourDetailActivity a = detail("1202");
        assertEquals(R.drawable.ic_collection_black, iconOf(a, R.id.include_title_right_iv));
        tap(a, R.id.include_title_right_iv);
        toast("收藏成功");
        assertEquals(R.drawable.ic_collection_yellow, iconOf(a, R.id.include_title_right_iv));
        assertEquals(R.drawable.ic_collection_yellow, iconOf(detail("1202"), R.id.include_title_right_iv));
    }

    @Test
    public void shareSignMapAndCoursePage() {
        // Logged out, sharing starts the login screen and the sign button stays hidden, while the
        // map and the course and fee pages open without login.
        TourDetailActivity a = detail("1201");
        tap(a, R.id.include_title_right_main_iv);
        assertStarted(LoginActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.tv_sign).getVisibility());
        tap(a, R.id.tv_location);
        assertStarted(HouseBingMapActivity.class, "TITLE", "美国波士顿夏令营1", "LATITUDE", "11.0000", "LONGITUDE", "111.0000");
        tap(a, R.id.iv_advantage);
        // The advantage and fee icons start the same activity, told apart only by INDEX 0 and 1.
        Activity course = launch(assertStarted(StudyAdvantageActivity.class, "WHERE", "TOUR", "INDEX", "0"));
        assertTrue(waitFor(() -> shown(course).contains("项目介绍|费用明细|课程介绍|语言课程+文化体验。")));
        tap(a, R.id.iv_fee);
        Activity fee = launch(assertStarted(StudyAdvantageActivity.class, "WHERE", "TOUR", "INDEX", "1"));
        assertTrue(waitFor(() -> shown(fee).contains("费用说明|费用包含学费、住宿、保险。")));

        // After this login, sharing succeeds and the sign button shows; the sign page it starts
        // names the tour once it has loaded.
        login("13800000002");
        TourDetailActivity b = detail("1201");
        tap(b, R.id.include_title_right_main_iv);
        toast("分享成功");
        assertEquals(View.VISIBLE, b.findViewById(R.id.tv_sign).getVisibility());
        tap(b, R.id.tv_sign);
        Activity s = launch(assertStarted(SignProjectActivity.class, "SIGNING_TYPEID", "12", "SIGNING_SOURCEID", "1201"));
        assertTrue(waitFor(() -> shown(s).contains("项目名称:美国波士顿夏令营1")));
    }

    @Test
    public void recruitPage() {
        // The page takes its title and an HTML body as extras; the check waits for the body text
        // without its tags.
        RecruitDetailActivity a = open("/tour/recruit", "TITLE", "招生简章", "CONTENT", "<p>每期招收30人，额满即止。</p>");
        assertEquals("招生简章", text(a, R.id.include_title_tv));
        assertTrue(waitFor(() -> text(a, R.id.tv_content).contains("每期招收30人，额满即止。")));
    }
}
