/*
 * Binds twelve views of ProductListFragment's layout into its fields and routes clicks on tv_all,
 * ll_price and ll_earn to onViewClicked. Those three views are found with findRequiredView and
 * then cast, because the raw view is also needed to attach the listener and is kept in a field.
 * The remaining fields use findRequiredViewAsType, which throws when the id is missing or the type
 * differs. Clicks go through ButterKnife's DebouncingOnClickListener, which ignores a second click
 * that arrives right after the first. unbind clears the fields and detaches the three listeners.
 * It may run only once, and a second call throws.
 */
package com.norletor.haowujiayi.view.product.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListFragment_ViewBinding implements Unbinder {
    private ProductListFragment target;

    /**
     * Held only so that unbind can remove the click listeners from these three views.
     */
    private View tvAllView;
    private View llPriceView;
    private View llEarnView;

    public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
        this.target = target;

        View view;
        // The description text names both the field and the method, so that an error for a missing
        // view points at both.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        // The anonymous listener captures the constructor's target parameter, not the field. It
        // keeps the fragment reachable until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_price_up, "field 'ivPriceUp'", ImageView.class);
        target.ivPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'ivPriceDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
        target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        llPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
        target.ivEarnUp = Utils.findRequiredViewAsType(source, R.id.iv_earn_up, "field 'ivEarnUp'", ImageView.class);
        target.ivEarnDown = Utils.findRequiredViewAsType(source, R.id.iv_earn_down, "field 'ivEarnDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_earn, "field 'llEarn' and method 'onViewClicked'");
        target.llEarn = Utils.castView(view, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
        llEarnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        ProductListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind fails at the null check above.
        this.target = null;

        target.tvAll = null;
        target.tvPrice = null;
        target.ivPriceUp = null;
        target.ivPriceDown = null;
        target.llPrice = null;
        target.tvEarn = null;
        target.ivEarnUp = null;
        target.ivEarnDown = null;
        target.llEarn = null;
        target.rvProduct = null;
        target.refresh = null;
        target.viewEmpty = null;

        // Removing each listener drops the reference to the fragment held by its anonymous
        // listener. The stored view is then released.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        llPriceView.setOnClickListener(null);
        llPriceView = null;
        llEarnView.setOnClickListener(null);
        llEarnView = null;
    }
}
