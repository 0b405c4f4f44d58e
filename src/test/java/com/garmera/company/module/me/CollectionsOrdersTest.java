/*
 * Exercises the me module's tabbed lists of collections, own orders and promotion orders, and the
 * order progress screens, logging in as seed users and reading rows off laid-out lists. List tests
 * open MyArticleActivity with a BUSINESS_TYPE, switch its ViewPager through page or tab, and wait
 * until the matching fragment shows rows or its empty view. Order tests pass the customer-product,
 * product and type ids as extras and read the progress timeline as text. They also add a progress
 * entry with a picked image, spacing taps with submit to get past the fast-click guard.
 */
package com.garmera.company.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.entity.OrderEntity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** module/me: my collections, my / promotion orders, order progress and adding progress. */
public class CollectionsOrdersTest extends AppTestCase {

    /** The seed's partner; his invitees 9003 (order 6001, in progress) and 9004 (6002, done) have orders. */
    private static final String PARTNER = "13800000002";

    private static MyArticleActivity openMine(String businessType) {
        // Navigation queues the start intent and launch builds the activity from it; the return
        // type needs the route to open MyArticleActivity.
        ARouter.getInstance().build("/me/article").withString("BUSINESS_TYPE", businessType).navigation();
        return launch(nextStarted());
    }

    /** Shows the tab and answers its list once the first page is on screen. */
    private static RecyclerView tab(MyArticleActivity a, int position) {
        return laidOut(page(a, position).findViewById(R.id.recyclerView));
    }

    /** Shows the tab and answers its page once the first answer is on screen (rows or the empty view). */
    private static View page(MyArticleActivity a, int position) {
        a.vp.setCurrentItem(position);
        // The fragment is found by its title argument, matched against the pager's title at that
        // position, because the fragment manager can hold the fragments of several tabs.
        String title = a.vp.getAdapter().getPageTitle(position).toString();
        // A one-element array lets the lambda hand the matched fragment out, since a lambda can
        // only capture effectively final locals.
        Fragment[] page = new Fragment[1];
        assertTrue(waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && title.equals(f.getArguments().getString("title")) && f.getView() != null) {
                    page[0] = f;
                    RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                    View empty = f.getView().findViewById(R.id.iv_empty);
                    // The wait ends on either rows or a shown empty view; a tab still loading has
                    // neither, so empty tabs and filled tabs are both handled.
                    return list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                            || empty != null && empty.isShown();
                }
            }
            // No fragment with that title has a view yet, so polling goes on.
            return false;
        }));
        return page[0].getView();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Measuring and laying out at 1080 by 4000 makes the list bind its rows, so that row can
        // find their view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so a
        // list must pass through laidOut first or this line throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private static List<OrderEntity> orders(RecyclerView list) {
        // The unchecked cast reads the BaseQuickAdapter's backing list, in display order.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<OrderEntity, ?>) list.getAdapter()).getData();
    }

    private static Activity openOrder(String customerProductId, String sourceId, String typeId) {
        ARouter.getInstance().build("/order/progress").withString("CUSTOMER_PRODUCTID", customerProductId)
                .withString("PRODUCTID", sourceId).withString("PRODUCT_TYPEID", typeId).navigation();
        return launch(nextStarted());
    }

    private static List<String> timeline(Activity progress, int atLeast) {
        RecyclerView list = progress.findViewById(R.id.recyclerView);
        // The timeline fills asynchronously, so at least atLeast rows must be present before their
        // texts are collected.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() >= atLeast));
        return texts(laidOut(list));
    }

    /** Taps 提交 of the add-progress screen; CommonUtil.isFastClick drops a tap within a second of any earlier one. */
    private static void submit(Activity add) {
        long start = System.currentTimeMillis();
        // Waits on real clock time, not looper time, so that the next tap lands more than a second
        // after the last one.
        waitFor(() -> System.currentTimeMillis() - start > 1000);
        add.findViewById(R.id.include_title_right_tv).performClick();
    }

    @Test
    public void collectedItemShowsUnderItsCategoryAndOpens() {
        login("13900001001");
        ARouter.getInstance().build("/immigrant/detail").withString("ID", "102").navigation();
        Activity detail = launch(nextStarted());
        View collect = detail.findViewById(R.id.include_title_right_iv);
        // The collect icon in the title bar is tapped once it is shown, and the success toast must
        // appear before the collections are opened.
        assertTrue(waitFor(() -> collect.isShown()));
        collect.performClick();
        assertTrue(waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));

        MyArticleActivity mine = openMine("BUSINESS_TYPE_MYCOLLECTION");
        openMine("BUSINESS_TYPE_MYALLORDER"); // its tabs must not change the kind of the tabs not yet shown
        // Tab 2 is the 移民 category, and it must hold only the item just collected.
        RecyclerView immigrants = tab(mine, 2);
        assertEquals("移民", mine.vp.getAdapter().getPageTitle(2).toString());
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) immigrants.getAdapter()).getData().size());
        assertTrue(texts(row(immigrants, 0)).contains("加拿大技术移民项目"));
        // Tapping the row opens the immigrant detail with the collected id 102.
        row(immigrants, 0).performClick();
        Intent open = nextStarted();
        assertTrue(open.getComponent().getClassName().endsWith(".ImmigrantDetailActivity"));
        assertEquals("102", open.getStringExtra("ID"));

        // 置业: nothing collected -> the empty view; tapping it asks again
        View houses = page(mine, 1);
        assertEquals(0, ((RecyclerView) houses.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(texts(houses).contains(app().getString(R.string.empty_nocollection)));
        // Tapping the empty view asks again, and because nothing has been collected the empty view
        // must come back.
        houses.findViewById(R.id.iv_empty).performClick();
        assertTrue(waitFor(() -> houses.findViewById(R.id.iv_empty).isShown()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void promotionOrdersOfAPartnerByStatus() {
        login(PARTNER);
        MyArticleActivity mine = openMine("BUSINESS_TYPE_TUIGUANGORDER");
        RecyclerView all = tab(mine, 0);
        List<OrderEntity> rows = orders(all);
        // The partner has at least three promotion orders; the loop keeps the last index whose id
        // is 6001, and pos stays -1 if none matches, which makes row fail.
        assertTrue(rows.size() >= 3);
        int pos = -1;
        for (int i = 0; i < rows.size(); i++) {
            if ("6001".equals(rows.get(i).getCustomerProductId())) {
                pos = i;
            }
        }
        List<String> shown = texts(row(all, pos));
        assertTrue(shown.toString(), shown.contains("美国投资移民项目"));
        assertTrue(shown.contains("张伟"));
        assertTrue(shown.contains("办理周期:2-3年"));
        assertTrue(shown.contains("添加进度"));
        // The first tab's label counts every row inside full-width brackets; NATIVE graphics mode
        // gives real text measuring for the label-fit check on each of the three tabs.
        assertEquals("全部（" + rows.size() + "）", mine.tablayout.getTabAt(0).getText().toString());
        for (int i = 0; i < 3; i++) {
            assertTrue(tabLabelShownWhole(mine.tablayout, i, null));
        }

        // Tab 2 holds only contract status 1 and tab 1 only status 0, whose first row must read
        // 进行中.
        for (OrderEntity o : orders(tab(mine, 2))) {
            assertEquals("1", o.getContractStatus());
        }
        List<OrderEntity> running = orders(tab(mine, 1));
        for (OrderEntity o : running) {
            assertEquals("0", o.getContractStatus());
        }
        assertEquals("进行中", ((TextView) row(tab(mine, 1), 0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void customerOwnOngoingOrderHasNoAddProgress() {
        login("13800000003");
        RecyclerView all = tab(openMine("BUSINESS_TYPE_MYALLORDER"), 0);
        // This customer's first order is 6001, in progress; the row must show its status but no
        // add-progress label.
        assertEquals("6001", orders(all).get(0).getCustomerProductId());
        List<String> shown = texts(row(all, 0));
        assertTrue(shown.toString(), shown.contains("进行中"));
        assertFalse(shown.contains("添加进度"));
    }

    @Test
    public void orderRowOpensProductProgressAndAddProgress() {
        login(PARTNER);
        MyArticleActivity mine = openMine("BUSINESS_TYPE_TUIGUANGORDER");
        RecyclerView all = tab(mine, 0);
        int pos = -1;
        for (int i = 0; i < orders(all).size(); i++) {
            if ("6003".equals(orders(all).get(i).getCustomerProductId())) {
                pos = i;
            }
        }
        // Tapping the row body opens the product's own detail, the visa screen with product 702
        // for order 6003.
        row(all, pos).performClick();
        Intent product = nextStarted();
        assertTrue(product.getComponent().getClassName().endsWith("VisaDetailActivity"));
        assertEquals("702", product.getStringExtra("ID"));

        // The see-progress button passes order, product and type ids, the same three extras that
        // openOrder sets.
        row(all, pos).findViewById(R.id.tv_seeProgress).performClick();
        Intent progress = nextStarted();
        assertTrue(progress.getComponent().getClassName().endsWith("OrderDetailsActivity"));
        assertEquals("6003", progress.getStringExtra("CUSTOMER_PRODUCTID"));
        assertEquals("702", progress.getStringExtra("PRODUCTID"));
        assertEquals("7", progress.getStringExtra("PRODUCT_TYPEID"));

        // Add progress receives only the order id.
        row(all, pos).findViewById(R.id.tv_addProgress).performClick();
        Intent add = nextStarted();
        assertTrue(add.getComponent().getClassName().endsWith("AddOrderProgressActivity"));
        assertEquals("6003", add.getStringExtra("CUSTOMER_PRODUCTID"));
    }

    @Test
    public void progressTimelineOfAnOrder() {
        login(PARTNER);
        Activity progress = openOrder("6002", "302", "3");
        // Each entry gives two texts, the bracketed title with its content and then its time, and
        // the later entry comes first.
        List<String> shown = timeline(progress, 2);
        assertEquals(Arrays.asList("[ 获得录取 ]已收到录取通知书", "2019-01-16 15:45:00", "[ 签约成功 ]合同已签订",
                "2019-01-11 10:10:00"), shown);
        assertEquals("已完成", ((TextView) progress.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(app().getString(R.string.study_title), ((TextView) progress.findViewById(R.id.tv_productType)).getText().toString());
    }

    @Test
    public void addedProgressWithAttachmentShowsInTimeline() throws Exception {
        login(PARTNER);
        Activity progress = openOrder("6001", "101", "1");
        // Each entry adds two texts, so before is twice the number of entries.
        int before = timeline(progress, 1).size();
        progress.findViewById(R.id.include_title_right_tv).performClick();
        Intent addIntent = nextStarted();
        assertEquals("6001", addIntent.getStringExtra("CUSTOMER_PRODUCTID"));
        Activity add = launch(addIntent);

        // empty title -> the code's toast, nothing sent
        submit(add);
        assertEquals(app().getString(R.string.toast_input_title), ShadowToast.getTextOfLatestToast());

        File picture = new File(app().getCacheDir(), "contract.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 PNG written to the cache directory serves as the picked file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        add.findViewById(R.id.iv_attachment).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // The picker's intent is answered directly with RESULT_OK and the file's Uri, so no
        // picking screen has to run.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((TextView) add.findViewById(R.id.et_title)).setText("材料递交");
        ((TextView) add.findViewById(R.id.et_content)).setText("已递交移民局");
        submit(add);
        // A successful submit finishes the screen; if it fails, the latest toast is shown as the
        // assertion message.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitFor(add::isFinishing));

        progress = openOrder("6001", "101", "1");
        // Waiting for before / 2 + 1 rows means one entry more than before: with before = 4 it
        // waits for 3 rows and expects 6 texts, the new entry first, with the uploaded path ending
        // in contract.png.
        List<String> shown = timeline(progress, before / 2 + 1);
        assertEquals(before + 2, shown.size());
        assertTrue(shown.get(0), shown.get(0).matches("\\[ 材料递交 \\]已递交移民局\n附件：upload/\\S+contract\\.png"));
    }

    @Test
    public void ordersNeedLogin() {
        // With no login, showing the first order tab must start the login screen, and the array
        // carries the started intent out of the lambda.
        openMine("BUSINESS_TYPE_MYALLORDER").vp.setCurrentItem(0);
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null));
        assertTrue(next[0].getComponent().getClassName().endsWith("LoginActivity"));
    }
}
