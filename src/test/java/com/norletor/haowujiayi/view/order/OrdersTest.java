/*
 * Robolectric tests of the order screens. Each test seeds a shop owner and that owner's orders
 * through stub server calls, signs in, and opens the order list at a status tab. It then reads
 * views from the pager's pages, their row lists and the detail and logistics screens. An order's
 * status and times are set by `order`, which moves it one step per given time. The stub server and
 * the signed-in user in `HWJYApp` are shared by all steps, so orders added mid-test appear on the
 * next pull or screen.
 */
package com.norletor.haowujiayi.view.order;

import android.app.Activity;
import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.adapter.BaseRecyclerAdapter;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.norletor.haowujiayi.view.order.detail.OrderDetailActivity;
import com.norletor.haowujiayi.view.order.detail.OrderOpenActivity;
import com.norletor.haowujiayi.view.order.flow.OrderFlowActivity;
import com.norletor.haowujiayi.view.order.list.OrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static com.norletor.haowujiayi.AppTestSupport.newUser;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.stubCall;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * One hour in milliseconds, used to space the created and step times of seeded orders.
     */
    private static final long HOUR = 3_600_000L;

    /** A new user with a member shop; gives back the phone. */
    public static String shopOwner() {
        String phone = newUser();
        // Audit status 4 is the one a shop reaches after its fee is paid in `PayTest`, so the user
        // here already owns a member shop.
        stubCall("stub/shop?tel=" + phone + "&auditStatus=4");
        return phone;
    }

    /** A customer's order in the phone's shop, moved on to each of the statuses at its time. */
    public static String order(String phone, String items, long created, long... steps) {
        // Items are comma-separated `id:count` pairs, such as `101:2,102:1`. The stub replies with
        // the order number as a JSON string.
        String no = stubCall("stub/order/place?tel=" + phone + "&items=" + items + "&time=" + created).getAsString();
        for (int i = 0; i < steps.length; i++) {
            // Step i moves the order to status 20 + 10·i, so the first step gives 20, the second
            // 30 and the third 40. Its express number ends in i, so the second step (i = 1) gives
            // SF1001, the number the logistics timeline later shows.
            stubCall("stub/order/move?orderNo=" + no + "&to=" + (20 + 10 * i) + "&express=SF100" + i + "&time=" + steps[i]);
        }
        return no;
    }

    /** The page of the order list (or any pager of fragments) at position. */
    public static View page(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.vp_content);
        // Finds the pager page by the tag `pager:<pager id>:<position>`. A page that was never
        // created has no fragment, and `getView` then throws.
        Fragment fragment = activity.getFragmentManager().findFragmentByTag("pager:" + pager.getId() + ":" + position);
        return fragment.getView();
    }

    public static RecyclerView list(View page, int id) {
        RecyclerView list = page.findViewById(id);
        // Waits until the adapter is set, has items and has laid out at least one row, so callers
        // can use `getChildAt(0)` at once.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void orderListHasATabPerStatusPreselectsTheMineShortcutAndPages() {
        String phone = shopOwner();
        long now = System.currentTimeMillis();
        // Twelve orders of product 105, created one hour apart, each moved once to status 20. That
        // is enough to need a second page.
        for (int i = 0; i < 12; i++) order(phone, "105:1", now - i * HOUR, now);
        // Has no steps, so it never reaches status 20 and must not show in that tab.
        order(phone, "101:1", now);
        MainActivity main = signIn(phone);

        // Opening the list at status 20 selects the third tab, index 2, as checked below.
        Navigator.toOrderList(main, 20);
        OrderActivity orders = openNext(OrderActivity.class);
        // The tab layout's first child holds one view per tab, so five tabs are expected.
        assertEquals(5, ((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tl_tab)).getChildAt(0)).getChildCount());
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.vp_content)).getCurrentItem());

        View paid = page(orders, 2);
        RecyclerView rows = list(paid, R.id.rv_content);
        // The first load shows 10 of the 12 paid orders. The rest come with load-more.
        assertEquals(10, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("待发货", text(row, R.id.tv_status));
        // One item of product 105 with a total of 49.00.
        assertEquals("共1个商品     合计: ¥49.00", text(row, R.id.tv_statistics));

        SmartRefreshLayout refresh = paid.findViewById(R.id.refresh);
        // Calls the load-more listener directly instead of scrolling. Once all 12 rows are in, the
        // listener is removed because no pages are left.
        refresh.getLoadMoreListener().onLoadMore(refresh);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        assertNull(refresh.getLoadMoreListener());
    }

    @Test
    public void aStatusWithoutOrdersShowsTheEmptyStateUntilAPullBringsOne() {
        String phone = shopOwner();
        MainActivity main = signIn(phone);
        // Status 30 is the fourth tab, so its page is at position 3.
        Navigator.toOrderList(main, 30);
        OrderActivity orders = openNext(OrderActivity.class);
        View sent = page(orders, 3);
        EmptyLayout empty = sent.findViewById(R.id.view_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(1, empty.getState());

        long now = System.currentTimeMillis();
        // The two steps move the order to 20 and then to 30, which puts it in this tab for the
        // next pull.
        order(phone, "101:1", now, now, now);
        ((SmartRefreshLayout) sent.findViewById(R.id.refresh)).autoRefresh();
        RecyclerView rows = list(sent, R.id.rv_content);
        assertEquals("待收货", text(rows.getChildAt(0), R.id.tv_status));
        assertEquals(View.GONE, empty.getVisibility());

        // the next pull binds the rows again: each product list keeps a single divider
        order(phone, "102:1", now, now, now);
        ((SmartRefreshLayout) sent.findViewById(R.id.refresh)).autoRefresh();
        // Rows from the first pull are bound again here, so a divider added on every bind would
        // show up in the check below.
        waitFor(() -> rows.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertEquals(1, ((RecyclerView) rows.getChildAt(i).findViewById(R.id.rv_product)).getItemDecorationCount());
        }
    }

    @Test
    public void theUpgradeOrderIsTheAllTabsFirstCardAndOpensItsDetail() {
        MainActivity main = signIn();
        // A status of -1 opens the "all" tab at page 0.
        Navigator.toOrderList(main, -1);
        OrderActivity orders = openNext(OrderActivity.class);
        RecyclerView rows = list(page(orders, 0), R.id.rv_content);
        // One header precedes the order rows, so the first child is that header card and not an
        // order.
        assertEquals(1, ((BaseRecyclerAdapter<?>) rows.getAdapter()).getHeaderCount());
        View card = rows.getChildAt(0);
        assertEquals("交易成功", text(card, R.id.tv_status));

        // The header card opens `OrderOpenActivity`, the fee detail, not `OrderDetailActivity`.
        card.performClick();
        OrderOpenActivity detail = openNext(OrderOpenActivity.class);
        assertEquals("好物店铺开通费（一年）", text(detail, R.id.tv_title));
        assertEquals("¥399.00", text(detail, R.id.tv_real));
        assertEquals("支付成功时间", text(detail, R.id.tv_state));
    }

    /** Opens the detail of a received order of two packages (paid 10 h, sent 5 h, received 1 h ago). */
    private static OrderDetailActivity receivedOrderDetail() {
        String phone = shopOwner();
        // The app's clock starts near zero: a day on, so that the times below lie in its past.
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        // Reads the shadowed clock that the app also reads, so the order times below line up with
        // the app's "now".
        long now = ShadowSystem.currentTimeMillis();
        // Created 11 h ago, then moved to 20 at -10 h, to 30 at -5 h and to 40 at -1 h. It holds
        // three distinct products.
        order(phone, "101:2,102:1,103:1", now - 11 * HOUR, now - 10 * HOUR, now - 5 * HOUR, now - HOUR);
        MainActivity main = signIn(phone);
        Navigator.toOrderList(main, -1);
        RecyclerView rows = list(page(openNext(OrderActivity.class), 0), R.id.rv_content);
        rows.getChildAt(0).performClick();
        OrderDetailActivity detail = openNext(OrderDetailActivity.class);
        // The title gets its trailing ">" only when the newest logistics line has loaded.
        waitFor(() -> text(detail, R.id.tv_title).endsWith(">"));
        return detail;
    }

    @Test
    public void orderDetailShowsAddressFeesPackagesProfitAndTheNewestLogisticsLine() {
        OrderDetailActivity detail = receivedOrderDetail();
        assertTrue(text(detail, R.id.tv_receive).startsWith("李四"));
        assertTrue(text(detail, R.id.tv_linker).startsWith("广东省深圳市南山区科技园1号"));
        // No shipping fee, so the payable amount equals the goods total of 386.0.
        assertEquals("¥386.0", text(detail, R.id.tv_count_value));
        assertEquals("¥0.0", text(detail, R.id.tv_trans_value));
        assertEquals("¥386.0", text(detail, R.id.tv_pay_count_value));
        assertEquals("¥56.98", text(detail, R.id.tv_income_value));
        assertEquals("您的包裹已签收 >", text(detail, R.id.tv_title));

        RecyclerView packages = list(detail.getWindow().getDecorView(), R.id.rv_product);
        assertEquals(2, packages.getAdapter().getItemCount());
        int first = ((RecyclerView) packages.getChildAt(0).findViewById(R.id.rv_product)).getAdapter().getItemCount();
        int second = ((RecyclerView) packages.getChildAt(1).findViewById(R.id.rv_product)).getAdapter().getItemCount();
        assertEquals(3, first + second);
        // The three product lines are split 2 and 1 between the two packages, in either order.
        assertEquals(1, Math.abs(first - second));
    }

    @Test
    public void logisticsShowTheTimelineNewestFirst() {
        OrderDetailActivity detail = receivedOrderDetail();
        RecyclerView packages = list(detail.getWindow().getDecorView(), R.id.rv_product);
        // Tapping the statistics line of a package opens its logistics timeline.
        packages.getChildAt(0).findViewById(R.id.tv_statistics).performClick();
        OrderFlowActivity flow = openNext(OrderFlowActivity.class);
        RecyclerView entries = list(flow.getWindow().getDecorView(), R.id.rv_flow);
        // Newest first. The shipped line carries SF1001 from the order's second step.
        String[] expected = {"您的包裹已签收", "订单已推送，正在出库中", "您的包裹已发货，快递单号：SF1001", "订单已推送，拣货员正在打包中", "您的订单已确认"};
        assertEquals(expected.length, entries.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], text(entries.getChildAt(i), R.id.tv_title));
        }

        // a package paid 3 h ago and not sent: no entries yet, the timeline of the payment alone
        long now = System.currentTimeMillis();
        // Uses the phone of the signed-in user kept by the app. The order is created 4 h ago and
        // moved once, to status 20, 3 h ago.
        order(HWJYApp.getInstance().getUserInfo().getTel(), "105:1", now - 4 * HOUR, now - 3 * HOUR);
        Navigator.toOrderList(flow, 20);
        list(page(openNext(OrderActivity.class), 2), R.id.rv_content).getChildAt(0).performClick();
        OrderDetailActivity paid = openNext(OrderDetailActivity.class);
        waitFor(() -> text(paid, R.id.tv_title).endsWith(">"));
        list(paid.getWindow().getDecorView(), R.id.rv_product).getChildAt(0).findViewById(R.id.tv_statistics).performClick();
        RecyclerView planned = list(openNext(OrderFlowActivity.class).getWindow().getDecorView(), R.id.rv_flow);
        // An unsent package shows only its two planned entries, newest first.
        assertEquals(2, planned.getAdapter().getItemCount());
        assertEquals("订单已推送，拣货员正在打包中", text(planned.getChildAt(0), R.id.tv_title));
    }
}
