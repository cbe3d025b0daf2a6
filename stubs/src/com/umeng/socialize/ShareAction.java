// Stand-in for the Umeng share SDK's ShareAction: keeps what the app would hand to WeChat and reports the share as done; the last one is in ShareAction.last for tests.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {

    /** The last share made by share() or open(), for tests to read; null before any. */
    public static ShareAction last;

    /** What is shared: a UMImage, UMWeb or UMMin. */
    public Object media;
    /** The platform shared to. */
    public SHARE_MEDIA platform;
    /** The platforms the share board offers (open()). */
    public SHARE_MEDIA[] displayList;
    /** The board's look (open()). */
    public ShareBoardConfig boardConfig;
    private UMShareListener listener;

    /** The activity WeChat would return to; the stand-in opens nothing, so it is not kept. */
    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMMin miniProgram) {
        media = miniProgram;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shares to the platform set: records it in last, then reports onStart and onResult. */
    public void share() {
        last = this;
        // The SDK reports a result only after WeChat returns, and it can report an error or a
        // cancel. This stub reports onStart and onResult at once and never calls onError or
        // onCancel.
        listener.onStart(platform);
        listener.onResult(platform);
    }

    /**
     * Opens the share board with the display list; the stand-in's board is answered with its first
     * platform, which is then shared to as share() does.
     */
    public void open(ShareBoardConfig config) {
        boardConfig = config;
        platform = displayList[0];
        share();
    }
}
