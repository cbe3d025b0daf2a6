/*
 * Robolectric tests for ShopFragment: the status line and tiles for each audit status, applying
 * for a shop, the QR dialog, editing, WeChat binding before sharing, the mini-program entry and
 * the ad carousel. Tests change the server with stubCall and then call pull. pull refreshes
 * shop_opened_refresh and waits until HWJYApp holds a different shop object. shopTab looks the
 * view up through the fragment because other tabs reuse the same ids. Sharing and binding go
 * through ShareAction.last and UMShareAPI.setWeChatUser, which these tests read and set.
 */
package com.norletor.haowujiayi.view.main.shop;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.norletor.haowujiayi.AppTestSupport;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.photo.PhotoPickActivity;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.norletor.haowujiayi.view.shop.bind.BindWxActivity;
import com.norletor.haowujiayi.view.shop.update.ShopUpdateActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.norletor.haowujiayi.AppTestSupport.click;
import static com.norletor.haowujiayi.AppTestSupport.newUser;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.stubCall;
import static com.norletor.haowujiayi.AppTestSupport.type;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static com.norletor.haowujiayi.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // An activity's views are searched from its window's decor view.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A stat tile's number. */
    private static String tile(View shop, int id) {
        // A tile's number is the tv_main text inside the tile view with the given id.
        return text(shop.findViewById(id), R.id.tv_main);
    }

    private static void tap(View root, int id) {
        // performClick returns true only when a listener ran; idling then runs whatever the click
        // posted before the caller checks its result.
        assertTrue(root.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Opens the shop tab and gives back its view (the other tabs hold views with the same ids). */
    private static View shopTab(MainActivity main) {
        // The ShopFragment is found by type rather than by a view id, because other tabs have
        // views with the same ids; an AssertionError follows when it is absent.
        click(main, R.id.tab_shop);
        for (Fragment tab : main.getFragmentManager().getFragments()) {
            if (tab instanceof ShopFragment) return tab.getView();
        }
        throw new AssertionError("no shop tab");
    }

    /** Signs in, opens the shop tab and waits for the shop's status line. */
    private static View shopTab(String phone) {
        View shop = shopTab(signIn(phone));
        // The status view may not be inflated yet, so the null check comes before its text is
        // read.
        waitFor(() -> shop.findViewById(R.id.tv_status) != null && !text(shop, R.id.tv_status).isEmpty());
        return shop;
    }

    /** Pulls the opened shop down and waits for the reloaded shop, whose status line reads status. */
    private static void pull(View shop, String status) {
        // Comparing with != waits for a new shop object, so the wait also ends when the reloaded
        // shop's fields are unchanged; status is read only after that.
        Object before = HWJYApp.getInstance().getShopOpen();
        ((SmartRefreshLayout) shop.findViewById(R.id.shop_opened_refresh)).autoRefresh();
        waitFor(() -> HWJYApp.getInstance().getShopOpen() != before);
        assertEquals(status, text(shop, R.id.tv_status));
    }

    /** A new user with a shop in this audit status (the stand-in's test-only call makes it). */
    private static String userWithShop(int status) {
        String phone = newUser();
        // The shop is made on the server before sign-in, so the first load already shows it.
        stubCall("stub/shop?tel=" + phone + "&auditStatus=" + status);
        return phone;
    }

    /** Answers the system picker that the app opened with a small PNG. */
    private static void pickPhoto() throws IOException {
        File png = File.createTempFile("avatar", ".png");
        // An 8x8 RGB PNG written with desktop ImageIO is enough for the app to take as an avatar.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        PhotoPickActivity pick = openNext(PhotoPickActivity.class);
        // The picker screen started an activity for a result; the test answers that request with
        // RESULT_OK and the file's Uri, as the system picker would.
        Intent asked = shadowOf(pick).getNextStartedActivityForResult().intent;
        shadowOf(pick).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** The dialog that holds the view id (a loading dialog may come after it). */
    private static View dialog(int id) {
        // The decor view is returned so callers can find the dialog's views by id.
        return AppTestSupport.dialogWith(id).getWindow().getDecorView();
    }

    @Test
    public void tabShowsEachStateTheServerGivesWithItsOfferAndTheStatTiles() {
        // Audit status 0 shows as under review, with no countdown.
        String phone = userWithShop(0);
        View shop = shopTab(phone);
        assertEquals("店铺审核中", text(shop, R.id.tv_status));
        assertEquals(phone + "的小店", text(shop, R.id.tv_name));
        assertFalse(shop.findViewById(R.id.fl_time).isShown());
        // The on-sale tile fills in with its own request, so it gets a wait.
        waitFor(() -> tile(shop, R.id.dtv_onsale).equals("16"));
        assertEquals("0", tile(shop, R.id.dtv_orders));

        // ((2*24+3)*60+4) = 3064 minutes, or 2 days 3 hours 4 minutes, plus 30 s; as long as less
        // than 30 s pass, the countdown reads 02, 03 and 04.
        long end = System.currentTimeMillis() + ((2 * 24 + 3) * 60 + 4) * 60_000L + 30_000L;
        stubCall("stub/shop/audit?tel=" + phone + "&status=1&end=" + end);
        pull(shop, "店铺试用中");
        assertEquals("限时特价 ¥168 ", text(shop, R.id.tv_open_price));
        waitFor(() -> text(shop, R.id.tv_d).equals("02"));
        assertEquals("03", text(shop, R.id.tv_h));
        assertEquals("04", text(shop, R.id.tv_m));
        assertTrue(shop.findViewById(R.id.ll_trying).isShown());
        // The trial state brings a dialog; it is closed so later dialog lookups find the right
        // one.
        dialog(R.id.btn_ok).findViewById(R.id.btn_ok).performClick();

        stubCall("stub/shop/audit?tel=" + phone + "&status=3");
        pull(shop, "店铺已冻结");
        assertEquals("会员 ¥668 ", text(shop, R.id.tv_freeze_price));
        assertTrue(shop.findViewById(R.id.ll_freeze).isShown());
        // The frozen shop shows the member price and hides the trial row.
        assertFalse(shop.findViewById(R.id.ll_trying).isShown());

        stubCall("stub/shop/audit?tel=" + phone + "&status=-1");
        pull(shop, "店铺审核失败");
        assertFalse(shop.findViewById(R.id.fl_time).isShown());
        stubCall("stub/shop/audit?tel=" + phone + "&status=4");
        // One order is placed now and one eight days ago; the orders tile expects 1, so the older
        // order is not counted.
        stubCall("stub/order/place?tel=" + phone + "&items=101:2");
        stubCall("stub/order/place?tel=" + phone + "&items=102:1&time=" + (System.currentTimeMillis() - 8 * 24 * 3600_000L));
        pull(shop, "会员店铺开通");
        waitFor(() -> tile(shop, R.id.dtv_orders).equals("1"));
        assertEquals("1", tile(shop, R.id.dtv_people));
    }

    @Test
    public void applyingNeedsANameAndAnAvatarThenShowsTheShopUnderReview() throws IOException {
        // The MainActivity overload skips the status wait, since a new user has no shop and so no
        // status line.
        View shop = shopTab(signIn(newUser()));
        waitFor(() -> shop.findViewById(R.id.btn_open) != null);
        assertEquals("点击立即开通", text(shop, R.id.btn_open));
        // Three indicator dots in ll_circle means the offer carousel has its ads.
        waitFor(() -> ((ViewGroup) shop.findViewById(R.id.ll_circle)).getChildCount() == 3);

        // The first tap only opens the create form; the next taps check the name first and then
        // the avatar, so the toasts come in that order.
        tap(shop, R.id.btn_open);
        assertTrue(shop.findViewById(R.id.ll_create).isShown());
        tap(shop, R.id.btn_open);
        waitForToast("请输入店铺名称");
        ((TextView) shop.findViewById(R.id.et_name)).setText("我的新店");
        tap(shop, R.id.btn_open);
        waitForToast("请选择店铺头像");

        tap(shop, R.id.iv_header);
        pickPhoto();
        // The header status shows once the picked photo has been taken in; applying before that
        // would still ask for an avatar.
        waitFor(() -> shop.findViewById(R.id.iv_header_status).isShown());
        tap(shop, R.id.btn_open);
        waitForToast("开通成功");
        waitFor(() -> shop.findViewById(R.id.tv_status) != null && text(shop, R.id.tv_status).equals("店铺审核中"));
        assertEquals("我的新店", text(shop, R.id.tv_name));
        assertFalse(shop.findViewById(R.id.btn_open).isShown());
        // The avatar address points into the server's files path, which shows the picture was
        // uploaded.
        assertTrue(HWJYApp.getInstance().getShopOpen().getImage().startsWith(AppTestSupport.server().baseUrl() + "files/"));
    }

    @Test
    public void qrCodeIsShownSavedAndSharedToWeChatAndMoments() {
        View shop = shopTab(AppTestSupport.SEED_PHONE);
        tap(shop, R.id.itv_code);
        View code = dialog(R.id.itv_save);
        waitFor(() -> ((ImageView) code.findViewById(R.id.iv_code)).getDrawable() instanceof BitmapDrawable);
        // Permission is granted before the save, so no permission request gets in its way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        code.findViewById(R.id.itv_save).performClick();
        waitForToast("二维码保存成功");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "示例店铺二维码.jpg");
        assertTrue(saved.length() > 0);

        // itv_circle is expected to share to WEIXIN and itv_friend to WEIXIN_CIRCLE, as the
        // assertions below show.
        code.findViewById(R.id.itv_circle).performClick();
        waitForToast("分享成功");
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.platform);
        assertTrue(ShareAction.last.media instanceof UMImage);
        code.findViewById(R.id.itv_friend).performClick();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.last.platform);
    }

    @Test
    public void aShopUnderReviewShowsTheTeacherAndARefusedShopHasNoQrCode() {
        String phone = userWithShop(0);
        View shop = shopTab(phone);
        tap(shop, R.id.itv_code);
        // A shop under review still gets a dialog with a QR image.
        assertTrue(dialog(R.id.iv_code).findViewById(R.id.iv_code).isShown());
        dialog(R.id.btn_ok).findViewById(R.id.btn_ok).performClick();

        stubCall("stub/shop/audit?tel=" + phone + "&status=-1");
        pull(shop, "店铺审核失败");
        tap(shop, R.id.itv_code);
        // A refused shop gets only a toast, with no dialog.
        waitForToast("店铺二维码获取失败");
    }

    @Test
    public void editingTheNameAndAvatarShowsTheNewOnesOnTheTab() throws IOException {
        String phone = userWithShop(4);
        View shop = shopTab(phone);
        tap(shop, R.id.itv_manager);
        ShopUpdateActivity update = openNext(ShopUpdateActivity.class);
        assertEquals(phone + "的小店", text(update, R.id.et_shopname));
        click(update, R.id.btn_commit);
        // Saving before an avatar is picked is refused, even with the name filled in.
        waitForToast("请上传店铺头像");

        click(update, R.id.iv_header);
        pickPhoto();
        type(update, R.id.et_shopname, "");
        click(update, R.id.btn_commit);
        // Clearing the name after picking a photo checks that the name is still required.
        waitForToast("请输入店铺名称");
        // the picture is uploaded once: the next save sends its address
        type(update, R.id.et_shopname, "改名小店");
        click(update, R.id.btn_commit);
        waitForToast("资料修改成功");
        assertTrue(update.isFinishing());
        // The update screen's result code is handed to the main activity by hand, with the
        // update's intent as the request, so the tab's result handling runs and reloads the name.
        shadowOf((Activity) shop.getContext()).receiveResult(update.getIntent(), shadowOf(update).getResultCode(), null);
        waitFor(() -> text(shop, R.id.tv_name).equals("改名小店"));
        String image = HWJYApp.getInstance().getShopOpen().getImage();
        assertTrue(image.startsWith(AppTestSupport.server().baseUrl() + "files/"));
    }

    @Test
    public void sharingOpensTheBindScreenUntilWeChatIsBoundThenSharesTheMiniProgramCard() {
        View shop = shopTab(userWithShop(1));
        BindWxActivity bind = bindScreen(shop);
        click(bind, R.id.btn_open);
        // With no WeChat user set, the bind click fails and the screen stays open.
        assertFalse(bind.isFinishing());

        Map<String, String> user = new HashMap<>();
        user.put("openid", "wx-open-1");
        user.put("unionid", "wx-union-1");
        user.put("name", "店主");
        user.put("screen_name", "店主");
        user.put("gender", "男");
        user.put("profile_image_url", "http://img.example/wx.png");
        bindAs(bind, user);
        assertTrue(bind.isFinishing());

        Object before = HWJYApp.getInstance().getShopOpen();
        // As with editing, the bind screen's result is delivered by hand; the tab then reloads the
        // shop, which the next wait detects.
        shadowOf((Activity) shop.getContext()).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), null);
        waitFor(() -> HWJYApp.getInstance().getShopOpen() != before);
        tap(shop, R.id.itv_share);
        dialog(R.id.rl_wx).findViewById(R.id.rl_wx).performClick();
        waitForToast("分享成功");
        UMMin card = (UMMin) ShareAction.last.media;
        // The mini-program card's path carries the current shop id.
        assertEquals("pages/index/index?shopIdx=" + HWJYApp.getInstance().getShopId(), card.path);
    }

    @Test
    public void aWeChatUserWithoutAGenderBindsToo() {
        Map<String, String> user = new HashMap<>();
        user.put("openid", "wx-open-2");
        // The user has only an openid, with no gender or name, yet bindAs still waits for the
        // success toast.
        bindAs(bindScreen(shopTab(userWithShop(1))), user);
    }

    /** Past the new shop's welcome dialog, sharing opens the bind screen while WeChat is unbound. */
    private static BindWxActivity bindScreen(View shop) {
        // A status-1 shop shows a welcome dialog first, which would otherwise sit in front of the
        // share entry.
        dialog(R.id.btn_ok).findViewById(R.id.btn_ok).performClick();
        tap(shop, R.id.itv_share);
        return openNext(BindWxActivity.class);
    }

    /** Binds WeChat on the bind screen as the given WeChat user. */
    private static void bindAs(BindWxActivity bind, Map<String, String> user) {
        // The WeChat user is set before the click, and the finally block clears it even when the
        // toast wait fails, so later tests start with no user.
        UMShareAPI.setWeChatUser(user);
        try {
            click(bind, R.id.btn_open);
            waitForToast("绑定成功");
        } finally {
            UMShareAPI.setWeChatUser(null);
        }
    }

    @Test
    public void openingTheMiniProgramWithoutWeChatSaysSo() {
        View shop = shopTab(AppTestSupport.SEED_PHONE);
        tap(shop, R.id.ll_open_wxapp);
        // The test environment has no WeChat installed, so the entry only shows this toast.
        waitForToast("您还没有安装微信，请安装后再试");
    }

    @Test
    public void anAdWithoutALinkOpensNothingInACarouselViewThatHeldALinkedAd() {
        // Posting replaces the apppriviledge ads with two, the second with a null link; the
        // previous ads come back in data and are restored in the finally block.
        JsonElement old = AppTestSupport.post("stub/ads", "{\"name\":\"apppriviledge\",\"ads\":[{\"name\":\"特权一\",\"weight\":1,\"image\":\"priv1\",\"info\":\"http://www.shop.example\"},"
                + "{\"name\":\"特权二\",\"weight\":2,\"image\":\"priv2\",\"info\":null}]}").get("data");
        try {
            View shop = shopTab(signIn(newUser()));
            // Two indicator dots means the two new ads have arrived.
            waitFor(() -> shop.findViewById(R.id.ll_circle) != null && ((ViewGroup) shop.findViewById(R.id.ll_circle)).getChildCount() == 2);
            RecyclerView ads = shop.findViewById(R.id.vp_ad);
            // each jump lays the carousel out elsewhere; the third binds the views of the first
            // to other ads (odd positions show the ad without a link)
            for (int jump : new int[]{40, 80, 121}) {
                // Integer.MAX_VALUE / 2 is 1,073,741,823, so the jumps land at 1,073,741,863,
                // 1,073,741,903 and 1,073,741,944, far from both ends of the repeating list.
                ads.scrollToPosition(Integer.MAX_VALUE / 2 + jump);
                // Measuring and laying out by hand at 1080x400 makes the RecyclerView bind
                // children at the new position without a real frame.
                ads.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
                ads.layout(0, 0, 1080, 400);
                for (int i = 0; i < ads.getChildCount(); i++) {
                    // Only views at odd adapter positions, the ad without a link, are clicked.
                    if (ads.getChildAdapterPosition(ads.getChildAt(i)) % 2 == 1) ads.getChildAt(i).findViewById(R.id.iv_ad).performClick();
                }
            }
            // None of those clicks may have started any activity.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            AppTestSupport.post("stub/ads", "{\"name\":\"apppriviledge\",\"ads\":" + old + "}");
        }
    }
}
