/*
 * Wires TimeLayout's four TextView fields to tv_d, tv_h, tv_m and tv_s under the given source
 * view, and unbind sets them back to null. The target reference doubles as the bound flag, so a
 * second unbind throws IllegalStateException.
 */
package com.norletor.haowujiayi.view.main.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class TimeLayout_ViewBinding implements Unbinder {
    private TimeLayout target;

    public TimeLayout_ViewBinding(TimeLayout target, View source) {
        this.target = target;

        // Each id must resolve to a TextView under source; the description string names the field
        // in the failure message.
        target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
        target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
        target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
        target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    }

    @Override
    public void unbind() {
        TimeLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so any later unbind fails at the check above.
        this.target = null;

        target.tvD = null;
        target.tvH = null;
        target.tvM = null;
        target.tvS = null;
    }
}
