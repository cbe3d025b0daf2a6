/*
 * Drives the personal tab: a pull-to-refresh starts a chain of presenter loads whose callbacks
 * fill the shop header, earnings, invite figures, withdrawable amount and profit multiplier.
 * initData creates both presenters before it calls autoRefresh, and it subscribes to the event bus
 * for withdraw success, user info and shop info. Second-level loads start only from showShopOpen
 * and showUserInfo, so their data follows those callbacks. Several callbacks end the refresh
 * spinner, and onDestroy ends the bus subscriptions and detaches the presenters.
 */
package com.norletor.haowujiayi.view.main.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.LazyFragment;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.core.util.RxBus;
import com.norletor.haowujiayi.core.widget.DualTextView;
import com.norletor.haowujiayi.core.widget.ImageTextView;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.DrawProfitEntity;
import com.norletor.haowujiayi.entities.response.ShopEarnEntity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.entities.response.UserInfoEntity;
import com.norletor.haowujiayi.entities.response.UserInviteEntity;
import com.norletor.haowujiayi.result.DrawSuccessEvent;
import com.norletor.haowujiayi.presenter.earn.GroupEarnPresenter;
import com.norletor.haowujiayi.presenter.earn.GroupEarnPresenterContract;
import com.norletor.haowujiayi.presenter.main.mine.MinePresenter;
import com.norletor.haowujiayi.presenter.main.mine.MinePresenterContract;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.view.earn.group.GroupEarnView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class MineFragment extends LazyFragment implements GroupEarnView, MineView, OnRefreshListener {

  @BindView(R.id.iv_cover) ImageView ivCover;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.view_line) View viewLine;
  @BindView(R.id.itv_drawmoney_earn) DualTextView itvDrawmoneyEarn;
  @BindView(R.id.itv_drawmoney_award) DualTextView itvDrawmoneyAward;
  @BindView(R.id.itv_drawmoney_commission) DualTextView itvDrawmoneyCommission;
  @BindView(R.id.view_line_drawmoney) View viewLineDrawmoney;
  @BindView(R.id.iv_drawmoney_icon) ImageView ivDrawmoneyIcon;
  @BindView(R.id.tv_drawmoney) TextView tvDrawmoney;
  @BindView(R.id.itv_drawmoney_count) TextView itvDrawmoneyCount;
  @BindView(R.id.rl_drawmoney) RelativeLayout rlDrawmoney;
  @BindView(R.id.view_line_drawmoney_1) View viewLineDrawmoney1;
  @BindView(R.id.view_line_drawmoney_2) View viewLineDrawmoney2;
  @BindView(R.id.tv_earn_all) TextView tvEarnAll;
  @BindView(R.id.tv_withdrawal) ImageView tvWithdrawal;
  @BindView(R.id.ll_earn_all) LinearLayout llEarnAll;
  @BindView(R.id.ll_profit_multiplier) LinearLayout llProfitMultiplier;
  @BindView(R.id.tv_profit_multiplier) TextView tvProfitMultiplier;
  @BindView(R.id.itv_earn_all_count) TextView itvEarnAllCount;
  @BindView(R.id.itv_invite_people) DualTextView itvInvitePeople;
  @BindView(R.id.itv_invite_money) DualTextView itvInviteMoney;
  @BindView(R.id.view_divider) View viewDivider;
  @BindView(R.id.itv_invite_code) TextView itvInviteCode;
  @BindView(R.id.tv_invite) TextView tvInvite;
  @BindView(R.id.iv_mine_invite) ImageView ivMineInvite;
  @BindView(R.id.tv_more) TextView tvMore;
  @BindView(R.id.view_line_more) View viewLineMore;
  @BindView(R.id.itv_teacher) ImageTextView itvTeacher;
  @BindView(R.id.itv_weichat_group_manager) ImageTextView itvWeichatGroupManager;
  @BindView(R.id.itv_all_order) ImageTextView itvAllOrder;
  @BindView(R.id.itv_waiting_pay) ImageTextView itvWaitingPay;
  @BindView(R.id.itv_waiting_send) ImageTextView itvWaitingSend;
  @BindView(R.id.itv_waiting_take) ImageTextView itvWaitingTake;
  @BindView(R.id.itv_service) ImageTextView itvService;
  @BindView(R.id.ll_header_info) LinearLayout llHeaderInfo;
  @BindView(R.id.itv_about) ImageTextView itvAbout;
  @BindView(R.id.refresh) SmartRefreshLayout refresh;

  /**
   * Set only by showDrawMoney and passed unchanged to the withdraw screen. It stays null until that
   * callback arrives.
   */
  private String drawMoney;
  /**
   * Latest shop info from showShopOpen or the bus; it is passed with userInfo to the user-info
   * screen when the cover is tapped.
   */
  private ShopOpenEntity shopInfo;
  private GroupEarnPresenterContract groupEarnPresenter;
  private MinePresenterContract presenter;
  /**
   * Set by showUserInfo and by the bus, and may hold null; showAdCodes reads its user level.
   */
  private UserInfoEntity userInfo;
  /**
   * Holds all three bus subscriptions so onDestroy can end them together.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Only the first-level loads start here. Shop earn, invite figures, draw money, ad codes and draw
   * profit are requested from showShopOpen and showUserInfo once their data arrives.
   */
  private void loadAllData() {
    groupEarnPresenter.loadData();
    presenter.loadUserInfo();
    presenter.loadShopInfo();
    presenter.loadInviteAd();
  }

  private void finishRefreshing() {
    // A delay of 0 ends the spinner at once; many callbacks call this, so the first of them to
    // arrive stops it.
    refresh.finishRefresh(0);
  }

  @Override public void showAdCode(AdCodeEntity entity) {
    ImageLoader.with(activity)
        .load(entity.getImage())
        .into(ivMineInvite);
  }

  /**
   * The profit entity is not shown; the callback only ends the refresh.
   */
  @Override public void showDrawProfit(DrawProfitEntity entity) {
    finishRefreshing();
  }

  @Override public void showShopEarn(ShopEarnEntity entity) {
    // A null entity leaves the deal and income figures as they were but still ends the refresh.
    if (entity != null) {
      itvDrawmoneyEarn.setMainText(MoneyFormatter.formatMoney(entity.getTotalDeal()));
      Logger.logError("entity.getTotalIncome()->" + entity.getUserTotalIncome());
      itvEarnAllCount.setText(MoneyFormatter.formatMoney(entity.getUserTotalIncome()));
    }
    finishRefreshing();
  }

  /**
   * shopInfo is dereferenced without a null check, unlike in the bus handler.
   */
  @Override public void showShopOpen(ShopOpenEntity shopInfo) {
    this.shopInfo = shopInfo;
    ImageLoader.with(activity)
        .load(shopInfo.getImage())
        .setError(R.mipmap.user_icon_def)
        .setCircleCrop()
        .into(ivCover);
    tvName.setText(shopInfo.getName());
    // These three requests are started only here, so earnings, invites and the withdrawable amount
    // load after the shop is known; showNoShop starts none of them.
    presenter.loadShopEarn();
    presenter.loadUserInvite();
    presenter.loadDrawMoney();
  }

  @Override public void showUserInfo(UserInfoEntity userInfo) {
    this.userInfo = userInfo;
    // A null user skips the ad-code and profit requests, so the multiplier row stays as it was.
    if (userInfo != null) {
      presenter.loadAdCodes();
      presenter.loadDrawProfit();
    }
    finishRefreshing();
  }

  @Override public void showUserInvite(UserInviteEntity entity) {
    itvInvitePeople.setMainText(entity.getNumber());
    itvInviteMoney.setMainText(
        MoneyFormatter.formatMoney(entity.getInvitationToReturn()));
  }

  @Override public void showAdCodes(List<AdCodeEntity> list) {
    if (list == null || list.isEmpty()) {
      return;
    }
    // show the multiplier whose info matches the user's level
    for (AdCodeEntity entity : list) {
      // String.valueOf turns the level into text, e.g. level 3 becomes "3", and only the first
      // matching info is used; with no match the row's visibility is left unchanged.
      if (String.valueOf(userInfo.getGgpoChanneluserExt().getUserLevel()).equals(entity.getInfo())) {
        llProfitMultiplier.setVisibility(View.VISIBLE);
        tvProfitMultiplier.setText(entity.getName());
        break;
      }
    }
  }

  @Override public void showProfit(Map<String, String> map) {
    // The commission figure is read from the "totalDeal" key of the map.
    itvDrawmoneyCommission.setMainText(MoneyFormatter.formatMoney(map.get("totalDeal")));
  }

  @Override public void showLoading() {
    finishRefreshing();
  }

  @Override protected void initView(Bundle savedInstanceState) {
    // Only pull-down refresh is used; the page has no load-more.
    refresh.setEnableLoadMore(false);
    refresh.setOnRefreshListener(this);
  }

  @Override public void onRefresh(RefreshLayout refreshLayout) {
    // Each pull reruns the whole chain from the first-level loads.
    loadAllData();
  }

  /**
   * Stores the withdrawable amount used when opening the withdraw screen and shows it formatted.
   */
  @Override public void showDrawMoney(String drawMoney) {
    this.drawMoney = drawMoney;
    itvDrawmoneyCount.setText(MoneyFormatter.formatMoney( drawMoney));
  }

  @Override public void showOrderDetail(Map<String, String> map) {

  }

  @Override public void showLoadError() {
    finishRefreshing();
  }

  @Override protected Object getLayoutId() {
    return R.layout.home_mine_fragment;
  }

  @Override protected void initData() {
    groupEarnPresenter = new GroupEarnPresenter(this);
    presenter = new MinePresenter(this);
    // autoRefresh triggers onRefresh, which makes the first loadAllData call; the presenters must
    // already exist at this point.
    refresh.autoRefresh();
    // After a successful withdraw, only the withdrawable amount is reloaded.
    RxBus.getInstance()
        .toObservable(DrawSuccessEvent.class)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<DrawSuccessEvent>() {
          @Override public void onSubscribe(Disposable disposable) {
            // The disposable arrives here rather than as subscribe's return value, so it is added
            // in onSubscribe.
            disposables.add(disposable);
          }

          @Override public void onNext(DrawSuccessEvent withdrawalSuccessEvent) {
            if (presenter != null) {
              presenter.loadDrawMoney();
            }
          }

          @Override public void onError(Throwable e) {

          }

          @Override public void onComplete() {

          }
        });
    // A user-info event reruns showUserInfo, which requests ad codes and draw profit again when
    // the user is not null.
    disposables.add(RxBus.getInstance().toObservable(UserInfoEntity.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(userInfo -> {
      this.userInfo = userInfo;
      try {
        // Anything thrown while showing the user is caught here, so it doesn't leave the
        // subscriber.
        showUserInfo(this.userInfo);
      } catch (Exception e) {
      }
    }));
    // A shop event only refreshes the avatar and name; unlike showShopOpen, it starts no earnings,
    // invite or draw-money loads.
    disposables.add(RxBus.getInstance()
        .toObservable(ShopOpenEntity.class)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(shopInfo -> {
          this.shopInfo = shopInfo;
          // A null tvName means the views aren't bound, so the update is skipped while shopInfo is
          // still stored.
          if (this.shopInfo != null && tvName != null) {
            ImageLoader.with(activity)
                .load(this.shopInfo.getImage())
                .setError(R.mipmap.user_icon_def)
                .setCircleCrop()
                .into(ivCover);
            tvName.setText(this.shopInfo.getName());
          }
        }));
  }

  @OnClick({ R.id.itv_drawmoney_commission, R.id.itv_drawmoney_award,
      R.id.itv_drawmoney_earn }) public void earnClick(View view) {
    switch (view.getId()) {
      case R.id.itv_drawmoney_commission://现金提成
        Navigator.toCommission(activity);
        break;
      case R.id.itv_drawmoney_award://奖励
        // The award entry has no screen and only shows a "coming soon" toast.
        ToastUtil.show("敬请期待！");
        break;
      case R.id.itv_drawmoney_earn://成交额
        Navigator.toDealAmount(activity);
        break;
    }
  }

  @Override public void getToken() {
    finishRefreshing();
  }

  @Override public void showNoShop() {
    // Shows the default avatar and a prompt to set up the shop; no second-level loads follow.
    ivCover.setImageResource(R.mipmap.user_icon_def);
    tvName.setText("请前往店铺设置");
  }

  @Override public void showEmpty() {

  }

  @Override public void onRetry() {
    // Shows the network error toast and stops the spinner at once.
    ToastUtil.show(R.string.net_error);
    refresh.finishRefresh(0);
  }

  /**
   * Ends the bus subscriptions and detaches both presenters so they stop calling back into this
   * fragment.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    disposables.dispose();
    if (groupEarnPresenter != null) {
      groupEarnPresenter.detach();
    }
    if (presenter != null) {
      presenter.detach();
    }
  }

  /**
   * Several entries share targets: the invite banner and code open the invite-code screen, and the
   * two invite figures open the invited-people list.
   */
  @OnClick({ R.id.tv_drawmoney, R.id.tv_withdrawal, R.id.ll_earn_all, R.id.ll_earn_candraw,
      R.id.itv_weichat_group_manager, R.id.itv_teacher, R.id.iv_mine_invite, R.id.itv_invite_code,
      R.id.itv_invite_money, R.id.itv_invite_people, R.id.iv_cover, R.id.itv_about })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.itv_teacher://老师
        Navigator.toTeacher(activity);
        break;
      case R.id.itv_weichat_group_manager://微信群管理员
        Navigator.toWechatGroupManager(activity);
        break;
      case R.id.iv_mine_invite:
      case R.id.itv_invite_code://邀请码
        Navigator.toInviteCode(activity);
        break;
      case R.id.itv_invite_people:
      case R.id.itv_invite_money://我邀请的人
        Navigator.toInvitedPeople(activity);
        break;
      case R.id.ll_earn_candraw:
      case R.id.tv_withdrawal://提现
        // drawMoney is null until showDrawMoney has run, and it is passed on as it is.
        Navigator.toWithdraw(activity, drawMoney);
        break;
      case R.id.ll_earn_all://收益
        Navigator.toWithdraw(activity, drawMoney);
        break;
      // Listed in the click binding but does nothing.
      case R.id.tv_drawmoney:
        break;
      case R.id.iv_cover://用户信息
        // Either object can still be null if its load hasn't finished.
        Navigator.toUserInfo(activity, userInfo, shopInfo);
        break;
      case R.id.itv_about:
        Navigator.toAbout(activity);
        break;
    }
  }

  @OnClick({ R.id.itv_all_order, R.id.itv_waiting_pay, R.id.itv_waiting_send, R.id.itv_waiting_take,
      R.id.itv_service })
  public void orderClick(View view) {
    // Each order entry gives a type code for the order list: all orders and any other id give -1,
    // waiting-pay 10, waiting-send 20, waiting-take 30 and service 50.
    int type;
    switch (view.getId()) {
      case R.id.itv_all_order:
        type = -1;
        break;
      case R.id.itv_waiting_pay:
        type = 10;
        break;
      case R.id.itv_waiting_send:
        type = 20;
        break;
      case R.id.itv_waiting_take:
        type = 30;
        break;
      case R.id.itv_service:
        type = 50;
        break;
      default:
        type = -1;
    }
    Navigator.toOrderList(activity, type);
  }
}
