package com.cyteza.globalmls.old.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.cyteza.globalmls.old.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers of the old screens: formats, files, documents and events.
 */
public final class Utils {

    private static final String TAG = Utils.class.getSimpleName();
    private static Gson gson;

    private Utils() {
    }

    public static synchronized Gson getGsonInstance() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    /** A format with '.' as decimal separator whatever the device language, as the backend reads it. */
    public static DecimalFormat getCustomDecimalFormat(String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
    }

    /** Long dates in the language the app shows, e.g. "5 de marzo de 2021". */
    public static SimpleDateFormat getDateFormatter(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return new SimpleDateFormat("es".equals(locale.getLanguage()) ? "d 'de' MMMM 'de' yyyy" : "MMMM d, yyyy", locale);
    }

    /** Whole calendar months from start to end (negative when end comes first). */
    public static int differenceInMonths(Date start, Date end) {
        Calendar from = Calendar.getInstance();
        from.setTime(start);
        Calendar to = Calendar.getInstance();
        to.setTime(end);
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        if (months > 0 && to.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return months;
    }

    /** Prices in the device's currency format, without cents. */
    public static NumberFormat getLocalCurrencyIntance() {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setMaximumFractionDigits(0);
        return format;
    }

    /** A short price label: 950, 12.5K, 3.2M. */
    public static String getShortPriceFormat(Double price) {
        double value = price == null ? 0 : price;
        String[] units = {"", "K", "M", "B"};
        int unit = 0;
        while (Math.abs(value) >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        return getCustomDecimalFormat("#.#").format(value) + units[unit];
    }

    /** The app's folder in the external storage, made when missing. */
    public static File getExternalStorageDirectory(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    public static boolean hasGyroAvailable(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
    }

    /** Opens a document (a local path or a URL) in the app that shows its type. */
    public static void openDocument(Context context, String path) {
        Uri uri = path.startsWith("http") ? Uri.parse(path) : FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "application/pdf" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
    }

    /** Opens a YouTube video, given its id or its URL, in the YouTube app or else the browser. */
    public static void openYoutubeVideo(Context context, String video) {
        String id = video.contains("/") || video.contains("=") ? Uri.parse(video).getQueryParameter("v") : video;
        if (id == null) {
            id = Uri.parse(video).getLastPathSegment();
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + id)));
        }
    }

    public static void sendFirebaseEvent(Context context, String event) {
        sendFirebaseEvent(context, event, null);
    }

    /**
     * Analytics is not part of this build: the event and its parameters are logged.
     */
    public static void sendFirebaseEvent(Context context, String event, Map<String, String> params) {
        Logger.i(TAG, "event " + event + " " + params);
    }
}
