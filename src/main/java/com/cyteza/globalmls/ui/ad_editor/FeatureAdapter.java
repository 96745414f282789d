/*
 * Displays FeatureItem entries as key/value rows. The key text comes from a string resource id
 * held by the item, and the value is shown as given. addAll replaces the whole list and refreshes
 * every row.
 */
package com.cyteza.globalmls.ui.ad_editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.amenities.FeatureItem;

import java.util.ArrayList;
import java.util.List;

public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeaturesViewHolder> {

    private ArrayList<FeatureItem> list = new ArrayList<>();

    @NonNull
    @Override
    public FeaturesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeaturesViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_item_feature_horizontal,
                parent,
                false
        ));
    }

    @Override
    public void onBindViewHolder(@NonNull FeaturesViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<FeatureItem> list) {
        this.list.clear();
        // A null or empty argument leaves the list cleared, so the RecyclerView shows no rows.
        if (list != null && list.size() != 0) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class FeaturesViewHolder extends RecyclerView.ViewHolder {

        private TextView tvKey, tvValue;

        public FeaturesViewHolder(View itemView) {
            super(itemView);

            tvKey = itemView.findViewById(R.id.Feature_tvKey);
            tvValue = itemView.findViewById(R.id.Feature_tvValue);
        }

        public void bindView(FeatureItem featureItem) {
            // getResFeature must return an existing string resource id, because getString throws
            // Resources.NotFoundException otherwise.
            tvKey.setText(tvKey.getContext().getString(featureItem.getResFeature()));
            tvValue.setText(featureItem.getValue());
        }
    }
}
