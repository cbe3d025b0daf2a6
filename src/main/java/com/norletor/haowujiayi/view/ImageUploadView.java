/*
 * Callbacks for image uploads, keyed by local path so a screen with several pending images can
 * match each result to its image. Both callbacks do nothing by default.
 */
package com.norletor.haowujiayi.view;

import android.content.Context;

import com.norletor.haowujiayi.app.LoadingView;

/**
 * A screen that uploads images through UploadPresenter; each result comes with the local path
 * that it belongs to.
 */
public interface ImageUploadView extends LoadingView {
    Context getContext();

    default void onImageUploaded(String path, String url) {
    }

    default void onImageUploadFailed(String path, String msg) {
    }
}
