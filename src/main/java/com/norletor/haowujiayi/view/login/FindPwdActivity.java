/*
 * Lets a user set a new password after proving a phone number by SMS code. The activity is the
 * view for a password-reset presenter and hands over the raw text of the four inputs through
 * getters. The presenter drives the code button through setSmsCodeState and showCountdown, and
 * ends with onResetSuccess or showError. Taps on the code button and the commit button go through
 * onViewClicked.
 */
package com.norletor.haowujiayi.view.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.util.KeyboardUtil;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.presenter.login.FindPwdPresenter;
import com.norletor.haowujiayi.presenter.login.ResetPasswordPresenter;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class FindPwdActivity extends BaseActivity implements FindPwdView {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_smscode)
    EditText etSmscode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_check)
    EditText etPwdCheck;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Declared as FindPwdPresenter but holds the ResetPasswordPresenter created in initPresenter;
     * it is null until then.
     */
    private FindPwdPresenter presenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, FindPwdActivity.class);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.find_pwd_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("找回密码");
    }

    @Override
    protected void initPresenter() {
        presenter = new ResetPasswordPresenter(this);
    }

    @Override
    public String getPhone() {
        // Returns the text untrimmed; no checks are done here.
        return etMobile.getEditableText().toString();
    }

    @Override
    public String getSmsCode() {
        return etSmscode.getEditableText().toString();
    }

    @Override
    public String getPassword() {
        return etPwd.getEditableText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return etPwdCheck.getEditableText().toString();
    }

    /**
     * Finishing also detaches the presenter, through the finish override below.
     */
    @Override
    public void onResetSuccess() {
        ToastUtil.show("密码设置成功");
        finish();
    }

    @Override
    public void showCountdown(String seconds) {
        tvGetCode.setText(seconds);
    }

    @Override
    public void setSmsCodeState(int status) {
        // 0 means idle: clickable, with the default label. 1 means requesting: locked, with the
        // in-progress label. 2 means locked with the label left to showCountdown. Any other value
        // changes nothing.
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
    public void showError(String msg) {
        ToastUtil.show(msg);
    }


    /**
     * Detaching in finish means that onResetSuccess and any other call to finish release the
     * presenter. The null check covers a finish that comes before initPresenter has run.
     */
    @Override
    public void finish() {
        if (presenter != null) {
            presenter.detach();
        }
        super.finish();
    }

    @OnClick({R.id.tv_get_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Both views share this one handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_get_code:
                presenter.sendSmsCode();
                break;
            case R.id.btn_commit:
                // Hides the keyboard from the tapped button before the reset request starts.
                KeyboardUtil.hideKeyboard(view);
                presenter.resetPassword();
                break;
        }
    }
}
