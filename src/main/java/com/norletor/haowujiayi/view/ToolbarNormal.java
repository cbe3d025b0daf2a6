/*
 * Provides a toolbar view with a back button, a title and optional right-side text and image.
 * Construction inflates the layout, binds the four views and installs a default back action that
 * finishes the hosting Activity; setBackClickListener replaces that action. The right-side setters
 * make their view visible and attach a listener, and nothing in this class hides them again.
 */
package com.norletor.haowujiayi.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;

public class ToolbarNormal extends FrameLayout{

    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    public ToolbarNormal(Context context) {
        super(context);
        init();
    }

    public ToolbarNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToolbarNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.toolbar_normal, this);
        ButterKnife.bind(this);
        // 默认的点击返回是关闭当前的页面
        setBackClickListener(v -> ((Activity) getContext()).finish());
    }

    public void setRightText(int resId, OnClickListener onClickListener) {
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(resId);
        rightTv.setOnClickListener(onClickListener);
    }

    /**
     * Replaces the back handler, including the default finish action; passing null leaves the
     * button with no click handler.
     */
    public void setBackClickListener(OnClickListener onClickListener) {
        backBtn.setOnClickListener(onClickListener);
    }

    public void setRightText(String text, OnClickListener onClickListener) {
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(text);
        rightTv.setOnClickListener(onClickListener);
    }

    public void setRightImage(int resId, OnClickListener onClickListener) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(resId);
        ivRight.setOnClickListener(onClickListener);
    }

    /**
     * px is in pixels and applied to all four sides, so 8 gives 8 px on each side.
     */
    public void setRightImagePadding(int px) {
        ivRight.setPadding(px, px, px, px);
    }

    public void setTitle(int titleId) {
        titleTv.setText(titleId);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }



}
