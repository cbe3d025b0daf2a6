/*
 * Presenter contract for the search screen's history: save a keyword, load the list and clear it.
 */
package com.norletor.haowujiayi.presenter.search.index;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface SearchPresenter extends BasePresenter {

    void saveKeyword(String keyword);
      void loadHistory();

    /**
     * 清空历史
     */
    void clearHistory();
}
