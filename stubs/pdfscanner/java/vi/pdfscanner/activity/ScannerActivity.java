/*
 * Stand-in for vi.pdfscanner.activity.ScannerActivity of the pdfscanner library (not served; a camera document
 * scanner). Hands back, under "URI", the file Uri of the image it was given in "path", or, given none, of an
 * image the user picks; RESULT_CANCELED when nothing was picked.
 */
package vi.pdfscanner.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.isseiaoki.simplecropview.util.Utils;

import java.io.File;

public class ScannerActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("path");
        if (path != null) {
            finishWith(new File(path));
        } else if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = resultCode == RESULT_OK && data != null && data.getData() != null ? Utils.getFileFromUri(this, data.getData()) : null;
        if (file != null) {
            finishWith(file);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void finishWith(File file) {
        setResult(RESULT_OK, new Intent().putExtra("URI", Uri.fromFile(file)));
        finish();
    }
}
