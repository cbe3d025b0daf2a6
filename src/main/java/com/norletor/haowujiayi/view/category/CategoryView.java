/*
 * Callbacks the category presenter drives on CategoryActivity: the top-level list, per-parent
 * children and empty states, plus the selected parent's id.
 */
package com.norletor.haowujiayi.view.category;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.CategoryEntity;

import java.util.List;

public interface CategoryView extends LoadingView {
    void showChildren(String categoryId, List<CategoryEntity> children);
    void showCategories(List<CategoryEntity> categoryList);
    void showEmpty();
    /**
     * Returns null when no categories are loaded.
     */
    String getSelectedCategoryId();
    void showChildrenEmpty();
}
