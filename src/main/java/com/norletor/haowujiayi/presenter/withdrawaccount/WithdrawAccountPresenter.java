/*
 * Contract for a presenter that loads and submits withdrawal account details.
 */
package com.norletor.haowujiayi.presenter.withdrawaccount;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface WithdrawAccountPresenter extends BasePresenter {

    void submitAccount();

    void loadAccount();
}
