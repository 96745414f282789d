/*
 * Stand-in for com.isseiaoki.simplecropview.util.Utils of SimpleCropView (not served): the file behind a Uri.
 */
package com.isseiaoki.simplecropview.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

    /**
     * A file Uri gives its path; a content Uri the file MediaStore names for it, else a copy of its
     * bytes in the cache folder. Null when the content can't be read.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return new File(uri.getPath());
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int column = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = column < 0 ? null : c.getString(column);
                if (path != null && new File(path).isFile()) return new File(path);
            }
        } catch (RuntimeException e) {
            // Not a MediaStore item: fall through to copying its bytes.
        }
        String name = uri.getLastPathSegment();
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + (name == null ? "image" : new File(name).getName()));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
