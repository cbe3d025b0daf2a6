package com.norletor.haowujiayi.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norletor.haowujiayi.view.login.FindPwdActivity;
import com.norletor.haowujiayi.view.login.LoginActivity;
import com.norletor.haowujiayi.view.login.RegisterActivity;
import com.norletor.haowujiayi.view.main.MainActivity;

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

    // area: share

    // area: shop

    // area: pay and plan

    /** Opens a link of an ad in the browser. */
    public static void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /** The shop-fee pay screen. */
    public static void toOpenShop(Context context) {
        context.startActivity(com.norletor.haowujiayi.view.pay.PayActivity.newIntent(context));
    }

    /** The pay page of an order; it closes with result 998. */
    public static void openPayUrl(Activity activity, String url) {
        activity.startActivityForResult(com.norletor.haowujiayi.view.pay.PayWebActivity.newIntent(activity, url), 998);
    }

    public static void navigateToPaySucceed(Activity activity, com.norletor.haowujiayi.entities.response.OrderInfoByshopEntity order) {
        activity.startActivity(com.norletor.haowujiayi.view.pay.PaySucceedActivity.newIntent(activity, order));
    }

    /** The plan's goals: the store's revenue, the invitations, the WeChat groups. */
    public static void toOilSale(Context context) {
        context.startActivity(com.norletor.haowujiayi.view.main.plan.TotalStoreRevenueActivity.newIntent(context));
    }

    public static void toOilInvite(Context context) {
        context.startActivity(new Intent().setClassName(context, "com.norletor.haowujiayi.view.invitation.InvitationActivity"));
    }

    public static void toOilGroup(Context context) {
        context.startActivity(new Intent().setClassName(context, "com.norletor.haowujiayi.view.wxgroup.GroupManagerActivity"));
    }

    // area: vip

    /** The VIP levels, with the user's growth value. */
    public static void openGrowthValue(Context context, int growth) {
        context.startActivity(com.norletor.haowujiayi.view.vip.VipIndexActivity.newIntent(context, growth));
    }

    /** The detail of a privilege, by the ad code its info names. */
    public static void openUrl(Context context, String adCodeName) {
        context.startActivity(com.norletor.haowujiayi.view.privilege.PrivilegeInfoActivity.createIntent(context, adCodeName));
    }

    // area: mine

    // area: orders

    // area: earnings

    // area: group buying

    // area: wechat groups
}
