package com.cyteza.globalmls.ui.canvas_design.canva.utils;

/**
 * A stop of a delivery quote, by its coordinates.
 */
public class Address {

	/**
	 * Both are 0 until set, which is a real point, not an absent one.
	 */
	private float latitude;
	private float longitude;

	public float getLatitude() {
		return latitude;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}
}
