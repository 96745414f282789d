/*
 * Shows the ad editor's media gallery and routes every user action to its presenter, which drives
 * the screen back through the view methods. The activity holds only views: it binds the add
 * button, its option panel and the bottom menu, and turns clicks, tab changes, screen results and
 * fragment attachments into presenter calls. The presenter answers by swapping the list fragment,
 * toggling buttons and the empty-list text, and launching the cropper, the sphere file browser,
 * the video dialog or the viewers. Results from launched screens come back through
 * onActivityResult and go to the presenter unchanged.
 */
package com.cyteza.globalmls.ui.ad_editor.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.PFileTypeEnum;
import com.cyteza.globalmls.old.activities.cropImage.CropImageActivity;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.ui.ad_editor.file_browser.FileBrowserActivity;
import com.cyteza.globalmls.ui.ad_editor.gallery.image_viewer.ImageViewerActivity;
import com.cyteza.globalmls.ui.ad_editor.gallery.multimedia_list.MultimediaListFragment;
import com.cyteza.globalmls.ui.ad_editor.gallery.vr_wiewer.VrViewerActivity;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.utils.CommonUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lib.filebrowserlibrary.data.core.ConstantsLib;
import com.lib.filebrowserlibrary.data.enums.TypeFileBrowser;
import com.lib.filebrowserlibrary.data.model.FileBrowserBundle;

/**
 * The gallery of the ad editor (AdEditorActivity.launchGallery, request 31): the view of
 * GalleryPresenter. The bottom navigation picks the photos, spheres or videos list; the add button
 * opens the camera, picker and help options; results of the screens it opens go to the presenter.
 */
public class GalleryActivity extends BaseActivity<GalleryMvpPresenter<GalleryMvpView>>
        implements GalleryMvpView, MultimediaListFragment.MultimediaListListener, View.OnClickListener {
    /**
     * Request code of the storage permission prompt; onRequestPermissionsResult acts only on this
     * code.
     */
    private static final int REQUEST_READ_STORAGE = 1;

    /**
     * Bound in setUp and null before it, so the view methods below depend on setUp having run.
     */
    private View fabAdd, llFabOptions, btnCamera, btnAdCamera;
    private TextView tvEmptyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        setTitle(R.string.gallery_title);
        activeHomeBackButton();
        presenter = new GalleryPresenter<>();
        // Every callback below forwards to this presenter, so it must exist and be attached before
        // any click or result arrives.
        presenter.onAttach(this);
    }

    @Override
    protected void setUp() {
        fabAdd = findViewById(R.id.Gallery_fabAdd);
        llFabOptions = findViewById(R.id.Gallery_llFabOptions);
        btnCamera = findViewById(R.id.Gallery_btnCamera);
        btnAdCamera = findViewById(R.id.Gallery_btnAdCamera);
        tvEmptyList = findViewById(R.id.Gallery_tvEmptyList);
        fabAdd.setOnClickListener(this);
        btnCamera.setOnClickListener(this);
        btnAdCamera.setOnClickListener(this);
        findViewById(R.id.Gallery_btnGallery).setOnClickListener(this);
        BottomNavigationView bnvMenu = findViewById(R.id.Gallery_bnvMenu);
        bnvMenu.setOnNavigationItemSelectedListener(item -> {
            // Switching tabs closes an open add-options panel.
            llFabOptions.setVisibility(View.GONE);
            int id = item.getItemId();
            // Maps the menu to the presenter's index: photos 0, spheres 1, and any other item 2,
            // the videos list.
            presenter.onBottomNavigationSelected(id == R.id.Gallery_miPhotos ? 0 : id == R.id.Gallery_miSpheres ? 1 : 2);
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.Gallery_fabAdd) {
            presenter.onFabOptionsClicked();
            return;
        }
        // Any option other than the add button closes the panel before its action runs; the add
        // button instead lets the presenter toggle it.
        llFabOptions.setVisibility(View.GONE);
        if (id == R.id.Gallery_btnCamera) {
            presenter.onCameraClicked();
        } else if (id == R.id.Gallery_btnGallery) {
            presenter.onGalleryClicked();
        } else if (id == R.id.Gallery_btnAdCamera) {
            presenter.onAdCameraClicked();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so pressing back does not close the screen on its own; the shown
        // way out is backToLastActivity, which calls finish.
        presenter.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code, including 27, 29 and 30 started here, is forwarded unfiltered for
        // the presenter to dispatch.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_STORAGE) {
            // An empty grantResults array, as when the prompt is cancelled, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchSpherePicker();
            } else {
                onError(R.string.storage_permission_denied);
            }
        }
    }

    @Override
    public void onFragmentAttached(PFileTypeEnum pFileType) {
        presenter.onNewFragmentAttached(pFileType);
    }

    @Override
    public Intent getmIntent() {
        return getIntent();
    }

    @Override
    public void showAddButton(boolean show) {
        fabAdd.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void putFragment(MultimediaListFragment fragment) {
        // replace drops the previous list fragment in the container, and commitNow runs the swap
        // at once instead of queueing it.
        getSupportFragmentManager().beginTransaction().replace(R.id.Gallery_flContainer, fragment).commitNow();
    }

    @Override
    public void showEmptyListMessage(int resId) {
        tvEmptyList.setText(resId);
        tvEmptyList.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyListMessage() {
        tvEmptyList.setVisibility(View.GONE);
    }

    @Override
    public void openFabOptions() {
        // Toggles the panel: a second tap on the add button hides it again.
        llFabOptions.setVisibility(llFabOptions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showFabCameraOption(boolean show) {
        btnCamera.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFabAdCameraOption(boolean show) {
        btnAdCamera.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void checkImagePicker(Bundle bundle) {
        startActivityForResult(new Intent(this, CropImageActivity.class).putExtras(bundle), 27);
    }

    @Override
    public void galleryImageCrop(Bundle bundle) {
        // Same cropper and request code 27 as checkImagePicker; the two differ only in the bundle
        // the presenter supplies.
        startActivityForResult(new Intent(this, CropImageActivity.class).putExtras(bundle), 27);
    }

    @Override
    public void checkPermission() {
        // From Android Q onward the read permission is not checked and the picker opens directly;
        // below Q a missing permission is requested first, and the picker opens from
        // onRequestPermissionsResult once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            launchSpherePicker();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_READ_STORAGE);
        }
    }

    /**
     * Sphere images are equirectangular (2:1); the browser answers with the chosen paths as a JSON
     * array under ConstantsLib's FilePathKey.
     */
    private void launchSpherePicker() {
        FileBrowserBundle fileBrowser = new FileBrowserBundle();
        fileBrowser.setTypeFile(TypeFileBrowser.SPHERICAL);
        fileBrowser.setWidth(2);
        fileBrowser.setHeight(1);
        Intent intent = new Intent(this, FileBrowserActivity.class)
                .putExtra(ConstantsLib.Companion.getFileBrowser(), CommonUtils.toJson(fileBrowser));
        // The chosen paths come back through onActivityResult with request code 29.
        startActivityForResult(intent, 29);
    }

    @Override
    public void launchSelectVideo() {
        final EditText etVideo = new EditText(this);
        etVideo.setHint(R.string.gallery_video_hint);
        new AlertDialog.Builder(this).setTitle(R.string.gallery_videos).setView(etVideo)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String video = etVideo.getText().toString().trim();
                    // Input is trimmed, so "  abc  " becomes "abc", and blank input is silently
                    // dropped.
                    if (!video.isEmpty()) {
                        // No screen is started: the typed text goes to the presenter as if request
                        // 6 had returned RESULT_OK with the text under RESPONSE_KEY.
                        presenter.onActivityResult(6, Activity.RESULT_OK,
                                new Intent().putExtra(Constants.RESPONSE_KEY, video));
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    public void launchImageViewer(Bundle bundle) {
        // Started without a request code, so the image viewer sends nothing back, unlike the
        // sphere viewer below.
        startActivity(new Intent(this, ImageViewerActivity.class).putExtras(bundle));
    }

    @Override
    public void launchSphereViewer(Bundle bundle) {
        startActivityForResult(new Intent(this, VrViewerActivity.class).putExtras(bundle), 30);
    }

    @Override
    public void backToLastActivity(Bundle bundle) {
        // With a null bundle no result is set, so the caller gets whatever was set earlier,
        // RESULT_CANCELED by default.
        if (bundle != null) {
            setResult(RESULT_OK, new Intent().putExtras(bundle));
        }
        finish();
    }
}
