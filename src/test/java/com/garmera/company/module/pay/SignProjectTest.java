/*
 * Drives the signing screen reached through /order/sign with a project type ID and a source ID.
 * openSign navigates, launches and waits for the project name label to carry its prefix, which
 * marks the summary as loaded; fill sets the five inputs and submitToast clicks submit and returns
 * the toast it gave. The tests cover the summary for each project type, a partner signing from a
 * detail screen through to the order's timeline and the order list, a repeated signing the server
 * refuses, and the order in which the form checks its fields.
 */
package com.garmera.company.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.entity.OrderEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** module/pay: the project summary and signing the contract. */
public class SignProjectTest extends AppTestCase {

    /**
     * typeId picks the project kind and sourceId the project within it, paired as in the cases of
     * projectSummaryPerType.
     */
    private static SignProjectActivity openSign(String typeId, String sourceId) {
        ARouter.getInstance().build("/order/sign").withString("SIGNING_TYPEID", typeId)
                .withString("SIGNING_SOURCEID", sourceId).navigation();
        SignProjectActivity sign = launch(nextStarted());
        // Waiting on the label prefix means the caller always gets a screen with its summary
        // bound.
        assertTrue(waitFor(() -> text(sign, R.id.tv_projectName).startsWith("项目名称:")));
        return sign;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The inputs are cast to TextView, which EditText extends; the fields are set in the order
     * money, name, ID card number, email, phone.
     */
    private static void fill(Activity a, String money, String name, String idCard, String email, String phone) {
        ((TextView) a.findViewById(R.id.et_money)).setText(money);
        ((TextView) a.findViewById(R.id.et_name)).setText(name);
        ((TextView) a.findViewById(R.id.et_cardNum)).setText(idCard);
        ((TextView) a.findViewById(R.id.et_email)).setText(email);
        ((TextView) a.findViewById(R.id.et_phone)).setText(phone);
    }

    /** Taps 提交 and answers the toast it gives (ButterKnife takes the next tap once the looper ran). */
    private static String submitToast(Activity a) {
        // Clearing old toasts means a click that shows no toast returns null instead of an earlier
        // text.
        ShadowToast.reset();
        // A condition that is already true, used only to let the main looper run once so the click
        // below is taken, as the method's note says.
        waitFor(() -> true);
        a.findViewById(R.id.tv_ok).performClick();
        // The toast is read right after the click, so the form's checks must show it without
        // waiting for a server answer.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void projectSummaryPerType() {
        // Each row holds type ID, source ID, expected title, type name, first info label and its
        // value.
        String[][] cases = {
                // typeId, sourceId, title, type, info label, info value (from seed.json)
                {"1", "101", "美国投资移民项目", "移民", "签证类型", "绿卡"},
                {"2", "202", "澳大利亚墨尔本精品公寓2期", "置业", "交房时间", "永久产权"},
                {"3", "301", "哈佛大学", "留学", "学校类型", "小学"},
                {"7", "701", "美国商务签证", "签证", "签证类型", "商务签证"},
                {"12", "1201", "美国波士顿夏令营1", "微留学", "微留学时间", "3-4周"},
        };
        for (String[] c : cases) {
            // Each case opens its own screen; the checks read that screen only.
            SignProjectActivity sign = openSign(c[0], c[1]);
            assertEquals("项目名称:" + c[2], text(sign, R.id.tv_projectName));
            assertEquals("项目类型:" + c[3], text(sign, R.id.tv_projectType));
            assertEquals(c[4], text(sign, R.id.tv_infoOne));
            assertEquals(c[5], text(sign, R.id.tv_infoValueOne));
        }
    }

    @Test
    public void partnerSignsFromTheDetailScreenOnceThenTheOrderShows() {
        login("13800000002"); // the seed's partner: only partners see the sign button
        // The detail route for 1204 supplies the IDs that the sign button passes on, checked below
        // as type 12 and source 1204.
        ARouter.getInstance().build("/tour/detail").withString("ID", "1204").navigation();
        Activity detail = launch(nextStarted());
        View signButton = detail.findViewById(R.id.tv_sign);
        // The sign button becomes visible only later, so the test waits for it before clicking.
        assertTrue(waitFor(signButton::isShown));
        signButton.performClick();
        Intent signIntent = nextStarted();
        // The button's intent carries the same two extras that openSign builds by hand.
        assertEquals("12", signIntent.getStringExtra("SIGNING_TYPEID"));
        assertEquals("1204", signIntent.getStringExtra("SIGNING_SOURCEID"));
        SignProjectActivity sign = launch(signIntent);
        assertTrue(waitFor(() -> text(sign, R.id.tv_projectName).startsWith("项目名称:")));

        fill(sign, "26000", "李华", "110101198001011236", "lh@example.com", "13800000002");
        // All five values pass the form's checks, so this click sends the signing.
        sign.findViewById(R.id.tv_ok).performClick();
        Intent[] progress = new Intent[1];
        // A one-element array lets the lambda keep the intent it saw, since a lambda cannot assign
        // a local variable.
        assertTrue(waitFor(() -> (progress[0] = nextStarted()) != null));
        assertTrue(progress[0].getComponent().getClassName().endsWith("OrderDetailsActivity"));
        // The CUSTOMER_PRODUCTID extra identifies the new order and is used below to find it in
        // the order list.
        String orderId = progress[0].getStringExtra("CUSTOMER_PRODUCTID");
        assertEquals("1204", progress[0].getStringExtra("PRODUCTID"));
        assertEquals("12", progress[0].getStringExtra("PRODUCT_TYPEID"));
        // A successful signing finishes the sign screen; the refused repeat below leaves it open.
        assertTrue(sign.isFinishing());

        Activity timeline = launch(progress[0]);
        RecyclerView steps = timeline.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> steps.getAdapter().getItemCount() == 1));
        // Measures and lays out the list at a fixed 1080 by 2000, so its rows are bound before
        // their texts are read.
        steps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        steps.layout(0, 0, 1080, 2000);
        // The failure message prints every text of the list; the first one must start with the
        // 提交签约 step.
        assertTrue(texts(steps).toString(), texts(steps).get(0).startsWith("[ 提交签约 ]"));
        assertEquals("进行中", text(timeline, R.id.tv_status));

        // under 我的订单 → 进行中
        ARouter.getInstance().build("/me/article").withString("BUSINESS_TYPE", "BUSINESS_TYPE_MYALLORDER").navigation();
        // BUSINESS_TYPE_MYALLORDER opens the order list, and page 1 of its pager is the 进行中 tab
        // named above.
        Activity mine = launch(nextStarted());
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.vp)).setCurrentItem(1);
        OrderEntity[] signed = new OrderEntity[1];
        // The order is searched for in every list on the screen and polled until one holds it.
        assertTrue(waitFor(() -> (signed[0] = orderIn(mine, orderId)) != null));
        // A fresh order has contract status "0", and it is tied to study tour 1204.
        assertEquals("0", signed[0].getContractStatus());
        assertEquals("李华", signed[0].getCustomerName());
        assertEquals("1204", signed[0].getStudyTour().getId());

        // the same project again: the server answers 1009, stores nothing, and the app says so
        SignProjectActivity again = openSign("12", "1204");
        // The same values as the first signing, so only the repeat itself differs.
        fill(again, "26000", "李华", "110101198001011236", "lh@example.com", "13800000002");
        again.findViewById(R.id.tv_ok).performClick();
        assertTrue(waitFor(() -> again.getString(R.string.exception_sign_repeat).equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal nothing is started and the screen stays open, unlike the first
        // signing.
        assertNull(nextStarted());
        assertTrue(!again.isFinishing());
    }

    /**
     * Walks every RecyclerView under the window's decor view and returns the first OrderEntity in
     * a BaseQuickAdapter whose customer product ID matches; null keeps the caller's wait polling.
     */
    private static OrderEntity orderIn(Activity mine, String orderId) {
        for (RecyclerView list : lists(mine.getWindow().getDecorView())) {
            if (list.getAdapter() instanceof BaseQuickAdapter) {
                for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                    if (o instanceof OrderEntity && orderId.equals(((OrderEntity) o).getCustomerProductId())) {
                        return (OrderEntity) o;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Collects RecyclerViews depth-first; a RecyclerView's own children are not searched further.
     */
    private static List<RecyclerView> lists(View v) {
        List<RecyclerView> out = new java.util.ArrayList<>();
        if (v instanceof RecyclerView) {
            out.add((RecyclerView) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(lists(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void formChecksInOrder() {
        // Each fill makes one more field valid, so each submit shows the toast of the next check;
        // for example money 0 is refused first even though every other field is empty.
        SignProjectActivity sign = openSign("7", "703");
        fill(sign, "0", "", "", "", "");
        assertEquals(app().getString(R.string.toast_input_money), submitToast(sign));
        fill(sign, "800", "", "", "", "");
        assertEquals(app().getString(R.string.toast_input_yourname), submitToast(sign));
        // A name in Latin letters passes the non-empty check but fails the real-name check.
        fill(sign, "800", "Tom", "", "", "");
        assertEquals(app().getString(R.string.toast_input_realname), submitToast(sign));
        fill(sign, "800", "王明", "", "", "");
        assertEquals(app().getString(R.string.toast_input_idnum), submitToast(sign));
        // Seventeen digits fail the ID card check; the next step's eighteen digits pass it.
        fill(sign, "800", "王明", "11010119900101123", "", "");
        assertEquals(app().getString(R.string.toast_input_realidnum), submitToast(sign));
        fill(sign, "800", "王明", "110101199001011234", "", "");
        assertEquals(app().getString(R.string.toast_input_email), submitToast(sign));
        fill(sign, "800", "王明", "110101199001011234", "wm@", "");
        assertEquals(app().getString(R.string.toast_input_realemail), submitToast(sign));
        // With a valid email only the phone is left, and a seven-digit number fails the phone
        // check.
        fill(sign, "800", "王明", "110101199001011234", "wm@example.com", "1380000");
        assertEquals(app().getString(R.string.toast_input_realphone), submitToast(sign));
    }
}
