package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;
import java.util.List;

/**
 * One WeChat group's part in a group buy: the group buy, the group, its counts (viewed, joined,
 * shared, still missing) and its member journal, newest first.
 */
public class GbuyDetailEntity implements Serializable {
    /**
     * A read-only response that reuses GbuyGroupGgpoEntity and GgpoWxchatgroupEntity, so a change
     * to either type also shows up here. The four counters are ints that read 0 when unset. Both
     * lists have no default and stay null unless they are filled.
     */
    private GbuyGroupGgpoEntity itemGroupGgpo;
    private List<GgpoWxchatgroupEntity> ggpoWxchatgroupList;
    private int examineGroupBuyingAccount;
    private int collageGroupBuyingAccount;
    private int shareGroupBuyingAccount;
    /**
     * Read as given; this class does not compute it from groupValidityNum or the join count.
     */
    private int insufficientNumber;
    private List<GroupBuyingJournalListEntity> groupBuyingJournalList;

    public GbuyGroupGgpoEntity getItemGroupGgpo() {
        return itemGroupGgpo;
    }

    public List<GgpoWxchatgroupEntity> getGgpoWxchatgroupList() {
        return ggpoWxchatgroupList;
    }

    public int getExamineGroupBuyingAccount() {
        return examineGroupBuyingAccount;
    }

    public int getCollageGroupBuyingAccount() {
        return collageGroupBuyingAccount;
    }

    public int getShareGroupBuyingAccount() {
        return shareGroupBuyingAccount;
    }

    public int getInsufficientNumber() {
        return insufficientNumber;
    }

    public List<GroupBuyingJournalListEntity> getGroupBuyingJournalList() {
        return groupBuyingJournalList;
    }
}
