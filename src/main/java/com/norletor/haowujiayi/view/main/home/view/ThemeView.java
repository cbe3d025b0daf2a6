/*
 * Fills the home page's theme section. setData creates one ThemeItem per ad code, up to eight, and
 * asks for page 1 of each theme's products. When the products arrive, their ids go into a second
 * request for those products' activities, and the reply goes to the same tile. Every request's
 * Disposable is added to one CompositeDisposable, so clearSubscriptions cancels all pending work.
 * Once that has run, RxJava disposes any Disposable added later as soon as it is added.
 */
package com.norletor.haowujiayi.view.main.home.view;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.home.HomeRepository;
import com.norletor.haowujiayi.api.product.ProductServiceImpl;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.IndexThemeEntity;
import com.norletor.haowujiayi.entities.response.IndexThemeRetListEntity;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.net.ApiCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ThemeView extends LinearLayout {
    @BindView(R.id.ll_specil)
    LinearLayout llSpecil;

    /**
     * Shared by every request from every setData call and never recreated, so once it is disposed
     * the view's later requests are cancelled on subscribe.
     */
    CompositeDisposable subscriptions = new CompositeDisposable();

    public ThemeView(Context context) {
        super(context);
        initView();
    }

    public ThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Parses each product's id and skips any that throw; the set drops duplicates, so ids "5",
     * "5", "x" give {5}. Because the values come from a HashSet, the array order is not defined.
     */
    private Long[] toProductIds(List<ProductEntity> products) {
        Set<Long> ids = new HashSet<>();
        for (ProductEntity item : products) {
            try {
                ids.add(Long.parseLong(item.getItemOfficialIdx()));
            } catch (Exception ex) {
                Logger.logError(ex.getMessage());
            }
        }

        return ids.toArray(new Long[ids.size()]);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_specil, this);
        ButterKnife.bind(this);
    }

    public void clearSubscriptions(){
        // Disposal is final: setData after this still builds tiles, but their requests are
        // cancelled as soon as they subscribe.
        subscriptions.dispose();
    }

    public void setData(List<AdCodeEntity> items) {
        // Keeps only the first eight ad codes, so twelve codes give eight tiles; items must be
        // non-null.
        if (items.size()>8)
            items = items.subList(0,8);

        // Old tiles are removed from the layout, but their requests still run and fill the
        // detached tiles.
        llSpecil.removeAllViews();
        for (AdCodeEntity code : items) {
            ThemeItem item = new ThemeItem(getContext());
            item.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
            item.setData(code);

            llSpecil.addView(item);

            Logger.logError("获取主题->"+code.getName());
            /**
             * 获取主题下商品列表 获取每个主题的所有商品列表
             */
            HomeRepository repository = new HomeRepository();
            // Asks for page 1 of this theme's products; item is captured, so each reply fills its
            // own tile even when replies come back out of order.
            repository.loadThemeList(code.getThemeOrBannerIdx(), 1, new ApiCallback<IndexThemeEntity>() {
                @Override
                public void onNetError() {

                }

                @Override
                public void onError(int code, String message) {
                    // Errors are only logged; the tile keeps its image and shows no products.
                    Logger.logError(message);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    subscriptions.add(d);
                }

                @Override
                public void onSuccess(IndexThemeEntity themeEntity) {
                    // An empty reply or an empty result list leaves the tile without products and
                    // sends no activity request.
                    if (CollectionUtils.isEmpty(themeEntity)) return;
                    if (CollectionUtils.isEmpty(themeEntity.getRetList())) return;

                    if (CollectionUtils.isEmpty(themeEntity.getRetList())) return;
                    // Entries that carry no product are skipped.
                    List<ProductEntity> ret = new ArrayList<>();
                    for (IndexThemeRetListEntity entity : themeEntity.getRetList()) {
                        if (!CollectionUtils.isEmpty(entity.getT())) {
                            ret.add(entity.getT());
                        }
                    }

                    // Products show retail prices first and change to activity prices only after
                    // setActivities rebinds the rows.
                    item.setPro(ret);

                    ProductServiceImpl productService = new ProductServiceImpl();
                    // Asks for activities of only this tile's products; all ids are sent in one
                    // request.
                    productService.getProductActivities(toProductIds(ret), new ApiCallback<ProductActivityEntity>() {
                        @Override
                        public void onNetError() {

                        }

                        @Override
                        public void onError(int code, String message) {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            subscriptions.add(d);
                        }

                        @Override
                        public void onSuccess(ProductActivityEntity activityEntity) {
                            // Passes the three activity lists to this tile's adapter; a failed
                            // request leaves retail prices in place.
                            item.setActivities(activityEntity);
                        }

                        @Override
                        public void onLogout() {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }

                @Override
                public void onLogout() {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}
