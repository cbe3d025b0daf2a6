/*
 * Shows one page of privileges as a three-column grid, loaded lazily from HomeRepository under the
 * key made of the page code plus "_privilege". readArguments takes the code from the arguments,
 * initView sets up the grid and adapter, and lazyLoad starts a load only while the adapter holds
 * no items. The repository callback drives the empty layout's states and fills the adapter. Every
 * load's subscription goes into one CompositeDisposable, which onDestroy disposes.
 */
package com.norletor.haowujiayi.view.vip;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.LazyFragment;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.home.HomeRepository;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.EmptyLayout;

import java.util.Collections;
import java.util.List;

public class PriFragment extends LazyFragment{


    @BindView(R.id.rv_pri)
    RecyclerView rvPri;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;
    /**
     * Null until initView runs; lazyLoad treats a null adapter like an empty one and loads.
     */
    private PrivilegeAdapter adapter;
    /**
     * Holds the subscription of each load so onDestroy can cancel any that is still running; a
     * disposed CompositeDisposable also disposes anything added to it later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * VipIndexActivity sets this to a level number as text.
     */
    private String pageCode;
    @Override
    protected void readArguments(Bundle args) {
        // If the argument is missing this stays null, and the load key then begins with "null".
        pageCode = args.getString("code");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewEmpty.setState(2, null);
        rvPri.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new PrivilegeAdapter(rvPri);
        rvPri.setAdapter(adapter);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.vip_pri_fragment;
    }

    @Override
    protected void lazyLoad() {
        // A page that already has items does not fetch again when shown again. An empty result
        // leaves the count at zero, so the next lazyLoad tries again.
        if (adapter == null || adapter.getDataCount() == 0) {
            loadPrivileges();
        }
    }

    void loadPrivileges() {
        // Both failure paths install a retry action that calls this method again. Like onSuccess,
        // they skip the state update when the answer comes after unbinding.
        new HomeRepository().loadAd(pageCode + "_privilege", new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onError(int code, String msg) {
                if (viewEmpty != null) viewEmpty.setState(3, () -> loadPrivileges());
            }

            @Override
            public void onNetError() {
                if (viewEmpty != null) viewEmpty.setState(4, () -> loadPrivileges());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering before any result lets onDestroy cancel this load. Each attempt,
                // retries included, resets the empty layout to state 2.
                disposables.add(disposable);
                viewEmpty.setState(2, null);
            }

            @Override
            public void onLogout() {
                logout();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(List<AdCodeEntity> list) {
                if (!CollectionUtils.isEmpty(list)) {
                    try {
                        // Sorts by ascending weight with the weight's own compareTo. Any
                        // exception, such as one from a null weight, is swallowed, and the list
                        // keeps whatever order it had at that moment.
                        Collections.sort(list, (o1, o2) -> o1.getWeight().compareTo(o2.getWeight()));
                    }catch (Exception e){
                    }
                    // The adapter is filled even after unbinding; only the empty-layout update is
                    // skipped.
                    adapter.setData(list);
                    if(viewEmpty==null){
                        return;
                    }
                    viewEmpty.setState(0, null);
                }else {
                    if(viewEmpty==null){
                        return;
                    }
                    // A list that CollectionUtils treats as empty shows state 1 and leaves the
                    // adapter's earlier items in place.
                    viewEmpty.setState(1, null);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any load still running before the fragment itself is torn down.
        disposables.dispose();
        super.onDestroy();
    }
}
