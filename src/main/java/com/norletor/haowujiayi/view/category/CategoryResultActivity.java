/*
 * Hosts a ProductListFragment for one category and titles the toolbar with the category name.
 * createIntent packs the entity and an optional ids string into extras, and readIntent unpacks
 * them. initView then gives the fragment a single "id" argument chosen from those two values.
 */
package com.norletor.haowujiayi.view.category;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.entities.response.CategoryEntity;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.norletor.haowujiayi.view.product.list.ProductListFragment;

public class CategoryResultActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;

    @BindView(R.id.fl_frag)
    FrameLayout flFrag;
    private CategoryEntity category;
    private String categoryIds;

    @Override
    protected void readIntent(Intent intent) {
        category = (CategoryEntity) intent.getSerializableExtra("entity");
        categoryIds = intent.getStringExtra("ids");
    }

    public static Intent createIntent(Context context, CategoryEntity entity, String ids) {
        Intent intent = new Intent(context, CategoryResultActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("ids", ids);
        return intent;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.category_detail_activity;
    }

    @Override
    protected void initToolbar() {
        // Requires the "entity" extra; if it was not supplied, category is null here.
        toolbar.setTitle(category.getName());
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        ProductListFragment productListFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        // A non-null ids string wins. Otherwise the entity's officialIdx is used, so an intent
        // built with ids set to null falls back to the single category.
        bundle.putString("id", categoryIds != null ? categoryIds : category.getOfficialIdx());
        productListFragment.setArguments(bundle);
        transaction.add(R.id.fl_frag, productListFragment).commit();
    }
}
