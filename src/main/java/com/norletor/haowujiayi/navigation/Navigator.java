/*
 * Static helpers that start each screen, so callers need not know target classes or intent extras.
 * Most build the intent through the target's own factory and call startActivity on the given
 * Context. A few use startActivityForResult with fixed request codes (998 pay page, 10000 withdraw
 * account, 10002 shop edit, 10003 WeChat binding, 10004 add group), which the calling activity or
 * fragment must match in onActivityResult, and no new code may reuse them. The class keeps no
 * state; the only shared value it reads is the shop id from HWJYApp.
 */
package com.norletor.haowujiayi.navigation;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.view.gbuy.analyze.GBuyAnalyzeActivity;
import com.norletor.haowujiayi.view.gbuy.note.GBuyNoteActivity;
import com.norletor.haowujiayi.view.gbuy.progress.GBuyProgressActivity;
import com.norletor.haowujiayi.entities.response.OrderContentEntity;
import com.norletor.haowujiayi.entities.response.OrderDetailEntity;
import com.norletor.haowujiayi.entities.response.OrderInfoByshopEntity;
import com.norletor.haowujiayi.entities.response.WithdrawAccountEntity;
import com.norletor.haowujiayi.view.earn.applydraw.ApplyDrawActivity;
import com.norletor.haowujiayi.view.earn.details.EarnDetailsActivity;
import com.norletor.haowujiayi.view.earn.drawnote.DrawNoteActivity;
import com.norletor.haowujiayi.view.earn.shopearn.ShopEarnActivity;
import com.norletor.haowujiayi.view.earn.todraw.ToDrawActivity;
import com.norletor.haowujiayi.view.earn.withdraw.WithdrawAccountActivity;
import com.norletor.haowujiayi.view.order.detail.OrderDetailActivity;
import com.norletor.haowujiayi.view.order.detail.OrderOpenActivity;
import com.norletor.haowujiayi.view.order.flow.OrderFlowActivity;
import com.norletor.haowujiayi.view.order.list.OrderActivity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.view.login.FindPwdActivity;
import com.norletor.haowujiayi.view.login.LoginActivity;
import com.norletor.haowujiayi.view.login.RegisterActivity;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.norletor.haowujiayi.wxapi.WxAppOpener;
import com.norletor.haowujiayi.view.shop.bind.BindWxActivity;
import com.norletor.haowujiayi.view.shop.update.ShopUpdateActivity;
import com.norletor.haowujiayi.view.main.mine.AboutHWJYActivity;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.view.wxgroup.AddGroupActivity;
import com.norletor.haowujiayi.view.category.CategoryActivity;
import com.norletor.haowujiayi.entities.response.CategoryEntity;
import com.norletor.haowujiayi.view.category.CategoryResultActivity;
import com.norletor.haowujiayi.view.wxgroup.GroupManagerActivity;
import com.norletor.haowujiayi.view.invitation.InvitationActivity;
import com.norletor.haowujiayi.view.invitation.InviteRecordActivity;
import com.norletor.haowujiayi.view.teacher.MyTeacherActivity;
import com.norletor.haowujiayi.view.pay.PayActivity;
import com.norletor.haowujiayi.view.pay.PaySucceedActivity;
import com.norletor.haowujiayi.view.pay.PayWebActivity;
import com.norletor.haowujiayi.view.privilege.PrivilegeInfoActivity;
import com.norletor.haowujiayi.view.product.detail.ProductDetailActivity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.view.search.index.SearchActivity;
import com.norletor.haowujiayi.view.main.home.ThemeActivity;
import com.norletor.haowujiayi.view.main.plan.TotalStoreRevenueActivity;
import com.norletor.haowujiayi.view.user.UserActivity;
import com.norletor.haowujiayi.entities.response.UserInfoEntity;
import com.norletor.haowujiayi.view.vip.VipIndexActivity;

/**
 * Opens the app's screens.
 */
public class Navigator {

    /**
     * Plain explicit intent with no flags, so the screen goes on top of the current back stack.
     * Given an application or service Context instead of an Activity, startActivity needs
     * FLAG_ACTIVITY_NEW_TASK, which none of the Context-taking methods here add.
     */
    public static void openMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * The intent comes from the screen's own factory, so any extras that screen needs are set
     * there and not here.
     */
    public static void openRegister(Context context) {
        context.startActivity(RegisterActivity.newIntent(context));
    }

    public static void openFindPwd(Context context) {
        context.startActivity(FindPwdActivity.newIntent(context));
    }

    /** Opens the login form as the only screen left. */
    public static void toLogin(Activity activity) {
        // NEW_TASK together with CLEAR_TASK empties the task before login starts, so Back leaves
        // the app instead of returning to a screen of the old session. CLEAR_TASK takes effect
        // only when NEW_TASK is also set.
        activity.startActivity(LoginActivity.newIntent(activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** All categories. */
    public static void goCategory(Context context) {
        context.startActivity(CategoryActivity.createIntent(context));
    }

    /** The products of a category. */
    public static void toCategoryResult(Context context, CategoryEntity category) {
        // The third argument is always null here, so this entry opens a category by the category
        // object alone.
        context.startActivity(CategoryResultActivity.createIntent(context, category, null));
    }

    public static void goSearch(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /** The page of a theme ad. */
    public static void openAdCode(Context context, AdCodeEntity ad) {
        context.startActivity(ThemeActivity.newIntent(context, ad));
    }

    /** Opens the detail of a product from a list. */
    public static void openProduct(Context context, ProductEntity product) {
        // Passes the whole product and null for the id, while openProductDetail below does the
        // reverse. The detail screen therefore receives exactly one of the two from these helpers
        // and must handle the other being null.
        context.startActivity(ProductDetailActivity.createIntent(context, product, null));
    }

    /** Opens the detail of a product known only by its id. */
    public static void openProductDetail(Context context, String productId) {
        context.startActivity(ProductDetailActivity.createIntent(context, null, productId));
    }

    /** Binding the shop to the owner's WeChat, which sharing the shop needs. */
    public static void openSettings(Context context) {
        ((Activity) context).startActivityForResult(BindWxActivity.createIntent(context), 10003);
    }

    /** Editing the shop's name and avatar; the tab reloads on RESULT_OK. */
    public static void openManager(Fragment fragment, ShopOpenEntity shop) {
        // Started from the fragment, so the result arrives in the fragment's onActivityResult with
        // request code 10002. fragment.getActivity() returns null once the fragment is detached,
        // so call this only while it is attached.
        fragment.startActivityForResult(ShopUpdateActivity.newIntent(fragment.getActivity(), shop), 10002);
    }

    /** Opens a link of an ad in the browser. */
    public static void openLink(Context context, String url) {
        // Implicit VIEW intent. If no installed app handles the URI, startActivity throws
        // ActivityNotFoundException, and Uri.parse does not validate the text.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The shop-fee pay screen. */
    public static void toOpenShop(Context context) {
        context.startActivity(PayActivity.newIntent(context));
    }

    /** The pay page of an order; it closes with result 998. */
    public static void openPayUrl(Activity activity, String url) {
        // 998 is the request code the caller's onActivityResult sees, not a result code. It is
        // separate from the 10000-range codes used elsewhere in this class.
        activity.startActivityForResult(PayWebActivity.newIntent(activity, url), 998);
    }

    public static void navigateToPaySucceed(Activity activity, OrderInfoByshopEntity order) {
        // The same shop-fee order type also opens the order detail through
        // openRechargeOrderDetail.
        activity.startActivity(PaySucceedActivity.newIntent(activity, order));
    }

    /** The plan's goals: the store's revenue, the invitations, the WeChat groups. */
    public static void toOilSale(Context context) {
        context.startActivity(TotalStoreRevenueActivity.newIntent(context));
    }

    /**
     * Opens the same InvitationActivity as toInviteCode, but accepts any Context.
     */
    public static void toOilInvite(Context context) {
        context.startActivity(InvitationActivity.newIntent(context));
    }

    /**
     * Opens the same GroupManagerActivity as toWechatGroupManager, which differs only in taking an
     * Activity.
     */
    public static void toOilGroup(Context context) {
        context.startActivity(GroupManagerActivity.newIntent(context));
    }

    /** The VIP levels, with the user's growth value. */
    public static void openGrowthValue(Context context, int growth) {
        // The growth value is supplied by the caller and forwarded unchanged to the VIP screen.
        context.startActivity(VipIndexActivity.newIntent(context, growth));
    }

    /** The detail of a privilege, by the ad code its info names. */
    public static void openUrl(Context context, String adCodeName) {
        // Opens PrivilegeInfoActivity, not a browser. The string is forwarded as an ad code name,
        // unlike openLink, which parses its argument as a URI.
        context.startActivity(PrivilegeInfoActivity.createIntent(context, adCodeName));
    }

    public static void toTeacher(Activity activity) {
        activity.startActivity(MyTeacherActivity.newIntent(activity));
    }

    public static void toInviteCode(Activity activity) {
        activity.startActivity(InvitationActivity.newIntent(activity));
    }

    public static void toInvitedPeople(Activity activity) {
        // Delegates to openInviteRecord; an Activity is a Context, so both open the same screen.
        openInviteRecord(activity);
    }

    public static void openInviteRecord(Context context) {
        context.startActivity(InviteRecordActivity.newIntent(context));
    }

    public static void toUserInfo(Activity activity, UserInfoEntity userInfo,
                                  ShopOpenEntity shopInfo) {
        // Forwards both the user and the shop objects without checking either for null.
        activity.startActivity(UserActivity.newIntent(activity, userInfo, shopInfo));
    }

    public static void toAbout(Activity activity) {
        activity.startActivity(AboutHWJYActivity.newIntent(activity));
    }

    public static void toOrderList(Context context, int status) {
        // The status int is forwarded unchecked, so what each value selects is decided by
        // OrderActivity.
        context.startActivity(OrderActivity.newIntent(context, status));
    }

    public static void openOrderDetail(Context context, OrderContentEntity order) {
        // Passes the list row itself, so the detail screen starts from the data the list already
        // loaded.
        context.startActivity(OrderDetailActivity.newIntent(context, order));
    }

    public static void toOrderFlow(Context context, OrderDetailEntity detail, String subOrderNo, String orderNo) {
        // Carries the detail together with both order numbers, none of which are checked here.
        context.startActivity(OrderFlowActivity.newIntent(context, detail, subOrderNo, orderNo));
    }

    /** The shop's upgrade (shop-fee) order. */
    public static void openRechargeOrderDetail(Context context, OrderInfoByshopEntity order) {
        context.startActivity(OrderOpenActivity.newIntent(context, order));
    }

    /** The shop's earnings (deal total, earnings by status). */
    public static void toDealAmount(Context context) {
        context.startActivity(ShopEarnActivity.createIntent(context));
    }

    /** The team's commission: the team's earning orders (type 1), credited ones first. */
    public static void toCommission(Context context) {
        // Fixes both arguments of toEarnOrders to 1, which the rule below reads as credited status
        // and team type. Because both are 1, swapping the order of status and type here would go
        // unnoticed, but elsewhere it would not.
        toEarnOrders(context, 1, 1);
    }

    /** Earning orders by status (1 credited, 0 pending, 2 withdrawn) of the shop (type 0) or the team (1). */
    public static void toEarnOrders(Context context, int status, int type) {
        // Both ints are forwarded unchecked. For example, status 0 with type 0 opens the shop's
        // pending orders, and status 2 with type 1 opens the team's withdrawn ones.
        context.startActivity(EarnDetailsActivity.newIntent(context, status, type));
    }

    /** The withdrawable balance. */
    public static void toWithdraw(Context context, String money) {
        // The amount travels as a String, so the target screen parses or shows it. toApplyDraw
        // below forwards it the same way.
        context.startActivity(ToDrawActivity.createIntent(context, money));
    }

    /** Applying to withdraw the balance. */
    public static void toApplyDraw(Context context, String money) {
        context.startActivity(ApplyDrawActivity.createIntent(context, money));
    }

    /** Changing the withdraw account; the caller reloads it on RESULT_OK for request 10000. */
    public static void toWithdrawAccount(Activity activity, WithdrawAccountEntity account) {
        // A non-null account opens it for editing. toAddAccount reuses this method with null, so
        // both report back under request code 10000.
        activity.startActivityForResult(WithdrawAccountActivity.createIntent(activity, account), 10000);
    }

    /** Adding a withdraw account; as toWithdrawAccount. */
    public static void toAddAccount(Activity activity) {
        toWithdrawAccount(activity, null);
    }

    public static void toDrawSetting(Context context) {
        // Opens the same account screen with null, but through startActivity, so no result comes
        // back and the caller is not told of a change. Use toAddAccount when the caller must
        // reload.
        context.startActivity(WithdrawAccountActivity.createIntent(context, null));
    }

    /** The withdraw records. */
    public static void toDrawDetail(Context context) {
        context.startActivity(DrawNoteActivity.createIntent(context));
    }

    /** The shop tab's group entry: the shop's group-buy records. */
    public static void openGroup(Context context) {
        context.startActivity(GBuyNoteActivity.newIntent(context));
    }

    /** The progress of one group buy: the WeChat groups promoting it. */
    public static void startGroupProgress(Context context, String itemGroupGgpoIdx) {
        // The id is forwarded unchanged. It is the itemGroupIdx that GbuyApi.loadGroupBuyProgress
        // takes.
        context.startActivity(GBuyProgressActivity.newIntent(context, itemGroupGgpoIdx));
    }

    /** The analysis of one WeChat group in a group buy. */
    public static void openGroupAnalyze(Context context, String itemGroupGgpoIdx, String openGidx) {
        // Both ids are strings forwarded unchanged, matching the two ids
        // GbuyApi.loadGroupBuyDetail takes.
        context.startActivity(GBuyAnalyzeActivity.createIntent(context, itemGroupGgpoIdx, openGidx));
    }

    /** The item's page in the shop's mini program, which runs inside WeChat. */
    public static void openMiniProgram(Context context, String itemXcxIdx) {
        // Builds the path by concatenation: with item id 12 and shop id 34 it becomes
        // pages/item/item?idx=12&shopIdx=34. The shop id is read from HWJYApp at each call. The
        // values are inserted without URL encoding, and a null becomes the text null.
        WxAppOpener.launch(context, "pages/item/item?idx=" + itemXcxIdx + "&shopIdx=" + HWJYApp.getInstance().getShopId());
    }

    public static void toWechatGroupManager(Activity activity) {
        // Opens the same GroupManagerActivity as toOilGroup.
        activity.startActivity(GroupManagerActivity.newIntent(activity));
    }

    /** Opens the add-group form; a group added comes back as RESULT_OK for request 10004. */
    public static void toAddGroup(Activity activity) {
        // The result goes to this activity's onActivityResult, not to any of its fragments,
        // because the activity itself starts the request.
        activity.startActivityForResult(AddGroupActivity.newIntent(activity), 10004);
    }
}
