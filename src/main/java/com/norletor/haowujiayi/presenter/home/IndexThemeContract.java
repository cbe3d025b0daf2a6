/*
 * Declares a no-argument refresh and load-more pair, on top of BasePresenter.
 */
package com.norletor.haowujiayi.presenter.home;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface IndexThemeContract extends BasePresenter {
    void refresh();

    void loadMore();
}
