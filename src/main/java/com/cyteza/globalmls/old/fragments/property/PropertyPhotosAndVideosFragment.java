package com.cyteza.globalmls.old.fragments.property;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.activities.cropImage.CropImageActivity;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.enums.FileTypeEnum;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.interfaces.Property;
import com.cyteza.globalmls.old.presenters.property.PropertyPhotosVideosPresenter;

/**
 * Photos tab of the old property editor: the draft's photos (the first one checked is the front
 * image), reordered by dragging; a photo is picked and cropped 4:3 and stored in the draft at once.
 */
public class PropertyPhotosAndVideosFragment extends Fragment implements Property.ViewPropertyPhotosVideos {
    static final int RC_PICK_PHOTO = 0x13;

    private Property.PresenterPropertyPhotosVideos presenter;
    private RecyclerView rvMultimediaList;
    private View rlSuggestiveImage;

    public static Fragment newInstance(Bundle extras) {
        Fragment fragment = new PropertyPhotosAndVideosFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_property_photos_videos, container, false);
        rvMultimediaList = view.findViewById(R.id.PropertyPhotosVideos_rvMultimediaList);
        rlSuggestiveImage = view.findViewById(R.id.PropertyPhotosVideos_rlSuggestiveImage);
        rvMultimediaList.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.findViewById(R.id.PropertyPhotosVideos_fabAddImage).setOnClickListener(v -> startActivityForResult(
                new Intent(getActivity(), CropImageActivity.class).putExtra(Constants.OriginImage, 1)
                        .putExtra(Constants.RatioX, 4).putExtra(Constants.RatioY, 3), RC_PICK_PHOTO));
        presenter = new PropertyPhotosVideosPresenter(this);
        presenter.initAdapter(getResources().getDisplayMetrics().widthPixels / 2,
                (int) getResources().getDimension(R.dimen.cardviews_height) / 3);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_PICK_PHOTO || resultCode != Activity.RESULT_OK || data == null) return;
        Uri photo = data.getParcelableExtra("URI");
        MultimediaWrapper multimedia = new MultimediaWrapper();
        multimedia.setUrl(photo.getPath());
        multimedia.setThumbnail(photo.getPath());
        multimedia.setFileType(FileTypeEnum.IMAGE.ordinal());
        presenter.addMultimedia(multimedia);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.closeDB();
    }

    /** Only true sends the finish broadcast, as the 360 photos tab does; photos are stored when added. */
    public void saveMultimedia(boolean save) {
        if (save) {
            getActivity().sendBroadcast(new Intent("Constants.FinishEdittingPropertyActivity"));
        }
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void shouldShowEmptyListMessage(boolean show) {
        rlSuggestiveImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAdapterToRecyclerView(RecyclerView.Adapter adapter) {
        rvMultimediaList.setAdapter(adapter);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvMultimediaList;
    }
}
