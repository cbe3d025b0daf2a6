/*
 * Presenter implementing BountyPresenter that owns a CompositeDisposable; detach disposes it, and
 * anything added to it afterwards is disposed immediately.
 */
package com.norletor.haowujiayi.presenter.bounty;

import com.norletor.haowujiayi.view.earn.bounty.BountyView;
import io.reactivex.disposables.CompositeDisposable;

public class BountyPresenterImpl implements BountyPresenter {

    private CompositeDisposable disposables;

    public BountyPresenterImpl(BountyView view) {
        disposables = new CompositeDisposable();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadBounty() {

    }
}
