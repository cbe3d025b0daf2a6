/*
 * Hosts one WebView with JavaScript on, which loads the URL from the intent's url extra. http and
 * https pages load inside it, and every other link is handed to Android as a view intent.
 */
package com.norletor.haowujiayi.view.pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norletor.haowujiayi.app.BaseActivity;

/**
 * The pay page of a shop-fee order, opened by Navigator.openPayUrl. Links of other schemes
 * (alipays://) go to the app that handles them. Closing it gives result 998, after which the pay
 * screen asks the server whether the order is paid.
 */
public class PayWebActivity extends BaseActivity {
    private WebView webView;

    public static Intent newIntent(Context context, String url) {
        return new Intent(context, PayWebActivity.class).putExtra("url", url);
    }

    @Override
    protected Object getLayoutId() {
        // getLayoutId returns the WebView itself rather than a resource id, and this is also where
        // the field gets set, so initView must run after it.
        webView = new WebView(this);
        return webView;
    }

    @Override
    protected void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void finish() {
        // Set in finish so every way of closing, the back key included, returns 998. It must come
        // before super.finish to reach the caller.
        setResult(998);
        super.finish();
    }
}
