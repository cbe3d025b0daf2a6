/*
 * A LinearLayout that inflates earn_details_pro_list into itself and fills ll_content with one
 * 30dp row per order item, each showing name, quantity and formatted sale fee. With more than
 * three items and the list not yet expanded, ll_content is held to three rows' height and rl_more
 * is shown. Tapping rl_more sets expanded and restores wrap-content height.
 */
package com.norletor.haowujiayi.view.earn.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.core.widget.ViewHolder;
import com.norletor.haowujiayi.entities.response.EarnDetailOrderItemListEntity;

import java.util.List;

public class EarnDetailsProList extends LinearLayout {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    /**
     * Only the rl_more click sets this, and nothing here sets it back, so a reused instance stays
     * expanded across setData calls.
     */
    private boolean expanded = false;

    public EarnDetailsProList(Context context) {
        super(context);
        initView();
    }

    public EarnDetailsProList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EarnDetailsProList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // Inflating with this as parent attaches the layout's views, which ButterKnife.bind then
        // looks up; binding before inflation would find no views.
        inflate(getContext(), R.layout.earn_details_pro_list, this);
        ButterKnife.bind(this);
    }

    public void setData(List<EarnDetailOrderItemListEntity> data) {
        // Example: five items, expanded false, on a screen where 30dp is 60px. ll_content is 3 *
        // 60 = 180px tall, so only the first three rows fit and rl_more appears. Three or fewer
        // items always use wrap-content.
        if (data.size() > 3) {
            if (!expanded) {
                rlMore.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams linearParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.height = 3 * DensityUtil.dp2px(getContext(), 30);
                llContent.setLayoutParams(linearParams);
            } else {
                rlMore.setVisibility(View.GONE);
                LinearLayout.LayoutParams linearParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llContent.setLayoutParams(linearParams);
            }
        } else {
            rlMore.setVisibility(View.GONE);
            LinearLayout.LayoutParams linearParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llContent.setLayoutParams(linearParams);
        }
        // Setting this listener replaces the one the generated binding attached to rl_more.
        rlMore.setOnClickListener(v -> {
            expanded = true;
            rlMore.setVisibility(View.GONE);
            LinearLayout.LayoutParams linearParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llContent.setLayoutParams(linearParams);
            llContent.requestLayout();
        });
        // Old rows are removed first so repeated setData calls do not stack rows.
        llContent.removeAllViews();
        for (EarnDetailOrderItemListEntity entity : data) {
            View viewItem = View.inflate(getContext(), R.layout.earn_details_content_item, null);
            LinearLayout.LayoutParams linearParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 30));
            viewItem.setLayoutParams(linearParams);

            // Quantity and fee are joined by three spaces; for example, buyNum 2 gives "x2" and
            // three spaces, followed by the formatYuan result.
            new ViewHolder(viewItem)
                    .setText(R.id.tv_name, entity.getItemName())
                    .setText(R.id.tv_cost, "x" + entity.getBuyNum() + "   " + MoneyFormatter.formatYuan("" + entity.getSaleFee()));

            llContent.addView(viewItem);
        }
    }

    @OnClick({R.id.rl_more})
    public void onViewClicked() {

    }

}
