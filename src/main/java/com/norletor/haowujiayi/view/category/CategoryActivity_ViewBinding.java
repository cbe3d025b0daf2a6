/*
 * Connects CategoryActivity's four @BindView fields to views found by id in the inflated layout
 * and clears them again later. The constructor fails on the first id that is missing or has the
 * wrong type.
 */
package com.norletor.haowujiayi.view.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class CategoryActivity_ViewBinding implements Unbinder {

    private CategoryActivity target;

    public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
        target.rvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'rvParent'", RecyclerView.class);
        target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", RecyclerView.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        CategoryActivity target = this.target;
        // Reading and nulling target before clearing the fields makes unbind single-use; a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvParent = null;
        target.rvChild = null;
        target.viewEmpty = null;
    }
}
