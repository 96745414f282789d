/*
 * Stand-in for com.google.vr.sdk.widgets.pano.VrPanoramaView of the Google VR SDK (sdk-panowidget, not served; its renderer
 * needs the VR native libraries). A plain view that shows the loaded image and tells its listener how loading went.
 */
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class VrPanoramaView extends FrameLayout {

    public static class Options {
    }

    public static class DisplayMode {
        public static final int EMBEDDED = 1;
        public static final int FULLSCREEN_MONO = 2;
        public static final int FULLSCREEN_STEREO = 3;
    }

    private final ImageView image;
    private VrPanoramaEventListener listener;
    private int displayMode = DisplayMode.EMBEDDED;

    public VrPanoramaView(Context context) {
        this(context, null);
    }

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
    }

    public void setEventListener(VrPanoramaEventListener eventListener) {
        listener = eventListener;
    }

    /** Shows the bitmap; the listener hears of success or failure afterwards on the UI thread, as from the renderer. */
    public void loadImageFromBitmap(final Bitmap bitmap, Options options) {
        final boolean ok = bitmap != null && !bitmap.isRecycled();
        image.setImageBitmap(ok ? bitmap : null);
        post(new Runnable() {
            @Override public void run() {
                if (listener == null) return;
                if (ok) listener.onLoadSuccess();
                else listener.onLoadError(bitmap == null ? "No image to load" : "Image was recycled");
            }
        });
    }

    public void setDisplayMode(int mode) {
        if (mode == displayMode) return;
        displayMode = mode;
        if (listener != null) listener.onDisplayModeChanged(mode);
    }

    /** The widget's own surface takes the tap: only the event listener hears of it. */
    @Override
    public boolean performClick() {
        if (listener != null) listener.onClick();
        return true;
    }

    /** No motion sensors drive this view: it never turns with the device. */
    public void setPureTouchTracking(boolean touchTrackingOnly) {
    }

    /** The info, stereo and fullscreen buttons of the real widget are not drawn here. */
    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    /** There is no render loop to pause or resume. */
    public void pauseRendering() {
    }

    public void resumeRendering() {
    }

    public void shutdown() {
        image.setImageDrawable(null);
        listener = null;
    }
}
