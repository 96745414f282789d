package com.utils.data;

import com.google.gson.Gson;

/**
 * JSON of plain objects through one shared Gson.
 */
public class Mson {
	private static final Gson GSON = new Gson();

	public static String toJson(Object object) {
		return GSON.toJson(object);
	}

	public static <T> T fromJson(String json, Class<T> type) {
		return GSON.fromJson(json, type);
	}
}
