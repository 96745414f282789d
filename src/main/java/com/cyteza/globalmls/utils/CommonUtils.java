package com.cyteza.globalmls.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.asgeirr.businesscard.GeoPt;
import com.cyteza.globalmls.BuildConfig;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.AreaUnitEnum;
import com.cyteza.globalmls.data.db.enums.manage.BrandTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.LanguageTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PFileTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.StatusTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Filter;
import com.cyteza.globalmls.data.db.model.manage.property.Features;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.data.db.model.manage.request.PFile;
import com.cyteza.globalmls.data.db.model.ui.AbstractAmenity;
import com.cyteza.globalmls.ui.base.MvpView;
import com.cyteza.globalmls.utils.callback.ExceptionCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Static helpers shared by the screens, the data layer and the services.
 */
public class CommonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Null when the text is null or not JSON of that type.
     */
    public static <T> T toObject(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * The day of the date as yyyyMMdd, so two dates on the same day give the same number.
     */
    public static int dateToInt(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The date of a yyyyMMdd day and an HHmmss time.
     */
    public static Date intDateToDate(int date, int time) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date / 10000, date / 100 % 100 - 1, date % 100, time / 10000, time / 100 % 100, time % 100);
        return calendar.getTime();
    }

    public static String dateToDateString(String format, Date date) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String intToStringDate(String format, int date) {
        return dateToDateString(format, intDateToDate(date, 0));
    }

    public static BrandTypeEnum getBrandApp() {
        return BrandTypeEnum.typeToEnum(BuildConfig.BRAND_TYPE);
    }

    public static LanguageTypeEnum getDeviceLanguage() {
        return "es".equals(Locale.getDefault().getLanguage()) ? LanguageTypeEnum.SPANISH : LanguageTypeEnum.ENGLISH;
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isWebsiteValid(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Lower case letters without accents, for searching.
     */
    public static String removeAccent(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    public static String formatNumber(double value, int decimals) {
        return String.format(Locale.US, "%,." + decimals + "f", value);
    }

    public static String formatArea(Context context, float area, AreaUnitEnum unit) {
        return String.format("%s %s", formatNumber(area, area % 1 == 0 ? 0 : 2), unit != null ? unit.toString(context) : "");
    }

    /**
     * The summary a property card shows: bedrooms, bathrooms, parking spaces and main area, each one it has.
     */
    public static List<AbstractAmenity> getAbstractFeatures(Context context, PropertyLite property) {
        List<AbstractAmenity> list = new ArrayList<>();
        Features f = property.getFeatures();
        if (f.getBedrooms() > 0) list.add(new AbstractAmenity(R.drawable.ic_bedrooms_24dp, String.valueOf(f.getBedrooms())));
        if (f.getBathrooms() > 0) list.add(new AbstractAmenity(R.drawable.ic_bathrooms_24dp, formatNumber(f.getBathrooms(), f.getBathrooms() % 1 == 0 ? 0 : 1)));
        if (f.getParkingSpaces() > 0) list.add(new AbstractAmenity(R.drawable.ic_parking_24dp, String.valueOf(f.getParkingSpaces())));
        if (f.getMainArea() > 0) list.add(new AbstractAmenity(R.drawable.ic_area_24dp, formatArea(context, f.getMainArea(), f.getAreaUnit())));
        return list;
    }

    /**
     * The filters a new search starts from: every type and offering, any price, the brand of the app.
     */
    public static Filter getDefaultFilters(PropertyTypeEnum type) {
        Filter filter = new Filter();
        filter.setType(type);
        filter.setOffering(OfferingTypeEnum.NONE);
        filter.setBrand(getBrandApp());
        filter.setAreaUnit(AreaUnitEnum.M2);
        filter.setStatus(StatusTypeEnum.ANNOUNCED);
        return filter;
    }

    /**
     * The defaults of the type, keeping who searches, where and in which currency from the given filters.
     */
    public static Filter getDefaultFilters(PropertyTypeEnum type, Filter from) {
        Filter filter = getDefaultFilters(type);
        filter.setOfficeId(from.getOfficeId());
        filter.setUserId(from.getUserId());
        filter.setMls(from.isMls());
        filter.setLocation(from.getLocation());
        filter.setDistance(from.getDistance());
        filter.setZoom(from.getZoom());
        filter.setCurrency(from.getCurrency());
        filter.setStatus(from.getStatus());
        return filter;
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void openDialer(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void openMailApp(Context context, String email) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    /**
     * Opens a WhatsApp chat with the number (country code included).
     */
    public static void openWhatsApp(MvpView view, String phone) {
        view.getmContext().startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=" + phone.replaceAll("[^0-9]", ""))));
    }

    public static void openWebsite(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openHelp(Context context) {
        openWebsite(context, BuildConfig.WEBSITE_URL + "/help");
    }

    public static void openBuroRentasWebsite(Context context) {
        openWebsite(context, "https://www.burorentas.mx");
    }

    /**
     * Starts turn-by-turn navigation to the point.
     */
    public static void openNavigationMaps(Context context, GeoPt location) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q=" + location.getLatitude() + "," + location.getLongitude())));
    }

    /**
     * Opens the PDF file with the app the user has for it; the callback hears when there is none.
     */
    public static void openPdfViewer(Context context, String path, ExceptionCallback callback) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            callback.onException(e);
        }
    }

    /**
     * The distance between the two points, in metres below one kilometre, else in kilometres.
     */
    public static String distanceFromFormat(float latitude, float longitude, double fromLatitude, double fromLongitude, Context context) {
        float[] meters = new float[1];
        Location.distanceBetween(latitude, longitude, fromLatitude, fromLongitude, meters);
        return meters[0] < 1000 ? String.format(Locale.getDefault(), "%.0f m", meters[0])
                : String.format(Locale.getDefault(), "%.1f km", meters[0] / 1000);
    }

    public static MapStyleOptions getMapStyle(Context context) {
        return MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style);
    }

    private static final String[] FONT_FAMILIES = {"sans-serif", "serif", "monospace", "sans-serif-condensed",
            "sans-serif-light", "sans-serif-medium", "sans-serif-thin", "sans-serif-black", "casual", "cursive"};

    /**
     * The typeface of a card's font number (an index of FONT_FAMILIES) in the given style.
     */
    public static Typeface getFontFamilyFromInt(Context context, String font, boolean italic, boolean bold) {
        int index;
        try {
            index = Integer.parseInt(font);
        } catch (NumberFormatException e) {
            index = 0;
        }
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        return Typeface.create(FONT_FAMILIES[Math.floorMod(index, FONT_FAMILIES.length)], style);
    }

    /**
     * Draws the view into a bitmap of the given size, scaled to fill it.
     */
    public static Bitmap loadBitmapFromView(View view, double width, double height) {
        int w = (int) Math.round(width);
        int h = (int) Math.round(height);
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale((float) w / view.getWidth(), (float) h / view.getHeight());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as PNG in the app's cache; the path of the file, or null when it can't be written.
     */
    public static String saveBitmap(Bitmap bitmap, Context context, String name) {
        File file = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger.e(CommonUtils.class, "saveBitmap", e);
            return null;
        }
    }

    /**
     * The colour of a hex text "RRGGBB" (or "#AARRGGBB"); black when it is empty or not a colour.
     */
    public static int getColorFromString(String color) {
        try {
            return android.graphics.Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (RuntimeException e) {
            return android.graphics.Color.BLACK;
        }
    }

    /**
     * A QR code of the text, black on white, one pixel a module (the caller scales it).
     */
    public static Bitmap generateQR(String text) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
                }
            }
            return bitmap;
        } catch (com.google.zxing.WriterException e) {
            Logger.e(CommonUtils.class, "generateQR", e);
            return null;
        }
    }

    /**
     * One empty file slot per file type, at the type's position.
     */
    public static ArrayList<PFile> getPFile() {
        ArrayList<PFile> files = new ArrayList<>();
        for (PFileTypeEnum type : PFileTypeEnum.values()) {
            files.add(new PFile(type));
        }
        return files;
    }
}
