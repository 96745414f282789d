/*
 * Backs the CRM clients list with its own ArrayList of Client rows. addAll replaces the whole list
 * and addClient appends one row, and both call notifyDataSetChanged. Each row shows the client
 * name and reports taps on the name, the edit icon and the delete icon to a CrmMyClientsListener.
 * The listener also decides whether the edit and delete area is visible.
 */
package com.cyteza.globalmls.ui.crm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Client;

import java.util.ArrayList;
import java.util.List;

public class CrmMyClientsAdapter extends RecyclerView.Adapter<CrmMyClientsAdapter.CrmMyClientsViewHolder> {

    /**
     * Owned by the adapter. addAll copies the given clients in, so later changes to the caller's
     * list do not show here.
     */
    private final ArrayList<Client> list = new ArrayList<>();
    private final CrmMyClientsAdapter.CrmMyClientsListener listener;

    public CrmMyClientsAdapter(CrmMyClientsAdapter.CrmMyClientsListener listenerAux) {
        listener = listenerAux;
    }

    @Override
    public CrmMyClientsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CrmMyClientsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_my_clients_crm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CrmMyClientsViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<Client> clients) {
        // The list is cleared first, so null or empty input leaves it empty. A notify still
        // follows, so the RecyclerView drops the old rows.
        list.clear();
        if(clients == null || clients.size() == 0) {
            notifyDataSetChanged();
            return;
        }

        list.addAll(clients);
        notifyDataSetChanged();
    }

    public void addClient(Client client) {
        list.add(client);
        notifyDataSetChanged();
    }

    public void emptyList() {
        // Does not notify, so the displayed rows change only at a later notify call.
        list.clear();
    }

    public class CrmMyClientsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tvTitle2;
        private final LinearLayout llClient;
        private final LinearLayout llAction;
        private final ImageView ivEdit;
        private final ImageView ivDelete;
        private ImageView ivDrop;

        public CrmMyClientsViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle2 = itemView.findViewById(R.id.ItemMyClientsCrm_tvTitle2);
            llClient = itemView.findViewById(R.id.ItemMyClientsCrm_llClient);
            llAction = itemView.findViewById(R.id.ItemMyClientsCrm_llAction);
            ivEdit = itemView.findViewById(R.id.ItemMyClientsCrm_ivEdit);
            ivDelete = itemView.findViewById(R.id.ItemMyClientsCrm_ivDelete);

            // Visibility is decided once, when the holder is created. Recycled holders keep that
            // value, so a later change in isShowAction reaches only newly created rows.
            llAction.setVisibility(listener.isShowAction() ? View.VISIBLE: View.GONE);

            ivEdit.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
            tvTitle2.setOnClickListener(this);
        }

        public void bindView(Client client) {
            tvTitle2.setText(client.getName());
        }

        @Override
        public void onClick(View v) {
            // The position is NO_POSITION (-1) while the row is being removed or the layout has
            // not caught up with a data change. Ignoring the tap avoids reading the list at -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.ItemMyClientsCrm_ivEdit:
                    listener.onClickUpdateClient(list.get(getAdapterPosition()));
                    break;
                case R.id.ItemMyClientsCrm_ivDelete:
                    // Id and name are passed separately, matching the (Long, String) signature of
                    // CrmMvpView.onClickDeleteClient.
                    listener.onClickDeleteClient(list.get(getAdapterPosition()).getId(), list.get(getAdapterPosition()).getName());
                    break;
                case R.id.ItemMyClientsCrm_tvTitle2:
                    listener.onClickClient(list.get(getAdapterPosition()));
                    break;
            }
        }
    }

    public interface CrmMyClientsListener {
        void onClickUpdateClient(Client item);
        void onClickDeleteClient(Long id, String clientName);
        void onClickClient(Client item);
        boolean isShowAction();
    }
}
