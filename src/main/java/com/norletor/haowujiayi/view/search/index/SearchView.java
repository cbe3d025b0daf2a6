/*
 * Lets the search presenter reach its Activity and show either the saved keywords or an empty
 * history.
 */
package com.norletor.haowujiayi.view.search.index;

import android.app.Activity;

import java.util.List;

/**
 * The search screen as SearchPresenterImpl drives it: the keyword history, or none.
 */
public interface SearchView {
    Activity getHostActivity();

    void showEmptyHistory();

    void showHistory(List<String> histories);
}
