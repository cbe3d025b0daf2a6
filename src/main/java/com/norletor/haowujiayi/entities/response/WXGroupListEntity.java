/*
 * Page of WXGroupEntity records with an int total of all groups. A total larger than the number of
 * records loaded so far means more pages remain.
 */
package com.norletor.haowujiayi.entities.response;

import java.util.List;

/**
 * One page of the user's WeChat groups, with the number of all of them.
 */
public class WXGroupListEntity {
    private int total;
    private List<WXGroupEntity> records;

    public int getTotal() {
        return total;
    }

    public List<WXGroupEntity> getRecords() {
        return records;
    }
}
