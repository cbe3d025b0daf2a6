/*
 * Contract for a presenter that loads the withdrawal account and requests a withdrawal.
 */
package com.norletor.haowujiayi.presenter.applydraw;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface ApplyDrawPresenter extends BasePresenter {

    void loadWithdrawAccount();

    void applyWithdraw();
}
