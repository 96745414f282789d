/*
 * Stand-in for com.google.vr.sdk.widgets.pano.VrPanoramaEventListener of the Google VR SDK (not served): what
 * VrPanoramaView tells about loading, taps and display mode changes. Every callback does nothing unless overridden.
 */
package com.google.vr.sdk.widgets.pano;

public class VrPanoramaEventListener {

    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onClick() {
    }

    public void onDisplayModeChanged(int newDisplayMode) {
    }
}
