/*
 * Assigns CategoryResultActivity's toolbar and fragment container from the layout by id, failing
 * if either is absent or has the wrong type, and nulls them on unbind. unbind clears target first,
 * so calling it twice throws IllegalStateException.
 */
package com.norletor.haowujiayi.view.category;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class CategoryResultActivity_ViewBinding implements Unbinder {

    private CategoryResultActivity target;

    public CategoryResultActivity_ViewBinding(CategoryResultActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
        target.flFrag = Utils.findRequiredViewAsType(source, R.id.fl_frag, "field 'flFrag'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CategoryResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.flFrag = null;
    }
}
