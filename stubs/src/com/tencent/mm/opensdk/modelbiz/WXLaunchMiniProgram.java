// Stand-in for the WeChat open SDK (not served): the request that opens a page of a mini program in WeChat.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {

    public static class Req extends BaseReq {
        /** The mini program's original id. */
        public String userName;
        /** The page to open, with its query. */
        public String path;
    }
}
