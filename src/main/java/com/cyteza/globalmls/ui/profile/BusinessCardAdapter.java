/*
 * RecyclerView adapter that shows a list of business cards and highlights one of them. Each bind
 * copies the current user's data, office data and logo into the BCard through the listener, then
 * loads the card into a BCardView. Calling updateInfo after the profile changes therefore redraws
 * every card with the new values. Selection is tracked by position only, and addAll replaces the
 * whole list.
 */
package com.cyteza.globalmls.ui.profile;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.asgeirr.businesscard.BCardView;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.BCard;
import com.cyteza.globalmls.data.db.model.manage.Office;
import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BusinessCardAdapter extends RecyclerView.Adapter<BusinessCardAdapter.BusinessCardViewHolder> {

    /**
     * Package-visible and filled through addAll; the BCard objects in it are edited in place on
     * every bind.
     */
    ArrayList<BCard> list = new ArrayList<>();

    private final BusinessCardAdapter.BusinessCardAdapterListener listener;

    /**
     * Defaults to 0, so the first row is highlighted until setSelected is called.
     */
    private int positionSelected;

    public BusinessCardAdapter(BusinessCardAdapter.BusinessCardAdapterListener listener){
        this.listener = listener;
        notifyDataSetChanged();
    }

    public void setSelected(int position){

        int lastPostionSelected = positionSelected;
        positionSelected = position;

        // Setting the same position again causes no redraw.
        if(lastPostionSelected != positionSelected){
            // Redraws the row that loses the highlight and the row that gets it.
            notifyItemChanged(lastPostionSelected);
            notifyItemChanged(positionSelected);
        }
    }

    @NonNull
    @Override
    public BusinessCardAdapter.BusinessCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BusinessCardAdapter.BusinessCardViewHolder(inflater.inflate(R.layout.layout_item_businesscard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessCardAdapter.BusinessCardViewHolder holder, int position) {
        BCard bCard = list.get(position);
        holder.bindView(bCard);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public BCard getItem(int position){
        return list.get(position);
    }

    public void updateInfo() {
        notifyDataSetChanged();
    }

    public class BusinessCardViewHolder extends RecyclerView.ViewHolder {

        private final BCardView bCardView;

        public BusinessCardViewHolder(@NonNull View itemView) {
            super(itemView);
            bCardView = itemView.findViewById(R.id.BussinessCard_vBcard);
        }

        public void bindView(BCard bCard) {
            fillBCardWithInfo(bCard);
            bCardView.load(bCard);
            // Highlighted when this holder's position equals positionSelected; otherwise the
            // background is set to null, which clears a highlight left on a recycled holder.
            bCardView.setBackground(getAdapterPosition() == positionSelected ? CommonUtils.getDrawable(bCardView.getContext(), R.drawable.bg_bcard_selected) : null);
        }

        private void fillBCardWithInfo(BCard bCard) {
            // User, office and logo are fetched on every bind, so they reflect what the listener
            // holds at that moment; user is dereferenced directly with no null check.
            User user = listener.getUser();
            Office office = listener.getOffice();
            String logoElem = listener.getLogo();

            bCard.getLogo().setThumbnail(logoElem);
            bCard.getWorkPosition().setText(user.getWorkPosition());
            // A null office leaves the company name empty instead of failing.
            bCard.getCompanyName().setText(office != null ? office.getName() : "");
            bCard.getEmail().setText(user.getEmail());
            bCard.getName().setText(String.format("%s %s", user.getName(), user.getLastName()));
            bCard.setCountryCode(user.getWhatsCode());
            bCard.getWhatsApp().setText(user.getWhatsApp());

            // office may be null, so it is checked before it is dereferenced.
            if (office != null && !TextUtils.isEmpty(office.getWebSite()))
                bCard.getWebSite().setText(office.getWebSite());

            // With a website, the height comes from the listener, keyed by the card id narrowed to
            // int; without one, the text is cleared and the height is set to 0.
            if (office != null && !TextUtils.isEmpty(office.getWebSite())) {
                bCard.getWebSite().setText(office.getWebSite());
                float height = listener.getHeightOfWebsiteElemById(bCard.getId().intValue());
                bCard.getWebSite().setHeight(height);
            } else {
                bCard.getWebSite().setText("");
                bCard.getWebSite().setHeight(0);
            }
        }

    }

    /**
     * Implemented by the profile presenter, which extends this interface; it supplies the data
     * merged into each card and a website height per card id.
     */
    public interface BusinessCardAdapterListener{
        Context getmContext();
        float getHeightOfWebsiteElemById(int id);
        User getUser();
        Office getOffice();
        String getLogo();
    }


    /**
     * Linear search using Objects.equals, so a null id matches a card whose id is null. With no
     * match it returns 0, the first position, not -1: for ids [5, 7], searching 9 gives 0.
     */
    public int getBCardPositionById(Long id) {
        for (int i = 0; i < list.size(); i++) {
            if (Objects.equals(id, list.get(i).getId()))
                return i;
        }
        return 0;
    }

    /**
     * A null list is ignored and the current cards stay; otherwise the contents are replaced, not
     * appended, and all rows are redrawn.
     */
    public void addAll(List<BCard> bCards) {
        if(bCards == null)
            return;

        list.clear();
        list.addAll(bCards);
        notifyDataSetChanged();
    }
}
