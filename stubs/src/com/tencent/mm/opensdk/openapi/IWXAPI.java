// Stand-in for the WeChat open SDK (not served): its API handle, for a device without WeChat, the host app.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    /** False here: WeChat is not installed. */
    boolean isWXAppInstalled();

    /** Hands a request to WeChat; false here, as there is no WeChat to take it. */
    boolean sendReq(BaseReq req);
}
