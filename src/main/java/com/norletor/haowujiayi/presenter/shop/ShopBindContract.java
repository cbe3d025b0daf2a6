/*
 * Declares the call that binds the shop from a map of account fields.
 */
package com.norletor.haowujiayi.presenter.shop;

import com.norletor.haowujiayi.presenter.BasePresenter;

import java.util.Map;

public interface ShopBindContract extends BasePresenter {
    void bind(Map<String, String> map);
}
