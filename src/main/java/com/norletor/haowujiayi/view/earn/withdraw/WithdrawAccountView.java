/*
 * Contract the presenter uses to drive the withdrawal-account screen: it pushes results through
 * the show calls and onSaveSuccess, and pulls raw field text through the getters.
 */
package com.norletor.haowujiayi.view.earn.withdraw;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.WithdrawAccountEntity;

public interface WithdrawAccountView extends LoadingView{
    void showAccount(WithdrawAccountEntity entity);
    void showLoadError();
    void showSetError();
    void onSaveSuccess();

    String getName();
    String getIdCard();
    String getBankCard();
    String getBankName();
    String getMobile();
    String getBankBranch();
    /**
     * Index of the account being edited, or null when there is none.
     */
    String getAccountIdx();
}
