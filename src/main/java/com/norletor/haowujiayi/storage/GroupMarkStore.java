/*
 * Keeps one boolean in the private preferences file "group_mark". It reads true until setMarked
 * stores a value, so a fresh install shows the mark. Writes use apply, so they reach disk
 * asynchronously.
 */
package com.norletor.haowujiayi.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the shop tab's group-buy entry still carries its "new" mark: set until the entry is
 * opened once.
 */
public class GroupMarkStore {
    private static final String KEY_MARKED = "group_marked";
    private final SharedPreferences prefs;

    public GroupMarkStore(Context context) {
        prefs = context.getSharedPreferences("group_mark", Context.MODE_PRIVATE);
    }

    public boolean isMarked() {
        return prefs.getBoolean(KEY_MARKED, true);
    }

    public void setMarked(boolean marked) {
        prefs.edit().putBoolean(KEY_MARKED, marked).apply();
    }
}
