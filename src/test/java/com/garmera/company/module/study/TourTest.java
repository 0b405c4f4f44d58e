package com.garmera.company.module.study;

import static com.garmera.company.module.study.StudyTest.assertStarted;
import static com.garmera.company.module.study.StudyTest.clickRow;
import static com.garmera.company.module.study.StudyTest.iconOf;
import static com.garmera.company.module.study.StudyTest.open;
import static com.garmera.company.module.study.StudyTest.pick;
import static com.garmera.company.module.study.StudyTest.popup;
import static com.garmera.company.module.study.StudyTest.reload;
import static com.garmera.company.module.study.StudyTest.titles;
import static com.garmera.company.module.study.StudyTest.tap;
import static com.garmera.company.module.study.StudyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.module.immigrant.house.HouseBingMapActivity;
import com.garmera.company.module.login.LoginActivity;
import com.sollerix.statusview.StatusRelativeLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Jobs S4, S5, S13–S15 and S18 of issue 8 (study and tour projects): tours. */
public class TourTest extends AppTestCase {

    private TourActivity2 openList() {
        TourActivity2 a = route("/tour/tourlist");
        assertTrue(waitFor(() -> titles(a.findViewById(R.id.recyclerView)).size() > 0));
        return a;
    }

    private TourDetailActivity detail(String id) {
        TourDetailActivity a = open("/tour/detail", "ID", id);
        assertTrue(waitFor(() -> ((StatusRelativeLayout) a.findViewById(R.id.statusRelativeLayout)).getViewStatus()
                == StatusRelativeLayout.STATUS_CONTENT));
        return a;
    }

    @Test
    public void s4_tourFilterOptions() {
        TourActivity2 a = openList();
        tap(a.findViewById(R.id.ll_conditionOne));
        assertEquals(Arrays.asList("不限", "小学", "初中", "高中", "本科", "研究生"), texts(popup().findViewById(R.id.flowlayout)));
        tap(popup());
        tap(a.findViewById(R.id.ll_conditionTwo));
        assertEquals(Arrays.asList("不限", "1-2周", "3-4周", "1个月以上"), texts(popup().findViewById(R.id.flowlayout)));
        tap(popup());
        tap(a.findViewById(R.id.ll_conditionThr));
        assertEquals(Arrays.asList("最新发布", "价格从低到高", "价格从高到低"), texts(popup().findViewById(R.id.flowlayout)));
    }

    @Test
    public void s5_tourListFiltersAndSort() {
        TourActivity2 a = openList();
        assertEquals("美国", text(a, R.id.tv_country));
        assertEquals(Arrays.asList("美国波士顿夏令营9", "美国波士顿夏令营1"), titles(a.findViewById(R.id.recyclerView)));
        tap(a.findViewById(R.id.ll_conditionThr));
        assertEquals(Arrays.asList("美国波士顿夏令营1", "美国波士顿夏令营9"), reload(a, () -> pick(R.id.flowlayout, "价格从低到高")));
        assertEquals("价格从低到高", text(a, R.id.tv_conditionThr));
        tap(a.findViewById(R.id.ll_conditionOne));
        assertEquals(Arrays.asList("美国波士顿夏令营9"), reload(a, () -> pick(R.id.flowlayout, "研究生")));
        tap(a.findViewById(R.id.ll_conditionTwo));
        reload(a, () -> pick(R.id.flowlayout, "3-4周"));
        assertEquals(StatusRelativeLayout.STATUS_EMPTY,
                ((StatusRelativeLayout) a.findViewById(R.id.statusRelativeLayout)).getViewStatus());
        tap(a.findViewById(R.id.ll_conditionOne));
        assertEquals(Arrays.asList("美国波士顿夏令营1"), reload(a, () -> pick(R.id.flowlayout, "不限")));
        assertEquals("3-4周", text(a, R.id.tv_conditionTwo));
        // another country clears the filters
        tap(a.findViewById(R.id.ll_country));
        assertEquals(Arrays.asList("泰国清迈夏令营15", "泰国清迈夏令营7"), reload(a, () -> pick(R.id.flowlayout, "泰国")));
        assertEquals("时间", text(a, R.id.tv_conditionTwo));
        clickRow(a.findViewById(R.id.recyclerView), 1);
        assertStarted(TourDetailActivity.class, "ID", "1207");
    }

    @Test
    public void s13_tourDetail() {
        TourDetailActivity a = detail("1201");
        assertEquals("美国波士顿夏令营1", text(a, R.id.include_title_tv));
        assertEquals("波士顿 Summer Camp", text(a, R.id.tv_nameEn));
        assertEquals("波士顿", text(a, R.id.tv_location));
        assertEquals("课程天数:3-4周", text(a, R.id.tv_time));
        assertEquals("招生对象:8-18岁中小学生", text(a, R.id.tv_object));
        assertEquals("缴费方式:报名时缴纳定金5000元。", text(a, R.id.tv_fee).trim());
        assertEquals("每期招收30人。", text(a, R.id.tv_introduce).trim());
        assertEquals(View.GONE, a.findViewById(R.id.ll_videoOrPic).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner).getVisibility());
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.recyclerView_apply)).getAdapter().getItemCount());
        clickRow(a.findViewById(R.id.recyclerView_success), 0);
        assertTrue(cc.shinichi.library.ImagePreview.getInstance().getImageList().get(0).endsWith("/vest/img/tour/1_1.jpg"));
        assertEquals(2, cc.shinichi.library.ImagePreview.getInstance().getImageList().size());
    }

    @Test
    public void s14_collectTour() {
        tap(detail("1202").findViewById(R.id.include_title_right_iv));
        assertStarted(LoginActivity.class);
        login("13900000811");
        TourDetailActivity a = detail("1202");
        assertEquals(R.drawable.ic_collection_black, iconOf(a, R.id.include_title_right_iv));
        tap(a.findViewById(R.id.include_title_right_iv));
        assertTrue(waitFor(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(R.drawable.ic_collection_yellow, iconOf(a, R.id.include_title_right_iv));
        assertEquals(R.drawable.ic_collection_yellow, iconOf(detail("1202"), R.id.include_title_right_iv));
    }

    @Test
    public void s15_shareSignMapAndCoursePage() {
        TourDetailActivity a = detail("1201");
        tap(a.findViewById(R.id.include_title_right_main_iv));
        assertStarted(LoginActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.tv_sign).getVisibility());
        tap(a.findViewById(R.id.tv_location));
        assertStarted(HouseBingMapActivity.class, "TITLE", "美国波士顿夏令营1", "LATITUDE", "11.0000", "LONGITUDE", "111.0000");
        tap(a.findViewById(R.id.iv_advantage));
        Activity course = launch(nextStarted());
        assertTrue(waitFor(() -> texts(course.getWindow().getDecorView()).contains("课程介绍")));
        assertTrue(texts(course.getWindow().getDecorView()).containsAll(Arrays.asList("项目介绍", "费用明细")));
        assertTrue(String.join("", texts(course.getWindow().getDecorView())).contains("语言课程+文化体验。"));
        tap(a.findViewById(R.id.iv_fee));
        Activity fee = launch(nextStarted());
        assertTrue(waitFor(() -> String.join("", texts(fee.getWindow().getDecorView())).contains("费用包含学费、住宿、保险。")));
        assertTrue(texts(fee.getWindow().getDecorView()).contains("费用说明"));

        login("13800000002");
        TourDetailActivity b = detail("1201");
        tap(b.findViewById(R.id.include_title_right_main_iv));
        assertTrue(waitFor(() -> "分享成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(View.VISIBLE, b.findViewById(R.id.tv_sign).getVisibility());
        tap(b.findViewById(R.id.tv_sign));
        Intent sign = nextStarted();
        assertEquals("12", sign.getStringExtra("SIGNING_TYPEID"));
        assertEquals("1201", sign.getStringExtra("SIGNING_SOURCEID"));
        Activity s = launch(sign);
        assertTrue(waitFor(() -> texts(s.getWindow().getDecorView()).contains("项目名称:美国波士顿夏令营1")));
    }

    @Test
    public void s18_recruitPage() {
        ARouter.getInstance().build("/tour/recruit").withString("TITLE", "招生简章")
                .withString("CONTENT", "<p>每期招收30人，额满即止。</p>").navigation();
        RecruitDetailActivity a = launch(nextStarted());
        assertEquals("招生简章", text(a, R.id.include_title_tv));
        assertTrue(waitFor(() -> text(a, R.id.tv_content).contains("每期招收30人，额满即止。")));
    }
}
