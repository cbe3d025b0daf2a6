/*
 * Declares a no-argument refresh and load-more pair for paged lists, on top of BasePresenter.
 */
package com.norletor.haowujiayi.presenter.home;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface PagedListContract extends BasePresenter {
    void refresh();

    void loadMore();
}
