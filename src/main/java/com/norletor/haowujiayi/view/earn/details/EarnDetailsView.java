/*
 * Contract between an earnings-details presenter and its screen: the getters supply the shop id,
 * status and type for a request, the show* methods handle first-page results and errors, and the
 * append* methods handle later pages, with plain and Shop variants for the two record types.
 */
package com.norletor.haowujiayi.view.earn.details;

import com.norletor.haowujiayi.entities.response.EarnDetailsEntity;
import com.norletor.haowujiayi.entities.response.ShopEarnDetailsEntity;

public interface EarnDetailsView {

    String getShopId();

    int getStatus();
    int getType();

    void showEmpty();

    void showLoadMoreError();

    void showRecords(EarnDetailsEntity data);

    void showShopRecords(ShopEarnDetailsEntity data);

    void appendRecords(EarnDetailsEntity data);

    void appendShopRecords(ShopEarnDetailsEntity data);

    void showRequestError();
    void showLoadMoreFailure();
}
