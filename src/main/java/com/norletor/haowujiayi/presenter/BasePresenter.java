/*
 * Implementations dispose their pending requests here; call it when the screen closes.
 */
package com.norletor.haowujiayi.presenter;

/**
 * Every presenter lets its screen detach it, which ends its pending requests.
 */
public interface BasePresenter {
    void detach();
}
