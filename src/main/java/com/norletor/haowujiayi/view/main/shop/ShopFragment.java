/*
 * Shows the shop tab as one of two layouts built from ViewStubs: a form for opening a shop or a
 * dashboard for an existing one. presenter.openShop() is requested at start and on each refresh
 * path, and the results come back through the ShopView callbacks showNotOpenView and showShopOpen.
 * The form path uses a two-tap button, checks the name and the header, uploads the header once per
 * local path and submits through AuditShopPresenter. The dashboard path fills its views from
 * openEntity, saves the audit status and shop id, then calls loadShopData, whose figures land in
 * showShopData.
 */
package com.norletor.haowujiayi.view.main.shop;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.LazyFragment;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.KeyboardUtil;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.RxBus;
import com.norletor.haowujiayi.core.util.photo.PhotoPicker;
import com.norletor.haowujiayi.core.widget.DualTextView;
import com.norletor.haowujiayi.core.widget.ImageTextView;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.result.CheckResult;
import com.norletor.haowujiayi.storage.AccountStorage;
import com.norletor.haowujiayi.storage.GroupMarkStore;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.ShopDataEntity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.presenter.UploadPresenter;
import com.norletor.haowujiayi.presenter.shop.AuditShopPresenter;
import com.norletor.haowujiayi.presenter.shop.ShopContract;
import com.norletor.haowujiayi.presenter.shop.ShopPresenter;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ImageUploadView;
import com.norletor.haowujiayi.view.product.detail.ShopShareDialog;
import com.norletor.haowujiayi.view.shop.auditshop.ShopApplyDialog;
import com.norletor.haowujiayi.view.shop.auditshop.ShopAuditView;
import com.norletor.haowujiayi.wxapi.WxAppOpener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements the view interfaces handed through `this` to three presenters: ShopPresenter for shop
 * state and data, UploadPresenter for the header image and AuditShopPresenter for the submission.
 */
public class ShopFragment extends LazyFragment implements ImageUploadView, ShopView, ShopAuditView {
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;
    /**
     * A ViewStub can be inflated only once; a later inflate throws because the stub has left its
     * parent. For this reason showShopOpen keeps openedView and inflates only while it is null.
     */
    @BindView(R.id.vs_opened)
    ViewStub vsOpened;
    @BindView(R.id.vs_notopen)
    ViewStub vsNotopen;

    /**
     * Null until the matching stub is inflated. showAdList, getShopName and getHeaderPath
     * dereference notOpenView, so they only work after showNotOpenView has succeeded.
     */
    private NotOpenStubView notOpenView;
    private OpenedStubView openedView;

    private ShopContract presenter;
    /**
     * Assigned at the start of showShopOpen, before openedView is created, so every click handled
     * by OpenedStubView finds it non-null.
     */
    private ShopOpenEntity openEntity;
    /**
     * Holds the bus subscription from onSubscribe; onDestroy calls disposables.dispose() on it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by showApplyDialog and cleared when the notice is tapped. updateNotice reads it only for
     * audit status 1 or 2, so the notice appears on the next showShopOpen that reports one of
     * those.
     */
    private boolean noticeShown = false;
    /**
     * Keeps the audit status seen on the previous showShopOpen. For status 1 or 2, ShopAuditDialog
     * is shown only when the stored value differs; the store is then overwritten.
     */
    private AccountStorage shopStatusStore;
    /**
     * Maps a local header image path to the value onImageUploaded got for it, so a path is
     * uploaded once and a newly picked path needs its own upload.
     */
    private HashMap<String, String> uploadedUrls = new HashMap<>();
    /**
     * Created only in showNotOpenView. onImageUploaded calls it without a null check, and
     * onDestroy detaches it only when present.
     */
    private AuditShopPresenter auditShopPresenter;
    /**
     * Null until the first showShopOpen; getShopId returns it.
     */
    private String shopIdx;

    @Override
    protected Object getLayoutId() {
        return R.layout.main_shop_fragment;
    }

    /**
     * shopStatusStore is built before openShop is requested because showShopOpen reads it.
     */
    @Override
    protected void initPresenter() {
        shopStatusStore = new AccountStorage(context);
        presenter = new ShopPresenter(this);
        presenter.openShop();
    }

    /**
     * subscribeOn(io) moves the subscription work off the main thread, and observeOn(mainThread)
     * delivers each CheckResult on the main thread, where onCheckResult may start a reload that
     * updates views.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        RxBus.getInstance().toObservable(CheckResult.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        onCheckResult((CheckResult) o);
                    }

                    public void onCheckResult(CheckResult result) {
                        // Only a successful result triggers a reload, and only once the presenter
                        // exists.
                        if (result.isSuccess() && presenter != null) {
                            presenter.openShop();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void showShopCodeError() {
        ToastUtil.show("\u5e97\u94fa\u4e8c\u7ef4\u7801\u83b7\u53d6\u5931\u8d25");
    }

    @Override
    public void showShopCode(String code) {
        new ShopCodeDialog(context).showCodeDialog(code, getActivity(), new ShopCodeDialog.ShopCodeListener() {});
    }

    @Override
    public void showOpenShopFailed() {
        ToastUtil.show("\u5f00\u901a\u5e97\u94fa\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u5bfc\u5e08\uff01");
    }

    /**
     * Builds the not-open form. The first tap on btnOpen changes the texts, swaps the ad carousel
     * for the create form and replaces its own listener, so every later tap runs the submit checks
     * instead. The upload presenter is a local captured by the submit lambda and is created anew
     * on each call.
     */
    @Override
    public void showNotOpenView() {
        UploadPresenter uploadPresenter = new UploadPresenter(this);
        auditShopPresenter = new AuditShopPresenter(this);
        try {
            // A second inflate throws and lands in the catch below, leaving notOpenView as it was,
            // though auditShopPresenter has already been replaced by then.
            notOpenView = new NotOpenStubView(vsNotopen.inflate());
            notOpenView.rlVp.setVisibility(View.VISIBLE);
            notOpenView.btnOpen.setText("\u70b9\u51fb\u7acb\u5373\u5f00\u901a");
            notOpenView.btnOpen.setOnClickListener(openView -> {
                notOpenView.btnOpen.setText("\u7acb\u5373\u751f\u6210\u4e13\u5c5e\u5c0f\u7a0b\u5e8f");
                notOpenView.tvVipDes.setText("\u6700\u540e\u4e00\u6b65\uff0c\u5b8c\u5584\u5fc5\u586b\u4fe1\u606f\n\u62e5\u6709\u4e13\u5c5e\u7684\u5c0f\u5e97\u94fa");
                notOpenView.rlVp.setVisibility(View.INVISIBLE);
                notOpenView.llCreate.setVisibility(View.VISIBLE);
                // The checks run in the order name, header, upload, and each failure returns
                // before the later steps. Example: with a name typed and /a.jpg picked, the first
                // tap starts the /a.jpg upload and returns. If /b.jpg is picked later, the next
                // tap uploads again because /b.jpg has no entry.
                notOpenView.btnOpen.setOnClickListener(submitView -> {

                    if (TextUtils.isEmpty(notOpenView.etName.getText().toString())) {
                        ToastUtil.show("\u8bf7\u8f93\u5165\u5e97\u94fa\u540d\u79f0");
                        return;
                    }

                    if (TextUtils.isEmpty(notOpenView.headerPath)) {
                        ToastUtil.show("\u8bf7\u9009\u62e9\u5e97\u94fa\u5934\u50cf");
                        return;
                    }

                    // onImageUploaded records the result and calls submitShop itself, so no
                    // second tap is needed after the upload.
                    if (!uploadedUrls.containsKey(notOpenView.headerPath)) {
                        //先上传，再提交
                        uploadPresenter.uploadImage(notOpenView.headerPath);
                        return;
                    }

                    // Reached only when the current headerPath already has an uploaded value, so
                    // getHeaderPath returns non-null during the submit.
                    auditShopPresenter.submitShop();
                });
            });
        } catch (Exception e) {
            // Only the message is logged; views set up before the failure stay as they were.
            Logger.logError(e.getMessage());
        }
    }

    /**
     * Rebuilds one indicator dot per ad, then wires the carousel; needs notOpenView. Each dot gets
     * a 4dp margin on both sides, so neighbours sit 8dp apart, and dot 0 starts yellow to match
     * the first item. With three ads the row holds three dots, and moving to the second real item
     * turns dot 1 yellow and dots 0 and 2 white.
     */
    @Override
    public void showAdList(List<AdCodeEntity> adCodeEntities) {
        // Cleared first so repeated calls do not stack dots from an earlier list.
        notOpenView.llCircle.removeAllViews();
        for (int i = 0; i < adCodeEntities.size(); i++) {
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int left = DensityUtil.dp2px(context, 4.0f);
            lp.setMargins(left, 0, left, 0);
            iv.setLayoutParams(lp);
            iv.setImageResource(i == 0 ? R.drawable.circle_yellow_4 : R.drawable.circle_white_4);
            notOpenView.llCircle.addView(iv);
        }
        notOpenView.vpAd.setItemTransitionTimeMillis(150);
        notOpenView.vpAd.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.9f)
                .build());
        // InfiniteScrollAdapter wraps the list so scrolling loops. Adapter positions then run past
        // the list size, so the listener uses getRealCurrentPosition, which maps back into
        // 0..size-1, to pick the dot.
        adCarouselAdapter = InfiniteScrollAdapter.wrap(new ShopAdBannerAdapter(adCodeEntities));
        notOpenView.vpAd.setAdapter(adCarouselAdapter);
        // On each item change the dot whose index equals adCarouselAdapter.getRealCurrentPosition() turns yellow and
        // every other dot turns white.
        notOpenView.vpAd.addOnItemChangedListener((currentItemHolder, adapterPosition) -> {
            Logger.logError("sss->" + adCarouselAdapter.getRealCurrentPosition());
            for (int i = 0; i < notOpenView.llCircle.getChildCount(); i++) {
                if (adCarouselAdapter.getRealCurrentPosition() == i) {
                    ((ImageView) notOpenView.llCircle.getChildAt(i)).setImageResource(R.drawable.circle_yellow_4);
                } else {
                    ((ImageView) notOpenView.llCircle.getChildAt(i)).setImageResource(R.drawable.circle_white_4);
                }
            }
        });
    }

    /**
     * Set by showAdList and read by its item-changed listener; null before the first list arrives.
     */
    private InfiniteScrollAdapter<ShopAdBannerAdapter.AdViewHolder> adCarouselAdapter;

    /**
     * Fills the dashboard from model in a fixed order. openEntity is set before the holder exists,
     * the stored status is compared inside the switch before it is overwritten, and shopIdx is set
     * before loadShopData. Any exception jumps to the catch and skips the remaining steps,
     * including the data load.
     */
    @Override
    public void showShopOpen(ShopOpenEntity model) {
        try {
            // On a ViewStub that has been inflated, setVisibility applies to the inflated layout;
            // on one never inflated, GONE only hides the stub without inflating it.
            vsNotopen.setVisibility(View.GONE);
            openEntity = model;
            // Broadcasts the new entity on RxBus for any other subscriber to ShopOpenEntity.
            RxBus.getInstance().post(openEntity);
            // Inflated only on the first call. Later calls come from a refresh, so the
            // pull-to-refresh indicator is finished at once with no delay.
            if (openedView == null) {
                openedView = new OpenedStubView(vsOpened.inflate());
            } else {
                openedView.refreshLayout.finishRefresh(0);
            }
            // The group mark follows GroupMarkStore on each call; tapping itv_group clears the
            // stored mark.
            if (new GroupMarkStore(context).isMarked()) {
                openedView.ivGroupMark.setVisibility(View.VISIBLE);
            } else {
                openedView.ivGroupMark.setVisibility(View.GONE);
            }

            ImageLoader.with(context)
                    .load(openEntity.getImage())
                    .setCircleCrop()
                    .setPlaceholder(R.mipmap.user_icon_def)
                    .setError(R.mipmap.user_icon_def)
                    .intoWithBackground(openedView.ivCover);
            openedView.tvName.setText(openEntity.getName());
            // By audit status: -1 and 0 set a status text and hide the timer frame. 1 and 2 share
            // one branch with the notice, the trial timer and the price. 3 shows the freeze row,
            // and 4 collapses the timer. Any other value blanks the status and hides the frame.
            switch (openEntity.getAuditStatus()) {
                case -1:
                    openedView.tvStatus.setText("\u5e97\u94fa\u5ba1\u6838\u5931\u8d25");
                    openedView.flTime.setVisibility(View.GONE);
                    break;
                case 0:
                    openedView.tvStatus.setText("\u5e97\u94fa\u5ba1\u6838\u4e2d");
                    openedView.flTime.setVisibility(View.GONE);
                    break;
                case 1:
                case 2:
                    openedView.updateNotice();
                    openedView.tvStatus.setText("\u5e97\u94fa\u8bd5\u7528\u4e2d");
                    // Compares with the status saved on the previous call, before setShopStatus
                    // below overwrites it. Example: saved 0 and now 1, so the dialog shows; on the
                    // next refresh saved 1 and now 1, so it does not.
                    if (shopStatusStore.getShopStatus() != openEntity.getAuditStatus()) {
                        new ShopAuditDialog(context).showAuditDialog();
                    }
                    openedView.flTime.setVisibility(View.VISIBLE);
                    openedView.llTrying.setVisibility(View.VISIBLE);
                    openedView.llFreeze.setVisibility(View.GONE);
                    // The amount is the literal 168 passed through %d, not a value from
                    // openEntity; the freeze branch does the same with 668.
                    openedView.tvOpenPrice.setText(String.format(Locale.CHINA, "\u9650\u65f6\u7279\u4ef7 \u00a5%d ", 168));
                    // An empty value, or one that Long.parseLong rejects, leads to
                    // startCountDown(0, 0); otherwise the countdown runs from the current time to
                    // the parsed value.
                    if (CollectionUtils.isEmpty(openEntity.getTimeOpenAfter7Days())) {
                        openedView.tlTime.startCountDown(0L, 0L);
                    } else {
                        try {
                            long timeOpenAfter7Days = Long.parseLong(openEntity.getTimeOpenAfter7Days());
                            openedView.tlTime.startCountDown(System.currentTimeMillis(), timeOpenAfter7Days);
                        } catch (Exception e) {
                            openedView.tlTime.startCountDown(0L, 0L);
                        }
                    }
                    break;
                case 3:
                    openedView.tvStatus.setText("\u5e97\u94fa\u5df2\u51bb\u7ed3");
                    openedView.flTime.setVisibility(View.VISIBLE);
                    openedView.llTrying.setVisibility(View.GONE);
                    openedView.llFreeze.setVisibility(View.VISIBLE);
                    openedView.tvFreezePrice.setText(String.format(Locale.CHINA, "\u4f1a\u5458 \u00a5%d ", 668));
                    break;
                case 4:
                    openedView.tvStatus.setText("\u4f1a\u5458\u5e97\u94fa\u5f00\u901a");
                    // collapseTime animates only when flTime is visible, so a frame that is
                    // already hidden stays hidden.
                    collapseTime();
                    break;
                default:
                    openedView.tvStatus.setText("");
                    openedView.flTime.setVisibility(View.GONE);
                    break;
            }
            // Saved after the switch so the comparison above always sees the previous status.
            shopStatusStore.setShopStatus(openEntity.getAuditStatus());
            // Set before loadShopData, so getShopId already returns this id during that call.
            shopIdx = openEntity.getIdx();
            presenter.loadShopData();

        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
    }

    /**
     * Shrinks flTime from its current measured height to 0 over 400 ms, writing each animated
     * value into its layout params and requesting a layout. Example: a frame 120 px tall ends at
     * height 0 after 400 ms, with its visibility left unchanged.
     */
    private void collapseTime() {
        if (openedView.flTime.getVisibility() != View.VISIBLE) return;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(openedView.flTime.getHeight(), 0);
        valueAnimator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = openedView.flTime.getLayoutParams();
            params.height = (Integer) animation.getAnimatedValue();
            openedView.flTime.requestLayout();
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        valueAnimator.setDuration(400);
        valueAnimator.start();
    }

    @Override
    public void showShopData(ShopDataEntity model) {
        // Either null check returns without touching the counters, so figures that arrive before
        // the dashboard exists are dropped.
        if (openedView == null) return;
        if (model == null) return;
        Logger.logError("\u5f00\u59cb\u66f4\u65b0\u6d41\u91cf\u6570\u636e");
        openedView.dtvOnsale.setMainText(String.valueOf(model.getItemOnSaleNum()));
        openedView.dtvFlow.setMainText(String.valueOf(model.getDay7FlowNum()));
        openedView.dtvPeople.setMainText(String.valueOf(model.getDay7MemberNum()));
        openedView.dtvOrders.setMainText(String.valueOf(model.getDay7OrderNum()));
    }

    /**
     * Sets noticeShown before reloading, so the showShopOpen that follows shows the notice when
     * the status is 1 or 2.
     */
    @Override
    public void showApplyDialog() {
        ToastUtil.show("\u5f00\u901a\u6210\u529f");
        Logger.logError("\u5f00\u901a\u4e86\uff0c\u663e\u793a\u63d0\u793a");
        noticeShown = true;
        presenter.openShop();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showError() {
        // showError and onRetry differ only in the state passed to EmptyLayout; both retry through
        // openShop.
        viewEmpty.setState(3, () -> presenter.openShop());
    }

    @Override
    public void onRetry() {
        viewEmpty.setState(4, () -> presenter.openShop());
    }

    @Override
    public void showShopDataError() {

    }

    @Override
    public String getShopId() {
        // Null until showShopOpen sets it.
        return shopIdx;
    }

    @Override
    public String getShopName() {
        // Needs notOpenView; returns the raw text, which the submit listener has already checked
        // for emptiness.
        return notOpenView.etName.getText().toString();
    }

    @Override
    public String getHeaderPath() {
        // Returns the uploaded value for the current headerPath, not the local path; HashMap.get
        // yields null when that path has not been uploaded yet.
        return uploadedUrls.get(notOpenView.headerPath);
    }

    /**
     * Inner class, so its handlers read the fragment's openEntity, presenter and noticeShown
     * directly; ButterKnife.bind fills the fields and sets up click routing from the layout.
     */
    class OpenedStubView {
        @BindView(R.id.shop_opened_refresh)
        SmartRefreshLayout refreshLayout;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.itv_code)
        ImageTextView itvCode;
        @BindView(R.id.itv_share)
        ImageTextView itvShare;
        @BindView(R.id.itv_manager)
        ImageTextView itvManager;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_analyze)
        TextView tvAnalyze;
        @BindView(R.id.tv_analyze_more)
        TextView tvAnalyzeMore;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.dtv_onsale)
        DualTextView dtvOnsale;
        @BindView(R.id.dtv_flow)
        DualTextView dtvFlow;
        @BindView(R.id.dtv_people)
        DualTextView dtvPeople;
        @BindView(R.id.dtv_orders)
        DualTextView dtvOrders;
        @BindView(R.id.tv_tool)
        TextView tvTool;
        @BindView(R.id.tv_coupon)
        ImageTextView tvCoupon;
        @BindView(R.id.itv_seckill)
        ImageTextView itvSeckill;
        @BindView(R.id.itv_group)
        ImageTextView itvGroup;
        @BindView(R.id.tv_finishing)
        TextView tvFinishing;
        @BindView(R.id.tv_manager_product)
        ImageTextView tvManagerProduct;
        @BindView(R.id.tv_manager_type)
        ImageTextView tvManagerType;
        @BindView(R.id.tv_manager_module)
        ImageTextView tvManagerModule;
        @BindView(R.id.tl_time)
        TimeLayout tlTime;
        @BindView(R.id.fl_time)
        FrameLayout flTime;
        @BindView(R.id.ll_trying)
        LinearLayout llTrying;
        @BindView(R.id.tv_open_price)
        TextView tvOpenPrice;
        @BindView(R.id.ll_freeze)
        LinearLayout llFreeze;
        @BindView(R.id.tv_freeze_price)
        TextView tvFreezePrice;
        @BindView(R.id.iv_notice)
        ImageView ivNotice;
        @BindView(R.id.bg_notice)
        View bgNotice;
        @BindView(R.id.iv_group_mark)
        ImageView ivGroupMark;

        /**
         * Pull-to-refresh reloads through openShop, and showShopOpen later ends the indicator with
         * finishRefresh; load-more is switched off.
         */
        OpenedStubView(View itemView) {
            ButterKnife.bind(this, itemView);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(layout -> {
                presenter.openShop();
            });
        }

        /**
         * The notice icon and its background always share one visibility, driven by noticeShown.
         */
        private void updateNotice() {
            Logger.logError("\u8c03\u7528->" + noticeShown);
            int visibility = noticeShown ? View.VISIBLE : View.GONE;
            ivNotice.setVisibility(visibility);
            bgNotice.setVisibility(visibility);
        }

        @OnClick({R.id.itv_code, R.id.itv_share, R.id.itv_manager, R.id.tv_analyze_more,
                R.id.dtv_onsale, R.id.dtv_flow, R.id.dtv_people, R.id.dtv_orders, R.id.tv_coupon,
                R.id.itv_seckill, R.id.itv_group, R.id.tv_manager_product, R.id.tv_manager_type,
                R.id.tv_manager_module, R.id.iv_notice, R.id.bg_notice, R.id.ll_freeze_open,
                R.id.ll_open, R.id.ll_open_wxapp})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.itv_code:
                    // Status 0 opens ShopApplyDialog; any other status asks the presenter for the
                    // shop result.
                    if (openEntity.getAuditStatus() == 0) {
                        new ShopApplyDialog(context).showDialog(null);
                    } else {
                        presenter.fetchShopResult();
                    }
                    break;
                case R.id.itv_share:
                    // Compared as the string "1"; any other value, including null, sends the user
                    // to settings instead of sharing.
                    if ("1".equals(openEntity.getWhetherReceive())) {
                        if (openEntity.getAuditStatus() == 0) {
                            new ShopApplyDialog(context).showDialog(null);
                        } else
                            new ShopShareDialog(context).showShareDialog(openEntity.getAuditStatus());
                    } else {
                        Navigator.openSettings(context);
                    }
                    break;
                case R.id.itv_manager:
                    Navigator.openManager(ShopFragment.this, openEntity);
                    break;
                case R.id.ll_open:
                case R.id.ll_freeze_open:
                    Navigator.toOpenShop(context);
                    break;
                case R.id.ll_open_wxapp:
                    WxAppOpener.open(ShopFragment.this, openEntity);
                    break;
                case R.id.iv_notice:
                case R.id.bg_notice:
                    // Clearing noticeShown keeps the notice hidden on later refreshes until
                    // showApplyDialog sets it again.
                    ivNotice.setVisibility(View.GONE);
                    bgNotice.setVisibility(View.GONE);
                    noticeShown = false;
                    break;
                case R.id.itv_group:
                    // Clearing the stored mark keeps ivGroupMark hidden on later showShopOpen
                    // calls.
                    new GroupMarkStore(context).setMarked(false);
                    openedView.ivGroupMark.setVisibility(View.GONE);
                    Navigator.openGroup(context);
                    break;
                default:
                    ToastUtil.show("\u656c\u8bf7\u671f\u5f85\uff01");
                    break;
            }
        }
    }

    /**
     * Holder for the open-shop form; apart from its bound views, its only state is headerPath,
     * which links it to uploadedUrls.
     */
    class NotOpenStubView {
        @BindView(R.id.tv_vip_des)
        TextView tvVipDes;
        @BindView(R.id.vp_ad)
        DiscreteScrollView vpAd;
        @BindView(R.id.ll_circle)
        LinearLayout llCircle;
        @BindView(R.id.btn_open)
        Button btnOpen;
        @BindView(R.id.rl_vp)
        RelativeLayout rlVp;
        @BindView(R.id.et_name)
        EditText etName;
        @BindView(R.id.ll_create)
        LinearLayout llCreate;
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.iv_name_status)
        ImageView ivNameStatus;
        @BindView(R.id.iv_header_status)
        ImageView ivHeaderStatus;
        @BindView(R.id.ll_name)
        LinearLayout llName;
        /**
         * Local file path of the last picked header, null until a pick succeeds; used as the key
         * into uploadedUrls.
         */
        private String headerPath;

        NotOpenStubView(View itemView) {
            ButterKnife.bind(this, itemView);
            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Shows the check icon whenever the name has text and hides it as INVISIBLE,
                    // which keeps its space, when the name is empty.
                    ivNameStatus.setVisibility(CollectionUtils.isEmpty(editable.toString()) ?
                            View.INVISIBLE : View.VISIBLE);
                }
            });
            ivHeader.setOnClickListener(view -> {
                PhotoPicker.pickPhoto(new PhotoPicker.PhotoPickCallback() {
                    @Override
                    public void onPickFailed(int requestCode, String errorMsg) {
                        ToastUtil.show(errorMsg);
                    }

                    @Override
                    public void onPickSuccess(int requestCode, List<PhotoInfo> resultList) {
                        // Only the first picked photo is used. A new pick replaces the path, so it
                        // needs its own upload before submitting.
                        headerPath = resultList.get(0).getPhotoPath();
                        ImageLoader.with(getHostActivity())
                                .load("file://" + headerPath)
                                .setCircleCrop()
                                .intoWithBackground(ivHeader);
                        ivHeaderStatus.setVisibility(View.VISIBLE);
                    }
                });
            });
            // Tapping the row focuses the name field and opens the keyboard.
            llName.setOnClickListener(view -> {
                etName.requestFocus();
                KeyboardUtil.showKeyboard(etName);
            });
        }
    }

    @Override
    public void onImageUploaded(String src, String dst) {
        // put runs before submitShop, so getHeaderPath already returns dst if it is read during
        // that call.
        uploadedUrls.put(src, dst);
        auditShopPresenter.submitShop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results do anything. 10002 triggers autoRefresh, whose refresh listener
        // calls openShop, and needs openedView to exist; 10005 and 10003 call openShop directly.
        // Other codes are ignored apart from the super call.
        if (requestCode == 10002
                && resultCode == Activity.RESULT_OK) {
            openedView.refreshLayout.autoRefresh();
        } else if (requestCode == 10005
                && resultCode == Activity.RESULT_OK) {
            Logger.logError("\u5f00\u59cb\u5237\u65b0");
            presenter.openShop();
        } else if (requestCode == 10003
                && resultCode == Activity.RESULT_OK) {
            presenter.openShop();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.detach();
        if (auditShopPresenter != null) auditShopPresenter.detach();
        // Disposing the bus subscription stops CheckResult events from calling openShop after this
        // point; it runs before super.onDestroy.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onImageUploadFailed(String key, String s) {
        // headerPath gets no entry in uploadedUrls, so the next submit tap tries the upload again.
        ToastUtil.show("\u5934\u50cf\u4e0a\u4f20\u5931\u8d25");
    }
}
