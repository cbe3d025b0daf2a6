/*
 * A WeChat group record keyed by a string idx. GroupCodeImageBody takes that same idx together
 * with a replacement wxGroupProveImage.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * One of the user's WeChat groups: its name, description, QR image and audit status (0 under
 * review, 1 approved, 2 rejected).
 */
public class WXGroupEntity implements Serializable {
    private String idx;
    private String wxGroupName;
    private String wxGroupRemark;
    private String wxGroupProveImage;
    /**
     * A primitive int, so an absent status reads as 0, the same as under review.
     */
    private int wxGroupAuditStatus;

    public String getIdx() {
        return idx;
    }

    public String getWxGroupName() {
        return wxGroupName;
    }

    public String getWxGroupRemark() {
        return wxGroupRemark;
    }

    public String getWxGroupProveImage() {
        return wxGroupProveImage;
    }

    public int getWxGroupAuditStatus() {
        return wxGroupAuditStatus;
    }
}
