/*
 * Hosts the group-buying detail screen. BaseActivity inflates the layout returned by getLayoutId,
 * the matching view binding then fills the annotated fields, and initToolbar sets the title. The
 * page is assembled from this package's rules, progress, play and member section views, plus
 * header, product and price views.
 */
package com.norletor.haowujiayi.view.gbuy.detail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.widget.DualTextView;
import com.norletor.haowujiayi.view.ToolbarNormal;

/**
 * @decs: 群团购活动详情
 */
@Deprecated
public class GbDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_writing)
    TextView tvWriting;
    @BindView(R.id.tv_countdown_day)
    TextView tvCountdownDay;
    /**
     * This field's type is the TimeLayout from the home view package, not the TimeLayout declared
     * in this package.
     */
    @BindView(R.id.tl_time)
    com.norletor.haowujiayi.view.main.home.view.TimeLayout tlTime;
    @BindView(R.id.iv_detail_pro_icon)
    ImageView ivDetailProIcon;
    @BindView(R.id.tv_detail_pro_name)
    TextView tvDetailProName;
    @BindView(R.id.dtv_price_retail)
    DualTextView dtvPriceRetail;
    @BindView(R.id.tv_price_ori)
    TextView tvPriceOri;
    @BindView(R.id.gb_rules)
    GbuyRulesLayout gbRules;
    @BindView(R.id.gb_progress)
    GbuyProgressLayout gbProgress;
    @BindView(R.id.gb_play)
    GbuyPlayLayout gbPlay;
    @BindView(R.id.gb_member)
    GbuyMemberLayout gbMember;
    @BindView(R.id.tv_bottom_share)
    TextView tvBottomShare;
    @BindView(R.id.ll_setting_wx)
    LinearLayout llSettingWx;

    /**
     * The return type is Object, which is the only type an override can use when the parent hook
     * returns Object.
     */
    @Override
    protected Object getLayoutId() {
        return R.layout.activity_gb_detail;
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("群团购");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.ll_setting_wx)
    public void onViewClicked() {
    }
}
