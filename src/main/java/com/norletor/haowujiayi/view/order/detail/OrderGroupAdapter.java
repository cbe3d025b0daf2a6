/*
 * Binds a list of string keys, each a row showing the key, one order-status label shared by every
 * row, and a nested product list taken from the groups map under that key. The status code and the
 * map are fixed when the adapter is built, so rows differ only by key and by their products.
 * Tapping a row's statistics view hands that row's key to the OnCodeClickListener given to the
 * constructor.
 */
package com.norletor.haowujiayi.view.order.detail;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.widget.ImageTextView;
import com.norletor.haowujiayi.core.widget.decoration.DividerItemDecoration;
import com.norletor.haowujiayi.entities.response.OrderProductEntity;

import java.util.List;

public class OrderGroupAdapter extends LayoutResAdapter<String> {
  /**
   * Keyed by the same strings as the adapter data; a key absent from the map makes ArrayMap.get
   * return null, and that null goes to the inner adapter.
   */
  private ArrayMap<String, List<OrderProductEntity>> groups;
  /**
   * Single status code applied to every row and turned into a label in convert.
   */
  private int status;
  /**
   * Pixel offset read once from resources and used as the divider's two insets in every nested
   * list.
   */
  private int spacing;
  private OnCodeClickListener listener;

  public interface OnCodeClickListener {
    void onCodeClick(String code);
  }

  public OrderGroupAdapter(RecyclerView rvContainer, int status, List<String> data,
      ArrayMap<String, List<OrderProductEntity>> groups, OnCodeClickListener listener) {
    super(rvContainer, R.layout.order_detail_item, data);
    this.status = status;
    this.listener = listener;
    this.groups = groups;
    spacing = rvContainer.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
  }

  @Override
  protected void convert(ItemHolder holder, int position, String item) {
    // The listener is called without a null check, so the constructor must receive a non-null one.
    holder.setOnClickListener(R.id.tv_statistics, v -> listener.onCodeClick(item));
    ImageTextView itvCode = holder.findView(R.id.itv_code);
    itvCode.setText(item);
    String statusText;
    // Each known code has its own label, so 30 gives the third label; any other value, such as 0
    // or 35, falls to the default label.
    switch (status) {
      case 10:
        statusText = "待付款";
        break;
      case 20:
        statusText = "待发货";
        break;
      case 30:
        statusText = "待收货";
        break;
      case 40:
        statusText = "已签收";
        break;
      case 50:
        statusText = "退货/退款";
        break;
      case 60:
        statusText = "交易关闭";
        break;
      default:
        statusText = "未知";
    }
    holder.setText(R.id.tv_status, statusText);
    RecyclerView rvProduct = holder.findView(R.id.rv_product);
    // The inner list neither scrolls nor takes focus, so scrolling stays with the outer list and
    // focus does not jump into nested rows.
    rvProduct.setNestedScrollingEnabled(false);
    rvProduct.setFocusable(false);
    rvProduct.setFocusableInTouchMode(false);
    // A recycled row already holds its divider.
    if (rvProduct.getItemDecorationCount() == 0) rvProduct.addItemDecoration(new DividerItemDecoration(DensityUtil.dp2px(holder.getContext(), 1.0f),
        ContextCompat.getColor(holder.getContext(), R.color.divider), 1, spacing, spacing));
    // A new layout manager and adapter are set on each bind, so a recycled row shows the products
    // of its current key rather than those of the row it held before.
    rvProduct.setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.VERTICAL, false));
    rvProduct.setAdapter(new OrderProductAdapter(rvProduct, groups.get(item)));
  }
}
