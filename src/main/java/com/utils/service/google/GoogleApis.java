/*
 * Builds Google Geocoding API GET requests from an API key and ordered query parameters, sends
 * them through MStdHttp, and maps the JSON reply onto the nested GAResponse classes, whose public
 * field names mirror the response keys (results, status, address_components, geometry, location).
 */
package com.utils.service.google;

import com.utils.data.Mson;
import com.utils.net.MStdHttp;

import java.util.LinkedHashMap;
import java.util.List;

public class GoogleApis {
	
	private String APIKEY;
	private final String URL = "https://maps.googleapis.com/maps/api/geocode/json";
	
	public GoogleApis(final String key) {
		APIKEY = key;
	}
		
	/**
	 * The key always comes first, then each parameter as &name=value in the map's insertion order.
	 * Values are appended as given, so callers must pass them already in URL form.
	 */
	public String geoCode(LinkedHashMap<String, String> params) {
		StringBuffer sb = new StringBuffer();
		sb.append(URL);
		sb.append("?key=");
		sb.append(APIKEY);
		for (String key : params.keySet()) {
			sb.append("&");
			sb.append(key);
			sb.append("=");
			sb.append(params.get(key));
		}
		return MStdHttp.executeHTTPGet(sb.toString());
	}
	
	public GAResponse geoCodeAddress(String address) {
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		// Spaces become +, so "1 Main St" is sent as address=1+Main+St; other characters pass
		// through unchanged.
		params.put("address", address.replaceAll(" ", "+"));
		final String resp = geoCode(params);
		return Mson.fromJson(resp, GAResponse.class);
	}
	public class GAResponse{
		public List<Result> results;
		public String status;
		@Override
		public String toString() {
			return Mson.toJson(this);
		}
		public class Result{
			public List<AddressComponents> address_components;
			public Geometry geometry;
		}
		public class AddressComponents {
			public String long_name;
			public String short_name;
			public List<String> types;
		}
		public class Geometry {
			public Location location;
		}
		public class Location{
			public float lat;
			public float lng;
		}
	}
	
}
