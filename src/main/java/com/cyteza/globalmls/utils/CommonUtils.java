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
import com.cyteza.globalmls.data.db.model.manage.amenities.Amenity;
import com.cyteza.globalmls.data.db.model.manage.amenities.FeatureItem;
import com.cyteza.globalmls.data.db.model.manage.property.Amenities;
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

    /**
     * One shared instance serves every call, since it keeps no state between calls.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        // Null gives null, not the text "null" that Gson writes for a null object.
        return object == null ? null : GSON.toJson(object);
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
        // Calendar months start at 0, hence the +1. The day is read in the device's default time
        // zone.
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The date of a yyyyMMdd day and an HHmmss time.
     */
    public static Date intDateToDate(int date, int time) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, so the same day and time always give
        // the same Date.
        calendar.clear();
        // Splits the digits back, with the month made 0-based again; the time splits the same way,
        // so 143005 gives 14 h, 30 min, 5 s.
        calendar.set(date / 10000, date / 100 % 100 - 1, date % 100, time / 10000, time / 100 % 100, time % 100);
        return calendar.getTime();
    }

    public static String dateToDateString(String format, Date date) {
        // A new formatter on each call, because SimpleDateFormat must not be shared between
        // threads.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String intToStringDate(String format, int date) {
        return dateToDateString(format, intDateToDate(date, 0));
    }

    /**
     * The yyyyMMdd day that is the given number of days after the given one, in the format.
     */
    public static String intToStringDate(String format, int date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(intDateToDate(date, 0));
        // add() rolls over into the next month or year, so the last day of a month plus 1 lands on
        // the 1st of the next one.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return dateToDateString(format, calendar.getTime());
    }

    public static BrandTypeEnum getBrandApp() {
        return BrandTypeEnum.typeToEnum(BuildConfig.BRAND_TYPE);
    }

    public static LanguageTypeEnum getDeviceLanguage() {
        // Only Spanish selects Spanish; every other device language gets English.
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
        // NFD splits an accented letter into its base letter and a combining mark, and the regex
        // drops the marks, so "é" becomes "e". Locale.ROOT keeps the lowering free of
        // device-locale rules. The text must not be null.
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase(Locale.ROOT);
    }

    public static String formatNumber(double value, int decimals) {
        // Locale.US fixes the separators: 1234.5 with 2 decimals gives "1,234.50" whatever the
        // device locale.
        return String.format(Locale.US, "%,." + decimals + "f", value);
    }

    public static String formatArea(Context context, float area, AreaUnitEnum unit) {
        // Whole areas show no decimals and others show two: 120 gives "120", 120.5 gives "120.50".
        // With no unit the text ends in a space.
        return String.format("%s %s", formatNumber(area, area % 1 == 0 ? 0 : 2), unit != null ? unit.toString(context) : "");
    }

    /**
     * The summary a property card shows: bedrooms, bathrooms, parking spaces and main area, each one it has.
     */
    public static List<AbstractAmenity> getAbstractFeatures(Context context, PropertyLite property) {
        List<AbstractAmenity> list = new ArrayList<>();
        // The property and its features must not be null. Values of zero or below are left out.
        Features f = property.getFeatures();
        if (f.getBedrooms() > 0) list.add(new AbstractAmenity(R.drawable.ic_bedrooms_24dp, String.valueOf(f.getBedrooms())));
        // A half bathroom keeps one decimal: 2.5 gives "2.5", while 2 gives "2".
        if (f.getBathrooms() > 0) list.add(new AbstractAmenity(R.drawable.ic_bathrooms_24dp, formatNumber(f.getBathrooms(), f.getBathrooms() % 1 == 0 ? 0 : 1)));
        if (f.getParkingSpaces() > 0) list.add(new AbstractAmenity(R.drawable.ic_parking_24dp, String.valueOf(f.getParkingSpaces())));
        if (f.getMainArea() > 0) list.add(new AbstractAmenity(R.drawable.ic_area_24dp, formatArea(context, f.getMainArea(), f.getAreaUnit())));
        return list;
    }

    /**
     * The filters a new search starts from: the type (any offering with no type; a chosen type is for sale, a room for
     * rent, as the filters screen shows them), any price in pesos, the brand of the app.
     */
    public static Filter getDefaultFilters(PropertyTypeEnum type) {
        Filter filter = new Filter();
        filter.setType(type);
        filter.setOffering(type == PropertyTypeEnum.NONE ? OfferingTypeEnum.NONE
                : type == PropertyTypeEnum.ROOM ? OfferingTypeEnum.RENT : OfferingTypeEnum.SALE);
        filter.setBrand(getBrandApp());
        filter.setAreaUnit(AreaUnitEnum.M2);
        // Prices show in the currency a new property takes (see Property) until the user picks another.
        filter.setCurrency("MXN");
        filter.setStatus(StatusTypeEnum.ANNOUNCED);
        filter.setZoom(12f); // the map opens on a city, not on the whole world
        return filter;
    }

    /**
     * The defaults of the type, keeping who searches, where and in which currency from the given filters.
     */
    public static Filter getDefaultFilters(PropertyTypeEnum type, Filter from) {
        // The type, offering, brand and area unit come from the new type's defaults; zoom and
        // currency from the given filters replace the default 12 and "MXN".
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
        // ACTION_DIAL only fills in the number and the user places the call, so no call permission
        // is needed.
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
        // NEW_TASK lets a context that is not an activity start the browser.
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
        // The authority must be the FileProvider declared as package name plus ".provider", and
        // the file must lie in a path it shares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // Without this grant the viewer app cannot read the content URI.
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
        // Whole metres below 1000 m, otherwise kilometres with one decimal: 850.4 gives "850 m"
        // and 2360 gives "2.4 km". The decimal mark follows the device locale.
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
            // A font that is not a number falls back to the first family.
            index = Integer.parseInt(font);
        } catch (NumberFormatException e) {
            index = 0;
        }
        // Both flags together give BOLD_ITALIC.
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        // floorMod keeps every index in range, negative ones too: 12 picks "monospace" and -1
        // picks "cursive".
        return Typeface.create(FONT_FAMILIES[Math.floorMod(index, FONT_FAMILIES.length)], style);
    }

    /**
     * Draws the view as laid out into a bitmap of its width with the proportions width × height (e.g. a canvas's metres).
     */
    public static Bitmap loadBitmapFromView(View view, double width, double height) {
        int w = view.getWidth();
        // The height keeps the given ratio: a view 1000 px wide with 4 × 3 gives a bitmap 750 px
        // high. The view must be laid out first, since a width of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(w, (int) Math.round(w * height / width), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as PNG in the app's cache; the path of the file, or null when it can't be written.
     */
    public static String saveBitmap(Bitmap bitmap, Context context, String name) {
        // A second save under the same name overwrites the file.
        File file = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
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
            // parseColor needs the "#", so it is added when missing. Bad text throws
            // IllegalArgumentException and null throws at startsWith; both fall back to black.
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
        // Slots follow the enum's declaration order, so a slot's index is its type's ordinal().
        // Reordering the enum moves the slots.
        for (PFileTypeEnum type : PFileTypeEnum.values()) {
            files.add(new PFile(type));
        }
        return files;
    }

    // Each amenity is a flag of Amenities (its field name) with its caption; the lists say which ones
    // each kind of property offers, and the land features are what a place is near to or on.
    private static final String[] HOME_AMENITIES = {"garden", "roofGarden", "visitorParking", "pool", "gym", "storage",
            "balcony", "maidsBathroom", "jacuzzi", "playground", "playroom", "securityGuard", "furnished", "petFriendly",
            "differentAbilities"};
    private static final String[] OFFICE_AMENITIES = {"visitorParking", "furnished", "highSpeedInternet", "reception",
            "adjacentPicnic", "meetingRoom", "adjacentGym", "openSpace", "adjacentCommerce", "mixedBuilding"};
    private static final String[] RETAIL_AMENITIES = {"mixedBuilding", "maneuverArea", "kitchenServices", "finishings",
            "mezzanine", "inShoppingCenter", "inCommercialArea", "customerParking", "doubleHeight"};
    private static final String[] WAREHOUSE_AMENITIES = {"securityGuard", "customerParking", "doubleHeight", "railyard",
            "platforms", "highResistanceFloors", "offices", "dressingRooms", "diningRoom", "inIndustrialPark",
            "naturalLighting", "railSpur"};
    private static final String[] LAND_AMENITIES = {"securityGuard", "countrySide", "goodReachableTraffic"};
    private static final String[] LAND_FEATURES = {"nearPark", "nearFitnessCentre", "nearShops", "nearHighway",
            "nearHospital", "nearSchools", "nearPublicTransportation", "downtown", "onBusyRoad", "onQuietRoad",
            "facingStreet"};

    /**
     * Flat pairs: each field name at an even index is followed by its caption's string resource. A
     * name used in a list above but missing here is never shown.
     */
    private static final Object[] AMENITY_NAMES = {
            "garden", R.string.amenity_garden, "roofGarden", R.string.amenity_roof_garden,
            "visitorParking", R.string.amenity_visitor_parking, "pool", R.string.amenity_pool,
            "gym", R.string.amenity_gym, "storage", R.string.amenity_storage,
            "balcony", R.string.amenity_balcony, "maidsBathroom", R.string.amenity_maids_bathroom,
            "jacuzzi", R.string.amenity_jacuzzi, "playground", R.string.amenity_playground,
            "playroom", R.string.amenity_playroom, "securityGuard", R.string.amenity_security_guard,
            "furnished", R.string.amenity_furnished, "petFriendly", R.string.amenity_pet_friendly,
            "differentAbilities", R.string.amenity_different_abilities, "highSpeedInternet", R.string.amenity_high_speed_internet,
            "reception", R.string.amenity_reception, "adjacentPicnic", R.string.amenity_adjacent_picnic,
            "meetingRoom", R.string.amenity_meeting_room, "adjacentGym", R.string.amenity_adjacent_gym,
            "openSpace", R.string.amenity_open_space, "adjacentCommerce", R.string.amenity_adjacent_commerce,
            "mixedBuilding", R.string.amenity_mixed_building, "maneuverArea", R.string.amenity_maneuver_area,
            "kitchenServices", R.string.amenity_kitchen_services, "finishings", R.string.amenity_finishings,
            "mezzanine", R.string.amenity_mezzanine, "inShoppingCenter", R.string.amenity_in_shopping_center,
            "inCommercialArea", R.string.amenity_in_commercial_area, "customerParking", R.string.amenity_customer_parking,
            "doubleHeight", R.string.amenity_double_height, "railyard", R.string.amenity_railyard,
            "platforms", R.string.amenity_platforms, "highResistanceFloors", R.string.amenity_high_resistance_floors,
            "offices", R.string.amenity_offices, "dressingRooms", R.string.amenity_dressing_rooms,
            "diningRoom", R.string.amenity_dining_room, "inIndustrialPark", R.string.amenity_in_industrial_park,
            "naturalLighting", R.string.amenity_natural_lighting, "railSpur", R.string.amenity_rail_spur,
            "countrySide", R.string.amenity_country_side, "goodReachableTraffic", R.string.amenity_good_reachable_traffic,
            "nearPark", R.string.amenity_near_park, "nearFitnessCentre", R.string.amenity_near_fitness_centre,
            "nearShops", R.string.amenity_near_shops, "nearHighway", R.string.amenity_near_highway,
            "nearHospital", R.string.amenity_near_hospital, "nearSchools", R.string.amenity_near_schools,
            "nearPublicTransportation", R.string.amenity_near_public_transportation, "downtown", R.string.amenity_downtown,
            "onBusyRoad", R.string.amenity_on_busy_road, "onQuietRoad", R.string.amenity_on_quiet_road,
            "facingStreet", R.string.amenity_facing_street};

    /**
     * The amenities a property of the type can have, each active when the property has it.
     */
    public static List<Amenity> getAllAmenities(PropertyTypeEnum type, Amenities amenities, Context context) {
        switch (type) {
            case HOUSE:
            case APARTMENT:
            case ROOM:
            case RESIDENTIAL:
                // All residential kinds share one list. Types with no case, such as INVESTMENT,
                // get an empty list. The type must not be null.
                return amenities(HOME_AMENITIES, amenities, context, R.drawable.ic_amenity_24dp);
            case OFFICE:
                return amenities(OFFICE_AMENITIES, amenities, context, R.drawable.ic_amenity_24dp);
            case RETAIL:
                return amenities(RETAIL_AMENITIES, amenities, context, R.drawable.ic_amenity_24dp);
            case WAREHOUSE:
                return amenities(WAREHOUSE_AMENITIES, amenities, context, R.drawable.ic_amenity_24dp);
            case LAND:
                return amenities(LAND_AMENITIES, amenities, context, R.drawable.ic_amenity_24dp);
            default:
                return new ArrayList<>();
        }
    }

    /**
     * The location characteristics (near a park, on a quiet road ...), each active when the place has it.
     */
    public static List<Amenity> getAllLandFeatures(Amenities amenities, Context context) {
        return amenities(LAND_FEATURES, amenities, context, R.drawable.ic_land_feature_24dp);
    }

    /**
     * Everything the property has: its active amenities and land features, each once.
     */
    public static ArrayList<Amenity> getAmenityList(Amenities amenities, Context context) {
        ArrayList<Amenity> list = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // Some ids sit in several groups, such as visitorParking, securityGuard and mixedBuilding.
        // ids keeps each one once, at its first group's place, and every entry gets the general
        // amenity icon, land features included.
        for (String[] group : new String[][]{HOME_AMENITIES, OFFICE_AMENITIES, RETAIL_AMENITIES, WAREHOUSE_AMENITIES,
                LAND_AMENITIES, LAND_FEATURES}) {
            for (Amenity amenity : amenities(group, amenities, context, R.drawable.ic_amenity_24dp)) {
                if (amenity.isActive() && !ids.contains(amenity.getId())) {
                    ids.add(amenity.getId());
                    list.add(amenity);
                }
            }
        }
        return list;
    }

    private static ArrayList<Amenity> amenities(String[] ids, Amenities amenities, Context context, int drawableRes) {
        ArrayList<Amenity> list = new ArrayList<>();
        for (String id : ids) {
            boolean active = false;
            try {
                // Each id must name a boolean field of Amenities, read by reflection. A renamed
                // field is ignored, and its amenity then always shows as inactive.
                java.lang.reflect.Field field = Amenities.class.getDeclaredField(id);
                field.setAccessible(true);
                // With null amenities every entry is listed as inactive.
                active = amenities != null && field.getBoolean(amenities);
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
            }
            for (int i = 0; i < AMENITY_NAMES.length; i += 2) {
                if (AMENITY_NAMES[i].equals(id)) {
                    list.add(new Amenity(active, context.getString((Integer) AMENITY_NAMES[i + 1]), drawableRes, id));
                }
            }
        }
        return list;
    }

    /**
     * The short figures of a property (bedrooms, bathrooms, parking places, main area, return) that
     * its type has and that are set, each with its icon.
     */
    public static List<FeatureItem> getAbstractFeature(Context context, PropertyTypeEnum type, Features features) {
        List<FeatureItem> items = new ArrayList<>();
        if (features == null || type == null) {
            return items;
        }
        // Only houses and apartments show bedrooms; rooms also show bathrooms.
        boolean home = type == PropertyTypeEnum.HOUSE || type == PropertyTypeEnum.APARTMENT;
        if (home && features.getBedrooms() > 0) {
            items.add(new FeatureItem(R.drawable.ic_feature_bedrooms_24dp, formatNumber(features.getBedrooms(), 0)));
        }
        if ((home || type == PropertyTypeEnum.ROOM) && features.getBathrooms() > 0) {
            items.add(new FeatureItem(R.drawable.ic_feature_bathrooms_24dp,
                    formatNumber(features.getBathrooms(), features.getBathrooms() % 1 == 0 ? 0 : 1)));
        }
        // Parking shows for every type except land and investment.
        if (type != PropertyTypeEnum.LAND && type != PropertyTypeEnum.INVESTMENT && features.getParkingSpaces() > 0) {
            items.add(new FeatureItem(R.drawable.ic_feature_parking_24dp, formatNumber(features.getParkingSpaces(), 0)));
        }
        if (features.getMainArea() > 0) {
            items.add(new FeatureItem(R.drawable.ic_feature_area_24dp,
                    formatArea(context, features.getMainArea(), features.getAreaUnit())));
        }
        if (type == PropertyTypeEnum.INVESTMENT && features.getRoi() > 0) {
            // The return is cut to a whole percent: 7.9 gives "7%".
            items.add(new FeatureItem(R.drawable.ic_feature_roi_24dp, String.format(Locale.US, "%d%%", (int) features.getRoi())));
        }
        return items;
    }
}
