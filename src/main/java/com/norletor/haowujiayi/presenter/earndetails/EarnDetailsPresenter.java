/*
 * Contract for a paged list presenter: advance one page or reload from the start.
 */
package com.norletor.haowujiayi.presenter.earndetails;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface EarnDetailsPresenter extends BasePresenter {
    void nextPage();

    void refresh();
}
