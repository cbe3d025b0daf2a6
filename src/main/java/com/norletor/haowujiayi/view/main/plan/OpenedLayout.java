/*
 * A LinearLayout that shows progress toward the next shop level for an open shop, over four metric
 * rows plus a growth value. Data arrives through two calls in either order: setNowSucceed with
 * current values and setTargetSucceed with targets. Each call stores its entity, fills its texts,
 * and runs updateProgress only once the other entity is also present. updateProgress hides rows
 * whose target is zero, turns each ratio into a percentage, and starts one fill thread per shown
 * bar. progressRun numbers each run so that threads from older runs stop.
 */
package com.norletor.haowujiayi.view.main.plan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.ShopLevelUtils;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.widget.RiseNumberTextView;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.core.widget.dialog.update.MyProgressBar;
import com.norletor.haowujiayi.entities.response.VIPLevelUpEntity;
import com.norletor.haowujiayi.entities.response.VIPNowEntity;
import com.norletor.haowujiayi.navigation.Navigator;

public class OpenedLayout extends LinearLayout {
  @BindView(R.id.tv_open_title)
  TextView tvOpenTitle;
  @BindView(R.id.tv_complete_percent)
  TextView tvCompletePercent;
  @BindView(R.id.pb_plan)
  MyProgressBar pbPlan;
  @BindView(R.id.oil_sale)
  OpenItemLayout oilSale;
  @BindView(R.id.oil_invite)
  OpenItemLayout oilInvite;
  @BindView(R.id.oil_group)
  OpenItemLayout oilGroup;
  @BindView(R.id.oil_point)
  OpenItemLayout oilPoint;
  @BindView(R.id.tv_growth_now)
  RiseNumberTextView tvGrowthNow;
  @BindView(R.id.rl_level)
  RelativeLayout rlLevel;
  @BindView(R.id.tv_level_target)
  TextView tvLevelTarget;
  @BindView(R.id.tv_growth_target)
  TextView tvGrowthTarget;
  @BindView(R.id.ll_target)
  LinearLayout llTarget;

  String percentSign = "%";
  /**
   * volatile so that fill threads see the new run number as soon as the calling thread increments
   * it.
   */
  private volatile int progressRun;

  public OpenedLayout(Context context) {
    super(context);
    initView();
  }

  public OpenedLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public OpenedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * Covers and titles never change, so they are set once, right after binding.
   */
  private void initView() {
    inflate(getContext(), R.layout.plan_opend_layout, this);
    ButterKnife.bind(this);
    oilSale.setCover(R.mipmap.plan_shop);
    oilInvite.setCover(R.mipmap.plan_invite);
    oilGroup.setCover(R.mipmap.plan_group);
    oilPoint.setCover(R.mipmap.plan_code);

    oilSale.setTitle("店铺总额");
    oilInvite.setTitle("邀请人数");
    oilGroup.setTitle("微信群数");
    oilPoint.setTitle("积分 ");
  }

  /**
   * Both entities must be set; both callers check this first. Each percentage is current * 100 /
   * target with integer division. For example, totalDeal 5000 against dealMoney 20000 gives 25, so
   * the label shows "25%" and the bar fills to 25. A value of 30000 gives "150%", but the bar
   * stops at 100. A zero target hides the row and skips the division.
   */
  private void updateProgress() {
    // A later call makes the fill threads of earlier calls stop, so they cannot leave a bar at an
    // old value.
    final int run = ++progressRun;
    // Stays true only when all five targets are zero; it then hides llTarget below.
    boolean isAllHidden = true;
    if (levelUpEntity.getDealMoney() == 0) {// 不要求
      oilSale.setVisibility(GONE);
    } else {
      oilSale.setVisibility(VISIBLE);
      isAllHidden = false;
      int salePro = nowEntity.getTotalDeal() * 100 / levelUpEntity.getDealMoney();
      oilSale.setProText(formatPercent(salePro));

      new Thread(() -> {
        int tempPro = salePro;
        if (tempPro > 100) {
          tempPro = 100;
        }

        // The loop also ends as soon as a newer updateProgress call has changed progressRun; a
        // zero or negative percentage makes no steps.
        for (int i = 0; i < tempPro && run == progressRun; i++) {
          Logger.logError("sale->" + (i + 1));
          oilSale.setProgress(i + 1);
          try {
            Thread.sleep(5);
          } catch (InterruptedException e) {
          }
        }
      }).start();
    }

    if (levelUpEntity.getTeamMemberNums() == 0) {// 不要求
      oilInvite.setVisibility(GONE);
    } else {
      oilInvite.setVisibility(VISIBLE);
      isAllHidden = false;
      int invitePro = nowEntity.getGroupMemberNums() * 100 / levelUpEntity.getTeamMemberNums();
      oilInvite.setProText(formatPercent(invitePro));

      new Thread(() -> {
        int tempPro = invitePro;
        if (tempPro > 100) {
          tempPro = 100;
        }

        for (int i = 0; i < tempPro && run == progressRun; i++) {
          oilInvite.setProgress(i + 1);
          try {
            Thread.sleep(5);
          } catch (InterruptedException e) {
          }
        }
      }).start();
    }

    if (levelUpEntity.getChatGroupNums() == 0) {// 不要求
      oilGroup.setVisibility(GONE);
    } else {
      oilGroup.setVisibility(VISIBLE);
      isAllHidden = false;
      int groupPro = nowEntity.getWxChatGruopNums() * 100 / levelUpEntity.getChatGroupNums();
      oilGroup.setProText(formatPercent(groupPro));

      new Thread(() -> {
        int tempPro = groupPro;
        if (tempPro > 100) {
          tempPro = 100;
        }

        for (int i = 0; i < tempPro && run == progressRun; i++) {
          oilGroup.setProgress(i + 1);
          try {
            Thread.sleep(5);
          } catch (InterruptedException e) {
          }
        }
      }).start();
    }

    if (levelUpEntity.getScore() == 0) {// 不要求
      oilPoint.setVisibility(GONE);
    } else {
      oilPoint.setVisibility(VISIBLE);
      isAllHidden = false;
      int pointPro = nowEntity.getScore() * 100 / levelUpEntity.getScore();
      oilPoint.setProText(formatPercent(pointPro));

      new Thread(() -> {
        int tempPro = pointPro;
        if (tempPro > 100) {
          tempPro = 100;
        }

        for (int i = 0; i < tempPro && run == progressRun; i++) {
          oilPoint.setProgress(i + 1);
          try {
            Thread.sleep(5);
          } catch (InterruptedException e) {
          }
        }
      }).start();
    }

    // A zero growth target resets the label and bar at once instead of hiding them; a nonzero one
    // alone is enough to keep llTarget visible.
    if (levelUpEntity.getGrowthValue() == 0) {// 不要求
      tvCompletePercent.setText("0");
      pbPlan.setProgress(0);
    } else {
      isAllHidden = false;
      int growthPro = nowEntity.getGrowthValue() * 100 / levelUpEntity.getGrowthValue();
      tvCompletePercent.setText("" + growthPro);

      new Thread(() -> {
        int tempPro = growthPro;
        if (tempPro > 100) {
          tempPro = 100;
        }

        for (int i = 0; i < tempPro && run == progressRun; i++) {
          pbPlan.setProgress(i + 1);
          try {
            Thread.sleep(5);
          } catch (InterruptedException e) {
          }
        }
      }).start();
    }

    if (isAllHidden) {
      llTarget.setVisibility(GONE);
    } else {
      llTarget.setVisibility(VISIBLE);
    }
  }

  private String formatPercent(int percent) {
    return percent + percentSign;
  }

  /**
   * Only the current-value texts and the growth number are zeroed; the bars, percentages and
   * target texts keep their earlier values.
   */
  public void resetData() {
    oilSale.setContent("0 元 /");
    oilInvite.setContent("0 个 /");
    oilGroup.setContent("0 个 /");
    oilPoint.setContent("0 分 /");

    tvGrowthNow.setText(String.valueOf(0));
  }

  /**
   * Puts zero targets and the level-0 name in place, for use before setTargetSucceed supplies real
   * ones.
   */
  public void setDefaultTargets() {
    oilSale.setTarget(String.format(" 目标 %s 元", 0));
    oilInvite.setTarget(String.format(" 目标 %s 人", 0));
    oilGroup.setTarget(String.format(" 目标 %s 个", 0));
    oilPoint.setTarget(String.format(" 目标 %s 分", 0));
    tvGrowthTarget.setText(String.valueOf(0));
    tvLevelTarget.setText("目标：" + ShopLevelUtils.getShopLevelName(0));
  }

  private VIPNowEntity nowEntity;
  private VIPLevelUpEntity levelUpEntity;

  @OnClick({R.id.rl_level})
  public void onViewClicked() {
    // Unlike NotOpenLayout, this view does not navigate with a default value when no entity is
    // present; it shows a toast instead.
    if (nowEntity == null) {
      ToastUtil.show("获取成长值信息失败");
      return;
    }

    Navigator.openGrowthValue(getContext(), nowEntity.getGrowthValue());
  }

  public void setNowSucceed(VIPNowEntity nowEntity) {
    this.nowEntity = nowEntity;

    // totalDeal is shown divided by 100 with integer division, so 12345 displays as "123 元 /". The
    // percentage in updateProgress uses the raw values, and the target text is divided the same
    // way, so both texts use one scale.
    oilSale.setContent(nowEntity.getTotalDeal() / 100 + " 元 /");
    oilInvite.setContent(nowEntity.getGroupMemberNums() + " 个 /");
    oilGroup.setContent(nowEntity.getWxChatGruopNums() + " 个 /");
    oilPoint.setContent(nowEntity.getScore() + " 分 /");

    // RiseNumberTextView counts up from 0 to the growth value over 1000 ms.
    tvGrowthNow.setNumberRange(0, nowEntity.getGrowthValue());
    tvGrowthNow.setDuration(1000L);
    tvGrowthNow.start();

    // Bars can only be computed once targets are known; otherwise setTargetSucceed runs
    // updateProgress later.
    if (levelUpEntity != null) {
      updateProgress();
    }
  }

  public void setTargetSucceed(VIPLevelUpEntity levelUpEntity) {
    this.levelUpEntity = levelUpEntity;

    // The deal target is divided by 100 like totalDeal in setNowSucceed, so the current and target
    // money texts use the same unit.
    oilSale.setTarget(String.format(" 目标 %s 元", levelUpEntity.getDealMoney() / 100));
    oilInvite.setTarget(String.format(" 目标 %s 人", levelUpEntity.getTeamMemberNums()));
    oilGroup.setTarget(String.format(" 目标 %s 个", levelUpEntity.getChatGroupNums()));
    oilPoint.setTarget(String.format(" 目标 %s 分", levelUpEntity.getScore()));
    tvGrowthTarget.setText(String.valueOf(levelUpEntity.getGrowthValue()));
    tvLevelTarget.setText("目标：" + ShopLevelUtils.getShopLevelName(levelUpEntity.getLevel()));

    // Whichever of the two entities arrives second triggers the progress fill; if both calls
    // repeat, each one restarts it.
    if (nowEntity != null) {
      updateProgress();
    }
  }
}
