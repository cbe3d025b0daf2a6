/*
 * Signs a user in with phone and password, or skips straight to the main screen when an account is
 * already stored. initPresenter makes that choice. When the form stays, the presenter reads the
 * fields through the getters and answers with onLoginSuccess or showError. Clearing the phone
 * field also clears the password. A single back press only warns, and a second press within two
 * seconds closes the app.
 */
package com.norletor.haowujiayi.view.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.ActivityStack;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.KeyboardUtil;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.presenter.login.LoginPresenter;

public class LoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_findpwd)
    TextView tvFindpwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    private LoginPresenter presenter;
    /**
     * Time of the last warning back press. Because it starts at 0, the first press always shows
     * the warning.
     */
    private long lastBackPressTime;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected Object getLayoutId() {
        // The status bar and transparent bar are set up here, as a side step of supplying the
        // layout.
        initStatusBar();
        initTransparentBar();
        return R.layout.login_activity;
    }

    @Override
    protected void initData() {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit that leaves the phone field empty also clears the password field.
                if (CollectionUtils.isEmpty("" + s)) {
                    etPwd.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initPresenter() {
        presenter = new LoginPresenter(this);
        // With a stored account the form is hidden but keeps its space, and the main screen opens
        // at once in its place.
        if (!CollectionUtils.isEmpty(HWJYApp.getInstance().getAccount())) {
            rlLogin.setVisibility(View.INVISIBLE);
            Navigator.openMain(context);
            finish();
        } else {
            rlLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getPhone() {
        return etMobile.getEditableText().toString();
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
    public void onLoginSuccess() {
        finish();
        Navigator.openMain(context);
    }

    /**
     * Detaches the presenter when the screen is destroyed, including after the stored-account
     * skip.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first event of a back press is taken; repeats from a held key go to the
            // default handling.
            if (event.getRepeatCount() == 0) {
                exitOnDoubleBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_login, R.id.tv_findpwd, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Hides the keyboard from whichever view has focus, which may be either input.
                KeyboardUtil.hideKeyboard(this.getCurrentFocus());
                presenter.login();
                break;
            case R.id.tv_findpwd:
                Navigator.openFindPwd(context);
                break;
            case R.id.tv_register:
                Navigator.openRegister(context);
                break;
        }
    }

    /**
     * Example: a press at 10000 ms shows the warning and records the time. A press at 11500 ms is
     * 1500 ms later, not over 2000, so the app exits. A press at 12500 ms would instead warn again
     * and start a new window.
     */
    public final void exitOnDoubleBack() {
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            lastBackPressTime = System.currentTimeMillis();//记录当前时间
            ToastUtil.show("再按一次退出" + getString(R.string.app_name));
        } else {
            //退出程序
            finish();
            ActivityStack.exitApp();
        }
    }
}
