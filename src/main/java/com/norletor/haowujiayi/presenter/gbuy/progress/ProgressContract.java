/*
 * Contract for a presenter that loads the progress of one group buy by id.
 */
package com.norletor.haowujiayi.presenter.gbuy.progress;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface ProgressContract extends BasePresenter {

    void loadProgress(String groupBuyId);
}
