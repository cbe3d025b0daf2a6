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
    /** Placeholder so the home lists compile until the share area's openProduct (the product detail) lands; theirs replaces it. */
    public static void openProduct(Context context, com.norletor.haowujiayi.entities.response.ProductEntity product) {
    }

    // area: shop

    // area: pay and plan

    // area: vip

    // area: mine

    // area: orders

    // area: earnings

    // area: group buying

    // area: wechat groups
}
