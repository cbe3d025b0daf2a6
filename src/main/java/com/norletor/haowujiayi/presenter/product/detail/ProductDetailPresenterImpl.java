/*
 * Drives a product detail screen with four independent requests and pushes each result to a
 * ProductDetailView. Activities, profit and a recommendation search go through a ProductService,
 * and share info goes through a GbuyApi. Profit and search read the item id from the view itself,
 * so the view must have it ready before they are called. All subscriptions go into one
 * CompositeDisposable that detach() disposes, which cancels requests still in flight. Share info
 * and profit show a loading indicator on subscribe and hide it on completion; activities and
 * search show none.
 */
package com.norletor.haowujiayi.presenter.product.detail;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.api.product.ProductService;
import com.norletor.haowujiayi.api.product.ProductServiceImpl;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.request.SearchBody;
import com.norletor.haowujiayi.entities.response.GbuyShareEntity;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;
import com.norletor.haowujiayi.entities.response.ProductProfit;
import com.norletor.haowujiayi.entities.response.SearchResultEntity;
import com.norletor.haowujiayi.groupbuy.GbuyApi;
import com.norletor.haowujiayi.groupbuy.GroupBuyRepository;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.product.detail.ProductDetailView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ProductDetailPresenterImpl implements ProductDetailPresenter {

    private ProductDetailView view;
    private ProductService productModel;
    private GbuyApi shareModel;
    private CompositeDisposable disposables = new CompositeDisposable();

    public ProductDetailPresenterImpl(ProductDetailView view) {
        this.view = view;
        productModel = new ProductServiceImpl();
        shareModel = new GroupBuyRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    /**
     * 加载sharr资讯
     */
    @Override
    public void loadShareInfo(String shareId) {
        // Loading is shown in onSubscribe and hidden in onComplete. Errors are shown as a toast of
        // the server message.
        shareModel.loadGroupBuyShare(shareId, new ApiCallback<GbuyShareEntity>() {
            @Override
            public void onNetError() {
                ToastUtil.show(R.string.net_error);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.show(errorMsg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                view.showLoading("");
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(GbuyShareEntity data) {
                view.showShareInfo(data);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onLogout() {

            }
        });
    }

    @Override
    public void loadActivities(Long[] id) {
        // Errors and network failures for activities are not reported, so the view is only called
        // on success.
        productModel.getProductActivities(id, new ApiCallback<ProductActivityEntity>() {
            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(ProductActivityEntity data) {
                view.showActivities(data);
            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onLogout() {

            }
        });
    }


    @Override
    public void loadProfit() {
        // The item id is turned into text by concatenating it with an empty string, because the
        // profit call takes a string.
        productModel.getProductProfit(view.getItemIdx() + "", new ApiCallback<ProductProfit>() {
            @Override
            public void onNetError() {
               // A network failure asks the view to offer a retry, while a server error shows the
               // profit error state instead.
               view.onRetry();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                  view.showProfitError();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Loading is shown before the subscription is recorded, and onComplete hides it.
                view.showLoading("请稍后...");
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(ProductProfit data) {
                // A successful response with no body is treated the same as a server error.
                if (data != null) {
                    view.showProfit(data);
                } else {
                    view.showProfitError();
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onLogout() {
                view.logout();
            }
        });

    }

    @Override
    public void loadSearchResult() {
        SearchBody searchBody = new SearchBody();
        searchBody.setItemidx(view.getItemIdx());
        // Only the first page of 10 recommendations for the current item is requested. The size 10
        // must match the more-results check in onSuccess.
        searchBody.setPage(1);
        searchBody.setSize(10);
        productModel.searchProducts(searchBody, new ApiCallback<SearchResultEntity>() {
            @Override
            public void onNetError() {
                view.onRetry();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.showSearchError();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(SearchResultEntity data) {
                // The total arrives as a string. It is parsed and compared with the page size of
                // 10 to tell the view whether more results exist: a total of "25" gives true and
                // "10" gives false. A non-numeric total makes Integer.parseInt throw here.
                view.showSearchResult(Integer.parseInt(data.getTotal()) > 10, data.getRetList());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onLogout() {
                view.logout();
            }
        });

    }
}
