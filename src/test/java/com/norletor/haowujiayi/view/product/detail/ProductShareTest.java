/*
 * Drives the product detail screen's share sheet under Robolectric against the test server, from
 * opening a product through Navigator to tapping share and then the sheet's entries. Each case
 * checks three results: the ShareAction recorded in the static ShareAction.last, the poster or
 * save card dialog, and the PNG code the server stored or the file counted in the public Downloads
 * folder. The helpers follow one pattern: a UI action, then idling the main looper, then waitFor
 * polling until the asynchronous result is in. Further cases cover a group-buy sheet, a late
 * answer for a closed screen, a zero retail price and a user without a shop.
 */
package com.norletor.haowujiayi.view.product.detail;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norletor.haowujiayi.AppTestSupport;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.stub.Store;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static com.norletor.haowujiayi.AppTestSupport.dialogWith;
import static com.norletor.haowujiayi.AppTestSupport.click;
import static com.norletor.haowujiayi.AppTestSupport.newUser;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static com.norletor.haowujiayi.AppTestSupport.waitForToast;
import static com.norletor.haowujiayi.view.product.detail.ProductDetailTest.product;
import static com.norletor.haowujiayi.view.product.detail.ProductDetailTest.productJson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductShareTest {

    /** Opens the detail of the product as a list would, once its bottom bar is there. */
    private static ProductDetailActivity open(MainActivity main, ProductEntity product) {
        Navigator.openProduct(main, product);
        ProductDetailActivity detail = openNext(ProductDetailActivity.class);
        // The share tap must not reach a screen whose bar is still hidden, so this polls rather
        // than checking once.
        waitFor(() -> detail.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static void clickIn(Dialog dialog, int id) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // here instead of silently doing nothing.
        assertTrue(dialog.findViewById(id).performClick());
        // Runs what the click posted to the main looper, so its effects are visible when clickIn
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The share made after the action, with the main looper run on past the helpers' waits. */
    private static ShareAction shareAfter(Runnable action) {
        // Cleared first so that a share from an earlier step is not taken for this one; the loop
        // below ends only once this action's own share is recorded.
        ShareAction.last = null;
        action.run();
        waitFor(() -> {
            // Each poll moves the paused main looper's clock on by 200 ms, so delayed posts come
            // due; without it a share posted with a delay would never run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ShareAction.last != null;
        });
        return ShareAction.last;
    }

    /** Opens the name card from the sheet, waits until its code image is in, and gives it back. */
    private static Dialog nameCard(Dialog sheet, int id) {
        clickIn(sheet, id);
        Dialog card = dialogWith(R.id.iv_qrcode);
        waitFor(() -> ((ImageView) card.findViewById(R.id.iv_qrcode)).getDrawable() != null);
        return card;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** True when the server made a mini-program code for a page path containing the text. */
    private static boolean codeMadeFor(String pathPart) {
        // Walks every file the server holds. A match needs a non-null part name containing the
        // path and a PNG content type, so the JPEG images uploaded by other tests never count; for
        // product 106 the text looked for is "idx=106&shopIdx=1".
        for (Store.Part part : AppTestSupport.server().store.files.values()) {
            if (part.name != null && part.name.contains(pathPart) && "image/png".equals(part.contentType)) return true;
        }
        return false;
    }

    private static int savedCards() {
        // listFiles gives null when the folder is missing or unreadable; that becomes an empty
        // array, so the count is 0 before the first save.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        int n = 0;
        for (File f : files == null ? new File[0] : files) {
            // Only files with the card's name prefix are counted, so other downloads do not change
            // the before-and-after comparison.
            if (f.getName().startsWith("示例商城小程序二维码_")) n++;
        }
        return n;
    }

    @Test
    public void aNormalProductSharesItsMiniProgramCardItsPosterAndSavesTheCode() {
        ProductDetailActivity detail = open(signIn(), product("106"));
        click(detail, R.id.btn_share);
        // The share tap opened the sheet last, so the latest dialog is the sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();

        // The first entry shares a mini-program card to a chat. Its path carries the product idx
        // and shopIdx 1, and its thumbnail must hold a bitmap.
        ShareAction card = shareAfter(() -> clickIn(sheet, R.id.rl_wx));
        UMMin min = (UMMin) card.media;
        assertEquals(SHARE_MEDIA.WEIXIN, card.platform);
        assertEquals("我推荐竹炭控油面膜给你~", min.title);
        assertEquals("pages/item/item?idx=106&shopIdx=1", min.path);
        assertNotNull(min.thumb.bitmap);

        // The second entry opens the poster card. The server must have made a code for the same
        // page path before the poster is shared as an image to moments.
        Dialog poster = nameCard(sheet, R.id.rl_wx_circle);
        assertEquals("竹炭控油面膜", text(poster, R.id.tv_pro_des));
        assertEquals("45.00", text(poster, R.id.tv_price));
        assertTrue(codeMadeFor("idx=106&shopIdx=1"));
        ShareAction moments = shareAfter(() -> clickIn(poster, R.id.btn_share_image));
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, moments.platform);
        assertNotNull(((UMImage) moments.media).bitmap);

        // Counted before the save card opens, so the +1 below counts only this save.
        int saved = savedCards();
        Dialog save = nameCard(sheet, R.id.rl_qrcode);
        assertEquals(View.VISIBLE, save.findViewById(R.id.tv_notice).getVisibility());
        clickIn(save, R.id.btn_share_image);
        waitForToast("小程序二维码保存成功");
        assertEquals(saved + 1, savedCards());
    }

    @Test
    public void aGroupBuySharesItsCardToAChatAndItsNameCardToMomentsOrAFile() {
        ProductDetailActivity detail = open(signIn(), product("101"));
        click(detail, R.id.btn_share);
        // The sheet is picked by its group-step view, and that view must be visible; this is what
        // sets the group-buy sheet apart from the normal one.
        Dialog sheet = dialogWith(R.id.ll_group_step);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_group_step).getVisibility());

        ShareAction chat = shareAfter(() -> clickIn(sheet, R.id.rl_wx));
        UMMin min = (UMMin) chat.media;
        assertEquals(SHARE_MEDIA.WEIXIN, chat.platform);
        assertEquals("【拼团价¥79.00】玻尿酸补水面膜", min.title);
        // A group buy links the group detail page, keyed by itemGroupGgpoIdx g101 rather than by
        // the item idx.
        assertEquals("pages/group/detail?itemGroupGgpoIdx=g101&shopIdx=1", min.path);

        Dialog poster = nameCard(sheet, R.id.rl_wx_circle);
        assertEquals("拼团价", text(poster, R.id.tv_seckill));
        assertEquals("79.00", text(poster, R.id.tv_price));
        assertTrue(codeMadeFor("itemGroupGgpoIdx=g101&shopIdx=1"));
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shareAfter(() -> clickIn(poster, R.id.btn_share_image)).platform);

        int saved = savedCards();
        Dialog save = nameCard(sheet, R.id.rl_qrcode);
        clickIn(save, R.id.btn_share_image);
        // The group-buy save has its own toast text.
        waitForToast("小程序图片保存成功");
        assertEquals(saved + 1, savedCards());
    }

    @Test
    public void aProductWithoutOriginSharesItsCardToAChat() {
        JsonObject plain = productJson("106");
        // Replacing the origin image list with an empty array checks that the chat share still
        // goes out without those images.
        plain.add("itemBasicOriginImageXcxes", new JsonArray());
        ProductDetailActivity detail = open(signIn(), new Gson().fromJson(plain, ProductEntity.class));
        click(detail, R.id.btn_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(SHARE_MEDIA.WEIXIN, shareAfter(() -> clickIn(sheet, R.id.rl_wx)).platform);
    }

    @Test
    public void aGroupBuyShareLoadingWhenTheScreenClosesOpensNoSheet() {
        MainActivity main = signIn();
        ProductDetailActivity closed = open(main, product("101"));
        // performClick is called without idling, so the first screen's share request is still
        // pending when the screen is finished on the next line.
        assertTrue(closed.findViewById(R.id.btn_share).performClick());
        closed.finish();
        ProductDetailActivity detail = open(main, product("101"));
        click(detail, R.id.btn_share);
        dialogWith(R.id.ll_group_step);
        // the closed screen's answer was asked for first, so it would be in by now
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        // Only the second screen's sheet may show; a late answer for the finished screen must not
        // open another group sheet.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.ll_group_step) != null).count());
    }

    @Test
    public void aProductWithoutRetailPriceIsRefused() {
        JsonObject free = productJson("106");
        // A retail price of 0 makes the share tap end in the error toast instead of a sheet.
        free.getAsJsonObject("itemPriceGgpo").addProperty("retailPrice", 0);
        ProductDetailActivity detail = open(signIn(), new Gson().fromJson(free, ProductEntity.class));
        click(detail, R.id.btn_share);
        waitForToast("商品信息错误，请联系管理员");
    }

    @Test
    public void aUserWithoutAnOpenShopMayNotShare() {
        // A freshly registered user has no open shop, so sharing is refused with a toast.
        ProductDetailActivity detail = open(signIn(newUser()), product("106"));
        click(detail, R.id.btn_share);
        waitForToast("您尚未开通店铺，请开通后再试！");
    }
}
