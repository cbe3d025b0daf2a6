/*
 * Read-only, with two int counters that read 0 when unset and a list that stays null unless
 * filled. It shares its nested types with GbuyDetailEntity and GBuyNoteEntity, so changing those
 * types affects all three.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;
import java.util.List;

/**
 * The progress of one group buy in a shop: the group buy, and the WeChat groups promoting it.
 */
public class GbuyProgressEntity implements Serializable {
    private GbuyGroupGgpoEntity itemGroupGgpo;
    private int spreadAccount;
    private int spreadSuccessAccount;
    private List<GgpoWxchatgroupEntity> ggpoWxchatgroupList;

    public GbuyGroupGgpoEntity getItemGroupGgpo() {
        return itemGroupGgpo;
    }

    public int getSpreadAccount() {
        return spreadAccount;
    }

    public int getSpreadSuccessAccount() {
        return spreadSuccessAccount;
    }

    public List<GgpoWxchatgroupEntity> getGgpoWxchatgroupList() {
        return ggpoWxchatgroupList;
    }
}
