/*
 * Withdrawal screen that shows the amount waiting to be withdrawn and the user's total income, and
 * starts a withdrawal. It reuses ShopEarnPresenter through the ShopEarnView interface. initData
 * loads the summary, the detail and the draw profit, but only showShopEarn and showDrawProfit
 * update this screen. A DrawSuccessEvent from RxBus triggers a reload of the draw profit, and the
 * subscription is disposed in onDestroy. The draw button checks the last draw-profit result before
 * it navigates to the apply screen.
 */
package com.norletor.haowujiayi.view.earn.todraw;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.core.util.RxBus;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.response.DrawProfitEntity;
import com.norletor.haowujiayi.entities.response.EarnDetailEntity;
import com.norletor.haowujiayi.entities.response.ShopEarnEntity;
import com.norletor.haowujiayi.result.DrawSuccessEvent;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.presenter.earn.ShopEarnPresenter;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.norletor.haowujiayi.view.earn.shopearn.ShopEarnView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 提现
 */
public class ToDrawActivity extends BaseActivity implements ShopEarnView {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_earn_count)
    TextView tvEarnCount;
    @BindView(R.id.btn_draw)
    Button btnDraw;
    @BindView(R.id.tv_setting)
    TextView tvSetting;

    private String money;
    /**
     * Last result from showDrawProfit, possibly null; btn_draw decides from it whether a
     * withdrawal can start.
     */
    private DrawProfitEntity drawProfit;
    private ShopEarnPresenter presenter;
    /**
     * The DrawSuccessEvent subscription, disposed in onDestroy.
     */
    private Disposable drawSuccess;

    /**
     * 创建intent
     *
     * @param money 提现金额
     */
    public static Intent createIntent(Context context, String money) {
        Intent intent = new Intent(context, ToDrawActivity.class);
        // The "money" key must match the one read in readIntent.
        intent.putExtra("money", money);
        return intent;
    }

    @Override
    public void showShopEarn(ShopEarnEntity entity) {
        if (entity != null) {
            // Shows the user's total income, where ShopEarnActivity shows the shop's total deal
            // from the same entity type.
            tvEarnCount.setText(MoneyFormatter.formatYuan(entity.getUserTotalIncome()));
        }
    }

    @Override
    public void showDrawProfit(DrawProfitEntity entity) {
        // Stored even when null, so a null result makes the draw button show the no-balance toast.
        this.drawProfit = entity;
        if (entity != null) {
            tvMoney.setText(MoneyFormatter.formatYuan(entity.getWaittingMoney()));
        }
    }

    @Override
    public void showEarnDetail(EarnDetailEntity entity) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public String getShopId() {
        return HWJYApp.getInstance().getShopId();
    }

    @Override
    protected void readIntent(Intent intent) {
        // Reads the extra written by createIntent; getStringExtra returns null when the extra is
        // absent.
        money = intent.getStringExtra("money");
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.earn_to_draw_activity;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("提现");
        // The right-hand text opens the withdrawal detail screen.
        toolbar.setRightText("明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.toDrawDetail(activity);
            }
        });
    }

    @Override
    protected void initData() {
        // The subscription is made before the presenter exists; after each withdrawal it refreshes
        // only the draw profit, not the summary.
        RxBus.getInstance().toObservable(DrawSuccessEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onDestroy can end the subscription.
                        drawSuccess = d;
                    }

                    @Override
                    public void onNext(Object object) {
                        // The Observer is raw, so each item arrives as Object and is cast to the
                        // event type it was filtered for.
                        onDrawSuccess((DrawSuccessEvent) object);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void onDrawSuccess(DrawSuccessEvent event) {
                        // Guards against an event delivered before the presenter is assigned
                        // below.
                        if (presenter != null) {
                            presenter.loadDrawProfit();
                        }
                    }
                });

        // All three loads start together and their results can arrive in any order, each one
        // updating its own views.
        presenter = new ShopEarnPresenter(this);
        presenter.loadShopEarn();
        presenter.loadEarnDetail();
        presenter.loadDrawProfit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        // drawSuccess stays null when onSubscribe was never called.
        if (drawSuccess != null) {
            drawSuccess.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_draw, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_draw:
                // A missing result or an amount exactly equal to "0" stops here with a toast.
                if (drawProfit == null || "0".equals(drawProfit.getWaittingMoney())) {
                    ToastUtil.show("抱歉，没有余额可提现！");
                } else {
                    try{
                        // checks that the amount is a number
                        Double.parseDouble(drawProfit.getWaittingMoney());
                        // Passes the amount string as received, not the parsed number.
                        Navigator.toApplyDraw(activity, drawProfit.getWaittingMoney());
                    }catch (Exception e){
                        ToastUtil.show("抱歉，提现数据有误："+drawProfit.getWaittingMoney());
                    }

                }
                break;
            case R.id.tv_setting:
                Navigator.toDrawSetting(activity);
                break;
        }
    }
}
