/*
 * Walks the immigrant assessment one step screen at a time, then checks the scored result list and
 * the study assessment form. At each step, a submit with nothing chosen must stay on the screen
 * and toast. The chosen options must go on as comma-joined codes in extras, and earlier answers
 * must ride along. Screens are opened through ARouter, and the intent each step starts is launched
 * to reach the next screen. The list, pick, ok and result helpers work the same way: wait for the
 * adapter to fill, lay the list out at a fixed size so view holders exist, then click or read the
 * views inside them.
 */
package com.garmera.company.module.testevaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** module/testevaluation: the immigrant assessment steps and result, the study assessment. */
public class AssessmentTest extends AppTestCase {

    /** Countries 美国 (1) and 加拿大 (2), reason 子女教育, job 技术人员, 雅思6分 (level 3), age 30-45岁 (2), assets 1000万以上 (4). */
    private static final String[][] ANSWERS = {{"VALUE_LIKECOUNTRY", "1,2"}, {"VALUE_IMMIGRANTRESON", "3201"},
            {"VALUE_JOBTYPE", "3603"}, {"VALUE_YASILEVEL", "3103"}, {"VALUE_AGE", "3302"}, {"VALUE_ASSETS", "3404"}};

    /**
     * The server's score for them: 40 + assets × (8 for 投资/购房 projects, else 4) + English × (8 for 技术, else 3)
     * + (4 − age) × 3, best first: 美国投资 87, 加拿大投资 87, 加拿大技术 86, 美国退休 71.
     */
    private static final List<String> SCORED = Arrays.asList("美国", "匹配度87%", "加拿大", "匹配度87%", "加拿大", "匹配度86%",
            "美国", "匹配度71%");

    /**
     * Each extra is a two-element key/value array, so ANSWERS rows can be passed straight in, as
     * in open(path, ANSWERS).
     */
    private static Activity open(String path, String[]... extras) {
        com.alibaba.android.arouter.facade.Postcard card = ARouter.getInstance().build(path);
        for (String[] e : extras) {
            card.withString(e[0], e[1]);
        }
        card.navigation();
        return launch(nextStarted());
    }

    /**
     * The list is measured and laid out at 1080 by 6000 pixels so every option has a bound view
     * holder. Without that layout, findViewHolderForAdapterPosition returns null for the rows the
     * tests tap.
     */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** Taps the options at these positions of the step's list (the option's text takes the tap). */
    private static List<String> pick(Activity a, int... positions) {
        RecyclerView options = list(a, R.id.recyclerView);
        List<String> picked = new ArrayList<>();
        for (int p : positions) {
            TextView option = options.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.tv);
            option.performClick();
            // The text is read after the click, so an option the screen refuses, such as a fourth
            // country, is still returned; tests detect the refusal by the toast and the extra.
            picked.add(option.getText().toString());
            // Gives the looper one pass so the click is handled before the next tap.
            waitFor(() -> true);
        }
        return picked;
    }

    /** Taps 下一步 / 提交 and answers what it started (null when it stayed). */
    private static Intent ok(Activity a) {
        waitFor(() -> true); // ButterKnife takes the next tap once the looper ran
        a.findViewById(R.id.tv_ok).performClick();
        // The tests call assertNull on this result to show that a step kept the user on its
        // screen.
        return nextStarted();
    }

    /**
     * Flattens each row into its name and then its match text, giving the alternating list
     * compared with SCORED.
     */
    private static List<String> result(Activity a) {
        RecyclerView rows = list(a, R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            out.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            out.add(((TextView) row.findViewById(R.id.tv_mateValue)).getText().toString());
        }
        return out;
    }

    @Test
    public void immigrantTestStartsThenShowsTheSavedResult() {
        // With no saved result for this account, the first tap starts the country step. Opening
        // the result with ANSWERS then stores one, so the second tap goes straight to the result
        // screen with an assessment id, and that screen shows the same scores.
        login("13900001301");
        Activity my = open("/assessment/my");
        my.findViewById(R.id.rl_immigrant).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled for, since a lambda
        // cannot assign to a local.
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null));
        assertTrue(next[0].getComponent().getClassName().endsWith("LikeCountryActivity"));

        assertEquals(SCORED, result(open("/assessment/result", ANSWERS)));

        waitFor(() -> true);
        my.findViewById(R.id.rl_immigrant).performClick();
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null));
        assertTrue(next[0].getComponent().getClassName().endsWith("AssessmentResultActivity"));
        assertNotNull(next[0].getStringExtra("ASSMENT_ID"));
        assertEquals(SCORED, result(launch(next[0])));
    }

    @Test
    public void studyTestOpens() {
        open("/assessment/my").findViewById(R.id.rl_study).performClick();
        assertTrue(nextStarted().getComponent().getClassName().endsWith("OverseasStudyTestEvaluationActivity"));
    }

    @Test
    public void atMostThreeCountries() {
        Activity countries = open("/evaluation/likecountry");
        // An empty submit toasts the select prompt. Picking four countries toasts the limit and
        // keeps only the first three, so the extra carries 1,2,3.
        assertNull(ok(countries));
        assertEquals(app().getString(R.string.toast_select_test), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("美国", "加拿大", "澳大利亚", "英国"), pick(countries, 0, 1, 2, 3));
        assertEquals("最多可选择3项", ShadowToast.getTextOfLatestToast());
        Intent next = ok(countries);
        assertTrue(next.getComponent().getClassName().endsWith("ImmigrantReasonActivity"));
        assertEquals("1,2,3", next.getStringExtra("VALUE_LIKECOUNTRY"));
    }

    @Test
    public void immigrationReasons() {
        Activity reasons = open("/evaluation/immigrantreason", ANSWERS[0]);
        // Reasons at positions 0 and 2 give 3201 and 3203, joined by a comma, and the incoming
        // country codes pass on unchanged.
        assertEquals(Arrays.asList("子女教育", "资产配置"), pick(reasons, 0, 2));
        Intent next = ok(reasons);
        assertTrue(next.getComponent().getClassName().endsWith("JobTypeActivity"));
        assertEquals("3201,3203", next.getStringExtra("VALUE_IMMIGRANTRESON"));
        assertEquals("1,2", next.getStringExtra("VALUE_LIKECOUNTRY"));
    }

    @Test
    public void jobType() {
        Activity jobs = open("/evaluation/job", ANSWERS[0], ANSWERS[1]);
        // Waiting for the list first means the empty submit is refused for lack of a choice, not
        // because the options are still loading.
        list(jobs, R.id.recyclerView);
        assertNull(ok(jobs)); // listed, nothing chosen
        assertEquals(app().getString(R.string.toast_select_test), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("企业主", "技术人员"), pick(jobs, 0, 2)); // one only: the second replaces the first
        Intent next = ok(jobs);
        assertTrue(next.getComponent().getClassName().endsWith("YasiActivity"));
        // Only the last pick's code is sent, and the reason from ANSWERS[1] passes through.
        assertEquals("3603", next.getStringExtra("VALUE_JOBTYPE"));
        assertEquals("3201", next.getStringExtra("VALUE_IMMIGRANTRESON"));
    }

    @Test
    public void englishLevel() {
        Activity english = open("/evaluation/englishlevel", ANSWERS[0], ANSWERS[1], ANSWERS[2]);
        list(english, R.id.recyclerView);
        assertNull(ok(english));
        assertEquals(app().getString(R.string.toast_select_test), ShadowToast.getTextOfLatestToast());
        // As with jobs, only one level is kept: 雅思6分 at position 2 gives 3103.
        assertEquals(Arrays.asList("零基础", "雅思6分"), pick(english, 0, 2));
        Intent next = ok(english);
        assertTrue(next.getComponent().getClassName().endsWith("AgeActivity"));
        assertEquals("3103", next.getStringExtra("VALUE_YASILEVEL"));
        assertEquals("3603", next.getStringExtra("VALUE_JOBTYPE"));
    }

    @Test
    public void ageThenAssets() {
        Activity age = open("/evaluation/age", ANSWERS[0], ANSWERS[1], ANSWERS[2], ANSWERS[3]);
        // 30-45岁 at position 1 gives 3302. The assets step then sends all six answers to the
        // result screen, and each is checked with its key as the failure message.
        assertEquals(Arrays.asList("30-45岁"), pick(age, 1));
        Intent next = ok(age);
        assertTrue(next.getComponent().getClassName().endsWith("AssetsActivity"));
        assertEquals("3302", next.getStringExtra("VALUE_AGE"));
        Activity assets = launch(next);
        assertNull(ok(assets));
        assertEquals(app().getString(R.string.toast_select_test), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1000万以上"), pick(assets, 3));
        Intent result = ok(assets);
        assertTrue(result.getComponent().getClassName().endsWith("AssessmentResultActivity"));
        for (String[] answer : ANSWERS) {
            assertEquals(answer[0], answer[1], result.getStringExtra(answer[0]));
        }
    }

    @Test
    public void answersAreScoredAgainstTheImmigrantProjects() {
        login("13900001302");
        Activity result = open("/assessment/result", ANSWERS);
        assertEquals(SCORED, result(result));
        // The first row is the 美国 project at 87%, and its card also shows the funding, duration
        // and purpose lines.
        View first = list(result, R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(first).containsAll(Arrays.asList("资金要求:  50万美元", "办理周期:  2-3年", "匹配的移民目的:  绿卡")));
    }

    @Test
    public void studyOptions() {
        Activity study = open("/evaluation/overseasstudy");
        // Each of the five option lists shows four rows in a fixed order, read after list has laid
        // them out.
        assertEquals(Arrays.asList("初中", "高中", "本科", "研究生"), texts(list(study, R.id.recyclerView_grade)));
        assertEquals(Arrays.asList("12岁以下", "12-15岁", "16-18岁", "18岁以上"), texts(list(study, R.id.recyclerView_age)));
        assertEquals(Arrays.asList("2.5以下", "2.5-3.0", "3.0-3.5", "3.5以上"), texts(list(study, R.id.recyclerView_gpa)));
        assertEquals(Arrays.asList("雅思5.5以下", "雅思6", "雅思6.5", "雅思7以上"), texts(list(study, R.id.recyclerView_yasi)));
        assertEquals(Arrays.asList("50万以下", "50-200万", "200-500万", "500万以上"), texts(list(study, R.id.recyclerView_assets)));
    }

    @Test
    public void studyTestChecksThenSubmits() {
        // The checks run in order: missing phone, then a malformed phone, then an unanswered list;
        // only when all pass does the screen submit and finish.
        Activity study = open("/evaluation/overseasstudy");
        int[] lists = {R.id.recyclerView_grade, R.id.recyclerView_age, R.id.recyclerView_gpa, R.id.recyclerView_yasi,
                R.id.recyclerView_assets};
        TextView phone = study.findViewById(R.id.et_phone);
        TextView email = study.findViewById(R.id.et_email);
        email.setText("st@example.com");
        assertNull(ok(study));
        assertEquals(app().getString(R.string.toast_input_phone), ShadowToast.getTextOfLatestToast());
        // A seven-digit number is refused as not a real phone; the eleven-digit one below passes.
        phone.setText("1390000");
        ok(study);
        assertEquals(app().getString(R.string.toast_input_realphone), ShadowToast.getTextOfLatestToast());
        phone.setText("13900001303");
        // The loop answers the first four lists at position 1 and leaves assets empty, so the
        // submit is refused and the server holds no record for this phone yet.
        for (int i = 0; i < 4; i++) {
            list(study, lists[i]).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl).performClick();
            waitFor(() -> true);
        }
        ok(study);
        assertEquals(app().getString(R.string.toast_select_test), ShadowToast.getTextOfLatestToast());
        assertNull(server.studyInfoOf("13900001303"));

        // Position 3 for assets completes the form. The sent JSON then carries the email and each
        // chosen id: e2, a2, g2 and l2 for the position-1 picks and f4 for assets.
        list(study, lists[4]).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rl).performClick();
        ok(study);
        assertTrue(waitFor(study::isFinishing));
        assertEquals(app().getString(R.string.toast_submit_test_success), ShadowToast.getTextOfLatestToast());
        String sent = server.studyInfoOf("13900001303");
        for (String part : new String[]{"\"email\":\"st@example.com\"", "\"gradeId\":\"e2\"", "\"ageId\":\"a2\"",
                "\"gpaId\":\"g2\"", "\"yasiId\":\"l2\"", "\"assetsId\":\"f4\""}) {
            assertTrue(sent, sent.contains(part));
        }
    }
}
