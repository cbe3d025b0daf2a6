/*
 * Contract for a presenter whose single operation loads bounty data.
 */
package com.norletor.haowujiayi.presenter.bounty;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface BountyPresenter extends BasePresenter {

    void loadBounty();
}
