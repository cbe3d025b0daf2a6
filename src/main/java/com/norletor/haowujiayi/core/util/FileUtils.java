/*
 * File helpers: one creates a directory path on demand, the other writes a bitmap as a JPEG at
 * quality 80 into a named file under a directory and asks the media scanner to index it.
 */
package com.norletor.haowujiayi.core.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description: 文件操作类
 *
 */
public class FileUtils {

    public static File ensureDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists())
            dir.mkdirs();
        return dir;
    }

    /**
     * 保存图片,并通知媒体库扫描
     */
    public static String saveBitmap(Context mContext, Bitmap bitmap, String outPath, File dir) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("目录创建失败");
        }

        File file = new File(dir, outPath);
        Logger.logError("");
        // An existing file is reused and its content replaced, since FileOutputStream truncates
        // it; failing to create either the directory or the file throws IOException before any
        // bytes are written.
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("文件创建失败");
        }

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        //发送广播，通知刷新图库的显示
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        mContext.sendBroadcast(intent);
        return file.getAbsolutePath();
    }


}
