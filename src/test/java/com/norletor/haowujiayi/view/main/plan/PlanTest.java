/*
 * Robolectric tests for the plan tab (index 3) of MainActivity: a member shop's goals and growth,
 * the no-shop and trial states, the level-up popup and the revenue poster screen. giveShop writes
 * a Store.Shop straight into the in-process server store. openPlan signs in, selects tab 3 and
 * waits for ll_notice to show. showAgain goes to tab 0 and back, which reloads the tab, so store
 * changes made after opening appear.
 */
package com.norletor.haowujiayi.view.main.plan;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norletor.haowujiayi.AppTestSupport;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.dialog.update.MyProgressBar;
import com.norletor.haowujiayi.stub.Store;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.norletor.haowujiayi.view.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


import static com.norletor.haowujiayi.AppTestSupport.dialogWith;
import static com.norletor.haowujiayi.AppTestSupport.click;
import static com.norletor.haowujiayi.AppTestSupport.newUser;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.stubCall;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    /** Gives a user a shop in this audit status, as the back office would, with a trial of 7 days from now. */
    public static void giveShop(String phone, int auditStatus) {
        Store.User user = AppTestSupport.server().store.byPhone(phone);
        Store.Shop shop = new Store.Shop();
        // The shop idx is "s" plus the phone, so each user's shop gets its own id.
        shop.idx = "s" + phone;
        shop.userIdx = user.idx;
        shop.name = phone + "的小店";
        shop.image = "";
        shop.openId = "openid-" + phone;
        shop.wxNickName = phone;
        shop.auditStatus = auditStatus;
        // 7 * 86,400,000 ms is 604,800,000 ms, seven days after now; the trial test reads "06"
        // days because a few ms pass before the tab shows, leaving just under seven full days.
        shop.timeOpenAfter7Days = String.valueOf(System.currentTimeMillis() + 7 * 86_400_000L);
        // The shop is attached to the stored user, so the next request from the app sees it with
        // no further call.
        user.shop = shop;
    }

    /** Signs in and shows the plan tab once its shop status has arrived. */
    public static MainActivity openPlan(String phone) {
        MainActivity main = signIn(phone);
        main.selectTab(3);
        // findViewById returns null until the plan tab's view exists, so the null check has to
        // come before the visibility check.
        waitFor(() -> main.findViewById(R.id.ll_notice) != null && main.findViewById(R.id.ll_notice).getVisibility() == View.VISIBLE);
        return main;
    }

    /** Leaves the plan tab and comes back to it, which reloads it. */
    private static void showAgain(MainActivity main) {
        main.selectTab(0);
        // Idling between the two switches lets the move to tab 0 settle, so selecting 3 again
        // counts as coming back and reloads.
        ShadowLooper.idleMainLooper();
        main.selectTab(3);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aMemberShopShowsItsGoalsGrowthLevelAndAds() {
        MainActivity main = openPlan(AppTestSupport.SEED_PHONE);
        View opened = main.findViewById(R.id.layout_opened);
        assertEquals(View.VISIBLE, opened.getVisibility());
        assertFalse(main.findViewById(R.id.tab_shop).isActivated());
        View sale = opened.findViewById(R.id.oil_sale);
        // the target level and the figures come with two requests
        waitFor(() -> text(opened, R.id.tv_level_target).equals("目标：银牌店主") && text(sale, R.id.tv_total_count).equals("4500 元 /"));
        assertEquals(" 目标 10000 元", text(sale, R.id.tv_target));
        // 4500 of a 10000 target is 45%, which the progress bar below must also reach.
        assertEquals("45%", text(sale, R.id.tv_pro));
        assertEquals("60%", text(opened.findViewById(R.id.oil_invite), R.id.tv_pro));
        assertEquals("50%", text(opened.findViewById(R.id.oil_group), R.id.tv_pro));
        assertEquals(" 目标 100 分", text(opened.findViewById(R.id.oil_point), R.id.tv_target));
        assertEquals("30%", text(opened.findViewById(R.id.oil_point), R.id.tv_pro));
        // The bar's progress is checked with a wait because it may reach 45 after the text does.
        waitFor(() -> ((MyProgressBar) sale.findViewById(R.id.pb_pro)).getProgress() == 45);
        assertEquals("500", text(opened, R.id.tv_growth_target));
        // 320 of the 500 growth target is 64%.
        assertEquals("64", text(opened, R.id.tv_complete_percent));
        // The main looper is moved on 1200 ms before tv_growth_now is read, and the test expects
        // the value 320 only after that time.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertEquals("320", text(opened, R.id.tv_growth_now));
        assertEquals("我的会员特权", text(main.findViewById(R.id.ll_notice), R.id.tv_unlocked_info));
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.ll_circle)).getChildCount());
    }

    @Test
    public void noShopAndAShopOnTrialShowTheirStatusAndTheTrialItsCountdownAndPayRow() {
        // A new user has no shop, which gives the not-open layout.
        String phone = newUser();
        MainActivity main = openPlan(phone);
        View notOpen = main.findViewById(R.id.layout_not_open);
        assertEquals("店铺\n未开通", text(notOpen, R.id.tv_state));
        // With no shop at all there is nothing to pay for, so the open row stays hidden.
        assertEquals(View.GONE, notOpen.findViewById(R.id.ll_open).getVisibility());
        assertEquals("即将解锁的会员特权", text(main.findViewById(R.id.ll_notice), R.id.tv_unlocked_info));
        assertTrue(main.findViewById(R.id.tab_shop).isActivated());
        // Audit status 1 is the trial state; showAgain must reload before the tab can show it.
        giveShop(phone, 1);
        showAgain(main);
        waitFor(() -> text(notOpen, R.id.tv_state).equals("店铺\n试用中"));
        assertEquals(View.VISIBLE, notOpen.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layout_opened).getVisibility());
        assertTrue(main.findViewById(R.id.tab_shop).isActivated());
        // The trial ends seven days from giveShop, and some ms have already passed, so the day
        // counter shows 06.
        assertEquals("06", text(notOpen, R.id.tv_d));
        assertEquals("限时特价 ¥168 ", text(notOpen, R.id.tv_money));
        click(main, R.id.ll_open);
        // openNext fails the test unless the pay screen was started by the click above.
        openNext(PayActivity.class);
    }

    @Test
    public void aRisenLevelShowsItsPrivilegesInThePopup() {
        String phone = newUser();
        giveShop(phone, 4);
        // The growth is 150 when the tab first loads and 600 on the reload, and the popup test
        // depends on the level changing between those two loads.
        stubCall("stub/growth?tel=" + phone + "&growthValue=150");
        MainActivity main = openPlan(phone);
        stubCall("stub/growth?tel=" + phone + "&growthValue=600");
        showAgain(main);
        // dialogWith finds the dialog that holds a recycler, which is the privileges popup.
        Dialog dialog = dialogWith(R.id.recycler);
        assertEquals("银牌店主", ((TextView) dialog.findViewById(R.id.tv_level)).getText().toString());
        RecyclerView list = dialog.findViewById(R.id.recycler);
        // The new level lists three privileges.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void theSaleGoalOpensTheRevenuePostersWhoseButtonReturnsToTheShopTab() {
        MainActivity main = openPlan(AppTestSupport.SEED_PHONE);
        click(main, R.id.oil_sale);
        TotalStoreRevenueActivity revenue = openNext(TotalStoreRevenueActivity.class);
        RecyclerView posters = revenue.findViewById(R.id.rv_image);
        // The revenue screen loads its two posters asynchronously.
        waitFor(() -> posters.getAdapter().getItemCount() == 2);
        click(revenue, R.id.btn_to_shop);
        assertTrue(revenue.isFinishing());
        // Finishing the revenue screen leaves MainActivity on the shop tab, not the plan tab it
        // came from.
        assertTrue(main.findViewById(R.id.tab_shop).isSelected());
        assertFalse(main.findViewById(R.id.tab_plan).isSelected());
    }
}
