/*
 * Runs a fixed creation sequence and fires lazyLoad only once the fragment is both created and
 * visible. The created flag guards the two visibility callbacks, because setUserVisibleHint can
 * arrive before the view exists. onActivityCreated then covers a page that was already visible by
 * that point. Loading, log-out and retry behave as in the activity base. Here, though, the dialog
 * is tied to the view's life rather than the fragment's.
 */
package com.norletor.haowujiayi.app;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicInteger;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.ActivityStack;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.core.widget.dialog.LoadingDialog;
import com.norletor.haowujiayi.navigation.Navigator;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and page fragments (android.app fragments). The view is made from getLayoutId()
 * (a layout id or a View) and bound; then readArguments, initView, initPresenter and initData run.
 * lazyLoad runs each time the page becomes visible, in a pager or when its tab is shown, and
 * onVisibleAgain when a hidden tab is shown again.
 */
public abstract class LazyFragment extends Fragment implements LoadingView {
    protected Activity context;
    protected Activity activity;
    /** Requests still running, for pages that hide their loading state when all have answered. */
    protected AtomicInteger loadingCount = new AtomicInteger();
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    /**
     * False until onActivityCreated. It keeps lazyLoad from running before the view has been made
     * and the setup hooks have run.
     */
    private boolean created;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both fields hold the host activity, read once each time the view is created.
        context = getActivity();
        activity = getActivity();
        Object layout = getLayoutId();
        // A View from getLayoutId is used as it is. A layout id is inflated against the container
        // without attaching, since the fragment manager adds the returned view itself.
        View view = layout instanceof View ? (View) layout : inflater.inflate((Integer) layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Hooks always get a Bundle, empty when no arguments were set, so they need no null check.
        readArguments(getArguments() == null ? new Bundle() : getArguments());
        initView(savedInstanceState);
        initPresenter();
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
        // Covers a page that was already visible before creation ended: its
        // setUserVisibleHint(true) came while created was false and was skipped.
        if (getUserVisibleHint() && !isHidden()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires on every change to visible, not only the first one, so lazyLoad runs again each
        // time a pager page is shown.
        if (isVisibleToUser && created) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onVisibleAgain runs before lazyLoad, so a subclass can reset its state before the
        // reload.
        if (!hidden && created) {
            onVisibleAgain();
            lazyLoad();
        }
    }

    protected abstract Object getLayoutId();

    protected void readArguments(Bundle arguments) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initPresenter() {
    }

    protected void initData() {
    }

    protected void lazyLoad() {
    }

    protected void onVisibleAgain() {
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showLoading(String msg) {
        if (loadingDialog == null) {
            // The dialog uses the host activity as its context, so showLoading needs the fragment
            // attached.
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.showLoading(msg, true);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }

    @Override
    public void logout() {
        // Same order as the activity version: the session is cleared, every screen is finished,
        // and login is opened from the host.
        HWJYApp.getInstance().clearSession();
        ActivityStack.finishAllActivities();
        Navigator.toLogin(getActivity());
    }

    @Override
    public void onRetry() {
        ToastUtil.show(getString(R.string.net_error));
    }

    @Override
    public void onDestroyView() {
        // Runs when the view goes, while the fragment itself may live on: the dialog is dismissed
        // and the views are unbound.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
