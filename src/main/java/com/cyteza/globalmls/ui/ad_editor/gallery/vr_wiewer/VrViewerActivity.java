/*
 * Shows panorama images in a VrPanoramaView and hands user and lifecycle events to a
 * VrViewerPresenter, which drives the screen back through the VrViewerMvpView methods implemented
 * here. setUp finds the views, checks for tracking sensors and routes the panorama's tap and
 * display-mode callbacks to the presenter. Images are fetched as bitmaps with Glide and given to
 * the panorama; a failed fetch is reported back to the presenter. The previous and next arrows
 * fade in, stay for a configured delay and fade out, and the presenter is told when each fade
 * ends. While registered, accelerometer and magnetometer readings go straight to the presenter.
 */
package com.cyteza.globalmls.ui.ad_editor.gallery.vr_wiewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.components.CustomAnimationDrawableNew;
import com.cyteza.globalmls.old.core.GlideApp;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.google.vr.sdk.widgets.common.TrackingSensorsHelper;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

public class VrViewerActivity extends BaseActivity<VrViewerMvpPresenter>
        implements VrViewerMvpView {

    /**
     * The panorama view; pause and resume rendering check it for null, and onDestroy shuts it
     * down.
     */
    private VrPanoramaView vrvContent;
    private View vPrevious, vNext, vCardboardMode;
    private ImageView ivManualMode;
    private View llOkCancel;

    private View llIndicationCardboard;
    private ImageView ivCardboardAnimation;

    /**
     * Used only to ask whether tracking sensors exist; areTrackingSensorsAvailable dereferences
     * it, so setUp must create it before that first call.
     */
    private TrackingSensorsHelper gyroSensor;
    /**
     * Looked up only when tracking sensors are available, so this and the two sensor fields stay
     * null otherwise; registerSensorListeners and unregisterSensorListeners expect them set.
     */
    private SensorManager sensorManager;
    private Sensor accelerometerSensor;
    private Sensor magnetometerSensor;

    private CustomAnimationDrawableNew cad;

    /**
     * Holds the platform config_longAnimTime value in milliseconds, used as the fade length for
     * both arrows.
     */
    private int mShortAnimationDuration;
    /**
     * How long the arrows stay fully visible before hideArrows runs, in milliseconds, read from an
     * app integer resource.
     */
    private int mDelayTimeVanishDuration;

    private int animationCount;

    /**
     * The panorama's event listener, kept in a field so onDestroy can drop the reference.
     */
    private ActivityEventListener gvrListener;

    /**
     * Attaches a new presenter to this view, then restores presenter state from the saved bundle,
     * which is null on a first launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr_viewer);
        hideAppBar();

        presenter = new VrViewerPresenter<>();
        presenter.onAttach(this);
        presenter.onRestoreInstanceState(savedInstanceState);

    }

    /**
     * The presenter re-reads the new intent's extras; getIntent, and so getmIntent, still returns
     * the earlier intent because setIntent is not called here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.parseBundle(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    /**
     * The presenter runs before super.onPause, the reverse of onResume's order, so its work
     * happens while the activity is still resumed.
     */
    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    /**
     * shutdown releases the panorama's renderer; the null check covers destruction before setUp
     * found the view. The other references are dropped before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (vrvContent != null) {
            vrvContent.shutdown();
        }
        vPrevious = null;
        vNext = null;
        vCardboardMode = null;
        llOkCancel = null;
        llIndicationCardboard = null;
        gyroSensor = null;
        sensorManager = null;
        accelerometerSensor = null;
        magnetometerSensor = null;
        cad = null;
        gvrListener = null;
        ivCardboardAnimation = null;
        ivManualMode = null;
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        vrvContent = findViewById(R.id.VrViewer_vpvContent);
        vPrevious = findViewById(R.id.VrViewer_ivPrevious);
        vNext = findViewById(R.id.VrViewer_ivNext);
        ivManualMode = findViewById(R.id.VrViewer_ivManualMode);
        vCardboardMode = findViewById(R.id.VrViewer_ivCardboardMode);
        llOkCancel = findViewById(R.id.VrViewer_llOkCancel);
        llIndicationCardboard = findViewById(R.id.VrViewer_llCardboardAnim);
        ivCardboardAnimation = findViewById(R.id.VrViewer_ivCardboardAnim);

        // TrackingSensorsHelper checks the sensor features the package manager reports.
        gyroSensor = new TrackingSensorsHelper(getPackageManager());

        if (areTrackingSensorsAvailable()) {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        // The panorama follows touch alone where there are no tracking sensors; taps, load errors
        // and the arrows' timing are the same either way.
        vrvContent.setPureTouchTracking(!areTrackingSensorsAvailable()); // Keep sensor tracking on when the device has tracking sensors.
        // Keeps ActivityEventListener's load handling and adds routing of taps and display-mode
        // changes to the presenter.
        gvrListener = new ActivityEventListener() {
            @Override
            public void onClick() {
                super.onClick();
                presenter.onSurfaceClicked();
            }

            @Override
            public void onDisplayModeChanged(int newDisplayMode) {
                super.onDisplayModeChanged(newDisplayMode);
                presenter.onDisplayModeChange(newDisplayMode);
            }
        };

        vrvContent.setEventListener(gvrListener);
        // The panorama's built-in info, stereo and fullscreen buttons are hidden, so mode changes
        // come through this screen's own controls and changePanoDisplayMode.
        vrvContent.setInfoButtonEnabled(false);
        vrvContent.setStereoModeButtonEnabled(false);
        vrvContent.setFullscreenButtonEnabled(false);

        mShortAnimationDuration = getResources()
                .getInteger(android.R.integer.config_longAnimTime);

        mDelayTimeVanishDuration = getResources().getInteger(R.integer.config_delayTimeVanish);
    }

    @Override
    public Intent getmIntent() {
        return getIntent();
    }

    @Override
    public boolean areTrackingSensorsAvailable() {
        return gyroSensor.areTrackingSensorsAvailable();
    }

    /**
     * Click handler keyed on the view id: each listed id maps to one presenter call and any other
     * id is ignored. Taps on the panorama also reach onSurfaceClicked through gvrListener.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.VrViewer_vpvContent:
                presenter.onSurfaceClicked();
                break;

            case R.id.VrViewer_ivNext:
                presenter.showNextImage();
                break;

            case R.id.VrViewer_ivPrevious:
                presenter.showPreviousImage();
                break;

            case R.id.VrViewer_ivCancel:
                presenter.onCancelClicked();
                break;

            case R.id.VrViewer_ivOk:
                presenter.onOkClicked();
                break;

            case R.id.VrViewer_ivManualMode:
                presenter.onManualModeClicked();
                break;

            case R.id.VrViewer_ivCardboardMode:
                presenter.onCardboardModeActivate();
                break;

            case R.id.VrViewer_ivCardboardAnimClose:
                presenter.onCloseAnimation();
                break;
        }
    }

    @Override
    public void setAnimationVisibility(boolean shouldShow) {
        llIndicationCardboard.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCardboardAnimation(CustomAnimationDrawableNew cad) {
        // The animation drawable is set as the image view's background, not its image source.
        ivCardboardAnimation.setBackgroundDrawable(cad);
    }

    @Override
    public void pausePanoRendering() {
        // The null check lets the presenter call this before setUp has found the view.
        if(vrvContent == null) return;
        vrvContent.pauseRendering();
    }

    @Override
    public void resumePanoRendering() {
        if(vrvContent == null) return;
        vrvContent.resumeRendering();
    }

    @Override
    public void registerSensorListeners() {
        // Both sensors deliver to this activity's onSensorChanged at UI rate; sensorManager and
        // the sensors must have been set in setUp.
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, magnetometerSensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void unregisterSensorListeners() {
        // Removes this listener from every sensor it was registered for in one call.
        sensorManager.unregisterListener(this);
    }

    /**
     * Both arrows start transparent but visible, then fade to opaque. Only the previous arrow's
     * fade has a listener, so the presenter hears onShownArrows once. With a 400 ms fade and a
     * 2000 ms delay, the arrows are opaque at 400 ms and hideArrows starts at 2400 ms.
     */
    @Override
    public void showArrows() {
        vPrevious.setAlpha(0f);
        vNext.setAlpha(0f);

        vPrevious.setVisibility(View.VISIBLE);
        vNext.setVisibility(View.VISIBLE);

        vPrevious.animate()
                .alpha(1f)
                .setDuration(mShortAnimationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // The presenter is told as soon as the fade-in ends, before the vanish
                        // delay begins.
                        presenter.onShownArrows();

                        // The Handler binds to the current thread's looper, which is the main
                        // thread here because animator callbacks run on it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideArrows();
                            }
                        }, mDelayTimeVanishDuration);
                    }
                });


        // setListener(null) clears any listener left from an earlier call, since a
        // ViewPropertyAnimator keeps its listener between animations.
        vNext.animate()
                .alpha(1f)
                .setDuration(mShortAnimationDuration)
                .setListener(null);
    }

    /**
     * Both arrows fade out together; they become GONE only when the previous arrow's fade ends,
     * and then the presenter is told.
     */
    @Override
    public void hideArrows() {
        vPrevious.animate()
                .alpha(0f)
                .setDuration(mShortAnimationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        vPrevious.setVisibility(View.GONE);
                        vNext.setVisibility(View.GONE);

                        presenter.onHiddenArrows();
                    }
                });

        vNext.animate()
                .alpha(0f)
                .setDuration(mShortAnimationDuration)
                .setListener(null);
    }

    /**
     * Glide decodes the Uri into a bitmap target. On success the loading indicator is hidden and
     * the bitmap goes to the panorama with null options. On failure the indicator is hidden and
     * the presenter decides what follows.
     */
    @Override
    public void showImage(Uri uri) {
        GlideApp.with(VrViewerActivity.this)
                .asBitmap()
                .load(uri)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        hideLoading();
                        vrvContent.loadImageFromBitmap(resource, null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        hideLoading();
                        presenter.onPanoLoadFailed();
                    }
                });
    }

    @Override
    public void setManualModeIcon(int resourceId) {
        ivManualMode.setImageResource(resourceId);
    }

    @Override
    public void changePanoDisplayMode(int mode) {
        // The mode value is passed unchanged to the panorama view.
        vrvContent.setDisplayMode(mode);
    }

    @Override
    public void setPreviousButtonVisibility(boolean shouldShow) {
        vPrevious.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNextButtonVisibility(boolean shouldShow) {
        vNext.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOkCancelViewVisibility(boolean shouldShow) {
        llOkCancel.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCardBoardButtonVisibility(boolean shouldShow) {
        vCardboardMode.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setManualButtonVisibility(boolean shouldShow) {
        ivManualMode.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPanoTouchTracking(boolean shouldTrack) {
        // true makes the panorama follow touch alone; false lets the device sensors steer it.
        vrvContent.setPureTouchTracking(shouldTrack);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each accelerometer and magnetometer reading goes unfiltered to the presenter.
        presenter.onSensorChanges(event);
    }

    @Override
    public void backToLastActivity(Bundle bundle, int resultCode) {
        // An empty result intent is still sent when bundle is null. The result is set before
        // onBackPressed so it is in place when the activity finishes.
        Intent intent = new Intent();
        if(bundle != null) {
            intent.putExtras(bundle);
        }
        setResult(resultCode, intent);
        onBackPressed();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // Intentionally empty.
    }

    /**
     * Load success does nothing; a load error shows a long toast and logs it, using the activity's
     * simple class name as the tag.
     */
    private class ActivityEventListener extends VrPanoramaEventListener {
        @Override
        public void onLoadSuccess() {
        }

        @Override
        public void onLoadError(String errorMessage) {
            Toast.makeText(
                    VrViewerActivity.this, "Error loading pano: " + errorMessage, Toast.LENGTH_LONG)
                    .show();
            Log.e(VrViewerActivity.this.getClass().getSimpleName(),
                    "Error loading pano: " + errorMessage);
        }
    }
}
