/*
 * Presenter for the ad editor's media gallery. It keeps three separate lists (photos, spheres,
 * videos), each held by its own MultimediaAdapter and shown in one of three MultimediaListFragment
 * tabs. onAttach builds the fragments and adapters, fills the adapters from the property JSON in
 * the launching intent, and shows the first tab. pFileTypeEnum then tracks the selected tab and
 * decides which adapter the delete and empty-message calls act on. Media returned from the
 * pickers, camera, cropper and sphere viewer arrives through onActivityResult and is appended as
 * new PFile entries, and on back in edit mode the adapters' contents are written into the property
 * and returned as JSON.
 */
package com.cyteza.globalmls.ui.ad_editor.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.PFileTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.FileCS;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;
import com.cyteza.globalmls.data.db.model.manage.property.PFilesSet;
import com.cyteza.globalmls.data.db.model.manage.request.PFile;
import com.cyteza.globalmls.data.db.model.response.DefaultResponse;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.ui.ad_editor.AdEditorPresenter;
import com.cyteza.globalmls.ui.ad_editor.gallery.multimedia_list.MultimediaAdapter;
import com.cyteza.globalmls.ui.ad_editor.gallery.multimedia_list.MultimediaListFragment;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;
import com.cyteza.globalmls.utils.ScreenUtils;
import com.isseiaoki.simplecropview.util.Utils;
import com.lib.filebrowserlibrary.data.core.ConstantsLib;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryPresenter<V extends GalleryMvpView> extends BasePresenter<V>
		implements GalleryMvpPresenter<V> {

	/**
	 * Read from the "IsEditMode" intent extra; it controls the add button, which empty-list
	 * strings are shown, and whether onBackPressed returns the edited property.
	 */
	boolean isEditMode;
	/**
	 * Parsed from the "CompletePropertyKey" JSON extra only when the intent carries extras; read
	 * again only in onBackPressed in edit mode.
	 */
	private CompleteProperty completeProperty;
	/**
	 * Absolute path of the file last made by createImageFile; case 21 of onActivityResult adds
	 * this path as the camera photo.
	 */
	private String pathImage;
	private boolean isCameraLaunched;
	private Uri imageUri;

	// Adapter
	private MultimediaAdapter photosAdapter;
	private MultimediaAdapter sphericsAdapter;
	private MultimediaAdapter videosAdapter;

	/**
	 * Index order 0, 1, 2 matches the bottom navigation positions in onBottomNavigationSelected:
	 * images, spheres, videos.
	 */
	private List<MultimediaListFragment> listFragments = new ArrayList<>();
	/**
	 * Type of the visible tab; it picks the adapter for deleteItem and updateEmptyListMessage and
	 * which FAB options are shown.
	 */
	private PFileTypeEnum pFileTypeEnum = PFileTypeEnum.IMAGE;
	/**
	 * The fragment last handed to putFragment; onNewFragmentAttached gives its adapter to this
	 * fragment.
	 */
	private MultimediaListFragment currentFragment;

	@Override
	public void onAttach(V mvpView) {
		super.onAttach(mvpView);

		// Create the three Fragments
		listFragments.add(MultimediaListFragment.newInstance(PFileTypeEnum.IMAGE));
		listFragments.add(MultimediaListFragment.newInstance(PFileTypeEnum.SPHERIC));
		listFragments.add(MultimediaListFragment.newInstance(PFileTypeEnum.VIDEO));

		// Create the adapters
		photosAdapter = new MultimediaAdapter(this, PFileTypeEnum.IMAGE);
		sphericsAdapter = new MultimediaAdapter(this, PFileTypeEnum.SPHERIC);
		videosAdapter = new MultimediaAdapter(this, PFileTypeEnum.VIDEO);

		// The adapters must exist before parseBundle fills them, and currentFragment before
		// updateFragment shows it, so these steps must stay in this order.
		currentFragment = listFragments.get(0);
		parseBundle();
		getMvpView().showAddButton(isEditMode);
		updateFamOptions();
		updateFragment();
	}

	@Override
	public void onDetach() {
		// Nulling photosAdapter lets pending delete callbacks detect a detached presenter, since
		// they return early before touching the view.
		listFragments = null;
		photosAdapter = null;
		sphericsAdapter = null;
		videosAdapter = null;
		currentFragment = null;
		completeProperty = null;
		super.onDetach();
	}

	private void parseBundle() {
		Intent intent = getMvpView().getmIntent();
		// Without an intent or extras, edit mode stays false, completeProperty stays null and all
		// three lists start empty.
		if (intent == null) return;
		Bundle bundle = intent.getExtras();
		if (bundle == null) return;


		// Retrieve the input data
		boolean isEditMode = intent.getBooleanExtra("IsEditMode", false);
		this.isEditMode = isEditMode;

		String completeCityFlat = intent.getStringExtra("CompletePropertyKey");
		completeProperty = CommonUtils.toObject(completeCityFlat, CompleteProperty.class);
		// Each adapter receives the matching list from the property, so the tabs open with its
		// existing media.
		photosAdapter.addAll(completeProperty.getImages());
		sphericsAdapter.addAll(completeProperty.getSpherics());
		videosAdapter.addAll(completeProperty.getVideos());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// Video selected
			case 6:
				if (data == null) return;
				// The picker returns the video as a string under RESPONSE_KEY, which becomes the
				// thumbnail of a new video entry.
				String obj = data.getStringExtra(Constants.RESPONSE_KEY);
				addVideoToList(obj);
				break;

			// Photo taken with the camera
			case 21:
				if (resultCode == Activity.RESULT_OK) {
					// pathImage was set by createImageFile before the camera opened; on cancel
					// nothing is added, but the camera flag is still cleared.
					addImageToList(pathImage);
				}
				setCameraLaunched(false);
				break;
			// Photo picked from the gallery
			case 27:
				// Two result shapes are accepted: a single Uri parcelable under "URI", resolved to
				// a file on disk, or a JSON array of paths under "Constants.FilePathKey", each
				// added as its own photo; result code -2 reports a resource error.
				if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null && data.getExtras().getParcelable("URI") != null) {
					Uri selectedImageUri = data.getExtras().getParcelable("URI");
					if (selectedImageUri != null) {
						File pathPhoto = Utils.getFileFromUri(getMvpView().getmContext(), selectedImageUri);
						addImageToList(pathPhoto.getAbsolutePath());
					} else {
						getMvpView().onError(R.string.error_with_resource);
					}
				} else if (resultCode == Activity.RESULT_OK && data != null && !data.getStringExtra("Constants.FilePathKey").equals("")) {
					String objS = data.getStringExtra("Constants.FilePathKey");
					String[] arrayuri = CommonUtils.toObject(objS, String[].class);
					for (String value : arrayuri) {
						File pathPhoto = new File(value);
						addImageToList(pathPhoto.getAbsolutePath());
					}
				} else if (resultCode == -2) {
					getMvpView().onError(R.string.error_with_resource);
				}
				break;
			// File chosen in the file browser, sent on to cropping
			case 31:
				// The chosen path goes on to the cropper with origin 1 and a 4:3 ratio, the same
				// settings onGalleryClicked uses for images; a cancel does nothing.
				if (resultCode == Activity.RESULT_OK && data != null && !data.getStringExtra(ConstantsLib.Companion.getFilePathKey()).equals("")) {
					Bundle bundle = new Bundle();
					bundle.putString("Constants.FilePathKey", data.getStringExtra(ConstantsLib.Companion.getFilePathKey()));
					bundle.putInt(Constants.OriginImage, 1);
					bundle.putInt(Constants.RatioX, 4);
					bundle.putInt(Constants.RatioY, 3);
					getMvpView().galleryImageCrop(bundle);
				}
				break;
			// Sphere confirmed in the sphere viewer
			case 30:
				if (resultCode == Activity.RESULT_OK) {
					// The sphere viewer returns the confirmed path; addSphereToList ignores a null
					// one.
					String filePath = data.getStringExtra("Constants.FilePathKey");
					addSphereToList(filePath);
					String fileCSName = data.getStringExtra("Constants.FilePathKey");
				}
				break;
			// Sphere images picked, each one is shown in the sphere viewer
			case 29:
				if (data == null) return;
				// The extra holds a JSON array of paths. Empty strings are skipped, and each other
				// path gets its own one-item list and its own launchSphereViewer call in add mode,
				// so three paths mean three calls.
				String objS = data.getStringExtra("Constants.FilePathKey");
				String[] arrayuri = CommonUtils.toObject(objS, String[].class);
				for (String value : arrayuri) {
					if (!value.equals("")) {
						PFile pFile = new PFile();
						pFile.setFileCS(new FileCS());
						pFile.getFileCS().setThumbnail(value);
						ArrayList<PFile> requestSPFiles = new ArrayList<>();
						requestSPFiles.add(pFile);
						Bundle bundle = new Bundle();
						bundle.putString("ImagePathListObject", CommonUtils.toJson(requestSPFiles));
						bundle.putBoolean("AddModeFlag", true);
						getMvpView().launchSphereViewer(bundle);
					}
				}
				break;
		}
	}

	@Override
	public void onCameraClicked() {
		// Origin 2 marks a camera capture, against origin 1 for the gallery; both ask for a 4:3
		// crop.
		Bundle bundle = new Bundle();
		bundle.putInt(Constants.OriginImage, 2);
		bundle.putInt(Constants.RatioX, 4);
		bundle.putInt(Constants.RatioY, 3);
		bundle.putBoolean("typeImage", false);
		getMvpView().checkImagePicker(bundle);
	}

	@Override
	public void onGalleryClicked() {
		// The video tab has no case here, so nothing happens for it; videos are chosen through
		// onFabOptionsClicked instead.
		switch (pFileTypeEnum) {
			case IMAGE:
				Bundle bundle = new Bundle();
				bundle.putInt(Constants.OriginImage, 1);
				bundle.putInt(Constants.RatioX, 4);
				bundle.putInt(Constants.RatioY, 3);
				bundle.putBoolean("typeImage", false);
				getMvpView().checkImagePicker(bundle);
				break;
			case SPHERIC:
				getMvpView().checkPermission();
				break;
		}
	}

	@Override
	public void onAdCameraClicked() {
		com.cyteza.globalmls.old.core.Utils.openYoutubeVideo(getMvpView().getmContext(), "xxnUpiJK4h0");
	}

	@Override
	public void onBackPressed() {
		Bundle bundle = null;
		// Outside edit mode a null bundle is passed back, so nothing edited returns to the caller.
		if (isEditMode) {
			// The adapter items replace the property's lists, so the reorders and deletions made
			// here are what gets serialised.
			completeProperty.setImages(photosAdapter.getItems());
			completeProperty.setSpherics(sphericsAdapter.getItems());
			completeProperty.setVideos(videosAdapter.getItems());
			bundle = new Bundle();
			bundle.putString("CompletePropertyKey", CommonUtils.toJson(completeProperty));
		}
		getMvpView().backToLastActivity(bundle);
	}

	/**
	 * Unlike images and videos, a null path is ignored for spheres. The new entry's position is
	 * the list size before adding, so with 3 existing spheres it gets position 3, at the end.
	 */
	private void addSphereToList(String sphere) {
		if (sphere == null) return;
		PFile pFile = new PFile();
		pFile.setFileCS(new FileCS());
		pFile.getFileCS().setThumbnail(sphere);
		pFile.setMedia(true);
		pFile.setType(PFileTypeEnum.SPHERIC);
		pFile.setPosition(sphericsAdapter.getItemCount());
		sphericsAdapter.add(pFile);
		updateEmptyListMessage();
	}

	private void addVideoToList(String video) {
		PFile pFile = new PFile();
		pFile.setType(PFileTypeEnum.VIDEO);
		pFile.setMedia(true);
		pFile.setPosition(videosAdapter.getItemCount());
		FileCS fileCS = new FileCS();
		// The picker's string is stored as the thumbnail, and onClickItem later passes that same
		// string to openYoutubeVideo.
		fileCS.setThumbnail(video);
		pFile.setFileCS(fileCS);
		videosAdapter.add(pFile);
		updateEmptyListMessage();
	}

	private void addImageToList(String imagen) {
		PFile pFile = new PFile();
		pFile.setType(PFileTypeEnum.IMAGE);
		pFile.setMedia(true);
		pFile.setPosition(photosAdapter.getItemCount());
		FileCS fileCS = new FileCS();
		fileCS.setThumbnail(imagen);
		pFile.setFileCS(fileCS);
		photosAdapter.add(pFile);
		// updateEmptyListMessage checks the visible tab's adapter, not necessarily the one just
		// added to.
		updateEmptyListMessage();
	}

	private void updateFragment() {
		getMvpView().putFragment(currentFragment);
		// When the fragment reports its own type, that type becomes pFileTypeEnum;
		// onBottomNavigationSelected still overwrites it afterwards from the position.
		if (currentFragment.getMultimediaFile() != null) {
			this.pFileTypeEnum = currentFragment.getMultimediaFile();
			updateEmptyListMessage();
		}
	}

	private void updateEmptyListMessage() {
		// When a tab's list is empty it shows that tab's own message, with a different string in
		// edit mode than in view mode; otherwise the message is hidden.
		switch (pFileTypeEnum) {
			case IMAGE:
				if (photosAdapter.getItemCount() == 0) {
					getMvpView().showEmptyListMessage(isEditMode ? R.string.photo_list_empty : R.string.photo_list_empty_2);
				} else {
					getMvpView().hideEmptyListMessage();
				}
				break;
			case SPHERIC:
				if (sphericsAdapter.getItemCount() == 0) {
					getMvpView().showEmptyListMessage(isEditMode ? R.string.sphere_list_empty : R.string.sphere_list_empty_2);
				} else {
					getMvpView().hideEmptyListMessage();
				}
				break;
			case VIDEO:
				if (videosAdapter.getItemCount() == 0) {
					getMvpView().showEmptyListMessage(isEditMode ? R.string.video_list_empty : R.string.video_list_empty_2);
				} else {
					getMvpView().hideEmptyListMessage();
				}
				break;
		}
	}

	@Override
	public RequestManager getGlide() {
		// Builds a Glide request manager bound to the view's context on each call.
		return Glide.with(getMvpView().getmContext());
	}

	@Override
	public int getWidthSizeScreen() {
		return ScreenUtils.getScreenWidth(getMvpView().getmContext());
	}

	@Override
	public void upItem(int position, PFileTypeEnum type) {
		// Routed by the item's own type rather than the visible tab.
		switch (type) {
			case IMAGE:
				photosAdapter.upItem(position);
				break;
			case SPHERIC:
				sphericsAdapter.upItem(position);
				break;
			case VIDEO:
				videosAdapter.upItem(position);
				break;
		}
	}

	@Override
	public void downItem(int position, PFileTypeEnum type) {
		switch (type) {
			case IMAGE:
				photosAdapter.downItem(position);
				break;
			case SPHERIC:
				sphericsAdapter.downItem(position);
				break;
			case VIDEO:
				videosAdapter.downItem(position);
				break;
		}
	}

	@Override
	public boolean isEditMode() {
		return isEditMode;
	}

	@Override
	public void onClickItem(int position, PFileTypeEnum type) {
		// Images and spheres send the whole list as JSON plus the tapped index, so the viewer can
		// page through them; a video opens its stored string through openYoutubeVideo.
		switch (type) {
			case IMAGE:
				Bundle bundle = new Bundle();
				bundle.putString(Constants.MULTIMEDIA_COLLECTION_KEY, CommonUtils.toJson(photosAdapter.getItems()));
				bundle.putInt("PositionObject", position);
				getMvpView().launchImageViewer(bundle);
				break;
			case SPHERIC:
				Bundle b = new Bundle();
				b.putString("ImagePathListObject", CommonUtils.toJson(sphericsAdapter.getItems()));
				b.putInt("ImagePositionObject", position);
				getMvpView().launchSphereViewer(b);
				break;
			case VIDEO:
				PFile video = videosAdapter.getItem(position);
				com.cyteza.globalmls.old.core.Utils.openYoutubeVideo(getMvpView().getmContext(),video.getFileCS().getThumbnail());
				break;
		}
	}

	@Override
	public void deleteItem(final int adapterPosition, PFilesSet pFilesSet, MultimediaAdapter.MultimediaListener listener) {
		// When the first file's blob name is the empty string, the item is only removed from the
		// list, with no server call. A null or non-empty blob name goes through deletePFiles, and
		// removal waits for success.
		if (pFilesSet.getpFiles().get(0).getFileCS().getBlobName() != null && pFilesSet.getpFiles().get(0).getFileCS().getBlobName().equals("")) {
			switch (pFileTypeEnum) {
				case IMAGE:
					photosAdapter.deleteItem(adapterPosition);
					break;
				case SPHERIC:
					sphericsAdapter.deleteItem(adapterPosition);
					break;
				case VIDEO:
					videosAdapter.deleteItem(adapterPosition);
					break;
			}
		} else {
			getMvpView().showLoading();
			final PFileTypeEnum requestType = pFileTypeEnum;
			Callback<DefaultResponse> callback = new Callback<DefaultResponse>() {
				@Override
				public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
					if (photosAdapter == null) return;
					getMvpView().hideLoading();
					// Success needs both HTTP 200 and a body whose own code is 200; anything else
					// shows a communication error and logs the response.
					if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
						if (response.body().getCode() == HttpURLConnection.HTTP_OK) {
							// This uses the tab type captured when the request was sent, so
							// switching tabs while the request is in flight does not matter.
							switch (requestType) {
								case IMAGE:
									photosAdapter.deleteItem(adapterPosition);
									break;
								case SPHERIC:
									sphericsAdapter.deleteItem(adapterPosition);
									break;
								case VIDEO:
									videosAdapter.deleteItem(adapterPosition);
									break;
							}
						} else {
							getMvpView().onError(R.string.communication_error_message);
							Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on onHideMenuClicked: %s", response.toString()));
						}
					} else {
						getMvpView().onError(R.string.communication_error_message);
						Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on onHideMenuClicked: %s", response.toString()));
					}
				}

				@Override
				public void onFailure(Call<DefaultResponse> call, Throwable t) {
					if (photosAdapter == null) return;
					getMvpView().hideLoading();
					getMvpView().onError(R.string.communication_error_message);
					Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on onHideMenuClicked onFailure: %s", CommonUtils.toJson(t)));
				}
			};
			getDataManager().deletePFiles(pFilesSet, callback);
		}
	}

	@Override
	public void onEmptyList() {
		updateEmptyListMessage();
	}

	@Override
	public void onBottomNavigationSelected(int pos) {
		// updateFragment may set pFileTypeEnum from the fragment, but the switch below sets it
		// from the position anyway, so the position decides; the options and the empty message
		// refresh only after that.
		currentFragment = listFragments.get(pos);
		updateFragment();
		switch (pos) {
			case 0:
				pFileTypeEnum = PFileTypeEnum.IMAGE;
				break;
			case 1:
				pFileTypeEnum = PFileTypeEnum.SPHERIC;
				break;
			case 2:
				pFileTypeEnum = PFileTypeEnum.VIDEO;
				break;
		}
		updateFamOptions();
		updateEmptyListMessage();
	}

	@Override
	public void onFabOptionsClicked() {
		// On the video tab the FAB opens the video picker directly; other tabs open the option
		// menu whose entries updateFamOptions sets.
		if (pFileTypeEnum == PFileTypeEnum.VIDEO) {
			getMvpView().launchSelectVideo();
		} else {
			getMvpView().openFabOptions();
		}
	}

	private void updateFamOptions() {
		// The ad camera option shows only on the sphere tab and the camera option only on the
		// photo tab; the video tab shows neither.
		getMvpView().showFabAdCameraOption(pFileTypeEnum == PFileTypeEnum.SPHERIC);
		getMvpView().showFabCameraOption(pFileTypeEnum == PFileTypeEnum.IMAGE);
	}

	@Override
	public void onNewFragmentAttached(PFileTypeEnum multimedia) {
		// The attaching fragment's type picks the adapter, but the adapter is handed to
		// currentFragment, so this relies on currentFragment being the fragment that just
		// attached.
		switch (multimedia) {
			case IMAGE:
				currentFragment.setAdapter(photosAdapter);
				break;
			case SPHERIC:
				currentFragment.setAdapter(sphericsAdapter);
				break;
			case VIDEO:
				currentFragment.setAdapter(videosAdapter);
				break;
		}
		updateEmptyListMessage();
	}

	@Override
	public File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		File image = null;

		// Get the path of dcim
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

			File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
			// Files go into an "OPI" folder under the public DCIM directory; mkdirs leaves an
			// existing folder as it is.
			File child = new File(picDir + "/OPI");
			child.mkdirs();

			image = File.createTempFile(timeStamp, ".jpg", child);
		}
		// Kept so that case 21 of onActivityResult can add the photo once the camera returns OK.
		pathImage = image.getAbsolutePath();
		return image;
	}

	@Override
	public Uri getImageUri() {
		return imageUri;
	}

	@Override
	public void setImageUri(Uri imageUri) {
		this.imageUri = imageUri;
	}

	@Override
	public boolean isCameraLaunched() {
		return isCameraLaunched;
	}

	@Override
	public void setCameraLaunched(boolean cameraLaunched) {
		// Case 21 of onActivityResult clears this whatever the camera result.
		isCameraLaunched = cameraLaunched;
	}
}
