/*
 * Copies a URL's bytes into a caller's stream through 8 KiB buffers and reports success as a
 * boolean, logging any I/O error.
 */
package com.cyteza.globalmls.old.core;

import android.content.Context;

import com.cyteza.globalmls.old.utils.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads images (and other files) from a URL into a stream.
 */
public class ImageFetcher {

    private static final String TAG = ImageFetcher.class.getSimpleName();
    private static final int IO_BUFFER_SIZE = 8 * 1024;

    private final Context context;
    private final int imageSize;

    public ImageFetcher(Context context, int imageSize) {
        this.context = context;
        this.imageSize = imageSize;
    }

    /**
     * Copies the file at urlString into outputStream.
     * @return true when the whole file was written
     */
    public boolean downloadUrlToStream(String urlString, OutputStream outputStream) {
        HttpURLConnection urlConnection = null;
        // The connection is assigned inside the resource header so the finally block can
        // disconnect it. Closing the buffered output also closes the caller's stream.
        try (InputStream in = new BufferedInputStream((urlConnection = (HttpURLConnection) new URL(urlString).openConnection()).getInputStream(), IO_BUFFER_SIZE);
             OutputStream out = new BufferedOutputStream(outputStream, IO_BUFFER_SIZE)) {
            byte[] buffer = new byte[IO_BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // True only once the read loop reaches end of stream and the buffer has been flushed
            // on close.
            return true;
        } catch (IOException e) {
            Logger.e(TAG, "Error in downloadUrlToStream - " + e);
            // On failure part of the file may already be in the caller's stream.
            return false;
        } finally {
            // Null when opening the connection failed before the assignment.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
