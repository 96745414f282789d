/*
 * Shows lead statistics as RecyclerView rows. The adapter owns a private list, and addAll replaces
 * its whole content. Each row's holder writes the count, a lead-type icon, a description and an
 * optional brand logo. Rows are inflated from item_layout_statistics, and each holder looks up its
 * four views once so that binding only sets values.
 */
package com.cyteza.globalmls.ui.dialog.statistics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.LeadTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.StatisticsItem;

import java.util.ArrayList;
import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.StatisticsViewHolder> {

    /**
     * Owned by the adapter. addAll copies the caller's items into it rather than keeping the
     * caller's list, so later changes to that list only appear after the next addAll.
     */
    private List<StatisticsItem> list;

    /**
     * Starts empty so getItemCount returns 0 before the first addAll.
     */
    public StatisticsAdapter() {
        this.list = new ArrayList<>();
    }

    @NonNull
    @Override
    public StatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatisticsViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_layout_statistics, parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull StatisticsViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces every row, because the list is cleared first. A null argument leaves the list empty
     * and still redraws, so five rows followed by addAll(null) shows zero rows.
     */
    public void addAll(List<StatisticsItem> list) {
        this.list.clear();
        if (list == null) {
            notifyDataSetChanged();
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class StatisticsViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCount;
        private ImageView ivLeadType;
        private TextView tvDescription;
        private ImageView ivBrand;

        public StatisticsViewHolder(@NonNull View itemView) {
            super(itemView);

            this.tvCount        = itemView.findViewById(R.id.Statistics_tvCount);
            this.ivLeadType     = itemView.findViewById(R.id.Statistics_ivLeadType);
            this.tvDescription  = itemView.findViewById(R.id.StatisticsItem_tvDescription);
            this.ivBrand        = itemView.findViewById(R.id.StatisticsItem_ivBrand);
        }

        public void bindView(StatisticsItem item) {
            tvCount.setText(String.valueOf(item.getCount()));
            ivLeadType.setImageResource(getLeadIconResource(item.getLeadType()));
            tvDescription.setText(item.getDescription());
            // The value -1 marks an item with no brand logo. The logo view is only made visible
            // and given an image when a real resource id is present.
            if(item.getResLogo() != -1) {
                ivBrand.setVisibility(View.VISIBLE);
                ivBrand.setImageResource(item.getResLogo());
            }
        }

        /**
         * Maps the lead type to its grey icon. VIEWS, and any other type not listed, falls through
         * to the viewed icon. A null type throws NullPointerException from the enum switch.
         */
        private int getLeadIconResource(LeadTypeEnum leadType) {
            int resource;
            switch (leadType) {
                case FAVORITES:
                    resource = R.drawable.ic_favorite_grey_24dp;
                    break;
                case SHARED:
                    resource = R.drawable.ic_shared_grey_24dp;
                    break;
                case REQUESTED:
                    resource = R.drawable.ic_requested_grey_24dp;
                    break;
                default:
                    resource = R.drawable.ic_viewed_grey_24dp;
                    break;
            }

            return  resource;
        }
    }
}
