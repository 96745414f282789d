package com.cyteza.globalmls.old.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.request.PFile;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.ModelUtils;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.ui.ad_editor.gallery.image_viewer.ImageViewerActivity;
import com.cyteza.globalmls.ui.ad_editor.gallery.image_viewer.ImageViewerAdapter;
import com.cyteza.globalmls.utils.CommonUtils;

import java.util.Collections;
import java.util.List;

/**
 * One page of GalleryAdapter: the photo shown as a page of the full-screen viewer
 * (ImageViewerActivity, which plays the old full-screen pager's role). Outside full screen, a tap
 * opens that viewer on the photo.
 */
public class ImageViewerFragment extends Fragment {
    private static final String MULTIMEDIA = "MultimediaObject";
    private static final String FULLSCREEN = "FullscreenFlag";

    public static ImageViewerFragment newInstance(MultimediaWrapper multimedia, boolean fullscreen) {
        ImageViewerFragment fragment = new ImageViewerFragment();
        Bundle args = new Bundle();
        args.putString(MULTIMEDIA, Utl_HttpClient.getString(multimedia));
        args.putBoolean(FULLSCREEN, fullscreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MultimediaWrapper multimedia = Utl_HttpClient.getObject(requireArguments().getString(MULTIMEDIA), MultimediaWrapper.class);
        final List<PFile> files = Collections.singletonList(ModelUtils.getPFile(multimedia));
        ImageViewerAdapter adapter = new ImageViewerAdapter(() -> Glide.with(this));
        adapter.addAll(files);
        ImageViewerAdapter.ImageViewerViewHolder holder = adapter.onCreateViewHolder(container, 0);
        adapter.onBindViewHolder(holder, 0);
        if (!requireArguments().getBoolean(FULLSCREEN)) {
            holder.itemView.findViewById(R.id.ImageViewerItem_ivSampledImage).setOnClickListener(v -> startActivity(new Intent(getActivity(), ImageViewerActivity.class)
                    .putExtra(Constants.MULTIMEDIA_COLLECTION_KEY, CommonUtils.toJson(files))));
        }
        return holder.itemView;
    }
}
