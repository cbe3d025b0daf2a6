/*
 * Presenter contract for the privilege screen: ad codes by code, and a privilege table.
 */
package com.norletor.haowujiayi.presenter.privilege;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface PrivilegePresenter extends BasePresenter {

    void loadAdCodes(String code);
    void loadPrivilegeTable();
}
