/*
 * Page image paths are kept in an in-memory list. add and removeItem each send the matching insert
 * or remove notice, so the RecyclerView animates a single row. Rows load their image through the
 * Glide RequestManager the listener supplies. A tap on a row's delete view reports that row's
 * current adapter position back to the listener, which decides whether to call removeItem.
 */
package com.cyteza.globalmls.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.cyteza.globalmls.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The scanned pages of the PDF being made, one image path per row, each with a delete button.
 */
public class ScannerAdapter extends RecyclerView.Adapter<ScannerAdapter.ScannerViewHolder> {

    private final ArrayList<String> list = new ArrayList<>();
    private final ScannerListener listener;

    public ScannerAdapter(ScannerListener listener) {
        this.listener = listener;
    }

    @Override
    public ScannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_scanner, parent, false));
    }

    @Override
    public void onBindViewHolder(ScannerViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void add(String path) {
        list.add(path);
        // The new path is last, so its index is size minus one, e.g. 3 after the fourth add.
        notifyItemInserted(list.size() - 1);
    }

    /**
     * position must be within the list, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the live list itself, so changes made through it skip the notify calls and leave the
     * rows out of step.
     */
    public List<String> getItems() {
        return list;
    }

    public interface ScannerListener {

        RequestManager getGlide();

        void onDeleteClicked(int position);
    }

    public class ScannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView ivPage;

        public ScannerViewHolder(View itemView) {
            super(itemView);
            ivPage = itemView.findViewById(R.id.ItemScanner_ivPage);
            itemView.findViewById(R.id.ItemScanner_ivDelete).setOnClickListener(this);
        }

        public void bindView(String path) {
            listener.getGlide().load(new File(path)).into(ivPage);
        }

        @Override
        public void onClick(View v) {
            // A row being removed or not yet laid out reports NO_POSITION, and ignoring it keeps a
            // stale index away from the listener.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onDeleteClicked(getAdapterPosition());
        }
    }
}
