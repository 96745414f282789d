/*
 * Shows a list of order banners in a RecyclerView and passes a tap on a row back to a listener.
 * Each row gets a coloured strip based on status, a formatted date, a banner count, a price and an
 * id. The adapter keeps its own list, and addAll replaces all of it. A click handler in each
 * holder turns the tapped view into an adapter position, and that position indexes the same list
 * the caller supplied.
 */
package com.cyteza.globalmls.ui.canvas.orders;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.OrderBanner;
import com.cyteza.globalmls.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrdersViewHolder> {

    /**
     * Holds the adapter's own entries. addAll copies the supplied elements into this list rather
     * than keeping the caller's list object.
     */
    private List<OrderBanner> list = new ArrayList<>();
    private OrdersAdapterListener listener;

    public OrdersAdapter(OrdersAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrdersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrdersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_orders, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrdersViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    /**
     * A null argument is ignored, so the rows already shown stay as they are. An empty list clears
     * every row. notifyDataSetChanged rebinds every visible row because this does not track which
     * items changed.
     */
    public void addAll(List<OrderBanner> list) {
        if (list == null) {
            return;
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public class OrdersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout llRoot;
        private View vLevelColor;
        private TextView tvDate, tvNumberBanner, tvPrice, tvId;

        public OrdersViewHolder(@NonNull View itemView) {
            super(itemView);
            llRoot = itemView.findViewById(R.id.ItemOrders_llRoot);
            vLevelColor = itemView.findViewById(R.id.ItemOrders_vLevelColor);
            tvDate = itemView.findViewById(R.id.ItemOrders_tvDate);
            tvNumberBanner = itemView.findViewById(R.id.ItemOrders_tvNumberBanner);
            tvPrice = itemView.findViewById(R.id.ItemOrders_tvPrice);
            tvId = itemView.findViewById(R.id.ItemOrders_tvId);
            llRoot.setOnClickListener(this);
        }

        /**
         * A status other than 0, 1 or 2 sets no colour, so the strip keeps whatever background it
         * already had, which may come from an earlier item bound to this recycled holder.
         */
        public void bindView(OrderBanner orderBanner) {
            // Status color: 0 yellow, 1 blue, 2 green
            switch (orderBanner.getStatus()) {
                case 0: {
                    vLevelColor.setBackgroundColor(vLevelColor.getContext().getResources().getColor(R.color.yellow));
                    break;
                }
                case 1: {
                    vLevelColor.setBackgroundColor(vLevelColor.getContext().getResources().getColor(R.color.blue));
                    break;
                }
                case 2: {
                    vLevelColor.setBackgroundColor(vLevelColor.getContext().getResources().getColor(R.color.green));
                    break;
                }
            }
            // The date pattern comes from a string resource. For a total of 3, the banner text
            // becomes "3 " followed by the tarps string. The price is the total with "$" in front.
            tvDate.setText(CommonUtils.intToStringDate(getResStringValue(R.string.date_format), orderBanner.getDate()));
            tvNumberBanner.setText(orderBanner.getTotalBanners() + " " + getResStringValue(R.string.tarps));
            tvPrice.setText("$" + orderBanner.getTotalPrice());
            tvId.setText(String.valueOf(orderBanner.getId()));
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ItemOrders_llRoot: {
                    // The adapter position is NO_POSITION while the item is being removed or
                    // before a pending layout, so the click is dropped instead of passing -1 to
                    // the listener.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    listener.onClickRoot(getAdapterPosition());
                }
                break;
            }
        }

        @SuppressLint("StringFormatInvalid")
        private String getResStringValue(int idString) {
            String string = "";
            try {
                string = tvDate.getContext().getString(idString);
            } catch (Exception e) {
            }
            return string;
        }
    }

    /**
     * Implemented by the presenter, which maps the position back to its own copy of the list.
     */
    public interface OrdersAdapterListener {
        void onClickRoot(int position);
    }
}
