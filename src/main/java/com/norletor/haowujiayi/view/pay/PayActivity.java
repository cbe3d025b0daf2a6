/*
 * Runs the shop-opening payment screen. initData shows one of two fixed amounts, chosen by the
 * app's shop status, and creates the PayPresenter. initView preselects pay type 2. Tapping pay
 * checks that an alipays handler is installed and then asks the presenter to submit, and the
 * presenter receives this activity as its PayView. onPayOrderLoaded opens the returned pay URL,
 * and a later activity result with code 998 starts a PayStatusPresenter that either opens the
 * success screen and closes, or shows a toast and a retry dialog. finish asks for confirmation
 * first, and onDestroy detaches both presenters.
 */
package com.norletor.haowujiayi.view.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.presenter.shop.PayPresenter;
import com.norletor.haowujiayi.presenter.shop.PayPresenterImpl;
import com.norletor.haowujiayi.presenter.shop.PayStatusPresenter;
import com.norletor.haowujiayi.core.widget.DualTextView;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.core.widget.dialog.ConfirmDialogFragment;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.entities.response.OrderInfoByshopEntity;
import com.norletor.haowujiayi.entities.response.PayinfoOrderEntity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class PayActivity extends BaseActivity implements PayView {
  @BindView(R.id.tv_money)
  DualTextView tvMoney;
  @BindView(R.id.iv_ali)
  ImageView ivAli;
  @BindView(R.id.ll_ali)
  LinearLayout llAli;
  @BindView(R.id.iv_bank)
  ImageView ivBank;
  @BindView(R.id.ll_bank)
  LinearLayout llBank;
  @BindView(R.id.iv_wechat)
  ImageView ivWechat;
  @BindView(R.id.ll_wechat)
  LinearLayout llWechat;
  @BindView(R.id.tv_money_bottom)
  TextView tvMoneyBottom;
  @BindView(R.id.toolbar)
  ToolbarNormal toolbar;
  @BindView(R.id.tv_ali)
  TextView tvAli;
  @BindView(R.id.tv_bank)
  TextView tvBank;
  @BindView(R.id.tv_wechat)
  TextView tvWechat;
  @BindView(R.id.view_content)
  LinearLayout viewContent;
  @BindView(R.id.tv_pay)
  TextView tvPay;
  @BindView(R.id.iv_banner)
  ImageView ivBanner;
  /**
   * Created in initData; it is used by the pay button and by the failure dialog's retry, so both
   * need initData to have run first.
   */
  private PayPresenter presenter;
  /** Polls the payment after the pay page closes; detached in onDestroy. */
  private PayStatusPresenter payStatusPresenter;

  public static Intent newIntent(Context context) {
    return new Intent(context, PayActivity.class);
  }

  /**
   * Resolves a VIEW intent for the alipays scheme against the package manager; a null
   * ComponentName means no installed activity handles it, so this returns false.
   */
  public static boolean isAlipayInstalled(Context context) {
    Uri uri = Uri.parse("alipays://platformapi/startApp");
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    ComponentName componentName = intent.resolveActivity(context.getPackageManager());
    return componentName != null;
  }

  @Override
  protected void initView() {
    // All three icons are reset before the Alipay one is marked, which gives the same state as
    // tapping ll_ali.
    resetIconBackgrounds();
    ivAli.setBackgroundResource(R.drawable.bg_red_10);
    ivAli.setImageResource(R.drawable.ic_folder_check);
    //alipay
    payType = 2;
  }

  @Override
  public ShopOpenEntity getShopInfo() {
    return HWJYApp.getInstance().getShopOpen();
  }

  @Override
  public void onPayOrderLoaded(int code, PayinfoOrderEntity data) {
    Navigator.openPayUrl(activity, data.getPayInfo().getPayinfo());
  }

  @Override
  protected Object getLayoutId() {
    return R.layout.activity_pay;
  }

  /*
    1微信 2支付宝 3银行卡
     */
  int payType;

  @Override
  public int getPayType() {
    return payType;
  }

  @Override
  public void finish() {
    try {
      ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
      dialogFragment.setMessage("\n主人·是否取消开店呢？\n");
      dialogFragment.setListener(new ConfirmDialogFragment.ConfirmListener() {
        boolean confirmed = false;

        @Override
        public void onConfirm() {
          confirmed = true;
        }

        @Override
        public void onCancel() {
          confirmed = false;
        }

        @Override
        public void onDismissed() {
          if (confirmed) {
            PayActivity.super.finish();
          }
        }
      });
      dialogFragment.show(getFragmentManager(), "");
    } catch (Exception e) {
      // the dialog could not be shown, close directly
      super.finish();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 998 starts polling; any other result leaves the screen unchanged. The
    // loading shown here is hidden again only in the showSuccess or showFailure callbacks.
    if (resultCode == 998) {
      ((BaseActivity) activity).showLoading("");
      // Only showSuccess, showFailure and getHostActivity do work in this view; its own loading,
      // logout and retry hooks are empty because the activity's loading indicator is used instead.
      payStatusPresenter = new PayStatusPresenter(new PaySucceedView() {

        @Override
        public void showSuccess(OrderInfoByshopEntity orderInfo) {
          // Checked before any UI work so that a null activity field skips the callback entirely.
          if (PayActivity.this.activity != null) {
            ((BaseActivity) PayActivity.this.activity).hideLoading();
            Navigator.navigateToPaySucceed(PayActivity.this.activity, orderInfo);
            // Uses super.finish so the cancel-confirmation dialog is skipped after a successful
            // payment.
            PayActivity.super.finish();
          }
        }

        @Override
        public void showFailure(String message) {
          if (PayActivity.this.activity != null) {
            ((BaseActivity) PayActivity.this.activity).hideLoading();
            ToastUtil.show(message);
            // Retry resubmits through the same presenter, so the current payType is used again.
            new PayFailureDialog(PayActivity.this.activity).show(new PayFailureDialog.RetryListener() {
              @Override
              public void onRetry() {
                PayActivity.this.presenter.submitPayment();
              }
            });
          }
        }

        @Override
        public void showLoading(String message) {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void logout() {

        }

        @Override
        public void onRetry() {

        }

        @Override
        public Activity getHostActivity() {
          return PayActivity.this.activity;
        }
      });
      // Stored before polling starts so onDestroy can detach it.
      payStatusPresenter.pollPayStatus();
    }
  }

  @Override
  protected void initToolbar() {
    toolbar.setTitle("开店支付");
  }

  @Override
  protected void initData() {
    // A shop status of exactly 16800 selects the 168.00 banner and labels; any other value,
    // including 0, shows 668.00. Both amounts are fixed text.
    if (HWJYApp.getInstance().getShopStatus() == 16800) {
      ivBanner.setImageResource(R.mipmap.pay_top_168);
      tvMoneyBottom.setText("应付金额：¥168.00");
      tvMoney.setSubText("¥168.00");
    } else {
      ivBanner.setImageResource(R.mipmap.pay_top_668);
      tvMoneyBottom.setText("应付金额：¥668.00");
      tvMoney.setSubText("¥668.00");
    }
    // Created after the labels are set. It must exist before tv_pay is tapped or a retry runs.
    presenter = new PayPresenterImpl(this);
  }

  @Override
  protected void onDestroy() {
    // Each is checked because payStatusPresenter exists only after a 998 result.
    if (presenter != null) {
      presenter.detach();
    }
    if (payStatusPresenter != null) {
      payStatusPresenter.detach();
    }
    super.onDestroy();
  }


  @OnClick({R.id.ll_ali, R.id.tv_pay})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_ali:
        payType = 2;
        resetIconBackgrounds();
        ivAli.setBackgroundResource(R.drawable.bg_red_10);
        ivAli.setImageResource(R.drawable.ic_folder_check);
        break;
      case R.id.ll_bank:
        payType = 3;
        resetIconBackgrounds();
        ivBank.setBackgroundResource(R.drawable.bg_red_10);
        ivBank.setImageResource(R.drawable.ic_folder_check);
        break;
      case R.id.ll_wechat:
        payType = 1;
        resetIconBackgrounds();
        ivWechat.setBackgroundResource(R.drawable.bg_red_10);
        ivWechat.setImageResource(R.drawable.ic_folder_check);
        break;
      case R.id.tv_pay:
        // The install check runs on every submit, whatever payType holds.
        if (isAlipayInstalled(activity)) {
          presenter.submitPayment();
        } else {
          ToastUtil.show("您尚未安装支付宝，请安装后再试");
        }
        break;
    }
  }

  /**
   * Setting image resource 0 clears the checkmark. Every icon gets the gray border, so after the
   * caller marks its choice exactly one icon is highlighted.
   */
  private void resetIconBackgrounds() {
    ivAli.setBackgroundResource(R.drawable.border_gray_10);
    ivAli.setImageResource(0);
    ivBank.setBackgroundResource(R.drawable.border_gray_10);
    ivBank.setImageResource(0);
    ivWechat.setBackgroundResource(R.drawable.border_gray_10);
    ivWechat.setImageResource(0);

  }
}
