/*
 * Presenter operations for loading group profit and group order detail.
 */
package com.norletor.haowujiayi.presenter.earn;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface GroupEarnPresenterContract extends BasePresenter {
    void loadData();

    void loadOrderDetail();
}
