/*
 * Carries only a page path. createNormal builds it from the product through WxAppOpener.buildPath,
 * while createGbuy copies the path from the GbuyShareEntity.
 */
package com.norletor.haowujiayi.entities.request;

import com.norletor.haowujiayi.entities.response.GbuyShareEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.wxapi.WxAppOpener;

/**
 * Asks the server for the mini-program code image of a product, or of a group buy of it: the code
 * opens the given page of the mini program.
 */
public class WxaCodeBody {
    private String path;

    public static WxaCodeBody createNormal(ProductEntity pinfo) {
        WxaCodeBody body = new WxaCodeBody();
        body.path = WxAppOpener.buildPath(pinfo);
        return body;
    }

    public static WxaCodeBody createGbuy(GbuyShareEntity shareInfo, ProductEntity pinfo) {
        WxaCodeBody body = new WxaCodeBody();
        // A null shareInfo throws NullPointerException here.
        body.path = shareInfo.getPath();
        return body;
    }
}
