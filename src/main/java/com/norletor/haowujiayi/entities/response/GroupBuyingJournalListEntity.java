/*
 * Read-only record of one group-buy journal entry. It has no setters or constructor, so its values
 * arrive only through reflection or deserialization.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * One member event in a WeChat group's group buy: who, when (ms), and its type ("share",
 * "collage", or a view).
 */
public class GroupBuyingJournalListEntity implements Serializable {
    private String userNickName;
    private String userImg;
    /**
     * Boxed, so this is null when the value is absent, and unboxing it to a long would then throw
     * NullPointerException.
     */
    private Long partakeDate;
    private String type;

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public Long getPartakeDate() {
        return partakeDate;
    }

    public String getType() {
        return type;
    }
}
