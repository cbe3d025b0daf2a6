package com.norletor.haowujiayi.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.view.gbuy.analyze.GBuyAnalyzeActivity;
import com.norletor.haowujiayi.view.gbuy.note.GBuyNoteActivity;
import com.norletor.haowujiayi.view.gbuy.progress.GBuyProgressActivity;
import com.norletor.haowujiayi.view.login.FindPwdActivity;
import com.norletor.haowujiayi.view.login.LoginActivity;
import com.norletor.haowujiayi.view.login.RegisterActivity;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens the app's screens.
 */
public class Navigator {

    public static void openMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void openRegister(Context context) {
        context.startActivity(RegisterActivity.newIntent(context));
    }

    public static void openFindPwd(Context context) {
        context.startActivity(FindPwdActivity.newIntent(context));
    }

    /** Opens the login form as the only screen left. */
    public static void toLogin(Activity activity) {
        activity.startActivity(LoginActivity.newIntent(activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    // area: home
    /** All categories. */
    public static void goCategory(Context context) {
        context.startActivity(com.norletor.haowujiayi.view.category.CategoryActivity.createIntent(context));
    }

    /** The products of a category. */
    public static void toCategoryResult(Context context, com.norletor.haowujiayi.entities.response.CategoryEntity category) {
        context.startActivity(com.norletor.haowujiayi.view.category.CategoryResultActivity.createIntent(context, category, null));
    }

    public static void goSearch(Context context) {
        context.startActivity(new Intent(context, com.norletor.haowujiayi.view.search.index.SearchActivity.class));
    }

    /** The page of a theme ad. */
    public static void openAdCode(Context context, com.norletor.haowujiayi.entities.response.AdCodeEntity ad) {
        context.startActivity(com.norletor.haowujiayi.view.main.home.ThemeActivity.newIntent(context, ad));
    }

    // area: share

    /** Opens the detail of a product from a list. */
    public static void openProduct(Context context, com.norletor.haowujiayi.entities.response.ProductEntity product) {
        context.startActivity(com.norletor.haowujiayi.view.product.detail.ProductDetailActivity.createIntent(context, product, null));
    }

    /** Opens the detail of a product known only by its id. */
    public static void openProductDetail(Context context, String productId) {
        context.startActivity(com.norletor.haowujiayi.view.product.detail.ProductDetailActivity.createIntent(context, null, productId));
    }

    // area: shop

    // area: pay and plan

    // area: vip

    // area: mine

    public static void toTeacher(Activity activity) {
        activity.startActivity(com.norletor.haowujiayi.view.teacher.MyTeacherActivity.newIntent(activity));
    }

    public static void toInviteCode(Activity activity) {
        activity.startActivity(com.norletor.haowujiayi.view.invitation.InvitationActivity.newIntent(activity));
    }

    public static void toInvitedPeople(Activity activity) {
        openInviteRecord(activity);
    }

    public static void openInviteRecord(Context context) {
        context.startActivity(com.norletor.haowujiayi.view.invitation.InviteRecordActivity.newIntent(context));
    }

    public static void toUserInfo(Activity activity, com.norletor.haowujiayi.entities.response.UserInfoEntity userInfo,
                                  com.norletor.haowujiayi.entities.response.ShopOpenEntity shopInfo) {
        activity.startActivity(com.norletor.haowujiayi.view.user.UserActivity.newIntent(activity, userInfo, shopInfo));
    }

    public static void toAbout(Activity activity) {
        activity.startActivity(com.norletor.haowujiayi.view.main.mine.AboutHWJYActivity.newIntent(activity));
    }

    // area: orders

    // area: earnings

    // area: group buying
    /** The shop tab's group entry: the shop's group-buy records. */
    public static void openGroup(Context context) {
        context.startActivity(GBuyNoteActivity.newIntent(context));
    }

    /** The progress of one group buy: the WeChat groups promoting it. */
    public static void startGroupProgress(Context context, String itemGroupGgpoIdx) {
        context.startActivity(GBuyProgressActivity.newIntent(context, itemGroupGgpoIdx));
    }

    /** The analysis of one WeChat group in a group buy. */
    public static void openGroupAnalyze(Context context, String itemGroupGgpoIdx, String openGidx) {
        context.startActivity(GBuyAnalyzeActivity.createIntent(context, itemGroupGgpoIdx, openGidx));
    }

    public static void openProductDetail(Context context, String id) {
        context.startActivity(new Intent().setClassName(context, "com.norletor.haowujiayi.view.product.detail.ProductDetailActivity").putExtra("productId", id));
    }

    /** The item's page in the shop's mini program, which runs inside WeChat. */
    public static void openMiniProgram(Context context, String itemXcxIdx) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(R.string.gbuy_no_wechat);
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_WX_MINI_PROGRAM_ID";
        req.path = "pages/product/detail?itemIdx=" + itemXcxIdx + "&shopIdx=" + HWJYApp.getInstance().getShopId();
        api.sendReq(req);
    }

    // area: wechat groups

    public static void toWechatGroupManager(Activity activity) {
        activity.startActivity(com.norletor.haowujiayi.view.wxgroup.GroupManagerActivity.newIntent(activity));
    }

    /** Opens the add-group form; a group added comes back as RESULT_OK for request 10004. */
    public static void toAddGroup(Activity activity) {
        activity.startActivityForResult(com.norletor.haowujiayi.view.wxgroup.AddGroupActivity.newIntent(activity), 10004);
    }
}
