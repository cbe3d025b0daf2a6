package com.norletor.haowujiayi.upload;

import a.a.f_2;
import a.a.j;

import android.content.Context;

import b.ab;
import b.v;
import b.w;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.net.ApiClient;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.compress.ImageCompressor;

import java.io.File;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Each upload is preceded by compression. Failures reach the callback as 404 for a bad path and
 * 500 for everything else.
 */
public class ImageUploaderImpl implements ImageUploader {

    private UploadApi api;

    public ImageUploaderImpl() {
        api = ApiClient.getInstance().configureClient(UploadApi.class);
    }

    /**
     * Sends the file as the multipart part "file", named after the file, next to a description
     * part that always holds the same fixed text.
     */
    private void upload(File file, ApiCallback<String> callback) {
        ab fileBody = ab.create(v.a("multipart/form-data"), file);
        w.b_2 body = w.b_2.a("file", file.getName(), fileBody);
        ab methodBody = ab.create(v.a("multipart/form-data"), "头像");

        api.postImage(methodBody, body)
                .b(a.a.g.a_2.a())
                .a(a.a.a.b.a_2.a())
                .b(new j() {
                    @Override
                    public void onSubscribe(a.a.b.b_2 disposable) {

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
                        // This is the only place the caller's onComplete fires. Completion of the
                        // compression stage is ignored.
                        callback.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every upload failure becomes code 500 with the throwable's message,
                        // which may be null.
                        callback.onError(500, e.getMessage());
                    }
                });
    }

    @Override
    public void compressAndUpload(Context context, String path, ApiCallback<String> callback) {
        File file;
        // new File never checks that the path exists. Only a null path throws here and yields 404;
        // a missing file fails later in compression.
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
                .b(a.a.g.a_2.a())
                .a(a.a.a.b.a_2.a())
                .b(new j() {

                    @Override
                    public void onSubscribe(a.a.b.b_2 disposable) {
                        // Only the compression subscription reaches the caller. The upload started
                        // afterwards keeps its own subscription, which the caller never receives.
                        callback.onSubscribe(disposable);
                    }

                    public void onResult(File compressFile) {
                        Logger.logError("压缩后图片地址:" + compressFile.getAbsolutePath());
                        Logger.logError("压缩后图片大小:" + compressFile.length());
                        // Each compressed file that is emitted starts its own upload and its own
                        // onSuccess call.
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
                        callback.onError(500, e.getMessage());
                    }
                });
    }

    public interface UploadApi {
        @Multipart
        @POST("api/upload/upload")
        f_2<String> postImage(@Part("description") ab description,
                                 @Part w.b_2 file);
    }
}
