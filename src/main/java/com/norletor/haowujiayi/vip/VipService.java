/*
 * Declares the VIP level requests: the level-up conditions, the current level-up data for a shop,
 * and the list of user levels. Each is answered through an ApiCallback.
 */
package com.norletor.haowujiayi.vip;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.entities.response.VIPLevelUpEntity;
import com.norletor.haowujiayi.entities.response.VIPNowEntity;

import java.util.List;

public interface VipService {

    void getLevelUpConditions(ApiCallback<VIPLevelUpEntity> callback);

    void getLevelUpData(String shopIdx, ApiCallback<VIPNowEntity> callback);

    void getUserLevels(ApiCallback<List<VIPLevelUpEntity>> callback);
}
