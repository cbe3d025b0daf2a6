package com.norletor.haowujiayi.presenter.bounty;

import com.norletor.haowujiayi.view.earn.bounty.BountyView;
import a.a.b.a_2;

/**
 * The constructor takes a view but does not keep a reference to it.
 */
public class BountyPresenterImpl implements BountyPresenter {

    private a_2 disposables;

    public BountyPresenterImpl(BountyView view) {
        disposables = new a_2();
    }

    @Override
    public void dispose() {
        disposables.a();
    }

    @Override
    public void loadBounty() {

    }
}
