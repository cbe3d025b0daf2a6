/*
 * Read-only. openGidx has the same name and type as the GbuyBody field. firstGroupBuyingTime is a
 * boxed Long that may be null, while the join count reads 0 and scuccess reads false when unset.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * One WeChat group promoting a group buy: its name and id, when the group buy was first sent there,
 * how many joined, and whether the group succeeded.
 */
public class GgpoWxchatgroupEntity implements Serializable {
    private String openGidx;
    private String name;
    private Long firstGroupBuyingTime;
    private int collageGroupBuyingAccount;
    private boolean scuccess;

    public String getOpenGidx() {
        return openGidx;
    }

    public String getName() {
        return name;
    }

    public Long getFirstGroupBuyingTime() {
        return firstGroupBuyingTime;
    }

    public int getCollageGroupBuyingAccount() {
        return collageGroupBuyingAccount;
    }

    /**
     * The getter is named getScuccess, not isScuccess, so callers must use this exact name.
     */
    public boolean getScuccess() {
        return scuccess;
    }
}
