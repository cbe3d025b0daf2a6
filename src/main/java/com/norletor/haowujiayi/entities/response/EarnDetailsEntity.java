package com.norletor.haowujiayi.entities.response;

import java.util.List;

/**
 * One page of earning records; records stays null unless it is filled.
 */
public class EarnDetailsEntity {
    private List<EarnDetailRecordsEntity> records;

    public List<EarnDetailRecordsEntity> getRecords() {
        return records;
    }
}
