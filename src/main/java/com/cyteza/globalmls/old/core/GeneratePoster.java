/*
 * Renders a Tabloid-size PDF poster for a property: a background image from the app assets, a
 * centered sell or rent headline in a top band, the agent's phone number in a bottom band and a QR
 * code of the listing URL between them. validateToMakePoster returns localized labels for missing
 * data. generate writes the poster to a fixed file under the public Documents folder and reports
 * either the path or an error message through the listener. updatePoster swaps the listing between
 * runs while the agent stays fixed, and absText draws white text at absolute coordinates on the
 * page's direct content.
 */
package com.cyteza.globalmls.old.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.enums.OfferingTypeEnum;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.PropertyInfoWrapper;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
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
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GeneratePoster {

    /**
     * Cleared and returned on every validation, so the same list object is overwritten by later
     * calls.
     */
    List<String> attributeMissedList = new ArrayList<>();
    private PdfWriter writer;

    private PropertyInfoWrapper propertyInfoWrapper;
    private UserWrapper agentUserWrapper;
    private CompleteRealStateInfo completeRealStateInfo;
    /**
     * Point sizes for the headline and the phone number; generate also uses them to center each
     * line.
     */
    int titleFontSize = 120;
    int phoneFontSize = 87;
    BaseFont base = null;

    private Context context;
    private PosterGeneratorListener listener;
    private File pdfFile;

    public interface PosterGeneratorListener {
        void onPosterCreated(String fileAbsoluteFile);

        void onErrorMakingPoster(String errorMsg);
    }

    public GeneratePoster(CompleteRealStateInfo completeRealStateInfo, UserWrapper agentUserWrapper, Context context) {
        this.completeRealStateInfo = completeRealStateInfo;
        this.propertyInfoWrapper = completeRealStateInfo.getPropertyInfoWrapper();
        this.agentUserWrapper = agentUserWrapper;
        this.context = context;
    }

    public void updatePoster(CompleteRealStateInfo completeRealStateInfo) {
        this.completeRealStateInfo = completeRealStateInfo;
        this.propertyInfoWrapper = completeRealStateInfo.getPropertyInfoWrapper();
    }

    public void setOnGeneratePosterListener(PosterGeneratorListener listener) {
        this.listener = listener;
    }

    public List<String> validateToMakePoster(){

        attributeMissedList.clear();

        // A null agent adds only the agent-info label; otherwise an empty phone adds the phone
        // label, since generate prints that phone.
        addMissingAttribute((agentUserWrapper!=null) ? (TextUtils.isEmpty(this.agentUserWrapper.getPhoneNumber()) ? (context.getString(R.string.agent_phone)) : "") : (context.getString(R.string.agent_info_poster)));

        // A property id of 0 is reported with the save-to-cloud label; a null property adds the
        // property-info label.
        addMissingAttribute(propertyInfoWrapper!=null ? (propertyInfoWrapper.getId()==0L ? (context.getString(R.string.save_on_my_cloud)) : "") : (context.getString(R.string.property_info)));
        // A negative property type counts as unset; a null property adds nothing here because the
        // line above already reported it.
        addMissingAttribute(propertyInfoWrapper!=null ? (propertyInfoWrapper.getPropertyType() < 0 ? (context.getString(R.string.property_type)) : "") : "");

        return  attributeMissedList;
    }
    private void addMissingAttribute(String attribute) {

        if (attribute.equals("")) {
            return;
        }
        attributeMissedList.add(attribute);
    }

    /**
     * Computed once, when the class is loaded.
     */
    private static final String pdfPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/OPI";
    private static final String pdfFileName = "Poster.pdf";

    public void generate() {
        try {
            base = BaseFont.createFont("assets/Roboto-Regular.ttf", "Cp1252", BaseFont.EMBEDDED);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            Document document = new Document(PageSize.TABLOID);

            pdfFile = new File(pdfPath);
            // Creates the OPI folder when it is absent; because the file name is fixed, each run
            // overwrites the previous poster.
            if (!pdfFile.exists()) {
                pdfFile.mkdirs();
            }
            pdfFile = new File(pdfPath, pdfFileName);
            writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
            document.open();

            // Background image
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open("poster.png");
            Drawable img = Drawable.createFromStream(inputStream, null);
            // The asset must decode to a bitmap drawable. It is re-encoded as JPEG at quality 90
            // so iText can build an Image from the bytes, and it is pinned at the page's
            // lower-left corner.
            Bitmap bitmap = ((BitmapDrawable)img).getBitmap();
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            byte[] byteArray = outStream.toByteArray();
            Image image = Image.getInstance(byteArray);
            image.setAbsolutePosition(0, 0);

            //offering type
            String offeringMessage = "";

            // The operation type is an index into OfferingTypeEnum; any constant other than SELL
            // or LEASE leaves the headline empty.
            switch (OfferingTypeEnum.values()[this.propertyInfoWrapper.getOperationType()]) {
                case SELL: {
                    offeringMessage = context.getString(R.string.is_in_sell);
                    break;
                }
                case LEASE: {
                    offeringMessage = context.getString(R.string.is_in_rent);
                    break;
                }
            }

            float heightFont = base.getFontDescriptor(BaseFont.ASCENT, titleFontSize);
            float widthPoint = base.getWidthPoint(offeringMessage, titleFontSize);
            int heightBusinessNameAndPhone = 183;
            // Tabloid is 792 by 1224 pt, and the headline band is the upper 183 pt, with the
            // ascent centered in it. With an ascent of 100 pt, y = 1224 - 183 + (183 - 100) / 2 =
            // 1082 after truncation, and x centers the text width within 792 pt.
            int yPosition = (int) (PageSize.TABLOID.getHeight() - heightBusinessNameAndPhone + (heightBusinessNameAndPhone - heightFont)/2);
            int xPosition = (int)((PageSize.TABLOID.getWidth() - widthPoint)/2);
            absText(offeringMessage, titleFontSize, PdfContentByte.ALIGN_LEFT, xPosition, yPosition);
            String phoneString = agentUserWrapper.getPhoneNumber();

            heightFont = base.getFontDescriptor(BaseFont.ASCENT, phoneFontSize);
            widthPoint = base.getWidthPoint(phoneString, phoneFontSize);
            xPosition = (int)((PageSize.TABLOID.getWidth() - widthPoint)/2);
            // The phone is centered the same way, within the bottom band from 0 to 183 pt.
            yPosition = (int)((heightBusinessNameAndPhone - heightFont)/2);
            absText(phoneString, phoneFontSize, PdfContentByte.ALIGN_LEFT, xPosition, yPosition);

            String url = completeRealStateInfo.getUrl();
            // The code is requested at 792 by 858 and placed at y 183, so it runs from the top of
            // the phone band up to 1041 pt, where the headline band begins.
            BarcodeQRCode qrcode = new BarcodeQRCode((url.trim()), 792, 858, null);
            Image qrcodeImage = qrcode.getImage();
            qrcodeImage.setAbsolutePosition(0, 183);
            // The background is added after the text, but absText draws on the direct content,
            // which iText renders above content added through the document, so the white text
            // stays visible.
            document.add(image);

            if (qrcodeImage != null) {
                document.add(qrcodeImage);
            }
            document.close();

            // Called only after close, when the file is complete.
            listener.onPosterCreated(pdfFile.getAbsolutePath());

        } catch (DocumentException dex) {
            // The listener's error callback receives the failure message.
            Log.e("ContentValues", String.valueOf(dex.getMessage()), dex);
            listener.onErrorMakingPoster(String.valueOf(dex.getMessage()));
        } catch (IOException e) {
            // Only document and IO failures reach the error callback; unchecked exceptions
            // propagate to the caller.
            Log.e("ContentValues", String.valueOf(e.getMessage()), e);
            listener.onErrorMakingPoster(String.valueOf(e.getMessage()));
        }
    }

    private void absText(String text, int textSize, int pdfContentByteConst, int x, int y) {
        absText(text, textSize, pdfContentByteConst, x, y, 0, 0);
    }

    /**
     * saveState and restoreState keep the white fill from carrying over into later drawing. The
     * rectangle is added only when both height and width are positive, and the shorter overload
     * always passes zero for both.
     */
    private void absText(String text, int textSize, int pdfContentByteConst, int x, int y, int height, int width) {
        PdfContentByte cb = writer.getDirectContent();
        cb.saveState();
        cb.beginText();
        BaseColor color = new BaseColor(255, 255, 255);

        cb.setColorFill(color);
        cb.setFontAndSize(base, textSize);
        cb.showTextAligned(pdfContentByteConst, text, x, y, 0);

        if (height > 0 && width > 0) {
            Rectangle rectangle = new Rectangle(x, y, width, height);
            cb.rectangle(rectangle);
        }
        cb.endText();
        cb.restoreState();
    }

}
