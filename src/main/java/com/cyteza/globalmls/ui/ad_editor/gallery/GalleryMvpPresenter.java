package com.cyteza.globalmls.ui.ad_editor.gallery;

import android.content.Intent;
import android.net.Uri;

import com.cyteza.globalmls.data.db.enums.manage.PFileTypeEnum;
import com.cyteza.globalmls.ui.ad_editor.gallery.multimedia_list.MultimediaAdapter;
import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

import java.io.File;
import java.io.IOException;

/**
 * Presenter contract of the gallery; it also listens to the three MultimediaAdapters it creates.
 */
public interface GalleryMvpPresenter<V extends MvpView> extends MvpPresenter<V>, MultimediaAdapter.MultimediaListener {

    /**
     * Receives the results of requests 27, 29 and 30, and the video dialog's text as request 6
     * with RESULT_OK.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCameraClicked();

    void onGalleryClicked();

    void onAdCameraClicked();

    void onBackPressed();

    /**
     * pos is the bottom navigation index: 0 photos, 1 spheres, 2 videos.
     */
    void onBottomNavigationSelected(int pos);

    void onFabOptionsClicked();

    /**
     * Called by the activity each time a list fragment attaches, with that list's file type.
     */
    void onNewFragmentAttached(PFileTypeEnum multimedia);

    File createImageFile() throws IOException;

    Uri getImageUri();

    void setImageUri(Uri imageUri);

    boolean isCameraLaunched();

    void setCameraLaunched(boolean cameraLaunched);
}
