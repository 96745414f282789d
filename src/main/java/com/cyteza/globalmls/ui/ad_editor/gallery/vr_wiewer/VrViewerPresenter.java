/*
 * Drives a viewer that shows one image of a list at a time as a panorama, and either browses the
 * list or, in add mode, confirms a single pick. On attach it reads the launching intent in
 * parseBundle, which fills list and position and then calls updateView to set button visibility
 * and show the current image. Image changes come from the view's previous and next controls or
 * from tilting the device while sensors are registered. Both paths go through showPreviousImage or
 * showNextImage, which share the canChange gate. The display mode decides whether sensors are
 * registered, and onResume and onPause keep that registration in step with the lifecycle.
 */
package com.cyteza.globalmls.ui.ad_editor.gallery.vr_wiewer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.BrandTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.request.PFile;
import com.cyteza.globalmls.old.components.CustomAnimationDrawableNew;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VrViewerPresenter<V extends VrViewerMvpView>
        extends BasePresenter<V>
        implements VrViewerMvpPresenter<V> {

    /**
     * When true the viewer only confirms one image: navigation, cardboard and manual buttons are
     * hidden, OK and Cancel are shown, arrows never appear, and a load failure returns to the
     * caller.
     */
    boolean isAddMode;
    private BrandTypeEnum brandProperty;
    /**
     * Index into list of the image on screen, kept inside 0..size-1 by the wrap-around in
     * showPreviousImage and showNextImage.
     */
    private int position;
    /**
     * Current panorama display mode, saved and restored through the instance state so that sensor
     * registration in onResume survives recreation.
     */
    private int displayMode;
    /**
     * Latest accelerometer and magnetometer readings; both must have arrived before an orientation
     * can be computed.
     */
    float[] mGravity;
    float[] mGeomagnetic;

    /**
     * Pitch and roll of the device in degrees, from the last successful orientation calculation.
     */
    private float xAxis;
    private float yAxis;

    /**
     * Mirrors whether the view currently shows the arrows; it changes only through the
     * onShownArrows and onHiddenArrows callbacks.
     */
    boolean isArrowsShown;

    private CustomAnimationDrawableNew cad;
    /**
     * Counts finished runs of the cardboard animation, which decide when looping stops.
     */
    private int animationCount;


    /**
     * Lets at most one image change through per second, since sensor events keep arriving while
     * the device is held at a tilt.
     */
    boolean canChange = true;
    private Handler canChangeHandler = new Handler();

    /**
     * Files to browse; parseBundle replaces it only when the intent holds a non-empty array.
     */
    private List<PFile> list = new ArrayList<>();

    boolean manualMode;


    @Override
    public void onAttach(V mMvpView) {
        super.onAttach(mMvpView);

        // The view must already be attached here, because parseBundle reads the intent from it and
        // then updates it.
        parseBundle(getMvpView().getmIntent());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Only displayMode is restored; list and position come again from the intent in onAttach.
        if (savedInstanceState != null){
            displayMode = savedInstanceState.getInt("DisplayModeObject");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("DisplayModeObject", displayMode);
    }

    @Override
    public void onDetach() {
        canChangeHandler = null;
        list = null;
        cad = null;
        super.onDetach();
    }

    @Override
    public void onOkClicked() {
        Bundle bundle = new Bundle();
        // Returns the thumbnail of the image on screen to the caller under this key, with
        // RESULT_OK.
        bundle.putString("Constants.FilePathKey", list.get(position).getFileCS().getThumbnail());
        getMvpView().backToLastActivity(bundle, Activity.RESULT_OK);
    }

    @Override
    public void onCancelClicked() {
        getMvpView().backToLastActivity(null, Activity.RESULT_CANCELED);
    }

    private void updateView(){
        // Previous and next make sense only when browsing more than one file.
        getMvpView().setPreviousButtonVisibility(!isAddMode && list.size() > 1);
        getMvpView().setNextButtonVisibility(!isAddMode && list.size() > 1);
        getMvpView().setOkCancelViewVisibility(isAddMode);
        // Cardboard and manual modes rely on tracking sensors, so their buttons show only when the
        // view reports those sensors available.
        getMvpView().setCardBoardButtonVisibility(!isAddMode && getMvpView().areTrackingSensorsAvailable());
        getMvpView().setManualButtonVisibility(!isAddMode && getMvpView().areTrackingSensorsAvailable());
        showSphereImage();
    }

    @Override
    public void parseBundle(Intent intent) {
        if (intent != null && intent.getExtras() != null ) {
            isAddMode = intent.getExtras().getBoolean("AddModeFlag");
            position = intent.getExtras().getInt("ImagePositionObject");
            brandProperty = BrandTypeEnum.typeToEnum(intent.getExtras().getInt("BrandFlag"));
            String strPFs = intent.getExtras().getString("ImagePathListObject");
            if (strPFs != null){
                // The list arrives as a serialized string and is turned back into a PFile array; a
                // null or empty result keeps the current list.
                PFile[] files = CommonUtils.toObject(strPFs, PFile[].class);
                if (files != null && files.length > 0){
                    list = new ArrayList<>(Arrays.asList(files));
                }
            }
            // Thumbnail sizes are rewritten only when the launch brand matches the app's own
            // brand, and only for non-empty thumbnails that are valid URLs; local paths stay as
            // they are.
            if (brandProperty == CommonUtils.getBrandApp()) {
                for (PFile PF : list) {
                    if (PF.getFileCS() != null && !TextUtils.isEmpty(PF.getFileCS().getThumbnail())) {
                        if (URLUtil.isValidUrl(PF.getFileCS().getThumbnail())) {
                            if (PF.getFileCS().getThumbnail().contains("=s")) {
                                // For example "...=s400" gives size "=s400". Everything from the
                                // last "=s" to the end of the string is taken, and only that suffix is swapped.
                                String size = PF.getFileCS().getThumbnail().substring(PF.getFileCS().getThumbnail().lastIndexOf("=s"));
                                PF.getFileCS().setThumbnail(PF.getFileCS().getThumbnail().substring(0, PF.getFileCS().getThumbnail().length() - size.length()) + "=s1600");

                            } else {
                                // No size suffix yet, so one is appended: a URL ending in "/img"
                                // becomes one ending in "/img=s1600".
                                PF.getFileCS().setThumbnail(String.format("%s%s", PF.getFileCS().getThumbnail(), "=s1600"));
                            }

                        }
                    }
                }
            }

        }

        // Runs even without extras, so the view is refreshed with whatever list and position
        // already hold.
        updateView();
    }

    @Override
    public void onHiddenArrows() {
        if (isArrowsShown){
            isArrowsShown = false;
        }
    }

    @Override
    public void onShownArrows() {
        if (!isArrowsShown){
            isArrowsShown = true;
        }
    }

    @Override
    public void onSurfaceClicked() {
        // Hiding goes straight to the view, while showing goes through showArrows so that add mode
        // can refuse it; isArrowsShown changes only when the view reports back.
        if (isArrowsShown) getMvpView().hideArrows();
        else showArrows();
    }

    private void showArrows() {
        if (isAddMode) {
            return ;
        }
        getMvpView().showArrows();

    }

    @Override
    public void onSensorChanges(SensorEvent event) {

        // The arrays from the event are stored as they are, and a matrix is computed once both
        // kinds of reading have arrived.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            mGravity = event.values;
        }
        if(event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            mGeomagnetic = event.values;
        }
        if (mGravity != null && mGeomagnetic != null) {
            float[] R = new float[9];
            float[] I = new float[9];

            // getRotationMatrix returns false when it cannot compute a matrix, for example in free
            // fall, and the event is then ignored.
            if (SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic)){
                float[] orientation = new float[3];
                SensorManager.getOrientation(R, orientation);
                // getOrientation gives radians in the order azimuth, pitch, roll; only pitch and
                // roll are kept, converted to degrees.
                xAxis = (float)Math.toDegrees(orientation[1]);
                yAxis = (float)Math.toDegrees(orientation[2]);
                // Device rolled to one side or the other; tilt direction picks next or previous image
                if (yAxis <= -60.0F && yAxis >= -120.0F) {
                    // Pitch must fall in a 25..35 degree band in either direction to count: roll
                    // -90 with pitch -30 shows the next image, roll -90 with pitch 30 the previous
                    // one, and any angle outside the bands does nothing.
                    if (xAxis <= -25.0F && xAxis >= -35.0F) {
                        showNextImage();
                    } else if (xAxis >= 25.0F && xAxis <= 35.0F) {
                        showPreviousImage();
                    }
                } else if (yAxis >= 60.0F && yAxis <= 120.0F) {
                    // With roll the other way the mapping is mirrored, so roll 90 with pitch -30
                    // shows the previous image.
                    if (xAxis <= -25.0F && xAxis >= -35.0F) {
                        showPreviousImage();
                    } else if (xAxis >= 25.0F && xAxis <= 35.0F) {
                        showNextImage();
                    }
                }
            }

        }
    }


    //region control sensor
    @Override
    public void showPreviousImage() {

        // A call inside the one-second window after a change is dropped, not queued.
        if (!canChange){
            return;
        }
        canChange = false;

        // Wraps around: with four files, position 0 goes to 3.
        if (position == 0){
            position = list.size() -1;
        }else{
            position = position - 1;
        }

        showSphereImage();
        // Re-opens the gate one second after this change.
        changeFlag();
    }

    @Override
    public void showNextImage() {
        if (!canChange){
            return;
        }
        canChange = false;
        // Wraps around: with four files, position 3 goes back to 0.
        if (position == list.size() -1){
            position = 0;
        }else{
            position = position + 1;
        }

        showSphereImage();
        changeFlag();
    }

    private void changeFlag(){
        canChangeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                canChange = true;
            }
        }, 1000);
    }

    private void showSphereImage() {

        // Asks the file for its 1600 size; a valid URL is used as a remote address, and anything
        // else is treated as a local file path.
        String url = list.get(position).getFileCS().getThumbnail(1600);
        Uri uri = URLUtil.isValidUrl(url) ? Uri.parse(url) : Uri.fromFile(new File(url));
        getMvpView().showImage(uri);

    }


    //endregion

    //region Panorama Rendering
    @Override
    public void onDisplayModeChange(int mode) {
        displayMode = mode;
        // Only mode 3 uses the tilt sensors, and switching to any other mode stops them;
        // onCloseAnimation switches to this mode once the cardboard animation is dismissed.
        if (mode == 3) {
            getMvpView().registerSensorListeners();
        } else {
            getMvpView().unregisterSensorListeners();
        }
    }

    @Override
    public void onResume() {
        getMvpView().resumePanoRendering();
        // Sensors are registered again only if they were in use, which pairs with the
        // unregistration in onPause.
        if (displayMode == 3) {
            getMvpView().registerSensorListeners();
        }
    }

    @Override
    public void onPause() {
        getMvpView().pausePanoRendering();
        if (displayMode == 3) {
            getMvpView().unregisterSensorListeners();
        }
    }

    @Override
    public void onDestroy() {
        getMvpView().pausePanoRendering();
    }

    @Override
    public void onPanoLoadFailed() {
        // Only in add mode does a failed load leave the screen, returning result code -2 to the
        // caller; while browsing nothing happens here.
        if (isAddMode){
            getMvpView().pausePanoRendering();
            getMvpView().backToLastActivity(null, -2);
        }
    }

    //endregion

    //region Card board mode
    @Override
    public void onCloseAnimation() {
        getMvpView().setAnimationVisibility(false);
        getMvpView().changePanoDisplayMode(3);
    }

    @Override
    public void onCardboardModeActivate() {

        if (cad == null){
            // Built once and handed to the view; later activations reuse the same drawable.
            cad = new CustomAnimationDrawableNew((AnimationDrawable) getMvpView().getmContext().getResources().getDrawable(R.drawable.cardboard_animation)) {
                @Override
                public void onAnimationFinish() {
                    Log.d("", "");
                    animationCount++;
                    // After the third finished run the animation becomes one-shot, so the fourth
                    // run is the last; when that one finishes the listener is stopped and the
                    // first frame is shown again.
                    if (animationCount == 3) {
                        cad.setOneShot(true);
                    } else if (animationCount == 4) {
                        cad.stopListener();
                        cad.selectDrawable(0);
                    }
                }
                @Override
                public void onAnimationStart() {

                }
            };
            getMvpView().setCardboardAnimation(cad);
        }


        getMvpView().setAnimationVisibility(true);
        // Touch tracking is turned off while the animation plays, and the animation starts looping
        // from here.
        getMvpView().setPanoTouchTracking(false);
        cad.setOneShot(false);
        cad.start();

    }

    //endregion

    @Override
    public void onManualModeClicked() {
        manualMode = !manualMode;

        // The icon and touch tracking always follow the new manualMode value.
        getMvpView().setManualModeIcon(manualMode ? R.drawable.ic_autorenew_white_24dp : R.drawable.ic_explore_white_24dp);
        getMvpView().setPanoTouchTracking(manualMode);
    }
}
