/*
 * RecyclerView adapter for one kind of multimedia file, fixed at construction. It shows a
 * thumbnail per PFile and, in edit mode, overlay controls to move an item up or down or to delete
 * it. Clicks are only reported to the MultimediaListener with the position, plus the file type for
 * taps and moves. Reordering, adding and removing are done by this adapter's own public methods,
 * and each one also rebinds the neighbours whose first or last role may have changed.
 */
package com.cyteza.globalmls.ui.ad_editor.gallery.multimedia_list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.PFileTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.property.PFilesSet;
import com.cyteza.globalmls.data.db.model.manage.request.PFile;

import java.util.ArrayList;
import java.util.List;

public class MultimediaAdapter extends RecyclerView.Adapter<MultimediaAdapter.MultimediaViewHolder> {

    ArrayList<PFile> list = new ArrayList<>();

    public interface MultimediaListener {

        int getWidthSizeScreen();

        boolean isEditMode();

        void onClickItem(int position, PFileTypeEnum pFileType);

        RequestManager getGlide();

        void upItem(int adapterPosition, PFileTypeEnum pFileTypeEnum);

        void downItem(int adapterPosition, PFileTypeEnum pFileTypeEnum);

        void deleteItem(int position, PFilesSet pFilesSet, MultimediaListener listener);

        void onEmptyList();
    }

    private final MultimediaListener mListener;
    /**
     * Selects the video thumbnail URL and the main-image label, and is passed along with tap, up
     * and down callbacks.
     */
    private final PFileTypeEnum mPFileTypeEnum;

    public class MultimediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView ivImage;
        private final View vDark;
        private final View vDelete;
        private final View vUp;
        private final View vDown;
        private final View tvMainImage;

        public MultimediaViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.MultimediaItem_ivImage);
            vDark = itemView.findViewById(R.id.MultimediaItem_vDark);
            vDelete = itemView.findViewById(R.id.MultimediaItem_ivDelete);
            vUp = itemView.findViewById(R.id.MultimediaItem_ivUp);
            vDown = itemView.findViewById(R.id.MultimediaItem_ivDown);
            tvMainImage = itemView.findViewById(R.id.MultimediaItem_tvMainImage);

            ivImage.setOnClickListener(this);
            vDelete.setOnClickListener(this);
            vUp.setOnClickListener(this);
            vDown.setOnClickListener(this);
        }

        public void bindView(PFile pFile) {
            String url = pFile.getFileCS().getThumbnail(mListener.getWidthSizeScreen());
            // For VIDEO files the thumbnail string is used as a YouTube video id inside that
            // service's still-image URL; other types use it directly as the image URL.
            String newUrl = (mPFileTypeEnum == PFileTypeEnum.VIDEO) ? "https://img.youtube.com/vi/" + url + "/0.jpg" : url;

            mListener.getGlide().load(newUrl).into(ivImage);

            vDark.setVisibility(mListener.isEditMode() ? View.VISIBLE : View.GONE);
            // The first item gets no up arrow and the last no down arrow, so with a single item
            // both are hidden.
            vUp.setVisibility(mListener.isEditMode() && getAdapterPosition() != 0 ? View.VISIBLE : View.GONE);
            vDown.setVisibility(mListener.isEditMode() && getAdapterPosition() != list.size() - 1 ? View.VISIBLE : View.GONE);
            vDelete.setVisibility(mListener.isEditMode() ? View.VISIBLE : View.GONE);
            // Only the IMAGE adapter touches the main-image label, showing it on the first item in
            // edit mode; for other types it keeps its inflated visibility.
            if (mPFileTypeEnum == PFileTypeEnum.IMAGE) {
                tvMainImage.setVisibility(mListener.isEditMode() && getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // A holder with no current adapter position, such as one being removed, ignores the
            // click.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.MultimediaItem_ivImage:
                    mListener.onClickItem(getAdapterPosition(), mPFileTypeEnum);
                    break;
                case R.id.MultimediaItem_ivDelete:
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    PFilesSet pFilesSet = new PFilesSet();
                    pFilesSet.setpFiles(list.get(getAdapterPosition()));
                    mListener.deleteItem(getAdapterPosition(), pFilesSet, mListener);
                    break;
                case R.id.MultimediaItem_ivUp:
                    mListener.upItem(getAdapterPosition(), mPFileTypeEnum);
                    break;
                case R.id.MultimediaItem_ivDown:
                    mListener.downItem(getAdapterPosition(), mPFileTypeEnum);
                    break;
            }
        }
    }

    public MultimediaAdapter(MultimediaListener listener, PFileTypeEnum pFileTypeEnum) {
        mListener = listener;
        mPFileTypeEnum = pFileTypeEnum;
    }

    @NonNull
    @Override
    public MultimediaAdapter.MultimediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MultimediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_item_multimedia,parent, false
        ));
    }

    @Override
    public void onBindViewHolder(@NonNull MultimediaAdapter.MultimediaViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps the item with the one above and rewrites both position fields; for example, upItem(2)
     * on [A,B,C] sets B to 2 and C to 1, giving [A,C,B]. Index 0 is a no-op.
     */
    public void upItem(int adapterPosition) {
        if (adapterPosition == 0) return;
        list.get(adapterPosition - 1).setPosition(adapterPosition);
        PFile multimedia = list.remove(adapterPosition);
        multimedia.setPosition(adapterPosition - 1);
        list.add(adapterPosition - 1, multimedia);
        // After the move both slots are rebound, since each one's arrows change with its new first
        // or last status.
        notifyItemMoved(adapterPosition, adapterPosition - 1);
        notifyItemChanged(adapterPosition - 1);
        notifyItemChanged(adapterPosition);
    }

    /**
     * Mirror of upItem in which the last item cannot move down; for example, downItem(0) on
     * [A,B,C] gives [B,A,C] with positions 0 and 1 rewritten.
     */
    public void downItem(int adapterPosition) {
        if (adapterPosition == list.size() - 1) return;
        list.get(adapterPosition + 1).setPosition(adapterPosition);
        PFile multimedia = list.remove(adapterPosition);
        multimedia.setPosition(adapterPosition + 1);
        list.add(adapterPosition + 1, multimedia);
        notifyItemMoved(adapterPosition, adapterPosition + 1);
        notifyItemChanged(adapterPosition + 1);
        notifyItemChanged(adapterPosition);
    }

    public void add(PFile multimedia) {
        if (multimedia == null) return;

        list.add(multimedia);
        notifyItemInserted(list.size() - 1);
        // The former last item now has a successor, so it is rebound to show its down arrow.
        if (list.size() > 1) {
            notifyItemChanged(list.size() - 2);
        }
    }

    public void addAll(List<PFile> multimedias) {
        if (multimedias == null) return;

        list.addAll(multimedias);
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        if (position < 0 || position >= list.size()) return;

        list.remove(position);
        notifyItemRemoved(position);
        // The item before the removed slot and the one that moved into it are rebound, so the
        // arrows and the main-image label follow the new order; for example, removing index 0 of
        // [A,B] rebinds B, which becomes first.
        if (position - 1 >= 0) {
            notifyItemChanged(position - 1);
        }
        if (position < list.size()) {
            notifyItemChanged(position);
        }
        // Removing the last remaining item tells the listener that the list is now empty.
        if (list.size() == 0) {
            mListener.onEmptyList();
        }
    }

    /**
     * Returns the backing list itself, so edits made through it are not announced to the
     * RecyclerView.
     */
    public List<PFile> getItems() {
        return list;
    }

    public PFile getItem(int adapterPosition) {
        return list.get(adapterPosition);
    }
}
