/*
 * Submits edited shop info. It checks the image path and shop name held by the ShopUpdateView,
 * then sends them with the app-wide shop id from HWJYApp through ShopServiceImpl.updateShopInfo,
 * and reports errors and success back to the view. The request's disposable is kept, so detach()
 * can cancel it.
 */
package com.norletor.haowujiayi.presenter.shop;

import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.api.shop.ShopServiceImpl;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.upload.ImageUploader;
import com.norletor.haowujiayi.upload.ImageUploaderImpl;
import com.norletor.haowujiayi.view.shop.update.ShopUpdateView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class UpdateShopPresenter implements ShopUpdatePresenter {


    private ShopUpdateView view;
    private ShopServiceImpl shopModel;
    private ImageUploader imageUploader;
    private CompositeDisposable disposables = new CompositeDisposable();

    public UpdateShopPresenter(ShopUpdateView view) {
        this.view = view;
        shopModel = new ShopServiceImpl();
        imageUploader = new ImageUploaderImpl();
    }


    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void submitUpdate() {
        // A missing field is reported through the view's error display rather than a toast,
        // checking the image before the name, and stops the submit.
        if (CollectionUtils.isEmpty(view.getImagePath())) {
            view.showError("请上传店铺头像");
            return;
        }
        if (CollectionUtils.isEmpty(view.getShopName())) {
            view.showError("请输入店铺名称");
            return;
        }

        // The shop id is read from the application singleton at submit time, so it must already be
        // set there.
        shopModel.updateShopInfo(view.getShopName(), view.getImagePath(), HWJYApp.getInstance().getShopId(), new ApiCallback<Object>() {
            @Override
            public void onNetError() {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The server's error message is shown as sent. A network error shows no message.
                view.showError(errorMsg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Loading starts when the request is subscribed and is hidden in onComplete.
                view.showLoading(null);
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(Object data) {
                // The response body is ignored; any success counts as a committed update.
                view.onCommitSuccess();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onLogout() {
                view.logout();
            }
        });
    }
}
