/*
 * Connects InvitationActivity's view fields and click handlers to a view tree, and undoes that on
 * unbind. The constructor looks up each required view in source and assigns it to the activity.
 * Taps on tv_copy go to copy(), and taps on btn_int go to invitation(). unbind clears those fields
 * and both listeners, and may run only once.
 */
package com.norletor.haowujiayi.view.invitation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvitationActivity_ViewBinding implements Unbinder {
    private InvitationActivity target;

    /**
     * Kept so that unbind can remove the click listeners. btn_int has no activity field, so this
     * reference is its only handle.
     */
    private View tvCopyView;
    private View btnIntView;

    public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
        this.target = target;

        // A missing view, or one of another type, throws with the field named in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
        target.tvMyIntCodeInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_int_code_info, "field 'tvMyIntCodeInfo'", TextView.class);
        target.tvMyIntCode = Utils.findRequiredViewAsType(source, R.id.tv_my_int_code, "field 'tvMyIntCode'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'copy'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // one fast double tap does not run copy() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copy();
            }
        });
        target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_int, "method 'invitation'");
        btnIntView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.invitation();
            }
        });
    }

    @Override
    public void unbind() {
        InvitationActivity target = this.target;
        // A second call throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvMyIntCodeInfo = null;
        target.tvMyIntCode = null;
        target.tvCopy = null;
        target.ivInfo = null;
        target.refresh = null;

        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        btnIntView.setOnClickListener(null);
        btnIntView = null;
    }
}
