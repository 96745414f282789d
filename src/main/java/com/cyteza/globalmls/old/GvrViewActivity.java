/*
 * Shows a list of 360-degree images one at a time in a VrPanoramaView, with fading previous/next
 * arrows, a cardboard stereo mode with an intro animation, a touch-only tracking toggle, and an
 * add mode that returns a result to the caller. onCreate reads the add-mode flag and binds views
 * in setUpView; when tracking sensors exist, setUpController wires the listeners and runs
 * checkPermissions, which loads the intent's image list through handleIntent once storage write
 * permission is settled. Every image change goes through updateImage, which loads the entry's
 * thumbnail with Glide and hands the bitmap to the panorama. In stereo mode, accelerometer and
 * magnetometer readings are turned into a device tilt that steps through the images, throttled by
 * canChange. In add mode, returnResult sets the result and leaves the screen, but only after the
 * image has finished loading and onStart has run.
 */
package com.cyteza.globalmls.old;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.components.CustomAnimationDrawableNew;
import com.cyteza.globalmls.old.core.GlideApp;
import com.cyteza.globalmls.old.core.PermissionUtil;
import com.cyteza.globalmls.old.core.Utils;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.model.MultimediaList;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.google.vr.sdk.widgets.common.TrackingSensorsHelper;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for every button and the panorama, and as the SensorEventListener
 * for the tilt gestures used in stereo mode.
 */
public class GvrViewActivity extends AppCompatActivity implements View.OnClickListener, SensorEventListener {

    private static final String TAG = GvrViewActivity.class.getSimpleName();

    /**
     * Request code passed to ActivityCompat.requestPermissions and matched in
     * onRequestPermissionsResult to re-run checkPermissions.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1001;
    /**
     * Request code for the app-details settings screen, matched in onActivityResult so the
     * permission is checked again on return.
     */
    private static final int REQUEST_SETTINGS_FOR_PERMISSION = 1002;

    // Sensor manager to access the accelerometer and magnetometer sensor
    private SensorManager sensorManager;

    /**
     * Counts finishes of the cardboard animation over the whole activity; only the values 3 and 4
     * trigger anything in onAnimationFinish.
     */
    private int animationCount;

    // Used to call the gyroscope sensor of the device
    private TrackingSensorsHelper gyroSensor;

    // Current display mode of the panorama view
    private int displayMode;

    // Used to set the feature to change the display areas of the GVRView by allowing the user to
    // touch the view instead of rotating the device
    private int manualMode;

    // Set from the AddModeFlag intent extra
    private boolean isAddMode;

    // Set to true while rendering of the panorama view is paused
    private boolean isRenderingPause;

    // Set to true once the image has finished loading (successfully or not) in add mode
    private boolean isLoaded;

    // Hide the next and previous navigation buttons when clicking on GVRView
    // Set to true when navigation buttons are showing
    public boolean isArrowsShown;

    // Used to handle navigation buttons and animation
    private ImageView ivPrevious, ivNext;
    /**
     * Ok/Cancel buttons, shown only in add mode, that end the screen through returnResult.
     */
    private ImageView ivOk, ivCancel;
    private View llOkCancel;

    // Used to handle the cardboard viewer button and cardboard anim ui
    private View ivCardboardMode, llCardboardAnimation, llCardboardAnimClose;
    private ImageView ivCardboardAnimation;
    /**
     * Wraps the cardboard AnimationDrawable so finishes can be counted; created in setUpController
     * and started from the cardboard button.
     */
    private CustomAnimationDrawableNew cad;

    // Used to handle manual mode button and progress bar while loading the GVRView
    private ImageView ivManualMode;
    private View llProgressBar;

    // The VrPanoramaView is responsible for loading and rendering the 360-image
    private VrPanoramaView panoWidgetView;
    // This flag is set to true if and only if an image is loaded successfully
    public boolean loadImageSuccessful;

    /**
     * Default options object reused for every bitmap passed to loadImageFromBitmap.
     */
    private VrPanoramaView.Options panoOptions = new VrPanoramaView.Options();

    // The duration of the fade animation of the navigation buttons
    private int mShortAnimationDuration;

    // The duration for hiding the navigation buttons when the GVRView is showing
    private int mDelayTimeVanishDuration;

    // Use to contain the list of images that will be shown on the GVRView
    private List<MultimediaWrapper> multimediaList = new ArrayList<>();

    // Index of the image currently shown
    private int position;

    /**
     * Latest device pitch (xAxis) and roll (yAxis) in degrees, taken from
     * SensorManager.getOrientation in onSensorChanged.
     */
    private float xAxis, yAxis;

    // Result code returned to the calling activity
    private int resultCode;

    /**
     * Tilt-gesture gate: cleared when a tilt changes the image and set back one second later by
     * changeFlag, so one held tilt changes the image only once per second.
     */
    public boolean canChange = true;
    private Handler canChangeHandler = new Handler();

    /**
     * Latest accelerometer and magnetometer values; the rotation matrix is computed only once both
     * have been received at least once.
     */
    float[] mGravity;
    float[] mGeomagnetic;

    // Our controller to sense movement. Both sensors are necessary so that we may trigger a calculation
    // to determine pitch and roll. Without both types of sensors, calculation can not be triggered
    private Sensor accelerometerSensor, magnetometerSensor;

    // Set while a permission request is in progress
    private boolean isRequestingPermission;

    /**
     * Order matters here: the window feature must be requested before setContentView, and
     * isAddMode and gyroSensor must be set before setUpView reads them to choose visibilities.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_gvr_view);

        getSupportActionBar().hide();

        displayMode = VrPanoramaView.DisplayMode.EMBEDDED;
        // Assumes the starting intent carries extras; a missing AddModeFlag reads as false, so the
        // screen opens in browse mode.
        isAddMode = getIntent().getExtras().getBoolean("AddModeFlag");
        // Reports whether the device has the sensors the panorama needs for head tracking; this
        // decides whether setUpController runs at all.
        gyroSensor = new TrackingSensorsHelper(getPackageManager());
        isArrowsShown = true;
        loadImageSuccessful = false;

        setUpView();
    }

    /**
     * Returning from the system settings screen re-runs checkPermissions, which either loads the
     * images or starts the dialog chain again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SETTINGS_FOR_PERMISSION: /*Settings*/
                checkPermissions();
                break;
        }
    }

    /**
     * Runs checkPermissions again whatever the user chose; a denial then reaches one of the
     * listener's dialog callbacks instead of loading.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WRITE_EXTERNAL_STORAGE:
                checkPermissions();
                break;
        }
    }

    /**
     * Callbacks from PermissionUtil.checkPermission; each branch either asks the system, shows a
     * dialog, or returns to checkPermissions, so the flow ends only in loading the images or
     * finishing the activity.
     */
    private PermissionUtil.PermissionAskListener permissionListener =
            new PermissionUtil.PermissionAskListener() {
                @Override
                public void onNeedPermission(String permission) {
                    isRequestingPermission = true;
                    ActivityCompat.requestPermissions(GvrViewActivity.this,
                            new String[]{permission},
                            REQUEST_WRITE_EXTERNAL_STORAGE);
                }

                @Override
                public void onPermissionPreviouslyDenied(String permission) {
                    showPermissionRationalDescriptionDialog(permission);
                }

                @Override
                public void onPermissionDisabled(String permission) {
                    showSettingsForPermissionDialog(permission);
                }

                @Override
                public void onPermissionGranted(String permission) {
                    checkPermissions();
                }
            };

    /**
     * Shown after an earlier denial: Retry asks the system again with the same request code, and
     * the negative button finishes the activity, so the viewer never opens without the permission.
     */
    private void showPermissionRationalDescriptionDialog(String permission) {
        String show_write_external_storage = "";
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                show_write_external_storage = getString(R.string.message_rationale_write_external_permission_save_photo);
                break;
        }
        // Joins the permission-specific text (empty for any permission other than
        // WRITE_EXTERNAL_STORAGE) with the general deny question into one message.
        String newRationalMessage = String.format("%s %s", show_write_external_storage, getString(R.string.want_to_deny_this_permission));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_permission_denied);
        // Not cancelable, so the user must pick one of the two buttons and the flow cannot stall
        // with the dialog gone.
        builder.setCancelable(false);
        builder.setMessage(newRationalMessage);
        builder.setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                isRequestingPermission = true;
                ActivityCompat.requestPermissions(GvrViewActivity.this,
                        new String[]{permission},
                        REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        });
        builder.setNegativeButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                GvrViewActivity.this.finish();
            }
        });
        builder.show();
    }

    /**
     * Shown when the permission can no longer be requested in-app: Yes opens this app's details
     * page in system settings, and No finishes the activity.
     */
    private void showSettingsForPermissionDialog(String permission) {
        String show_write_external_storage = "";
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                show_write_external_storage =
                        getString(R.string.write_external_storage_not_allowed);
                break;
        }
        String newRationalMessage = String.format("%s %s", show_write_external_storage,
                getString(R.string.go_to_system_settings));
        AlertDialog.Builder builder = new AlertDialog.Builder(GvrViewActivity.this);
        builder.setTitle(R.string.title_permission_denied);
        builder.setCancelable(false);
        builder.setMessage(newRationalMessage);
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package-scheme URI built from this app's package name makes the settings
                // intent open this app's page and no other.
                Uri uri = Uri.fromParts("package", GvrViewActivity.this.getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, REQUEST_SETTINGS_FOR_PERMISSION);
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                GvrViewActivity.this.finish();
            }
        });
        builder.show();
    }

    /**
     * Runs only when tracking sensors are available; gets the two sensors used for the tilt
     * gestures, configures the panorama and buttons, and finally starts the permission check that
     * leads to the first image load.
     */
    private void setUpController() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        Utils.hasGyroAvailable(getPackageManager());
        // Falls back to touch-only tracking when the helper reports no tracking sensors; otherwise
        // the device's motion drives the view.
        panoWidgetView.setPureTouchTracking(gyroSensor.areTrackingSensorsAvailable() ? false : true);

        AnimationDrawable ad = (AnimationDrawable) getResources().getDrawable(
                R.drawable.cardboard_animation);
        // The animation loops until its third finish, which makes it one-shot; the fourth finish
        // stops the listener and shows frame 0 again, leaving a still first frame.
        cad = new CustomAnimationDrawableNew(ad) {
            @Override
            public void onAnimationFinish() {
                Log.d("", "");
                animationCount++;
                if (animationCount == 3) {
                    cad.setOneShot(true);
                } else if (animationCount == 4) {
                    cad.stopListener();
                    // Reset to the first frame once the animation is finished
                    cad.selectDrawable(0);
                }
            }

            @Override
            public void onAnimationStart() {

            }
        };
        ivCardboardAnimation.setBackgroundDrawable(cad);

        // Tapping the panorama toggles the arrows. A change of display mode is recorded, and the
        // tilt sensors are registered only while in stereo fullscreen, so they do not report in
        // other modes.
        gvrListener = new ActivityEventListener() {
            @Override
            public void onClick() {
                super.onClick();
                if (isArrowsShown) {
                    hideArrows();
                } else {
                    showArrows();
                }
            }

            @Override
            public void onDisplayModeChanged(int newDisplayMode) {
                super.onDisplayModeChanged(newDisplayMode);
                displayMode = newDisplayMode;
                if (newDisplayMode == VrPanoramaView.DisplayMode.FULLSCREEN_STEREO) {
                    sensorManager.registerListener(GvrViewActivity.this,
                            accelerometerSensor,
                            SensorManager.SENSOR_DELAY_UI);
                    sensorManager.registerListener(GvrViewActivity.this,
                            magnetometerSensor,
                            SensorManager.SENSOR_DELAY_UI);
                } else {
                    sensorManager.unregisterListener(GvrViewActivity.this);
                }
            }
        };
        panoWidgetView.setEventListener(gvrListener);

        // The widget's own info, stereo and fullscreen buttons are turned off; stereo mode is
        // entered only through the cardboard overlay's close button.
        panoWidgetView.setInfoButtonEnabled(false);
        panoWidgetView.setStereoModeButtonEnabled(false);
        panoWidgetView.setFullscreenButtonEnabled(false);

        // These durations must be read before checkPermissions below, because its granted branch
        // schedules hideArrows with mDelayTimeVanishDuration.
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_longAnimTime);
        mDelayTimeVanishDuration = getResources().getInteger(R.integer.config_delayTimeVanish);

        ivPrevious.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        ivOk.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        panoWidgetView.setOnClickListener(this);
        llCardboardAnimClose.setOnClickListener(this);
        ivCardboardMode.setOnClickListener(this);
        ivManualMode.setOnClickListener(this);

        checkPermissions();
    }

    /**
     * Runs on Android versions that need runtime permission and only when write permission is
     * missing; PermissionUtil then picks which listener callback handles the request. Otherwise it
     * schedules the arrows to fade out after the vanish delay and loads the intent's images.
     */
    private void checkPermissions() {
        // Permission checking for saving photo
        if (PermissionUtil.shouldAskPermission() &&
                ContextCompat.checkSelfPermission(GvrViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            PermissionUtil.checkPermission(GvrViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    permissionListener);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideArrows();
                }
            }, mDelayTimeVanishDuration);

            // This is the path by which images are first loaded after onCreate, so the first image
            // shows only once permission is granted or not needed.
            handleIntent(getIntent());
        }
    }

    /**
     * Binds all views and sets their starting visibility: add mode shows only Ok/Cancel, and the
     * cardboard and manual-mode buttons appear only outside add mode when tracking sensors exist.
     */
    private void setUpView() {
        ivPrevious = (ImageView) findViewById(R.id.GvrView_ivPrevious);
        ivNext = (ImageView) findViewById(R.id.GvrView_ivNext);
        ivOk = (ImageView) findViewById(R.id.GvrView_ivOk);
        ivCancel = (ImageView) findViewById(R.id.GvrView_ivCancel);
        ivCardboardAnimation = (ImageView) findViewById(R.id.GvrView_ivCardboardAnim);
        llOkCancel = findViewById(R.id.GvrView_llOkCancel);
        llCardboardAnimation = findViewById(R.id.GvrView_llCardboardAnim);
        llCardboardAnimClose = findViewById(R.id.GvrView_ivCardboardAnimClose);
        ivCardboardMode = findViewById(R.id.GvrView_ivCardboardMode);
        ivManualMode = (ImageView) findViewById(R.id.GvrView_ivManualMode);
        llProgressBar = findViewById(R.id.GvrView_llProgressBar);
        panoWidgetView = (VrPanoramaView) findViewById(R.id.pano_view);

        ivPrevious.setVisibility(isAddMode ? View.GONE : View.VISIBLE);
        ivNext.setVisibility(isAddMode ? View.GONE : View.VISIBLE);
        llOkCancel.setVisibility(isAddMode ? View.VISIBLE : View.GONE);

        ivCardboardMode.setVisibility(isAddMode ? View.GONE : gyroSensor.areTrackingSensorsAvailable() ? View.VISIBLE : View.GONE);
        ivManualMode.setVisibility(isAddMode ? View.GONE : gyroSensor.areTrackingSensorsAvailable() ? View.VISIBLE : View.GONE);

        if (gyroSensor.areTrackingSensorsAvailable()) {
            setUpController();
        }
    }

    /**
     * Only the display mode is restored; onResume uses it to decide whether to register the tilt
     * sensors again.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            displayMode = savedInstanceState.getInt("DisplayModeObject");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("DisplayModeObject", displayMode);
    }

    /**
     * Does nothing in add mode, where the arrows are never offered. Both arrows start fully
     * transparent and fade in together; only ivPrevious carries an end listener, so the
     * arrows-shown flag and the next auto-hide are set once per fade, not twice.
     */
    private void showArrows() {
        if (isAddMode) return;

        ivPrevious.setAlpha(0f);
        ivNext.setAlpha(0f);
        ivPrevious.setVisibility(View.VISIBLE);
        ivNext.setVisibility(View.VISIBLE);

        ivPrevious.animate()
                .alpha(1f)
                .setDuration(mShortAnimationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isArrowsShown = true;
                        // Each completed fade-in schedules its own hide after the vanish delay, so
                        // the arrows disappear again without further input.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideArrows();
                            }
                        }, mDelayTimeVanishDuration);

                    }
                });
        ivNext.animate()
                .alpha(1f)
                .setDuration(mShortAnimationDuration)
                .setListener(null);

    }

    /**
     * Fades both arrows to transparent, then sets them to GONE and clears isArrowsShown in
     * ivPrevious's end callback, so they stop taking clicks only after the fade ends.
     */
    private void hideArrows() {
        ivPrevious.animate()
                .alpha(0f)
                .setDuration(mShortAnimationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isArrowsShown = false;
                        ivPrevious.setVisibility(View.GONE);
                        ivNext.setVisibility(View.GONE);
                    }
                });
        ivNext.animate()
                .alpha(0f)
                .setDuration(mShortAnimationDuration)
                .setListener(null);
    }

    /**
     * For a new intent sent to an existing instance: it replaces the stored intent so later
     * getIntent calls see it, then reloads the list and position.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Log.i(TAG, hashCode() + ".onNewIntent()");
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Parses the list from the ImagePathListObject extra through Utl_HttpClient.getObject; if that
     * extra is missing, the list already held is kept. A single-image list hides both arrows, and
     * any other size shows them, even in add mode.
     */
    private void handleIntent(Intent intent) {
        // Used to get the data of the multimedia that will be showed on the screen
        // And display the selected image among the list
        String imagePathList = intent.getExtras().getString("ImagePathListObject");
        if (imagePathList != null) {
            MultimediaList multimediaListObj = (MultimediaList) Utl_HttpClient.getObject(imagePathList,
                    MultimediaList.class);
            multimediaList = multimediaListObj.getMultimediaWrapperRealmList();
        }

        if (multimediaList.size() == 1) {
            ivNext.setVisibility(View.GONE);
            ivPrevious.setVisibility(View.GONE);
        } else {
            ivNext.setVisibility(View.VISIBLE);
            ivPrevious.setVisibility(View.VISIBLE);
        }

        // A missing position extra reads as 0, the first image; the index must be within the list,
        // because updateImage reads that entry directly.
        position = intent.getExtras().getInt("ImagePositionObject");
        updateImage();
    }

    /**
     * Shows the progress bar and loads the current entry's thumbnail as a Bitmap into a custom
     * target that forwards it to the panorama. For example, an http address is parsed as a URI,
     * while a plain path such as a file on storage is wrapped with Uri.fromFile.
     */
    private void updateImage() {
        llProgressBar.setVisibility(View.VISIBLE);

        String picturePathURI = multimediaList.get(position).getThumbnail();
        final Uri uri = URLUtil.isValidUrl(picturePathURI) ?
                Uri.parse(picturePathURI) :
                Uri.fromFile(new File(picturePathURI));
        GlideApp.with(this)
                .asBitmap()
                .load(uri)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        llProgressBar.setVisibility(View.GONE);
                        // In add mode a finished load, whether it worked or failed, sets isLoaded,
                        // which returnResult needs before it will close the screen.
                        if (isAddMode) {
                            isLoaded = true;
                        }
                        panoWidgetView.loadImageFromBitmap(resource, panoOptions);
                    }

                    // Nothing is held by the target itself; the bitmap has already been handed to
                    // the panorama in onResourceReady.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    // Outside add mode a failed load only hides the progress bar. In add mode the
                    // result code becomes -2, which matches neither RESULT_OK (-1) nor
                    // RESULT_CANCELED (0); rendering is paused and the screen tries to return at
                    // once.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        llProgressBar.setVisibility(View.GONE);
                        if (isAddMode) {
                            resultCode = -2;
                            isLoaded = true;
                            if (panoWidgetView != null) {
                                panoWidgetView.pauseRendering();
                            }
                            returnResult();
                        }
                    }
                });
    }

    /**
     * Records that rendering is paused so onDestroy does not pause it again, and drops the tilt
     * sensors in stereo mode so they stop reporting while the activity is in the background.
     */
    @Override
    protected void onPause() {
        if (panoWidgetView != null) {
            panoWidgetView.pauseRendering();
            isRenderingPause = true;
        }

        if (displayMode == VrPanoramaView.DisplayMode.FULLSCREEN_STEREO) {
            sensorManager.unregisterListener(this);
        }
        super.onPause();
    }


    /**
     * Set in onStart; returnResult refuses to close the screen before the activity has started.
     */
    private boolean isOnResume;

    @Override
    protected void onStart() {
        super.onStart();
        isOnResume = true;
        // Covers the case where the add-mode image finished loading before the activity started:
        // the result that was held back is returned now.
        returnResult();
    }

    /**
     * Mirrors onPause: rendering resumes, and in stereo mode the accelerometer and magnetometer
     * are registered again at UI rate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (panoWidgetView != null) {
            panoWidgetView.resumeRendering();
            isRenderingPause = false;
        }

        if (displayMode == VrPanoramaView.DisplayMode.FULLSCREEN_STEREO) {
            sensorManager.registerListener(this,
                    accelerometerSensor,
                    SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this,
                    magnetometerSensor,
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Acts only in add mode, after the image has loaded and after onStart. A RESULT_OK result adds
     * the current thumbnail path under the Constants.FilePathKey extra. Any other code, such as
     * the default 0 from Cancel or -2 from a failed load, is returned with an empty intent before
     * leaving through onBackPressed.
     */
    private void returnResult() {
        if (isAddMode && isLoaded && isOnResume) {
            Intent intent = new Intent();
            if (resultCode == RESULT_OK)
                intent.putExtra("Constants.FilePathKey",
                        multimediaList.get(position).getThumbnail());
            setResult(resultCode, intent);
            onBackPressed();
        }
    }

    /**
     * Pausing first, unless onPause already did, and then calling shutdown releases the panorama's
     * rendering resources before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        // Release references from GvrView
        if (panoWidgetView != null) {
            if (!isRenderingPause) {
                panoWidgetView.pauseRendering();
            }
            panoWidgetView.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // For canceling the modification of this image
            case R.id.GvrView_ivCancel:
                returnResult();
                break;
            // For saving the modification of this image
            case R.id.GvrView_ivOk:
                resultCode = RESULT_OK;
                returnResult();
                break;

            case R.id.GvrView_ivPrevious:
                showPreviousImage();
                break;

            case R.id.GvrView_ivNext:
                showNextImage();
                break;

            case R.id.pano_view:
                if (isArrowsShown) {
                    hideArrows();
                } else {
                    showArrows();
                }
                break;

            // Closing the cardboard overlay switches the panorama into stereo fullscreen, and the
            // tilt sensors are registered when the event listener reports that mode change.
            case R.id.GvrView_ivCardboardAnimClose:
                llCardboardAnimation.setVisibility(View.GONE);
                panoWidgetView.setDisplayMode(VrPanoramaView.DisplayMode.FULLSCREEN_STEREO);
                break;

            // setOneShot(false) makes the animation loop again each time the button is pressed;
            // the finish callback later makes it one-shot.
            case R.id.GvrView_ivCardboardMode:
                // Show the cardboard animation, looping until the finish callback makes it one-shot
                llCardboardAnimation.setVisibility(View.VISIBLE);
                cad.setOneShot(false);
                cad.start();
                break;

            // Toggles manualMode between 0 and 1: at 1 the panorama follows only touch and shows
            // the explore icon; at 0 device motion drives it again and the autorenew icon returns.
            case R.id.GvrView_ivManualMode:
                manualMode = manualMode == 0 ? 1 : 0;
                Drawable iconDrawable = getResources().getDrawable(manualMode == 0 ?
                        R.drawable.ic_autorenew_white_24dp :
                        R.drawable.ic_explore_white_24dp);
                ivManualMode.setImageDrawable(iconDrawable);
                panoWidgetView.setPureTouchTracking(manualMode == 0 ? false : true);
        }
    }

    /**
     * Steps forward with wrap-around: with 5 images, position 4 goes to 0 and position 2 goes to
     * 3. The list must not be empty.
     */
    private void showNextImage() {
        position = position == multimediaList.size() - 1 ?
                0 :
                position + 1;
        updateImage();
    }

    /**
     * Steps back with wrap-around: with 5 images, position 0 goes to 4 and position 3 goes to 2.
     */
    private void showPreviousImage() {
        position = position == 0 ?
                multimediaList.size() - 1 :
                position - 1;
        updateImage();
    }

    /**
     * Created and attached to the panorama in setUpController, where an anonymous subclass adds
     * click and display-mode handling to these load callbacks.
     */
    private ActivityEventListener gvrListener;
    private class ActivityEventListener extends VrPanoramaEventListener {
        // Called by vr panorama view when the image is loaded successfully.
        @Override
        public void onLoadSuccess() {
            // Records that the panorama accepted the last bitmap; a later error sets this back to
            // false.
            loadImageSuccessful = true;
        }

        // Called by vr panorama view if failed to load panorama for some reason
        @Override
        public void onLoadError(String errorMessage) {
            // Reports the panorama's own decode or render failure in a Toast and the log; unlike a
            // Glide failure, this does not end add mode.
            loadImageSuccessful = false;
            Toast.makeText(GvrViewActivity.this, "Error loading pano: " + errorMessage,
                    Toast.LENGTH_LONG).show();
            Log.e(TAG, "Error loading pano: " + errorMessage);
        }
    }

    /* ----------------------- */
    /* Sensor event listener   */
    /* ----------------------- */

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Each event updates only its own sensor's reading; the other reading is kept from its
        // last event.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
            mGravity = sensorEvent.values;
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
            mGeomagnetic = sensorEvent.values;

        if (mGravity != null && mGeomagnetic != null) {
            float R[] = new float[9];
            float I[] = new float[9];
            // getRotationMatrix returns false when the readings give no usable matrix, such as
            // during free fall, and then no orientation is computed for this event.
            boolean success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic);

            if (success) {
                float orientation[] = new float[3];
                SensorManager.getOrientation(R, orientation);
                // getOrientation returns azimuth, pitch and roll in radians; pitch goes to xAxis
                // and roll to yAxis as degrees.
                xAxis = (float) Math.toDegrees(orientation[1]);
                yAxis = (float) Math.toDegrees(orientation[2]);

                // A roll between -60 and -120 degrees means the device is held on one side. There
                // a pitch of -25 to -35 shows the next image and 25 to 35 the previous one; for
                // example, roll -90 with pitch -30 goes forward. Pitch values outside these bands
                // do nothing.
                if (yAxis <= -60 && yAxis >= -120) {
                    if (xAxis <= -25 && xAxis >= -35) {
                        if (canChange) {
                            canChange = false;
                            showNextImage();
                            changeFlag();
                        }
                    } else if (xAxis >= 25 && xAxis <= 35) {
                        if (canChange) {
                            canChange = false;
                            showPreviousImage();
                            changeFlag();
                        }
                    }
                } else if (yAxis >= 60 && yAxis <= 120) {
                    if (xAxis <= -25 && xAxis >= -35) {
                        if (canChange) {
                            canChange = false;
                            showPreviousImage();
                            changeFlag();
                        }
                    } else if (xAxis >= 25 && xAxis <= 35) {
                        if (canChange) {
                            canChange = false;
                            showNextImage();
                            changeFlag();
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-enables tilt changes 1000 ms after the last one, through the activity's one shared
     * handler.
     */
    private void changeFlag() {
        canChangeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                canChange = true;
            }
        }, 1000);
    }

    /**
     * Accuracy changes are ignored; every reading is used as it arrives.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
