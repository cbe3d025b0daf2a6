/*
 * Shows the plan screen. It switches between an opened-shop layout and a not-open layout depending
 * on the shop's audit status, and above them it shows an ad banner with indicator dots. A
 * pull-to-refresh calls presenter.loadShopOpenStatus. showOpenStatus then picks a layout, sets
 * isOpened, and asks the presenter for the current VIP data, the level targets (opened case only)
 * and the ads; those callbacks fill whichever layout isOpened selects. Every presenter callback
 * here ends the refresh spinner with finishRefresh(0). A successful CheckResult on the RxBus also
 * reloads the status. onDestroy disposes that subscription and detaches the presenter.
 */
package com.norletor.haowujiayi.view.main.plan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.app.LazyFragment;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.RxBus;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.entities.response.UserInfoEntity;
import com.norletor.haowujiayi.entities.response.VIPLevelUpEntity;
import com.norletor.haowujiayi.entities.response.VIPNowEntity;
import com.norletor.haowujiayi.result.CheckResult;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.presenter.main.plan.IPlanOpenedPresenter;
import com.norletor.haowujiayi.presenter.main.plan.PlanOpenedPresenter;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.List;

public class PlanOpenedFragment extends LazyFragment implements PlanOpenedView {

  @BindView(R.id.tv_unlocked_info)
  TextView tvUnlockedInfo;
  @BindView(R.id.refresh)
  SmartRefreshLayout refresh;
  @BindView(R.id.layout_opened)
  OpenedLayout layoutOpened;
  @BindView(R.id.layout_not_open)
  NotOpenLayout layoutNotOpen;
  @BindView(R.id.view_empty)
  EmptyLayout viewEmpty;
  @BindView(R.id.ll_notice)
  LinearLayout llNotice;
  @BindView(R.id.vp_ad)
  DiscreteScrollView vpAd;
  @BindView(R.id.ll_circle)
  LinearLayout llCircle;
  @BindView(R.id.ll_content)
  LinearLayout llContent;

  private IPlanOpenedPresenter presenter;
  private InfiniteScrollAdapter<PlanAdBannerAdapter.AdViewHolder> adapter;
  /**
   * Collects the RxBus subscription made in initView so that onDestroy can dispose it.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * showVipNow and showVipNowError choose which layout to update by this flag. Only showOpenedLayout and
   * showNotOpenLayout set it.
   */
  public boolean isOpened = false;

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Only pull-down refresh is enabled; each refresh restarts the whole chain by reloading the
    // shop's open status.
    refresh.setEnableLoadMore(false);
    refresh.setEnableRefresh(true);
    refresh.setOnRefreshListener(refreshLayout -> {
      presenter.loadShopOpenStatus();
    });
    // The not-open layout's action opens the shop-opening screen.
    layoutNotOpen.setCallback(() -> Navigator.toOpenShop(context));
    // Work is subscribed on the io scheduler but observed on the main thread, so the presenter
    // call and any view updates it leads to start on the UI thread.
    RxBus.getInstance()
        .toObservable(CheckResult.class)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          // Only successful checks reload the status; a failed CheckResult is ignored.
          public void onCheckResult(CheckResult result) {
            if (result.isSuccess()) {
              presenter.loadShopOpenStatus();
            }
          }

          @Override
          public void onNext(Object value) {
            // The Observer is raw, so each event arrives as Object and is cast to CheckResult
            // here.
            onCheckResult((CheckResult) value);
          }

          // By the Rx contract, onError ends the stream, so after an error later CheckResult posts
          // no longer reach this observer.
          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  protected void initPresenter() {
    // The presenter is created before autoRefresh, because the refresh listener set in initView
    // calls presenter.loadShopOpenStatus.
    presenter = new PlanOpenedPresenter(this);
    refresh.autoRefresh();
  }

  @Override
  protected Object getLayoutId() {
    return R.layout.plan_opened_fragment;
  }

  @Override
  public void showNotice() {
    ((MainActivity) getActivity()).setShopTabSelected(true);
    // Shows the content area with the not-open layout in its not-open state, marks the shop tab as
    // selected, and then loads ads for the banner.
    llContent.setVisibility(View.VISIBLE);
    refresh.finishRefresh(0);
    layoutOpened.setVisibility(View.GONE);
    layoutNotOpen.setVisibility(View.VISIBLE);
    layoutNotOpen.showNotOpenState();
    presenter.loadAds();
  }

  @Override
  public void showLevelUpError() {
    refresh.finishRefresh(0);
    // If the level target fails to load, the opened layout falls back to its default targets.
    layoutOpened.setDefaultTargets();
  }

  @Override
  public void showEmptyState() {
    llContent.setVisibility(View.GONE);
    refresh.finishRefresh(0);
    // The retry callback hides the content again and restarts the refresh, which runs the full
    // status load.
    viewEmpty.setState(3, () -> {
      llContent.setVisibility(View.GONE);
      refresh.autoRefresh();
    });
  }

  @OnClick({ R.id.oil_sale, R.id.oil_invite, R.id.oil_group, R.id.oil_point })
  public void gotoGrowthValueInfo(View view) {
    // Routes a tapped growth-value item to its detail screen by the tapped view's id.
    switch (view.getId()) {
      case R.id.oil_sale:
        Navigator.toOilSale(context);
        break;
      case R.id.oil_invite:
        Navigator.toOilInvite(context);
        break;
      case R.id.oil_group:
        Navigator.toOilGroup(context);
        break;
      case R.id.oil_point:
        break;
    }
  }

  @Override
  public void showOpenStatus(ShopOpenEntity openEntity) {
    // Any exception while switching layouts, including one from the MainActivity cast, is only
    // logged, and the views stay in whatever state they had reached.
    try {
      llContent.setVisibility(View.VISIBLE);
      // Only audit status 4 shows the opened layout. For example, status 4 hides the not-open
      // layout, deselects the shop tab and loads the VIP data, targets and ads. Any other status
      // passes the entity to the not-open layout and selects the shop tab.
      if (openEntity.getAuditStatus() == 4) {
        layoutOpened.setVisibility(View.VISIBLE);
        layoutNotOpen.setVisibility(View.GONE);
        ((MainActivity) getActivity()).setShopTabSelected(false);
        showOpenedLayout();
      } else {
        layoutNotOpen.setData(openEntity);
        layoutNotOpen.setVisibility(View.VISIBLE);
        layoutOpened.setVisibility(View.GONE);
        ((MainActivity) getActivity()).setShopTabSelected(true);
        showNotOpenLayout();
      }
    } catch (Exception e) {
      Logger.logError(e.getMessage());
    }
  }

  @Override
  public void showUserInfo(UserInfoEntity infoEntity, List<AdCodeEntity> ads) {
    // Each call builds a new LevelUpDialog for the given user info and ads.
    new LevelUpDialog(context).showLevelUpDialog(infoEntity, ads);
  }

  @Override
  public void hideNotice() {
    llNotice.setVisibility(View.GONE);
    refresh.finishRefresh(0);
  }

  public void showOpenedLayout() {
    // isOpened must be set before the loads start, because showVipNow and showVipNowError read it
    // to decide which layout their result goes to.
    isOpened = true;
    presenter.loadVipNow();
    presenter.loadLevelTarget();
    presenter.loadAds();
  }

  public void showNotOpenLayout() {
    isOpened = false;
    // The not-open branch loads no level target, so showLevelUp is expected only for the opened
    // layout.
    presenter.loadVipNow();
    presenter.loadAds();
  }

  @Override
  public void onRetry() {
    refresh.finishRefresh(0);
    // The retry callback is the same as in showEmptyState, but it uses state 4.
    viewEmpty.setState(4, new EmptyLayout.OnEmptyClickListener() {
      @Override
      public void onClick() {
        llContent.setVisibility(View.GONE);
        refresh.autoRefresh();
      }
    });
  }

  @Override
  public void showVipNowError() {
    refresh.finishRefresh(0);
    // An error resets only the opened layout; the not-open layout keeps its current content.
    if (isOpened) {
      layoutOpened.resetData();
    }
  }

  @Override
  public void showLevelUp(VIPLevelUpEntity entity) {
    refresh.finishRefresh(0);
    layoutOpened.setTargetSucceed(entity);
  }

  @Override
  public void showVipNow(VIPNowEntity vipNow) {
    refresh.finishRefresh(0);
    // The result goes to the layout chosen by the most recent showOpenedLayout or
    // showNotOpenLayout call.
    if (isOpened) {
      layoutOpened.setNowSucceed(vipNow);
    } else {
      layoutNotOpen.setNowSucceed(vipNow);
    }
  }

  @Override
  public void showAds(List<AdCodeEntity> entities) {
    refresh.finishRefresh(0);
    llNotice.setVisibility(View.VISIBLE);
    // A userLevel of -1 selects the first privilege title. Any other level, or missing user info
    // or extension data, selects the second title.
    if (HWJYApp.getInstance().getUserInfo() != null
        && HWJYApp.getInstance().getUserInfo().getGgpoChanneluserExt() != null) {
      int userLevel = HWJYApp.getInstance().getUserInfo().getGgpoChanneluserExt().getUserLevel();
      tvUnlockedInfo.setText(userLevel == -1 ? "即将解锁的会员特权" : "我的会员特权");
    } else {
      tvUnlockedInfo.setText("我的会员特权");
    }
    // Rebuilds the dots on every call, one per ad, with the first dot yellow. For example, three
    // ads give yellow, white, white.
    llCircle.removeAllViews();
    for (int index = 0; index < entities.size(); index++) {
      ImageView imageView = new ImageView(context);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      // Each dot gets a 4dp margin on its left and right, converted to pixels for this screen.
      layoutParams.setMargins(DensityUtil.dp2px(context, 4.0F), 0, DensityUtil.dp2px(context, 4.0F), 0);
      imageView.setLayoutParams(layoutParams);
      imageView.setImageResource(
          index == 0 ? R.drawable.circle_yellow_4 : R.drawable.circle_white_4);
      llCircle.addView(imageView);
    }

    vpAd.setItemTransitionTimeMillis(150);
    vpAd.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.9F).build());
    // InfiniteScrollAdapter wraps the banner adapter so the banner loops; the adapter's real
    // position maps back to an index into entities.
    adapter = InfiniteScrollAdapter.wrap(new PlanAdBannerAdapter(entities));
    vpAd.setAdapter(adapter);
    // highlight the indicator dot of the current banner
    vpAd.addOnItemChangedListener((holder, position) -> {
      for (int index = 0; index < llCircle.getChildCount(); index++) {
        // getRealCurrentPosition gives an index into entities, which matches a dot's index because
        // the dots were built one per entity.
        if (adapter.getRealCurrentPosition() == index) {
          ((ImageView) llCircle.getChildAt(index)).setImageResource(R.drawable.circle_yellow_4);
        } else {
          ((ImageView) llCircle.getChildAt(index)).setImageResource(R.drawable.circle_white_4);
        }
      }
    });
  }

  public void autoRefresh() {
    // A public entry point that lets other components trigger the same full reload as a pull-down.
    refresh.autoRefresh();
  }

  @Override
  protected void onVisibleAgain() {
    // Coming back to the fragment reloads everything, so the status and VIP data are fetched again
    // on each return.
    refresh.autoRefresh();
  }

  @Override
  public void onDestroy() {
    // Disposing first stops a late CheckResult from calling the presenter after it has been
    // detached.
    disposables.dispose();
    if (presenter != null) {
      presenter.detach();
    }
    super.onDestroy();
  }
}
