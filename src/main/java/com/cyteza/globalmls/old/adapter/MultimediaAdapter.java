/*
 * Shows media items as cards whose height is derived from the given width, loading each card's
 * thumbnail with Glide while a placeholder and a spinner are shown. Clicking a card's image acts
 * by file type: plain and spherical images are announced through broadcasts that carry the adapter
 * position, with the spherical case also carrying the whole list converted to a string, and videos
 * open through Utils.openYoutubeVideo. addAll replaces the list and add extends it, and each is
 * followed by a full refresh.
 */
package com.cyteza.globalmls.old.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.GlideApp;
import com.cyteza.globalmls.old.core.Utils;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.core.enums.FileTypeEnum;
import com.cyteza.globalmls.old.db.model.MultimediaList;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class MultimediaAdapter extends RecyclerView.Adapter<MultimediaAdapter.ViewHolder> {

    /**
     * Shared with the view holders: onBindViewHolder reads items by position, and a click on a
     * spherical image sends the entire list.
     */
    ArrayList<MultimediaWrapper> multimediaList = new ArrayList<>();
    /**
     * width comes from the constructor and sets both the card height and the requested bitmap
     * width; height is filled in by each ViewHolder constructor from a dimension resource and used
     * as the requested bitmap height.
     */
    private int width, height;
    /**
     * Static, so all holders use the context of the most recently constructed adapter for
     * resources, Glide requests and broadcasts.
     */
    private static Context context;
    private final boolean hasGyro;


    public MultimediaAdapter(int width, boolean hasGyro, Context context){
        this.width = width;
        this.hasGyro = hasGyro;
        MultimediaAdapter.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_multimedia_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindMultimediaView(multimediaList.get(position));
    }

    @Override
    public int getItemCount() {
        return multimediaList.size();
    }

    public void addAll(List<MultimediaWrapper> mediaWrappers) {
        // Replaces rather than appends, despite the name.
        multimediaList.clear();
        multimediaList.addAll(mediaWrappers);
        notifyDataSetChanged();
    }

    public void add(MultimediaWrapper multimediaWrapper) {
        multimediaList.add(multimediaWrapper);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivMultimediaImage, ivMultimediaType, ivDefaultMultimediaImage;
        public View rvPlaceHolder, rvMultimediaImage, pbLoader;
        private MultimediaWrapper multimediaItem;
        private FileTypeEnum fileType;
        private CardView cvContainer;
        private CustomTarget<Bitmap> thumbnailTarget;

        public ViewHolder(View itemView) {
            super(itemView);

            // Written to the outer adapter's field, so every holder shares the last value read.
            height = (int) context.getResources().getDimension(R.dimen.cardviews_height);
            cvContainer = itemView.findViewById(R.id.AdapterMultiemdiaItem_cvContentView);
            ViewGroup.LayoutParams params = cvContainer.getLayoutParams();
            // Integer division happens first: a width of 301 gives 150 * 3 = 450 pixels, a card of
            // about 2:3 width to height.
            params.height = width / 2 * 3;
            cvContainer.setLayoutParams(params);
            cvContainer.invalidate();
            ivMultimediaImage = itemView.findViewById(R.id.AdapterMultiemdiaItem_ivMultimediaImage);
            ivMultimediaType = itemView.findViewById(R.id.AdapterMultiemdiaItem_ivMultimediaType);
            ivDefaultMultimediaImage = itemView.findViewById(R.id.AdapterMultiemdiaItem_ivDefaultMultimediaImage);
            rvPlaceHolder = itemView.findViewById(R.id.AdapterMultiemdiaItem_rvPlaceHolder);
            rvMultimediaImage = itemView.findViewById(R.id.AdapterMultiemdiaItem_rlMultimediaImage);
            pbLoader = itemView.findViewById(R.id.AdapterMultiemdiaItem_pbLoader);
        }

        public void bindMultimediaView(MultimediaWrapper multimediaWrapper) {
            this.multimediaItem = multimediaWrapper;
            // The file type is stored as an ordinal number and converted back to the enum here.
            fileType = FileTypeEnum.getFromOrdinal(multimediaWrapper.getFileType());
            String thumbnail = multimediaItem.getThumbnail();

            switch (fileType) {
                case IMAGE:
                    ivMultimediaType.setImageDrawable(null);
                    break;
                case SPHERICALIMAGE:
                    ivMultimediaType.setImageResource(R.drawable.ic_sphere_logo);
                    break;
                case VIDEO:
                    ivMultimediaType.setImageResource(R.drawable.ic_play_circle_red);
                    // For videos the stored thumbnail value is a video identifier, placed into the
                    // YouTube thumbnail URL pattern.
                    thumbnail = "https://img.youtube.com/vi/" + thumbnail + "/0.jpg";
                    break;
            }

            // A recycled holder may still have a load running for its previous item; clearing it
            // keeps that bitmap from landing on the new item's card.
            if (thumbnailTarget != null) {
                GlideApp.with(context).clear(thumbnailTarget);
            }
            // Back to the loading state before the new request, since the holder may still show
            // the last item's image.
            rvPlaceHolder.setVisibility(View.VISIBLE);
            rvMultimediaImage.setVisibility(View.GONE);
            pbLoader.setVisibility(View.VISIBLE);
            ivMultimediaImage.setImageDrawable(null);

            thumbnailTarget = GlideApp.with(context).asBitmap()
                    .load(thumbnail)
                    .into(new CustomTarget<Bitmap>(width,height) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            rvPlaceHolder.setVisibility(View.GONE);
                            rvMultimediaImage.setVisibility(View.VISIBLE);
                            ivMultimediaImage.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // On failure the spinner stops but the placeholder stays visible,
                            // instead of an empty image area.
                            pbLoader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
            ivMultimediaImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.AdapterMultiemdiaItem_ivMultimediaImage) {
                switch (fileType) {
                    case IMAGE:
                        // The adapter position tells the broadcast's receiver which item was
                        // clicked.
                        int adapterPosition = getAdapterPosition();
                        Intent intent = new Intent();
                        intent.setAction("Constants.ShowGalleryInFullScreen");
                        intent.putExtra("PositionObject", adapterPosition);
                        context.sendBroadcast(intent);
                        break;

                    case SPHERICALIMAGE:
                        Intent sphereIntent = new Intent();
                        sphereIntent.setAction("Constants.OpenPhotoSphereView");
                        RealmList<MultimediaWrapper> realmList = new RealmList<>();
                        // This refers to the adapter's field; the local named multimediaList is
                        // declared only on the next lines and hides the field from there on.
                        realmList.addAll(multimediaList);

                        MultimediaList multimediaList = new MultimediaList();

                        multimediaList.setMultimediaWrapperRealmList(realmList);

                        // The whole list, not only the clicked item, is converted to a string by
                        // Utl_HttpClient.getString and sent along with the clicked position so the
                        // receiver can find the item.
                        String jsonRealmList = Utl_HttpClient.getString(multimediaList);

                        sphereIntent.putExtra("ImagePositionObject", getAdapterPosition());
                        sphereIntent.putExtra("ImagePathListObject", jsonRealmList);

                        context.sendBroadcast(sphereIntent);
                        break;

                    case VIDEO:
                        // multimediaItem is the item last bound to this holder, so the click
                        // follows recycling.
                        Utils.openYoutubeVideo(context, multimediaItem.getUrl());
                        break;
                }
            }
        }
    }
}
