/*
 * Stores recent search keywords as one JSON string array in SpUtil's preferences. Each save reads
 * the whole list, reorders it and writes it back, so the newest keyword comes first and at most
 * ten are kept.
 */
package com.norletor.haowujiayi.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, newest first, kept under the preference "search_key" (an empty value is an
 * empty history).
 */
public class SearchHistoryUtil {
    private static final String KEY = "search_key";
    private static final int MAX = 10;

    /** Puts the keyword first (once) and keeps the newest MAX keywords. */
    public static void saveSearchHistory(Context context, String keyword) {
        List<String> history = getSearchHistory(context);
        // Dropping an earlier copy before inserting keeps each keyword once: saving "tea" into [a,
        // tea, b] gives [tea, a, b].
        history.remove(keyword);
        history.add(0, keyword);
        if (history.size() > MAX) {
            // With eleven entries after the insert, the oldest one (index 10) is cut off.
            history = history.subList(0, MAX);
        }
        SpUtil.put(context, KEY, new Gson().toJson(history));
    }

    /** Never null. */
    public static List<String> getSearchHistory(Context context) {
        String saved = SpUtil.get(context, KEY);
        if (TextUtils.isEmpty(saved)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(saved, new TypeToken<ArrayList<String>>() {}.getType());
    }
}
