/*
 * Binds MyTeacherActivity's four view fields from the layout. It wires a long click on the code
 * image to saveCode and a debounced click on the button to copyCode, and unbind undoes all of this
 * once.
 */
package com.norletor.haowujiayi.view.teacher;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class MyTeacherActivity_ViewBinding implements Unbinder {
    private MyTeacherActivity activity;
    /**
     * Both views are kept only so that unbind can detach the listeners set on them.
     */
    private View ivCodeView;
    private View btnCodeView;

    public MyTeacherActivity_ViewBinding(final MyTeacherActivity activity, View view) {
        this.activity = activity;

        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
        activity.ivHeader = Utils.findRequiredViewAsType(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        View ivCodeClickView = Utils.findRequiredView(view, R.id.iv_code, "field 'ivCode' and method 'saveCode'");
        activity.ivCode = Utils.castView(ivCodeClickView, R.id.iv_code, "field 'ivCode'", ImageView.class);
        ivCodeView = ivCodeClickView;
        // The long click uses a plain listener, not a debounced one, and passes saveCode's return
        // value back so the press counts as handled.
        ivCodeClickView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clickedView) {
                return activity.saveCode();
            }
        });

        View btnCodeClickView = Utils.findRequiredView(view, R.id.btn_code, "field 'btnCode' and method 'copyCode'");
        activity.btnCode = Utils.castView(btnCodeClickView, R.id.btn_code, "field 'btnCode'", Button.class);
        btnCodeView = btnCodeClickView;
        btnCodeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.copyCode();
            }
        });
    }

    @Override
    public void unbind() {
        MyTeacherActivity activity = this.activity;
        // A second unbind throws instead of doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.toolbar = null;
        activity.ivHeader = null;
        activity.ivCode = null;
        activity.btnCode = null;

        // The long-click listener is cleared through setOnLongClickListener, the same setter that
        // installed it.
        ivCodeView.setOnLongClickListener(null);
        ivCodeView = null;
        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
    }
}
