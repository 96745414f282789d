/*
 * Renders a growing list of a client's properties in a RecyclerView. Each page arrives through
 * addAll, which keeps the earlier rows and refreshes the whole list. Each row shows a formatted
 * price, a summary of type, offering and address, and an image loaded with Glide. A row tap is
 * resolved to its property's id and handed to the listener given to the constructor.
 */
package com.cyteza.globalmls.ui.crm.properties_by_client;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.PropertyCRM;
import com.cyteza.globalmls.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class PropertyByClientAdapter
    extends RecyclerView.Adapter<PropertyByClientAdapter.PropertyByClientViewHolder>
{

    //<editor-fold desc="Variables">

    private final PropertyByClientListener listener;
    /**
     * The adapter owns this backing list, and nothing here removes items, so it only grows as
     * pages are appended.
     */
    private final List<PropertyCRM> list;

    //</editor-fold>


    //<editor-fold desc="Constructors">

    public PropertyByClientAdapter(PropertyByClientListener listener) {
        // The list starts empty, so getItemCount is 0 until the first non-empty page is added.
        this.list = new ArrayList<>();
        this.listener = listener;
    }

    //</editor-fold>


    //<editor-fold desc="Base adapter methods">

    @Override
    public PropertyByClientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still applies its layout params.
        return new PropertyByClientViewHolder(LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.layout_item_property, parent, false));
    }

    @Override
    public void onBindViewHolder(PropertyByClientViewHolder holder, int position) {
        // Positions index the backing list directly, so display order is the order in which pages
        // and their items arrived.
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //</editor-fold>


    //<editor-fold desc="Support methods">

    public void addAll(List<PropertyCRM> datalist) {
        // validate if list contains items
        if (datalist != null && datalist.size() > 0) {
            // A null or empty page leaves the list unchanged, but the full refresh below still
            // runs. This lets the caller then check getItemCount for the empty message.
            list.addAll(datalist);
        }
        // notify changes
        notifyDataSetChanged();
    }

    //</editor-fold>


    //<editor-fold desc="Classes">

    public class PropertyByClientViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener
    {

        //<editor-fold desc="Variables">

        private final ImageView ivNotificationImage;
        private final TextView tvTitle1, tvTitle2;

        //</editor-fold>


        //<editor-fold desc="Constructors">

        public PropertyByClientViewHolder(View itemView) {
            super(itemView);
            // map widgets
            ivNotificationImage = itemView.findViewById(R.id.PropertyByClientItem_ivNotificationImage);
            tvTitle1 = itemView.findViewById(R.id.PropertyByClientItem_tvTitle1);
            tvTitle2 = itemView.findViewById(R.id.PropertyByClientItem_tvTitle2);
            // add click event listener to view
            itemView.setOnClickListener(this);
        }

        //</editor-fold>


        //<editor-fold desc="Support">

        /**
         * Add property data to view
         * @param property  PropertyCRM object using to add data
         */
        public void bindView(PropertyCRM property) {
            // set title 1
            tvTitle1.setText(CurrencyUtils.formatPrice(property.getPrice(), property.getCurrency()));
            // prepare title 2
            String title = "";
            // exist type?
            if (property.getType() != null && property.getOffering() != null) {
                // This line is only added when both type and offering exist, and the offering is
                // lowercased. For example, type "House" with offering "For Sale" gives "House for
                // sale".
                title += (property.getType().getDescription(tvTitle2.getContext())
                    + " "
                    + property.getOffering().getDescription(tvTitle2.getContext()).toLowerCase());
            }
            // exist address?
            if (property.getAddress() != null) {
                // The newline is only added when a first line already exists, so a property
                // without type or offering shows just the address. With neither, the text is
                // empty.
                title += ((!TextUtils.isEmpty(title)) ? "\n" : "");
                title += property.getAddress().getShortAddress();
            }
            // set title 2 text
            tvTitle2.setText(title);
            // set image
            Glide.with(ivNotificationImage)
                .load(property.getImage())
                .into(ivNotificationImage);


        }

        //</editor-fold>


        //<editor-fold desc="Listeners">

        @Override
        public void onClick(View v) {
            // During a pending data change the holder may have no position (NO_POSITION, -1), and
            // list.get(-1) would throw, so the tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The adapter position indexes the same list that bindView was fed from, so the tapped
            // row maps to its own property.
            PropertyCRM item = list.get(getAdapterPosition());
            // send property id to listener
            listener.onItemClicked(item.getPropertyId());
        }

        //</editor-fold>
    }

    //</editor-fold>


    //<editor-fold desc="Interfaces">

    public interface PropertyByClientListener {

        /**
         * The presenter opens the ad editor only for ids above 0 and ignores the rest.
         */
        void onItemClicked(long id);
    }

    //</editor-fold>
}
