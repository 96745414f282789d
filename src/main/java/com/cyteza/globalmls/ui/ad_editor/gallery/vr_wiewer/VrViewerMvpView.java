/*
 * Lists what the presenter can ask of the viewer screen: sensor checks and registration, the
 * launch intent, pausing and resuming the panorama, fading arrows, the cardboard hint animation,
 * loading an image by Uri, button visibility, display mode, touch tracking and closing with a
 * result. Because it extends SensorEventListener, the screen itself is registered to receive
 * sensor readings.
 */
package com.cyteza.globalmls.ui.ad_editor.gallery.vr_wiewer;

import android.content.Intent;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.DrawableRes;

import com.cyteza.globalmls.old.components.CustomAnimationDrawableNew;
import com.cyteza.globalmls.ui.base.MvpView;

public interface VrViewerMvpView extends MvpView, SensorEventListener {

    boolean areTrackingSensorsAvailable();

    void unregisterSensorListeners();

    void registerSensorListeners();

    Intent getmIntent();

    void pausePanoRendering();

    void resumePanoRendering();

    void showArrows();
    void hideArrows();

    void setAnimationVisibility(boolean shouldShow);

    void setCardboardAnimation(CustomAnimationDrawableNew animation);

    void showImage(Uri uri);

    void setManualModeIcon(@DrawableRes int res);

    void changePanoDisplayMode(int mode);

    void setPreviousButtonVisibility(boolean shouldShow);

    void setNextButtonVisibility(boolean shouldShow);

    void setOkCancelViewVisibility(boolean shouldShow);

    void setCardBoardButtonVisibility(boolean shouldShow);

    void setManualButtonVisibility(boolean shouldShow);

    void setPanoTouchTracking(boolean shouldTrack);

    void backToLastActivity(Bundle bundle, int resultCode);
}
