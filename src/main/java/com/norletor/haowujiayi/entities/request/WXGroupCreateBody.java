/*
 * Immutable; the constructor takes name, remark and image in that order, with no getters and no
 * checks.
 */
package com.norletor.haowujiayi.entities.request;

/**
 * A WeChat group to add: its name, description and QR image.
 */
public class WXGroupCreateBody {
    private String wxGroupName;
    private String wxGroupRemark;
    private String wxGroupProveImage;

    public WXGroupCreateBody(String wxGroupName, String wxGroupRemark, String wxGroupProveImage) {
        this.wxGroupName = wxGroupName;
        this.wxGroupRemark = wxGroupRemark;
        this.wxGroupProveImage = wxGroupProveImage;
    }
}
