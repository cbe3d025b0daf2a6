/*
 * Group-buy calls whose results come back through an ApiCallback rather than a return value.
 * itemGroupIdx ties the per-buy calls together: progress and share are loaded by it alone, while a
 * group's detail needs it plus openGidx. These are the same two ids Navigator passes to the
 * progress and analyze screens.
 */
package com.norletor.haowujiayi.groupbuy;

import com.norletor.haowujiayi.entities.response.GBuyNoteEntity;
import com.norletor.haowujiayi.entities.response.GbuyDetailEntity;
import com.norletor.haowujiayi.entities.response.GbuyProgressEntity;
import com.norletor.haowujiayi.entities.response.GbuyShareEntity;
import com.norletor.haowujiayi.net.ApiCallback;

import java.util.List;

/**
 * Group-buy calls for the current shop: its records, one group buy's progress, one group's detail
 * and the share info.
 */
public interface GbuyApi {

    void loadGroupBuyNotes(ApiCallback<List<GBuyNoteEntity>> callback);

    void loadGroupBuyProgress(String itemGroupIdx, ApiCallback<GbuyProgressEntity> callback);

    void loadGroupBuyDetail(String itemGroupIdx, String openGidx, ApiCallback<GbuyDetailEntity> callback);

    void loadGroupBuyShare(String itemGroupIdx, ApiCallback<GbuyShareEntity> callback);
}
