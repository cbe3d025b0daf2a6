/*
 * Copies the asset database once, then lets SQLiteOpenHelper open that copy like any other
 * database. Both getters call copyFromAssets before delegating, so whichever is called first makes
 * the copy. The file's existence is the only sign of a finished copy, which is why a failed copy
 * deletes its partial file.
 */
package com.norletor.haowujiayi.core.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @Description: 预置数据库
 * Opens a database shipped as assets/&lt;name&gt;: on first open the asset is copied into the
 * app's databases directory, and later opens use that copy. The schema comes with the asset, so
 * onCreate and onUpgrade do nothing.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private Context context;
    private String name;

    /**
     * name is used both as the asset file name and as the database file name.
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        this.name = name;
    }

    private void copyFromAssets() {
        File target = context.getDatabasePath(name);
        // Once the file exists it is never overwritten, so a later asset does not replace a copy
        // that is already there.
        if (target.exists())
            return;
        File dir = target.getParentFile();
        // The databases folder may not exist before any database has been opened, so it is created
        // first.
        if (dir != null && !dir.exists())
            dir.mkdirs();
        try (InputStream in = context.getAssets().open(name);
             OutputStream out = new FileOutputStream(target)) {
            // Copies in 8 KB chunks. read gives -1 only at the end of the stream, and write uses
            // the count read, so a short last chunk is copied exactly.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A half-written copy would be taken as the database on the next open.
            target.delete();
            // Rethrown as the unchecked SQLiteException, so callers of the getters see the same
            // kind of failure as an open error.
            throw new SQLiteException("无法复制数据库 assets/" + name, e);
        }
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        // The copy must come before super opens the path. Otherwise SQLiteOpenHelper would create
        // an empty database file there, and the existence check would then skip the copy.
        copyFromAssets();
        return super.getReadableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        copyFromAssets();
        return super.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Since nothing runs here, raising version changes only the stored version number, not the
     * tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
