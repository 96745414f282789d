/*
 * Shows a list of BannerAssistant entries as rows, each with a thumbnail, a width-by-height label,
 * a count and a payment checkbox. Each row's clicks and checkbox changes become adapter positions,
 * which go to a CanvasesPayableAdapterListener that decides what changes. The owner then refills
 * the list with addAll or redraws one row with changeItem. Apart from the count each holder caches
 * at bind time, the adapter keeps no selection or count state of its own.
 */
package com.cyteza.globalmls.ui.canvas.canvases_payable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Banner;
import com.cyteza.globalmls.data.db.model.manage.BannerAssistant;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public class CanvasesPayableAdapter extends RecyclerView.Adapter<CanvasesPayableAdapter.CanvasesPayableViewHolder>{

    private CanvasesPayableAdapterListener listener;
    /**
     * Entries are copied into this list by addAll, so adding or removing items in the caller's
     * list is not seen until addAll runs again.
     */
    private List<BannerAssistant> list;

    public CanvasesPayableAdapter(CanvasesPayableAdapterListener listener) {
        this.list = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public CanvasesPayableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_canvas_payable, parent, false);
        return new CanvasesPayableViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CanvasesPayableViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<BannerAssistant> list) {
        // Clearing first makes the call replace the content instead of appending to it. A null
        // argument leaves the list empty.
        this.list.clear();
        if(list == null)
            return;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void changeItem (int pos){
        // Only redraws the row from the entry already in the list, so the caller must change that
        // entry first.
        notifyItemChanged(pos);
    }


    public class CanvasesPayableViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener,
            CompoundButton.OnCheckedChangeListener{

        public TextView tvSizeBanner ,tvItemCount;
        public CheckBox cbConfirmPayment;
        public ImageView ivBanner, ivDelete, ivRemove, ivAdd;
        public MaterialButton btnViewProperty;
        /**
         * Count of the entry last bound to this holder, which onClick uses to decide whether
         * removal is allowed.
         */
        public int count;

        public CanvasesPayableViewHolder(View view) {
            super(view);
            tvSizeBanner = view.findViewById(R.id.ItemCanvasPay_tvSizeBanner);
            tvItemCount = view.findViewById(R.id.ItemCanvasPay_tvItemCount);
            cbConfirmPayment = view.findViewById(R.id.ItemCanvasPay_cbConfirmPayment);
            ivBanner = view.findViewById(R.id.ItemCanvasPay_ivBanner);
            ivDelete = view.findViewById(R.id.ItemCanvasPay_ivDelete);
            ivRemove = view.findViewById(R.id.ItemCanvasPay_ivRemove);
            ivAdd = view.findViewById(R.id.ItemCanvasPay_ivAdd);
            btnViewProperty = view.findViewById(R.id.ItemCanvasPay_btnViewProperty);

            ivRemove.setOnClickListener(this);
            ivAdd.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
            btnViewProperty.setOnClickListener(this);

            cbConfirmPayment.setOnCheckedChangeListener(this);
        }

        public void bindView(BannerAssistant bannerAssistant){

            // Loads the thumbnail of the banner's image, so getBanner and getImage must be
            // non-null for every entry.
            Glide.with(ivBanner)
                    .load(bannerAssistant.getBanner().getImage().getThumbnail())
                    .into(ivBanner);

            // The checkbox listener is already set, so this call reaches onCheckedChanged whenever
            // a recycled box's state differs from the entry's.
            cbConfirmPayment.setChecked(bannerAssistant.isCheck());

            tvSizeBanner.setText(getTextSize(bannerAssistant.getBanner()));
            tvItemCount.setText(String.valueOf(bannerAssistant.getCount()));
            count = bannerAssistant.getCount();
        }


        @Override
        public void onClick(View view) {
            // A holder whose row is being removed, or is not laid out yet, has no position, and
            // its clicks are dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()){

                case R.id.ItemCanvasPay_ivRemove:
                    // Remove is forwarded only while the bound count is above 1. A count of 2
                    // calls onClickRemove, while a count of 1 is ignored, so this button never
                    // asks to go below one.
                    if (count>1)
                        listener.onClickRemove(getAdapterPosition());
                    break;
                case R.id.ItemCanvasPay_ivAdd:
                    listener.onClickAdd(getAdapterPosition());
                    break;
                case R.id.ItemCanvasPay_ivDelete:
                    listener.onClickDelete(getAdapterPosition());
                    break;
                case R.id.ItemCanvasPay_btnViewProperty:
                    listener.onClickViewProperty(getAdapterPosition());
                    break;
            }
        }


        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            switch (compoundButton.getId()){
                case R.id.ItemCanvasPay_cbConfirmPayment:
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    listener.onCheckedConfirmPayment(getAdapterPosition(), b);
                    break;
            }
        }

        private String getTextSize(Banner banner) {
            // For example, width 3 and height 2 give "3m x 2m".
            return banner.getWidth()+"m x "+banner.getHeight()+"m";
        }
    }

    /**
     * interface listener notifier with the Fragment
     */
    public interface CanvasesPayableAdapterListener {

        void onClickRemove(int position);

        void onClickAdd(int position);

        void onClickDelete(int position);

        void onClickViewProperty(int position);

        void onCheckedConfirmPayment(int position, boolean isChecked);
    }

}
