/*
 * Binds PriFragment's grid and empty-layout fields to the views rv_pri and view_empty under the
 * given root. Utils.findRequiredViewAsType throws when a view is missing or has another type.
 * unbind clears the target first, so a second call throws IllegalStateException.
 */
package com.norletor.haowujiayi.view.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;

public class PriFragment_ViewBinding implements Unbinder {
	private PriFragment target;

	public PriFragment_ViewBinding(PriFragment target, View source) {
		this.target = target;

		target.rvPri = Utils.findRequiredViewAsType(source, R.id.rv_pri, "field 'rvPri'", RecyclerView.class);
		target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
	}

	@Override
	public void unbind() {
		PriFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvPri = null;
		// After this, PriFragment's callbacks see viewEmpty as null, which their null checks
		// handle.
		target.viewEmpty = null;
	}
}
