/*
 * Binds RegisterActivity's views from the given root by id, failing at once with the field name if
 * a view is missing or of the wrong type. Clicks on the code, register and no-code views are
 * routed to the activity's onViewClicked. unbind drops the activity and removes the listeners, and
 * may run only once.
 */
package com.norletor.haowujiayi.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

/**
 * Wires RegisterActivity's fields and sends the three clickable views to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;
    private View[] clickViews;

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etSmscode = Utils.findRequiredViewAsType(source, R.id.et_smscode, "field 'etSmscode'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvNoCode = Utils.findRequiredViewAsType(source, R.id.tv_no_code, "field 'tvNoCode'", TextView.class);
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The clickable views are kept in an array so unbind can clear exactly the views that were
        // given listeners.
        clickViews = new View[]{target.tvGetCode, target.btnRegister, target.tvNoCode};
        for (View view : clickViews) {
            // DebouncingOnClickListener ignores a click that follows another too closely, so a
            // double tap does not reach onViewClicked twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        for (View view : clickViews) {
            // Each listener captures the activity, so removing it stops the view from holding a
            // reference to the activity.
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
