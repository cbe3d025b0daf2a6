/*
 * Loads the group-buy notes in a single request and passes them to the note view. The repository
 * reports through one ApiCallback. A network failure asks the view to offer a retry, a server
 * error shows its message, a success hands the list to showNotes, and completion calls
 * onLoadFinished. detach disposes the shared CompositeDisposable; RxJava then disposes at once any
 * handle added to it afterwards.
 */
package com.norletor.haowujiayi.presenter.gbuy.note;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.norletor.haowujiayi.entities.response.GBuyNoteEntity;
import com.norletor.haowujiayi.groupbuy.GbuyApi;
import com.norletor.haowujiayi.groupbuy.GroupBuyRepository;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.gbuy.note.GBuyNoteView;

import java.util.List;

public class NotePresenter implements NoteContract {

    private CompositeDisposable disposables = new CompositeDisposable();

    private GBuyNoteView view;
    private GbuyApi model;

    public NotePresenter(GBuyNoteView view) {
        this.view = view;
        model = new GroupBuyRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadNotes() {
        model.loadGroupBuyNotes(new ApiCallback<List<GBuyNoteEntity>>() {
            @Override
            public void onNetError() {
                view.onRetry();
            }

            @Override
            public void onError(int code, String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Every request handle from onSubscribe goes into disposables, the same object detach
                // disposes.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<GBuyNoteEntity> response) {
                // The list goes to the view as received, with no empty check here.
                view.showNotes(response);
            }

            @Override
            public void onComplete() {
                view.onLoadFinished();
            }

            @Override
            public void onLogout() {

            }
        });
    }
}
