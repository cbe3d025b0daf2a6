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
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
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
        waitFor(() -> main.getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment && f.getView() != null));
        View tab = main.getFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get().getView();
        waitFor(() -> !text(tab, R.id.tv_name).isEmpty());
        return tab;
    }

    /** Taps an entry of the mine tab (a screen of another area opens from it). */
    public static void tapMineEntry(MainActivity main, int id) {
        assertTrue(mineTab(main).findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String figure(View tab, int id) {
        return text(tab.findViewById(id), R.id.tv_main);
    }

    private static String fen(JsonElement data, String key) {
        return MoneyFormatter.formatMoney(data.getAsJsonObject().get(key).getAsString());
    }

    @Test
    public void theMineTabShowsTheShopEarningsInvitesAndProfitMultiplierAndRefreshes() {
        MainActivity main = signIn();
        View tab = mineTab(main);
        assertEquals("好物小店", text(tab, R.id.tv_name));
        JsonElement income = postAs("api/ggpo/assertorder/queryIncome/1", "");
        JsonElement invites = postAs("api/ggpo/channeluser/queryGroupInfo", "");
        String withdrawable = MoneyFormatter.formatMoney(postAs("api/ggpo/assertorder/drawMoney/1", "").getAsString());
        waitFor(() -> fen(invites, "invitationToReturn").equals(figure(tab, R.id.itv_invite_money))
                && withdrawable.equals(text(tab, R.id.itv_drawmoney_count)));
        assertEquals(fen(income, "totalDeal"), figure(tab, R.id.itv_drawmoney_earn));
        assertEquals(fen(income, "userTotalIncome"), text(tab, R.id.itv_earn_all_count));
        assertEquals(fen(postAs("api/ggpo/assertorder/groupProfit", ""), "totalDeal"), figure(tab, R.id.itv_drawmoney_commission));
        assertEquals(invites.getAsJsonObject().get("number").getAsString(), figure(tab, R.id.itv_invite_people));
        waitFor(() -> "1.2倍收益".equals(text(tab, R.id.tv_profit_multiplier)));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_profit_multiplier).getVisibility());

        newUser();
        String people = postAs("api/ggpo/channeluser/queryGroupInfo", "").getAsJsonObject().get("number").getAsString();
        ((SmartRefreshLayout) tab).o();
        waitFor(() -> people.equals(figure(tab, R.id.itv_invite_people)));
    }

    @Test
    public void theTeacherScreenCopiesTheWeChatIdAndSavesTheQrOnceAllowed() {
        tapMineEntry(signIn(), R.id.itv_teacher);
        MyTeacherActivity teacher = openNext(MyTeacherActivity.class);
        click(teacher, R.id.btn_code);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("shiliyoupin", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        File saved = new File(Environment.getExternalStoragePublicDirectory("Download"), "示例优品导师二维码.jpg");
        assertTrue(teacher.findViewById(R.id.iv_code).performLongClick());
        String[] asked = shadowOf(teacher).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        assertFalse(saved.exists());
        teacher.onRequestPermissionsResult(shadowOf(teacher).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("二维码保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.length() > 0);
    }

    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        tapMineEntry(signIn(), R.id.itv_about);
        AboutHWJYActivity about = openNext(AboutHWJYActivity.class);
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("版本号：v" + version, text(about.getWindow().getDecorView(), R.id.tv_version));
        assertEquals("关于好物加一", text(about.getWindow().getDecorView(), R.id.titleTv));
    }

    @Test
    public void theMaterialsTabShowsItsImages() {
        MainActivity main = signIn();
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(1).performClick();
        waitFor(() -> main.findViewById(R.id.rv_image) != null);
        RecyclerView images = main.findViewById(R.id.rv_image);
        assertEquals(3, images.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            ImageView image = (ImageView) row(images, i);
            waitFor(() -> image.getDrawable() != null);
        }
    }
}
