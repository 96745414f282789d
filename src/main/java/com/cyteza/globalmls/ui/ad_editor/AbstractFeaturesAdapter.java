/*
 * Shows a read-only list of FeatureItem rows in a RecyclerView, each row with a text and an icon.
 * addAll replaces the whole list and triggers a full rebind. onBindViewHolder hands each item to
 * its holder, which fills the row from the item and hides the divider on the first row.
 */
package com.cyteza.globalmls.ui.ad_editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.amenities.FeatureItem;
import com.cyteza.globalmls.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AbstractFeaturesAdapter extends RecyclerView.Adapter<AbstractFeaturesAdapter.AbstractFeaturesViewHolder> {
    /**
     * Owned by the adapter: addAll copies element references into it instead of keeping the
     * caller's list, so later changes to that list are not seen until addAll is called again.
     */
    private ArrayList<FeatureItem> list;
    
    public AbstractFeaturesAdapter() {
        this.list = new ArrayList<>();
    }
    
    @Override
    public AbstractFeaturesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_feature, parent, false);
        return new AbstractFeaturesViewHolder(v);
    }
    
    @Override
    public void onBindViewHolder(AbstractFeaturesViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }
    
    @Override
    public int getItemCount() {
        return list.size();
    }
    
    public void addAll(List<FeatureItem> list) {
        this.list.clear();
        
        // Null or empty input leaves the adapter empty after the clear, and the notify still runs
        // so the old rows disappear.
        if (list == null || list.size() == 0) {
            notifyDataSetChanged();
            return;
        }
        
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    
    public class AbstractFeaturesViewHolder extends RecyclerView.ViewHolder {
        private View vDivider;
        private TextView textView;
        private ImageView imageView;
        
        public AbstractFeaturesViewHolder(View view) {
            super(view);
            vDivider = view.findViewById(R.id.ItemFeature_vDivider);
            textView = view.findViewById(R.id.ItemFeature_tvAbstractFeatures);
            imageView = view.findViewById(R.id.ItemFeature_ivAbstractFeatures);
        }
        
        public void bindView(FeatureItem item) {
            // Dividers appear only between rows: position 0 hides its divider and every later row
            // shows one.
            vDivider.setVisibility(getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
            textView.setText(item.getValue());
            imageView.setImageDrawable(CommonUtils.getDrawable(imageView.getContext(), item.getResFeature()));
        }
    }
}
