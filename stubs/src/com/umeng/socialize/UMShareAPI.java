// Stand-in for the Umeng share SDK's UMShareAPI (WeChat sign-in): reports WeChat as not installed unless a test supplied a WeChat user with setWeChatUser.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code passed to the listener for a user-info request. */
    private static final int ACTION_INFO = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> weChatUser;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * For tests: the WeChat user (fields such as openid, unionid, name, screen_name, gender,
     * iconurl, profile_image_url) that getPlatformInfo reports; null means WeChat is not installed.
     */
    public static void setWeChatUser(Map<String, String> user) {
        weChatUser = user;
    }

    /**
     * Asks WeChat for the signed-in user's profile: onStart, then onComplete with a copy of the
     * supplied user, or onError "未安装微信" when no user was supplied.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // The SDK answers after WeChat returns to the app. This stub calls the listener before
        // getPlatformInfo returns and ignores the activity.
        listener.onStart(platform);
        if (weChatUser == null) {
            listener.onError(platform, ACTION_INFO, new Throwable("未安装微信"));
        } else {
            listener.onComplete(platform, ACTION_INFO, new HashMap<>(weChatUser));
        }
    }

    /** Frees what the SDK holds for the activity; the stand-in holds nothing per activity. */
    public void release() {
    }
}
