/*
 * A row that inflates item_plan_open, holding a cover image, a title, a current-value text, a
 * target text, and a progress bar with a percent label. Each setter writes straight into one bound
 * view; OpenedLayout uses four of these rows, one per metric.
 */
package com.norletor.haowujiayi.view.main.plan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.dialog.update.MyProgressBar;

public class OpenItemLayout extends LinearLayout {
  @BindView(R.id.iv_cover)
  ImageView ivCover;
  @BindView(R.id.tv_total_title)
  TextView tvTotalTitle;
  @BindView(R.id.tv_total_count)
  TextView tvTotalCount;
  @BindView(R.id.tv_target)
  TextView tvTarget;
  @BindView(R.id.pb_pro)
  MyProgressBar pbPro;
  @BindView(R.id.tv_pro)
  TextView tvPro;

  public OpenItemLayout(Context context) {
    super(context);
    initView();
  }

  public OpenItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public OpenItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * Binding happens in the constructor, so every setter below can be used as soon as the view
   * exists.
   */
  private void initView() {
    inflate(getContext(), R.layout.item_plan_open, this);
    ButterKnife.bind(this);
  }

  public void setCover(int cover) {
    ivCover.setImageResource(cover);
  }

  public void setTitle(String title) {
    tvTotalTitle.setText(title);
  }

  public void setContent(String content) {
    tvTotalCount.setText(content);
  }

  public void setTarget(String target) {
    tvTarget.setText(target);
  }

  public void setProText(String text) {
    tvPro.setText(text);
  }

  /**
   * OpenedLayout calls this from background threads, with values from 1 up to at most 100.
   */
  public void setProgress(int progress) {
    pbPro.setProgress(progress);
  }
}
