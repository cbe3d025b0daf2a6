/*
 * Holds the app-wide state that every screen reaches through the static getInstance. onCreate must
 * run before anything else uses the instance, ToastUtil or the account. It sets the singleton,
 * sets up toasts, restores the account from SharedPreferences as JSON and registers the lifecycle
 * callbacks. Only the account is persisted, through setAccount. Shop and user info live only in
 * memory, and clearSession resets all three.
 */
package com.norletor.haowujiayi.app;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;
import com.norletor.haowujiayi.core.util.ActivityStack;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.local.AccountEntity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.entities.response.UserInfoEntity;

/**
 * The application: keeps the stored account, and the shop and user loaded at start-up. Every
 * activity is pushed on ActivityStack while it lives, so that exit and log-out close them all.
 */
public class HWJYApp extends Application {
    private static final String PREFS = "hwjy";
    private static final String KEY_ACCOUNT = "account";
    /**
     * Set in onCreate; null until then.
     */
    private static HWJYApp instance;
    private AccountEntity account;
    private ShopOpenEntity shopOpen;
    private UserInfoEntity userInfo;
    private DeviceInfo deviceInfo;

    public static HWJYApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtil.init(this);
        deviceInfo = new DeviceInfo(this);
        // With no stored value, getString returns null and Gson's fromJson returns null for null
        // input. So account stays null until setAccount is called.
        account = new Gson().fromJson(prefs().getString(KEY_ACCOUNT, null), AccountEntity.class);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each created activity joins ActivityStack, and each destroyed one leaves it in
                // onActivityDestroyed, so the stack tracks live screens for finishAllActivities.
                ActivityStack.pushActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.finishActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * The preferences are opened on each call; MODE_PRIVATE keeps the file to this app.
     */
    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    public AccountEntity getAccount() {
        return account;
    }

    public void setAccount(AccountEntity account) {
        this.account = account;
        // Putting null removes the key, so a cleared account also stays cleared after a restart.
        // apply updates memory at once and writes to disk in the background.
        prefs().edit().putString(KEY_ACCOUNT, account == null ? null : new Gson().toJson(account)).apply();
    }

    /** Forgets the account and what was loaded for it. */
    public void clearSession() {
        setAccount(null);
        shopOpen = null;
        userInfo = null;
    }

    public ShopOpenEntity getShopOpen() {
        return shopOpen;
    }

    public void setShopOpen(ShopOpenEntity shopOpen) {
        this.shopOpen = shopOpen;
    }

    /** The id of the user's shop, or null while the user has none. */
    public String getShopId() {
        return shopOpen == null ? null : shopOpen.getIdx();
    }

    /** The shop's audit status, or -1 while the user has no shop. */
    public int getAuditStatus() {
        return shopOpen == null ? -1 : shopOpen.getAuditStatus();
    }

    /** The shop fee in fen shown for the shop's status: 16800 (the trial offer) on trial, else 66800. */
    public int getShopStatus() {
        int status = getAuditStatus();
        // Statuses 1 and 2 give 16800. Any other status gives 66800, including -1 when there is no
        // shop.
        return status == 1 || status == 2 ? 16800 : 66800;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
