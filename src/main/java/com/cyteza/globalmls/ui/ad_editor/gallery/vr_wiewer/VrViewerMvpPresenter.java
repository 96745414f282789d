/*
 * Declares what the viewer's presenter receives from the activity: lifecycle and saved-state
 * calls, taps on the panorama and buttons, arrow fade completions, display-mode changes, sensor
 * readings, load failures and new intents. Every method returns void, so the presenter answers
 * only through view calls.
 */
package com.cyteza.globalmls.ui.ad_editor.gallery.vr_wiewer;

import android.content.Intent;
import android.hardware.SensorEvent;
import android.os.Bundle;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface VrViewerMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onResume();

    void onPause();

    void onDestroy();

    void onShownArrows();

    void onHiddenArrows();

    void onDisplayModeChange(int mode);

    void onSurfaceClicked();

    void onCancelClicked();

    void onOkClicked();

    void onManualModeClicked();

    void onCardboardModeActivate();

    void onCloseAnimation();

    void showNextImage();

    void showPreviousImage();

    void onSensorChanges(SensorEvent event);

    void onPanoLoadFailed();

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void parseBundle(Intent intent);

}
