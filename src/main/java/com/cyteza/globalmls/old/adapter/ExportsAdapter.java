/*
 * Shows a list of exported links in a RecyclerView, each row with a name, a formatted expiration
 * date, a share icon and a delete icon. The backing list is filled by setList or addList, read
 * back by getList as a response object, and shortened by removeItem. Row clicks are not handled
 * here but passed to the presenter: delete passes the row position and share passes the link's
 * URL.
 */
package com.cyteza.globalmls.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.interfaces.Exports;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.belveno.model.communicationchannel.model.CollectionResponseLinkPropertiesPortal;
import com.belveno.model.communicationchannel.model.LinkPropertiesPortal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExportsAdapter extends RecyclerView.Adapter<ExportsAdapter.ExportsViewHolder> {

    private static final String TAG = "ExportsAdapter";
    private Exports.PresenterExports presenter;
    /**
     * Static, so every instance and every view holder reads the context from the most recently
     * constructed adapter; bindView uses it to look up the output date pattern.
     */
    private static Context context;
    /**
     * The only data source for the rows; the positions given to getItem, updateItem and removeItem
     * index into this list.
     */
    private ArrayList<LinkPropertiesPortal> linkPropertiesPortalArrayList = new ArrayList<>();

    public ExportsAdapter(Context context, Exports.PresenterExports presenter){
        this.presenter = presenter;
        ExportsAdapter.context = context;
    }

    @NonNull
    @Override
    public ExportsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_exports, parent, false);

        return new ExportsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExportsViewHolder holder, int position) {
        holder.bindView(linkPropertiesPortalArrayList.get(position));
    }

    //region Update data

    public LinkPropertiesPortal getItem(int position){
        return linkPropertiesPortalArrayList.get(position);
    }


    /**
     * Only asks RecyclerView to rebind the row, so the item must already have been changed in
     * place, for example through the object returned by getItem.
     */
    public void updateItem(int position){
        notifyItemChanged(position);
    }

    public void removeItem(int position){
        // Positions past the end are ignored, so with three items a call for position 3 does
        // nothing.
        if (position > (linkPropertiesPortalArrayList.size() - 1))
            return;

        linkPropertiesPortalArrayList.remove(position);
        notifyItemRemoved(position);
    }

    //endregion

    @Override
    public int getItemCount() {
        return linkPropertiesPortalArrayList.size();
    }

    //region Data Manipulation

    public void addList(List<LinkPropertiesPortal> linkPropertiesPortals) {
        // Appends rather than replaces, then redraws every row.
        linkPropertiesPortalArrayList.addAll(linkPropertiesPortals);
        notifyDataSetChanged();
    }

    public CollectionResponseLinkPropertiesPortal getList() {
        CollectionResponseLinkPropertiesPortal linkPropertiesPortalCollectionResponse = new CollectionResponseLinkPropertiesPortal();
        linkPropertiesPortalCollectionResponse.setFactory(new AndroidJsonFactory());
        // The response is given the adapter's own list object, so its items are exactly the rows
        // currently shown.
        linkPropertiesPortalCollectionResponse.setItems(linkPropertiesPortalArrayList);
        return linkPropertiesPortalCollectionResponse;
    }

    public void setList(List<LinkPropertiesPortal> lists) {
        // Clearing first turns addList's append into a full replace.
        linkPropertiesPortalArrayList.clear();
        addList(lists);
    }

    //endregion

    public class ExportsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivExportLink, ivDelete;
        TextView tvListName, tvExpirationDate;
        private LinkPropertiesPortal linkPropertiesPortal;

        public ExportsViewHolder(View view){
            super(view);

            tvListName = view.findViewById(R.id.ItemExports_tvListName);
            tvExpirationDate = view.findViewById(R.id.ItemExports_tvExpitarionDate);
            ivExportLink = view.findViewById(R.id.ItemExports_ivExportLink);
            ivDelete = view.findViewById(R.id.ItemExports_ivDelete);

            ivExportLink.setOnClickListener(this);
            ivDelete.setOnClickListener(this);

        }

        public void bindView(LinkPropertiesPortal linkPropertiesPortal){
            // Holders are reused across rows, so this field always points at the item currently
            // shown, and onClick reads its URL from here.
            this.linkPropertiesPortal = linkPropertiesPortal; //Used for sharing feature

            tvListName.setText(linkPropertiesPortal.getName());

            // The stored date is turned into text and read as year, month and day digits, then
            // reformatted with the pattern from the expiration_date_format string resource.
            SimpleDateFormat currentBackendDateFormat = new SimpleDateFormat("yyyyMMdd");
            String dateString = "";

            try {
                Date date = currentBackendDateFormat.parse(String.valueOf(linkPropertiesPortal.getDate()));
                dateString = new SimpleDateFormat(context.getString(R.string.expiration_date_format)).format(date);
            }catch (Exception e){
                // Unparseable date: leave the expiration date empty
            }


            // Set even when parsing failed, so a recycled row never keeps the previous item's
            // date.
            tvExpirationDate.setText(dateString);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ItemExports_ivDelete:
                    // A holder whose row is being removed or is not yet laid out reports
                    // NO_POSITION; skipping it keeps that value from reaching the presenter.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    // The presenter decides whether and how to delete; nothing is removed from the
                    // list here.
                    presenter.attemptToDeleteItem(getAdapterPosition());
                    break;

                case R.id.ItemExports_ivExportLink:
                    presenter.shareLink(linkPropertiesPortal.getUrl());
                    break;
            }
        }
    }

}
