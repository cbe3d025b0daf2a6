/*
 * Shows a shop's earnings summary and a three-row breakdown of orders by earning status, and opens
 * the earnings order list from the header or from a row. initView builds the list with placeholder
 * rows. initData then creates the presenter with this screen as its view and starts both loads.
 * The results come back through showShopEarn, which fills the summary texts, and showEarnDetail,
 * which replaces the rows. The row order is shared by showEarnDetail, initView and the click
 * switch in EarnItemAdapter, so the three must change together.
 */
package com.norletor.haowujiayi.view.earn.shopearn;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.core.widget.decoration.DividerItemDecoration;
import com.norletor.haowujiayi.core.widget.dialog.MessageDialogHelper;
import com.norletor.haowujiayi.entities.response.DrawProfitEntity;
import com.norletor.haowujiayi.entities.response.EarnDetailEntity;
import com.norletor.haowujiayi.entities.response.ShopEarnEntity;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.presenter.earn.ShopEarnPresenter;
import com.norletor.haowujiayi.presenter.earn.ShopEarnPresenterContract;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopEarnActivity extends BaseActivity implements ShopEarnView {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.tv_earn_expect)
    TextView tvEarnExpect;
    @BindView(R.id.tv_earn_real)
    TextView tvEarnReal;
    @BindView(R.id.tv_earn_count)
    TextView tvEarnCount;
    @BindView(R.id.rv_earn)
    RecyclerView rvEarn;
    @BindView(R.id.ll_earn_note)
    LinearLayout llEarnNote;
    @BindView(R.id.tv_earn_info)
    TextView tvEarnInfo;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Created in initData and detached in onDestroy; null before initData has run.
     */
    private ShopEarnPresenterContract presenter;
    /**
     * Holds the three rows; created in initView and refilled by showEarnDetail.
     */
    private EarnItemAdapter adapter;

    /**
     * 创建intent
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ShopEarnActivity.class);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showDrawProfit(DrawProfitEntity entity) {
    }

    @Override
    public void showEarnDetail(EarnDetailEntity entity) {
        // The row order must match the position switch in EarnItemAdapter.convert and the
        // placeholder rows in initView. Otherwise a click opens the wrong order list.
        List<HashMap<String, String>> data = new ArrayList<>();
        // Each row name is the format string filled with the order count; the money amount goes in
        // the separate "value" entry.
        data.add(createItem(String.format(getString(R.string.earn_order_receive), entity.getHasProfitNum()), entity.getHasProfitMoney()));
        data.add(createItem(String.format(getString(R.string.earn_order_not_receive), entity.getNotProfitNum()), entity.getNotProfitMoney()));
        data.add(createItem(String.format(getString(R.string.earn_order_withdraw), entity.getHasDrawNum()), entity.getHasDrawMoney()));

        // Uses the adapter created in initView, so detail results must not arrive before views
        // are set up.
        adapter.setData(data);
    }

    @Override
    public void showShopEarn(ShopEarnEntity entity) {
        // A null result leaves the summary texts as they were.
        if (entity != null) {
            // The total deal goes through formatYuan, while the two account amounts below use
            // formatMoney.
            tvEarnCount.setText(MoneyFormatter.formatYuan(entity.getTotalDeal()));
            tvEarnReal.setText(MoneyFormatter.formatMoney(entity.getAleadyAccount()));
            tvEarnExpect.setText(MoneyFormatter.formatMoney(entity.getWaitingAccount()));
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public String getShopId() {
        // Taken from the application singleton, so both screens that implement ShopEarnView report
        // the same shop.
        return HWJYApp.getInstance().getShopId();
    }

    @Override
    public void onRetry() {
        // The callback given to viewEmpty reloads both the summary and the detail, which repeats
        // the two loads started in initData.
        viewEmpty.setState(4, () -> {
            presenter.loadShopEarn();
            presenter.loadEarnDetail();
        });
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.shop_earn_activity;
    }

    @Override
    protected void initView() {
        // The divider goes on before the layout manager and adapter, and applies to every row.
        rvEarn.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(activity, R.color.divider), 1));
        rvEarn.setLayoutManager(new LinearLayoutManager(activity));
        List<HashMap<String, String>> data = new ArrayList<>();
        // The placeholder rows use "0" for both the count and the amount, so before any result the
        // rows show zero counts and formatYuan("0") amounts.
        data.add(createItem(String.format(getString(R.string.earn_order_receive), "0"), "0"));
        data.add(createItem(String.format(getString(R.string.earn_order_not_receive), "0"), "0"));
        data.add(createItem(String.format(getString(R.string.earn_order_withdraw), "0"), "0"));

        adapter = new EarnItemAdapter(rvEarn, data);
        rvEarn.setAdapter(adapter);
    }

    private HashMap<String, String> createItem(String name, String value) {
        // Only the "name" and "value" keys are stored; convert reads them back by the same literal
        // keys.
        HashMap<String, String> item = new HashMap<>(3);
        item.put("name", name);
        item.put("value", value);
        return item;
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("店铺收益");
        // Pads the help icon by 15dp, converted to pixels for the current screen density.
        toolbar.setRightImagePadding(DensityUtil.dp2px(activity, 15.0F));
        toolbar.setRightImage(R.mipmap.eran_qes, v -> {
            // The help dialog opens on each tap of the icon and has a fixed title and body.
            new MessageDialogHelper(activity).showMessage("\u5e97\u94fa\u6536\u76ca\u8bf4\u660e",
                    "\u5e97\u94fa\u7d2f\u8ba1\u4ea4\u6613\u603b\u989d\uff1a\u6307\u60a8\u7684\u5c0f\u7a0b\u5e8f\u5e97\u94fa\u4ea7\u751f\u7684\u8ba2\u5355\u7684\u7d2f\u8ba1\u603b\u4ea4\u6613\u989d\uff1b\n\n\u5f85\u5165\u8d26\u5e97\u94fa\u6536\u76ca\uff1a\u5f53\u8ba2\u5355\u672a\u786e\u8ba4\u6536\u8d27\uff0c\u8ba2\u5355\u4ea7\u751f\u7684\u6536\u76ca\u4f1a\u51bb\u7ed3\uff0c\u5e76\u88ab\u8bb0\u5f55\u4e3a\u5f85\u5165\u8d26\uff1b\n\n\u5df2\u5165\u8d26\u5e97\u94fa\u6536\u76ca\uff1a\u5f53\u8ba2\u5355\u5df2\u786e\u8ba4\u6536\u8d27\uff0c\u8ba2\u5355\u4ea7\u751f\u7684\u6536\u76ca\u53ef\u63d0\u73b0\uff0c\u5e76\u8bb0\u5f55\u4e3a\u5df2\u5165\u8d26\uff1b");
        });
    }

    @Override
    protected void initData() {
        // Passing this makes the activity the presenter's view, so results arrive through the show
        // methods above.
        presenter = new ShopEarnPresenter(this);

        presenter.loadShopEarn();
        presenter.loadEarnDetail();
    }

    @Override
    protected void onDestroy() {
        // presenter is set only in initData, so a destroy before that has nothing to detach.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @OnClick({R.id.rl_all})
    public void onViewClicked() {
        // Opens the order list with the same arguments as the first row of the breakdown.
        Navigator.toEarnOrders(activity, 1, 0);
    }

    // rows of name and value
    class EarnItemAdapter extends LayoutResAdapter<HashMap<String, String>> {

        EarnItemAdapter(RecyclerView recyclerView, List<HashMap<String, String>> data) {
            super(recyclerView, R.layout.shop_earn_item, data);
        }

        @Override
        protected void convert(ItemHolder holder, int position, HashMap<String, String> item) {
            holder.setText(R.id.tv_name, item.get("name"));

            String value = item.get("value");
            // When CollectionUtils.isEmpty reports the value as empty, the fixed text "¥0.00" is
            // shown and formatYuan is not called.
            holder.setText(R.id.tv_value, CollectionUtils.isEmpty(value) ? "¥0.00" : MoneyFormatter.formatYuan(value));

            holder.setOnClickListener(v -> {
                // The position follows the row order built in showEarnDetail and initView. Each
                // row opens the order list with a different first argument, and row 0 uses the
                // same arguments as the rl_all header.
                switch (position) {
                    case 0:
                        Navigator.toEarnOrders(ShopEarnActivity.this.activity, 1, 0);
                        break;
                    case 1:
                        Navigator.toEarnOrders(ShopEarnActivity.this.activity, 0, 0);
                        break;
                    case 2:
                        Navigator.toEarnOrders(ShopEarnActivity.this.activity, 2, 0);
                        break;
                    // Positions past 2 have no row in the fixed three-row list, so a click there
                    // does nothing.
                    default:
                        break;
                }
            });
        }
    }
}
