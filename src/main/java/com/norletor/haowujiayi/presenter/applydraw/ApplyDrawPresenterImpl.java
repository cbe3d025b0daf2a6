/*
 * Drives a withdrawal screen: one call loads the saved withdrawal account into the view, and the
 * other checks the shop's open status before asking the wallet repository for a withdrawal. The
 * withdrawal path chains two requests, with the second started only from the first one's success
 * callback, and both callbacks share one LoadingDialog. Results switch loading indicators, show
 * toasts or hand data to the view.
 */
package com.norletor.haowujiayi.presenter.applydraw;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.api.shop.ShopService;
import com.norletor.haowujiayi.api.shop.ShopServiceImpl;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.core.widget.dialog.LoadingDialog;
import com.norletor.haowujiayi.earning.WithdrawRepository;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.entities.response.WithdrawAccountEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.earn.applydraw.ApplyDrawView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Every request in this presenter registers its subscription with disposables, the same container
 * that detach() works on.
 */
public class ApplyDrawPresenterImpl implements ApplyDrawPresenter {

    /**
     * Supplies both the account lookup and the withdrawal request itself.
     */
    private WithdrawRepository walletRepository;
    /**
     * Supplies the shop open information that is checked before any withdrawal.
     */
    private ShopService shopRepository;
    private ApplyDrawView view;
    private CompositeDisposable disposables = new CompositeDisposable();

    public ApplyDrawPresenterImpl(ApplyDrawView view) {
        this.view = view;
        walletRepository = new WithdrawRepository();
        shopRepository = new ShopServiceImpl();
    }

    @Override
    public void detach() {
        // Once a CompositeDisposable is disposed, any Disposable added to it later is disposed at
        // once, so requests started after detach are cancelled as they subscribe.
        disposables.dispose();
    }

    @Override
    public void loadWithdrawAccount() {
        // The loading indicator is shown in onSubscribe and hidden only in onComplete; onNetError
        // makes no view call.
        walletRepository.loadWithdrawAccount(new ApiCallback<WithdrawAccountEntity>() {
            @Override
            public void onNetError() {

            }

            @Override
            public void onError(int code, String msg) {
                view.showAccountError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading("请稍候");
                disposables.add(d);
            }

            @Override
            public void onSuccess(WithdrawAccountEntity withdrawAccount) {
                view.showAccount(withdrawAccount);
            }

            @Override
            public void onLogout() {
                view.logout();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void applyWithdraw() {
        shopRepository.getShopOpenInfo(new ApiCallback<ShopOpenEntity>() {
            // Created in onSubscribe and shared with the nested withdraw callback; every other
            // callback here dereferences it, so they rely on onSubscribe having run first.
            LoadingDialog dialog;

            @Override
            public void onNetError() {
                ToastUtil.show(R.string.net_error);
                dialog.dismissLoading();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
                dialog.dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                dialog = new LoadingDialog(view.getHostActivity());
                dialog.showLoading("", false);
            }

            @Override
            public void onSuccess(ShopOpenEntity shopOpenEntity) {

                if (shopOpenEntity != null) {//店主信息
                    // The fetched shop info is stored on the application object before the status
                    // check, so it is kept even when the withdrawal is refused.
                    HWJYApp.getInstance().setShopOpen(shopOpenEntity);
                    // Only audit status 4 leads to the withdraw request; a null entity or any
                    // other status falls through to the refusal toast below.
                    if (shopOpenEntity.getAuditStatus() == 4) {
                        // The request carries the view's shop id and a fixed text, and its
                        // onSubscribe shows the view's own loading indicator alongside the outer
                        // dialog.
                        walletRepository.applyWithdraw(view.getShopId(), "从APP申请提现", new ApiCallback<String>() {
                            @Override
                            public void onNetError() {
                                ToastUtil.show(R.string.net_error);
                                dialog.dismissLoading();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                view.onWithdrawFailed(msg);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                view.showLoading("请稍候");
                                disposables.add(d);
                            }

                            @Override
                            public void onSuccess(String message) {
                                view.onWithdrawSuccess(message);
                            }

                            @Override
                            public void onLogout() {
                                view.logout();
                            }

                            @Override
                            public void onComplete() {
                                // Completion closes both the view's indicator and the dialog
                                // opened by the outer request.
                                view.hideLoading();
                                dialog.dismissLoading();
                            }
                        });
                        // Returning here keeps the refusal toast and the dialog dismissal below
                        // from running for a shop that qualifies.
                        return;
                    }
                }
                ToastUtil.show("抱歉，暂不支持提现！成为正式店主才可以提现喔~");
                dialog.dismissLoading();
            }

            @Override
            public void onLogout() {
                view.logout();
                dialog.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
