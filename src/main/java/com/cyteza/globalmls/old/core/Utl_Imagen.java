/*
 * Prepares image files for upload and display. resizeImage downsamples a large photo by a power of
 * two and writes it as a quality-40 JPEG under the app's ImageDownloaded folder.
 * recalculateXMPMeta must then receive the same Options object, whose inSampleSize and
 * outWidth/outHeight were filled by that decode, to rescale the Google panorama XMP values for the
 * copy. The download helpers name cached files by the MD5 of their URL, via
 * Utl_HttpClient.convertToMd5, so a repeated URL maps to the same file. Most methods log or
 * swallow failures and return null or a fallback path instead of throwing.
 */
package com.cyteza.globalmls.old.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.cyteza.globalmls.old.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utl_Imagen {

    /**
     * Longest-side threshold in pixels. Images whose larger dimension is below this are decoded at
     * full size by resizeImage.
     */
    private static int MAX_IMAGE_SIZE = 2000;
    private long internalFreeSpace;
    private static String TAG = "Utl_Imagen";

    /**
     * Looks the path up in MediaStore by its DATA column. When no row matches but the file exists,
     * it inserts a new row and returns the URI of that row. It returns null only when neither
     * applies.
     */
    public static Uri getImageContentUri(Context context, String imageFilePath) {
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{imageFilePath}, null);

        // A matching row gives the content URI built from the images collection plus the row's
        // _ID.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (new File(imageFilePath).exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, imageFilePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Decodes twice with the caller's Options: first only bounds to read the size, then the
     * pixels. The Options object is left holding the chosen inSampleSize and the decoded
     * dimensions for recalculateXMPMeta.
     */
    public static String resizeImage(Context contex, String pathInputImageFile, Options options) {
        File outFile = null;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathInputImageFile, options);
        // size is the longer side. For a 6000x4000 photo this is 6000, which is at least 2000, so
        // sampling is needed.
        int size = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
        if (size < MAX_IMAGE_SIZE) {
            options.inSampleSize = 1;
        } else {
            // The requested size scales both sides by the same factor. For 6000x4000, sample is
            // 3.0, so the request is 2000x1333, and calculateInSampleSize returns 2, giving a
            // 3000x2000 decode.
            float sample = (float) size / MAX_IMAGE_SIZE;
            options.inSampleSize = calculateInSampleSize(options, Math.round(options.outWidth / sample), Math.round(options.outHeight / sample));
        }
        options.inJustDecodeBounds = false;
        Bitmap img = null;
        try {
            img = BitmapFactory.decodeFile(pathInputImageFile, options);
        } catch (OutOfMemoryError e) {
            // A single retry at double the sample size. A second OutOfMemoryError is not caught
            // here.
            options.inSampleSize *= 2;
            img = BitmapFactory.decodeFile(pathInputImageFile, options);
        }
        try {
            outFile = createImageFile(contex);
            FileOutputStream fos = new FileOutputStream(outFile);
            // The copy is always re-encoded as JPEG at quality 40, whatever the source format was.
            img.compress(Bitmap.CompressFormat.JPEG, 40, fos);
            fos.flush();
            fos.close();
            img.recycle();
        } catch (Exception ex) {
            Log.e(TAG, "Failed to save/resize image due to: " + ex.toString());
            outFile = null;
        }
        // When the image could not be decoded or written, the original file is used as it is.
        return outFile == null ? pathInputImageFile : outFile.getAbsolutePath();
    }

    /**
     * Rescales the GPano crop values by options.inSampleSize and sets the full-panorama size so
     * that it wraps the decoded size. Then it writes the XMP into the target file.
     */
    public static void recalculateXMPMeta(String pathSourceInputImageFile, String pathTargetInputImageFile, Options options, XMPMeta xMPMeta) {
        // When resizeImage kept the original, nothing was resized and its XMP already fits it; the
        // sizes in options are not those of a resized copy.
        if (pathSourceInputImageFile.equals(pathTargetInputImageFile)) {
            return;
        }
        try {
            // The cropped-area width, height, top and left default to 0 when absent.
            // FullPanoWidthPixels and FullPanoHeightPixels are unboxed directly, so if either is
            // missing the catch below ends the method without writing anything.
            int croppedAreaImageWidthPixels = xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaImageWidthPixels") == null ? 0 : xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaImageWidthPixels");
            int croppedAreaImageHeightPixels = xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaImageHeightPixels") == null ? 0 : xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaImageHeightPixels");
            int fullPanoWidthPixels = xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "FullPanoWidthPixels");
            int fullPanoHeightPixels = xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "FullPanoHeightPixels");
            int croppedAreaTopPixels = (xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaTopPixels") == null ? 0 : xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaTopPixels"));
            int croppedAreaLeftPixels = (xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaLeftPixels") == null ? 0 : xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaLeftPixels"));

            // These hold the pixels of the panorama to the right of and below the cropped area.
            // For example, a full size of 8000x4000 with a 6000x3000 crop at left 1000 and top 500
            // gives 1000 right and 500 bottom.
            int percentageRight = (fullPanoWidthPixels - croppedAreaImageWidthPixels) - croppedAreaLeftPixels;
            int percentageBottom = (fullPanoHeightPixels - croppedAreaImageHeightPixels) - croppedAreaTopPixels;

            // Integer division by the sample size. With inSampleSize 2, the example becomes right
            // 500, bottom 250, top 250 and left 500, and fractions are truncated.
            percentageRight = percentageRight / options.inSampleSize;
            percentageBottom = percentageBottom / options.inSampleSize;
            croppedAreaTopPixels = (croppedAreaTopPixels / options.inSampleSize);
            croppedAreaLeftPixels = croppedAreaLeftPixels / options.inSampleSize;


            // The new full size is margins plus decoded size. With a 3000x1500 decode, the example
            // gives 500+500+3000 = 4000 wide and 250+250+1500 = 2000 high.
            int currentPageWidth = croppedAreaLeftPixels + percentageRight + options.outWidth;
            int currentPageHeight = croppedAreaTopPixels + percentageBottom + options.outHeight;

            xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "FullPanoWidthPixels", currentPageWidth);
            // The cropped-area and interior-rectangle properties are overwritten only when they
            // already exist. The full-panorama size is always set.
            if (xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaImageWidthPixels") != null) {
                xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaImageWidthPixels", options.outWidth);
            }
            if (xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "LargestValidInteriorRectWidth") != null) {
                xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "LargestValidInteriorRectWidth", options.outWidth);
            }
            xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "FullPanoHeightPixels", currentPageHeight);
            if (xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaImageHeightPixels") != null) {
                xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaImageHeightPixels", options.outHeight);
            }
            if (xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "LargestValidInteriorRectHeight") != null) {
                xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "LargestValidInteriorRectHeight", options.outHeight);
            }
            if (xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaLeftPixels") != null) {
                xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaLeftPixels", croppedAreaLeftPixels);
            }
            if (xMPMeta.getPropertyInteger("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaTopPixels") != null) {
                xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaTopPixels", croppedAreaTopPixels);
            }

            // The resized copy keeps its own pixels and gets the recalculated XMP.
            if (XmpUtil.writeXMPMeta(pathTargetInputImageFile, xMPMeta)) {
                Log.d(TAG, "Escritura de xmp exitosa");
            } else {
                Log.e(TAG, "Escritura de xmp fallida");
            }
        } catch (Exception e) {
		}
    }

    /**
     * Returns the largest power of two for which both halved source dimensions, divided by it,
     * stay above the requested size. The result is 1 when the image already fits.
     */
    public static int calculateInSampleSize(Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Both sides must still exceed the request, so the loop stops as soon as either side
            // would drop to it or below. A 4000x3000 source asked for 2000x1500 stays at 1,
            // because 1500 is not greater than 1500.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Creates a new empty .jpg file in the files/ImageDownloaded folder, creating the folder when
     * needed.
     */
    private static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File outFile = new File(context.getFilesDir() + "/ImageDownloaded");
        outFile.mkdirs();
        String imageFileName =   timeStamp;
        // createTempFile appends generated characters after the timestamp prefix, so two calls in
        // the same second still get distinct files.
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                outFile      /* directory */
        );
    }

    /**
     * Returns the MIME type for the URL's extension, or null when no type is known.
     */
    public static String  getMimeType(String url)
        {
            String type = null;
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            if(TextUtils.isEmpty(extension)){
                // When MimeTypeMap finds no extension, the text after the last dot is used
                // instead. For example, "a/my photo.JPG" gives "JPG", which is lowercased to
                // "jpg". With no dot at all, the whole string is taken as the extension.
                extension =  url.split("\\.")[url.split("\\.").length-1];
            }
            if (!TextUtils.isEmpty(extension))
            {
                extension = extension.toLowerCase();
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
            return type;
        }

    /**
     * Downloads and decodes an image, then stores it through saveImage. It returns the cached file
     * name, not a full path.
     */
    public static String downloadImage(String url, int tipo, Context context) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.connect();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 decodes half the width and height, so a quarter of the pixels.
            options.inSampleSize = 2;
            bitmap = BitmapFactory.decodeStream(conn.getInputStream(), new Rect(0, 0, 0, 0), options);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            // Any non-IO failure while decoding, such as running out of memory, still reaches
            // saveImage, but with a null bitmap.
            return saveImage(null, tipo, url, context);
        }
        return saveImage(bitmap, tipo, url, context);
    }

    /**
     * Writes the bitmap as PNG under files/Agent. The name is the MD5 of the URL plus a suffix
     * chosen by tipo.
     */
    private static String saveImage(Bitmap bitmap, int tipo, String url, Context context) {
        String dir= context.getFilesDir()+"/Agent";
        String fileName = "";
        String thumbnailExt;
        // tipo 0 adds "_p.png" and tipo 1 adds "_c.png". Any other value adds nothing, so that
        // file has no extension.
        switch (tipo) {
            case 0:
                thumbnailExt = "_p.png";
                break;
            case 1:
                thumbnailExt = "_c.png";
                break;
            default:
                thumbnailExt = "";
        }
        try {
            String md5 = Utl_HttpClient.convertToMd5(url);
            // The name is set before the write, so it is returned even when compressing or writing
            // fails and only a log entry records the failure.
            fileName = md5 + thumbnailExt;
            File f = new File(dir);
            f.mkdirs();
            File file = new File(f, fileName);
            Uri uri = Uri.fromFile(file);
            OutputStream fOutputStream1 = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream1);
            fOutputStream1.flush();
            fOutputStream1.close();
        } catch (Exception e) {
            Log.e("ERROR!", e.getMessage());
        }

        return fileName;
    }



    /**
     * Caches the URL's bytes unchanged in the public DCIM directory as the MD5 of the URL plus
     * ".jpg". It returns the absolute path, or null on any failure.
     */
    public static String saveImageResourcesFromUrl(String nombreImage, Context context) {
        String path = null;
        try {
            String md5 = Utl_HttpClient.convertToMd5(nombreImage);
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File f = new File(dir, md5 + ".jpg");
            // An existing file with that name is reused without contacting the network, so a
            // changed remote image is never fetched again.
            if (!f.exists()){
            HttpURLConnection conn = (HttpURLConnection) new URL(nombreImage).openConnection();
            conn.connect();

            InputStream inStream = null;
            OutputStream fos = null;
            try {
            inStream = conn.getInputStream();
            fos = new FileOutputStream(f);
            byte[] buffer = new byte[4096];
            int len;
            while((len = inStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
                // The path is only set after the whole stream has been written. On failure it
                // returns null and the partial file is deleted.
                path = f.getAbsolutePath();
            } finally {
            if (fos != null)
                fos.close();
            if (inStream != null)
                inStream.close();
            if (conn != null)
                conn.disconnect();
            if (path == null)
                f.delete();
            }
            }else{
                path = f.getAbsolutePath();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return path;
    }

    /**
     * Same download-and-cache flow as saveImageResourcesFromUrl, but the file goes into the app's
     * private files directory.
     */
    public static String saveImageFromUrl(String nombreImage, Context context) {
        String path = null;
        try {
            String md5 = Utl_HttpClient.convertToMd5(nombreImage);
            File dir =context.getFilesDir();
            File f = new File(dir, md5 + ".jpg");
            if (!f.exists()){
            HttpURLConnection conn = (HttpURLConnection) new URL(nombreImage).openConnection();
            conn.connect();

            InputStream inStream = null;
            OutputStream fos = null;
            try {
            inStream = conn.getInputStream();
            fos = new FileOutputStream(f);
            byte[] buffer = new byte[4096];
            int len;
            while((len = inStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
                // The path is set only after the full copy. The finally block deletes the partial
                // file whenever the path is still null.
                path = f.getAbsolutePath();
            } finally {
            if (fos != null)
                fos.close();
            if (inStream != null)
                inStream.close();
            if (conn != null)
                conn.disconnect();
            if (path == null)
                f.delete();
            }
            }else{
                path = f.getAbsolutePath();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return path;
    }

    /**
     * Each call doubles options.inSampleSize before decoding. On OutOfMemoryError it calls itself,
     * doubling again, so the retries use 2x, 4x, 8x and so on the caller's sample size.
     */
    private static Bitmap loadSampledSizeOfImage(String pathImage, OutputStream fOutputStream, Options options) {
        Bitmap bitmap = null;
        try {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pathImage, options);
            options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(pathImage, options);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fOutputStream);
        } catch (OutOfMemoryError outOfMemoryError) {
            bitmap = loadSampledSizeOfImage(pathImage, fOutputStream, options);
        }
        return bitmap;
    }

    /**
     * Resets the panorama XMP to describe the file exactly as it is: full size, cropped area and
     * interior rectangle all equal the decoded bounds, and the offsets are 0. Then it writes the
     * XMP back into the same file. A null meta does nothing.
     */
    public static void rebuildXMPMeta(String path, XMPMeta xMPMeta) {
        if (xMPMeta == null) {
            return;
        }
        try {
            BitmapFactory.Options options = new Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled, and no pixel
            // memory is allocated.
            BitmapFactory.decodeFile(path, options);
            xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "FullPanoWidthPixels", options.outWidth);
            xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaImageWidthPixels", options.outWidth);
            xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "LargestValidInteriorRectWidth", options.outWidth);
            xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "FullPanoHeightPixels", options.outHeight);
            xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaImageHeightPixels", options.outHeight);
            xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "LargestValidInteriorRectHeight", options.outHeight);
            xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaLeftPixels", 0);
            xMPMeta.setProperty("http://ns.google.com/photos/1.0/panorama/", "CroppedAreaTopPixels", 0);

            XmpUtil.writeXMPMeta(path, xMPMeta);
        } catch (XMPException e) {

        }

    }

    /**
     * Copies the input file's bytes into the output file, creating that file if it is absent.
     * Failures are only logged.
     */
    public static void copyFile(File inputFile, File outputFile) {

        try {
            File outp;
            outp = new File(outputFile.getAbsolutePath());

            if (!outp.exists()) {
                outp.createNewFile();
            }

            InputStream fis = new FileInputStream(inputFile.getAbsolutePath());
            // Opening a FileOutputStream truncates any existing content, so the output ends up
            // holding exactly the input bytes.
            OutputStream fos = new FileOutputStream(outputFile.getAbsolutePath());
            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            fis.close();
            fos.flush();
            fos.close();
        } catch (FileNotFoundException ex) {
            Log.e("tag", ex.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }

    }


    public  static String getImageUrlWithAuthority(Context context, Uri uri) {
        InputStream is = null;
        if (uri.getAuthority() != null) {
            try {
                is = context.getContentResolver().openInputStream(uri);
                OutputStream tempFileStream = null;

                try {
                    File outFile = new File(context.getFilesDir()+"/ImageDownloaded");
                    outFile.mkdirs();

                    // The temp name always ends in ".png", whatever format the source stream
                    // actually holds.
                    File sampleDir = File.createTempFile("file",".png",outFile);
                    tempFileStream = new FileOutputStream(sampleDir);
                    try {
                        int read = 0;
                        byte[] bytes = new byte[1024*4];

                        while ((read = is.read(bytes)) != -1) {
                            tempFileStream.write(bytes, 0, read);
                        }
                        tempFileStream.flush();
                    } finally {
                        tempFileStream.close();
                        is.close();
                    }

                    return sampleDir.getAbsolutePath();
                } catch (IOException e) {
                    Logger.d("",e.getMessage());
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null)
                        is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return  null;
    }

}
