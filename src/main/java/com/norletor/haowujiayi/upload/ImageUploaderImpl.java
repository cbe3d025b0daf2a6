/*
 * Uploads an image in two chained stages. compressAndUpload wraps the path in a File and passes it
 * to ImageCompressor on the io scheduler. Each compressed File that ImageCompressor emits goes, on
 * the main thread, to upload, which builds a multipart request and posts it through the nested
 * UploadApi. One callback spans both stages: onSubscribe comes from the compression stage, success
 * and completion from the upload stage, and errors from either.
 */
package com.norletor.haowujiayi.upload;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.net.ApiClient;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.compress.ImageCompressor;

import java.io.File;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class ImageUploaderImpl implements ImageUploader {

    /**
     * Retrofit proxy for UploadApi, created once in the constructor and reused for every upload.
     */
    private UploadApi api;

    public ImageUploaderImpl() {
        api = ApiClient.getInstance().create(UploadApi.class);
    }

    /**
     * Builds the multipart request. The file part is named file and keeps the compressed file's
     * own name, and a separate text part fills the description field.
     */
    private void upload(File file, ApiCallback<String> callback) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // The description part carries a constant text value, the same for every upload.
        RequestBody descriptionBody = RequestBody.create(MediaType.parse("multipart/form-data"), "头像");

        api.postImage(descriptionBody, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    public void onResult(String data) {
                        Logger.logError("上传成功->" + data);
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((String) o);
                    }

                    @Override
                    public void onComplete() {
                        // The caller's onComplete fires here and after a failure. Completion of the
                        // compression stage is ignored.
                        callback.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every upload failure maps to code 500 with the throwable's message.
                        // onComplete follows, so the caller gets the same end signal as on
                        // success.
                        callback.onError(500, e.getMessage());
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void compressAndUpload(Context context, String path, ApiCallback<String> callback) {
        File file;
        // new File throws only when path is null, and that case is reported as 404. A path to a
        // file that does not exist passes this step.
        try {
            file = new File(path);
        } catch (Exception e) {
            callback.onError(404, "文件未找到!");
            return;
        }
        // Compress the image first, then upload the compressed file
        ImageCompressor
                .with(context)
                .load(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // This Disposable is the caller's only handle for cancelling the chain.
                        // Disposing it stops compression but does not reach an upload that has
                        // already been subscribed.
                        callback.onSubscribe(disposable);
                    }

                    public void onResult(File compressFile) {
                        Logger.logError("压缩后图片地址:" + compressFile.getAbsolutePath());
                        Logger.logError("压缩后图片大小:" + compressFile.length());
                        upload(compressFile, callback);
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((File) o);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failures use the same 500 code and trailing onComplete as
                        // upload failures, so the caller cannot tell the two stages apart by code.
                        callback.onError(500, e.getMessage());
                        callback.onComplete();
                    }
                });
    }

    /**
     * Multipart POST that carries the text description part and the file part built in upload; the
     * response is read as a String.
     */
    public interface UploadApi {
        @Multipart
        @POST("api/upload/upload")
        Observable<String> postImage(@Part("description") RequestBody description,
                                 @Part MultipartBody.Part file);
    }
}
