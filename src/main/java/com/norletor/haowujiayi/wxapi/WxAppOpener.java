package com.norletor.haowujiayi.wxapi;

import android.app.Activity;
import android.app.Fragment;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.response.GbuyShareEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

/**
 * The shop's WeChat mini program: opening it, the page paths the app shares, and the group-buy
 * card shared to a WeChat chat.
 */
public class WxAppOpener {

    /** The mini program's page of a product, in the app's current shop. */
    public static String buildPath(ProductEntity product) {
        return "pages/item/item?idx=" + product.getItemOfficialIdx() + "&shopIdx=" + HWJYApp.getInstance().getShopId();
    }

    /** The mini program's home page of a shop. */
    public static String buildPath(String shopId) {
        return "pages/index/index?shopIdx=" + shopId;
    }

    /** Opens the shop's home page in its mini program; without WeChat on the device, says so. */
    public static void open(Fragment fragment, ShopOpenEntity shop) {
        IWXAPI api = WXAPIFactory.createWXAPI(fragment.getActivity(), null);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(R.string.shop_no_wechat);
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_WX_MINI_PROGRAM_ID";
        req.path = buildPath(shop.getIdx());
        api.sendReq(req);
    }

    /** Shares the group buy to a WeChat chat as a mini-program card that opens its page. */
    public static void shareToWx(Activity activity, ProductEntity product, GbuyShareEntity share) {
        UMMin card = new UMMin("http://www.shop.example");
        card.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
        card.setTitle(share.getTitle());
        card.setDescription(product.getCnName());
        card.setPath(share.getPath());
        card.setUserName("YOUR_WX_MINI_PROGRAM_ID");
        new ShareAction(activity).withMedia(card).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtil.show("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtil.show("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.show("取消分享");
            }
        }).share();
    }
}
