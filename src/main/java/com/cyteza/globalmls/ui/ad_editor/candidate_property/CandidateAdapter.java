/*
 * Holds an in-memory list of Client rows for a RecyclerView, shows each row by name, and turns
 * taps on a row's note, phone, email, WhatsApp and delete icons into calls on the
 * CandidateListener given at construction. The host fills the list through addAll. Note changes
 * made elsewhere come back by adapter position through setNoteCandidate or removeNote. Each row's
 * Notes object lives on its Client, so note state is read from and written to the list entries
 * themselves.
 */
package com.cyteza.globalmls.ui.ad_editor.candidate_property;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Client;
import com.cyteza.globalmls.data.db.model.manage.Notes;

import java.util.ArrayList;
import java.util.List;

public class CandidateAdapter extends RecyclerView.Adapter<CandidateAdapter.AgentsViewHolder> {
    private final CandidateListener listener;
    /**
     * Final and only changed in place; getList hands out this same instance, so the adapter and
     * its callers share one list.
     */
    final private ArrayList<Client> list=new ArrayList<>();

    public CandidateAdapter(CandidateListener listener) {
        this.listener = listener;
    }

    /**
     * Positions outside the list, including RecyclerView.NO_POSITION (-1), are ignored.
     * notifyItemRemoved redraws only the affected rows, so the removal can animate.
     */
    public void removeItem(int position){
        if (position >=0 && position < list.size()){
            list.remove(position);
            notifyItemRemoved(position);
        }
    }

    @NonNull
    @Override
    public AgentsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed so the item layout's XML layout params apply, and attachToRoot is
        // false because RecyclerView attaches the row view itself.
        return new AgentsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_agents,viewGroup,false));
    }
    @Override
    public void onBindViewHolder(@NonNull AgentsViewHolder agentsViewHolder, int i) {
        agentsViewHolder.bindView(list.get(i));
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Position must be a current index: ArrayList.get throws IndexOutOfBoundsException otherwise.
     * Only that row is rebound.
     */
    public void setNoteCandidate(int position,Notes noteCandidate) {
        list.get(position).setNote(noteCandidate);
        notifyItemChanged(position);
    }

    public void removeList() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Null or empty input leaves the current rows untouched, so this cannot empty the list;
     * removeList does that. For example, with three rows shown, addAll of an empty list still
     * shows three.
     */
    public void addAll(List<Client> listC) {
        if(listC!=null && listC.size() != 0) {
            list.clear();
            list.addAll(listC);
            notifyDataSetChanged();
        }
    }

    /**
     * With the note set to null, the next tap on this row's note icon builds a fresh Notes for the
     * client in onClick.
     */
    public void removeNote(int position) {
        list.get(position).setNote(null);
        notifyItemChanged(position);
    }

    /**
     * Returns null both for an out-of-range position and for a client without a note, so callers
     * cannot tell the two apart.
     */
    public Notes getNoteByPosition(int positionNote) {
        if(positionNote>=0 && positionNote<list.size())
            return list.get(positionNote).getNote();
        else
            return null;
    }

    /**
     * Returns the backing list itself, not a copy. Changes made through it send no notify call, so
     * RecyclerView is not told about them.
     */
    public ArrayList<Client> getList() {
        return list;
    }

    /**
     * The constructor sends all five icons to this holder's onClick. The row is therefore resolved
     * at tap time through getAdapterPosition, not captured when the row is bound.
     */
    public class AgentsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final private boolean drop=true;
        private final TextView tvTitle2;
        private final ImageView ivNotes;
        private final ImageView ivAgentContactPhone;
        private final ImageView ivAgentContactEmail;
        private final ImageView ivAgentContactWhatsapp;
        private final ImageView ivDelete;

        public AgentsViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle2 = itemView.findViewById(R.id.ItemAgents_tvTitle2);
            ivNotes = itemView.findViewById(R.id.ItemAgents_ivNote);
            ivAgentContactPhone = itemView.findViewById(R.id.ItemAgents_ivAgentContactPhone);
            ivAgentContactEmail = itemView.findViewById(R.id.ItemAgents_ivAgentContactEmail);
            ivAgentContactWhatsapp = itemView.findViewById(R.id.ItemAgents_ivAgentContactWhatsapp);
            ivDelete = itemView.findViewById(R.id.ItemAgents_ivDelete);

            ivNotes.setOnClickListener(this);
            ivAgentContactPhone.setOnClickListener(this);
            ivAgentContactEmail.setOnClickListener(this);
            ivAgentContactWhatsapp.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
        }

        /**
         * Only the name is bound. Contact and note data are read from the Client when an icon is
         * tapped.
         */
        public void bindView(Client client){
            tvTitle2.setText(client.getName());
        }
        @Override
        public void onClick(View v) {
            // getAdapterPosition() is read again for every list access; it is -1 while a removal
            // is still animating, so such a click is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()){
                case R.id.ItemAgents_ivNote:
                    // create an empty note bound to this client before opening it
                    if (list.get(getAdapterPosition()).getNote()==null) {
                        Notes note= new Notes();
                        note.setClientId(list.get(getAdapterPosition()).getId());
                        note.setOfficeId(listener.getOfficeId());
                        note.setPropertyId(listener.getPropertyId());
                        list.get(getAdapterPosition()).setNote(note);
                    }
                    // The note is the existing one or the one just built. It is passed with its
                    // position so the host can later give it back through setNoteCandidate.
                    listener.showNotes(list.get(getAdapterPosition()).getNote(),getAdapterPosition());
                    break;
                case R.id.ItemAgents_ivAgentContactPhone:
                    listener.onClickAgentContactPhone(list.get(getAdapterPosition()).getCodePhone(),list.get(getAdapterPosition()).getPhone());
                    break;
                case R.id.ItemAgents_ivAgentContactEmail:
                    listener.onClickAgentContactEmail(list.get(getAdapterPosition()).getEmail());
                    break;
                case R.id.ItemAgents_ivAgentContactWhatsapp:
                    listener.onClickAgentContactWhatsapp(list.get(getAdapterPosition()).getWhatsCode(),list.get(getAdapterPosition()).getWhatsApp());
                    break;
                case R.id.ItemAgents_ivDelete:
                    // The row is not removed here; the listener receives the client and position
                    // and decides, for example by calling removeItem.
                    listener.onClickDelete(list.get(getAdapterPosition()),getAdapterPosition());
                    break;
            }
        }
    }
    /**
     * Callbacks the host screen implements. When a note has to be created, getOfficeId and
     * getPropertyId are read to fill it.
     */
    public interface CandidateListener {

        void showNotes(Notes note, int adapterPosition);

        void showEditNote(Notes note, int adapterPosition);

        void showSeeNote(Notes note);

        void showCreateNote(Long idClient, int adapterPosition);

        void showRemoveNote(Long idNote, int adapterPosition);

        void onClickAgentContactPhone(String codePhone, String phone);

        void onClickAgentContactWhatsapp(String whatsCode, String whatsApp);

        void onClickAgentContactEmail(String email);

        void onClickDelete(Client client, int position);

        Long getPropertyId();

        Long getOfficeId();

        boolean showSee();
    }
}
