/*
 * Submits a shop application. It checks that the ShopAuditView holds an avatar path and a shop
 * name, then sends both through ShopServiceImpl.applyShop and reports the outcome back to the
 * view. The request's disposable is kept, so detach() can cancel it.
 */
package com.norletor.haowujiayi.presenter.shop;

import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.api.shop.ShopServiceImpl;
import com.norletor.haowujiayi.view.shop.auditshop.ShopAuditView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AuditShopPresenter implements ShopAuditPresenterContract {

    private ShopAuditView view;
    private ShopServiceImpl model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public AuditShopPresenter(ShopAuditView view) {
        this.view = view;
        model = new ShopServiceImpl();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void submitShop() {
        // Validation stops at the first missing field with a toast, checking the avatar before the
        // name. No request is sent until both are present.
        if (CollectionUtils.isEmpty(view.getHeaderPath())) {
            ToastUtil.show("请上传店铺头像");
            return;
        }
        if (CollectionUtils.isEmpty(view.getShopName())) {
            ToastUtil.show("请输入店铺名称");
            return;
        }
        model.applyShop(view.getShopName(), view.getHeaderPath(), new ApiCallback<Object>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // A server error shows the failure state. A network error is not reported to the
                // user.
                view.showOpenShopFailed();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Loading starts when the request is subscribed and is hidden in onComplete.
                view.showLoading("");
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(Object response) {
                // The response body is not inspected; any success shows the application dialog.
                view.showApplyDialog();
            }

            @Override
            public void onNetError() {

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
