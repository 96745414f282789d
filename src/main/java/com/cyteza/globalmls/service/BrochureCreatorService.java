/*
 * Builds a one-page landscape PDF brochure for a property listing on the IntentService worker
 * thread and reports the outcome by broadcast. A caller serializes a CompleteProperty to JSON
 * through startBrochureCreator, and onHandleIntent restores it and runs prepareDocument, then
 * createDocument. prepareDocument loads the fonts, opens the PDF writer and fetches the map,
 * background, bullet, front, QR and agent images into fields, setting hasError whenever a step
 * throws. createDocument reads those fields to draw text at fixed page coordinates, fill four
 * column boxes, place the images, close the file and broadcast either its path or an error flag.
 * The two phases must run in this order, because createDocument depends on the writer, fonts and
 * images that prepareDocument leaves in the fields.
 */
package com.cyteza.globalmls.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.asgeirr.businesscard.GeoPt;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.enums.manage.AreaUnitEnum;
import com.cyteza.globalmls.data.db.model.manage.Office;
import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.data.db.model.manage.amenities.Amenity;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.CurrencyUtils;
import com.cyteza.globalmls.utils.Logger;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.List;
import com.itextpdf.text.ListItem;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BarcodeQRCode;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;

public class BrochureCreatorService extends IntentService
{

    /**
     * Extra key under which startBrochureCreator stores the property as JSON and onHandleIntent
     * reads it back.
     */
    private static final String EXTRA_PARAM1 = "PARAM1";
    /**
     * Computed once when the class loads. Every run writes the same file name in this folder, so a
     * new brochure replaces the previous one.
     */
    private static final String pdfPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    .getAbsolutePath() + "/GlobalMLS";
    private static final String pdfFileName = "Brochure.pdf";
    /**
     * Prefix of the static-map URL that can be swapped for another host before the image is
     * fetched.
     */
    private static final String MAPS_HOST = "https://maps.googleapis.com/";

    /**
     * Shared by the three Font fields and by absText. It is set in prepareDocument and stays null
     * if font loading fails.
     */
    private BaseFont base;
    private Document document;
    private CompleteProperty completeProperty;
    private Font roboto_12;
    private Font roboto_10;

    private Font roboto_12_gray;

    private PdfWriter writer;
    private Image imageMap;
    /**
     * The map size is used twice: to request the static map image and to scale it on the page, so
     * the image is not resampled to a different aspect ratio.
     */
    private final int heightMap = 213;
    private final int widthMap = 284;
    private Image imageBackground;
    private Image imageBullet;
    private Image imageProperty;
    /**
     * The front image is scaled to 441 x 331 points at x 331, so its right edge lands at 772 on
     * the 792-point-wide landscape page.
     */
    private final int heightProperty = 331;
    private final int widthProperty = 441;
    private final ArrayList<String> amenitiesList2 = new ArrayList<>();
    /**
     * Both amenity lists are refilled by shortAmenities on each document build, and addAmenity
     * alternates between them.
     */
    private ArrayList<String> amenitiesList1 = new ArrayList<>();
    private Image qrImage;
    private Image imageAgentProfile;


    /**
     * One intent object carries both the success and the error extras to endService.
     */
    private Intent finishIntent = new Intent();
    private DataManager dataManager;
    private User user;
    /**
     * Set by any failing step of prepareDocument. createDocument checks it and draws nothing when
     * it is true.
     */
    private boolean hasError;

    public BrochureCreatorService()
    {
        super("BrochureCreatorService");
    }


    /**
     * The property travels as a JSON string because an Intent extra cannot hold the object itself.
     * The service rebuilds it with CommonUtils.toObject.
     */
    public static void startBrochureCreator(@NonNull Context context, @NonNull final
                                            CompleteProperty completeProperty)
    {
        Intent intent = new Intent(context, BrochureCreatorService.class);
        intent.putExtra(EXTRA_PARAM1, CommonUtils.toJson(completeProperty));
        context.startService(intent);
    }

    /**
     * Returns the string resource ids of the fields a brochure needs but the property lacks: a
     * front image, a price above zero and a non-empty description. For example, a price of 0 and
     * an empty description yield [price, description]. An empty list means all three checks
     * passed.
     */
    @Nullable
    public static ArrayList<Integer> verifyProperty(@NonNull final CompleteProperty
                                                            completeProperty)
    {
        @Nullable ArrayList<Integer> messages = new ArrayList<>();

        if (completeProperty.getFrontImage() == null)
            messages.add(R.string.front_image);
        if (completeProperty.getProperty().getPrice() <= 0)
            messages.add(R.string.price);
        if (TextUtils.isEmpty(completeProperty.getProperty().getDescription()))
            messages.add(R.string.description);
        return messages;
    }


    /**
     * IntentService calls this on a worker thread, one intent at a time, so the fields below are
     * not shared between concurrent builds.
     */
    @Override
    protected void onHandleIntent(Intent intent)
    {
        if (intent != null)
        {
            completeProperty = CommonUtils.toObject(intent.getStringExtra(EXTRA_PARAM1),
                    CompleteProperty.class);
            prepareDocument();
            createDocument();
        }
    }


    /**
     * Prepare document for print
     */
    private void prepareDocument()
    {
        //region Preparing fonts
        try
        {
            // The font is embedded in the PDF, and text is encoded with the CP1252 code page.
            String ttfFontFile = "assets/Roboto-Regular.ttf";
            base = BaseFont.createFont(ttfFontFile, BaseFont.CP1252, BaseFont.EMBEDDED);
            roboto_12 = new Font(base, 12);
            roboto_10 = new Font(base, 10);
            // The gray matches the 87, 87, 87 fill that createDocument uses for the price line.
            roboto_12_gray = new Font(base, 12, Font.NORMAL, new BaseColor(87, 87, 87));

        }
        catch (Exception e)
        {
            Logger.e(getClass(), "Error getting fonts", e);
            hasError = true;
        }
        //endregion

        //region Preparing Writer
        try
        {
            // LETTER rotated gives a page 792 points wide and 612 points high. Every coordinate in
            // createDocument assumes this size, with the origin at the bottom-left corner.
            document = new Document(PageSize.LETTER.rotate());
            File filefolder = new File(pdfPath);
            // mkdirs also creates any missing parent folders.
            if (!filefolder.exists())
                filefolder.mkdirs();

            File pdfDestinationFile = new File(pdfPath, pdfFileName);
            // The writer must be bound to the document before document.open, or the output would
            // not go to this file.
            writer = PdfWriter.getInstance(document, new FileOutputStream(pdfDestinationFile));
            document.open();
        }
        catch (Exception e)
        {
            Logger.e(getClass(), "Error creating document", e);
            hasError = true;
        }

        //endregion

        //region Prepare map location
        try
        {
            // The data manager and signed-in user are kept in fields because createDocument reads
            // the office and contacts from them, and onDestroy detaches the manager.
            dataManager = new AppDataManager(getBaseContext());
            user = dataManager.getAccountSigned().getUser();
            // The map is centred on the address's public location, not on another coordinate
            // stored with the property.
            GeoPt geoPt = this.completeProperty.getProperty().getAddress().getPublicLocation();
            // The static map is requested at 284 x 213, the size used later to place it, from
            // Google's host unless the backend setting names another.
            imageMap = Image.getInstance(getString(R.string.maps_static_query,
                    geoPt.getLatitude(), geoPt.getLongitude(), widthMap, heightMap,
                    getString(R.string.api_maps_static)).replace(MAPS_HOST,
                    System.getProperty("globalmls.backend.url", MAPS_HOST)));
        }
        catch (Exception e)
        {
            Logger.e(getClass(), "Error getting map image ", e);
            hasError = true;
        }
        //endregion

        //region Preparing image background
        try
        {
            // The asset is decoded to a Bitmap and re-encoded as JPEG at quality 90. This produces
            // a byte array that Image.getInstance can read.
            InputStream ims = getAssets().open("background_bro.jpg");
            Drawable d = Drawable.createFromStream(ims, null);
            Bitmap imagenMapa = ((BitmapDrawable) d).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            imagenMapa.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            imageBackground = Image.getInstance(stream.toByteArray());
        }
        catch (Exception e)
        {
            Logger.e(getClass(), "Error getting background image for brochure", e);
            hasError = true;
        }
        //endregion

        //region Bullet image
        try
        {
            // The bullet is re-encoded as lossless PNG and shrunk to 11 x 11 points. It is used
            // later as the symbol for both amenity lists.
            Bitmap bullet = BitmapFactory.decodeStream(getAssets().open("bullet.jpg"));
            ByteArrayOutputStream streamBullet = new ByteArrayOutputStream();
            bullet.compress(Bitmap.CompressFormat.PNG, 100, streamBullet);
            imageBullet = Image.getInstance(streamBullet.toByteArray());
            imageBullet.scaleAbsolute(11, 11);
            imageBullet.setScaleToFitHeight(false);
        }
        catch (Exception e)
        {
            Logger.e(getClass(), "Error loading bullet image", e);
            hasError = true;
        }
        //endregion

        //region Preparing front image
        try
        {
            // An empty image string leaves imageProperty null, so createDocument skips the front
            // picture instead of failing.
            if (!TextUtils.isEmpty(completeProperty.getProperty().getImage()))
                imageProperty = Image.getInstance(completeProperty.getProperty().getImage());
        }
        catch (Exception e)
        {
            Logger.e(getClass(), "Error getting property front image", e);
            hasError = true;
        }
        //endregion

        //region Region creating QR
        try
        {
            // The QR code encodes the listing's public page, built from a fixed host plus the
            // property's url path. Trimming drops surrounding whitespace that would otherwise be
            // encoded too.
            String propertyPublicUrl = String.format("%s/%s", "https://www.listings-portal.example",
                    completeProperty.getProperty().getUrl());
            // These are the requested barcode dimensions. createDocument later scales the image
            // down to 77 x 77 points.
            @NonNull BarcodeQRCode qrCode = new BarcodeQRCode(propertyPublicUrl.trim(), 342, 342,
                    null);
            qrImage = qrCode.getImage();
        }
        catch (Exception e)
        {
            Logger.e(getClass(), "Error creating QR image", e);
            hasError = true;
        }
        //endregion

        //region Preparing user profile
        try
        {
            // The photo is only fetched when the thumbnail is a non-empty, valid URL. Otherwise
            // imageAgentProfile stays null and the brochure is drawn without it, with no error.
            if (user != null &&
                    user.getProfileImage() != null &&
                    !TextUtils.isEmpty(user.getProfileImage().getThumbnail()) &&
                    URLUtil.isValidUrl(user.getProfileImage().getThumbnail()))
                imageAgentProfile = Image.getInstance(user.getProfileImage().getThumbnail());
        }
        catch (Exception e)
        {
            Logger.e(getClass(), "Error getting agent profile image", e);
            hasError = true;
        }
        //endregion

        if (hasError)
        {
            // One error broadcast covers every failure above. createDocument then returns at once,
            // so the receiver does not get a second message.
            Bundle bundle = new Bundle();
            bundle.putBoolean("ErrorCodeObject", true);
            endService(bundle);
        }

    }


    private void createDocument()
    {
        // This stops a half-prepared document from being drawn after prepareDocument has already
        // reported the error.
        if (hasError)
            return;
        try
        {
            // The price is formatted with the property's own currency, not the device locale's.
            String price = CurrencyUtils.formatPrice(
                    completeProperty.getProperty().getPrice(),
                    completeProperty.getProperty().getCurrency()
            );
            PdfContentByte cb = writer.getDirectContent();
            // The headline stack at the top left uses 38-point type for the type and offering at y
            // 549 and 504. The price sits below at 30 points in gray at y 461.
            absText(completeProperty.getProperty().getType().getDescription(getBaseContext()),
                    38, Element.ALIGN_LEFT, 23, 549);
            absText(completeProperty.getProperty().getOffering().getDescription(getBaseContext()),
                    38, Element.ALIGN_LEFT, 23, 504);
            absText(price, 30, Element.ALIGN_LEFT, 23, 461, 87,
                    87, 87);

            // When the address is not marked visible, only the short form is printed.
            String address = completeProperty.getProperty().getAddress().isVisible() ?
                    completeProperty.getProperty().getAddress().toString() :
                    completeProperty.getProperty().getAddress().getShortAddress();
            // The address box spans x 23 to 307, matching the 284-point map width, and y 407 to
            // 446. go() runs once, so text that does not fit in this 39-point height is left out.
            Rectangle rectangleAddress = new Rectangle(23, 407, 307, 446);
            ColumnText colTextAddress = new ColumnText(cb);
            colTextAddress.setSimpleColumn(rectangleAddress);
            colTextAddress.addElement(new Paragraph(address, roboto_12_gray));
            colTextAddress.go();


            // The office is read again from the signed-in account, separately from the user
            // fetched in prepareDocument.
            Office office = dataManager.getAccountSigned().getOffice();

            final ArrayList<String> contact = new ArrayList<>();

            // Contact lines are right-aligned at x 680 and step down 15 points each. With four
            // entries they sit at 566, 551, 536 and 521. Empty values are skipped, so the
            // remaining lines close up with no gaps.
            int yOfficePage = 566;
            if (user != null)
            {
                if (!TextUtils.isEmpty(user.getFullName()))
                    contact.add(user.getFullName());
                if (!TextUtils.isEmpty(user.getFullWhatsApp()))
                    contact.add(user.getFullWhatsApp());
                if (!TextUtils.isEmpty(user.getEmail()))
                    contact.add(user.getEmail());
            }
            if (office != null && !TextUtils.isEmpty(office.getName()))
            {
                contact.add(office.getName());
            }
            for (String item : contact)
            {
                absText(item, 12, Element.ALIGN_RIGHT, 680, yOfficePage);
                yOfficePage -= 15;
            }


            // The features column takes the bottom-left box, 154 points wide and 132 high. Its
            // rows come from getFeaturesList.
            Rectangle rectangle = new Rectangle(23, 32, 177, 164);
            ColumnText colText1 = new ColumnText(cb);
            colText1.setSimpleColumn(rectangle);
            // false makes an unnumbered list, and the bullet character plus a space stands in
            // front of each row.
            List list = new List(false);
            list.setListSymbol("\u2022 ");
            for (String string : getFeaturesList())
                list.add(new ListItem(new Chunk(string, roboto_12)));
            colText1.addElement(list);
            colText1.go();


            // The description box spans x 215 to 484 in the same bottom band as the feature and
            // amenity columns.
            Rectangle rectangle2 = new Rectangle(215, 32, 484, 164);
            ColumnText colText2 = new ColumnText(cb);
            colText2.setSimpleColumn(rectangle2);
            String brief;
            if (TextUtils.isEmpty(completeProperty.getProperty().getDescription()))
            {
                brief = "";
            }
            else if (completeProperty.getProperty().getDescription().length() > 250)
            {
                // Cut at the last word boundary within the first 250 characters
                String briefPhase = completeProperty.getProperty().getDescription().substring(0,
                        250);
                // Example: a 300-character description whose last space in the first 250
                // characters is at index 230 becomes its first 230 characters plus "...". If that
                // stretch has no space, the cut stays at 250.
                int lastSpace = briefPhase.lastIndexOf(" ");
                if (lastSpace >= 0)
                    briefPhase = briefPhase.substring(0, lastSpace);
                brief = briefPhase + "...";
            }
            else if (!TextUtils.isEmpty(completeProperty.getProperty().getDescription()))
            {
                brief = completeProperty.getProperty().getDescription();
            }
            else
            {
                brief = "";
            }
            Paragraph paragraph = new Paragraph(brief, roboto_12);
            // The paragraph and the column are both set to justified, so the text is spread to the
            // box edges.
            paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
            colText2.addElement(paragraph);
            colText2.setAlignment(Element.ALIGN_JUSTIFIED);
            colText2.go();

            //region Prepare amenities
            shortAmenities();
            //endregion


            Rectangle rectangle3 = new Rectangle(522, 32, 642, 164);
            // The two amenity columns are each 120 points wide, at x 522 to 642 and 650 to 770.
            // They share the same bottom band as the other boxes.
            ColumnText colText3 = new ColumnText(cb);
            colText3.setSimpleColumn(rectangle3);
            List listAmenities = new List(false);
            // The image chunk shifts the 11-point bullet 2 points left and 1 point down relative
            // to each amenity row.
            listAmenities.setListSymbol(new Chunk(imageBullet, -2f, -1));
            for (String string : amenitiesList1)
                listAmenities.add(new ListItem(new Chunk(string, roboto_10)));
            colText3.addElement(listAmenities);
            colText3.go();

            Rectangle rectangle4 = new Rectangle(650, 32, 770, 164);
            ColumnText colText4 = new ColumnText(cb);
            colText4.setSimpleColumn(rectangle4);
            List listAmenitiesB = new List(false);
            listAmenitiesB.setListSymbol(new Chunk(imageBullet, -2f, -1));
            for (String string : amenitiesList2)
                listAmenitiesB.add(new ListItem(new Chunk(string, roboto_10)));
            colText4.addElement(listAmenitiesB);
            colText4.go();

            if (imageBackground != null)
            {
                // The background fills the page from the origin and is added before the other
                // images, so the later ones are drawn over it.
                imageBackground.setAbsolutePosition(0, 0);
                document.add(imageBackground);
            }

            if (imageMap != null)
            {
                // The map is placed at (23, 177), so its top edge is at 390, just below the
                // address box that starts at 407.
                imageMap.scaleAbsolute(widthMap, heightMap);
                imageMap.setAbsolutePosition(23, 177);
                document.add(imageMap);
            }

            if (imageProperty != null)
            {
                // The front image covers x 331 to 772 and y 177 to 508, the largest block on the
                // page.
                imageProperty.scaleAbsolute(widthProperty, heightProperty);
                imageProperty.setAbsolutePosition(331, 177);
                document.add(imageProperty);
            }

            if (qrImage != null)
            {
                qrImage.scaleAbsolute(77, 77);
                // The QR code covers x 320 to 397 and y 510 to 587, beside the headline stack.
                qrImage.setAbsolutePosition(320, 510);
                document.add(qrImage);
            }

            if (imageAgentProfile != null)
            {
                // The agent photo covers x 712 to 769 and y 520 to 577, to the right of the
                // contact lines that end at x 680.
                imageAgentProfile.scaleAbsolute(57, 57);
                imageAgentProfile.setAbsolutePosition(712, 520);
                document.add(imageAgentProfile);
            }

            // Closing writes the finished PDF to the file. This must happen before the path is
            // broadcast, so the receiver finds a complete file.
            document.close();

            Bundle bundle = new Bundle();
            // The success extra carries the full path of the PDF, built from the same folder and
            // name the writer used.
            bundle.putString("Constants.FilePathKey", String.format("%s/%s", pdfPath, pdfFileName));
            endService(bundle);
        }
        catch (Exception e)
        {
            Logger.e(getClass(), "Create document error", e);
            // Any failure while drawing sends the same error flag that prepareDocument uses, so
            // receivers handle both phases alike.
            Bundle bundle = new Bundle();
            bundle.putBoolean("ErrorCodeObject", true);
            endService(bundle);
        }

    }

    private void endService(@Nullable Bundle bundle)
    {
        // Receivers pick up the message by this action string and then tell success from failure
        // by which extra is present.
        finishIntent.setAction("Constants.GeneratedBrochure");
        finishIntent.putExtras(bundle);
        sendBroadcast(finishIntent);
    }

    /**
     * This short form draws black text with no outline rectangle.
     */
    private void absText(String words, int size, int aling, int x, int y)
    {
        absText(words, size, aling, x, y, 0, 0, 0, 0, 0);
    }

    /**
     * This form takes a fill color but still draws no outline rectangle.
     */
    private void absText(String words, int size, int aling, int x, int y, int r, int g, int b)
    {
        absText(words, size, aling, x, y, 0, 0, r, g, b);
    }

    /**
     * Draws one unwrapped line of text at an absolute point with the embedded base font, where
     * aling chooses whether x is the left, centre or right end. saveState and restoreState keep
     * the fill color from leaking into later drawing. The rectangle is only appended when both
     * height and width are positive, and no caller here passes them.
     */
    private void absText(String words, int size, int aling, int x, int y, int height, int width,
                         int r, int g, int b)
    {
        PdfContentByte cb = writer.getDirectContent();
        cb.saveState();
        cb.beginText();
        BaseColor baseColor = new BaseColor(r, g, b);
        cb.setColorFill(baseColor);
        cb.setFontAndSize(base, size);
        cb.showTextAligned(aling, words, x, y, 0);
        if (height > 0 && width > 0)
            cb.rectangle(x, y, width, height);
        cb.endText();
        cb.restoreState();
    }

    /**
     * Builds the labelled feature rows for the property type. A row is added only when its value
     * is above zero, so missing or zero features simply drop out. Area labels differ by type: a
     * house's main area is land and its secondary area is floor. A warehouse's main area is
     * storage and its secondary area is office. INVESTMENT lists only ROI, and unlisted types
     * return an empty list.
     */
    public ArrayList<String> getFeaturesList()
    {
        @Nullable ArrayList<String> resultList = new ArrayList<>();


        switch (completeProperty.getProperty().getType())
        {
        case HOUSE:
        {
            if (completeProperty.getProperty().getFeatures().getMainArea() > 0)
                resultList.add(formatArea(
                        completeProperty.getProperty().getFeatures().getMainArea(),
                        completeProperty.getProperty().getFeatures().getAreaUnit(),
                        R.string.land_area));

            if (completeProperty.getProperty().getFeatures().getSecondaryArea() > 0)
                resultList.add(formatArea(
                        completeProperty.getProperty().getFeatures().getSecondaryArea(),
                        completeProperty.getProperty().getFeatures().getAreaUnit(),
                        R.string.floor_area));

            if (completeProperty.getProperty().getFeatures().getBathrooms() > 0)
                resultList.add(formatNumber(
                        completeProperty.getProperty().getFeatures().getBathrooms(),
                        R.string.bathrooms));

            if (completeProperty.getProperty().getFeatures().getBedrooms() > 0)
                resultList.add(formatNumber(
                        completeProperty.getProperty().getFeatures().getBedrooms(),
                        R.string.bedroom));

            // Commas are stripped from the built-in value, so 1998 formatted as "1,998" in a
            // locale with comma grouping prints as "1998".
            if (completeProperty.getProperty().getFeatures().getBuiltIn() > 0)
                resultList.add(
                        formatNumber(
                                completeProperty.getProperty().getFeatures().getBuiltIn(),
                                R.string.built_in
                        ).replace(",", "")
                );

            if (completeProperty.getProperty().getFeatures().getCondominiumFeePrice() > 0)
                resultList.add(
                        formatPrice(completeProperty.getProperty().getFeatures()
                                        .getCondominiumFeePrice(),
                                completeProperty.getProperty().getCurrency(),
                                R.string.condominium_fee_price_lite));
            break;
        }
        case APARTMENT:
        {
            if (completeProperty.getProperty().getFeatures().getMainArea() > 0)
                resultList.add(formatArea(
                        completeProperty.getProperty().getFeatures().getMainArea(),
                        completeProperty.getProperty().getFeatures().getAreaUnit(),
                        R.string.floor_area));
            if (completeProperty.getProperty().getFeatures().getBathrooms() > 0)
                resultList.add(formatNumber(
                        completeProperty.getProperty().getFeatures().getBathrooms(),
                        R.string.bathrooms));

            if (completeProperty.getProperty().getFeatures().getBedrooms() > 0)
                resultList.add(formatNumber(
                        completeProperty.getProperty().getFeatures().getBedrooms(),
                        R.string.bedroom));

            if (completeProperty.getProperty().getFeatures().getBuiltIn() > 0)
                resultList.add(
                        formatNumber(
                                completeProperty.getProperty().getFeatures().getBuiltIn(),
                                R.string.built_in
                        ).replace(",", "")
                );

            if (completeProperty.getProperty().getFeatures().getCondominiumFeePrice() > 0)
                resultList.add(formatPrice(
                        completeProperty.getProperty().getFeatures().getCondominiumFeePrice(),
                        completeProperty.getProperty().getCurrency(),
                        R.string.condominium_fee_price_lite
                ));
            break;
        }
        case OFFICE:
        {
            if (completeProperty.getProperty().getFeatures().getMainArea() > 0)
                resultList.add(formatArea(
                        completeProperty.getProperty().getFeatures().getMainArea(),
                        completeProperty.getProperty().getFeatures().getAreaUnit(),
                        R.string.office_area));
            if (completeProperty.getProperty().getFeatures().getBuiltIn() > 0)
                resultList.add(
                        formatNumber(
                                completeProperty.getProperty().getFeatures().getBuiltIn(),
                                R.string.built_in
                        ).replace(",", "")
                );

            if (completeProperty.getProperty().getFeatures().getCondominiumFeePrice() > 0)
                resultList.add(formatPrice(
                        completeProperty.getProperty().getFeatures()
                                .getCondominiumFeePrice(),
                        completeProperty.getProperty().getCurrency(),
                        R.string.condominium_fee_price_lite
                ));
            break;
        }
        case RETAIL:
        {
            if (completeProperty.getProperty().getFeatures().getMainArea() > 0)
                resultList.add(formatArea(
                        completeProperty.getProperty().getFeatures().getMainArea(),
                        completeProperty.getProperty().getFeatures().getAreaUnit(),
                        R.string.floor_area));
            if (completeProperty.getProperty().getFeatures().getBuiltIn() > 0)
                resultList.add(
                        formatNumber(
                                completeProperty.getProperty().getFeatures().getBuiltIn(),
                                R.string.built_in
                        ).replace(",", "")
                );


            if (completeProperty.getProperty().getFeatures().getCondominiumFeePrice() > 0)
                resultList.add(formatPrice(
                        completeProperty.getProperty().getFeatures().getCondominiumFeePrice(),
                        completeProperty.getProperty().getCurrency(),
                        R.string.condominium_fee_price_lite
                ));
            break;
        }
        case WAREHOUSE:
        {
            // For warehouses the main area is labelled as storage and the secondary area as office
            // space.
            if (completeProperty.getProperty().getFeatures().getMainArea() > 0)
                resultList.add(formatArea(
                        completeProperty.getProperty().getFeatures().getMainArea(),
                        completeProperty.getProperty().getFeatures().getAreaUnit(),
                        R.string.storage_area));

            if (completeProperty.getProperty().getFeatures().getSecondaryArea() > 0)
                resultList.add(formatArea(
                        completeProperty.getProperty().getFeatures().getSecondaryArea(),
                        completeProperty.getProperty().getFeatures().getAreaUnit(),
                        R.string.office_area));
            if (completeProperty.getProperty().getFeatures().getBuiltIn() > 0)
                resultList.add(
                        formatNumber(
                                completeProperty.getProperty().getFeatures().getBuiltIn(),
                                R.string.built_in
                        ).replace(",", ""));


            if (completeProperty.getProperty().getFeatures().getCondominiumFeePrice() > 0)
                resultList.add(formatPrice(
                        completeProperty.getProperty().getFeatures()
                                .getCondominiumFeePrice(),
                        completeProperty.getProperty().getCurrency(),
                        R.string.condominium_fee_price_lite));
            break;
        }
        case LAND:
        {
            if (completeProperty.getProperty().getFeatures().getMainArea() > 0)
                resultList.add(formatArea(
                        completeProperty.getProperty().getFeatures().getMainArea(),
                        completeProperty.getProperty().getFeatures().getAreaUnit(),
                        R.string.land_area));
            break;
        }
        case ROOM:
        {
            if (completeProperty.getProperty().getFeatures().getMainArea() > 0)
                resultList.add
                        (formatArea(
                                completeProperty.getProperty().getFeatures().getMainArea(),
                                completeProperty.getProperty().getFeatures().getAreaUnit(),
                                R.string.floor_area));
            if (completeProperty.getProperty().getFeatures().getBathrooms() > 0)
                resultList.add
                        (formatNumber(
                                completeProperty.getProperty().getFeatures().getBathrooms(),
                                R.string.bathrooms));
            if (completeProperty.getProperty().getFeatures().getBuiltIn() > 0)
                resultList.add(
                        formatNumber(
                                completeProperty.getProperty().getFeatures().getBuiltIn(),
                                R.string.built_in
                        ).replace(",", "")
                );

            if (completeProperty.getProperty().getFeatures().getCondominiumFeePrice() > 0)
                resultList.add(
                        formatPrice(
                                completeProperty.getProperty().getFeatures()
                                        .getCondominiumFeePrice(),
                                completeProperty.getProperty().getCurrency(),
                                R.string.condominium_fee_price_lite));
            break;
        }
        case INVESTMENT:
        {
            if (completeProperty.getProperty().getFeatures().getRoi() > 0)
                resultList.add(
                        formatPercent(
                                completeProperty.getProperty().getFeatures().getRoi(),
                                R.string.roi));
            break;
        }
        default:
            break;
        }


        return resultList;
    }


    /**
     * Whole areas print without decimals and others with at most one decimal, using the default
     * locale's grouping. For example, 120.0 becomes "120" and 120.5 becomes "120.5", followed by
     * the unit's localized name.
     */
    private String formatArea(float area, AreaUnitEnum areaUnit, int stringId)
    {
        NumberFormat areaFormat = NumberFormat.getNumberInstance();
        if (area % 1 == 0)
            areaFormat.setMaximumFractionDigits(0);
        else
            areaFormat.setMaximumFractionDigits(1);

        return String.format("%s: %s %s",
                getBaseContext().getString(stringId),
                areaFormat.format(area),
                areaUnit.toString(getBaseContext()));
    }

    /**
     * For an int, number % 1 is always 0, so this overload always prints without decimals.
     */
    private String formatNumber(int number, int stringId)
    {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        if (number % 1 == 0)
            numberFormat.setMaximumFractionDigits(0);
        else
            numberFormat.setMaximumFractionDigits(1);
        return String.format("%s: %s",
                getBaseContext().getString(stringId),
                numberFormat.format(number));
    }

    /**
     * The float overload keeps one decimal for fractional values, so 2.5 prints as "2.5" and 3.0
     * as "3".
     */
    private String formatNumber(float number, int stringId)
    {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        if (number % 1 == 0)
            numberFormat.setMaximumFractionDigits(0);
        else
            numberFormat.setMaximumFractionDigits(1);
        return String.format("%s: %s",
                getBaseContext().getString(stringId),
                numberFormat.format(number));
    }

    /**
     * The label is followed by the amount, which CurrencyUtils formats in the given currency.
     */
    private String formatPrice(float price, String currency, int stringId)
    {
        return String.format("%s: %s",
                getBaseContext().getString(stringId),
                CurrencyUtils.formatPrice(price, currency));
    }

    /**
     * The doubled percent sign prints a literal "%", so 7.5 renders as the ROI label followed by
     * "7.5%". A whole 8.0 renders as "8%".
     */
    private String formatPercent(float percent, int stringId)
    {
        NumberFormat percentFormat = NumberFormat.getNumberInstance();
        if (percent % 1 == 0)
            percentFormat.setMaximumFractionDigits(0);
        else
            percentFormat.setMaximumFractionDigits(1);
        return String.format("%s: %s%%",
                getBaseContext().getString(stringId),
                percentFormat.format(percent));
    }

    private void shortAmenities()
    {
        // Both lists are cleared first, so rebuilding the same service instance does not duplicate
        // amenities.
        amenitiesList1.clear();
        amenitiesList2.clear();
        @NonNull ArrayList<Amenity> amenities = CommonUtils.getAmenityList(
                completeProperty.getProperty().getAmenities(), getBaseContext());
        for (Amenity amenity : amenities)
        {
            addAmenity(amenity.getDescription());
        }
    }

    // Spreads amenities evenly between the two brochure columns
    private void addAmenity(@NonNull String value)
    {
        // The first list is filled whenever the two are equal in size. Five amenities A to E end
        // up as A, C, E in the first column and B, D in the second.
        if (amenitiesList1.size() > amenitiesList2.size())
        {
            amenitiesList2.add(value);
        }
        else
        {
            amenitiesList1.add(value);
        }
    }

    @Override
    public void onDestroy()
    {
        // Drops the references to the document, images and fonts once the service stops. The data
        // manager is detached before it is cleared.
        completeProperty = null;
        base = null;
        roboto_12 = null;
        roboto_10 = null;
        roboto_12_gray = null;
        writer = null;
        imageMap = null;
        imageBackground = null;
        imageBullet = null;
        imageProperty = null;
        qrImage = null;
        imageAgentProfile = null;
        document = null;
        amenitiesList1 = null;
        finishIntent = null;
        dataManager.onDetach();
        dataManager = null;
        user = null;
        super.onDestroy();
    }

}
