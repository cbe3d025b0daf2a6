package com.norletor.haowujiayi.presenter.drawnote;

import com.norletor.haowujiayi.earning.WithdrawRepository;
import com.norletor.haowujiayi.entities.response.DrawNoteTotalEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.earn.drawnote.DrawNoteView;
import a.a.b.a_2;
import a.a.b.b_2;

/**
 * Each loadTotal call fetches the total once. Only a success reaches the view; the other callbacks
 * do nothing.
 */
public class DrawNotePresenterImpl implements DrawNotePresenter {

    private DrawNoteView view;
    private a_2 disposables;
    private WithdrawRepository repository;

    public DrawNotePresenterImpl(DrawNoteView view) {
        this.view = view;
        disposables = new a_2();
        repository = new WithdrawRepository();
    }

    @Override
    public void dispose() {
        disposables.a();
    }

    @Override
    public void loadTotal() {
        repository.loadDrawNotes(view.getUserId(), new ApiCallback<DrawNoteTotalEntity>() {
            @Override
            public void onNetError() {

            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSubscribe(b_2 d) {
                disposables.a(d);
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
