/*
 * Presenter operations for loading top-level categories and the selected category's children.
 */
package com.norletor.haowujiayi.presenter.category;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface CategoryPresenterContract extends BasePresenter {

    void loadSubCategories();

    void loadTopCategories();
}
