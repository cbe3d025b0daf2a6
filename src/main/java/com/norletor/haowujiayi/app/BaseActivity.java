/*
 * Gives every screen one start-up sequence and the LoadingView behaviour that presenters call. The
 * content view is set before ButterKnife binds, so bound fields already exist when the hooks run.
 * Subclasses override only the hooks they need. Because initPresenter runs before initData,
 * initData can use the presenter. One LoadingDialog is made on the first showLoading and then
 * reused. onDestroy dismisses that dialog and unbinds the views.
 */
package com.norletor.haowujiayi.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.ActivityStack;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.core.widget.dialog.LoadingDialog;
import com.norletor.haowujiayi.navigation.Navigator;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens. onCreate sets the layout from getLayoutId() (a layout id or a View), binds
 * the views, then calls the hooks in this order: readIntent, initToolbar, initView,
 * initPresenter, initData.
 */
public abstract class BaseActivity extends AppCompatActivity implements LoadingView {
    /**
     * Both fields point at this activity. They are set first in onCreate, so every hook can use
     * them.
     */
    protected Activity context;
    protected Activity activity;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // getLayoutId must return a View or an Integer layout id; any other value fails the
        // Integer cast with a ClassCastException.
        Object layout = getLayoutId();
        if (layout instanceof View) {
            setContentView((View) layout);
        } else {
            setContentView((Integer) layout);
        }
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content just set.
        unbinder = ButterKnife.bind(this);
        readIntent(getIntent());
        initToolbar();
        initView();
        initPresenter();
        initData();
    }

    protected abstract Object getLayoutId();

    protected void readIntent(Intent intent) {
    }

    protected void initToolbar() {
    }

    protected void initView() {
    }

    protected void initPresenter() {
    }

    protected void initData() {
    }

    /** Lets the content draw under the status bar. */
    protected void initStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Makes the navigation bar see-through as well. */
    protected void initTransparentBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void showLoading(String msg) {
        // Created lazily and then kept, so repeated calls reuse one dialog instead of stacking new
        // ones.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showLoading(msg, true);
    }

    @Override
    public void hideLoading() {
        // If showLoading was never called there is no dialog, and nothing happens.
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }

    /** The token has expired: forget the session, close every screen and open the login form. */
    @Override
    public void logout() {
        // The session is cleared first, then every tracked activity is finished, and the login
        // screen is started from this activity last.
        HWJYApp.getInstance().clearSession();
        ActivityStack.finishAllActivities();
        Navigator.toLogin(this);
    }

    @Override
    public void onRetry() {
        ToastUtil.show(getString(R.string.net_error));
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing dialog before the window goes away. Unbinding stops bound fields
        // from outliving the activity; unbinder stays null if onCreate never reached the bind.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
