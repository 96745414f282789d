/*
 * Shows amenities as selectable round toggles and reports each toggle to an AmenitiesListener.
 * addAll replaces the list, keeping every amenity in edit mode but only active ones otherwise, and
 * then sorts it. Tapping a row flips the amenity's active flag, updates the toggle and passes the
 * new state and the id to the listener. Clicks pass two gates: status decides, when a holder is
 * created, whether its toggle gets a click listener at all, and enable is checked on every tap.
 */
package com.cyteza.globalmls.ui.ad_editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.amenities.Amenity;
import com.cyteza.globalmls.ui.view.CircleToggle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AmenitiesAdapter extends RecyclerView.Adapter<AmenitiesAdapter.AmenitiesViewHolder> {
    private List<Amenity> list;
    private AmenitiesListener listener;
    /**
     * Read only in the view holder constructor, so calling status later does not affect holders
     * that already exist.
     */
    private boolean status;
    /**
     * Defaults to false, so taps are ignored until setClickEnabled(true) is called.
     */
    private boolean enable;
    private boolean isEdit;
    
    public AmenitiesAdapter(AmenitiesListener listener) {
        this.list = new ArrayList<>();
        this.listener = listener;
        this.status = true;
        this.isEdit = true;
    }
    
    @Override
    public AmenitiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_amenity, parent, false);
        return new AmenitiesViewHolder(v);
    }
    
    @Override
    public void onBindViewHolder(AmenitiesViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }
    
    @Override
    public int getItemCount() {
        return list.size();
    }
    
    public void status(boolean status) {
        this.status = status;
    }
    
    public void setEdit(boolean isEdit) {
        // Only rebinds the rows; the list is not filtered again, so switching modes shows a
        // different set of amenities only after the next addAll.
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }
    
    public void addAll(List<Amenity> amenities) {
        list.clear();
        
        if (amenities == null || amenities.size() == 0) {
            notifyDataSetChanged();
            return;
        }
        
        // Example: with isEdit false and three amenities of which one is active, only that one is
        // kept. With isEdit true, all three are kept.
        for (Amenity amenity : amenities) {
            if (isEdit) {
                list.add(amenity);
            } else if (amenity.isActive()) {
                list.add(amenity);
            }
        }
        
        Collections.sort(list, new Amenity.AmenityComparator());
        notifyDataSetChanged();
    }
    
    /**
     * This changes the Amenity objects themselves, which are the same instances passed to addAll,
     * so the caller's objects are deselected too.
     */
    public void clearSelection() {
        for (Amenity amenity : list) {
            amenity.setActive(false);
        }
        
        notifyDataSetChanged();
    }
    
    public void setClickEnabled(boolean enable) {
        this.enable = enable;
    }
    
    public interface AmenitiesListener {
        void onItemClicked(boolean active, String amenityId);
    }
    
    public class AmenitiesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleToggle ctAmenity;
        private Amenity amenity;
        
        public AmenitiesViewHolder(View view) {
            super(view);
            ctAmenity = view.findViewById(R.id.AmenityItem_ctAmenity);
            ctAmenity.setOnClickListener(status ? this : null);
        }
        
        public void bindView(Amenity amenity) {
            this.amenity = amenity;
            ctAmenity.setSelected(amenity.isActive());
            ctAmenity.setText(amenity.getDescription());
            ctAmenity.setIcon(amenity.getDrawableRes());
        }
        
        @Override
        public void onClick(View v) {
            if (!enable) {
                return;
            }
            
            // The model is flipped first, so the toggle and the listener both receive the new
            // value.
            amenity.setActive(!amenity.isActive());
            ctAmenity.setSelected(amenity.isActive());
            listener.onItemClicked(amenity.isActive(), amenity.getId());
        }
    }
}
