/*
 * Shows a fixed avatar and a fixed image. Tapping the button copies a fixed string to the
 * clipboard. A long press on the image saves a bundled image resource to the public Download
 * directory under a .jpg file name. Saving needs WRITE_EXTERNAL_STORAGE, so the long press goes
 * through PermissionHelper with request code 1000, and onRequestPermissionsResult hands results
 * back to the same helper with that code. The screen loads no remote data and has no presenter.
 */
package com.norletor.haowujiayi.view.teacher;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.util.FileUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.PermissionHelper;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.view.ToolbarNormal;

import java.io.IOException;

public class MyTeacherActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    /**
     * Created with the activity and shared by saveCode and onRequestPermissionsResult, which must
     * use the same request code.
     */
    private final PermissionHelper permissionHelper = new PermissionHelper(this);

    public static Intent newIntent(Context context) {
        return new Intent(context, MyTeacherActivity.class);
    }

    @OnClick(R.id.btn_code)
    public void copyCode() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the clipboard contents with this plain text.
        clipboard.setText("shiliyoupin");
        ToastUtil.show("复制成功");
    }

    @OnLongClick(R.id.iv_code)
    public boolean saveCode() {
        // Request code 1000 is also the one handed to handlePermissionResult below, so the two
        // must be changed together.
        permissionHelper.requestPermissionsWithCode(1000, new String[]{Manifest
                .permission.WRITE_EXTERNAL_STORAGE}, "保存二维码", new PermissionHelper
                .PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                // The bitmap is decoded from resources only after the permission is granted, once
                // for each long press that succeeds.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap
                        .daoshi_erweima_hd);
                try {
                    // If saveBitmap throws IOException, only a stack trace is printed and the
                    // success toast is skipped.
                    FileUtils.saveBitmap(context, bitmap, "示例优品导师二维码.jpg", Environment
                            .getExternalStoragePublicDirectory("Download"));
                    ToastUtil.show("二维码保存成功");
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onDenied(int requestCode) {

            }
        });
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        permissionHelper.handlePermissionResult(1000, requestCode, permissions, grantResults);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.my_teacher_activity;
    }

    @Override
    protected void initData() {
        // Avatar from a bundled resource, cropped to a circle.
        ImageLoader.with(context).setCircleCrop().load(R.mipmap.myteacher_hd).intoWithBackground(ivHeader);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("我的导师");
    }
}
