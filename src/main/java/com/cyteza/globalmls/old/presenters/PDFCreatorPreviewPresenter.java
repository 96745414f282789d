/*
 * Creates an empty JPEG file in the shared public DCIM directory, named with a yyyyMMdd_HHmmss
 * timestamp prefix; createTempFile adds a random part, so two calls within one second still get
 * distinct files.
 */
package com.cyteza.globalmls.old.presenters;

import android.os.Environment;

import com.cyteza.globalmls.old.interfaces.PDFCreatorPreview;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PDFCreatorPreviewPresenter implements PDFCreatorPreview.PresenterPDFCreatorPreview {

    private PDFCreatorPreview.ViewPDFCreatorPreview view;

    public PDFCreatorPreviewPresenter(PDFCreatorPreview.ViewPDFCreatorPreview view){
        this.view = view;
    }
    @Override
    public File createImageFile() {
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File imageFile =  null;
        try {
            imageFile = File.createTempFile(fileName, ".jpg", imagePath);
        } catch (IOException e) {
            // On an I/O failure, such as a missing or unwritable directory, the trace is printed
            // and null is returned, so callers must check for null.
            e.printStackTrace();
        }
        return imageFile;
    }
}
