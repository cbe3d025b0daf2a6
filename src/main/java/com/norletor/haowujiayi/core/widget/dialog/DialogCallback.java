/*
 * Base for CommonDialog callbacks with empty defaults, so subclasses override only what they need;
 * CommonDialog calls onBindView once to fill its content and the rest on button taps and dismiss.
 */
package com.norletor.haowujiayi.core.widget.dialog;

import android.view.View;

import com.norletor.haowujiayi.core.widget.ViewHolder;

public abstract class DialogCallback {


	public void onDismiss(CommonDialog dialog) {
	}

	public void onBindView(CommonDialog dialog, ViewHolder holder) {
	}

	public void onLeftClick(CommonDialog dialog, View v) {
	}

	public void onOkClick(CommonDialog dialog, View v) {
	}

	public void onCloseClick(CommonDialog dialog, View v) {
	}

}
