/*
 * Edits withdrawal account details: loadAccount fetches the stored account into the view, and
 * submitAccount checks the form fields, builds a WithdrawAccountBody and saves it through
 * WithdrawRepository. Both requests show the view's loading indicator on subscribe and hide it on
 * completion, and each subscription joins the container that detach disposes. Validation failures,
 * save results and load errors are reported with toasts or view callbacks.
 */
package com.norletor.haowujiayi.presenter.withdrawaccount;

import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.earning.WithdrawRepository;
import com.norletor.haowujiayi.entities.request.WithdrawAccountBody;
import com.norletor.haowujiayi.entities.response.WithdrawAccountEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.earn.withdraw.WithdrawAccountView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class WithdrawAccountPresenterImpl implements WithdrawAccountPresenter {

    private WithdrawAccountView view;
    private WithdrawRepository repository;
    private CompositeDisposable disposables;

    public WithdrawAccountPresenterImpl(WithdrawAccountView view) {
        this.view = view;
        repository = new WithdrawRepository();
        disposables = new CompositeDisposable();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void submitAccount() {
        // Fields are checked in a fixed order, and the method returns at the first one that
        // CollectionUtils.isEmpty reports empty, so only one toast shows and no request is sent;
        // for example, an empty ID card number stops the method before the bank card is read.
        final String name = view.getName();
        if (CollectionUtils.isEmpty(name)) {
            ToastUtil.show("请输入开户人姓名");
            return;
        }

        final String idCard = view.getIdCard();
        if (CollectionUtils.isEmpty(idCard)) {
            ToastUtil.show("请输入身份证号码");
            return;
        }

        final String bankCard = view.getBankCard();
        if (CollectionUtils.isEmpty(bankCard)) {
            ToastUtil.show("请输入银行卡号");
            return;
        }

        final String mobile = view.getMobile();
        if (CollectionUtils.isEmpty(mobile)) {
            ToastUtil.show("请输入开户行预留的手机号码");
            return;
        }

        final String bankName = view.getBankName();
        if (CollectionUtils.isEmpty(bankName)) {
            ToastUtil.show("请输入开户行名称");
            return;
        }

        final String bankBranch = view.getBankBranch();
        if (CollectionUtils.isEmpty(bankBranch)) {
            ToastUtil.show("请输入开户行支行");
            return;
        }

        final WithdrawAccountBody body = new WithdrawAccountBody();
        // The account idx is set only when the view has one; otherwise the body is sent without
        // it.
        final String idx = view.getAccountIdx();
        if (!CollectionUtils.isEmpty(idx)) {
            body.setIdx(idx);
        }
        body.setCardholderName(name);
        body.setIdNumber(idCard);
        body.setCardNumber(bankCard);
        body.setBank(view.getBankName());
        body.setBranch(view.getBankBranch());
        body.setPhone(view.getMobile());

        // The save result is a String that onSuccess does not use; success and failure each show a
        // toast before the view callback.
        repository.saveWithdrawAccount(body, new ApiCallback<String>() {
            @Override
            public void onNetError() {

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show("开通失败");
                view.showSetError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The loading indicator shown here is hidden only in onComplete, not in onError.
                view.showLoading("请稍候");
                disposables.add(d);
            }

            @Override
            public void onSuccess(String s) {
                ToastUtil.show("开通成功");
                view.onSaveSuccess();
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
    public void loadAccount() {
        // Needs no input from the view; a load error calls showLoadError, while onNetError makes
        // no view call.
        repository.loadWithdrawAccount(new ApiCallback<WithdrawAccountEntity>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onError(int code, String msg) {
                view.showLoadError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                view.showLoading("请稍候");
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
}
