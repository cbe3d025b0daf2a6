package com.norletor.haowujiayi.entities.request;

import com.norletor.haowujiayi.entities.response.GbuyShareEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;

/**
 * Asks the server for the mini-program code image of a product, or of a group buy of it.
 */
public class WxaCodeBody {
    private String itemIdx;

    public static WxaCodeBody createNormal(ProductEntity pinfo) {
        WxaCodeBody body = new WxaCodeBody();
        body.itemIdx = pinfo.getIdx();
        return body;
    }

    public static WxaCodeBody createGbuy(GbuyShareEntity shareInfo, ProductEntity pinfo) {
        return createNormal(pinfo);
    }
}
