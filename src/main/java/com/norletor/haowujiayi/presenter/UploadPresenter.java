/*
 * Compresses one local image and uploads it through an uploader that the constructor creates,
 * turning each callback of that request into a call on the view. Success and failure reports carry
 * the path that was passed to uploadImage, so the view can match them to the picked image. The
 * request's disposable goes into a composite, so detach can cancel an upload that is still
 * running.
 */
package com.norletor.haowujiayi.presenter;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.upload.ImageUploader;
import com.norletor.haowujiayi.upload.ImageUploaderImpl;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.ImageUploadView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class UploadPresenter implements BasePresenter {

    /**
     * Holds the disposable of every upload started, so detach can cancel them all in one step.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ImageUploader model;
    private ImageUploadView view;

    public UploadPresenter(ImageUploadView view) {
        this.view = view;
        model = new ImageUploaderImpl();
    }

    @Override
    public void detach() {
        // A disposed RxJava composite disposes anything added to it later, so an upload started
        // after detach is cancelled as soon as it subscribes.
        disposables.dispose();
    }

    public void uploadImage(String path) {
        model.compressAndUpload(view.getContext(), path, new ApiCallback<String>() {
            @Override
            public void onNetError() {
                // A network failure only shows a toast, and the view is not told that this path
                // failed.
                ToastUtil.show(R.string.net_error);
            }

            @Override
            public void onError(int errorCode, String message) {
                view.onImageUploadFailed(path, message);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Logs the start of the upload before the loading indicator appears.
                Logger.logError("开始上传");
                view.showLoading("");
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                view.onImageUploaded(path, data);
            }

            @Override
            public void onLogout() {
                view.onImageUploadFailed(path, "授权失败");
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
