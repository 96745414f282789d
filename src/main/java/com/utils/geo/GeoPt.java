package com.utils.geo;

/**
 * A point on the globe in degrees.
 */
public class GeoPt {
	private double latitude;
	private double longitude;

	public GeoPt(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
