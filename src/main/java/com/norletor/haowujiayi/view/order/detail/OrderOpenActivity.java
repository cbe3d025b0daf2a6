/*
 * Renders one cents fee in three text formats, with discount and freight fixed at zero. Pay status
 * decides which date is shown. readIntent must run before initData, which fills every view in one
 * pass, while initView leaves the layout untouched.
 */
package com.norletor.haowujiayi.view.order.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.util.DateUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.entities.response.OrderInfoByshopEntity;
import com.norletor.haowujiayi.view.ToolbarNormal;

import java.util.Locale;

/**
 * Shows a single recharge-item order passed in the "model" extra. All fields are filled in
 * initData; nothing is fetched.
 */
public class OrderOpenActivity extends BaseActivity {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_trans)
    TextView tvTrans;
    @BindView(R.id.tv_real)
    TextView tvReal;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;


    private OrderInfoByshopEntity orderInfo;

    /**
     * Passes the entity as Serializable under the key that readIntent reads.
     */
    public static Intent newIntent(Context context, OrderInfoByshopEntity model) {
        return new Intent(context, OrderOpenActivity.class)
                .putExtra("model", model);
    }

    @Override
    protected void readIntent(Intent intent) {
        // The key must match newIntent. A missing extra leaves orderInfo null, and initData then
        // throws.
        orderInfo = (OrderInfoByshopEntity) intent.getSerializableExtra("model");
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_order_open;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("订单详情");
    }

    @Override
    protected void initData() {
        // The placeholder image also serves as the error image when loading fails.
        ImageLoader.with(context)
                .setPlaceholderAndError(R.mipmap.image_loading)
                .load(orderInfo.getRechargeItemImg())
                .intoWithBackground(ivCover);
        tvTitle.setText(orderInfo.getRechargeItemName());
        // Float division gives Float.toString output, so 1999 becomes "¥19.99" and 100 becomes
        // "¥1.0".
        tvPrice.setText("¥" + orderInfo.getOrderFee() / 100f);
        // The item count is fixed at 1. The fee is handed to MoneyFormatter as a string of cents.
        String tvStatisticsValue = String.format(Locale.CHINA, "共%d个商品     合计: ¥%s", 1, MoneyFormatter.formatMoney("" + orderInfo.getOrderFee()));
        SpannableString ss = SpannableString.valueOf(tvStatisticsValue);
        // The red span runs from just after the last colon to the end, covering the total amount.
        // EXCLUSIVE_INCLUSIVE makes text appended at the end take the colour too.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), tvStatisticsValue.lastIndexOf(":") + 1, tvStatisticsValue.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvStatistics.setText(ss);
        tvCount.setText(MoneyFormatter.formatYuan("" + orderInfo.getOrderFee()));
        tvFree.setText("¥0.00");
        tvTrans.setText("¥0.00");
        tvReal.setText(MoneyFormatter.formatYuan("" + orderInfo.getOrderFee()));
        // Pay status 3 is the only value that shows the pay time. Every other status, including
        // unknown ones, falls back to the creation time.
        if (orderInfo.getPayStatus() == 3) {
            tvState.setText("支付成功时间");
            tvDate.setText(DateUtils.formatTimestamp(orderInfo.getPayTime(), "yyyy/MM/dd HH:mm:ss"));
        } else {
            tvState.setText("订单创建时间");
            tvDate.setText(DateUtils.formatTimestamp(orderInfo.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
        }
    }

}
