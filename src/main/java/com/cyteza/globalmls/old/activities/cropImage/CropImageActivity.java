/*
 * Picks or shoots a picture, then crops and returns it. onCreate either restores the saved state
 * or starts the gallery or camera activity. onActivityResult decodes what came back into bitmap
 * and remembers its source in shownUri. onSaveInstanceState keeps cameraFile and shownUri so that
 * a recreated activity neither launches the picker again nor loses the picture. crop works on that
 * bitmap and ends the activity.
 */
package com.cyteza.globalmls.old.activities.cropImage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture from the gallery (OriginImage 1) or the camera (OriginImage 2), shows it and, on
 * the crop button, cuts the largest centred RatioX:RatioY frame out of it. The cropped JPEG is
 * returned as a file Uri under "URI" with RESULT_OK; a picture that can't be read ends with -2.
 */
public class CropImageActivity extends AppCompatActivity {

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera shot.
     */
    private static final int PICK_IMAGE = 1;
    private static final int TAKE_PHOTO = 2;
    /**
     * Upper bound, in pixels, for the longer side of the decoded bitmap; decode halves the picture
     * until it fits.
     */
    private static final int MAX_SIDE = 2048;

    private ImageView ivImage;
    /**
     * The camera writes into this file, so it must survive recreation until the result arrives.
     */
    private File cameraFile;
    private Bitmap bitmap;
    /**
     * Only the Uri is saved, not the bitmap; after recreation the picture is decoded again from
     * it.
     */
    private Uri shownUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        ivImage = findViewById(R.id.CropImage_ivImage);
        findViewById(R.id.CropImage_btnCrop).setOnClickListener(v -> crop());

        // A saved state means the picker or camera was already started, so it is not launched a
        // second time.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("cameraFile");
            cameraFile = path == null ? null : new File(path);
            shownUri = savedInstanceState.getParcelable("shownUri");
            bitmap = shownUri == null ? null : decode(shownUri);
            if (bitmap != null) {
                ivImage.setImageBitmap(bitmap);
            }
        } else if (getIntent().getIntExtra(Constants.OriginImage, 1) == 2) {
            // The file sits in the cache dir and is shared through the FileProvider whose
            // authority is the package name plus ".provider", with write permission granted to the
            // camera app.
            cameraFile = new File(getCacheDir(), "images/camera_" + System.currentTimeMillis() + ".jpg");
            // The images folder may not exist yet, and the camera can't create its output file
            // without it.
            cameraFile.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, TAKE_PHOTO);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the picker or camera cancels the whole screen.
        if (resultCode != Activity.RESULT_OK) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        // For a camera shot the picture is read from cameraFile, not from the returned intent; a
        // gallery pick with no data gives a null source and ends with -2.
        Uri source = requestCode == TAKE_PHOTO ? Uri.fromFile(cameraFile) : data == null ? null : data.getData();
        bitmap = source == null ? null : decode(source);
        if (bitmap == null) {
            setResult(-2);
            finish();
            return;
        }
        ivImage.setImageBitmap(bitmap);
        shownUri = source;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
        if (shownUri != null) {
            outState.putParcelable("shownUri", shownUri);
        }
    }

    /** Decodes the picture, halved until its longer side fits MAX_SIDE; null if it can't be read. */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // The sample size doubles until the longer side fits: for 5000x3000, 5000/1 and
            // 5000/2=2500 are still above 2048, and 5000/4=1250 fits, so the picture loads at
            // 1250x750. If the bounds can't be read, outWidth is -1, the loop doesn't run and the
            // second decode returns null.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // Any failure to open or decode becomes null, which the callers turn into the -2
            // result.
            return null;
        }
    }

    private void crop() {
        // A tap before a picture is loaded is ignored.
        if (bitmap == null) {
            return;
        }
        // Both ratio parts are forced to at least 1, so the divisions below can't divide by zero
        // or go negative.
        int ratioX = Math.max(1, getIntent().getIntExtra(Constants.RatioX, 1));
        int ratioY = Math.max(1, getIntent().getIntExtra(Constants.RatioY, 1));
        int width = bitmap.getWidth();
        // Tries the full width first. At 16:9 on 1000x800 the height is 1000*9/16=562, which fits,
        // so the frame is 1000x562. At 1:1 on 1000x800 the height of 1000 is too tall, so it
        // becomes 800 and the width becomes 800.
        int height = width * ratioY / ratioX;
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = height * ratioX / ratioY;
        }
        // The frame is centred: 1000x562 in 1000x800 starts at (0, 119), and 800x800 starts at
        // (100, 0).
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        File out = new File(getCacheDir(), "images/crop_" + System.currentTimeMillis() + ".jpg");
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            setResult(Activity.RESULT_OK, new Intent().putExtra("URI", Uri.fromFile(out)));
        } catch (Exception e) {
            // A file that can't be written ends with -2 instead of a Uri.
            setResult(-2);
        }
        // The activity closes whether or not the write succeeded.
        finish();
    }
}
