/*
 * Keeps one int, the shop status, in the private preferences file "account". getShopStatus reads
 * it, with -2 as the default, and setShopStatus writes it with apply. Because apply updates the
 * in-memory copy at once, a read right after a write in the same process already sees the new
 * value.
 */
package com.norletor.haowujiayi.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the app remembers on the device for the signed-in account: the shop status last shown, so
 * the shop tab can tell when it has changed.
 */
public class AccountStorage {
    private static final String KEY_SHOP_STATUS = "shop_status";
    private final SharedPreferences prefs;

    public AccountStorage(Context context) {
        prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /** The status stored last, or -2 (no status) before any. */
    public int getShopStatus() {
        return prefs.getInt(KEY_SHOP_STATUS, -2);
    }

    public void setShopStatus(int status) {
        prefs.edit().putInt(KEY_SHOP_STATUS, status).apply();
    }
}
