/*
 * Builds a one-page landscape PDF brochure for the property currently being edited and reports the
 * result by broadcast. onHandleIntent loads the property and agent through the controllers, builds
 * the static map URL, validates that a front image exists, and then calls generatePdf. generatePdf
 * writes the file to a fixed public Documents path, drawing text through absText and laying out
 * boxed columns from getFeaturesList and shortAmenities. The fields carry state between these
 * steps, so generatePdf depends on onHandleIntent having filled propertyInfo, agentInfo, urlMap
 * and the fonts first. The broadcast carries the file path on success, code 500 when generation
 * fails, or code 400 with the validation message.
 */
package com.cyteza.globalmls.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.enums.Currency2Enum;
import com.cyteza.globalmls.old.core.enums.OfferingTypeEnum;
import com.cyteza.globalmls.old.core.enums.PropertyTypeEnum;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.controllers.PropertyOnBakingController;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.PropertyInfoWrapper;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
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
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;

@Deprecated
public class BrochureGeneratorService extends IntentService{

    /**
     * Passed to the IntentService constructor as the worker thread name, and used as the log tag.
     */
    private final static String TAG = IntentService.class.getName();
    /**
     * Result intent, recreated for each request and sent only when a property was found.
     */
    private Intent checkBroadCastState;
    private CompleteRealStateInfo completeRealStateInfo;
    private PropertyInfoWrapper propertyInfo;
    private UserWrapper agentInfo;
    /**
     * Created in generatePdf and read by every absText overload, so absText only works after
     * generatePdf has opened the writer.
     */
    private PdfWriter writer;
    /**
     * Resolved once at class load: the public Documents directory plus an "OPI" subfolder; each
     * run overwrites the same Brochure.pdf there.
     */
    private final static String pdfPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/OPI/";
    private final static String pdfFileName = "Brochure.pdf";
    /**
     * Shared by the Roboto fonts and by absText, which sets this font directly on the content
     * stream.
     */
    private BaseFont base;
    private String urlMap;
    /**
     * Map size in PDF points; the same numbers are also sent in the static map query, so the
     * fetched image needs no distortion when scaled to 284x213.
     */
    private int heighMap = 213;
    private int widthMap = 284;
    /**
     * Front photo size in PDF points, 441x331, placed to the right of the map.
     */
    private int heighProperty = 331;
    private int widthProperty = 441;
    /**
     * Left and right amenity columns, refilled by shortAmenities on each generation and balanced
     * by addAmenity.
     */
    private ArrayList<String> amenitiesList1 = new ArrayList<>();
    private ArrayList<String> amenitiesList2 = new ArrayList<>();
    private AgentController agentController;
    private PropertyOnBakingController propertyOnBakingController;
    private Font roboto_12;
    private Font roboto_12_gray;
    private Font roboto_10;
    private Context context;
    /**
     * Free bytes in the app's internal files directory, sampled at the start of each request.
     */
    private long internalFreeSpace;

    public BrochureGeneratorService() {
        // IntentService runs onHandleIntent on a worker thread named after TAG and handles
        // requests one at a time.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intentService) {
        // Work happens here, off the main thread; the fields set below are reused by generatePdf
        // and its helpers.
        internalFreeSpace = this.getFilesDir().getFreeSpace();
        context = this;
        checkBroadCastState = new Intent();
        propertyOnBakingController = new PropertyOnBakingController(context);
        agentController = new AgentController(context);
        // Loads the property currently being edited; when none exists, the method ends without
        // sending any broadcast.
        completeRealStateInfo = propertyOnBakingController.getPropertyOnBaking();
        try {
            // Loads Roboto from the assets with the Cp1252 encoding and embeds it in the PDF. A
            // failure is only logged, so the steps below still run with whatever the font fields
            // hold.
            base = BaseFont.createFont("assets/Roboto-Regular.ttf", "Cp1252", true);
            roboto_12 = new Font(base, 12f);
            roboto_10 = new Font(base, 10f);
            roboto_12_gray = new Font(base, 12f, Font.NORMAL, new BaseColor(87, 87, 87));
            Font helvatica38 = new Font(base, 38f);
            helvatica38.getCalculatedBaseFont(false).getWidthPoint("Texto", 38);
        } catch (DocumentException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
        if (completeRealStateInfo != null) {
            propertyInfo = completeRealStateInfo.getPropertyInfoWrapper();
            agentInfo = agentController.getAgent();
            // Fills the static map query template with the property's latitude and longitude, the
            // 284x213 map size, and the key string resource as the last argument.
            urlMap = getString(R.string.maps_static_query, propertyInfo.getLatitude(), propertyInfo.getLongitude(), widthMap, heighMap, getString(R.string.api_maps_static));
            // An empty string means the brochure passed validation; otherwise it holds the
            // messages to show.
            String validateMessage = validateBrochure();
            // The action is this literal string, so receivers must register for exactly
            // "Constants.GeneratedBrochure".
            checkBroadCastState.setAction("Constants.GeneratedBrochure");
            if (TextUtils.isEmpty(validateMessage)) {
                // On success the extra carries the full file path, pdfPath plus pdfFileName; when
                // generatePdf returns false, only error code 500 is attached.
                if (generatePdf())
                    checkBroadCastState.putExtra(Constants.BrochureObject, pdfPath + pdfFileName);
                else checkBroadCastState.putExtra("ErrorCodeObject", 500);
            } else {
                // Validation failure: code 400 plus the newline-separated messages from
                // validateBrochure.
                checkBroadCastState.putExtra("ErrorCodeObject", 400);
                checkBroadCastState.putExtra("Constants.ErrorKeyResponse", validateMessage);
            }
            sendBroadcast(checkBroadCastState);
        }
    }

    /**
     * Returns true only when the whole document was written and closed; any exception inside the
     * try block is printed and turns into false. Setup before the try, such as the enum lookups,
     * runs outside that catch.
     */
    private boolean generatePdf(){
        // Currency, operation and property type are integer codes used as indexes into each enum's
        // values(), so they must lie within that enum's range.
        Currency2Enum currency2Enum = Currency2Enum.values()[propertyInfo.getCurrency()];
        NumberFormat f = Currency2Enum.getCustomFormatter(currency2Enum);
        // Drops decimals from the asking price, so the price shows in whole currency units, for
        // example 1500000.00 prints as 1,500,000 in the custom format.
        f.setMaximumFractionDigits(0);
        String price = f.format(propertyInfo.getAskingPrice());
        int operationType = propertyInfo.getOperationType();
        int type = propertyInfo.getPropertyType();
        int currency = propertyInfo.getCurrency();
        propertyInfo.getId();
        boolean addressValid = propertyInfo.isAddressVisibility();
        String operationLower = OfferingTypeEnum.values()[operationType].getDescription(this).toLowerCase();
        // Shows the full address only when the address is marked visible, the property belongs to
        // the same admin as the current agent, and both street and outer number are non-empty.
        // Otherwise the reserved-address text is used.
        String address =  addressValid && propertyInfo.getAdminId() == agentController.getAgent().getAdminId() && !TextUtils.isEmpty(propertyInfo.getFormattedStreed(this)) && !TextUtils.isEmpty(propertyInfo.getFormattedOutNumber(this))
                    ? String.format(getString(R.string.address_format),propertyInfo.getFormattedStreed(this),propertyInfo.getFormattedOutNumber(this),propertyInfo.getFormatterInNumber(this),propertyInfo.getFormattedMz(this),propertyInfo.getFormattedLt(this),propertyInfo.getFormattedColony(),propertyInfo.getFormattedState(),propertyInfo.getFormattedCountry(),".")
                    : getString(R.string.reserved_address);
        String moneyDescription = Currency2Enum.values()[currency].toString();
        String fullOperation = PropertyTypeEnum.values()[type].getDescription(this);
        // A landscape US Letter page, 792 points wide by 612 high. Every position below is
        // measured in points from the bottom-left corner.
        Document doc = new Document(PageSize.LETTER.rotate());
        try {
            File dir = new File(pdfPath);
            // Creates the OPI folder on first use; the FileOutputStream below needs the directory
            // to exist.
            if (!dir.exists())
                dir.mkdirs();

            File file = new File(dir, pdfFileName);
            // The writer must be bound to the document before open() and before any absText call,
            // because both draw through it.
            writer = PdfWriter.getInstance(doc, new FileOutputStream(file));
            doc.open();
            // Decodes the background asset and re-encodes it as JPEG at quality 90 so iText can
            // build an Image from the bytes. It is placed unscaled at the page origin.
            BitmapDrawable bg = (BitmapDrawable) Drawable.createFromStream(getAssets().open("background_bro.jpg"), null);
            Bitmap bitmap = bg.getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            Image backgroundImage = null;
            // Image failures here and below are swallowed and leave the variable null; null images
            // are skipped when the document is assembled, so the brochure is still produced
            // without them.
            try {
                backgroundImage = Image.getInstance(stream.toByteArray());
                backgroundImage.setAbsolutePosition(0f, 0f);
            } catch (Exception e) {
            }
            Image map = null;
            try {
                // iText fetches the map image from the URL; it then occupies x 23 to 307 and y 177
                // to 390.
                map = Image.getInstance(urlMap);
                map.scaleAbsolute(widthMap, heighMap);
                map.setAbsolutePosition(23f, 177f);
            } catch (Exception e) {
            }

            String newFrontImage;
            // A newly picked front image takes priority over the stored one; validateBrochure has
            // already ensured that at least one of them is non-empty.
            if (TextUtils.isEmpty(completeRealStateInfo.getNewFrontImage())){
                newFrontImage = propertyInfo.getFrontImage();
            }else {
                newFrontImage = completeRealStateInfo.getNewFrontImage();
            }
            Image propertyImage = null;
            if(!TextUtils.isEmpty(newFrontImage)) {
                try {
                    propertyImage = Image.getInstance(newFrontImage);
                    propertyImage.scaleAbsolute(widthProperty, heighProperty);
                    // Spans x 331 to 772 and y 177 to 508, sitting at the same baseline as the
                    // map.
                    propertyImage.setAbsolutePosition(331f, 177f);
                } catch (Exception e1) {
                }
            }
            PdfContentByte cb = writer.getDirectContent();
            // Header stack at the top left: property type and operation at 38 points, then price
            // and currency at 30 points in the same gray as roboto_12_gray.
            absText(fullOperation, 38, 23, 549);

            absText(operationLower, 38, 23, 504);
            absText(price + " " + moneyDescription, 30, 23, 461, 87, 87, 87);
            // Address box spanning x 23 to 307, as wide as the map, and 39 points high. A single
            // go() call draws only the text that fits the box.
            Rectangle agencyBounds = new Rectangle(23f, 407f, 307f, 446f);
            ColumnText ctAgency = new ColumnText(cb);
            ctAgency.setSimpleColumn(agencyBounds);
            ctAgency.addElement(new Paragraph(address, roboto_12_gray));
            ctAgency.go();
            ArrayList<String> agentBrochure = new ArrayList<>();
            if (!TextUtils.isEmpty(agentInfo.getName() + " " + agentInfo.getLastName()))
                agentBrochure.add(agentInfo.getName() + " " + agentInfo.getLastName());
            if (!TextUtils.isEmpty(agentInfo.getPhoneNumber()))
                agentBrochure.add(agentInfo.getPhoneNumber());
            if (!TextUtils.isEmpty(agentInfo.getEmail()))
                agentBrochure.add(agentInfo.getEmail());
            if (!TextUtils.isEmpty(agentInfo.getWebSite()))
                agentBrochure.add(agentInfo.getWebSite());
            // Agent lines are right-aligned (alignment 2) on x 680, starting at y 566 and stepping
            // down 15 points, so four lines land at 566, 551, 536 and 521.
            int i = 566;
            for (String info : agentBrochure) {
                absText(info, 12, 2, 680, i);

                i -= 15;
            }
            // Bottom band, y 32 to 164, split into four columns: features at x 23 to 177,
            // description at 215 to 484, and amenities at 522 to 642 and 650 to 770.
            Rectangle featureBounds = new Rectangle(23f, 32f, 177f, 164f);
            ColumnText ctFeatures = new ColumnText(cb);
            ctFeatures.setSimpleColumn(featureBounds);
            com.itextpdf.text.List eachListItem = new com.itextpdf.text.List(false);
            eachListItem.setListSymbol("\u2022 ");
            for (String valuesFeatures : getFeaturesList()) {
                Chunk valueChunk = new Chunk(valuesFeatures, roboto_12);
                ListItem listItem = new ListItem(valueChunk);
                eachListItem.add(listItem);
            }
            ctFeatures.addElement(eachListItem);
            ctFeatures.go();
            Rectangle descriptionBounds = new Rectangle(215f, 32f, 484f, 164f);
            ColumnText ctDescription = new ColumnText(cb);
            ctDescription.setSimpleColumn(descriptionBounds);
            // Stays empty when there are no qualities, so the description column is drawn with no
            // text.
            String qalitiesShorten = "";
            if (!TextUtils.isEmpty(propertyInfo.getQualities())) {
                if (propertyInfo.getQualities().length() > 250) {
                    // Texts over 250 characters are cut at the last space within the first 250
                    // characters, and "..." is added. For example, if that space is at index 244,
                    // the first 244 characters are kept.
                    qalitiesShorten = propertyInfo.getQualities().substring(0, propertyInfo.getQualities().substring(0, 250).lastIndexOf(" ")) + "...";
                } else if (!TextUtils.isEmpty(propertyInfo.getQualities())) {
                    qalitiesShorten = propertyInfo.getQualities();
                }
            }
            Paragraph descriptionParagraph = new Paragraph(qalitiesShorten, roboto_12);
            descriptionParagraph.setAlignment(Paragraph.ALIGN_JUSTIFIED);
            ctDescription.addElement(descriptionParagraph);
            ctDescription.setAlignment(Paragraph.ALIGN_JUSTIFIED);
            ctDescription.go();
            // Must run before the amenity columns are built, because it refills amenitiesList1 and
            // amenitiesList2 for the current property.
            shortAmenities();
            Rectangle amenitiesBounds = new Rectangle(522f, 32f, 642f, 164f);
            ColumnText ctAmenities = new ColumnText(cb);
            ctAmenities.setSimpleColumn(amenitiesBounds);
            com.itextpdf.text.List eachListItemAmLeft = new com.itextpdf.text.List(false);
            // Uses the bullet image as the list symbol, shifted 2 points left and 1 point down.
            // Each list gets its own symbol from a fresh getListSymbol call.
            Chunk symbol = new Chunk(getListSymbol(), -2, -1);
            eachListItemAmLeft.setListSymbol(symbol);
            for (String valuesFeatures : amenitiesList1) {
                Chunk valueChunk = new Chunk(valuesFeatures, roboto_10);
                ListItem listItem = new ListItem(valueChunk);
                eachListItemAmLeft.add(listItem);
            }
            ctAmenities.addElement(eachListItemAmLeft);
            ctAmenities.go();
            Rectangle amenitiesBounds2 = new Rectangle(650f, 32f, 770f, 164f);
            ColumnText ctAmenities2 = new ColumnText(cb);
            ctAmenities2.setSimpleColumn(amenitiesBounds2);
            com.itextpdf.text.List eachListItemAmRight = new com.itextpdf.text.List(false);
            eachListItemAmRight.setListSymbol(new Chunk(getListSymbol(), -2, -1));
            for (String valuesFeatures : amenitiesList2) {
                Chunk valueChunk = new Chunk(valuesFeatures, roboto_10);
                ListItem listItem = new ListItem(valueChunk);
                eachListItemAmRight.add(listItem);
            }
            ctAmenities2.addElement(eachListItemAmRight);
            ctAmenities2.go();
            String linkFinal = completeRealStateInfo.getUrl();
            // Trimmed so that surrounding whitespace is not encoded into the QR code.
            linkFinal = linkFinal.trim();
            // The QR code is generated at 342x342 and then scaled down to a 77-point square at
            // (320, 510), next to the header text.
            BarcodeQRCode qrCode = new BarcodeQRCode(linkFinal, 342, 342, null);
            Image qrcodeImage = qrCode.getImage();
            qrcodeImage.scaleAbsolute(77f, 77f);
            qrcodeImage.setAbsolutePosition(320f, 510f);

            String logoUrl;
            // The company thumbnail is used when the agent has a company image; otherwise the
            // profile thumbnail is used.
            if (!TextUtils.isEmpty(agentInfo.getCompanyImage()))
                logoUrl = agentInfo.getCompanyImageThumbnail();
            else
                logoUrl = agentInfo.getProfileImageThumbnail();

            Image logo = null;
            // The logo is loaded only for a URL that URLUtil accepts, then drawn as a 57-point
            // square at the top right, (712, 520).
            if (URLUtil.isValidUrl(logoUrl)) {
                try {
                    logo = Image.getInstance(logoUrl);
                    logo.scaleAbsolute(57f, 57f);
                    logo.setAbsolutePosition(712f, 520f);
                } catch (Exception e) {
                }
            }

            // The background is added first so that the map, logo, photo and QR code, added
            // afterwards, paint over it.
            if (backgroundImage != null)
                doc.add(backgroundImage);
            if (map != null)
                doc.add(map);
            if (logo != null)
                doc.add(logo);
            if (propertyImage != null)
                doc.add(propertyImage);
            if (qrcodeImage != null)
                doc.add(qrcodeImage);

            // Closing the document finishes the page and writes the PDF to the file stream;
            // returning true then makes the caller broadcast the path.
            doc.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Draws left-aligned black text; alignment 0 and color 0,0,0 are passed to the full overload.
     */
    private void absText(String text,int textsize, int fromsideLeft, int fromsideBottom){
        absText(text, textsize, 0, fromsideLeft, fromsideBottom, 0, 0, 0, 0, 0);
    }

    /**
     * Draws left-aligned text in the given RGB fill color, such as the gray 87,87,87 used for the
     * price.
     */
    private void absText(String text,int textsize, int fromsideLeft, int fromsideBottom, int red, int green, int blue){
        absText(text, textsize, 0, fromsideLeft, fromsideBottom, 0, 0, red, green, blue);
    }

    /**
     * Draws black text with the given alignment; generatePdf passes 2 to right-align the agent
     * lines on their x position.
     */
    private void absText(String text,int textsize, int halign, int fromsideLeft, int fromsideBottom){
        absText(text, textsize, halign, fromsideLeft, fromsideBottom, 0, 0, 0, 0, 0);
    }

    // Draws text at an absolute page position; a rectangle is added when both its sizes are positive
    private void absText(String text,int textsize, int halign, int fromsideLeft, int fromsideBottom, int rectHeight, int rectWidth, int red, int green, int blue){
        // saveState and restoreState bracket the color and font changes so they do not carry into
        // later drawing on the shared direct content.
        PdfContentByte cb = writer.getDirectContent();
        cb.saveState();
        cb.beginText();
        cb.setColorFill(new BaseColor(red, green, blue));
        cb.setFontAndSize(base, textsize);
        cb.showTextAligned(halign, text, (float)fromsideLeft, (float)fromsideBottom, 0);
        if (rectHeight > 0  && rectWidth > 0) {
            cb.rectangle(fromsideLeft, fromsideBottom, (float) rectWidth, (float) rectHeight);
        }
        cb.endText();
        cb.restoreState();
    }

    /**
     * Returns the labelled feature lines for the property type, in display order; types not
     * covered by the switch give an empty list. Areas print with no decimals when whole and one
     * decimal otherwise, so 120.0 gives "120m2" and 120.5 gives "120.5m2".
     */
    public ArrayList<String> getFeaturesList(){
        ArrayList<String> targetFeature = new ArrayList<>();
        NumberFormat nf = NumberFormat.getNumberInstance();
        // The currency code indexes Currency2Enum.values(), so it must be a valid ordinal; the
        // formatter is used for condominium fees.
        Currency2Enum currency2Enum = Currency2Enum.values()[propertyInfo.getCurrency()];
        NumberFormat currencyFormat = Currency2Enum.getCustomFormatter(currency2Enum);
        switch (PropertyTypeEnum.getFromOrdinal(propertyInfo.getPropertyType())) {
            case LAND:
                if (propertyInfo.getLandArea() % 1 == 0)
                    nf.setMaximumFractionDigits(0);
                else
                    nf.setMaximumFractionDigits(1);
                targetFeature.add(context.getString(R.string.land_area) + ": " + nf.format(propertyInfo.getLandArea()) + "m2");
                break;
            case OFFICE:
                if (propertyInfo.getOfficeArea() % 1 == 0)
                    nf.setMaximumFractionDigits(0);
                else
                    nf.setMaximumFractionDigits(1);
                targetFeature.add(context.getString(R.string.office_area) + ": " + nf.format(propertyInfo.getOfficeArea()) + "m2");
                if (!TextUtils.isEmpty(propertyInfo.getBuiltIn()))
                    targetFeature.add(context.getString(R.string.built_in) + ": " + (propertyInfo.getBuiltIn().equals("1900") ? context.getString(R.string.not_available) : propertyInfo.getBuiltIn()));
                if (propertyInfo.isCondominiumFeeValue()) {
                    // Whole fees print without decimals and other fees with up to two, so 1500
                    // prints as 1,500 and 1500.5 as 1,500.5 in the currency format.
                    if (propertyInfo.getCondominiumFeePrice() % 1 == 0)
                        currencyFormat.setMaximumFractionDigits(0);
                    else
                        currencyFormat.setMaximumFractionDigits(2);
                    String price = currencyFormat.format(propertyInfo.getCondominiumFeePrice());
                    targetFeature.add(context.getString(R.string.condominium_fee_price_lite) + ": " + price);
                }
                break;
            case RETAIL:
                if (propertyInfo.getFloorArea() % 1 == 0)
                    nf.setMaximumFractionDigits(0);
                else
                    nf.setMaximumFractionDigits(1);
                targetFeature.add(context.getString(R.string.floor_area) + ": " + nf.format(propertyInfo.getFloorArea()) + "m2");
                if (!TextUtils.isEmpty(propertyInfo.getBuiltIn()))
                    targetFeature.add(context.getString(R.string.built_in) + ": " + (propertyInfo.getBuiltIn().equals("1900") ? context.getString(R.string.not_available) : propertyInfo.getBuiltIn()));
                if (propertyInfo.isCondominiumFeeValue()) {
                    if (propertyInfo.getCondominiumFeePrice() % 1 == 0)
                        currencyFormat.setMaximumFractionDigits(0);
                    else
                        currencyFormat.setMaximumFractionDigits(2);
                    String price = currencyFormat.format(propertyInfo.getCondominiumFeePrice());
                    targetFeature.add(context.getString(R.string.condominium_fee_price_lite) + ": " + price);
                }
                break;
            case INVESTMENT:
                if (propertyInfo.getInvestmentPropertyReturnValue() % 1 == 0)
                    currencyFormat.setMaximumFractionDigits(0);
                else
                    currencyFormat.setMaximumFractionDigits(2);
                // The return value is concatenated as is and followed by a percent sign, so it
                // prints through Java's default number-to-string conversion.
                targetFeature.add(context.getString(R.string.investment_property_return) + ": " + propertyInfo.getInvestmentPropertyReturnValue() + "%");
                break;
            case HOUSE:
                if (propertyInfo.getFloorArea() % 1 == 0)
                    nf.setMaximumFractionDigits(0);
                else
                    nf.setMaximumFractionDigits(1);
                targetFeature.add(context.getString(R.string.floor_area) + ": " + nf.format(propertyInfo.getFloorArea()) + "m2");
                if (propertyInfo.getLandArea() % 1 == 0)
                    nf.setMaximumFractionDigits(0);
                else
                    nf.setMaximumFractionDigits(1);
                targetFeature.add(context.getString(R.string.land_area) + ": " + nf.format(propertyInfo.getLandArea()) + "m2");
                if (propertyInfo.getBathrooms() % 1 == 0)
                    nf.setMaximumFractionDigits(0);
                else
                    nf.setMaximumFractionDigits(1);
                targetFeature.add(context.getString(R.string.bathrooms) + ": " + nf.format(propertyInfo.getBathrooms()));
                // Bedrooms in this branch always print without decimals, unlike the apartment and
                // room branch, which allows one decimal.
                nf.setMaximumFractionDigits(0);
                targetFeature.add(context.getString(R.string.bedrooms) + ": " + nf.format(propertyInfo.getBedrooms()));
                if (!TextUtils.isEmpty(propertyInfo.getBuiltIn()))
                    targetFeature.add(context.getString(R.string.built_in) + ": " + (propertyInfo.getBuiltIn().equals("1900") ? context.getString(R.string.not_available) : propertyInfo.getBuiltIn()));
                if (propertyInfo.isCondominiumFeeValue()) {
                    if (propertyInfo.getCondominiumFeePrice() % 1 == 0)
                        currencyFormat.setMaximumFractionDigits(0);
                    else
                        currencyFormat.setMaximumFractionDigits(2);
                    String price = currencyFormat.format(propertyInfo.getCondominiumFeePrice());
                    targetFeature.add(context.getString(R.string.condominium_fee_price_lite) + ": " + price);
                }
                break;
            case APPARTMENT:
            case ROOM:
                if (propertyInfo.getFloorArea() % 1 == 0)
                    nf.setMaximumFractionDigits(0);
                else
                    nf.setMaximumFractionDigits(1);
                targetFeature.add(context.getString(R.string.floor_area) + ": " + nf.format(propertyInfo.getFloorArea()) + "m2");
                if (propertyInfo.getBathrooms() % 1 == 0)
                    nf.setMaximumFractionDigits(0);
                else
                    nf.setMaximumFractionDigits(1);
                targetFeature.add(context.getString(R.string.bathrooms) + ": " + nf.format(propertyInfo.getBathrooms()));
                if (propertyInfo.getBedrooms() % 1 == 0)
                    nf.setMaximumFractionDigits(0);
                else
                    nf.setMaximumFractionDigits(1);
                targetFeature.add(context.getString(R.string.bedrooms) + ": " + nf.format(propertyInfo.getBedrooms()));
                if (!TextUtils.isEmpty(propertyInfo.getBuiltIn()))
                    targetFeature.add(context.getString(R.string.built_in) + ": " + (propertyInfo.getBuiltIn().equals("1900") ? context.getString(R.string.not_available) : propertyInfo.getBuiltIn()));
                if (propertyInfo.isCondominiumFeeValue()) {
                    if (propertyInfo.getCondominiumFeePrice() % 1 == 0)
                        currencyFormat.setMaximumFractionDigits(0);
                    else
                        currencyFormat.setMaximumFractionDigits(2);
                    String price = currencyFormat.format(propertyInfo.getCondominiumFeePrice());
                    targetFeature.add(context.getString(R.string.condominium_fee_price_lite) + ": " + price);
                }
                break;
            case WAREHOUSE:
                if (propertyInfo.getStorageArea() % 1 == 0)
                    nf.setMaximumFractionDigits(0);
                else
                    nf.setMaximumFractionDigits(1);
                targetFeature.add(context.getString(R.string.storage_area) + ": " + nf.format(propertyInfo.getStorageArea()) + "m2");
                if (propertyInfo.getOfficeArea() % 1 == 0)
                    nf.setMaximumFractionDigits(0);
                else
                    nf.setMaximumFractionDigits(1);
                targetFeature.add(context.getString(R.string.office_area) + ": " + nf.format(propertyInfo.getOfficeArea()) + "m2");
                if (!TextUtils.isEmpty(propertyInfo.getBuiltIn()))
                    targetFeature.add(context.getString(R.string.built_in) + ": " + (propertyInfo.getBuiltIn().equals("1900") ? context.getString(R.string.not_available) : propertyInfo.getBuiltIn()));
                if (propertyInfo.isCondominiumFeeValue()) {
                    if (propertyInfo.getCondominiumFeePrice() % 1 == 0)
                        currencyFormat.setMaximumFractionDigits(0);
                    else
                        currencyFormat.setMaximumFractionDigits(2);
                    String price = currencyFormat.format(propertyInfo.getCondominiumFeePrice());
                    targetFeature.add(context.getString(R.string.condominium_fee_price_lite) + ": " + price);
                }
                break;
        }
        return targetFeature;
    }

    /**
     * Returns an empty string when either the stored or the new front image is set. Otherwise it
     * returns the front-image message followed by a newline, which onHandleIntent sends with code
     * 400.
     */
    public String validateBrochure(){
        StringBuilder errors = new StringBuilder();
        if (TextUtils.isEmpty(propertyInfo.getFrontImage()) && TextUtils.isEmpty(completeRealStateInfo.getNewFrontImage()))
            errors.append(getString(R.string.front_image) + "\n");
        return errors.toString();
    }

    /**
     * Refills both amenity columns from the boolean flags of the current property. The lists are
     * fields that persist across requests on this service, so they are cleared first. Codes 0, 5
     * and 9 share one amenity set; codes not listed leave both columns empty.
     */
    private void shortAmenities(){
        amenitiesList1.clear();
        amenitiesList2.clear();
        switch (propertyInfo.getPropertyType()){
            case 5:
            case 9:
            case 0:
                // Each unset flag passes an empty string, which addAmenity ignores, so only the
                // amenities that are present take a slot.
                addAmenity(propertyInfo.isGarden() ? context.getString(R.string.garden) : "");
                addAmenity(propertyInfo.isVisitorParking() ? context.getString(R.string.visitor_parking) : "");
                addAmenity(propertyInfo.isPool() ? context.getString(R.string.pool) : "");
                addAmenity(propertyInfo.isGym() ? context.getString(R.string.gym) : "");
                addAmenity(propertyInfo.isStorage() ? context.getString(R.string.storage) : "");
                addAmenity(propertyInfo.isBalcony() ? context.getString(R.string.balcony) :"");
                addAmenity(propertyInfo.isMaidsBathroom() ? context.getString(R.string.maids_bathroom) :"");
                addAmenity(propertyInfo.isJacuzzi() ? context.getString(R.string.jacuzzi) : "");
                addAmenity(propertyInfo.isPlayGround() ? context.getString(R.string.play_ground) : "");
                addAmenity(propertyInfo.isPlayRoom() ? context.getString(R.string.play_room) : "");
                addAmenity(propertyInfo. isSecurityGuard() ? context.getString(R.string.security_guard) : "");
                addAmenity(propertyInfo.isFurnished() ? context.getString(R.string.furnished) : "");
                break;
            case 1:
                addAmenity(propertyInfo.isVisitorParking() ? context.getString(R.string.visitor_parking) : "");
                addAmenity(propertyInfo.isFurnished() ? context.getString(R.string.furnished) : "");
                addAmenity(propertyInfo.isHighSpeedInternet() ? context.getString(R.string.high_speed_internet) : "");
                addAmenity(propertyInfo.isReception() ? context.getString(R.string.reception) : "");
                addAmenity(propertyInfo.isAdjacentPicnic() ? context.getString(R.string.adjacent_picnic) : "");
                addAmenity(propertyInfo.isMeetingRoom() ? context.getString(R.string.meeting_room) : "");
                addAmenity(propertyInfo.isAdjacentGym() ? context.getString(R.string.adjacent_gym) : "");
                addAmenity(propertyInfo.isOpenSpace() ? context.getString(R.string.open_space) : "");
                addAmenity(propertyInfo.isAirConditioner() ? context.getString(R.string.air_contidioner) : "");
                addAmenity(propertyInfo.isAdjacentCommerce() ? context.getString(R.string.adjacent_commerce) : "");
                addAmenity(propertyInfo.isNearTransportStation() ? context.getString(R.string.near_transport_stations) : "");
                addAmenity(propertyInfo.isMixedBuilding() ? context.getString(R.string.mixed_building) : "");
                break;
            case 2:
                addAmenity(propertyInfo.isNearTransportStation() ? context.getString(R.string.near_transport_stations) : "");
                addAmenity(propertyInfo.isMixedBuilding() ? context.getString(R.string.mixed_building) : "");
                addAmenity(propertyInfo.isFacingStreet() ? context.getString(R.string.facing_street) : "");
                addAmenity(propertyInfo.isManeuverArea() ? context.getString(R.string.maneuver_area) : "");
                addAmenity(propertyInfo.isKitchenServices() ? context.getString(R.string.kitchen_services) : "");
                addAmenity(propertyInfo.isFinishings() ? context.getString(R.string.finishings) :"");
                addAmenity(propertyInfo.isMezzanine() ? context.getString(R.string.mezzanine) : "");
                addAmenity(propertyInfo.isInShoppingCenter() ? context.getString(R.string.in_shopping_center) : "");
                addAmenity(propertyInfo.isOnMainAvenue() ? context.getString(R.string.on_main_avenue) : "");
                addAmenity(propertyInfo.isInCommercialArea() ? context.getString(R.string.in_commercial_area) : "");
                addAmenity(propertyInfo. isCustomerParking() ? context.getString(R.string.customer_parking) :"");
                addAmenity(propertyInfo.isDoubleHeight() ? context.getString(R.string.double_height) : "");
                break;
            case 3:
                addAmenity(propertyInfo.isSecurityGuard() ? context.getString(R.string.security_guard) :"");
                break;
            case 4:
                addAmenity(propertyInfo.isSecurityGuard() ? context.getString(R.string.security_guard) : "");
                addAmenity(propertyInfo.isCustomerParking() ? context.getString(R.string.customer_parking) : "");
                addAmenity(propertyInfo.isDoubleHeight() ? context.getString(R.string.double_height) : "");
                addAmenity(propertyInfo.isRailYard() ? context.getString(R.string.rail_yard) : "");
                addAmenity(propertyInfo.isPlatforms() ? context.getString(R.string.platforms) : "");
                addAmenity(propertyInfo.isHighResistanceFloors() ? context.getString(R.string.high_resistance_floors) : "");
                addAmenity(propertyInfo.isOffices() ? context.getString(R.string.offices) : "");
                addAmenity(propertyInfo.isDressingRooms() ? context.getString(R.string.dressing_rooms) : "");
                addAmenity(propertyInfo.isDiningRoom() ? context.getString(R.string.diningroom) : "");
                addAmenity(propertyInfo.isInIndustrialPark() ? context.getString(R.string.in_industrial_park) : "");
                addAmenity(propertyInfo.isNaturalLighting() ? context.getString(R.string.natural_lighting) : "");
                addAmenity(propertyInfo.isRailSpur() ? context.getString(R.string.rail_spur) :"");
                break;
        }
    }

    /**
     * Keeps the two columns balanced: an item goes left when the sizes are equal and right when
     * the left column is longer. For example, garden, pool and gym are placed as garden and gym on
     * the left and pool on the right.
     */
    private void addAmenity(String amenity){
        if (TextUtils.isEmpty(amenity))
            return;
        if (amenitiesList1.size() > amenitiesList2.size())
            amenitiesList2.add(amenity);
        else
            amenitiesList1.add(amenity);
    }

    /**
     * Decodes the bullet asset, re-encodes it as PNG and returns it as an 11-point square iText
     * image, or null when reading or image creation fails.
     */
    private Image getListSymbol(){
        Image symbol = null;
        try{
            Bitmap b = BitmapFactory.decodeStream(getAssets().open("bullet.jpg"));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG, 100, stream);
            symbol = Image.getInstance(stream.toByteArray());
            symbol.scaleAbsolute(11f, 11f);
            // Keeps the symbol at its absolute 11x11 size instead of letting it scale to the line
            // height.
            symbol.setScaleToFitHeight(false);
        }catch (IOException | BadElementException e){
            symbol = null;
        }
        return symbol;
    }

}
