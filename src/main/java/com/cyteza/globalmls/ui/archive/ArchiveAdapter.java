/*
 * Keeps the archived properties shown in the archive RecyclerView and turns row button taps into
 * listener calls. Rows are Property objects in an in-memory list that grows by appended pages and
 * shrinks by single removals. Each change is followed by the matching RecyclerView notification,
 * so positions stay in step with the list. Pages from the old archive arrive as
 * ArchivePropertyLite rows and toProperty converts them before they are appended. The listener is
 * either ArchivePresenter or the wrapper that the second constructor builds around an old
 * presenter, and it also supplies the Glide request manager used for row images.
 */
package com.cyteza.globalmls.ui.archive;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveno.model.communicationchannel.model.ArchivePropertyLite;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Address;
import com.cyteza.globalmls.data.db.model.manage.property.Property;
import com.cyteza.globalmls.old.core.enums.Currency2Enum;
import com.cyteza.globalmls.old.interfaces.Archive;
import com.cyteza.globalmls.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class ArchiveAdapter extends RecyclerView.Adapter<ArchiveAdapter.ArchiveViewHolder> {
    /**
     * Callbacks get both the id and the adapter position; the position lets the receiver remove
     * the exact row once the server confirms.
     */
    public interface ArchiveAdapterListener {
        void onDeleteClicked(long propertyId, int position);
        void onUnarchiveClicked(long propertyId, int position);
        RequestManager getGlideInstance();
    }

    /**
     * Row order here is the adapter order, and every index passed to listeners or to removeItem
     * refers to this list.
     */
    private ArrayList<Property> list = new ArrayList<>();
    private ArchiveAdapterListener listener;

    public ArchiveAdapter(ArchiveAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The old archive presenter's adapter: an unarchive click goes to the presenter, which asks
     * before unarchiving or, for a user who may not, requests permission. The old archive has no
     * delete.
     */
    public ArchiveAdapter(final Context context, final Archive.PresenterArchive presenter) {
        this(new ArchiveAdapterListener() {
            @Override
            public void onDeleteClicked(long propertyId, int position) {
            }

            @Override
            public void onUnarchiveClicked(long propertyId, int position) {
                if (presenter.canUnarchiveProperties())
                    presenter.attemptUnarchiveProperty(propertyId);
                else
                    presenter.requestUnarchiveProperty(propertyId);
            }

            @Override
            public RequestManager getGlideInstance() {
                return Glide.with(context);
            }
        });
    }

    @NonNull
    @Override
    public ArchiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArchiveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_archive_list,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArchiveViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows and notifies only the inserted range. For example, 20 rows
     * plus a page of 10 gives notifyItemRangeInserted(20, 10). Null or empty pages change nothing.
     */
    public void addAll(List<Property> list) {
        if (list == null || list.size() == 0)
            return;

        int positionToAdd = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(positionToAdd, list.size());
    }

    /**
     * The position must be a current index, because ArrayList.remove throws for any other.
     */
    public void removeItem(int position) {
        this.list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * A page of the old archive (Endpoints rows), shown as properties.
     */
    public void addList(List<ArchivePropertyLite> items) {
        // Every row is converted first, so the whole page goes through addAll as one inserted
        // range.
        List<Property> page = new ArrayList<>();
        for (ArchivePropertyLite item : items)
            page.add(toProperty(item));
        addAll(page);
    }

    /**
     * Looks the row up by id, so removing a property that is not listed does nothing.
     */
    public void removeProperty(Long propertyId) {
        int position = getIndexByPropertyId(propertyId);
        if (position >= 0)
            removeItem(position);
    }

    /**
     * Returns the stored front image of the listed property, or null when the id is not listed.
     */
    public String getFromImageByPropertyId(long propertyId) {
        int position = getIndexByPropertyId(propertyId);
        return position >= 0 ? list.get(position).getImage() : null;
    }

    /** The row of the property, or -1 when it is not listed. */
    public int getIndexByPropertyId(long propertyId) {
        // A linear scan; with duplicate ids the first row wins.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == propertyId)
                return i;
        }
        return -1;
    }

    /**
     * The old codes are ordinals of old/core/enums: currency MXN, USD; offering SALE, LEASE, SELL;
     * type HOUSE, APPARTMENT, OFFICE, RETAIL, WAREHOUSE, LAND, INVESTMENT, ROOM, ALL, DWELLING,
     * NEW_DWELLING.
     */
    private static Property toProperty(ArchivePropertyLite item) {
        Property property = new Property(item.getId());
        // Fields that are null on the old row keep whatever the Property constructor set.
        if (item.getFrontImage() != null)
            property.setImage(item.getFrontImage());
        if (item.getAskingPrice() != null)
            property.setPrice(item.getAskingPrice());
        // The code indexes the enum's values, so it must lie within them; the constant's name is
        // stored as the currency string.
        if (item.getCurrency() != null)
            property.setCurrency(Currency2Enum.values()[item.getCurrency()].name());
        // Only old code 1 maps to RENT; any other code leaves the constructor's offering in place.
        if (item.getOperationType() != null && item.getOperationType() == 1)
            property.setOffering(OfferingTypeEnum.RENT);
        if (item.getPropertyType() != null) {
            // Indexed by the old type code, so the order must match the old ordinals. Code 8
            // becomes NONE, and codes 9 and 10 both become RESIDENTIAL. Codes outside 0 to 10
            // throw ArrayIndexOutOfBoundsException.
            PropertyTypeEnum[] types = {PropertyTypeEnum.HOUSE, PropertyTypeEnum.APARTMENT, PropertyTypeEnum.OFFICE,
                    PropertyTypeEnum.RETAIL, PropertyTypeEnum.WAREHOUSE, PropertyTypeEnum.LAND, PropertyTypeEnum.INVESTMENT,
                    PropertyTypeEnum.ROOM, PropertyTypeEnum.NONE, PropertyTypeEnum.RESIDENTIAL, PropertyTypeEnum.RESIDENTIAL};
            property.setType(types[item.getPropertyType()]);
        }
        // Address fields are copied even when they are null on the old row.
        Address address = property.getAddress();
        address.setStreet(item.getStreet());
        address.setOutdoorNumber(item.getOutNumber());
        address.setInteriorNumber(item.getInNumber());
        address.setColony(item.getColony());
        address.setCity(item.getCity());
        address.setState(item.getState());
        address.setPostalCode(item.getCp());
        address.setCountry(item.getCountry());
        return property;
    }

    public class ArchiveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView ivPropertyImage;
        private final TextView tvPrice;
        private final TextView tvPropertyInfo;

        private final View btnUnarchive;
        private final View btnDelete;

        public ArchiveViewHolder(View itemView) {
            super(itemView);

            this.ivPropertyImage = itemView.findViewById(R.id.ItemArchive_ivPropertyImage);
            this.tvPrice = itemView.findViewById(R.id.ItemArchive_tvPrice);
            this.tvPropertyInfo = itemView.findViewById(R.id.ItemArchive_tvPropertyType);

            this.btnUnarchive = itemView.findViewById(R.id.ItemArchive_btnUnarchive);
            this.btnDelete = itemView.findViewById(R.id.ItemArchive_btnDelete);

            // One listener handles both buttons and tells them apart by view id in onClick.
            this.btnUnarchive.setOnClickListener(this);
            this.btnDelete.setOnClickListener(this);
        }

        public void bindView(Property property) {
            // Uses the 200-size variant of the stored image when there is one, and otherwise the
            // property's stock image.
            if (!TextUtils.isEmpty(property.getImage()))
                listener.getGlideInstance().load(property.getImage(200)).into(ivPropertyImage);
            else
                listener.getGlideInstance().load(property.getStockImage()).into(ivPropertyImage);

            // Only prices of zero or more are formatted, using the property's currency code.
            if (property.getPrice() >= 0) {
                double price = property.getPrice();

                this.tvPrice.setText(CurrencyUtils.formatPrice(price, property.getCurrency()));
            }

            // Builds two lines: the type description and the lowercased offering description
            // separated by a space, then the address text, or an empty line when there is no
            // address.
            String propertyInfo = String.format("%s %s\n%s",
                    property.getType().getDescription(tvPropertyInfo.getContext()),
                    property.getOffering().getDescription(tvPropertyInfo.getContext()).toLowerCase(),
                    property.getAddress() != null ? property.getAddress().toString() : "");

            this.tvPropertyInfo.setText(propertyInfo);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is being removed or is not yet laid out, so the tap is
            // ignored rather than indexing the list with -1.
            if (position == RecyclerView.NO_POSITION)
                return;
            switch (view.getId()) {
                case R.id.ItemArchive_btnUnarchive:
                    listener.onUnarchiveClicked(list.get(position).getId(), position);
                    break;
                case R.id.ItemArchive_btnDelete:
                    listener.onDeleteClicked(list.get(position).getId(), position);
                    break;
            }
        }
    }
}
