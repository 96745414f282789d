/*
 * Builds a one-page tabloid PDF poster for a property and reports the result by broadcast.
 * startPosterCreator serializes the property to JSON in an intent, and onHandleIntent decodes it
 * and calls initResources, initDocument and createDocument in that order. Each step uses fields
 * the previous one set: first the background and QR images, then the font, document and writer,
 * then the drawing. Every poster overwrites Poster.pdf in the OPI folder of the public Documents
 * directory. endService broadcasts either the file path or an error flag under the GeneratedPoster
 * action.
 */
package com.cyteza.globalmls.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Office;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BarcodeQRCode;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class PosterCreatorService extends IntentService {

    private static final String pdfPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/OPI";
    private static final String pdfFileName = "Poster.pdf";

    private static final String ACTION_FOO = "com.belveno.agent.service.action.FOO";

    private static final String EXTRA_PARAM1 = "com.belveno.agent.service.extra.PARAM1";

    /**
     * These fields carry state between the three steps of one request; IntentService handles
     * requests one at a time on its worker thread, so requests never interleave.
     */
    private BaseFont                base;
    private Document                document;
    private PdfWriter               writer;
    private Image qrImage, imageBackground;
    private CompleteProperty        completeProperty;
    private DataManager dataManager;
    private Intent                  finishIntent;

    public PosterCreatorService() {
        super("PosterCreatorService");

        // A single finishIntent is shared by every request the service handles; each broadcast
        // replaces its extras with those of the current result.
        finishIntent = new Intent();
    }

    /**
     * The action is set here, but onHandleIntent reads only the JSON extra and never checks the
     * action.
     */
    public static void startPosterCreator(Context context, CompleteProperty property) {
        Intent intent = new Intent(context, PosterCreatorService.class);
        intent.setAction(ACTION_FOO);

        intent.putExtra(EXTRA_PARAM1, CommonUtils.toJson(property));
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String json = intent.getStringExtra(EXTRA_PARAM1);
            completeProperty = CommonUtils.toObject(json, CompleteProperty.class);

            initResources();
            initDocument();
            createDocument();
        }
    }

    private void initResources() {
        try {
            dataManager = new AppDataManager(getBaseContext());
            // The PNG asset is decoded to a bitmap and re-encoded as JPEG at quality 90, so iText
            // can build an Image from the bytes.
            InputStream backgroundStream = getBaseContext().getAssets().open("poster.png");
            BitmapDrawable d = (BitmapDrawable) Drawable.createFromStream(backgroundStream, null);
            Bitmap backgroundBitmap = d.getBitmap();

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            backgroundBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            imageBackground = Image.getInstance(stream.toByteArray());

            String url = String.format("%s/%s", "https://www.property-portal.example", completeProperty.getProperty().getUrl());
            // The QR code encodes the portal address joined with the property's URL path; 792 and
            // 858 are passed as the width and height arguments.
            BarcodeQRCode my_code = new BarcodeQRCode(url.trim(), 792, 858, null);
            qrImage = my_code.getImage();
        } catch (Exception e){
            Logger.e("BrochureCreatorService", "init resources error", e);

            Bundle bundle = new Bundle();
            bundle.putBoolean("ErrorCodeObject", true);
            endService(bundle);
        }
    }

    private void initDocument() {
        try {
            // The third argument embeds the font in the PDF.
            base = BaseFont.createFont("assets/Roboto-Regular.ttf", "Cp1252", true);
            document = new Document(PageSize.TABLOID);

            File directory = new File(pdfPath);
            if (!directory.exists()) directory.mkdirs();

            File file = new File(pdfPath, pdfFileName);
            // The writer must exist before document.open and before absText, which draws through
            // its direct content.
            writer = PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();

        } catch (Exception e){
            Logger.e("BrochureCreatorService", "init document error", e);

            Bundle bundle = new Bundle();
            bundle.putBoolean("ErrorCodeObject", true);
            endService(bundle);
        }
    }

    private void createDocument() {
        try {
            String text2 = "";
            // Offerings other than sale or rent leave text2 empty, so the top bar shows nothing.
            if (completeProperty.getProperty().getOffering() == OfferingTypeEnum.SALE) text2 = getBaseContext().getString(R.string.is_in_sell);
            else if (completeProperty.getProperty().getOffering() == OfferingTypeEnum.RENT)  text2 = getBaseContext().getString(R.string.is_in_rent);

            /*** Text bar ***/
            float textShift  =  183;
            float textSize   =  120;

            float ascent2 = base.getFontDescriptor(BaseFont.ASCENT, textSize);
            float width2   = base.getWidthPoint(text2, textSize);
            // Centres the text horizontally. On the tabloid page, which is 792 points wide, a text
            // 400 points wide gives textX2 = (792 - 400) / 2 = 196. The y value puts the baseline
            // in the top 183-point band, raised by half the space left after the ascent.
            int textX2      = (int) ((PageSize.TABLOID.getWidth() - width2) / 2);
            int textY2      = (int) (PageSize.TABLOID.getHeight()  - textShift + (textShift - ascent2) / 2);

            absText(text2,   (int) textSize, Element.ALIGN_LEFT, textX2,  textY2);

            // The phone is the country code followed by the number, with no separator; when both
            // are empty, no phone line is drawn.
            Office monoOffice = dataManager.getAccountSigned().getOffice();

            String phone = "";
            if (!TextUtils.isEmpty(monoOffice.getCodePhone())) phone += monoOffice.getCodePhone();
            if (!TextUtils.isEmpty(monoOffice.getPhone())) phone += monoOffice.getPhone();

            if (!TextUtils.isEmpty(phone)){
                textSize = 87;

                ascent2   = base.getFontDescriptor(BaseFont.ASCENT, textSize);
                width2     = base.getWidthPoint(phone, textSize);
                textX2      = (int) ((PageSize.TABLOID.getWidth() - width2) / 2);
                // Same centring as the top bar, but in the bottom 183-point band measured from the
                // lower edge.
                textY2      = (int) ((textShift - ascent2) / 2);

                absText(phone,   (int) textSize, Element.ALIGN_LEFT, textX2,  textY2);
            }

            if (imageBackground != null) {
                imageBackground.setAbsolutePosition(0, 0);
                document.add(imageBackground);
            }

            if (qrImage != null){
                // Places the QR code 183 points above the bottom edge, just over the phone band.
                qrImage.setAbsolutePosition(0, 183);
                document.add(qrImage);
            }

            // Closing writes the PDF to the file; the path is broadcast only after that.
            document.close();

            Bundle bundle = new Bundle();
            bundle.putString("Constants.FilePathKey", String.format("%s/%s", pdfPath, pdfFileName));
            endService(bundle);

        }
        catch (Exception e){
            Logger.e("BrochureCreatorService", "Create document error", e);

            Bundle bundle = new Bundle();
            bundle.putBoolean("ErrorCodeObject", true);
            endService(bundle);
        }
    }

    /**
     * replaceExtras drops the extras of any earlier broadcast, so a success bundle never keeps a
     * stale error flag, and an error bundle never keeps a stale path.
     */
    private void endService(Bundle bundle) {
        finishIntent.setAction("Constants.GeneratedPoster");
        finishIntent.replaceExtras(bundle);
        sendBroadcast(finishIntent);
    }

    private void absText(String text, int size, int align, int x,  int y) {
        absText(text, size, align, x, y, 0, 0);
    }

    private void absText(String text, int size, int align, int x,  int y, int h, int w) {
        PdfContentByte cb = writer.getDirectContent();
        cb.saveState();
        cb.beginText();
        cb.setColorFill(new BaseColor(0xFF, 0xFF, 0xFF));
        cb.setFontAndSize(base, size);
        cb.showTextAligned(align, text, x, y, 0);
        // Adds the rectangle only when height and width are both positive; the shorter overload
        // passes zeros, so it never draws one.
        if (h > 0 && w > 0) cb.rectangle(new Rectangle(x, y, w, h));
        cb.endText();
        cb.restoreState();
    }

    @Override
    public void onDestroy() {
        completeProperty = null;
        base = null;
        document = null;
        writer = null;
        imageBackground = null;
        qrImage = null;
        finishIntent = null;
        dataManager.onDetach();
        dataManager = null;

        super.onDestroy();
    }
}
