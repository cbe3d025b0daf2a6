/*
 * Binds ProgressLayout's content row and scroll view to the ids fl_content and scroll inside the
 * inflated layout; ButterKnife.bind in init reaches this class. unbind clears both fields, and a
 * second call throws IllegalStateException.
 */
package com.norletor.haowujiayi.view.vip;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class ProgressLayout_ViewBinding implements Unbinder {
	private ProgressLayout target;

	public ProgressLayout_ViewBinding(ProgressLayout target, View source) {
		this.target = target;

		// Throws when the id is missing or the view is not a LinearLayout.
		target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", LinearLayout.class);
		target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
	}

	@Override
	public void unbind() {
		ProgressLayout target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.flContent = null;
		target.scroll = null;
	}
}
