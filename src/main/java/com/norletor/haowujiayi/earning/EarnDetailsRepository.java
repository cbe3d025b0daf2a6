/*
 * Results come back through the ApiCallback rather than as return values. Both loads take the same
 * status code and page number; only the shop load takes a shop id, and the two give different
 * entity types.
 */
package com.norletor.haowujiayi.earning;

import com.norletor.haowujiayi.entities.response.EarnDetailsEntity;
import com.norletor.haowujiayi.entities.response.ShopEarnDetailsEntity;
import com.norletor.haowujiayi.net.ApiCallback;

/**
 * The earning orders of one status (1 credited, 0 pending, 2 withdrawn), a page at a time: the
 * team's, or one shop's.
 */
public interface EarnDetailsRepository {
    void loadGroupEarnings(int status, int page, ApiCallback<EarnDetailsEntity> callback);

    void loadShopEarnings(String shopIdx, int status, int page, ApiCallback<ShopEarnDetailsEntity> callback);
}
