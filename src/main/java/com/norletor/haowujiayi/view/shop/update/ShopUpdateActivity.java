/*
 * Lets the user change a shop's name and header image and submit the change through a
 * ShopUpdatePresenter, using an UploadPresenter for the image. The shop passed in the intent fills
 * the name field. It also seeds imagePath with the current image URL, so an unchanged header is
 * sent again as that URL. Picking a photo replaces imagePath with a local file path. On commit
 * that path is uploaded first, and onImageUploaded swaps in the returned URL before asking for the
 * update. Both presenters get this activity as their view, and the name and imagePath are exposed
 * to them through getShopName and getImagePath.
 */
package com.norletor.haowujiayi.view.shop.update;

import android.content.Context;
import android.content.Intent;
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
import com.norletor.haowujiayi.presenter.shop.ShopUpdatePresenter;
import com.norletor.haowujiayi.presenter.shop.UpdateShopPresenter;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.photo.PhotoPicker;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.view.ImageUploadView;
import com.norletor.haowujiayi.view.ToolbarNormal;

import java.util.List;

public class ShopUpdateActivity extends BaseActivity implements ImageUploadView, ShopUpdateView {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_header_des)
    TextView tvHeaderDes;
    @BindView(R.id.et_shopname)
    EditText etShopname;
    @BindView(R.id.iv_shoptick)
    ImageView ivShoptick;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Shop passed in through newIntent. A missing extra leaves it null, and initData then leaves
     * the header, the name field and imagePath unset.
     */
    private ShopOpenEntity shopEntity;
    /**
     * Holds a remote URL, taken from the shop or from a finished upload, or a bare local file path
     * between a photo pick and its upload. headerChanged tells which of the two it holds.
     */
    private String imagePath;
    /**
     * Both presenters are created in initPresenter and detached in onDestroy.
     */
    private ShopUpdatePresenter shopPresenter;
    private UploadPresenter uploadPresenter;
    /**
     * Set by picking a photo and cleared once it is uploaded. Commit reads it to decide whether to
     * upload first.
     */
    private boolean headerChanged;

    public static Intent newIntent(Context context, ShopOpenEntity shop) {
        Intent intent = new Intent(context, ShopUpdateActivity.class);
        // This key must match the one read in readIntent.
        intent.putExtra("SHOP_PARAMS_NAME", shop);
        return intent;
    }

    @Override
    public String getImagePath() {
        // Returns whatever imagePath holds at the moment of the call, URL or local path.
        return imagePath;
    }

    @Override
    public void onImageUploaded(String localPath, String url) {
        hideLoading();
        // The remote URL replaces the local path, so the update that follows sends the URL.
        this.imagePath = url;
        // With the flag cleared, a commit retried after a failed update goes straight to
        // submitUpdate and does not upload the same photo again.
        headerChanged = false;
        shopPresenter.submitUpdate();
    }

    @Override
    public String getShopName() {
        // Reads the field's current text at call time, so edits made after initData are included.
        // An empty field yields an empty string.
        return etShopname.getEditableText().toString();
    }

    @Override
    public void showError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onImageUploadFailed(String localPath, String error) {
        // headerChanged stays true and imagePath keeps the local path, so pressing commit again
        // retries the upload.
        hideLoading();
        ToastUtil.show("上传店铺头像失败！");
    }

    @Override
    public void onCommitSuccess() {
        // RESULT_OK tells the launching screen that the shop was changed.
        setResult(RESULT_OK);
        finish();
        ToastUtil.show("资料修改成功");
    }

    @Override
    protected void readIntent(Intent intent) {
        // A missing extra gives null here, which initData tolerates.
        shopEntity = (ShopOpenEntity) intent.getSerializableExtra("SHOP_PARAMS_NAME");
    }

    @Override
    protected void onDestroy() {
        // The null checks let onDestroy run even if initPresenter never did.
        if (shopPresenter != null) {
            shopPresenter.detach();
        }
        if (uploadPresenter != null) {
            uploadPresenter.detach();
        }
        super.onDestroy();
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.shop_update_activity;
    }

    @Override
    protected void initData() {
        if (shopEntity != null) {
            // If the shop image fails to load, the default shop picture is shown instead.
            ImageLoader.with(context).load(shopEntity.getImage()).setError(R.mipmap.shop_user_def).intoWithBackground(ivHeader);
            etShopname.setText(shopEntity.getName());
            // Seeding imagePath with the current URL means a commit without a new photo resubmits
            // the existing image.
            imagePath = shopEntity.getImage();
        }
    }

    @Override
    protected void initPresenter() {
        shopPresenter = new UpdateShopPresenter(this);
        uploadPresenter = new UploadPresenter(this);
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle(R.string.shop_update_title);
    }

    @OnClick({R.id.iv_header, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                PhotoPicker.pickPhoto(new PhotoPicker.PhotoPickCallback() {
                    @Override
                    public void onPickSuccess(int requestCode, List<PhotoInfo> list) {
                        ImageLoader.with(getActivity()).load("file://"+list.get(0).getPhotoPath()).intoWithBackground(ivHeader);
                        headerChanged = true;
                        imagePath = list.get(0).getPhotoPath();
                    }

                    @Override
                    public void onPickFailed(int requestCode, String errorMsg) {
                        ToastUtil.show(errorMsg);
                    }
                });
                break;
            case R.id.btn_commit:
                // A newly picked header is uploaded first; the shop update follows in onImageUploaded
                if (headerChanged) {
                    // Both upload callbacks call hideLoading, so the indicator goes away whether
                    // the upload succeeds or fails.
                    showLoading("");
                    uploadPresenter.uploadImage(imagePath);
                } else {
                    shopPresenter.submitUpdate();
                }
                break;
        }
    }
}
