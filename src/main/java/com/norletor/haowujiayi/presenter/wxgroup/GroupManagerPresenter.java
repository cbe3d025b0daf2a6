/*
 * Two paging actions; GroupManagerPresenterImpl keeps the page counter, so callers pass no page.
 */
package com.norletor.haowujiayi.presenter.wxgroup;

import com.norletor.haowujiayi.presenter.BasePresenter;

/**
 * Loads the user's WeChat groups page by page.
 */
public interface GroupManagerPresenter extends BasePresenter {
    void loadFirstPage();

    void loadNextPage();
}
