/*
 * Binds a list of documents to rows. Each row shows the type text looked up from the file type
 * ordinal and the last segment of the document URL. Taps and delete clicks are forwarded to a
 * presenter attached through addPresenter, which must happen before any row is tapped. The list is
 * changed only through the add, set and remove methods, each of which sends the matching change
 * notice.
 */
package com.cyteza.globalmls.old.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.enums.FileTypeEnum;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.interfaces.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * A property's documents: type and file name; a tap asks the presenter to open one, and in edit
 * mode each row can be deleted.
 */
public class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.DocumentViewHolder> {

    /**
     * Fixed at construction; it decides whether every row shows its delete button.
     */
    private final boolean editable;
    private final List<MultimediaWrapper> items = new ArrayList<>();
    private Property.PresenterPropertyDocuments presenter;

    public DocumentListAdapter(boolean editable) {
        this.editable = editable;
    }

    public void addPresenter(Property.PresenterPropertyDocuments presenter) {
        this.presenter = presenter;
    }

    public void addAll(List<MultimediaWrapper> documents) {
        items.addAll(documents);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents; the clear happens before addAll, so one full refresh covers both.
     */
    public void setList(List<MultimediaWrapper> documents) {
        items.clear();
        addAll(documents);
    }

    public void add(MultimediaWrapper document) {
        items.add(document);
        // The new document is always appended, so only the last position is announced.
        notifyItemInserted(items.size() - 1);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the live list, so changes made through it reach the view only with a separate notify
     * call.
     */
    public List<MultimediaWrapper> getItems() {
        return items;
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DocumentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_document_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        MultimediaWrapper document = items.get(position);
        // The stored file type is an ordinal of FileTypeEnum, and its description depends on the
        // context.
        holder.tvType.setText(FileTypeEnum.getFromOrdinal(document.getFileType()).getDescription(holder.itemView.getContext()));
        // Shows only the file name: a URL ending in /docs/deed.pdf shows "deed.pdf"; with no URL
        // the row shows an empty name.
        holder.tvName.setText(document.getUrl() == null ? "" : Uri.parse(document.getUrl()).getLastPathSegment());
        holder.itemView.setOnClickListener(v -> presenter.attemptToOpenDocument(document));
        holder.btnDelete.setVisibility(editable ? View.VISIBLE : View.GONE);
        // The position is read at click time because earlier removals shift rows; NO_POSITION
        // means the row is already being removed, and the click is dropped.
        holder.btnDelete.setOnClickListener(v -> { if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) presenter.deleteMultimedia(document, holder.getAdapterPosition()); });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class DocumentViewHolder extends RecyclerView.ViewHolder {
        final TextView tvType, tvName;
        final View btnDelete;

        DocumentViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.DocumentListItem_tvType);
            tvName = itemView.findViewById(R.id.DocumentListItem_tvName);
            btnDelete = itemView.findViewById(R.id.DocumentListItem_btnDelete);
        }
    }
}
