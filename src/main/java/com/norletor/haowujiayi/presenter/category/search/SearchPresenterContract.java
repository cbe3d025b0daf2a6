/*
 * Product search presenter operations: first page, next page and activity details by id.
 */
package com.norletor.haowujiayi.presenter.category.search;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface SearchPresenterContract extends BasePresenter {
    void loadActivities(Long[] activityIds);

    void searchFirstPage();

    void loadNextPage();
}
