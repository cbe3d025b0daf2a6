/*
 * Product detail screen. readIntent takes an optional product entity and an optional product id.
 * With an entity, initData renders it at once and requests its activities. With only an id, a
 * refresh runs through the presenter, and showSearchResult keeps the first result, renders it and
 * then requests activities. showActivities picks one price mode: running or pending group buy, a
 * seckill whose time window contains now, a coupon, or the plain price. updateActivityState and
 * updatePriceViews then switch the price widgets and the share button label. The product, activity
 * and infoValid fields set along this path are read later by the share button.
 */
package com.norletor.haowujiayi.view.product.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.presenter.product.detail.ProductDetailPresenter;
import com.norletor.haowujiayi.presenter.product.detail.ProductDetailPresenterImpl;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.DateUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.core.widget.HWJYTextView;
import com.norletor.haowujiayi.core.widget.ImageTextView;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.core.widget.decoration.DividerItemDecoration;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.entities.response.GbuyShareEntity;
import com.norletor.haowujiayi.entities.response.ProductActivityDetailEntity;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;
import com.norletor.haowujiayi.entities.response.ProductAttrEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.entities.response.ProductImageEntity;
import com.norletor.haowujiayi.entities.response.ProductOriginEntity;
import com.norletor.haowujiayi.entities.response.ProductProfit;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.norletor.haowujiayi.view.product.detail.widget.ViewPriceGroup;
import com.norletor.haowujiayi.view.product.detail.widget.ViewPriceNormal;
import com.norletor.haowujiayi.view.product.detail.widget.ViewPriceSeckill;
import com.norletor.haowujiayi.view.product.detail.widget.ViewStartGroup;
import com.norletor.haowujiayi.view.product.detail.widget.ViewStartSeckill;
import com.norletor.haowujiayi.view.product.detail.widget.ViewUnStartGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 商品详情页面
 *
 */
public class ProductDetailActivity extends BaseActivity implements ProductDetailView {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_product_detail_name)
    HWJYTextView tvProductDetailName;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.tv_earn)
    TextView tvEarn;
    @BindView(R.id.tv_earn_des)
    TextView tvEarnDes;
    @BindView(R.id.itv_city)
    ImageTextView itvCity;
    @BindView(R.id.ll_product_name)
    LinearLayout llProductName;
    @BindView(R.id.rv_attr)
    RecyclerView rvAttr;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_images)
    TextView tvImages;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_start)
    ViewStartGroup viewStart;
    @BindView(R.id.view_unstart)
    ViewUnStartGroup viewUnstart;
    @BindView(R.id.view_seckill_start)
    ViewStartSeckill viewSeckillStart;


    @BindView(R.id.view_price_normal)
    ViewPriceNormal viewPriceNormal;
    @BindView(R.id.view_price_group)
    ViewPriceGroup viewPriceGroup;
    @BindView(R.id.view_price_seckill)
    ViewPriceSeckill viewPriceSeckill;
    @BindView(R.id.btn_group_progress)
    Button btnGroupProgress;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.itv_view_income)
    ImageTextView itvViewIncome;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Shared state for the screen. It is changed in place (group-buy flag, seckill flag, seckill
     * price) and then passed to the share helpers, so they see those changes.
     */
    private ProductEntity product;
    private ProductDetailPresenter presenter;
    /**
     * Comes from the entity's item id, then is replaced by the "productId" extra when that parses
     * as a long. getItemIdx falls back to it.
     */
    private Long productId;
    /**
     * Last activity data given to showActivities. It stays null until then, and the share button
     * checks it for seckill entries.
     */
    private ProductActivityEntity activity;
    /**
     * Starts true and is set only on the plain-price path of showActivities. Group-buy, seckill
     * and coupon results return before that and leave it as it was.
     */
    private boolean infoValid = true;

    /**
     * Both extras are optional, but readIntent and initData load nothing unless at least one of
     * them is usable.
     */
    public static Intent createIntent(Context context, ProductEntity productEntity, String productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("entity", productEntity);
        intent.putExtra("productId", productId);
        return intent;
    }

    /**
     * 根据活动哪个有效进行控制价格页面的显示
     *
     * @param state 0:团拼  1:秒杀  -1:没有进行中的活动
     */
    private void updateActivityState(int state) {
        // States 1 and -1 both hide the two group-buy panels and pass straight through to
        // updatePriceViews.
        if (state != 0) {
            viewStart.setVisibility(View.GONE);
            viewUnstart.setVisibility(View.GONE);
            updatePriceViews(state, false);
        } else {
            //团购页面
            Long gbuyBeginTime = product.getGroupBeginTime();
            Long gbuyEndTime = product.getGroupEndTime();
            //团购未开始
            if (System.currentTimeMillis() < gbuyBeginTime) {
                viewStart.setVisibility(View.GONE);
                viewUnstart.setVisibility(View.VISIBLE);
                viewUnstart.showGroupInfo(product.getGroupBuyingPrice(), product.getEconomizeNumber(), gbuyBeginTime);
                updatePriceViews(0, false);
                return;
            }
            //团购开始
            if (System.currentTimeMillis() < gbuyEndTime) {
                viewStart.setVisibility(View.VISIBLE);
                viewStart.bindGroup(product.getGroupBuyingPrice(), product.getEconomizeNumber(), System.currentTimeMillis(), gbuyEndTime);
                viewUnstart.setVisibility(View.GONE);
                updatePriceViews(0, true);
                return;
            }
            //团购结束
            updatePriceViews(-1, false);
            viewStart.setVisibility(View.GONE);
            viewUnstart.setVisibility(View.GONE);
        }
    }

    /**
     * 更新价格栏
     * 为 -1 表示 团购和秒杀活动过期或者未开始
     *
     * @param state 0:团拼  1:秒杀
     */
    private void updatePriceViews(int state, boolean isStart) {
        // Called for every state, so the bottom bar becomes visible once any activity result has
        // arrived.
        llBottom.setVisibility(View.VISIBLE);
        if (state != 0) {
            viewPriceGroup.setVisibility(View.GONE);
            if (state == 1) {
                viewPriceNormal.setVisibility(View.GONE);
                viewPriceSeckill.setVisibility(View.VISIBLE);
                viewSeckillStart.setVisibility(View.VISIBLE);
            } else {
                viewSeckillStart.setVisibility(View.GONE);
                viewPriceNormal.setVisibility(View.VISIBLE);
                viewPriceSeckill.setVisibility(View.GONE);
            }
            btnGroupProgress.setVisibility(View.GONE);
            btnShare.setText(R.string.product_share);
        } else {
            if (!isStart) { //不是正在进行中
                viewPriceGroup.setVisibility(View.GONE);
                viewPriceNormal.setVisibility(View.VISIBLE);
                btnGroupProgress.setVisibility(View.GONE);
                viewSeckillStart.setVisibility(View.GONE);
                btnShare.setText(R.string.product_gbuy_share);
            } else {
                viewPriceGroup.setVisibility(View.VISIBLE);
                viewPriceNormal.setVisibility(View.GONE);
                viewSeckillStart.setVisibility(View.GONE);
                btnGroupProgress.setVisibility(View.VISIBLE);
                btnShare.setText(R.string.product_gbuy_share);
                // Only the running group buy binds the group price widget. The other modes rely on
                // the earlier viewPriceNormal.bindPrice calls.
                viewPriceGroup.bindPrice(product, "免邮");
            }
        }
    }


    private void loadProductDetail() {
        // Any exception in this block shows a toast and returns, which skips the detail image list
        // below. The content view has already been made visible by then.
        try {
            svContent.setVisibility(View.VISIBLE);
            // mainPush is a JSON string holding an image entity. Only its small image is used as
            // the cover.
            ProductImageEntity productImageEntity = new Gson().fromJson(product.getMainPush(), ProductImageEntity.class);
            ImageLoader.with(context).setError(R.mipmap.image_loading).setPlaceholder(R.mipmap.image_loading).load(productImageEntity.getSmall()).intoWithBackground(ivCover);
            if (product.getGroupBuying()) {
                // Clears the flag on the entity itself. showActivities and the share button then
                // treat an expired group buy as a normal product.
                if (System.currentTimeMillis() >= product.getGroupEndTime()) {
                    product.setGroupBuying(false);//已经过期 就不显示来 了
                }
            }
            if (product.getGroupBuying()) {
                // The group price is stored as a string and parsed as an int. A value that does
                // not parse lands in the outer catch.
                viewPriceNormal.bindPrice(Integer.parseInt(product.getGroupBuyingPrice()), product.getItemPriceGgpo().getRetailPrice(), "");
            } else {
                viewPriceNormal.bindPrice(product.getItemPriceGgpo().getRetailPrice(), product.getItemPriceXcx().getMarketPrice(), "");
            }

            tvProductDetailName.setText(product.getCnName());
            //设置Origin
            if (!CollectionUtils.isEmpty(product.getItemBasicOriginImageXcxes())) {
                ProductOriginEntity productOriginEntity = product.getItemBasicOriginImageXcxes().get(0);
                if (productOriginEntity != null) {
                    itvCity.setText(productOriginEntity.getOriginCnName());
                    productImageEntity = new Gson().fromJson(productOriginEntity.getOriginImage(), ProductImageEntity.class);
                    itvCity.setVisibility(View.VISIBLE);
                    ImageLoader.with(context).load(productImageEntity.getSmall()).setShowPlaceholder(false).intoWithBackground(itvCity.getIcon());
                }
            } else {//消失了占位
                // INVISIBLE rather than GONE, so the row keeps its space.
                itvCity.setVisibility(View.INVISIBLE);
            }
            //设置收益情况
            String earnDes = getString(R.string.product_earn_des);
            String earn = "0";
            if (!CollectionUtils.isEmpty(product.getItemPriceGgpo())) {
                try {
                    // The profit rate is a fraction turned into a whole percent by truncation.
                    // Example: 0.156 becomes 15.6, then 15, then "15". Any failure, such as a null
                    // rate, gives "0".
                    earn = String.valueOf((int) (product.getItemPriceGgpo().getUserProfitRate() * 100.0));
                } catch (Exception e) {
                    Logger.logError(e.getMessage());
                    earn = "0";
                }
            }
            // "%%" prints a literal percent sign. The description string instead gets the percent
            // sign appended to its argument.
            tvEarn.setText(String.format(Locale.CHINA, "收益%s%%", earn));
            tvEarnDes.setText(String.format(Locale.CHINA, earnDes, earn + "%"));
            //设置属性列表
            int space = getResources().getDimensionPixelSize(R.dimen.margin_small);
            rvAttr.addItemDecoration(new DividerItemDecoration(space, ContextCompat.getColor(context, R.color.transparent), 1));
            rvAttr.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            List<ProductAttrEntity> attrEntityList = product.getAttributeXcxes();
            if (attrEntityList != null) {
                List<ProductAttrEntity> tempList = new ArrayList<>();
                for (ProductAttrEntity attrEntity : attrEntityList
                        ) {
                    // Attributes with a null, empty or whitespace-only value are left out of the
                    // list.
                    if (attrEntity.getAttributeValue() != null && !"".equals(attrEntity.getAttributeValue().trim()))
                        tempList.add(attrEntity);
                }
                rvAttr.setAdapter(new ProductAttrAdapter(rvAttr, tempList));
                rvAttr.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            ToastUtil.show("商品数据加载出错!");
            return;
        }
        //  设置第二个列表
        String images = product.getDetailPage();
        if (!CollectionUtils.isEmpty(images)) {
            try {
                int start=0,end=images.length();
                if(images.startsWith("[")){
                    start=images.indexOf("[")+1;
                    end=images.lastIndexOf("]");
                }
                List<String> list = Arrays.asList(images.substring(start,end).split(","));
                if (CollectionUtils.isEmpty(list)) {
                    //隐藏
                    tvImages.setVisibility(View.GONE);
                    rvImages.setVisibility(View.GONE);
                    return;
                }
                tvImages.setVisibility(View.VISIBLE);
                rvImages.setVisibility(View.VISIBLE);
                rvImages.setNestedScrollingEnabled(false);//关闭嵌套滚动
                rvImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                rvImages.setAdapter(new ProductImageAdapter(rvImages, list));
            } catch (Exception e) {
                Logger.logError(e.getMessage());
            }

        }
    }

    @Override
    public Long getItemIdx() {
        // Prefers the id parsed from the product. If there is no product, or its id fails to
        // parse, it returns productId, which can itself be null.
        if (product != null) {
            try {
                return Long.parseLong(product.getItemOfficialIdx());
            } catch (Exception e) {
                Logger.logDebug(e.getMessage());
            }
        }
        return productId;
    }

    @Override
    public void showShareInfo(GbuyShareEntity share) {
        // Receives the share data that presenter.loadShareInfo requested from the share button for
        // a group-buy product.
        new ProductShareHelper(context, share, product).showShareDialog(share, product);
    }

    @Override
    public void showActivities(ProductActivityEntity activityEntity) {
        this.activity = activityEntity;
        // Cleared first so that only a seckill found to be running below marks the product as a
        // seckill item.
        product.setIsSeckillItem(0);
        // loadProductDetail has already cleared this flag for group buys past their end time, so
        // only pending or running group buys reach state 0.
        if (product.getGroupBuying()) {
            viewPriceNormal.bindPrice(Integer.parseInt(product.getGroupBuyingPrice()), product.getItemPriceGgpo().getRetailPrice(), "");
            updateActivityState(0);
            return;
        }
        if (!CollectionUtils.isEmpty(activityEntity.getSeckill())) {
            for (ProductActivityDetailEntity item : activityEntity.getSeckill()
                    ) {
                // Bound before the time check, so an item outside its window still rebinds the
                // price. The coupon path and the plain path rebind it again when no item is
                // running.
                viewPriceNormal.bindPrice(item.getSeckillItemPrice(), product.getItemPriceGgpo().getRetailPrice(), "秒杀");
                //时间加 8 小时（东八区）
                Long beginTime = DateUtils.parseTimeMillis(item.getSeckillBeginTime(), "yyy-MM-dd'T'HH:mm:ss.SSS") + 8 * 3600 * 1000;
                Long endTime = DateUtils.parseTimeMillis(item.getSeckillEndTime(), "yyy-MM-dd'T'HH:mm:ss.SSS") + 8 * 3600 * 1000;
                // The window includes the begin time and excludes the end time. Example: begin
                // 10:00 and end 12:00 accept 10:00 exactly but skip 12:00. Only the first item in
                // its window is used.
                if (System.currentTimeMillis() < beginTime || System.currentTimeMillis() >= endTime) {
                    continue;
                }
                updateActivityState(1);
                product.setIsSeckillItem(1);
                viewPriceSeckill.setLimitCount(item.getSeckillItemNum());
                product.setSeckillItemPrice(item.getSeckillItemPrice());
                // Amount saved is the market price minus the seckill price (5000 - 3000 = 2000),
                // or 0 when the product has no market price entry.
                int saved = product.getItemPriceXcx() != null ? product.getItemPriceXcx().getMarketPrice() - item.getSeckillItemPrice() : 0;
                viewSeckillStart.showSeckillInfo(item.getSeckillItemPrice() + "", saved + "", System.currentTimeMillis(), endTime);
                return;
            }
            //不满足任何一个秒杀条件
        }
        if (!CollectionUtils.isEmpty(activityEntity.getCoupon()))
        {
            for (ProductActivityDetailEntity item : activityEntity.getCoupon()
                    ) {
                // Coupons of type 1 are skipped, and the first other coupon sets the label. Amount
                // and discount are divided by 100 before formatting, so 10000 and 1000 become
                // 100.0 and 10.0.
                if (item.getType() == 1) continue;
                String disCount = String.format(Locale.CHINA, "满%s减%s", MoneyFormatter.toTrimmedString(item.getAmount() / 100.0),
                        MoneyFormatter.toTrimmedString(item.getDiscount() / 100.0));
                viewPriceNormal.bindPrice(product.getItemPriceGgpo().getRetailPrice(), product.getItemPriceXcx().getMarketPrice(), disCount);
                updateActivityState(-1);
                return;
            }
        }
        // Plain path: no group buy, no running seckill and no usable coupon.
        viewPriceNormal.bindPrice(product.getItemPriceGgpo().getRetailPrice(), product.getItemPriceXcx().getMarketPrice(), "");
        //零售价不大于 0 时商品信息视为无效
        infoValid = product.getItemPriceGgpo().getRetailPrice() > 0;
        updateActivityState(-1);
    }

    @Override
    public void showProfit(ProductProfit profitInfo) {
        ProfitDialog profitDialog = new ProfitDialog(context);
        // Both profit values are formatted by MoneyFormatter before the dialog shows them.
        String userProfit = MoneyFormatter.formatMoney(profitInfo.getUserProfit());
        String groupProfit = MoneyFormatter.formatMoney(profitInfo.getGroupProfit());
        profitDialog.showProfitDialog(userProfit,groupProfit);
    }

    @Override
    public void showSearchResult(boolean hasMore, List<ProductEntity> products) {
        // Ends the pull-to-refresh animation without delay, whatever the result.
        refresh.finishRefresh(0);
        // With no results, loadProductDetail is not called, so the content view hidden in initView
        // stays hidden.
        if (products == null || products.isEmpty()) {
            //隐藏
            tvImages.setVisibility(View.GONE);
            rvImages.setVisibility(View.GONE);
            return;
        }
        // Only the first result is shown. Activities are requested after product is set, because
        // showActivities reads it.
        product = products.get(0);
        loadProductDetail();
        presenter.loadActivities(new Long[]{Long.parseLong(product.getItemOfficialIdx())});
    }

    @Override
    public void showSearchError() {
        hideLoading();
    }

    @Override
    public void showProfitError() {
        ToastUtil.show("没有查询到收益信息！");
    }

    @Override
    protected void readIntent(Intent intent) {
        // Null when the caller passed no entity. initData then depends on productId alone.
        product = (ProductEntity) intent.getSerializableExtra("entity");
        if (product != null)
            productId = Long.parseLong(product.getItemOfficialIdx());
        String pid = intent.getStringExtra("productId");
        if (pid != null) {
            try {
                // A parsable "productId" extra overrides the id taken from the entity. A value
                // that fails to parse is only logged.
                productId = Long.parseLong(pid);
            } catch (Exception e) {
                Logger.logDebug(e.getMessage());
            }
        }
    }

    @Override
    public void finish() {
        // The presenter is detached here, when the activity finishes, and not in onDestroy.
        if (presenter != null) {
            presenter.detach();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's resources and clears Glide's memory cache for this context.
        UMShareAPI.get(this).release();
        Glide.get(context).clearMemory();
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.product_detail_activity;
    }

    @Override
    protected void initView() {
        // Stays hidden until loadProductDetail makes it visible.
        svContent.setVisibility(View.GONE);
        // initData and the refresh listener both call presenter, so it must be created here first.
        presenter = new ProductDetailPresenterImpl(this);
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(false);
        // A pull, or autoRefresh from initData, asks the presenter for search results. They come
        // back through showSearchResult or showSearchError.
        refresh.setOnRefreshListener(refreshLayout -> presenter.loadSearchResult());
    }

    @Override
    protected void initToolbar() {
        // Chosen once from the intent entity. A product loaded later through search does not
        // change the title.
        if (product != null)
            toolbar.setTitle(product.getCnName());
        else
            toolbar.setTitle(getResources().getString(R.string.product_title));
    }

    @Override
    protected void initData() {
        // With an entity, the screen renders immediately. With only an id, autoRefresh starts the
        // search. With neither, nothing is loaded.
        if (product != null) {
            loadProductDetail();
            presenter.loadActivities(new Long[]{Long.parseLong(product.getItemOfficialIdx())});
        } else {
            if (productId != null) {
                refresh.autoRefresh();
            }
        }
    }

    @OnClick({R.id.itv_view_income, R.id.btn_group_progress, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itv_view_income:
                presenter.loadProfit();
                break;
            case R.id.btn_group_progress:
                // The group id is turned into a string by concatenation, so a null id becomes
                // "null".
                Navigator.startGroupProgress(context,product.getItemGroupGgpoIdx()+"");
                break;
            case R.id.btn_share:
                // False only after the plain-price path found a retail price of zero or less.
                if (!infoValid) {
                    ToastUtil.show("商品信息错误，请联系管理员");
                    return;
                }
                // Sharing is allowed only when the app's audit status is 1, 2 or 4.
                if (HWJYApp.getInstance().getAuditStatus() != 4 && HWJYApp.getInstance().getAuditStatus() != 1 && HWJYApp.getInstance().getAuditStatus() != 2) {
                    ToastUtil.show("您尚未开通店铺，请开通后再试！");
                    return;
                }
                // Group-buy share info comes back through showShareInfo. Other products share
                // directly, labelled "秒杀价" whenever any seckill entries exist, even ones outside
                // their time window.
                if (product.getGroupBuying()) {
                    presenter.loadShareInfo(product.getItemGroupGgpoIdx());
                } else {
                    String promotion = null;
                    if (activity != null && !CollectionUtils.isEmpty(activity.getSeckill())) {
                        promotion = "秒杀价";
                    }
                    new NormalProductShareHelper(context, product).showShareDialog(product, promotion);
                }
                break;
        }
    }

}
