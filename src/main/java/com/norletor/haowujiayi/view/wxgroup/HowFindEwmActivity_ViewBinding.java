/*
 * Fills and clears the help screen's two view fields; findRequiredViewAsType throws if toolbar or
 * refresh is missing from the layout or has another type, and unbind may run only once.
 */
package com.norletor.haowujiayi.view.wxgroup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HowFindEwmActivity_ViewBinding implements Unbinder {

    private HowFindEwmActivity activity;

    public HowFindEwmActivity_ViewBinding(HowFindEwmActivity target, View source) {
        this.activity = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HowFindEwmActivity activity = this.activity;
        // A second unbind throws instead of silently clearing fields that are already null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped first so the binding no longer holds the activity and a repeat call is caught
        // above.
        this.activity = null;
        activity.toolbar = null;
        activity.refresh = null;
    }
}
