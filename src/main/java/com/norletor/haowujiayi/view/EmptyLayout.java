/*
 * Provides a full-area placeholder view that shows one of several image-and-text pairs for no
 * data, loading, no network or server error, and hides itself for state 0. The view inflates its
 * content and binds ivImg and tvText on construction, then stays hidden until setState is called.
 * Each setState call records the state, replaces the click handler and picks the image and text. A
 * click hides the view and then runs the caller's listener.
 */
package com.norletor.haowujiayi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.CollectionUtils;

public class EmptyLayout extends LinearLayout {

  @BindView(R.id.iv_img) ImageView ivImg;
  @BindView(R.id.tv_text) TextView tvText;

  public EmptyLayout(Context context) {
    super(context);
    init();
  }

  public EmptyLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public interface OnEmptyClickListener {
    void onClick();
  }

  void init() {
    inflate(getContext(), R.layout.layout_empty, this);
    ButterKnife.bind(this);

    // Being clickable makes this view consume taps, so while it is visible touches do not reach
    // views behind it, even when no listener is set.
    setClickable(true);

    setVisibility(GONE);
  }

  /**
   * Holds the last value passed to setState; a click hides the view without resetting it, so
   * getState can return a nonzero value while the view is gone.
   */
  private int state;

  // state: 0 hidden, 1 no data, 2 loading, 4 no network, anything else server error
  public void setState(int state, final OnEmptyClickListener listener) {
    this.state = state;

    if (state == 0) {
      setVisibility(GONE);
      return;
    }

    setVisibility(VISIBLE);

    // The handler is replaced on every call; with a null listener a tap is consumed and the view
    // stays visible.
    setOnClickListener(view -> {
      if (listener != null) {
        setVisibility(GONE);
        listener.onClick();
      }
    });

    switch (state) {
      case 1:
        ivImg.setImageResource(R.mipmap.nodata);
        tvText.setText("\u8fd8\u6ca1\u6709\u6570\u636e\u54e6");
        break;
      case 2:
        ivImg.setImageResource(R.mipmap.ic_loading);
        tvText.setText("\u8bf7\u7a0d\u5019...");
        break;
      case 4:
        ivImg.setImageResource(R.mipmap.nonetwork);
        tvText.setText(R.string.net_error);
        break;
      // Any state other than 0, 1, 2 and 4, for example 3, lands here.
      default:
        ivImg.setImageResource(R.mipmap.nodata);
        tvText.setText("\u670d\u52a1\u5668\u5f00\u5c0f\u5dee\u4e86\uff0c\u8bf7\u70b9\u51fb\u91cd\u8bd5");
        break;
    }
  }

  /**
   * Behaves like the two-argument setState except in the default branch, where errorMsg replaces
   * the fixed text unless CollectionUtils reports it empty.
   */
  public void setState(int state, String errorMsg, final OnEmptyClickListener listener) {
    this.state = state;

    if (state == 0) {
      setVisibility(GONE);
      return;
    }

    setVisibility(VISIBLE);

    setOnClickListener(view -> {
      if (listener != null) {
        setVisibility(GONE);
        listener.onClick();
      }
    });

    switch (state) {
      case 1:
        ivImg.setImageResource(R.mipmap.nodata);
        tvText.setText("\u8fd8\u6ca1\u6709\u6570\u636e\u54e6");
        break;
      case 2:
        ivImg.setImageResource(R.mipmap.ic_loading);
        tvText.setText("\u8bf7\u7a0d\u5019...");
        break;
      case 4:
        ivImg.setImageResource(R.mipmap.nonetwork);
        tvText.setText(R.string.net_error);
        break;
      default:
        ivImg.setImageResource(R.mipmap.nodata);
        if(CollectionUtils.isEmpty(errorMsg)){
          tvText.setText("\u670d\u52a1\u5668\u5f00\u5c0f\u5dee\u4e86\uff0c\u8bf7\u70b9\u51fb\u91cd\u8bd5");
        }else{
          tvText.setText(errorMsg);
        }
        break;
    }

  }

  public int getState(){
    return state;
  }

}
