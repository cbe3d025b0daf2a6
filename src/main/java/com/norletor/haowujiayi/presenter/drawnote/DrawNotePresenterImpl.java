/*
 * Loads a withdrawal record total for the view's shop through WithdrawRepository and hands it to
 * the view; the request's subscription joins the container that detach disposes.
 */
package com.norletor.haowujiayi.presenter.drawnote;

import com.norletor.haowujiayi.earning.WithdrawRepository;
import com.norletor.haowujiayi.entities.response.DrawNoteTotalEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.earn.drawnote.DrawNoteView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DrawNotePresenterImpl implements DrawNotePresenter {

    private DrawNoteView view;
    private CompositeDisposable disposables;
    private WithdrawRepository repository;

    public DrawNotePresenterImpl(DrawNoteView view) {
        this.view = view;
        disposables = new CompositeDisposable();
        repository = new WithdrawRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadTotal() {
        // Only onSuccess reaches the view; the error, network-failure, logout and completion
        // callbacks make no view call, so no loading or error state is shown.
        repository.loadDrawNotes(view.getShopId(), new ApiCallback<DrawNoteTotalEntity>() {
            @Override
            public void onNetError() {

            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets detach dispose a request that is still in
                // flight.
                disposables.add(d);
            }

            @Override
            public void onSuccess(DrawNoteTotalEntity drawNoteTotalEntity) {
                view.showTotal(drawNoteTotalEntity);
            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
