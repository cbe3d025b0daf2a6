package com.norletor.haowujiayi.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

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

    // area: vip

    // area: mine

    // area: orders

    public static void toOrderList(Context context, int status) {
        context.startActivity(OrderActivity.newIntent(context, status));
    }

    public static void openOrderDetail(Context context, OrderContentEntity order) {
        context.startActivity(OrderDetailActivity.newIntent(context, order));
    }

    public static void toOrderFlow(Context context, OrderDetailEntity detail, String subOrderNo, String orderNo) {
        context.startActivity(OrderFlowActivity.newIntent(context, detail, subOrderNo, orderNo));
    }

    /** The shop's upgrade (shop-fee) order. */
    public static void openRechargeOrderDetail(Context context, OrderInfoByshopEntity order) {
        context.startActivity(OrderOpenActivity.newIntent(context, order));
    }

    // area: earnings

    /** The shop's earnings (deal total, earnings by status). */
    public static void toDealAmount(Context context) {
        context.startActivity(ShopEarnActivity.createIntent(context));
    }

    /** The team's commission: the team's earning orders (type 1), credited ones first. */
    public static void toCommission(Context context) {
        toEarnOrders(context, 1, 1);
    }

    /** Earning orders by status (1 credited, 0 pending, 2 withdrawn) of the shop (type 0) or the team (1). */
    public static void toEarnOrders(Context context, int status, int type) {
        context.startActivity(EarnDetailsActivity.newIntent(context, status, type));
    }

    /** The withdrawable balance. */
    public static void toWithdraw(Context context, String money) {
        context.startActivity(ToDrawActivity.createIntent(context, money));
    }

    /** Applying to withdraw the balance. */
    public static void toApplyDraw(Context context, String money) {
        context.startActivity(ApplyDrawActivity.createIntent(context, money));
    }

    /** Changing the withdraw account; the caller reloads it on RESULT_OK for request 10000. */
    public static void toWithdrawAccount(Activity activity, WithdrawAccountEntity account) {
        activity.startActivityForResult(WithdrawAccountActivity.createIntent(activity, account), 10000);
    }

    /** Adding a withdraw account; as toWithdrawAccount. */
    public static void toAddAccount(Activity activity) {
        toWithdrawAccount(activity, null);
    }

    public static void toDrawSetting(Context context) {
        context.startActivity(WithdrawAccountActivity.createIntent(context, null));
    }

    /** The withdraw records. */
    public static void toDrawDetail(Context context) {
        context.startActivity(DrawNoteActivity.createIntent(context));
    }

    // area: group buying

    // area: wechat groups
}
