/*
 * Compresses the image at a path, uploads it, and reports through callback.
 */
package com.norletor.haowujiayi.upload;

import android.content.Context;

import com.norletor.haowujiayi.net.ApiCallback;

public interface ImageUploader {

    void compressAndUpload(Context context, String path, ApiCallback<String> callback);

}
