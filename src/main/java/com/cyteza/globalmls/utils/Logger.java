/*
 * Sends log lines and exceptions to Crashlytics through FirebaseUtils rather than to the device
 * log, prefixing each line with a level letter and tag, e.g. "E/Markers: message". The varargs
 * overloads run the message through format first; the overloads taking one message or a Throwable
 * log the message as given.
 */
package com.cyteza.globalmls.utils;

public class Logger {
    private static final String TAG = Logger.class.getSimpleName();

    private static final String EMPTY = "";

    public static void v(String tag, String format, Object... args) {
        FirebaseUtils.log(String.format("V/%s: %s", tag, format(format, args)));
    }

    public static void v(String tag, String msg, Throwable tr) {
        FirebaseUtils.log(String.format("V/%s: %s", tag, msg));
    }

    public static void d(String tag, String format, Object... args) {
        FirebaseUtils.log(String.format("D/%s: %s", tag, format(format, args)));
    }

    public static void d(String tag, String msg, Throwable tr) {
        FirebaseUtils.log(String.format("D/%s: %s", tag, msg));
    }

    public static void w(String tag, String format, Object... args) {
        FirebaseUtils.log(String.format("W/%s: %s", tag, format(format, args)));
    }

    public static void i(String tag, String format, Object... args) {
        FirebaseUtils.log(String.format("I/%s: %s", tag, format(format, args)));
    }

    public static void e(String tag, String format, Object... args) {
        FirebaseUtils.log(String.format("E/%s: %s", tag, format(format, args)));
    }

    public static void e(Class<?> c, String format, Object... args) {
        FirebaseUtils.log(String.format("E/%s: %s", c.getSimpleName(), format(format, args)));
    }

    public static void e(String tag, String msg, Throwable tr) {
        // With two String arguments Java picks e(String, String) over the varargs form, so the
        // message skips String.format and a literal percent sign prints as is.
        e(tag, msg);
        FirebaseUtils.recordException(tr);
    }

    public static void e(Class<?> c, String msg, Throwable tr) {
        e(c, msg);
        FirebaseUtils.recordException(tr);
    }

    public static void e(String tag, String msg) {
        FirebaseUtils.log(String.format("E/%s: %s", tag, msg));
    }

    public static void e(Class<?> c, String msg) {
        FirebaseUtils.log(String.format("E/%s: %s", c.getSimpleName(), msg));
    }

    /**
     * A null format is replaced before formatting. When pattern and arguments do not match,
     * String.format throws, and the error is logged as a warning through w; that warning's pattern
     * uses only %s, which accepts any argument, so it does not fail again.
     */
    private static String format(String format, Object... args) {
        if (format == null) {
            format = EMPTY;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            w(TAG,
                    "format error. reason=%s, format=%s",
                    e.getMessage(),
                    format);
            return String.format(EMPTY, format);
        }
    }
}
