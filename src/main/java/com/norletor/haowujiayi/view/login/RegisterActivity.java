/*
 * Creates an account from a phone number, an SMS code, a password and an invite code. The activity
 * is the view for a register presenter and supplies the raw field text through getters. The
 * presenter drives the code button with setSmsCodeState and showCountdown, and reports back
 * through onRegisterSuccess or showError. A back icon closes the screen, and tapping tv_no_code
 * opens a NoCodeDialog.
 */
package com.norletor.haowujiayi.view.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.util.KeyboardUtil;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.presenter.login.RegisterContract;
import com.norletor.haowujiayi.presenter.login.RegisterPresenter;

public class RegisterActivity extends BaseActivity implements RegisterView {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_smscode)
    EditText etSmscode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_no_code)
    TextView tvNoCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Typed as the contract, so only its methods are called; it is null until initPresenter runs.
     */
    private RegisterContract presenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    protected Object getLayoutId() {
        initStatusBar();
        initTransparentBar();
        return R.layout.register_activity;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initToolbar() {
        // The back icon closes the screen through the finish override, so the presenter is
        // detached as well.
        ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initPresenter() {
        presenter = new RegisterPresenter(this);
    }


    @Override
    public String getPhone() {
        return etMobile.getEditableText().toString();
    }

    @Override
    public void setSmsCodeState(int status) {
        // 0 means idle and clickable. 1 means requesting, locked with the in-progress label. 2
        // means locked, with text set through showCountdown. Other values are ignored.
        switch (status) {
            case 0:
                tvGetCode.setClickable(true);
                tvGetCode.setText(getResources().getString(R.string.get_phone_code));
                break;
            case 1:
                tvGetCode.setClickable(false);
                tvGetCode.setText(getResources().getString(R.string.getting_phoneCode));
                break;
            case 2:
                tvGetCode.setClickable(false);
                break;
        }
    }

    @Override
    public String getSmsCode() {
        return etSmscode.getEditableText().toString();
    }

    @Override
    public void showCountdown(String seconds) {
        tvGetCode.setText(seconds);
    }

    @Override
    public String getPassword() {
        return etPwd.getEditableText().toString();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public String getInviteCode() {
        // Returned as typed and possibly empty; no check happens here.
        return etCode.getEditableText().toString();
    }

    /**
     * Shows the toast, then closes through finish, which detaches the presenter.
     */
    @Override
    public void onRegisterSuccess() {
        ToastUtil.show("注册成功!");
        finish();
    }

    /**
     * The null check covers a finish that comes before initPresenter has run.
     */
    @Override
    public void finish() {
        if (presenter != null) {
            presenter.detach();
        }
        super.finish();
    }

    @OnClick({R.id.tv_get_code, R.id.btn_register, R.id.tv_no_code})
    public void onViewClicked(View view) {
        // All three views share this handler and are told apart by id. The register action hides
        // the keyboard from the tapped button before calling the presenter.
        switch (view.getId()) {
            case R.id.tv_get_code:
                presenter.sendSmsCode();
                break;
            case R.id.btn_register:
                KeyboardUtil.hideKeyboard(view);
                presenter.register();
                break;
            case R.id.tv_no_code:
                new NoCodeDialog(context).show();
                break;
        }
    }
}
