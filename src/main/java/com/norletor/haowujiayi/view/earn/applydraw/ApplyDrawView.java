/*
 * Callbacks and input the withdrawal presenter uses on ApplyDrawActivity: account display or
 * error, withdrawal result, and the shop id.
 */
package com.norletor.haowujiayi.view.earn.applydraw;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.WithdrawAccountEntity;

public interface ApplyDrawView extends LoadingView {
    void showAccount(WithdrawAccountEntity entity);

    String getShopId();

    void onWithdrawSuccess(String message);

    void onWithdrawFailed(String message);

    void showAccountError();

}
