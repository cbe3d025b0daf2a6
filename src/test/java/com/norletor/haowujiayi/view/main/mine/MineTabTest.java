/*
 * Robolectric tests for the mine tab of MainActivity and the screens opened from it, plus the
 * materials tab. mineTab clicks the fifth tab, waits for MineFragment's view and for the shop
 * name, and returns the view; tapMineEntry builds on it and is public so other tests can reach
 * mine entries. The earnings test first fills the server through stub calls. It then reads the
 * expected figures back from the server's api endpoints with postAs and formats them with
 * MoneyFormatter, so they can be compared with the tab's text.
 */
package com.norletor.haowujiayi.view.main.mine;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.norletor.haowujiayi.view.teacher.MyTeacherActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.norletor.haowujiayi.AppTestSupport.click;
import static com.norletor.haowujiayi.AppTestSupport.newUser;
import static com.norletor.haowujiayi.AppTestSupport.server;
import static com.norletor.haowujiayi.AppTestSupport.stubCall;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static com.norletor.haowujiayi.MineTestSupport.newUserInvitedBy;
import static com.norletor.haowujiayi.MineTestSupport.postAs;
import static com.norletor.haowujiayi.MineTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /** Opens the mine tab and gives back its view once the user's shop has arrived. */
    public static View mineTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(4).performClick();
        // The fragment attaches asynchronously; findFirst().get() on the next line would throw if
        // no MineFragment with a view existed yet.
        waitFor(() -> main.getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment && f.getView() != null));
        View tab = main.getFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get().getView();
        // An empty shop name means the shop data has not arrived; callers only get the view after
        // it has.
        waitFor(() -> !text(tab, R.id.tv_name).isEmpty());
        return tab;
    }

    /** Taps an entry of the mine tab (another screen opens from it). */
    public static void tapMineEntry(MainActivity main, int id) {
        // performClick returns true only when a click listener ran, so an entry with no listener
        // fails here; idling then runs the posted work before the caller looks for the next
        // screen.
        assertTrue(mineTab(main).findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String figure(View tab, int id) {
        // A figure is the tv_main text inside the compound view with the given id, so figure(tab,
        // X) reads a child of X, not X itself.
        return text(tab.findViewById(id), R.id.tv_main);
    }

    private static String fen(JsonElement data, String key) {
        // Reading key as a string and passing it through MoneyFormatter.formatMoney formats the
        // expectation the same way the tab formats its text.
        return MoneyFormatter.formatMoney(data.getAsJsonObject().get(key).getAsString());
    }

    @Test
    public void theMineTabShowsTheShopEarningsInvitesAndProfitMultiplierAndRefreshes() {
        // a level-2 shop owner whose invited member also has a shop; in the owner's shop a received
        // order (credited) and a paid one (pending), and a paid one in the member's (the team's)
        String owner = newUser();
        // The member is invited by the owner, so the owner's invite count starts at 1.
        String member = newUserInvitedBy(owner);
        stubCall("stub/shop?tel=" + owner + "&auditStatus=4");
        stubCall("stub/shop?tel=" + member + "&auditStatus=4");
        // A growth value of 500 is what makes the owner level 2 here, which the 1.5x multiplier
        // check below relies on.
        stubCall("stub/growth?tel=" + owner + "&growthValue=500");
        // Items 101:2 means two of item 101; the loop below then moves this order through statuses
        // 20, 30 and 40 in that order.
        String sold = stubCall("stub/order/place?tel=" + owner + "&items=101:2").getAsString();
        for (int to = 20; to <= 40; to += 10) stubCall("stub/order/move?orderNo=" + sold + "&to=" + to);
        // The inner call places the order and returns its number, which is then moved to status 20
        // only.
        stubCall("stub/order/move?to=20&orderNo=" + stubCall("stub/order/place?tel=" + owner + "&items=103").getAsString());
        stubCall("stub/order/move?to=20&orderNo=" + stubCall("stub/order/place?tel=" + member + "&items=102").getAsString());

        View tab = mineTab(signIn(owner));
        assertEquals(owner + "的小店", text(tab, R.id.tv_name));
        // The shop id in the api paths is "S" followed by the stored user's idx.
        String shop = "S" + server().store.byPhone(owner).idx;
        JsonElement income = postAs("api/ggpo/assertorder/queryIncome/" + shop, "");
        String withdrawable = MoneyFormatter.formatMoney(postAs("api/ggpo/assertorder/drawMoney/" + shop, "").getAsString());
        String commission = fen(postAs("api/ggpo/assertorder/groupProfit", ""), "totalDeal");
        // each figure comes with its own request: wait until all have arrived
        waitFor(() -> "50.00".equals(figure(tab, R.id.itv_invite_money)) && withdrawable.equals(text(tab, R.id.itv_drawmoney_count))
                && fen(income, "totalDeal").equals(figure(tab, R.id.itv_drawmoney_earn))
                && fen(income, "userTotalIncome").equals(text(tab, R.id.itv_earn_all_count))
                && commission.equals(figure(tab, R.id.itv_drawmoney_commission)));
        // Only the member has been invited so far, so the count is 1; the wait above has already
        // made sure every figure's request came back.
        assertEquals("1", figure(tab, R.id.itv_invite_people));
        // The multiplier text comes separately from the figures, so it gets its own wait.
        waitFor(() -> "1.5倍收益".equals(text(tab, R.id.tv_profit_multiplier)));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_profit_multiplier).getVisibility());

        // A second invitee is added on the server; only the pull-to-refresh below can bring the
        // count to 2.
        newUserInvitedBy(owner);
        ((SmartRefreshLayout) tab).autoRefresh();
        waitFor(() -> "2".equals(figure(tab, R.id.itv_invite_people)));
    }

    @Test
    public void theTeacherScreenCopiesTheWeChatIdAndSavesTheQrOnceAllowed() {
        tapMineEntry(signIn(), R.id.itv_teacher);
        MyTeacherActivity teacher = openNext(MyTeacherActivity.class);
        click(teacher, R.id.btn_code);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is compared exactly as it sits on the system clipboard.
        assertEquals("shiliyoupin", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The QR code is expected in the public Download directory under this file name.
        File saved = new File(Environment.getExternalStoragePublicDirectory("Download"), "示例优品导师二维码.jpg");
        assertTrue(teacher.findViewById(R.id.iv_code).performLongClick());
        // A long click asks for storage permission before it saves, so at this point the file must
        // not exist yet.
        String[] asked = shadowOf(teacher).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        assertFalse(saved.exists());
        // Granting is simulated by handing the recorded request code and permissions back to the
        // activity; the next two lines assert with no wait, so the save must finish inside this
        // call.
        teacher.onRequestPermissionsResult(shadowOf(teacher).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("二维码保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.length() > 0);
    }

    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        tapMineEntry(signIn(), R.id.itv_about);
        AboutHWJYActivity about = openNext(AboutHWJYActivity.class);
        // The version is read from the package info, so the expected text follows the build.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("版本号：v" + version, text(about.getWindow().getDecorView(), R.id.tv_version));
        assertEquals("关于好物加一", text(about.getWindow().getDecorView(), R.id.titleTv));
    }

    @Test
    public void theMaterialsTabShowsItsImages() {
        MainActivity main = signIn();
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(1).performClick();
        // The materials tab's view is created only after its tab is clicked, so findViewById
        // returns null until then.
        waitFor(() -> main.findViewById(R.id.rv_image) != null);
        RecyclerView images = main.findViewById(R.id.rv_image);
        assertEquals(3, images.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            ImageView image = (ImageView) row(images, i);
            // Each image loads on its own, so the test waits on every drawable; image is a fresh
            // variable each time round, which is why the lambda may capture it.
            waitFor(() -> image.getDrawable() != null);
        }
    }
}
