/*
 * A LinearLayout that shows a group buy that has not started yet: its price, the saving, and the
 * date when sales open. Each constructor inflates the layout into the view and binds its children,
 * so views built in code or from XML end up with the same fields. showGroupInfo fills all three
 * texts. When beginTime cannot be formatted, the date line falls back to a fixed placeholder text
 * and the error is logged. tvGroupPriceUnit is bound but not set here.
 */
package com.norletor.haowujiayi.view.product.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.MoneyFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ViewUnStartGroup extends LinearLayout {
    @BindView(R.id.tv_group_price_unit)
    TextView tvGroupPriceUnit;
    @BindView(R.id.tv_group_price)
    TextView tvGroupPrice;
    @BindView(R.id.tv_group_off)
    TextView tvGroupOff;
    @BindView(R.id.tv_group_date)
    TextView tvGroupDate;

    public ViewUnStartGroup(Context context) {
        super(context);
        initView();
    }

    public ViewUnStartGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewUnStartGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // The layout is inflated before ButterKnife.bind, because binding searches the children
        // that inflate just attached.
        inflate(getContext(), R.layout.view_pro_detail_group_unstart, this);
        ButterKnife.bind(this);
    }

    /**
     * 显示拼团的信息
     */
    public void showGroupInfo(String groupPrice, String discount, Long beginTime) {
        // Concatenation leaves groupPrice non-null from here on. A null argument becomes the text
        // "null" before it is formatted.
        groupPrice = "" + groupPrice;
        tvGroupPrice.setText(MoneyFormatter.formatMoney(groupPrice));
        // An empty discount shows as 0 in the saving text.
        tvGroupOff.setText(String.format(Locale.CHINA, "立省%s元",
                CollectionUtils.isEmpty(discount) ? "0" : MoneyFormatter.formatMoney(discount)));
        String date = "";
        try {
            // A new formatter per call, because SimpleDateFormat is not thread-safe. The label
            // comes from beginTime, e.g. month, day and time followed by 开售.
            SimpleDateFormat formatter = new SimpleDateFormat("MM月dd HH:mm开售", Locale.CHINA);
            // A null beginTime throws a NullPointerException when it is unboxed for the Date
            // constructor. The catch below then shows the placeholder text in place of a date.
            date = formatter.format(new Date(beginTime));
            tvGroupDate.setText(date);
        } catch (Exception e) {
            Logger.logError(e.getMessage());
            tvGroupDate.setText("敬请期待");
        }


    }
}
