/*
 * Polls the shop upgrade order until one of four things happens: its pay status reaches 3, a
 * server error arrives, 20 polls have run, or detach() is called. After each poll, onComplete
 * starts a background thread that sleeps three seconds and then posts the next poll to the UI
 * thread of the view's host activity. The finished flag and retryCount are the state shared
 * between the network callbacks and that thread. Callers start the loop once with pollPayStatus().
 */
package com.norletor.haowujiayi.presenter.shop;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.api.shop.ShopServiceImpl;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.response.OrderInfoByshopEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.pay.PaySucceedView;

public class PayStatusPresenter implements PayStatusContract {

    private PaySucceedView view;
    private ShopServiceImpl model;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Counts completed polls. onComplete raises it, and pollPayStatus reports a timeout once it
     * reaches 20, which is twenty three-second waits, roughly a minute plus request time.
     */
    private int retryCount = 0;
    /**
     * Set once a final result arrives or detach() runs. onComplete schedules another poll, and the
     * wait posts it, only while this is false.
     */
    private boolean finished = false;

    @Override
    public void detach() {
        if (disposables != null) {
            // Marking the poll finished stops a pending onComplete or a running wait from
            // starting another poll after dispose.
            finished = true;
            disposables.dispose();
        }

    }

    public PayStatusPresenter(PaySucceedView view) {
        this.view = view;
        model = new ShopServiceImpl();
    }


    public void pollPayStatus() {
        try {
            Logger.logError("count->" + retryCount);
            // The limit is checked before each request. At 20 the view shows a timeout, and the
            // loop ends because no request is issued, so no onComplete follows.
            if (retryCount >= 20) {
                view.showFailure("支付超时");
                return;
            }
            model.getUpgradeOrderByShop(new ApiCallback<OrderInfoByshopEntity>() {
                @Override
                public void onNetError() {
                    // A network error only shows a toast and leaves finished unchanged.
                    ToastUtil.show(R.string.net_error);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (view == null) {
                        return;
                    }
                    // A server error ends polling for good and shows the server's message.
                    finished = true;
                    view.showFailure(errorMsg);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    disposables.add(disposable);
                }

                @Override
                public void onSuccess(OrderInfoByshopEntity data) {
                    if (view == null) {
                        return;
                    }
                    // Only pay status 3 counts as success. A null body or any other status keeps
                    // finished false, so onComplete schedules another poll.
                    if (data == null || data.getPayStatus() != 3) {
                        finished = false;
                    } else {
                        finished = true;
                        view.showSuccess(data);
                    }
                }

                @Override
                public void onComplete() {
                    if (view == null) {
                        return;
                    }
                    // 未结束时3秒后再次查询支付状态
                    if (!finished) {
                        // The wait runs on a separate thread so the calling thread is not blocked.
                        // The flag is checked again on the UI thread because detach() may run
                        // during the three seconds.
                        new Thread(() -> {
                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                // An interrupted sleep is only logged, and the next poll is still
                                // posted.
                                Logger.logError(e.getMessage());
                            }
                            view.getHostActivity().runOnUiThread(() -> {
                                if (!finished) pollPayStatus();
                            });
                        }).start();
                    }
                    // The count rises after every completed poll, including the final one, whether
                    // or not another poll was scheduled.
                    retryCount++;
                }

                @Override
                public void onLogout() {

                }
            });
        }catch (Exception e){

        }
    }
}
