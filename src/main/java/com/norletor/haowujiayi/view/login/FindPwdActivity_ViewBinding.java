/*
 * Connects FindPwdActivity's seven view fields to a view tree. Taps on the code button and the
 * commit button go to the activity's single onViewClicked handler, which tells them apart by id.
 * Each lookup is required and type-checked, so a layout lacking any of these ids fails at bind
 * time. unbind clears the fields and both listeners, and throws if called again.
 */
package com.norletor.haowujiayi.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class FindPwdActivity_ViewBinding implements Unbinder {
    private FindPwdActivity target;

    /**
     * Held only so that unbind can detach their click listeners.
     */
    private View tvGetCodeView;
    private View btnCommitView;

    public FindPwdActivity_ViewBinding(FindPwdActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etSmscode = Utils.findRequiredViewAsType(source, R.id.et_smscode, "field 'etSmscode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        // The tapped view is passed through, and onViewClicked switches on its id. The debouncing
        // listener drops further taps until this one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etPwdCheck = Utils.findRequiredViewAsType(source, R.id.et_pwd_check, "field 'etPwdCheck'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FindPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat unbind fail the null check above.
        this.target = null;

        target.toolbar = null;
        target.etMobile = null;
        target.etSmscode = null;
        target.tvGetCode = null;
        target.etPwd = null;
        target.etPwdCheck = null;
        target.btnCommit = null;

        // The listeners are removed as well as the fields, so the views no longer refer to the
        // activity.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
