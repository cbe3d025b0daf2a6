/*
 * Shows one order's address, amounts, products grouped by sub-order, income and latest logistics
 * entry. The order summary comes from the intent and fills the static views. Two presenter
 * requests then return the detail and the logistics flow, through showDetail and showFlow, in
 * either order. A counter that starts at two makes refreshLogistics wait until both have arrived.
 * It then uses the server's logistics entries or, when there are none, a timeline built by
 * OrderTimeline. Taps on a product group or on the logistics line open the order flow screen.
 */
package com.norletor.haowujiayi.view.order.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.DateUtils;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.core.widget.decoration.DividerItemDecoration;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.entities.response.OrderAddressEntity;
import com.norletor.haowujiayi.entities.response.OrderContentEntity;
import com.norletor.haowujiayi.entities.response.OrderDetailEntity;
import com.norletor.haowujiayi.entities.response.OrderFlowEntity;
import com.norletor.haowujiayi.entities.response.OrderLosisticsEntity;
import com.norletor.haowujiayi.entities.response.OrderProductEntity;
import com.norletor.haowujiayi.order.presenter.OrderDetailContract;
import com.norletor.haowujiayi.order.presenter.OrderDetailPresenter;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.norletor.haowujiayi.view.order.OrderTimeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class OrderDetailActivity extends BaseActivity implements OrderDetailView {

    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_linker)
    TextView tvLinker;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.tv_count_title)
    TextView tvCountTitle;
    @BindView(R.id.tv_count_value)
    TextView tvCountValue;
    @BindView(R.id.tv_off_title)
    TextView tvOffTitle;
    @BindView(R.id.tv_off_value)
    TextView tvOffValue;
    @BindView(R.id.tv_trans_title)
    TextView tvTransTitle;
    @BindView(R.id.tv_trans_value)
    TextView tvTransValue;
    @BindView(R.id.tv_pay_count_title)
    TextView tvPayCountTitle;
    @BindView(R.id.tv_pay_count_value)
    TextView tvPayCountValue;
    @BindView(R.id.tv_income_title)
    TextView tvIncomeTitle;
    @BindView(R.id.tv_income_value)
    TextView tvIncomeValue;
    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;
    @BindView(R.id.tv_code_value)
    TextView tvCodeValue;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_time_value)
    TextView tvTimeValue;
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_gbuy)
    LinearLayout llGbuy;

    /**
     * Products keyed by sub-order number, or by order number when CollectionUtils reports the
     * sub-order number empty. It is filled in initView and handed to the adapter.
     */
    ArrayMap<String, List<OrderProductEntity>> productsByOrderNo = new ArrayMap<>();
    private OrderDetailContract presenter;
    private OrderContentEntity orderContent;
    private OrderFlowEntity orderFlow;
    private OrderDetailEntity orderDetail;
    /**
     * Each response callback decrements the count once, and refreshLogistics does nothing while it
     * is above zero.
     */
    AtomicInteger pendingRequests = new AtomicInteger(2); // 追踪并发请求：orderDetail + orderFlow
    List<OrderLosisticsEntity> logisticsList; // 当前展示的物流列表

    /**
     * The extra key must match the one readIntent reads. The entity travels as Serializable.
     */
    public static Intent newIntent(Context packageContext, OrderContentEntity entity) {
        Intent intent = new Intent(packageContext, OrderDetailActivity.class);
        intent.putExtra("entity", entity);
        return intent;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.order_detail_activity;
    }

    /**
     * Example: 500 cents becomes "-¥5.0".
     */
    private String formatDiscount(int cents) {
        return "-" + formatMoney(cents);
    }

    /**
     * Uses float division, so the text follows Float.toString: 1999 becomes "¥19.99" and 100
     * becomes "¥1.0", with no fixed two decimals.
     */
    private String formatMoney(int cents) {
        return "¥" + cents / 100f;
    }

    @Override
    protected void initView() {
        // The group panel stays hidden until refreshLogistics knows the detail status.
        llGbuy.setVisibility(View.GONE);
        // Relies on readIntent having set orderContent. The address block is skipped when the
        // order has no address.
        OrderAddressEntity orderAddress = orderContent.getOrderAddress();
        if (orderAddress != null) {
            tvReceive.setText(orderAddress.getRealName() + "      " + orderAddress.getPhone());
            StringBuilder builder = new StringBuilder();
            builder.append(orderAddress.getAddress()).append("\n");
            builder.append("身份证号码：").append(orderAddress.getIdNo());

            tvLinker.setText(builder);
        }
        tvCountValue.setText(formatMoney(orderContent.getOrderSaleFee()));
        tvOffValue.setText(formatDiscount(orderContent.getOrderDiscountFee()));
        tvTransValue.setText(formatMoney(orderContent.getFreight()));
        tvPayCountValue.setText(formatMoney(orderContent.getOrderRealFee()));
        tvCodeValue.setText(orderContent.getOrderNo());
        tvTimeValue.setText(DateUtils.formatTimestamp(orderContent.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
        rvProduct.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvProduct.setNestedScrollingEnabled(false);
        int dividerHeight = DensityUtil.dp2px(context, 8f);
        int dividerColor = ContextCompat.getColor(context, R.color.bg_color);
        rvProduct.addItemDecoration(new DividerItemDecoration(dividerHeight, dividerColor, 1));
        Map<String, String> orderFlowingMap = new HashMap<>();
        // Items sharing a key go into the same list in item order. orderFlowingMap records each
        // key's parent order number, and a later item with the same key overwrites it.
        for (int i = 0; i < orderContent.getOrderItems().size(); i++) {
            OrderProductEntity model = orderContent.getOrderItems().get(i);
            final int profitMoney = model.getProfitMoney().intValue();
            String key = CollectionUtils.isEmpty(model.getSubOrderNo()) ? model.getOrderNo() : model.getSubOrderNo();
            if (!productsByOrderNo.containsKey(key)) {
                productsByOrderNo.put(key, new ArrayList<>());
            }
            orderFlowingMap.put(key, model.getOrderNo());
            productsByOrderNo.get(key).add(model);
        }
        // Group order follows the map's key set, which need not match the order of the items.
        List<String> keys = new ArrayList<>(productsByOrderNo.keySet());
        rvProduct.setAdapter(new OrderGroupAdapter(rvProduct, orderContent.getOrderStatus(), keys, productsByOrderNo, (flowingNo) -> {
            // Clicks before the detail arrives, or on statuses 10, 50 and 60, are ignored. These
            // are the same statuses that keep the group panel hidden.
            if (orderDetail == null) return;
            int status = Integer.parseInt(orderDetail.getOrderStatus());
            if (status == 10 || status == 50 || status == 60) return;
            Navigator.toOrderFlow(context, orderDetail, flowingNo, orderFlowingMap.get(flowingNo));
        }));

    }

    @Override
    protected void readIntent(Intent intent) {
        orderContent = (OrderContentEntity) intent.getSerializableExtra("entity");
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle(R.string.order_detail_title);
    }

    @Override
    protected void initData() {
        presenter = new OrderDetailPresenter(this);
        // The flow request uses the first item's sub-order number, so an order with no items
        // throws here. The two requests may complete in either order.
        presenter.loadOrderFlow(orderContent.getOrderItems().get(0).getSubOrderNo(), orderContent.getOrderNo());
        presenter.loadOrderDetail(orderContent.getOrderNo());
    }

    @Override
    public void showDetail(OrderDetailEntity data) {
        orderDetail = data;
        // Counts this response toward the two that refreshLogistics waits for.
        pendingRequests.decrementAndGet();
        // Profit is treated as cents: 1250 is divided to 12.5 before MoneyFormatter formats it.
        // Missing or zero profit shows "¥0".
        if (CollectionUtils.isEmpty(data.getOrderProfit()) || data.getOrderProfit().doubleValue() == 0.0) {
            tvIncomeValue.setText("¥0");
        } else {
            tvIncomeValue.setText("¥" + MoneyFormatter.formatMoney(data.getOrderProfit().doubleValue() / 100D));
        }
        refreshLogistics();
    }

    @Override
    public void showFlow(OrderFlowEntity data) {
        orderFlow = data;
        pendingRequests.decrementAndGet();
        refreshLogistics();
    }

    private void refreshLogistics() {
        // Returns until both callbacks have run and the detail is present.
        if (pendingRequests.get() > 0) return;
        if (orderDetail == null) return;
        List<OrderLosisticsEntity> list;
        int orderStatus = Integer.parseInt(orderDetail.getOrderStatus());
        if (orderStatus != 10 && orderStatus != 50 && orderStatus != 60) {
            llGbuy.setVisibility(View.VISIBLE);
        }
        // Server entries win whenever the flow has at least one. Otherwise group-buying orders get
        // the status timeline and other orders the payment timeline, neither with extra running
        // entries.
        if (orderDetail.getGroupBuying()) {
            if (orderFlow == null || orderFlow.getSyncOrderLosisticsDatas() == null || orderFlow.getSyncOrderLosisticsDatas().isEmpty()) {
                list = OrderTimeline.buildStatusTimeline(orderDetail, null);
            } else {
                list = orderFlow.getSyncOrderLosisticsDatas();
            }
        } else {
            if (orderFlow == null || orderFlow.getSyncOrderLosisticsDatas() == null || orderFlow.getSyncOrderLosisticsDatas().isEmpty()) {
                list = OrderTimeline.buildPaymentTimeline(orderDetail, null);
            } else {
                list = orderFlow.getSyncOrderLosisticsDatas();
            }
        }
        logisticsList = list;
        // Sorting happens in place, so a server list held in orderFlow is reordered too. Comparing
        // o2 to o1 puts the newest entry at index 0, which is the one shown.
        if (!logisticsList.isEmpty()) {
            Collections.sort(logisticsList, new Comparator<OrderLosisticsEntity>() {
                @Override
                public int compare(OrderLosisticsEntity o1, OrderLosisticsEntity o2) {
                    return o2.getDateTime().compareTo(o1.getDateTime());
                }
            });
            OrderLosisticsEntity flow = logisticsList.get(0);
            // The entry time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and shown again as
            // month-day above time, on two lines.
            tvDate.setText(DateUtils.formatTimestamp(DateUtils.parseTimeMillis(flow.getDateTime(),"yyyy-MM-dd HH:mm:ss"), "MM-dd\nHH:mm:ss"));
            tvTitle.setText(flow.getRemark() + " >");
        } else {
            tvTitle.setText("暂无物流信息");
        }
        // The listener is replaced on each refresh. It opens the flow for the detail's first item,
        // whatever the status.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.toOrderFlow(context, orderDetail, orderDetail.getItemList().get(0).getSubOrderNo(), orderDetail.getOrderNo());
            }
        });
    }

    @OnClick(R.id.ll_gbuy)
    public void onViewClicked() {
    }

    @Override
    public void finish() {
        // The null check covers finishing before initData has created the presenter.
        if (presenter != null) presenter.detach();
        super.finish();
    }
}
