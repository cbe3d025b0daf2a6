/*
 * A Dialog whose frame comes from dialog_base (header with title and close icon, a card around a
 * content area, and a bottom bar with two buttons) and whose body is a layout supplied by the
 * caller. DialogBuilder writes straight into the fields of a new instance, and create hands that
 * instance back unchanged. show requests no title, lets super.show run onCreate to look up the
 * frame views, and on the first show only calls populate. populate applies the fields, inflates
 * layoutRes, passes it to DialogCallback.onBindView and sizes the window. Button taps, close and
 * dismiss all go to the DialogCallback, so setCallback must come before show.
 */
package com.norletor.haowujiayi.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norletor.haowujiayi.core.R;
import com.norletor.haowujiayi.core.util.DisplayUtil;
import com.norletor.haowujiayi.core.util.MathUtil;
import com.norletor.haowujiayi.core.widget.ViewHolder;

public class CommonDialog extends Dialog {

	private View outerView;
	private DialogCallback callback;

	/**
	 * Percent of the screen width the window takes; the default is 100.
	 */
	private int widthPercent;
	private boolean cancelable;
	private boolean showHeader;
	private int gravity;

	private int layoutRes;

	/**
	 * These hold View.VISIBLE, View.INVISIBLE or View.GONE and are passed straight to
	 * setVisibility.
	 */
	private int leftVisibility;
	private int okVisibility;
	private int closeVisibility;

	/**
	 * Used as the header title, and only when showHeader is true.
	 */
	private String message;

	private String leftText;
	private String okText;

	private int cornerRadius;

	/**
	 * Resource ids given to setBackgroundResource, or in contentBackground's case to the window.
	 */
	private int leftBackground;
	private int okBackground;
	private int outerBackground;
	private int contentBackground;
	private int closeIcon;
	private int titleVisibility;
	private int bottomVisibility;

	private LinearLayout bottomLayout;
	private View headerView;
	private ImageView closeButton;
	private TextView titleView;
	private Button leftButton;
	private Button okButton;
	private FrameLayout contentContainer;
	private CardView cardView;

	/**
	 * Private, so instances come only from DialogBuilder; the defaults give a centered,
	 * full-width, cancelable dialog with no header and only the ok button.
	 */
	private CommonDialog(Context context, int theme) {
		super(context, theme);
		cancelable = true;
		gravity = Gravity.CENTER;
		widthPercent = 100;

		showHeader = false;

		leftText = "注销";
		okText = "确定";
		leftBackground = R.color.white;
		okBackground = R.color.white;
		outerBackground = R.color.transparent;

		leftVisibility = View.GONE;
		okVisibility = View.VISIBLE;
		closeVisibility = View.VISIBLE;
		bottomVisibility = View.VISIBLE;

		closeIcon = R.mipmap.close;

		contentBackground = R.color.transparent;

		titleVisibility = View.GONE;
		cornerRadius = 0;
	}

	/**
	 * The generic return type lets the assignments in onCreate skip casts.
	 */
	private <T extends View> T findChild(int id) {
		return findViewById(id);
	}

	/**
	 * Needs onCreate to have run, so the frame views are non-null, and a callback set, or the
	 * first callback call fails.
	 */
	private void populate() {
		outerView.setBackgroundResource(outerBackground);

		bottomLayout.setVisibility(bottomVisibility);

		headerView.setVisibility(showHeader ? View.VISIBLE : View.GONE);
		closeButton.setVisibility(closeVisibility);
		// The close listener, title and icon are set only with a header shown.
		if (showHeader) {
			closeButton.setOnClickListener(v -> callback.onCloseClick(CommonDialog.this, v));

			titleView.setText(message);

			closeButton.setImageResource(closeIcon);
		}

		cardView.setRadius(cornerRadius);

		leftButton.setVisibility(leftVisibility);
		leftButton.setBackgroundResource(leftBackground);
		leftButton.setText(leftText);
		leftButton.setOnClickListener(v -> callback.onLeftClick(CommonDialog.this, v));

		okButton.setVisibility(okVisibility);
		okButton.setBackgroundResource(okBackground);
		okButton.setText(okText);
		okButton.setOnClickListener(v -> callback.onOkClick(CommonDialog.this, v));

		// With a null parent, the root layout_* attributes of layoutRes are not applied when it is
		// added to the container.
		View view = LayoutInflater.from(getContext()).inflate(layoutRes, null);

		ViewHolder holder = new ViewHolder(view);
		// The callback binds the content before it is attached, so it can find children by id but
		// the view has no parent yet.
		callback.onBindView(this, holder);

		contentContainer.addView(view);

		Window w = getWindow();
		if(w==null)return;
		w.setGravity(gravity);
		w.setWindowAnimations(R.style.dialog_animation);

		// Zero keeps the theme's window background; the default is a transparent color.
		if (contentBackground != 0) {
			w.setBackgroundDrawableResource(contentBackground);
		}

		WindowManager.LayoutParams lp = w.getAttributes();

		DisplayUtil util = new DisplayUtil(getContext());

		// For example, a width of 1080 and widthPercent 80 give 86400, which is scaled back by 100
		// in the next line to set the window width.
		double width = util.getScreenWidth() * widthPercent;

		lp.width = (int) MathUtil.divide(width, 100.0, 0);

		w.setAttributes(lp);
	}

	/**
	 * onDismiss runs before the dialog actually closes, and it requires a non-null callback.
	 */
	@Override
	public void dismiss() {
		this.callback.onDismiss(this);
		super.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_base);

		outerView = findChild(R.id.outer);
		headerView = findChild(R.id.header);
		closeButton = findChild(R.id.close);
		titleView = findChild(R.id.title);
		leftButton = findChild(R.id.leftBtn);
		cardView = findChild(R.id.cv_bg);
		okButton = findChild(R.id.ok);
		contentContainer = findChild(R.id.content);
		bottomLayout = findChild(R.id.ll_bottom);

		contentContainer.setBackgroundResource(R.color.transparent);
	}

	@Override
	public void show() {
		// The window feature must be requested before content is set. super.show() runs onCreate,
		// which sets it, so this call comes first; outerView stays null until that first onCreate.
		boolean first = outerView == null;
		if (first) requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(cancelable);

		super.show();

		// This must follow super.show(), because the child views are looked up only in onCreate. A
		// dialog shown again keeps the content it was filled with.
		if (first) populate();
	}

	/**
	 * Each setter changes the dialog directly, and create returns that same instance every time,
	 * so the builder configures exactly one dialog.
	 */
	public static class DialogBuilder {

		private CommonDialog dialog;

		public DialogBuilder(Context context) {
			this(context, R.style.CustomDialog);
		}

		public DialogBuilder(Context context, int style) {
			dialog = new CommonDialog(context, style);
		}

		public DialogBuilder setOkVisibility(int visibility) {
			dialog.okVisibility = visibility;
			return this;
		}

		public DialogBuilder setCallback(DialogCallback callback) {
			dialog.callback = callback;
			return this;
		}

		public DialogBuilder setOkText(String okText) {
			dialog.okText = okText;
			return this;
		}

		public DialogBuilder setCancelable(boolean cancelable) {
			dialog.cancelable = cancelable;
			return this;
		}

		public CommonDialog create() {
			return dialog;
		}

		public DialogBuilder setOkBackground(int okBackground) {
			dialog.okBackground = okBackground;
			return this;
		}

		public DialogBuilder setMessage(String message) {
			dialog.message = message;
			return this;
		}

		public DialogBuilder setShowHeader(boolean showHeader) {
			dialog.showHeader = showHeader;
			return this;
		}

		public DialogBuilder setOuterBackground(int outerBackground) {
			dialog.outerBackground = outerBackground;
			return this;
		}

		public DialogBuilder setLayoutRes(int layoutRes) {
			dialog.layoutRes = layoutRes;
			return this;
		}

		public DialogBuilder setGravity(int gravity) {
			this.dialog.gravity = gravity;
			return this;
		}

		public DialogBuilder setWidthPercent(int percent) {
			this.dialog.widthPercent = percent;
			return this;
		}

		public DialogBuilder setBottomVisibility(int visibility) {
			dialog.bottomVisibility = visibility;
			return this;
		}

		public DialogBuilder setCloseVisibility(int visibility) {
			dialog.closeVisibility = visibility;
			return this;
		}

		public DialogBuilder setTitleVisibility(int visibility) {
			dialog.titleVisibility = visibility;
			return this;
		}

		public DialogBuilder setCornerRadius(int radius) {
			dialog.cornerRadius = radius;
			return this;
		}

	}

}
