/*
 * A LinearLayout that inflates plan_not_open_layout and shows the plan screen for a shop that is
 * not yet fully open. Callers pick one of two paths: showNotOpenState when there is no shop
 * record, or setData with a ShopOpenEntity, whose audit status decides which trial, countdown,
 * price and notice views are visible. Both paths start a thread that fills pbPlan from 1 to 100.
 * The entity stored by setNowSucceed only supplies the growth value passed on when rl_pro is
 * clicked, and the Callback set through setCallback receives clicks on ll_open.
 */
package com.norletor.haowujiayi.view.main.plan;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.ResourceUtils;
import com.norletor.haowujiayi.core.widget.dialog.update.MyProgressBar;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.entities.response.VIPNowEntity;
import com.norletor.haowujiayi.navigation.Navigator;

import java.util.Locale;

public class NotOpenLayout extends LinearLayout {

    public NotOpenLayout(Context context) {
        super(context);
        initView();
    }

    public NotOpenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NotOpenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor ends here, so the bound view fields are filled (through
     * NotOpenLayout_ViewBinding) before any public method can use them.
     */
    private void initView() {
        inflate(getContext(), R.layout.plan_not_open_layout, this);
        ButterKnife.bind(this);
    }

    public void setNowSucceed(VIPNowEntity nowEntity) {
        this.nowEntity = nowEntity;
    }

    /**
     * llOpen and tvMoney are not touched here, so they keep whatever an earlier setData call left
     * in them.
     */
    public void showNotOpenState() {
        tvState.setText("店铺\n未开通");

        llTrial.setVisibility(GONE);
        tvNotice.setVisibility(VISIBLE);
        tvNotice.setText("点击底部“店铺”菜单栏\n开通店铺解锁会员特权");

        tvLevel.setVisibility(VISIBLE);
        tvNoticePay.setVisibility(GONE);
        tvLevel.setText("目标：正式店主 >");

        startProgressAnimation();
    }

    /**
     * Two branches run in turn, and the second can undo the first. For example, status 3 first
     * hides llOpen and clears tvMoney, then shows llOpen again with the 668 price. Statuses 1 and
     * 2 show the trial row, countdown, highlighted description, 168 price and pay notice, and then
     * hide tvNotice.
     */
    public void setData(ShopOpenEntity entity) {
        startProgressAnimation();

        tvState.setText("店铺\n" + getStatusText(entity.getAuditStatus()));

        if (entity.getAuditStatus() != 2 && entity.getAuditStatus() != 1) {
            llTrial.setVisibility(GONE);
            llOpen.setVisibility(GONE);
            tvMoney.setText("");
            tvNoticePay.setVisibility(GONE);
        } else {
            llTrial.setVisibility(VISIBLE);
            // The string is parsed as the countdown end time, and the countdown runs from now
            // until then; when CollectionUtils reports it empty or parsing throws, the countdown
            // is started with 0 and 0 instead.
            if (!CollectionUtils.isEmpty(entity.getTimeOpenAfter7Days())) {
                try {
                    long time = Long.parseLong(entity.getTimeOpenAfter7Days());
                    tlCount.startCountDown(System.currentTimeMillis(), time);
                } catch (Exception e) {
                    tlCount.startCountDown(0, 0);
                }
            } else {
                tlCount.startCountDown(0, 0);
            }

            Logger.logError(tvDes.getText().toString());
            // The colour span covers characters 13 up to but not including 23 of tvDes's current
            // text. It is rebuilt from that text on each call.
            ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColorRes(getContext(), R.color.text_price));
            SpannableString spannableString = new SpannableString(tvDes.getText());
            spannableString.setSpan(span, 13, 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvDes.setText(spannableString);

            llOpen.setVisibility(VISIBLE);
            // Locale.CHINA fixes how the %d number is formatted, whatever the device locale is.
            tvMoney.setText(String.format(Locale.CHINA, "限时特价 ¥%d ", 168));

            tvNoticePay.setVisibility(VISIBLE);
        }

        if (entity.getAuditStatus() == 3) {
            tvNotice.setVisibility(VISIBLE);
            tvNotice.setText("您店铺试用已结束，请付费恢复会员特权");
            llOpen.setVisibility(VISIBLE);
            tvMoney.setText(String.format(Locale.CHINA, "会员权限 ¥%d ", 668));
        } else if (entity.getAuditStatus() == 0) {
            tvNotice.setVisibility(VISIBLE);
            tvNotice.setText("店铺审核中，还差一点点就有小程序啦~\n联系您的导师可以加速审核噢！");
        } else {
            tvNotice.setVisibility(GONE);
        }

        tvLevel.setVisibility(VISIBLE);
        tvLevel.setText("目标：正式店主 >");
    }

    /**
     * Statuses 1 and 2 share one label; any code not listed, negative or positive, falls through
     * to the default label.
     */
    private String getStatusText(int status) {
        switch (status) {
            case 0:
                return "审核中";
            case -1:
                return "审核失败";
            case 1:
            case 2:
                return "试用中";
            case 3:
                return "已冻结";
            default:
                return "未开通";
        }
    }

    /**
     * Each call starts its own thread, which sets progress 1 to 100 with a 10 ms sleep between
     * steps, about one second in all; an interrupt is swallowed and the loop goes on.
     */
    private void startProgressAnimation() {
        new Thread(() -> {
            for (int i = 0; i < 100; i++) {
                pbPlan.setProgress(i + 1);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                }
            }
        }).start();
    }

    @OnClick({R.id.rl_pro})
    public void onViewClicked() {
        // Until setNowSucceed has supplied an entity, the growth screen is opened with a value of
        // 0.
        if (nowEntity == null) {
            Navigator.openGrowthValue(getContext(), 0);
        } else {
            Navigator.openGrowthValue(getContext(), nowEntity.getGrowthValue());
        }
    }

    /**
     * 开通
     */
    @OnClick({R.id.ll_open})
    public void openClick() {
        // setCallback must have been called before ll_open can be clicked, because the click is
        // forwarded to the callback directly.
        callback.onOpenClick();
    }

    /**
     * Stored only so that onViewClicked can read its growth value; setData and showNotOpenState do
     * not use it.
     */
    private VIPNowEntity nowEntity;

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Lets the host react to the open button without this view knowing what opening involves.
     */
    public interface Callback {
        void onOpenClick();
    }

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tl_count)
    TimeLayout tlCount;
    @BindView(R.id.ll_trial)
    LinearLayout llTrial;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.pb_plan)
    MyProgressBar pbPlan;
    @BindView(R.id.rl_pro)
    RelativeLayout rlPro;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.tv_notice_pay)
    TextView tvNoticePay;
}
