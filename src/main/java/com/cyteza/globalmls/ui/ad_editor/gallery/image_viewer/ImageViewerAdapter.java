/*
 * RecyclerView adapter for the image pager. It keeps a list of PFile entries and, for each bound
 * page, fetches a bitmap through the Glide RequestManager supplied by its listener. It then shows
 * that bitmap in a zoomable subsampling image view and hides the page's loader.
 */
package com.cyteza.globalmls.ui.ad_editor.gallery.image_viewer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.request.PFile;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerAdapter extends RecyclerView.Adapter<ImageViewerAdapter.ImageViewerViewHolder> {

    List<PFile> list = new ArrayList<>();

    public interface ImageViewerListener {
        RequestManager getGlide();
    }

    private final ImageViewerListener mListener;

    public class ImageViewerViewHolder extends RecyclerView.ViewHolder {
        private SubsamplingScaleImageView ssivImage;
        private View pbLoader;
        /**
         * Glide target of the load currently attached to this holder, kept so that a recycled
         * holder can cancel it before starting the next one.
         */
        private CustomTarget<Bitmap> mTarget;

        public ImageViewerViewHolder(View itemView) {
            super(itemView);
            ssivImage = itemView.findViewById(R.id.ImageViewerItem_ivSampledImage);
            pbLoader = itemView.findViewById(R.id.ImageViewerItem_pbLoader);
        }

        public void bindView(PFile pFile) {

            // Clearing the old request first stops a slow earlier load from delivering a bitmap
            // for a different item into this recycled page.
            if (mTarget != null) mListener.getGlide().clear(mTarget);
            // The bitmap goes to a custom target rather than straight into a view, because
            // SubsamplingScaleImageView takes an ImageSource instead of a drawable.
            mTarget = mListener.getGlide().asBitmap().load(pFile.getFileCS().getThumbnail(1600)).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    ssivImage.setImage(ImageSource.bitmap(resource));
                    pbLoader.setVisibility(View.GONE);
                }

                // Left empty, so the shown image is not reset when Glide clears this target.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // On failure only the loader is hidden, so the page stays blank with no error
                    // image.
                    pbLoader.setVisibility(View.GONE);
                }
            });
        }
    }

    public ImageViewerAdapter(ImageViewerListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ImageViewerAdapter.ImageViewerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewerViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_item_image_viewer,
                parent,
                false
        ));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewerAdapter.ImageViewerViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public void addAll(List<PFile> listAdd) {
        // A null list is ignored; otherwise the items are appended after the existing ones and the
        // whole pager is refreshed.
        if (listAdd == null) return;

        list.addAll(listAdd);
        notifyDataSetChanged();
    }
}
