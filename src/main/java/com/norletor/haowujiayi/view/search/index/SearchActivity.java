/*
 * Shows the stored search keywords and, on a search, swaps them for a product list fragment. The
 * presenter is created in initPresenter, used by initView's click handlers and by initData, and
 * detached in onDestroy. It reports history back through showHistory or showEmptyHistory, and
 * every search saves its keyword before showing results.
 */
package com.norletor.haowujiayi.view.search.index;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.presenter.search.index.SearchPresenter;
import com.norletor.haowujiayi.presenter.search.index.SearchPresenterImpl;
import com.norletor.haowujiayi.view.product.list.ProductListFragment;

import java.util.List;

/**
 * Search: the keyword history (a tap searches it again, and it can be cleared) until a search, then
 * the products matching the keyword in a ProductListFragment.
 */
public class SearchActivity extends BaseActivity implements SearchView {
    private EditText etSearch;
    private LinearLayout llKeys;
    private SearchPresenter presenter;

    @Override
    protected Object getLayoutId() {
        return R.layout.search_activity;
    }

    @Override
    protected void initView() {
        etSearch = findViewById(R.id.et_search);
        llKeys = findViewById(R.id.ll_keys);
        // The text is trimmed, so input of only spaces reaches search as empty and is ignored.
        findViewById(R.id.tv_search).setOnClickListener(v -> search(etSearch.getText().toString().trim()));
        findViewById(R.id.tv_clear).setOnClickListener(v -> presenter.clearHistory());
    }

    @Override
    protected void initPresenter() {
        presenter = new SearchPresenterImpl(this);
    }

    @Override
    protected void initData() {
        presenter.loadHistory();
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Writing the keyword back means a tapped history entry also appears in the search box.
        etSearch.setText(keyword);
        presenter.saveKeyword(keyword);
        // Every search builds a new fragment that replaces the previous one, with the keyword
        // under the argument key keyWords.
        ProductListFragment list = new ProductListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("keyWords", keyword);
        list.setArguments(arguments);
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, at the cost of losing it if the activity is later restored.
        getFragmentManager().beginTransaction().replace(R.id.fl_result, list).commitAllowingStateLoss();
        findViewById(R.id.ll_history).setVisibility(View.GONE);
        findViewById(R.id.fl_result).setVisibility(View.VISIBLE);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void showEmptyHistory() {
        // Clears old entries first, as showHistory does, so repeated calls never stack items.
        llKeys.removeAllViews();
        findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
    }

    @Override
    public void showHistory(List<String> histories) {
        llKeys.removeAllViews();
        findViewById(R.id.tv_empty).setVisibility(View.GONE);
        // One inflated item per keyword, in list order; tapping an item searches that keyword
        // again.
        for (String keyword : histories) {
            TextView key = (TextView) getLayoutInflater().inflate(R.layout.search_history_item, llKeys, false);
            key.setText(keyword);
            key.setOnClickListener(v -> search(keyword));
            llKeys.addView(key);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base class's teardown.
        presenter.detach();
        super.onDestroy();
    }
}
