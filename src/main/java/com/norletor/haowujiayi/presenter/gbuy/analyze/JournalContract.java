/*
 * Paging contract: one call loads the first journal page, another the next.
 */
package com.norletor.haowujiayi.presenter.gbuy.analyze;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface JournalContract extends BasePresenter {

    void loadFirstPage();
    void loadNextPage();
}
