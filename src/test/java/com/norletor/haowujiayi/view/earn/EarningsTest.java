/*
 * Checks the earnings and withdrawal screens against StubServer data made fresh in each test.
 * Helpers from OrdersTest create shop owners and place orders: an order with two timestamps stays
 * pending, and one with four counts as received and credited. In these figures item 105 earns
 * ¥9.75 per order, item 101 earns ¥14.85 and item 103 earns ¥11.80. Each test signs in, reaches a
 * screen through Navigator or a click, follows it with openNext and waits for the texts the server
 * supplies.
 */
package com.norletor.haowujiayi.view.earn;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.norletor.haowujiayi.view.earn.applydraw.ApplyDrawActivity;
import com.norletor.haowujiayi.view.earn.details.EarnDetailsActivity;
import com.norletor.haowujiayi.view.earn.drawnote.DrawNoteActivity;
import com.norletor.haowujiayi.view.earn.shopearn.ShopEarnActivity;
import com.norletor.haowujiayi.view.earn.todraw.ToDrawActivity;
import com.norletor.haowujiayi.view.earn.withdraw.InputWidget;
import com.norletor.haowujiayi.view.earn.withdraw.WithdrawAccountActivity;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.norletor.haowujiayi.AppTestSupport.click;
import static com.norletor.haowujiayi.AppTestSupport.newUser;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.server;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.stubCall;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static com.norletor.haowujiayi.AppTestSupport.waitForToast;
import static com.norletor.haowujiayi.view.order.OrdersTest.list;
import static com.norletor.haowujiayi.view.order.OrdersTest.order;
import static com.norletor.haowujiayi.view.order.OrdersTest.page;
import static com.norletor.haowujiayi.view.order.OrdersTest.shopOwner;
import static com.norletor.haowujiayi.view.order.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EarningsTest {
    /**
     * Values for the six form fields, in FIELDS order; index i here fills the field at index i
     * there.
     */
    private static final String[] ACCOUNT = {"张三", "440301199001011234", "6222021234567890", "13900002222", "招商银行", "深圳科技园支行"};
    /**
     * The order matches the form's checks, so a commit with only the first i fields filled fails
     * on field i.
     */
    private static final int[] FIELDS = {R.id.iw_name, R.id.iw_idcard, R.id.iw_bank, R.id.iw_mobile, R.id.iw_bank_name, R.id.iw_bank_branch};

    /** A shop owner with a credited order (earning ¥9.75) and a pending one (¥14.85). */
    private static String ownerWithCreditedAndPending() {
        String phone = shopOwner();
        credited(phone, "105:1");
        long now = System.currentTimeMillis();
        // Only two timestamps, so this order stays pending.
        order(phone, "101:1", now, now);
        return phone;
    }

    /** A received (credited) order of the phone's shop, placed now. */
    private static String credited(String phone, String items) {
        long now = System.currentTimeMillis();
        // Four timestamps mark the order as received; the returned order number lets a test find
        // its row.
        return order(phone, items, now, now, now, now);
    }

    private static void waitForText(Activity activity, int id, String text) {
        // Polls until the text matches exactly, currency sign included.
        waitFor(() -> text.equals(text(activity, id)));
    }

    private static void fillAccount(Activity form, int fields) {
        // Fills only the first fields entries and leaves the rest as they were; passing 6 fills
        // the whole form.
        for (int i = 0; i < fields; i++) ((InputWidget) form.findViewById(FIELDS[i])).setValue(ACCOUNT[i]);
    }

    /** Saves a withdraw account for the signed-in user, as the app's form would. */
    private static void saveAccount() throws IOException {
        // Uses the signed-in user's token, so it must run after a sign-in and saves the account
        // for that user.
        HttpURLConnection http = (HttpURLConnection) new URL(server().baseUrl() + "api/channeluser/adddrawInfo").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("token", HWJYApp.getInstance().getAccount().getToken());
        http.getOutputStream().write(("{\"cardholderName\":\"张三\",\"idNumber\":\"440301199001011234\",\"cardNumber\":\"6222021234567890\","
                + "\"bank\":\"招商银行\",\"branch\":\"深圳\",\"phone\":\"13900002222\"}").getBytes(StandardCharsets.UTF_8));
        // Only the status is checked, and the body is never read.
        assertEquals(200, http.getResponseCode());
    }

    /** Signs in again within a test (the stored account would open the main screen at once). */
    private static MainActivity signInAgain(String phone) {
        HWJYApp.getInstance().clearSession();
        MainActivity main = signIn(phone);
        waitFor(() -> HWJYApp.getInstance().getShopOpen() != null);
        return main;
    }

    @Test
    public void shopEarningsShowTheSummaryAndARowPerStatusThatOpensItsOrders() {
        MainActivity main = signIn(ownerWithCreditedAndPending());
        Navigator.toDealAmount(main);
        ShopEarnActivity earn = openNext(ShopEarnActivity.class);
        // Waits for the summary to load before it reads the credited ¥9.75 and the pending ¥14.85
        // beside it.
        waitForText(earn, R.id.tv_earn_count, "¥148.00");
        assertEquals("9.75", text(earn, R.id.tv_earn_real));
        assertEquals("14.85", text(earn, R.id.tv_earn_expect));

        RecyclerView rows = earn.findViewById(R.id.rv_earn);
        // Waiting for the first row's text ensures the rows exist before the loop reads them by
        // child index.
        waitFor(() -> text(rows.getChildAt(0), R.id.tv_name).equals("已入账订单（1）"));
        // Rows in order credited, pending and withdrawn: one order in each of the first two, and
        // nothing withdrawn yet.
        String[][] expected = {{"已入账订单（1）", "¥9.75"}, {"待入账订单（1）", "¥14.85"}, {"已提现订单（0）", "¥0.00"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], text(rows.getChildAt(i), R.id.tv_name));
            assertEquals(expected[i][1], text(rows.getChildAt(i), R.id.tv_value));
            // Each row opens the order details at the tab matching its own index, from 0 to 2.
            rows.getChildAt(i).performClick();
            EarnDetailsActivity orders = openNext(EarnDetailsActivity.class);
            assertEquals(i, ((ViewPager) orders.findViewById(R.id.vp_content)).getCurrentItem());
        }
    }

    @Test
    public void earningOrdersPageAndALongPressCopiesTheOrderNumber() {
        String phone = shopOwner();
        long now = System.currentTimeMillis();
        // Twelve received orders placed one minute apart: i=11 is eleven minutes ago and i=0 is
        // now, so the last one placed is the newest.
        for (int i = 11; i >= 0; i--) order(phone, "105:1", now - i * 60_000, now, now, now);
        MainActivity main = signIn(phone);
        Navigator.toDealAmount(main);
        click(openNext(ShopEarnActivity.class), R.id.rl_all);
        EarnDetailsActivity orders = openNext(EarnDetailsActivity.class);
        assertEquals("店铺收益订单明细", text(orders, R.id.titleTv));
        View credited = page(orders, 0);
        RecyclerView rows = list(credited, R.id.rv_details);
        // The first page holds ten of the twelve orders.
        assertEquals(10, rows.getAdapter().getItemCount());

        SmartRefreshLayout refresh = credited.findViewById(R.id.refresh);
        // Load-more is triggered through the listener itself, not by a swipe.
        refresh.getLoadMoreListener().onLoadMore(refresh);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        refresh.getLoadMoreListener().onLoadMore(refresh);
        // The second load finds nothing more, so the screen drops its listener and the count stays
        // at 12.
        waitFor(() -> refresh.getLoadMoreListener() == null);
        assertEquals(12, rows.getAdapter().getItemCount());

        // Row 0 is the order placed last, so the list runs newest first; every one of these orders
        // earns ¥9.75.
        View newest = rows.getChildAt(0);
        assertEquals("¥9.75", text(newest, R.id.tv_earn));
        // A long press on the shop area copies that row's order number to the clipboard.
        assertTrue(newest.findViewById(R.id.rl_shop_msg).performLongClick());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(newest, R.id.tv_code), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void teamCommissionListsTheOrdersOfTheInvitedShops() {
        String member = shopOwner();
        String no = credited(member, "105:1");
        MainActivity main = signIn();
        Navigator.toCommission(main);
        EarnDetailsActivity team = openNext(EarnDetailsActivity.class);
        assertEquals("团队收益订单明细", text(team, R.id.titleTv));
        RecyclerView rows = list(page(team, 0), R.id.rv_details);
        // The row is found by its order number because the shared server's team list can also hold
        // orders from other tests.
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (no.equals(text(rows.getChildAt(i), R.id.tv_code))) row = rows.getChildAt(i);
        }
        // The row is named after the member's phone number with 的小店 appended, and it shows the
        // team earning the server reports for this order.
        assertEquals(member + "的小店", text(row, R.id.tv_name));
        assertEquals("¥1.47", text(row, R.id.tv_earn));
    }

    @Test
    public void theBalancePageShowsTheBalanceAndOpensSettingsAndRecords() {
        MainActivity main = signIn(ownerWithCreditedAndPending());
        // The balance comes from the server: the applying test passes "0" here and still expects
        // ¥21.55.
        Navigator.toWithdraw(main, "975");
        ToDrawActivity balance = openNext(ToDrawActivity.class);
        waitForText(balance, R.id.tv_money, "¥9.75");
        // ¥24.60 is the credited ¥9.75 plus the pending ¥14.85.
        waitForText(balance, R.id.tv_earn_count, "¥24.60");

        click(balance, R.id.tv_setting);
        openNext(WithdrawAccountActivity.class);
        ((ToolbarNormal) balance.findViewById(R.id.toolbar)).findViewById(R.id.rightTv).performClick();
        DrawNoteActivity records = openNext(DrawNoteActivity.class);
        // Nothing has been withdrawn yet, so there are zero records and ¥0.00.
        waitForText(records, R.id.tv_count, "共 0 笔提现");
        assertEquals("¥0.00", text(records, R.id.tv_money));
    }

    @Test
    public void theWithdrawAccountChecksItsSixFieldsAndIsSavedAndShown() {
        MainActivity main = signIn(newUser());
        Navigator.toDrawSetting(main);
        WithdrawAccountActivity form = openNext(WithdrawAccountActivity.class);
        String[] toasts = {"请输入开户人姓名", "请输入身份证号码", "请输入银行卡号", "请输入开户行预留的手机号码", "请输入开户行名称", "请输入开户行支行"};
        for (int i = 0; i < 6; i++) {
            // Round i fills fields 0 to i−1, so the commit fails on field i; round 0 fills nothing
            // and gets toasts[0].
            fillAccount(form, i);
            click(form, R.id.btn_commit);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        fillAccount(form, 6);
        click(form, R.id.btn_commit);
        // With the whole form filled the account is saved and the form finishes.
        waitFor(form::isFinishing);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());

        Navigator.toDrawSetting(main);
        WithdrawAccountActivity again = openNext(WithdrawAccountActivity.class);
        InputWidget card = again.findViewById(R.id.iw_bank);
        waitFor(() -> !card.getInput().isEmpty());
        // The saved values come back grouped: the card number in fours, and the ID number as six
        // digits and then fours.
        assertEquals("6222 0212 3456 7890", card.getInput());
        assertEquals("440301 1990 0101 1234", ((InputWidget) again.findViewById(R.id.iw_idcard)).getInput());
        assertEquals("深圳科技园支行", ((InputWidget) again.findViewById(R.id.iw_bank_branch)).getInput());
    }

    @Test
    public void applyingMovesTheBalanceToWithdrawnAndRecordsIt() {
        String phone = shopOwner();
        credited(phone, "105:1");
        // ¥21.55 below is ¥9.75 from item 105 plus ¥11.80 from item 103.
        credited(phone, "103:1");
        MainActivity main = signIn(phone);
        Navigator.toWithdraw(main, "0");
        ToDrawActivity balance = openNext(ToDrawActivity.class);
        waitForText(balance, R.id.tv_money, "¥21.55");
        click(balance, R.id.btn_draw);
        ApplyDrawActivity apply = openNext(ApplyDrawActivity.class);
        assertEquals("¥21.55", text(apply, R.id.tv_money));
        // Waits for the add-account row, which is shown for a user who has no account yet.
        waitFor(() -> apply.findViewById(R.id.rl_add).getVisibility() == View.VISIBLE);

        click(apply, R.id.rl_add);
        WithdrawAccountActivity form = openNext(WithdrawAccountActivity.class);
        fillAccount(form, 6);
        click(form, R.id.btn_commit);
        waitFor(form::isFinishing);
        // Robolectric does not hand a finished activity's result back by itself, so the test
        // delivers RESULT_OK to the apply screen, which then shows the new account.
        shadowOf(apply).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        waitForText(apply, R.id.tv_bank, "6222021234567890");

        click(apply, R.id.btn_draw);
        // On success the screen shows a toast and closes the apply screen.
        waitForToast("提现申请成功!");
        assertTrue(apply.isFinishing());
        // The balance screen refreshes to ¥0.00 without being opened again.
        waitForText(balance, R.id.tv_money, "¥0.00");

        Navigator.toDrawDetail(balance);
        DrawNoteActivity records = openNext(DrawNoteActivity.class);
        // The single withdrawal holds the earnings of both orders.
        waitForText(records, R.id.tv_count, "共 1 笔提现");
        assertEquals("¥21.55", text(records, R.id.tv_money));
        Navigator.toDealAmount(balance);
        RecyclerView rows = openNext(ShopEarnActivity.class).findViewById(R.id.rv_earn);
        // Both credited orders now count as withdrawn.
        waitFor(() -> text(rows.getChildAt(2), R.id.tv_name).equals("已提现订单（2）"));
        assertEquals("¥21.55", text(rows.getChildAt(2), R.id.tv_value));
    }

    @Test
    public void withdrawingIsRefusedWithNoAccountForANonMemberAndWithNothingCredited() throws IOException {
        String noAccount = shopOwner();
        credited(noAccount, "105:1");
        Navigator.toApplyDraw(signIn(noAccount), "975");
        click(openNext(ApplyDrawActivity.class), R.id.btn_draw);
        // First case: money is credited but no withdraw account was saved.
        waitForToast("提现失败：请先设置提现账户");

        String nonMember = shopOwner();
        credited(nonMember, "105:1");
        // Second case: the stub call changes this shop's audit status, and signing in again picks
        // up the change.
        stubCall("stub/shop?tel=" + nonMember + "&auditStatus=2");
        Navigator.toApplyDraw(signInAgain(nonMember), "975");
        // Saved after the sign-in because it needs that session's token.
        saveAccount();
        click(openNext(ApplyDrawActivity.class), R.id.btn_draw);
        waitForToast("抱歉，暂不支持提现！成为正式店主才可以提现喔~");

        String nothing = shopOwner();
        long now = System.currentTimeMillis();
        // Third case: the only order is pending, so nothing is credited.
        order(nothing, "105:1", now, now);
        MainActivity main = signInAgain(nothing);
        saveAccount();
        Navigator.toWithdraw(main, "0");
        ToDrawActivity balance = openNext(ToDrawActivity.class);
        // The total counts the pending ¥9.75 while the balance stays at zero.
        waitForText(balance, R.id.tv_earn_count, "¥9.75");
        click(balance, R.id.btn_draw);
        assertEquals("抱歉，没有余额可提现！", ShadowToast.getTextOfLatestToast());
        // The balance screen refuses on its own and opens no apply screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Navigator.toApplyDraw(main, "0");
        click(openNext(ApplyDrawActivity.class), R.id.btn_draw);
        // When the apply screen is opened directly, the commit is still refused.
        waitForToast("提现失败：没有可提现的余额");
    }
}
