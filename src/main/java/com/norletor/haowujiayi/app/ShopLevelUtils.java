/*
 * Maps a level index to the display name stored in NAMES.
 */
package com.norletor.haowujiayi.app;

/**
 * The name shown for a shop owner's growth level; -1 means no level is unlocked yet.
 */
public class ShopLevelUtils {
    private static final String[] NAMES = {"见习店主", "铜牌店主", "银牌店主", "金牌店主", "钻石店主"};

    public static String getShopLevelName(int level) {
        if (level < 0) {
            return "未解锁";
        }
        // Levels past the table fall back to "V" plus the number, so level 7 shows V7.
        return level < NAMES.length ? NAMES[level] : "V" + level;
    }
}
