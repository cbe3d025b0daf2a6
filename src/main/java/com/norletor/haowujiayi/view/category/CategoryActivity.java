/*
 * Shows a category browser with a vertical list of top-level categories and a three-column grid of
 * the selected category's children. initPresenter asks the presenter for top categories.
 * showCategories fills the parent list and, on the first delivery only, selects position 0 and
 * requests its children. Tapping a parent updates selectedPosition, redraws the highlight, and
 * then either serves children from childrenCache or asks the presenter again; the presenter's
 * answer arrives in showChildren. Tapping a child opens the category result screen.
 */
package com.norletor.haowujiayi.view.category;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.entities.response.CategoryEntity;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.presenter.category.CategoryPresenter;
import com.norletor.haowujiayi.presenter.category.CategoryPresenterContract;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryActivity extends BaseActivity implements CategoryView {

    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;

    /**
     * Index into categories of the highlighted parent. getSelectedCategoryId and the parent
     * adapter's convert read it; it is written only on first load and on a parent click.
     */
    private int selectedPosition = 0;

    @BindView(R.id.rv_parent)
    RecyclerView rvParent;
    @BindView(R.id.rv_child)
    RecyclerView rvChild;
    private CategoryParentAdapter parentAdapter;
    private CategoryChildAdapter childAdapter;

    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    private CategoryPresenterContract presenter;

    private List<CategoryEntity> categories = new ArrayList<>();
    /**
     * Children already fetched, keyed by the parent's officialIdx, so revisiting a parent skips
     * the presenter. Entries are never removed while the activity lives.
     */
    private HashMap<String, List<CategoryEntity>> childrenCache = new HashMap<>();
    /**
     * Makes refreshParents request children only for the first list received, so later
     * showCategories calls, such as after a retry, keep the current selection and child grid.
     */
    private boolean firstLoad = true;

    /**
     * Assumes selectedPosition is already updated: loadSubCategories takes no id, and
     * getSelectedCategoryId reads the same position. Example: tapping parent 2, then 0, then 2
     * again calls the presenter twice, and the third tap is answered from the cache once
     * showChildren has stored parent 2's list.
     */
    private void loadChildren() {
        if (childrenCache.containsKey(categories.get(selectedPosition).getOfficialIdx())) {
            childAdapter.setData(childrenCache.get(categories.get(selectedPosition).getOfficialIdx()));
        } else {
            presenter.loadSubCategories();
        }
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.category_activity;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CategoryActivity.class);
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("全部分类");
    }

    @Override
    protected void initView() {

        rvParent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        parentAdapter = new CategoryParentAdapter(rvParent);
        rvParent.setAdapter(parentAdapter);

        // Three child items per row. The parent click handler casts this manager to
        // LinearLayoutManager, which works because GridLayoutManager extends it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
        rvChild.setLayoutManager(gridLayoutManager);
        childAdapter = new CategoryChildAdapter(rvChild);
        rvChild.setAdapter(childAdapter);
    }

    @Override
    public void onRetry() {
        // Both empty-state variants give EmptyLayout a callback that reloads top-level categories,
        // so a retry starts over from showCategories.
        viewEmpty.setState(4, () -> presenter.loadTopCategories());
    }

    @Override
    public void showEmpty() {
        viewEmpty.setState(3, () -> presenter.loadTopCategories());
    }

    @Override
    public void showChildren(String categoryId, List<CategoryEntity> children) {
        // Cached under the id passed in, not under the current selection, then shown at once.
        childrenCache.put(categoryId, children);
        childAdapter.setData(children);
    }

    @Override
    public void showCategories(List<CategoryEntity> categoryList) {
        // Fills the existing list in place rather than replacing it, since that same list instance
        // is what parentAdapter is handed.
        categories.clear();
        categories.addAll(categoryList);
        refreshParents();
    }

    private void refreshParents() {
        parentAdapter.setData(categories);
        if (firstLoad) {
            firstLoad = false;
            selectedPosition = 0;
            presenter.loadSubCategories();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showChildrenEmpty() {
    }

    @Override
    protected void initPresenter() {
        presenter = new CategoryPresenter(this);
        // The first category request starts right after the presenter is built.
        presenter.loadTopCategories();
    }

    @Override
    protected void onDestroy() {
        // Detach happens before super.onDestroy, so the bound views still exist while the
        // presenter is detached.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public String getSelectedCategoryId() {
        Logger.logError("checkPos->" + selectedPosition);
        // Returns null before any categories have arrived or when the list is empty, so callers
        // must handle a missing id.
        if (CollectionUtils.isEmpty(categories)) {
            return null;
        } else {
            return categories.get(selectedPosition).getOfficialIdx();
        }
    }

    private class CategoryChildAdapter extends LayoutResAdapter<CategoryEntity> {

        CategoryChildAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.category_child_item);
        }

        @Override
        protected void convert(ItemHolder holder, int position, final CategoryEntity categoryEntity) {
            holder.setText(R.id.tv_category, categoryEntity.getName());
            final ImageView imageView = holder.findView(R.id.iv_cover);
            ImageLoader.with(holder.getContext())
                    .load(categoryEntity.getCategoryImage())
                    .setShowPlaceholder(false).intoWithBackground(imageView);
            // Each child tap opens the result screen for that child entity.
            holder.setOnClickListener(v -> Navigator.toCategoryResult(CategoryActivity.this.context, categoryEntity));
        }
    }

    public class CategoryParentAdapter extends LayoutResAdapter<CategoryEntity> {

        CategoryParentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.category_parent_iten);
        }

        @Override
        protected void convert(ItemHolder holder, final int position, CategoryEntity categoryEntity) {

            holder.setText(R.id.text, categoryEntity.getName());
            int visible;
            // The selected row gets category_parent_non_line and a visible line view; other rows
            // use INVISIBLE rather than GONE, which keeps every row the same height.
            if (selectedPosition == position) {
                holder.setBackgroundResource(R.id.content, R.drawable.category_parent_non_line);
                visible = View.VISIBLE;
            } else {
                holder.setBackgroundResource(R.id.content, R.drawable.category_parent_line);
                visible = View.INVISIBLE;
            }

            holder.setVisibility(R.id.line, visible);

            // position is captured when the row is bound. notifyDataSetChanged rebinds every row,
            // so the old highlight clears and the new one appears. The child grid scrolls back to
            // its top before new children replace it.
            holder.setOnClickListener(v -> {
                selectedPosition = position;
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvChild.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(0, 0);
                notifyDataSetChanged();
                loadChildren();
            });
        }
    }

}
