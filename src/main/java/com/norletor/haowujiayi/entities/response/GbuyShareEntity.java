/*
 * A read-only pair of strings. WxaCodeBody.createGbuy copies getPath into its request body.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * How a group buy is shared: the card's title and the mini program's page of the group buy.
 */
public class GbuyShareEntity implements Serializable {
    private String title;
    private String path;

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
