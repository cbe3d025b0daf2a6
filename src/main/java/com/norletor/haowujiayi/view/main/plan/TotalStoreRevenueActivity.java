/*
 * Shows a vertical list of poster images for the store's total revenue, loaded through
 * AdCodePresenter under one fixed ad code key. The list starts empty. The presenter's
 * onAdCodesLoaded callback ends the refresh and, when it has data, replaces the list. Each row
 * loads its entity's image into a cover ImageView. The shop button posts a navigation event and
 * closes the screen, and onDestroy detaches the presenter.
 */
package com.norletor.haowujiayi.view.main.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.ResourceUtils;
import com.norletor.haowujiayi.core.util.RxBus;
import com.norletor.haowujiayi.core.widget.decoration.DividerItemDecoration;
import com.norletor.haowujiayi.entities.event.NavEvent;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.presenter.AdCodePresenter;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TotalStoreRevenueActivity extends BaseActivity implements AdCodePresenter.AdCodeView {

  @BindView(R.id.rv_image)
  RecyclerView rvImage;
  @BindView(R.id.refresh)
  SmartRefreshLayout refresh;
  @BindView(R.id.toolbar)
  ToolbarNormal toolbar;
  @BindView(R.id.btn_to_shop)
  Button btnToShop;

  private RevenueAdapter revenueAdapter;
  private AdCodePresenter presenter;

  public static Intent newIntent(Context context) {
    return new Intent(context, TotalStoreRevenueActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the shop button's click handler to this activity's views.
    ButterKnife.bind(this);
  }

  @Override
  protected void onDestroy() {
    if (presenter != null) {
      presenter.detach();
    }
    super.onDestroy();
  }

  @Override
  protected Object getLayoutId() {
    return R.layout.activity_total_store_revenue;
  }

  @Override
  protected void initView() {
    rvImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    // Adds a transparent divider between the image rows.
    rvImage.addItemDecoration(
        new DividerItemDecoration(2, ResourceUtils.getColorRes(context,
            R.color.transparent), 1));
    // The adapter starts empty, and onAdCodesLoaded fills it.
    rvImage.setAdapter(revenueAdapter = new RevenueAdapter(rvImage, new ArrayList<>()));
  }

  @Override
  protected void initToolbar() {
    toolbar.setTitle("店铺交易总金额");
  }

  @Override
  protected void initPresenter() {
    presenter = new AdCodePresenter(this);
    refresh.autoRefresh();
    // Every refresh, including the one autoRefresh starts, requests the same ad code key through
    // the presenter.
    refresh.setOnRefreshListener(refreshLayout -> {
      presenter.loadAdCode("店铺总额_haibao");
    });
  }

  @Override
  public void onAdCodesLoaded(String key, List<AdCodeEntity> adCodeEntity) {
    refresh.finishRefresh(0);
    // A null or empty result only ends the refresh; the rows already shown stay in place.
    if (adCodeEntity == null || adCodeEntity.isEmpty()) {
      return;
    }
    revenueAdapter.setData(adCodeEntity);
  }

  @OnClick(R.id.btn_to_shop)
  public void toMyShop() {
    // Posts NavEvent(2) on the RxBus for another screen to act on, then closes this activity.
    RxBus.getInstance().post(new NavEvent(2));
    finish();
  }

  private class RevenueAdapter extends LayoutResAdapter<AdCodeEntity> {
    public RevenueAdapter(RecyclerView recyclerView, List<AdCodeEntity> data) {
      super(recyclerView, R.layout.text_image_item, data);
    }

    @Override
    protected void convert(ItemHolder itemHolder, int position, AdCodeEntity adCodeEntity) {
      ImageView ivCover = itemHolder.findView(R.id.iv_cover);
      // Loads the entity's image URL into the row's cover view using this activity's context.
      ImageLoader.with(TotalStoreRevenueActivity.this.context).load(adCodeEntity.getImage()).into(ivCover);
    }
  }
}
