/*
 * Connects LoginActivity's six view fields to a view tree. Taps on the login button, the
 * find-password text and the register text go to the activity's shared onViewClicked handler,
 * which switches on the view id. Every lookup is required and checked for type, so a layout
 * without one of these ids fails when binding. unbind clears the fields and listeners, and refuses
 * a second call.
 */
package com.norletor.haowujiayi.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * References kept only so that unbind can take their click listeners off again.
     */
    private View btnLoginView;
    private View tvFindpwdView;
    private View tvRegisterView;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // Each debouncing listener drops further taps until the current one is handled, so a quick
        // double tap on login calls presenter.login() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_findpwd, "field 'tvFindpwd' and method 'onViewClicked'");
        target.tvFindpwd = Utils.castView(view, R.id.tv_findpwd, "field 'tvFindpwd'", TextView.class);
        tvFindpwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The form container is looked up last. LoginActivity hides or shows it depending on
        // whether an account is stored.
        target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeat call fails the check above.
        this.target = null;

        target.etMobile = null;
        target.etPwd = null;
        target.btnLogin = null;
        target.tvFindpwd = null;
        target.tvRegister = null;
        target.rlLogin = null;

        // Removing the listeners drops their references to the activity.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvFindpwdView.setOnClickListener(null);
        tvFindpwdView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
