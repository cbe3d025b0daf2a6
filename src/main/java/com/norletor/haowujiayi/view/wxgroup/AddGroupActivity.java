/*
 * Collects a WeChat group's name, an optional remark and a QR image, then sends them to
 * WxGroupServiceImpl.createGroup. Tapping the image opens PhotoPicker, and the first picked photo
 * goes to UploadPresenter. Its onImageUploaded callback keeps the returned URL in imageUrl and
 * shows the image. commit needs both a name and that URL; it registers the call's subscription in
 * disposables and shows a loading dialog until onComplete. onDestroy detaches the presenter and
 * disposes any pending call before the base class tears down.
 */
package com.norletor.haowujiayi.view.wxgroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.photo.PhotoPicker;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.request.WXGroupCreateBody;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.presenter.UploadPresenter;
import com.norletor.haowujiayi.view.ImageUploadView;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.norletor.haowujiayi.wxgroup.WxGroupServiceImpl;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Adds a WeChat group: its name, a description and its QR image, uploaded when picked. The group
 * is then under review; the screen finishes with RESULT_OK.
 */
public class AddGroupActivity extends BaseActivity implements ImageUploadView {
    /**
     * Holds the create call's subscription, so onDestroy can cancel it if the screen closes in the
     * middle of a request.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private UploadPresenter uploadPresenter;
    private EditText etName;
    private EditText etRemark;
    private ImageView ivCode;
    /**
     * Null until an upload succeeds, and commit refuses while it is empty, so an image that was
     * picked but not yet uploaded does not count.
     */
    private String imageUrl;

    public static Intent newIntent(Context context) {
        return new Intent(context, AddGroupActivity.class);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_add_group;
    }

    @Override
    protected void initToolbar() {
        ((ToolbarNormal) findViewById(R.id.toolbar)).setTitle("添加微信群");
    }

    @Override
    protected void initView() {
        etName = findViewById(R.id.et_name);
        etRemark = findViewById(R.id.et_remark);
        ivCode = findViewById(R.id.iv_code);
        ivCode.setOnClickListener(v -> PhotoPicker.pickPhoto(new PhotoPicker.PhotoPickCallback() {
            @Override
            public void onPickSuccess(int requestCode, List<PhotoInfo> resultList) {
                // Only the first of the picked photos is uploaded.
                uploadPresenter.uploadImage(resultList.get(0).getPhotoPath());
            }

            @Override
            public void onPickFailed(int requestCode, String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        }));
        findViewById(R.id.tv_how).setOnClickListener(v -> startActivity(HowFindEwmActivity.newIntent(context)));
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
    }

    @Override
    protected void initPresenter() {
        uploadPresenter = new UploadPresenter(this);
    }

    @Override
    public void onImageUploaded(String path, String url) {
        imageUrl = url;
        // Loads the uploaded URL, not the local file, so the image on screen is the one that will
        // be submitted.
        ImageLoader.with(context).load(url).into(ivCode);
    }

    @Override
    public void onImageUploadFailed(String path, String msg) {
        // The presenter's message is dropped, so every failure gives the same toast; imageUrl
        // keeps any earlier successful upload.
        ToastUtil.show("上传失败！");
    }

    private void commit() {
        // The name is trimmed, so a name made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        if (CollectionUtils.isEmpty(name)) {
            ToastUtil.show("请输入微信群名称");
            return;
        }
        if (CollectionUtils.isEmpty(imageUrl)) {
            ToastUtil.show("请上传微信群二维码");
            return;
        }
        // The remark is sent trimmed and may be empty; only the name and the uploaded image are
        // checked.
        new WxGroupServiceImpl().createGroup(new WXGroupCreateBody(name, etRemark.getText().toString().trim(), imageUrl), new ApiCallback<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registered before the request runs, so disposing in onDestroy also cancels a
                // submit that is still in flight.
                disposables.add(disposable);
                showLoading("请稍候");
            }

            @Override
            public void onSuccess(Object data) {
                ToastUtil.show("提交成功，请等待审核");
                // RESULT_OK tells the screen that started this one that a group was submitted.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onNetError() {
                // A network failure goes to BaseActivity's onRetry instead of showing a toast.
                onRetry();
            }

            @Override
            public void onLogout() {
                logout();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        uploadPresenter.detach();
        disposables.dispose();
        super.onDestroy();
    }
}
