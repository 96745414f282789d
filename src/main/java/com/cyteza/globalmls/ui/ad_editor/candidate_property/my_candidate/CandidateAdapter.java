/*
 * Shows a list of Client records as rows holding the client's name, and reports the client id of a
 * tapped row to a CandidateListener. The adapter owns its own list, which addAll fills and
 * addClient extends, and each view holder reads that list and the listener through the enclosing
 * adapter.
 */
package com.cyteza.globalmls.ui.ad_editor.candidate_property.my_candidate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Client;

import java.util.ArrayList;
import java.util.List;

public class CandidateAdapter extends RecyclerView.Adapter<CandidateAdapter.CandidateViewHolder> {

    /**
     * Callback for a tapped row; it receives the id of the Client at that row.
     */
    public interface CandidateListener{
        void onClickCandidate(Long clientId);
    }

    private final ArrayList<Client> list = new ArrayList<>();
    private final CandidateListener listener;

    public CandidateAdapter(CandidateListener listener) {
        this.listener = listener;
    }

    @Override
    public CandidateAdapter.CandidateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_my_clients_crm, parent, false);
        return new CandidateViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CandidateViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the whole list with newList. Null or empty input returns early and keeps the
     * current rows, so this call never clears the adapter.
     */
    public void addAll(List<Client> newList){
        if(newList == null || newList.size() == 0)
            return;

        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Appends one client at the end and redraws every row, not just the new one.
     */
    public void addClient(Client client){
        list.add(client);
        notifyDataSetChanged();
    }

    /**
     * Inner class, not static, so it can read the adapter's list and listener for the clicked row.
     */
    public class CandidateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final TextView tvTitle2;
        private final LinearLayout llClient;
        private ImageView ivDrop;
        private ImageView ivNotificationImage;

        public CandidateViewHolder(View itemView) {
            super(itemView);

            tvTitle2 = itemView.findViewById(R.id.ItemMyClientsCrm_tvTitle2);
            llClient = itemView.findViewById(R.id.ItemMyClientsCrm_llClient);
            View llAction = itemView.findViewById(R.id.ItemMyClientsCrm_llAction);

            // The item layout's action area is hidden, which leaves only the name row clickable.
            llAction.setVisibility(View.GONE);

            llClient.setOnClickListener(this);
        }

        public void bindView(Client candidate) {
            tvTitle2.setText(candidate.getName());
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION (-1) means the holder is no longer tied to an item, for example while
            // the list is changing; list.get(-1) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if(view.getId() == R.id.ItemMyClientsCrm_llClient){
                listener.onClickCandidate(list.get(getAdapterPosition()).getId());
            }
        }
    }
}
