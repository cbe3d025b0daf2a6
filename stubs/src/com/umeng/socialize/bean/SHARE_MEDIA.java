// Stand-in for the Umeng share SDK: the share platforms the app names.
package com.umeng.socialize.bean;

/**
 * The SDK's enum lists many more platforms; only these two are here.
 */
public enum SHARE_MEDIA {
    /** A WeChat chat. */
    WEIXIN,
    /** WeChat Moments. */
    WEIXIN_CIRCLE
}
