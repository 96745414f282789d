/*
 * Shows a list of amenities, each row with an icon, a description and one shared tint color.
 * addAll replaces the whole list and redraws. Each holder applies the tint when it is created and
 * the item's icon and text when it is bound.
 */
package com.cyteza.globalmls.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.ui.AbstractAmenity;

import java.util.ArrayList;
import java.util.List;

/**
 * Muestra la lista de servicios segun una propiedad
 */
public class AbstractAmenitiesAdapter extends RecyclerView.Adapter<AbstractAmenitiesAdapter.AbstractAmentitiesViewHolder> {

    /**
     * Rows to show; addAll clears it before copying, so a null or empty argument leaves the list
     * empty.
     */
    private List<AbstractAmenity> list = new ArrayList<>();
    /**
     * A color resource id, not a color value; it is resolved with ContextCompat in each new
     * holder.
     */
    private int mTintColor = R.color.white;



    @Override
    public AbstractAmentitiesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AbstractAmentitiesViewHolder(
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_item_abstract_amenity, viewGroup, false)
        );
    }

    @Override
    public void onBindViewHolder(AbstractAmentitiesViewHolder holder, int i) {
        holder.bindView(list.get(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<AbstractAmenity> list){
        this.list.clear();
        if (list != null && list.size() != 0){
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setTintColor(int mTintColor) {
        this.mTintColor = mTintColor;
    }

    public class AbstractAmentitiesViewHolder extends RecyclerView.ViewHolder {


        private View llLeftSpace;
        private View vDivider;
        private ImageView ivIcon;
        private TextView tvDescription;

        public AbstractAmentitiesViewHolder(View itemView) {
            super(itemView);

            llLeftSpace = itemView.findViewById(R.id.AbstractAmenity_llLeftSpace);
            vDivider = itemView.findViewById(R.id.AbstractAmenity_vDivider);
            ivIcon = itemView.findViewById(R.id.AbstractAmenity_ivIcon);
            tvDescription = itemView.findViewById(R.id.AbstractAmenity_tvContent);

            // The tint is read once here, when the holder is created, so rows already built keep
            // their old color after a later setTintColor call.
            vDivider.setBackgroundColor(
                    ContextCompat.getColor(ivIcon.getContext(), mTintColor));

            ivIcon.setColorFilter(
                    ContextCompat.getColor(ivIcon.getContext(), mTintColor));

            tvDescription.setTextColor(
                    ContextCompat.getColor(ivIcon.getContext(), mTintColor));
        }

        public void bindView(AbstractAmenity item) {
            // The item's type is used directly as a drawable resource id.
            ivIcon.setImageResource(item.getType());
            tvDescription.setText(item.getDescription());

            // The first row has no left spacing.
            if (getAdapterPosition() == 0){
                llLeftSpace.setVisibility(View.GONE);
            }
        }


    }
}
