/*
 * Single load action; VipPresenterImpl passes the fetched levels to VipView.
 */
package com.norletor.haowujiayi.presenter.vip;

import com.norletor.haowujiayi.presenter.BasePresenter;

/**
 * Loads the user levels for the VIP screen.
 */
public interface VipPresenter extends BasePresenter {
    void loadLevels();
}
