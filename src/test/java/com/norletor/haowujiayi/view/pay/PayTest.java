/*
 * Robolectric tests of paying the shop fee from the plan tab. A user's shop is given an audit
 * status, and the pay screen is opened from the plan's pay row. A handler for the `alipays` scheme
 * is registered so the app can start its pay web page. That page is then closed and its result
 * handed back to the pay screen by hand. The outcome is read from the paid flag set on the stub
 * server, the dialogs and toasts, the success screen and the app's stored audit status. After the
 * page closes, the pay screen keeps polling the server, which is why some tests wait long or
 * sleep.
 */
package com.norletor.haowujiayi.view.pay;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.norletor.haowujiayi.view.main.plan.PlanTest;
import com.norletor.haowujiayi.view.main.shop.ShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static com.norletor.haowujiayi.AppTestSupport.dialogWith;
import static com.norletor.haowujiayi.AppTestSupport.click;
import static com.norletor.haowujiayi.AppTestSupport.newUser;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.stubCall;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** A new user whose shop is in this status, on the plan tab. */
    private static MainActivity planOf(String phone, int auditStatus) {
        // Both helpers live in `PlanTest`. One gives the phone's shop this status, the other signs
        // in and shows the plan tab.
        PlanTest.giveShop(phone, auditStatus);
        return PlanTest.openPlan(phone);
    }

    /** The status line of the shop tab, once its shop is shown (other tabs hold the same ids). */
    private static String shopStatus(MainActivity main) {
        for (Fragment tab : main.getFragmentManager().getFragments()) {
            // Only the `ShopFragment`'s view is read, since other tabs reuse `R.id.tv_status`.
            TextView status = tab instanceof ShopFragment ? tab.getView().findViewById(R.id.tv_status) : null;
            if (status != null) return status.getText().toString();
        }
        // Null when no `ShopFragment` is attached yet, which keeps `waitFor` polling.
        return null;
    }

    /** The pay screen, opened from the plan tab's pay row. */
    private static PayActivity payScreen(MainActivity main) {
        click(main, R.id.ll_open);
        return openNext(PayActivity.class);
    }

    private static void installAlipay() {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "alipay.standin";
        alipay.activityInfo.name = "alipay.standin.Pay";
        // Lets an `ACTION_VIEW` intent for the `alipays` URI resolve. Without it the screen
        // reports that the app is not installed, as the last test shows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    /** Pays with Alipay: the pay page opens; the page's text is given back. */
    private static PayWebActivity submit(PayActivity pay) {
        click(pay, R.id.tv_pay);
        return payPageOpened();
    }

    private static PayWebActivity payPageOpened() {
        // Waits for a started-activity intent to be queued before `openNext` takes it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return openNext(PayWebActivity.class);
    }

    private static String page(PayWebActivity web) throws IOException {
        // The pay page's address travels in the `url` extra. Fetching it reads the body the stub
        // server serves.
        try (InputStream in = new URL(web.getIntent().getStringExtra("url")).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The pay page closes, and the pay screen gets its result. */
    private static void close(PayActivity pay, PayWebActivity web) {
        web.finish();
        // Robolectric does not deliver activity results by itself. This passes the web page's
        // result code back to the pay screen as the result of the intent that started it.
        shadowOf(pay).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), null);
    }

    private static void waitLong(BooleanSupplier condition) {
        // Up to 15 rounds of `waitFor`, each timeout swallowed, then one last `waitFor` so a real
        // timeout still fails the test.
        for (int i = 0; i < 15 && !condition.getAsBoolean(); i++) {
            try {
                waitFor(condition);
            } catch (AssertionError stillWaiting) {
                // the polling runs for about a minute
            }
        }
        waitFor(condition);
    }

    @Test
    public void aPaidFeeShowsTheAmountAndTheTabsReloadAsAMember() {
        String phone = newUser();
        // Status 1 is the trial shop ("店铺试用中"), whose fee is 168.00.
        MainActivity main = planOf(phone, 1);
        click(main, R.id.tab_shop);
        waitFor(() -> "店铺试用中".equals(shopStatus(main)));
        click(main, R.id.tab_plan);
        PayActivity pay = payScreen(main);
        assertEquals("应付金额：¥168.00", ((TextView) pay.findViewById(R.id.tv_money_bottom)).getText().toString());
        installAlipay();
        PayWebActivity web = submit(pay);
        // The fee is marked paid before the page closes, so the first poll finds it.
        stubCall("stub/paid?tel=" + phone);
        close(pay, web);
        waitFor(pay::isFinishing);
        PaySucceedActivity done = openNext(PaySucceedActivity.class);
        assertEquals("支付成功¥168.00", ((TextView) done.findViewById(R.id.itv_succeed).findViewById(R.id.tv_name)).getText().toString());
        waitFor(() -> main.findViewById(R.id.layout_opened).getVisibility() == View.VISIBLE);
        assertFalse(main.findViewById(R.id.tab_shop).isActivated());
        // After payment the app holds audit status 4, the member status `shopOwner` in
        // `OrdersTest` sets up.
        assertEquals(4, HWJYApp.getInstance().getAuditStatus());
        waitFor(() -> "会员店铺开通".equals(shopStatus(main)));
    }

    @Test
    public void anUnpaidFeeEndsInTheFailureDialogWhoseRetryAsksAgain() throws IOException {
        // Status 3 carries a fee of 668.00.
        PayActivity pay = payScreen(planOf(newUser(), 3));
        assertEquals("应付金额：¥668.00", ((TextView) pay.findViewById(R.id.tv_money_bottom)).getText().toString());
        installAlipay();
        PayWebActivity web = submit(pay);
        assertTrue(page(web).contains("¥668 待支付"));
        close(pay, web);
        // Polling never finds a payment here. It ends in a timeout toast and a failure dialog with
        // an OK button, after up to about a minute.
        waitLong(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        assertEquals("支付超时", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        Dialog failure = ShadowDialog.getLatestDialog();
        failure.findViewById(R.id.btn_ok).performClick();
        // Retry opens the pay page again for the same amount, and the status stays 3.
        assertTrue(page(payPageOpened()).contains("¥668 待支付"));
        assertEquals(3, HWJYApp.getInstance().getAuditStatus());
    }

    @Test
    public void leavingThePayScreenWhileItWaitsStopsAskingForThePayment() throws InterruptedException {
        String phone = newUser();
        click(planOf(phone, 3), R.id.ll_open);
        // Builds the pay screen by hand from the started intent, so the test holds its controller
        // and can drive pause, stop and destroy.
        ActivityController<PayActivity> screen = Robolectric.buildActivity(PayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        installAlipay();
        close(screen.get(), submit(screen.get()));
        // Gives the first poll time to start before the screen is torn down.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        screen.pause().stop().destroy();
        // Marked paid only after the screen is destroyed. A poll still running would now find it
        // and start the success screen.
        stubCall("stub/paid?tel=" + phone);
        // polls come every three seconds
        for (int i = 0; i < 200; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withoutAlipayTheScreenSaysSoAndLeavingAsksFirst() {
        PayActivity pay = payScreen(planOf(newUser(), 2));
        // No handler is registered for the `alipays` scheme in this test, so the screen only
        // toasts and starts nothing.
        click(pay, R.id.tv_pay);
        assertEquals("您尚未安装支付宝，请安装后再试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        pay.finish();
        // Finishing first asks for confirmation, and the screen stays open until `tv_sure` is
        // tapped.
        Dialog sure = dialogWith(R.id.tv_sure);
        assertFalse(pay.isFinishing());
        sure.findViewById(R.id.tv_sure).performClick();
        waitFor(pay::isFinishing);
    }
}
