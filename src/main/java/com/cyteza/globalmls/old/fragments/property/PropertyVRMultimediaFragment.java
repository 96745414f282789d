/*
 * Lets the user attach spherical images to a property. A floating menu either opens a YouTube
 * video or starts the system image picker. A picked image is sent to VrViewerActivity for
 * confirmation, and an accepted path is wrapped as a MultimediaWrapper and handed to the
 * presenter. PropertySphericsPresenter holds the list and its adapter and drives this fragment
 * back through the view interface methods at the bottom. setUpView must bind the views before
 * setUpController builds the presenter, and the presenter must exist before onViewStateRestored,
 * onActivityResult or onDestroy use it.
 */
package com.cyteza.globalmls.old.fragments.property;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.PFileTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.request.PFile;
import com.cyteza.globalmls.old.core.Utils;
import com.cyteza.globalmls.old.core.enums.FileTypeEnum;
import com.cyteza.globalmls.old.core.interfaces.ChangeFragmentListener;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.interfaces.Property;
import com.cyteza.globalmls.old.presenters.property.PropertySphericsPresenter;
import com.cyteza.globalmls.ui.ad_editor.gallery.vr_wiewer.VrViewerActivity;
import com.cyteza.globalmls.utils.CommonUtils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.File;
import java.util.Collections;

public class PropertyVRMultimediaFragment extends Fragment implements Property.ViewPropertySpherics, View.OnClickListener {
	/**
	 * Request code for the system content picker; onActivityResult forwards that result to the
	 * viewer under RC_VALIDATE_SPHERICAL.
	 */
	private static final int PICK_MEDIA_REQUEST = 0x14;
	/**
	 * Request code 0x14 + 2 = 22; besides the picker's PICK_MEDIA_REQUEST, other request codes are ignored.
	 */
	private final int RC_VALIDATE_SPHERICAL = PICK_MEDIA_REQUEST+2;
	/**
	 * Created in setUpController; onViewStateRestored, onActivityResult and onDestroy all use it,
	 * so they rely on onViewCreated having run first.
	 */
	private Property.PresenterPropertySpherics presenter;
	/**
	 * Host activity, cast in onAttach; the save menu item calls it to move the pager on from this
	 * page.
	 */
	private ChangeFragmentListener changeFragmentCallback;
	
	private String TAG = "PhotosAndVideos";
	
	private RecyclerView rvMultimediaListView;
	private RecyclerView.LayoutManager layoutManager;
	private View rlSuggestiveImage;
	private FloatingActionMenu fabAddMediaMenu;
	private FloatingActionButton fabVrAd;
	private FloatingActionButton fabVrGallery;

	/**
	 * Stores the extras as the fragment's arguments, so the framework keeps them when it recreates
	 * the fragment.
	 */
	public static Fragment newInstance(Bundle extras) {
		Fragment fragment = new PropertyVRMultimediaFragment();
		fragment.setArguments(extras);
		return fragment;
	}
	
	@Override
	public void onAttach(Context context){
		super.onAttach(context);
		// A host that does not implement ChangeFragmentListener fails here at attach time, not
		// later when the save item is tapped.
		try {
			changeFragmentCallback = (ChangeFragmentListener) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(getActivity().toString() + " must implement OnHeadlineSelectedListener");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		View view = null;
		view = inflater.inflate(R.layout.fragment_vr_files, null);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Views are bound first because setUpController registers click listeners on them and
		// hides the keyboard through rlSuggestiveImage.
		setUpView(view);
		setUpController();
		setHasOptionsMenu(true);
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		Log.i(TAG, "onViewStateRestored");
		// Only a recreated fragment, which has non-null saved state, asks the presenter to refill
		// the adapter from stored items; a first launch keeps what initAdapter set up.
		if(savedInstanceState!=null){
			presenter.fillAdapterWithStoredItems();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onActivityResult(int requestCode, final int resultCode, Intent data) {
		// Step one of adding an image: the picked URI is resolved to a File, put into a
		// one-element list of SPHERIC PFile entries, serialised to JSON and opened in the viewer
		// with AddModeFlag set.
		if (requestCode == PICK_MEDIA_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
			// The picked image is confirmed in the sphere viewer's add mode, which answers as below;
			// one that can't be read (no file) fails to load there and is refused with -2.
			File picked = com.isseiaoki.simplecropview.util.Utils.getFileFromUri(getContext(), data.getData());
			PFile pFile = new PFile(PFileTypeEnum.SPHERIC);
			pFile.getFileCS().setThumbnail(picked == null ? "" : picked.getAbsolutePath());
			Intent intent = new Intent(getActivity(), VrViewerActivity.class);
			intent.putExtra("AddModeFlag", true);
			intent.putExtra("ImagePathListObject", CommonUtils.toJson(Collections.singletonList(pFile)));
			startActivityForResult(intent, RC_VALIDATE_SPHERICAL);
		}
		// The two request codes are 20 and 22, so at most one of the two branches runs for a given
		// result.
		if(requestCode==RC_VALIDATE_SPHERICAL){
			// Only -2 and RESULT_OK are handled; any other code from the viewer, such as
			// RESULT_CANCELED, leaves the list unchanged and shows nothing.
			switch (resultCode) {
				// validation of the spherical image was cancelled
				case -2:
					AlertDialog.Builder alertNoImages = new AlertDialog.Builder(getActivity());
					alertNoImages.setTitle(getResources().getString(R.string.error_title_dialog));
					alertNoImages.setCancelable(false);
					alertNoImages.setMessage(getString(R.string.error_select_spherical_image));
					alertNoImages.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss(); 
						}
					});
					alertNoImages.show();
					break;
				case Activity.RESULT_OK:
					// The accepted path is read from the extras under the key
					// "Constants.FilePathKey"; a missing value gets the same error dialog as a -2
					// result.
					String spherical = data.getExtras().getString("Constants.FilePathKey");
					if (spherical != null) {
						// The same path serves as both URL and thumbnail, and the type is stored
						// as the enum ordinal, so reordering FileTypeEnum would change the stored
						// value.
						MultimediaWrapper multimediaFile = new MultimediaWrapper();
						multimediaFile.setUrl(spherical);
						multimediaFile.setThumbnail(spherical);
						multimediaFile.setFileType(FileTypeEnum.SPHERICALIMAGE.ordinal());
						presenter.addMultimedia(multimediaFile);
					} else {
						AlertDialog.Builder builderDialogMessage = new AlertDialog.Builder(getActivity());
						builderDialogMessage.setTitle(getResources().getString(R.string.error_title_dialog));
						builderDialogMessage.setCancelable(false);
						builderDialogMessage.setMessage(getString(R.string.error_select_spherical_image));
						builderDialogMessage.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss(); 
							}
						});
						builderDialogMessage.show();
					}
        			break;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outStateInstance) {
		super.onSaveInstanceState(outStateInstance);
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the presenter's database when the fragment itself is destroyed.
		presenter.closeDB();
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	/**
	 * With true, sends a broadcast whose action is the string
	 * "Constants.FinishEdittingPropertyActivity"; false does nothing.
	 */
	public void saveMultimedia(boolean save){
		if(save){
			Intent intentBroadCast = new Intent();
			intentBroadCast.setAction("Constants.FinishEdittingPropertyActivity");
    		getActivity().sendBroadcast(intentBroadCast);
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The save item advances the pager through the host, but the superclass result is still
		// returned, so the event is not reported as consumed here.
		if(item.getItemId()==R.id.PropertyDetailViewPager_action_save){
			changeFragmentCallback.onShowNextPagerFrom(this);
		}
		return super.onOptionsItemSelected(item);
	}

	private void setUpController(){
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The cast binds before the division, so the dimension is truncated first: 301.5px becomes
		// 301, then 100. Width is half the screen, for example 540 on a 1080px-wide display.
		int targetHeight = (int) getResources().getDimension(R.dimen.cardviews_height)/3;
		int targetWidth = dm.widthPixels/2;
		
		// Tells RecyclerView that item changes don't alter its own size, so it can skip
		// re-measuring itself.
		rvMultimediaListView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(getActivity());
		rvMultimediaListView.setLayoutManager(layoutManager);
		
		// Built only after the RecyclerView has its layout manager, then given the thumbnail size
		// through initAdapter.
		presenter = new PropertySphericsPresenter(this);
		presenter.initAdapter(targetWidth, targetHeight);
		setHasOptionsMenu(true);
		fabVrGallery.setOnClickListener(this);
		fabVrAd.setOnClickListener(this);
        // Any view attached to the window supplies the token needed to dismiss an open soft
        // keyboard.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rlSuggestiveImage.getWindowToken(), 0);
	}

	public void setUpView(View view){
		rlSuggestiveImage = view.findViewById(R.id.PropertyVrFiles_rlSuggestiveImage);
		rvMultimediaListView = (RecyclerView) view.findViewById(R.id.PropertyVrFiles_rvMultimediaList);
		fabAddMediaMenu = (FloatingActionMenu) view.findViewById(R.id.PropertyVrFiles_famAddVr);
		fabVrAd = (FloatingActionButton) view.findViewById(R.id.PropertyVrFiles_fabAd);
		fabVrGallery = (FloatingActionButton) view.findViewById(R.id.PropertyVrFiles_fabGallery);
	}
	
	@Override
	public Context getActivityContext() {
		return getContext();
	}
	@Override
	public RecyclerView getRecyclerView() {
		return rvMultimediaListView;
	}
	@Override
	public void shouldShowEmptyListMessage(boolean option) {
		// GONE rather than INVISIBLE, so the suggestion block takes no layout space while it is
		// hidden.
		if(option)
			rlSuggestiveImage.setVisibility(View.VISIBLE);
		else
			rlSuggestiveImage.setVisibility(View.GONE);
	}
	@Override
	public void setAdapterToRecyclerView(RecyclerView.Adapter adapter) {
		rvMultimediaListView.setAdapter(adapter);
	}

	@Override
	public void onClick(View view) {
		// The menu is closed with animation before either action runs, so it is not left open when
		// the user returns.
		fabAddMediaMenu.close(true);
		switch (view.getId()) {
			case R.id.PropertyVrFiles_fabAd:
				Utils.openYoutubeVideo(getActivityContext(), "xxnUpiJK4h0");
				break;
			case R.id.PropertyVrFiles_fabGallery:
				// Any image MIME type is accepted; the result returns to onActivityResult under
				// PICK_MEDIA_REQUEST.
				startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_MEDIA_REQUEST);
				
				break;
			default:
		}
	}
}
