/*
 * Shows the result of the shop-opening payment. newIntent stores an OrderInfoByshopEntity under a
 * string key, readIntent reads it back into orderInfo, and initView shows the progress state and
 * then calls showSuccess with that order. showSuccess fills in the amount, the message and an
 * image, sets paySucceeded, and posts CheckResult(true) on RxBus; finish then returns RESULT_OK.
 * showFailure switches back to the progress panel, with the message in place of the spinner.
 */
package com.norletor.haowujiayi.view.pay;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.core.util.ResourceUtils;
import com.norletor.haowujiayi.core.util.RxBus;
import com.norletor.haowujiayi.core.widget.ImageTextView;
import com.norletor.haowujiayi.core.widget.ProgressWheel;
import com.norletor.haowujiayi.entities.response.OrderInfoByshopEntity;
import com.norletor.haowujiayi.result.CheckResult;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class PaySucceedActivity extends BaseActivity implements PaySucceedView {
  @BindView(R.id.toolbar)
  ToolbarNormal toolbar;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.itv_succeed)
  ImageTextView itvSucceed;
  @BindView(R.id.tv_des)
  TextView tvDes;
  @BindView(R.id.iv_open)
  ImageView ivOpen;
  @BindView(R.id.rl_succeed)
  RelativeLayout rlSucceed;
  @BindView(R.id.loading_pb)
  ProgressWheel loadingPb;
  @BindView(R.id.rl_progress)
  RelativeLayout rlProgress;
  /**
   * Set only by showSuccess; finish reads it to choose the result code.
   */
  private boolean paySucceeded = false;
  private OrderInfoByshopEntity orderInfo;

  public static Intent newIntent(Context context, OrderInfoByshopEntity entity) {
    // The key must match the one readIntent uses; the entity travels as a Serializable extra.
    return new Intent(context, PaySucceedActivity.class).putExtra("OrderInfoByshopEntity", entity);
  }

  @Override
  public void showSuccess(OrderInfoByshopEntity order) {
    rlSucceed.setVisibility(View.VISIBLE);
    rlProgress.setVisibility(View.GONE);
    paySucceeded = true;
    // The fee is turned into a string by concatenation before MoneyFormatter formats it.
    itvSucceed.setText("支付成功" + "¥" + MoneyFormatter.formatMoney(order.getOrderFee() + ""));

    SpannableString spannableString = new SpannableString("恭喜您成为优选小铺会员店主\n" + "优惠券礼包已放到小程序, 赶快去买买买！");
    // Colors indexes 5 to 12 (13 is exclusive), the eight characters after the first five.
    // Changing the text means changing these offsets.
    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorRes(activity, R.color.yellow_light)), 5, 5 + 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    tvDes.setText(spannableString);
    // A fee of exactly 16800 picks the 168 image; any other fee picks the 668 one.
    if (order.getOrderFee() == 16800) {
      ivOpen.setImageResource(R.mipmap.open_168);
    } else {
      ivOpen.setImageResource(R.mipmap.open_668);
    }
    // Posted on every showSuccess call, for subscribers elsewhere in the app.
    RxBus.getInstance().post(new CheckResult(true));    //通过eventbus发送对象
  }

  @Override
  public void showFailure(String message) {
    // Returns early once unbind has nulled the views.
    if (rlProgress == null) {
      return;
    }
    rlProgress.setVisibility(View.VISIBLE);
    tvStatus.setVisibility(View.VISIBLE);
    tvStatus.setText(message);
    loadingPb.setVisibility(View.GONE);
    rlSucceed.setVisibility(View.GONE);
  }

  @Override
  protected void readIntent(Intent intent) {
    orderInfo = (OrderInfoByshopEntity) intent.getSerializableExtra("OrderInfoByshopEntity");
  }

  @Override
  public void finish() {
    // Without a shown success the result is left as set, which by Android default is
    // RESULT_CANCELED.
    if (paySucceeded) {
      setResult(RESULT_OK);
    }
    super.finish();
  }

  @Override
  protected Object getLayoutId() {
    return R.layout.activity_pay_succeed;
  }

  @Override
  protected void initView() {

    // This progress state is replaced right away by showSuccess below.
    rlProgress.setVisibility(View.VISIBLE);
    tvStatus.setVisibility(View.GONE);
    loadingPb.setVisibility(View.VISIBLE);
    rlSucceed.setVisibility(View.GONE);

    // orderInfo must be non-null, because showSuccess reads its fee.
    showSuccess(orderInfo);


  }

  @Override
  protected void initToolbar() {
    toolbar.setTitle("支付结果");
  }

  @Override
  protected void initData() {

  }


  @OnClick(R.id.btn_complete)
  public void onViewClicked() {
    finish();
  }
}
