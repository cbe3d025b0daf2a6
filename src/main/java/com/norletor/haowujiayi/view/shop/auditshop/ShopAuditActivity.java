/*
 * Collects a shop name and an avatar photo, uploads the photo, then asks AuditShopPresenter to
 * submit the shop. Clicking btn_open checks both inputs and starts UploadPresenter.uploadImage.
 * The upload callbacks replace headerPath and call submitShop, which reads the name and path back
 * through the ShopAuditView getters. The presenter then answers with showOpenShopFailed or
 * showApplyDialog, and confirming that dialog finishes the activity with RESULT_OK.
 */
package com.norletor.haowujiayi.view.shop.auditshop;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.presenter.UploadPresenter;
import com.norletor.haowujiayi.presenter.shop.AuditShopPresenter;
import com.norletor.haowujiayi.presenter.shop.ShopAuditPresenterContract;
import com.norletor.haowujiayi.core.util.photo.PhotoPicker;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.view.ImageUploadView;
import com.norletor.haowujiayi.view.ToolbarNormal;

import java.util.List;

public class ShopAuditActivity extends BaseActivity implements ImageUploadView, ShopAuditView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_header_des)
    TextView tvHeaderDes;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_tick)
    ImageView ivTick;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;

    private ShopAuditPresenterContract auditPresenter;
    private UploadPresenter uploadPresenter;
    /**
     * Null until a photo is picked, which the btn_open check relies on. It holds a local file path
     * before upload, then the uploaded URL, or "1" after a failed upload.
     */
    private String headerPath;

    @Override
    protected Object getLayoutId() {
        return R.layout.shop_audit_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle(R.string.shop_audit_title);
    }

    @Override
    protected void initPresenter() {
        auditPresenter = new AuditShopPresenter(this);
        uploadPresenter = new UploadPresenter(this);
    }

    /**
     * Presenters are detached before super.onDestroy(). The null checks cover teardown when
     * initPresenter never ran.
     */
    @Override
    protected void onDestroy() {
        if (auditPresenter != null) {
            auditPresenter.detach();
        }
        if (uploadPresenter != null) {
            uploadPresenter.detach();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_header, R.id.btn_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                PhotoPicker.pickPhoto(new PhotoPicker.PhotoPickCallback() {
                    @Override
                    public void onPickSuccess(int requestCode, List<PhotoInfo> resultList) {
                        ImageLoader.with(getHostActivity()).load("file://" + resultList.get(0).getPhotoPath()).intoWithBackground(ivHeader);
                        headerPath = resultList.get(0).getPhotoPath();
                    }

                    @Override
                    public void onPickFailed(int requestCode, String errorMsg) {
                        ToastUtil.show(errorMsg);
                    }
                });
                break;
            case R.id.btn_open:
                // TextUtils.isEmpty checks only for null or zero length, so a name made only of
                // spaces passes.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.show("请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(headerPath)) {
                    ToastUtil.show("请选择店铺头像");
                    return;
                }
                // The shop is not submitted here. Submission continues in onImageUploaded or
                // onImageUploadFailed once the upload reports back.
                uploadPresenter.uploadImage(headerPath);
                break;
            default:
                break;
        }
    }

    @Override
    public String getShopName() {
        // Read by the presenter during submitShop. It returns the same text that the btn_open
        // check tested.
        return etName.getEditableText().toString();
    }

    @Override
    public String getHeaderPath() {
        return headerPath;
    }

    @Override
    public void onImageUploaded(String path, String url) {
        // The local path is overwritten before submitShop so that getHeaderPath hands the
        // presenter the uploaded URL.
        this.headerPath = url;
        auditPresenter.submitShop();
    }

    @Override
    public void onImageUploadFailed(String path, String msg) {
        // On failure the submission still goes ahead, with "1" in place of a URL as the header
        // value.
        this.headerPath = "1";
        auditPresenter.submitShop();
    }

    @Override
    public void showOpenShopFailed() {
        ToastUtil.show("开通店铺失败，请联系导师！");
    }

    @Override
    public void showApplyDialog() {
        // Confirming the dialog reports RESULT_OK to the caller and closes this screen.
        new ShopApplyDialog(context).showDialog(() -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
