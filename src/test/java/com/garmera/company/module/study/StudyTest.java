package com.garmera.company.module.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.garmera.company.module.login.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollerix.statusview.StatusRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs S1–S3, S6–S12, S16–S17 of issue 8 (study and tour projects): schools. */
public class StudyTest extends AppTestCase {

    // ---- helpers

    /** The names of the rows a list holds (schools, tours, majors). */
    static List<String> titles(View recycler) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) recycler).getAdapter()).getData()) {
            out.add(o instanceof StudyEntity ? ((StudyEntity) o).getTitle() : o instanceof TourEntity
                    ? ((TourEntity) o).getTitle() : ((MajorEntity) o).getMajorName());
        }
        return out;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The content of the popup shown last. */
    static View popup() {
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("no popup", p);
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /** Clicks the tag with this text in the popup's flow layout with this id. */
    static void pick(int flowId, String tag) {
        TagFlowLayout flow = popup().findViewById(flowId);
        for (int i = 0; i < flow.getChildCount(); i++) {
            if (texts(flow.getChildAt(i)).contains(tag)) {
                tap(flow.getChildAt(i));
                return;
            }
        }
        throw new AssertionError(tag + " not in " + texts(flow));
    }

    /** Clicks the view and lets the main looper run what the click posted (ButterKnife re-enables clicks so). */
    static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the empty view of a status layout (its retry). */
    static void tapEmpty(StatusRelativeLayout status) {
        assertEquals(StatusRelativeLayout.STATUS_EMPTY, status.getViewStatus());
        View picture = status.findViewById(R.id.iv_empty);
        tap(picture != null && picture.isShown() ? picture : find(status, "暂无数据"));
    }

    /** The shown TextView with this text under root, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out tall enough for all rows and clicks the row at this adapter position. */
    static void clickRow(View recycler, int position) {
        RecyclerView rv = (RecyclerView) recycler;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Opens a screen by its route with one string extra, as the app's callers do. */
    static <T extends Activity> T open(String path, String key, String value) {
        ARouter.getInstance().build(path).withString(key, value).navigation();
        return launch(nextStarted());
    }

    static int iconOf(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void assertStarted(Class<?> screen, String... extras) {
        Intent next = nextStarted();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        for (int i = 0; i + 1 < extras.length; i += 2) {
            assertEquals(extras[i], extras[i + 1], String.valueOf(next.getExtras().get(extras[i])));
        }
    }

    private StudyActivity2 openList() {
        StudyActivity2 a = route("/study/studylist");
        assertTrue(waitFor(() -> titles(a.findViewById(R.id.recyclerView)).size() > 0));
        return a;
    }

    static int status(Activity a) {
        return ((StatusRelativeLayout) a.findViewById(R.id.statusRelativeLayout)).getViewStatus();
    }

    /** Runs the action and returns the rows of the list once an answer changed the rows or the state. */
    static List<String> reload(Activity a, Runnable action) {
        List<String> before = titles(a.findViewById(R.id.recyclerView));
        int statusBefore = status(a);
        action.run();
        waitFor(() -> (!titles(a.findViewById(R.id.recyclerView)).equals(before) || status(a) != statusBefore)
                && status(a) != StatusRelativeLayout.STATUS_LOADING);
        return titles(a.findViewById(R.id.recyclerView));
    }

    private StudyDetailActivity detail(String id) {
        StudyDetailActivity a = open("/study/detail", "ID", id);
        assertTrue(waitFor(() -> ((StatusRelativeLayout) a.findViewById(R.id.statusRelativeLayout)).getViewStatus()
                == StatusRelativeLayout.STATUS_CONTENT));
        return a;
    }

    private static View header(Activity a) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getHeaderLayout();
    }

    private static String label(Activity a, int id) {
        return ((TextView) header(a).findViewById(id)).getText().toString().replaceAll("\\s+", " ");
    }

    // ---- jobs

    @Test
    public void s1_countryListAndPicker() {
        StudyActivity2 a = openList();
        assertEquals("美国", text(a, R.id.tv_country));
        assertEquals(Arrays.asList("哈佛大学", "斯坦福大学", "加州大学伯克利分校", "菲利普斯中学"), titles(a.findViewById(R.id.recyclerView)));
        tap(a.findViewById(R.id.ll_country));
        assertEquals(Arrays.asList("美国", "加拿大", "澳大利亚", "英国", "新西兰", "日本", "马来西亚", "泰国", "新加坡", "爱尔兰"),
                texts(popup().findViewById(R.id.flowlayout)));
        assertEquals(Arrays.asList("多伦多大学", "麦吉尔大学", "上加拿大学院", "不列颠哥伦比亚大学"),
                reload(a, () -> pick(R.id.flowlayout, "加拿大")));
        assertEquals("加拿大", text(a, R.id.tv_country));
    }

    @Test
    public void s2_studyFilterOptions() {
        StudyActivity2 a = openList();
        tap(a.findViewById(R.id.ll_conditionOne));
        assertEquals(Arrays.asList("不限", "小学", "初中", "高中", "本科", "研究生"), texts(popup().findViewById(R.id.flowlayout)));
        tap(popup());
        tap(a.findViewById(R.id.ll_conditionTwo));
        assertEquals(Arrays.asList("不限", "商科", "计算机", "工程", "医学", "艺术", "法律"), texts(popup().findViewById(R.id.flowlayout)));
        tap(popup());
        tap(a.findViewById(R.id.ll_conditionThr));
        assertEquals(Arrays.asList("公立", "私立"), texts(popup().findViewById(R.id.flowlayout_schoolType)));
        assertEquals(Arrays.asList("寄宿", "走读"), texts(popup().findViewById(R.id.flowlayout_schoolAttribute)));
        assertEquals(Arrays.asList("男校", "女校", "混校"), texts(popup().findViewById(R.id.flowlayout_schoolNature)));
        assertEquals(6, texts(popup().findViewById(R.id.flowlayout_tuofu)).size());
        assertEquals("4.0以下", texts(popup().findViewById(R.id.flowlayout_yasi)).get(1));
    }

    @Test
    public void s3_schoolListFilters() {
        StudyActivity2 a = openList();
        // education 本科: Harvard and Berkeley; major 工程 then keeps Harvard
        tap(a.findViewById(R.id.ll_conditionOne));
        assertEquals(Arrays.asList("哈佛大学", "加州大学伯克利分校"), reload(a, () -> pick(R.id.flowlayout, "本科")));
        assertEquals("本科", text(a, R.id.tv_conditionOne));
        tap(a.findViewById(R.id.ll_conditionTwo));
        assertEquals(Arrays.asList("哈佛大学"), reload(a, () -> pick(R.id.flowlayout, "工程")));
        tap(a.findViewById(R.id.ll_conditionOne));
        assertEquals(Arrays.asList("哈佛大学", "斯坦福大学"), reload(a, () -> pick(R.id.flowlayout, "不限")));
        assertEquals("学历", text(a, R.id.tv_conditionOne));
        tap(a.findViewById(R.id.ll_conditionTwo));
        reload(a, () -> pick(R.id.flowlayout, "不限"));
        // screen: 走读 → Stanford and Phillips; + IELTS 7分以上 → Phillips
        tap(a.findViewById(R.id.ll_conditionThr));
        pick(R.id.flowlayout_schoolAttribute, "走读");
        assertEquals(Arrays.asList("斯坦福大学", "菲利普斯中学"), reload(a, () -> tap(popup().findViewById(R.id.tv_ok))));
        assertEquals("已筛选", text(a, R.id.tv_conditionThr));
        tap(a.findViewById(R.id.ll_conditionThr));
        pick(R.id.flowlayout_yasi, "7.0以上");
        assertEquals(Arrays.asList("菲利普斯中学"), reload(a, () -> tap(popup().findViewById(R.id.tv_ok))));
        tap(a.findViewById(R.id.ll_conditionThr));
        pick(R.id.flowlayout_schoolType, "私立");
        reload(a, () -> tap(popup().findViewById(R.id.tv_ok)));
        assertEquals(StatusRelativeLayout.STATUS_EMPTY, ((StatusRelativeLayout) a.findViewById(R.id.statusRelativeLayout)).getViewStatus());
        tap(a.findViewById(R.id.ll_conditionThr));
        assertEquals(4, reload(a, () -> tap(popup().findViewById(R.id.tv_clean))).size());
        assertEquals("筛选", text(a, R.id.tv_conditionThr));
        // a row opens the school
        clickRow(a.findViewById(R.id.recyclerView), 0);
        assertStarted(StudyDetailActivity.class, "ID", "301");
    }

    @Test
    public void s3_refreshLoadMoreAndRetry() {
        StudyActivity2 a = openList();
        tap(a.findViewById(R.id.ll_country));
        reload(a, () -> pick(R.id.flowlayout, "泰国"));
        StatusRelativeLayout status = a.findViewById(R.id.statusRelativeLayout);
        assertEquals(StatusRelativeLayout.STATUS_EMPTY, status.getViewStatus());
        StringBuilder rows = new StringBuilder("[");
        for (int i = 1; i <= 11; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":\"8s").append(i).append("\",\"countryId\":\"10\",\"title\":\"曼谷学校")
                    .append(i).append("\",\"city\":\"曼谷\",\"schoolTypeName\":\"公立\",\"rankNumber\":\"").append(i).append("\"}");
        }
        server.addRows("studies", rows.append("]").toString());
        try {
            SmartRefreshLayout refresh = a.findViewById(R.id.smartRefreshLayout);
            assertEquals(10, reload(a, () -> tapEmpty(status)).size());
            assertTrue(refresh.isEnableLoadMore());
            List<String> all = reload(a, refresh::autoLoadMore);
            assertEquals(11, all.size());
            assertEquals("曼谷学校11", all.get(10));
            assertFalse(refresh.isEnableLoadMore());
            server.removeRows("studies", "8s1");
            assertEquals(Arrays.asList("曼谷学校2", "曼谷学校3"), reload(a, refresh::autoRefresh).subList(0, 2));
        } finally {
            server.removeRows("studies", "8s");
        }
    }

    @Test
    public void s6_studyAndTourTabsWithHeaderButtons() {
        StudyActivity a = open("/study/studyandtour", "BUSINESS_TYPE", "BUSINESS_TYPE_STUDY");
        assertTrue(waitFor(() -> a.findViewById(R.id.tablayout) != null
                && ((android.support.design.widget.TabLayout) a.findViewById(R.id.tablayout)).getTabCount() == 2));
        List<android.support.v4.app.Fragment> pages = new ArrayList<>();
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            pages.add(f);
        }
        StudyFragment study = (StudyFragment) pages.get(0);
        assertTrue(waitFor(() -> titles(study.getView().findViewById(R.id.recyclerView)).size() == 4));
        assertEquals("留学", ((android.support.design.widget.TabLayout) a.findViewById(R.id.tablayout)).getTabAt(0).getText());
        tap(study.getView().findViewById(R.id.ll_menuLeft));
        assertStarted(com.garmera.company.module.immigrant.visa.StrategyActivity.class,
                "COUNTRY_ID", "1", "TITLE", "美国-留学攻略", "PROJECT_TYPE", "study", "TYPE", "1");
        tap(study.getView().findViewById(R.id.ll_menuRight));
        assertStarted(com.garmera.company.module.walkintocountry.WalkIntoCountryActivity.class,
                "COUNTRY_ID", "1", "COUNTRY_NAME", "美国");
        // another country reloads the shown tab
        tap(a.findViewById(R.id.ll_country));
        pick(R.id.flowlayout, "英国");
        assertTrue(waitFor(() -> titles(study.getView().findViewById(R.id.recyclerView)).contains("牛津大学")));
        // the tour tab
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1);
        TourFragment tour = (TourFragment) a.getSupportFragmentManager().getFragments().get(1);
        assertTrue(waitFor(() -> titles(tour.getView().findViewById(R.id.recyclerView))
                .equals(Arrays.asList("英国伦敦夏令营12", "英国伦敦夏令营4"))));
        assertEquals("时间", text(a, R.id.tv_conditionTwo));
        tap(tour.getView().findViewById(R.id.ll_menuLeft));
        assertStarted(com.garmera.company.module.immigrant.visa.StrategyActivity.class,
                "COUNTRY_ID", "4", "TITLE", "英国-微留学攻略", "TYPE", "2");
    }

    @Test
    public void s7_schoolDetail() {
        StudyDetailActivity a = detail("301");
        assertEquals("哈佛大学", text(a, R.id.include_title_tv));
        View h = header(a);
        assertEquals("Harvard University", ((TextView) h.findViewById(R.id.tv_nameEn)).getText().toString());
        assertEquals("剑桥", ((TextView) h.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("学校类型: 公立", label(a, R.id.tv_schoolTypeName));
        assertEquals("教育范围: 大学", label(a, R.id.tv_educationTypeName));
        assertEquals("学校性质: 混校", label(a, R.id.tv_natureName));
        assertEquals("学校属性: 寄宿", label(a, R.id.tv_schoolAttributeName));
        assertEquals("雅思要求: 4.0以下", label(a, R.id.tv_ielts));
        assertEquals("托福要求: 70分以下", label(a, R.id.tv_toefl));
        assertTrue(label(a, R.id.tv_introduce).contains("是一所位于剑桥的知名学校"));
        // video first, pictures on demand
        assertEquals(View.VISIBLE, h.findViewById(R.id.ll_videoOrPic).getVisibility());
        assertEquals(View.VISIBLE, h.findViewById(R.id.ll_video).getVisibility());
        tap(h.findViewById(R.id.tv_pic));
        assertEquals(View.VISIBLE, h.findViewById(R.id.banner).getVisibility());
        assertEquals(View.INVISIBLE, h.findViewById(R.id.ll_video).getVisibility());
        // apply steps, offers (preview) and the pdf pages below the header
        assertEquals(5, ((RecyclerView) h.findViewById(R.id.recyclerView_apply)).getAdapter().getItemCount());
        clickRow(h.findViewById(R.id.recyclerView_success), 1);
        assertEquals(1, cc.shinichi.library.ImagePreview.getInstance().getIndex());
        assertTrue(cc.shinichi.library.ImagePreview.getInstance().getImageList().get(1).endsWith("/vest/img/offer/3.jpg"));
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // a school without video shows only its picture; a long introduction folds to 6 lines
        StudyDetailActivity b = detail("303");
        View hb = header(b);
        waitFor(() -> hb.findViewById(R.id.ll_expand).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, hb.findViewById(R.id.ll_expand).getVisibility());
        assertEquals(6, ((TextView) hb.findViewById(R.id.tv_introduce)).getMaxLines());
        tap(hb.findViewById(R.id.ll_expand));
        assertEquals("收起详情", ((TextView) hb.findViewById(R.id.tv_expand)).getText().toString());
        assertEquals(Integer.MAX_VALUE, ((TextView) hb.findViewById(R.id.tv_introduce)).getMaxLines());
        assertEquals("学校类型: 私立", label(b, R.id.tv_schoolTypeName));
        assertEquals("雅思要求: 6.0-6.5", label(b, R.id.tv_ielts));
        StudyDetailActivity c = detail("302");
        assertEquals(View.GONE, header(c).findViewById(R.id.ll_videoOrPic).getVisibility());
        assertEquals(View.VISIBLE, header(c).findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void s8_collectSchool() {
        StudyDetailActivity a = detail("302");
        tap(a.findViewById(R.id.include_title_right_iv));
        assertStarted(LoginActivity.class);
        login("13900000801");
        StudyDetailActivity b = detail("302");
        assertEquals(R.drawable.ic_collection_black, iconOf(b, R.id.include_title_right_iv));
        tap(b.findViewById(R.id.include_title_right_iv));
        assertTrue(waitFor(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(R.drawable.ic_collection_yellow, iconOf(b, R.id.include_title_right_iv));
        assertEquals(R.drawable.ic_collection_yellow, iconOf(detail("302"), R.id.include_title_right_iv));
        tap(b.findViewById(R.id.include_title_right_iv));
        assertTrue(waitFor(() -> "取消收藏".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(R.drawable.ic_collection_black, iconOf(detail("302"), R.id.include_title_right_iv));
    }

    @Test
    public void s9_shareSchool() {
        StudyDetailActivity a = detail("301");
        tap(a.findViewById(R.id.include_title_right_main_iv));
        assertStarted(LoginActivity.class);
        login("13900000802");
        StudyDetailActivity b = detail("301");
        tap(b.findViewById(R.id.include_title_right_main_iv));
        assertTrue(waitFor(() -> "分享成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    @Test
    public void s10_signSchoolAsPartner() {
        assertEquals(View.GONE, detail("301").findViewById(R.id.tv_sign).getVisibility());
        login("13900000803");
        assertEquals(View.GONE, detail("301").findViewById(R.id.tv_sign).getVisibility());
        login("13800000002");
        StudyDetailActivity a = detail("301");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_sign).getVisibility());
        tap(a.findViewById(R.id.tv_sign));
        Intent sign = nextStarted();
        assertEquals("3", sign.getStringExtra("SIGNING_TYPEID"));
        assertEquals("301", sign.getStringExtra("SIGNING_SOURCEID"));
        Activity s = launch(sign);
        assertTrue(waitFor(() -> texts(s.getWindow().getDecorView()).contains("项目名称:哈佛大学")));
    }

    @Test
    public void s11_schoolMap() {
        StudyDetailActivity a = detail("301");
        tap(header(a).findViewById(R.id.tv_location));
        assertStarted(com.garmera.company.module.immigrant.house.HouseBingMapActivity.class,
                "TITLE", "哈佛大学", "LATITUDE", "21.0000", "LONGITUDE", "102.0000");
    }

    @Test
    public void s12_advantageAndFeePage() {
        StudyDetailActivity a = detail("301");
        tap(header(a).findViewById(R.id.iv_advantage));
        Intent advantage = nextStarted();
        assertEquals("STUDY", advantage.getStringExtra("WHERE"));
        Activity adv = launch(advantage);
        assertTrue(waitFor(() -> texts(adv.getWindow().getDecorView()).contains("学校优势")));
        assertTrue(texts(adv.getWindow().getDecorView()).containsAll(Arrays.asList("院校优势", "费用明细")));
        assertTrue(String.join("", texts(adv.getWindow().getDecorView())).contains("师资雄厚，校友遍布全球。"));
        tap(header(a).findViewById(R.id.iv_fee));
        Activity fee = launch(nextStarted());
        assertTrue(waitFor(() -> texts(fee.getWindow().getDecorView()).contains("学年费用")));
        assertTrue(texts(fee.getWindow().getDecorView()).containsAll(Arrays.asList(
                "学校档案", "申请材料", "成绩单、语言成绩、推荐信", "学费", "21万元/年", "服务费")));
    }

    @Test
    public void s16_s17_majorFilterAndList() {
        ARouter.getInstance().build("/study/major").withString("STUDYID", "302").withString("TITLE", "斯坦福大学-专业")
                .navigation();
        MajorActivity a = launch(nextStarted());
        assertTrue(waitFor(() -> titles(a.findViewById(R.id.recyclerView)).size() == 3));
        assertEquals("斯坦福大学-专业", text(a, R.id.include_title_tv));
        assertEquals(Arrays.asList("工程", "医学", "艺术"), titles(a.findViewById(R.id.recyclerView)));
        assertTrue(waitFor(() -> {
            tap(a.findViewById(R.id.ll_condition));
            return shadowOf(app()).getLatestPopupWindow() != null;
        }));
        assertEquals(Arrays.asList("全部", "工程", "医学", "艺术"), texts(popup().findViewById(R.id.flowlayout)));
        pick(R.id.flowlayout, "医学");
        assertTrue(waitFor(() -> titles(a.findViewById(R.id.recyclerView)).equals(Arrays.asList("医学"))));
        assertEquals("医学", text(a, R.id.tv_condition));
        clickRow(a.findViewById(R.id.recyclerView), 0);
        assertTrue(texts(a.findViewById(R.id.recyclerView)).contains("斯坦福大学医学专业，课程设置完善。"));
        tap(a.findViewById(R.id.ll_condition));
        pick(R.id.flowlayout, "全部");
        assertTrue(waitFor(() -> titles(a.findViewById(R.id.recyclerView)).size() == 3));
        assertEquals("专业", text(a, R.id.tv_condition));
        // a major given by the caller is the first filter
        ARouter.getInstance().build("/study/major").withString("STUDYID", "302").withString("MAJORNAME", "艺术")
                .navigation();
        MajorActivity b = launch(nextStarted());
        assertTrue(waitFor(() -> titles(b.findViewById(R.id.recyclerView)).equals(Arrays.asList("艺术"))));
    }
}
