/*
 * Binds ShopFragment's view fields to an inflated view and clears them again. The constructor
 * looks up the two ViewStubs and the EmptyLayout by id, and unbind sets all three to null.
 */
package com.norletor.haowujiayi.view.main.shop;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;

public class ShopFragment_ViewBinding implements Unbinder {
    private ShopFragment target;

    public ShopFragment_ViewBinding(ShopFragment target, View source) {
        this.target = target;

        // Each id must resolve to a view of the stated type under source; the description string
        // names the field in the failure message.
        target.vsOpened = Utils.findRequiredViewAsType(source, R.id.vs_opened, "field 'vsOpened'", ViewStub.class);
        target.vsNotopen = Utils.findRequiredViewAsType(source, R.id.vs_notopen, "field 'vsNotopen'", ViewStub.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        ShopFragment target = this.target;
        // target works as the bound flag: unbind nulls it first, so a second call throws instead
        // of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vsOpened = null;
        target.vsNotopen = null;
        target.viewEmpty = null;
    }
}
