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

    // area: wechat groups

    public static void toWechatGroupManager(Activity activity) {
        activity.startActivity(com.norletor.haowujiayi.view.wxgroup.GroupManagerActivity.newIntent(activity));
    }

    /** Opens the add-group form; a group added comes back as RESULT_OK for request 10004. */
    public static void toAddGroup(Activity activity) {
        activity.startActivityForResult(com.norletor.haowujiayi.view.wxgroup.AddGroupActivity.newIntent(activity), 10004);
    }
}
