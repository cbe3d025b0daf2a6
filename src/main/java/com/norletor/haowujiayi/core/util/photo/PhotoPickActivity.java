/*
 * Exists only to receive the system picker's result. It copies the chosen content into a cache
 * file, reports through PhotoPicker.deliver and closes itself.
 */
package com.norletor.haowujiayi.core.util.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Opens the system's image picker and copies the picked image into the cache folder, so that the
 * app gets a plain file path.
 */
public class PhotoPickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launched directly from onCreate; the activity sets no layout of its own.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PhotoPicker.REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, missing data and a missing uri all give the same failure message.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            PhotoPicker.deliver(null, "未选择图片");
        } else {
            // The copy is named .jpg whatever format was picked, and the timestamp keeps
            // successive picks apart.
            File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            // The uri is read through the content resolver, since a picked item need not be a
            // plain file.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // The loop ends when read gives 0 or -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Only the path is set on the PhotoInfo.
                PhotoInfo photo = new PhotoInfo();
                photo.setPhotoPath(file.getAbsolutePath());
                PhotoPicker.deliver(photo, null);
            } catch (IOException e) {
                PhotoPicker.deliver(null, "图片读取失败");
            }
        }
        // Finishes after every outcome, so the user returns to the screen that asked.
        finish();
    }
}
