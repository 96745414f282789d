/*
 * Offers Android-style static logging calls by level (v, d, i, w, e), each taking a tag, a message
 * and optionally a Throwable or format arguments. Every public method body is empty, so calls
 * return without writing anything.
 */
package com.cyteza.globalmls.old.utils;

public class Logger {

	private static final String EMPTY = "";
	private static final String TAG = "Logger";

	/**
	 * A null format is treated as empty. If String.format throws, the error is routed to w and a
	 * string is returned instead of the exception propagating.
	 */
	private static String format(String format, Object... args) {
		format = format == null ? EMPTY : format;
		try {
			return String.format(format, args);
		} catch (RuntimeException exc) {
			// Catch the exception so that a bad format does not crash the app.
			w(TAG, "format error. reason=%s, format=%s", exc.getMessage(), format);
			return String.format(EMPTY, format);
		}
	}

	public static void v(String tag, String msg, Object... args) {
	}

	public static void v(String tag, String msg, Throwable tr, Object... args) {
	}

	public static void v(String tag, String msg, Throwable tr) {
	}

	public static void d(String tag, String msg, Object... args) {
	}

	public static void d(String tag, String msg, Throwable tr, Object... args) {

	}

	public static void d(String tag, String msg, Throwable tr) {
	}

	public static void i(String tag, String msg, Object... args) {
	}

	public static void i(String tag, String msg, Throwable tr, Object... args) {
	}

	public static void i(String tag, String msg, Throwable tr) {
	}

	public static void w(String tag, String msg, Object... args) {
	}

	public static void w(String tag, String msg, Throwable tr, Object... args) {
	}

	public static void w(String tag, String msg, Throwable tr) {
	}

	public static void e(String tag, String msg) {
	}

	public static void e(String tag, String msg, Object... args) {
	}

	public static void e(String tag, String msg, Throwable tr, Object... args) {
	}

	public static void e(String tag, String msg, Throwable tr) {

	}
}
