/*
 * Declares two asynchronous loaders for the ad list of one name. Results and failures both come
 * back only through the ApiCallback given.
 */
package com.norletor.haowujiayi.api.home;

import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.net.ApiCallback;

import java.util.List;

/** The ads of a sign name, whole or one page at a time. */
public interface HomeDataSource {
    void loadAd(String name, ApiCallback<List<AdCodeEntity>> callback);

    void loadAdPage(String name, int page, ApiCallback<List<AdCodeEntity>> callback);
}
