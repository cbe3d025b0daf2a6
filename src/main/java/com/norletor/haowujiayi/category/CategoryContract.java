/*
 * Declares one asynchronous operation that takes a category request body and hands the resulting
 * category list to a callback.
 */
package com.norletor.haowujiayi.category;

import com.norletor.haowujiayi.entities.request.CategoryBody;
import com.norletor.haowujiayi.entities.response.CategoryEntity;
import com.norletor.haowujiayi.net.ApiCallback;

import java.util.List;

public interface CategoryContract {

    void loadCategories(CategoryBody body , ApiCallback<List<CategoryEntity>> callback);

}
