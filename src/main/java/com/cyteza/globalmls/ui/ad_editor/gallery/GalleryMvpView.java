package com.cyteza.globalmls.ui.ad_editor.gallery;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;

import com.cyteza.globalmls.ui.ad_editor.gallery.multimedia_list.MultimediaListFragment;
import com.cyteza.globalmls.ui.base.MvpView;

/**
 * The gallery screen: one list fragment at a time (photos, spheres or videos), the empty-list text,
 * the add button with its options, and the screens it opens for adding and viewing files.
 */
public interface GalleryMvpView extends MvpView {

    /**
     * The intent that started the screen ("IsEditMode", "CompletePropertyKey").
     */
    Intent getmIntent();

    void showAddButton(boolean show);

    /**
     * Replaces the list being shown with this fragment, since the screen holds one list fragment
     * at a time.
     */
    void putFragment(MultimediaListFragment fragment);

    /**
     * The text shown when the current list is empty, given as a string resource;
     * hideEmptyListMessage removes it.
     */
    void showEmptyListMessage(@StringRes int resId);

    void hideEmptyListMessage();

    void openFabOptions();

    /**
     * Each option of the add button is shown or hidden on its own, apart from the button itself.
     */
    void showFabCameraOption(boolean show);

    void showFabAdCameraOption(boolean show);

    /**
     * Opens the picker and cropper with the bundle's origin and ratio; it answers on request 27.
     */
    void checkImagePicker(Bundle bundle);

    /**
     * Crops the file chosen in the file browser; it answers on request 27.
     */
    void galleryImageCrop(Bundle bundle);

    /**
     * Asks for storage, then lets the user choose sphere images; they come back on request 29.
     */
    void checkPermission();

    /**
     * Lets the user give a video; it comes back on request 6.
     */
    void launchSelectVideo();

    void launchImageViewer(Bundle bundle);

    /**
     * The sphere viewer; in add mode it confirms on request 30.
     */
    void launchSphereViewer(Bundle bundle);

    /**
     * Closes the screen; a bundle, when given, is the result for the ad editor.
     */
    void backToLastActivity(Bundle bundle);
}
