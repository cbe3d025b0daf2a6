/*
 * Withdrawal request screen. It shows the amount passed in the intent, loads the shop's withdrawal
 * account through the presenter, and lets the user open the account, add one or submit.
 * showAccount switches between the bank row and the add row, and an OK result for request code
 * 10000 reloads the account. A successful withdrawal shows a toast, posts DrawSuccessEvent on
 * RxBus, returns RESULT_OK and closes the screen; a failure only shows a toast.
 */
package com.norletor.haowujiayi.view.earn.applydraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.core.util.RxBus;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.response.WithdrawAccountEntity;
import com.norletor.haowujiayi.result.DrawSuccessEvent;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.presenter.applydraw.ApplyDrawPresenter;
import com.norletor.haowujiayi.presenter.applydraw.ApplyDrawPresenterImpl;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class ApplyDrawActivity extends BaseActivity implements ApplyDrawView {

    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_draw)
    Button btnDraw;

    /**
     * Raw amount string from the "money" extra, shown through MoneyFormatter.formatYuan in
     * initView and not otherwise used here.
     */
    private String money;

    private ApplyDrawPresenter presenter;

    public static Intent createIntent(Context context, String money) {
        Intent intent = new Intent(context, ApplyDrawActivity.class);
        intent.putExtra("money", money);
        return intent;
    }

    /**
     * Latest value given to showAccount, possibly null; it is handed to the account screen when
     * the bank row is tapped.
     */
    private WithdrawAccountEntity account;

    @Override
    public void showAccount(WithdrawAccountEntity entity) {
        account = entity;
        // A null entity means there is no account. Only the add row is visible, so the bank row
        // cannot be tapped with a null account.
        if (entity == null) {
            rlBank.setVisibility(View.GONE);
            rlAdd.setVisibility(View.VISIBLE);
        } else {
            rlBank.setVisibility(View.VISIBLE);
            rlAdd.setVisibility(View.GONE);
            tvBank.setText(entity.getCardNumber());
        }
    }

    @Override
    public void onWithdrawSuccess(String message) {
        // Both null and the literal text "null" fall back to the default success text.
        // "null".equals is null-safe, so the order of the two checks does not matter.
        if ("null".equals(message) || message == null) {
            message = "提现申请成功!";
        }
        ToastUtil.show(message);
        RxBus.getInstance().post(new DrawSuccessEvent());
        // setResult must run before finish for the caller to receive RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void readIntent(Intent intent) {
        money = intent.getStringExtra("money");
    }

    @Override
    public void onWithdrawFailed(String message) {
        ToastUtil.show("提现失败：" + message);
    }

    @Override
    public void showAccountError() {
        ToastUtil.show("获取提现账户失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 10000 and RESULT_OK reload the account; cancelled or
        // other results leave the shown account unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 10000) {
            presenter.loadWithdrawAccount();
        }
    }

    @Override
    protected void onDestroy() {
        // presenter is assigned only in initPresenter, hence the null check before detach.
        if (null != presenter) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.withdraw_apply_activity;
    }

    @Override
    protected void initView() {
        tvMoney.setText(MoneyFormatter.formatYuan(money));
    }

    @Override
    public String getShopId() {
        // Read from the application singleton on each call rather than stored in the activity.
        return HWJYApp.getInstance().getShopId();
    }


    @OnClick({R.id.rl_bank, R.id.rl_add, R.id.btn_draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bank:
                Navigator.toWithdrawAccount(context, account);
                break;
            case R.id.rl_add:
                Navigator.toAddAccount(context);
                break;
            case R.id.btn_draw:
                presenter.applyWithdraw();
                break;
        }
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("申请提现");
    }

    @Override
    protected void initPresenter() {
        presenter = new ApplyDrawPresenterImpl(this);
        // Account loading starts immediately after the presenter is created.
        presenter.loadWithdrawAccount();
    }
}
