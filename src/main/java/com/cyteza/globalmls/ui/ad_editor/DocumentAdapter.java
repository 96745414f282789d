/*
 * Shows a list of PFile documents in a RecyclerView and passes taps on each row to a
 * DocumentListener supplied by the host. Each row's icon depends on two things: whether the file
 * has a thumbnail or blob name, and whether the listener reports edition mode. The row's label
 * comes from the PFile type. In edition mode a tap on the icon opens a two-option dialog, and the
 * chosen option is passed back with the type's ordinal. A tap on the label opens a local copy,
 * asks for a download, or reports that the document does not exist.
 */
package com.cyteza.globalmls.ui.ad_editor;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.request.PFile;

import java.util.ArrayList;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

    /**
     * Backing list whose contents addAll replaces in place, so adapter positions index straight
     * into it.
     */
    private final ArrayList<PFile> list = new ArrayList<>();
    private final DocumentListener listener;
    /**
     * One dialog field shared by every holder, so a chooser still showing from any row can be
     * dismissed before a new one is built.
     */
    private AlertDialog alertDialog;

    public DocumentAdapter(DocumentListener listener) {
        this.listener = listener;
    }

    public PFile getItemList(int position){
        return list.get(position);
    }

    /**
     * Scans the whole list and keeps overwriting index, so it returns the last entry whose type
     * ordinal equals type. Example: ordinals [2, 5, 2] with type 2 return 2. When nothing matches
     * it returns 0, which looks the same as a match at the first position.
     */
    public int getItemListForType(int type){
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType().ordinal() == type){
                index = i;
            }
        }
        return index;
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DocumentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_document, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clearing first means a null or empty argument leaves the adapter empty, and the whole view
     * is refreshed either way.
     */
    public void addAll(ArrayList<PFile> list) {
        this.list.clear();
        if (list != null && list.size() != 0) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps an entry when its thumbnail or its blob name is non-empty, which is the same test
     * bindView uses to pick the icons for a file that exists.
     */
    public ArrayList<PFile> getAllItems() {
        ArrayList<PFile> arrayListOfAllItems = new ArrayList<>();
        for (PFile pFile : this.list) {
            if (!(TextUtils.isEmpty(pFile.getFileCS().getThumbnail()) && TextUtils.isEmpty(pFile.getFileCS().getBlobName()))) {
                arrayListOfAllItems.add(pFile);
            }
        }

        return arrayListOfAllItems;
    }

    public class DocumentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView ivDocument;
        private final TextView tvNameDocument;

        public DocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            ivDocument = itemView.findViewById(R.id.ItemDocument_ivDocument);
            tvNameDocument = itemView.findViewById(R.id.ItemDocument_tvNameDocument);

            // Both views share this holder as their click listener, and onClick tells them apart
            // by view id.
            ivDocument.setOnClickListener(this);
            tvNameDocument.setOnClickListener(this);
        }

        public void bindView(PFile pFile) {
            // Neither a thumbnail nor a blob name: shows an upload icon in edition mode and a
            // missing-document icon otherwise.
            if (TextUtils.isEmpty(pFile.getFileCS().getThumbnail()) && TextUtils.isEmpty(pFile.getFileCS().getBlobName())) {
                ivDocument.setImageResource(listener.isEditionMode()
                        ? R.drawable.ic_cloud_upload_primary_24dp
                        : R.drawable.ic_missing_document_primary_24dp
                );
                if (!listener.isEditionMode()) {
                    tvNameDocument.setTextColor(tvNameDocument.getResources().getColor(R.color.text_color_medium_emphasis));
                } else {
                    tvNameDocument.setTextColor(tvNameDocument.getResources().getColor(R.color.text_color_medium_emphasis));
                }
            } else if (!TextUtils.isEmpty(pFile.getFileCS().getThumbnail()) || !TextUtils.isEmpty(pFile.getFileCS().getBlobName())) {
                ivDocument.setImageResource(listener.isEditionMode()
                        ? R.drawable.ic_change_document_primary_24dp
                        : R.drawable.ic_description_primary_24dp
                );
                tvNameDocument.setTextColor(tvNameDocument.getResources().getColor(R.color.text_color_medium_emphasis));
            }

            // A type with no case here leaves the label's current text unchanged.
            switch (pFile.getType()) {
                case DEED:
                    tvNameDocument.setText(R.string.deed);
                    break;
                case OWNER_ID:
                    tvNameDocument.setText(R.string.owner_id);
                    break;
                case WATER_BILL:
                    tvNameDocument.setText(R.string.ater_bill);
                    break;
                case ELECTRICITY_BILL:
                    tvNameDocument.setText(R.string.electricity_bill);
                    break;
                case PROPERTY_BILL:
                    tvNameDocument.setText(R.string.property_bill);
                    break;
                case CONSTANCY_OF_NO_DEBT:
                    tvNameDocument.setText(R.string.constancy_of_no_debut);
                    break;
                case BUILDING_LICENSE:
                    tvNameDocument.setText(R.string.building_license);
                    break;
                case COMPLETION_OF_CONSTRUCTION:
                    tvNameDocument.setText(R.string.completion_of_constrction);
                    break;
                case ALIGNMENT_AND_OFFICIAL_NUMBER:
                    tvNameDocument.setText(R.string.house_number_certificate);
                    break;
                case MORTGAGE:
                    tvNameDocument.setText(R.string.mortgage);
                    break;
                case EXEMPTION_TAX:
                    tvNameDocument.setText(R.string.exemption_tax);
                    break;
                case OTHER:
                    tvNameDocument.setText(R.string.others);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // A holder can be clicked while its row has no adapter position. Indexing the list
            // with NO_POSITION (-1) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.ItemDocument_ivDocument:
                    // Outside edition mode a tap on the icon does nothing.
                    if (!listener.isEditionMode())
                        return;

                    // Dismissing the previous dialog first keeps at most one chooser on screen.
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }

                    alertDialog = new AlertDialog.Builder(v.getContext())
                            .setTitle(R.string.select_one)
                            .setCancelable(false)
                            .setItems(listener.getOptionsDocument(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // which is the index into getOptionsDocument(). Both options
                                    // pass the row's type ordinal rather than its position, and
                                    // the position is read again when the option is picked. Any
                                    // index other than 0 or 1 does nothing.
                                    switch (which) {
                                        case 0: // File Explorer
                                            listener.openExplorer(list.get(getAdapterPosition()).getType().ordinal());
                                            break;
                                        case 1: // Scanner
                                            listener.scannerDocument(list.get(getAdapterPosition()).getType().ordinal());
                                            break;
                                    }
                                }
                            })
                            .setPositiveButton(R.string.cancel, null)
                            .create();

                    alertDialog.show();
                    break;
                case R.id.ItemDocument_tvNameDocument:

                    // A non-empty local path wins, and the file is opened by position. Otherwise a
                    // non-null id leads to a download by blob name. With neither, documentNotExist
                    // is called. getLocalPath must not return null, since equals is called on it.
                    if (!list.get(getAdapterPosition()).getFileCS().getLocalPath().equals("")){
                        listener.openDocument(getAdapterPosition());
                        return;
                    }

                    if (list.get(getAdapterPosition()).getId() != null){
                        listener.downloadFile(list.get(getAdapterPosition()).getFileCS().getBlobName(), getAdapterPosition());
                        return;
                    }

                    listener.documentNotExist();

                    break;
            }
        }
    }

    /**
     * Callbacks the host implements. isEditionMode is asked on every bind and click, so a mode
     * change affects only rows bound or clicked after it.
     */
    public interface DocumentListener {
        String[] getOptionsDocument();

        boolean isEditionMode();

        void openExplorer(int positionForUri);

        void scannerDocument(int positionForUri);

        void openDocument(int position);

        void downloadFile(String blobName, int position);

        void documentNotExist();
    }
}
