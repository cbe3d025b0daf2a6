/*
 * ProgressPresenter gives the screen the whole progress entity at once and any message text, and
 * calls onLoadFinished when loading ends.
 */
package com.norletor.haowujiayi.view.gbuy.progress;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.GbuyProgressEntity;

/**
 * The progress screen of one group buy, as ProgressPresenter drives it.
 */
public interface GbuyProgressView extends LoadingView {

    void showProgress(GbuyProgressEntity entity);

    void showMessage(String msg);

    void onLoadFinished();
}
