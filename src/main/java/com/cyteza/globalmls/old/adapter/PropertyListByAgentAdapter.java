/*
 * Feeds a RecyclerView of property cards, each showing a photo loaded with Glide, a price, a type
 * line and an address, with an optional checkbox for export selection. addAll sorts incoming
 * items: pending (offline) items are also kept in offlinePropertyList, server items that already
 * have a pending copy are dropped, and exportable ids are gathered in propertyIdList. The nested
 * holder binds each card from the adapter's shared flags (selectedMode, selectAll, announced) and
 * the toggle list. It reports checkbox changes and photo taps to whichever callback the chosen
 * constructor set. setSelectedMode and setSelectAll only change flags and then rebind every row.
 */
package com.cyteza.globalmls.old.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.activities.property.PropertyRecord2Activity;
import com.cyteza.globalmls.old.core.GlideApp;
import com.cyteza.globalmls.old.core.Utils;
import com.cyteza.globalmls.old.core.enums.Currency2Enum;
import com.cyteza.globalmls.old.core.enums.OfferingTypeEnum;
import com.cyteza.globalmls.old.core.enums.PropertyTypeEnum;
import com.cyteza.globalmls.old.db.model.PropertyLiteWrapper;
import com.cyteza.globalmls.old.interfaces.ListProperties;
import com.cyteza.globalmls.old.utils.Logger;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class PropertyListByAgentAdapter extends RecyclerView.Adapter<PropertyListByAgentAdapter.PropertyViewHolder> {
    private static final String TAG = PropertyListByAgentAdapter.class.getSimpleName();

    private final RequestManager glide;
    private final int mShortAnimationDuration;
    /**
     * Pending items seen by addAll; used to drop server copies with the same id, and trimmed by
     * create date in removeItem.
     */
    List<PropertyLiteWrapper> offlinePropertyList = new ArrayList<>();
    List<PropertyLiteWrapper> propertyList = new ArrayList<>();
    /**
     * Ids of exportable items gathered by addAll; in this class only clear empties it.
     */
    ArrayList<Long> propertyIdList = new ArrayList<>();
    private Context context;
    private PropertyListAdapterListener mListener;
    /**
     * Set only by the second constructor; callbacks go here whenever mListener is null.
     */
    private ListProperties.ViewListProperties view = null;
    private boolean selectedMode = false;
    /**
     * Set only by the first constructor; when true, cards whose isEstatus() is false show the
     * not-visible banner.
     */
    private boolean announced;
    /**
     * 0 until setSelectAll is first called, then 1 for select all and 2 for deselect all; the bind
     * reads it together with toggledAfterSelectAll.
     */
    private int selectAll;
    /**
     * Ids the user toggled after the last select-all, so a rebind keeps their state.
     */
    private final List<Long> toggledAfterSelectAll = new ArrayList<>();
    /**
     * Half the width passed to a constructor; it is the Glide target width, and width / 2 * 3
     * gives the card height.
     */
    int width;
    /**
     * Half the card height dimension, used only as the Glide target height.
     */
    int height;

    /**
     * Used when a PropertyListAdapterListener takes the callbacks; type becomes the announced
     * flag.
     */
    public PropertyListByAgentAdapter(Context context, int width, PropertyListAdapterListener mListener, boolean type) {
        this.announced = type;
        this.glide = GlideApp.with(context);
        this.context = context;

        this.width = width / 2;
        // The cast applies before the division, so a dimension of 301.5px gives 301 and then 150.
        this.height = (int) context.getResources().getDimension(R.dimen.cardviews_height) / 2;
        this.mListener = mListener;
        mShortAnimationDuration = context.getResources().getInteger(
                android.R.integer.config_shortAnimTime);
    }

    /**
     * Sends callbacks to the list view instead; announced stays false, so the not-visible banner
     * never shows.
     */
    public PropertyListByAgentAdapter(Context context, int width, ListProperties.ViewListProperties view) {
        this.glide = GlideApp.with(context);
        this.context = context;
        this.width = width / 2;
        this.height = (int) context.getResources().getDimension(R.dimen.cardviews_height) / 2;
        this.view = view;
        mShortAnimationDuration = context.getResources().getInteger(
                android.R.integer.config_shortAnimTime);
    }

    /**
     * Starts a fresh bulk state: earlier per-item toggles are forgotten and every row is redrawn.
     * The rebind sets checkboxes with the listener detached, so no add or remove callback is sent
     * for these items.
     */
    public void setSelectAll(boolean selectedAll) {
        toggledAfterSelectAll.clear();
        if (selectedAll) {
            this.selectAll = 1;
        } else {
            this.selectAll = 2;
        }
        notifyDataSetChanged();
    }

    public void setSelectedMode(boolean selectedMode) {
        // Skips the full rebind when the mode is unchanged.
        if (this.selectedMode == selectedMode) return;
        this.selectedMode = selectedMode;
        notifyDataSetChanged();
    }

    /**
     * For a pending item, also drops the first offline entry with the same create date, so later
     * addAll calls stop dropping server items with that entry's id.
     */
    public void removeItem(int position) {
        PropertyLiteWrapper property = propertyList.get(position);
        if (property.isPending()) {
            ListIterator<PropertyLiteWrapper> offLineIterator = offlinePropertyList.listIterator();
            while (offLineIterator.hasNext()) {
                PropertyLiteWrapper offlineProperty = offLineIterator.next();
                if (offlineProperty.getCreateDate() == property.getCreateDate()) {
                    offLineIterator.remove();
                    break;
                }
            }
        }
        propertyList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_property_list_item, parent, false);
        return new PropertyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PropertyViewHolder holder, int position) {
        holder.bindPropertyViewHolder(propertyList.get(position));
    }

    /**
     * Pending items are recorded as offline copies. A non-pending item whose id matches an offline
     * copy is removed from the passed list itself, through its iterator, and is not shown. The
     * check sees pending items added earlier in the same call, so a pending item hides its server
     * twin only if it comes first. Ids of exportable items that remain go into propertyIdList.
     * Null input changes nothing.
     */
    public void addAll(List<PropertyLiteWrapper> propertyLight) {
        if (propertyLight != null) {
            ListIterator<PropertyLiteWrapper> it = propertyLight.listIterator();
            while (it.hasNext()) {
                PropertyLiteWrapper property = it.next();
                if (property.isPending()) {
                    offlinePropertyList.add(property);
                } else {
                    if (checkHasOfflineInstance(property.getId())) {
                        it.remove();
                        continue;
                    }
                }
                if (property.canExport()) {
                    propertyIdList.add(property.getId());
                }
            }
            propertyList.addAll(propertyLight);
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan of offlinePropertyList, stopping at the first matching id.
     */
    private boolean checkHasOfflineInstance(long propertyId) {
        boolean result = false;
        for (PropertyLiteWrapper property : offlinePropertyList) {
            if (property.getId() == propertyId) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Returns the live list, not a copy, so callers see later additions.
     */
    public ArrayList<Long> getPropertyIdList() {
        return propertyIdList;
    }

    public void clear() {
        propertyList.clear();
        offlinePropertyList.clear();
        propertyIdList.clear();
        notifyDataSetChanged();
    }

    /**
     * A copy, so callers cannot change the adapter's rows through it.
     */
    public ArrayList<PropertyLiteWrapper> getItems() {
        return new ArrayList<>(propertyList);
    }

    @Override
    public int getItemCount() {
        return propertyList.size();
    }

    /**
     * Callbacks for the first constructor: open a property record, and add or remove an id from
     * the export selection.
     */
    public interface PropertyListAdapterListener {
        void showPropertyRecord(Intent i, int position);

        void addPropertyIdToLink(long propertyId);

        void removePropertyIdFromLink(long propertyId);
    }

    /**
     * Listens to its checkbox and to taps on the photo; property holds the item from the latest
     * bind, so both handlers act on what the row shows.
     */
    public class PropertyViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener,
            View.OnClickListener {
        String frontImagePath;

        View rootView;
        View rlSelected;
        View vBackgroundCbSelect;
        View vOfflineFlag;
        View ivEdit;
        View llAnnounceNotVisible;

        ImageView ivPropertyImage;
        ImageView ivAmpi;
        TextView tvCount;
        TextView tvAddress;
        TextView tvPrice;
        TextView tvPropertyAndOfferingType;
        CheckBox cbSelect;
        ProgressBar progressBar;
        PropertyLiteWrapper property;
        /**
         * Glide target from the latest bind, kept so the next bind can cancel its request.
         */
        CustomTarget<Bitmap> imageTarget;

        public PropertyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            tvCount = rootView.findViewById(R.id.PropertyListItem_tvCount);
            // Hidden once here; the bind never shows it.
            tvCount.setVisibility(View.GONE);
            progressBar = rootView.findViewById(R.id.PropertyListItem_pbLoader);
            vOfflineFlag = rootView.findViewById(R.id.PropertyListItem_vOfflineFlag);
            ivEdit = rootView.findViewById(R.id.PropertyListItem_ivEdit);
            tvPrice = rootView.findViewById(R.id.PropertyListItem_tvPrice);
            tvPropertyAndOfferingType = rootView.findViewById(R.id.PropertyListItem_tvOperationType);
            tvAddress = rootView.findViewById(R.id.PropertyListItem_tvAddress);
            ivPropertyImage = rootView.findViewById(R.id.PropertyListItem_ivMainPropertyImage);
            ivAmpi = rootView.findViewById(R.id.PropertyListItem_ivAmpi);
            cbSelect = rootView.findViewById(R.id.PropertyListItem_cbSelect);
            rlSelected = rootView.findViewById(R.id.PropertyListItem_rlSelected);
            vBackgroundCbSelect = rootView.findViewById(R.id.PropertyListItem_vBackgroundCbSelect);
            llAnnounceNotVisible = rootView.findViewById(R.id.PropertyListItem_llAnnounceNotVisible);

            cbSelect.setOnCheckedChangeListener(this);
            ivPropertyImage.setOnClickListener(this);
        }

        public void bindPropertyViewHolder(PropertyLiteWrapper property) {
            this.property = property;

            // The spinner stays until the target's ready or failed callback hides it.
            progressBar.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            // width is already halved: a passed width of 1080 gives 540, and 540 / 2 * 3 = 810;
            // with 541, integer division also gives 270 * 3 = 810.
            layoutParams.height = width / 2 * 3;
            rootView.setLayoutParams(layoutParams);
            rootView.invalidate();

            llAnnounceNotVisible.setVisibility(announced && !this.property.isEstatus() ? View.VISIBLE : View.GONE);

            if (selectedMode) {
                if (property.canExport()) {
                    cbSelect.setVisibility(View.VISIBLE);
                    rlSelected.setVisibility(View.VISIBLE);
                    animateCheckboxBackgroundCrossfadeView(true);

                    // With selectAll still 0 there is no bulk state, so the checkbox keeps
                    // whatever checked state it had and only the listener is reattached.
                    if (selectAll == 0) {
                        cbSelect.setOnCheckedChangeListener(this);
                    } else {
                        // Detaching first stops the setChecked calls below from firing
                        // onCheckedChanged, which would notify the callback and flip the id in
                        // toggledAfterSelectAll.
                        cbSelect.setOnCheckedChangeListener(null);
                        // Checked when the bulk state and the toggle disagree: after select all
                        // (1), a toggled id gives true != true, so unchecked; after deselect all
                        // (2), a toggled id gives false != true, so checked.
                        if ((selectAll == 1) != toggledAfterSelectAll.contains(Long.valueOf(property.getId()))) {
                            cbSelect.setChecked(true);
                            animateCrossfadeView(true);

                        } else {
                            cbSelect.setChecked(false);
                            animateCrossfadeView(false);

                        }
                        cbSelect.setOnCheckedChangeListener(this);
                    }
                } else {
                    // Non-exportable items get no checkbox; the listener is left as it was.
                    cbSelect.setVisibility(View.GONE);
                    rlSelected.setVisibility(View.GONE);
                }
            } else {
                cbSelect.setVisibility(View.GONE);
                rlSelected.setVisibility(View.GONE);
                animateCheckboxBackgroundCrossfadeView(false);
                animateCrossfadeView(false);
                // The listener is removed before unchecking, so leaving selection mode sends no
                // remove callback.
                cbSelect.setOnCheckedChangeListener(null);
                cbSelect.setChecked(false);
            }

            // A new target is made on every bind, so the request made by an earlier bind of this
            // recycled holder is cleared first.
            if (imageTarget != null) {
                glide.clear(imageTarget);
                ivPropertyImage.setImageDrawable(null);
            }
            // Glide is asked for a bitmap of width by height, which are the adapter's halved
            // sizes.
            CustomTarget<Bitmap> target = new CustomTarget<Bitmap>(width, height) {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    ivPropertyImage.setImageBitmap(resource);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // On failure, the default drawable for the property type is loaded into this
                    // same target, so the card still gets an image.
                    glide
                            .asBitmap()
                            .load(PropertyTypeEnum.getFromOrdinal(PropertyViewHolder.this.property.getPropertyType()).getDefaultDrawableResourceId())
                            .into(this);
                    progressBar.setVisibility(View.GONE);

                }

                // Nothing is released here; the next bind clears the image view itself.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            };
            imageTarget = target;

            vOfflineFlag.setVisibility(property.isPending() ? View.VISIBLE : View.GONE);
            // The edit icon needs both a pending item and a nonzero id.
            ivEdit.setVisibility(property.isPending() && property.getId() != 0 ? View.VISIBLE : View.GONE);

            // Only a non-empty front image that passes URLUtil.isValidUrl is loaded as a URI; an
            // empty or invalid one falls back to the property type's default drawable.
            if (!TextUtils.isEmpty(this.property.getFrontImage())) {
                if (URLUtil.isValidUrl(this.property.getFrontImage())) {
                    glide
                            .asBitmap()
                            .load(Uri.parse(this.property.getFrontImage()))
                            .into(target);
                } else {
                    glide
                            .asBitmap()
                            .load(PropertyTypeEnum.getFromOrdinal(property.getPropertyType()).getDefaultDrawableResourceId())
                            .into(target);
                }
            } else {
                glide
                        .asBitmap()
                        .load(PropertyTypeEnum.getFromOrdinal(property.getPropertyType()).getDefaultDrawableResourceId())
                        .into(target);
            }

            // The currency is looked up by its ordinal in Currency2Enum.
            Currency2Enum currency = Currency2Enum.values()[property.getCurrency()];
            NumberFormat formatter = Utils.getLocalCurrencyIntance();
            // A whole price such as 1500.0 is shown with no decimals; 1500.5 allows up to two.
            if (this.property.getPrice() % 1 == 0) {
                formatter.setMaximumFractionDigits(0);
            } else {
                formatter.setMaximumFractionDigits(2);
            }

            // The text is the formatted number, a space, then the currency enum's name.
            tvPrice.setText(String.format("%s %s",
                    formatter.format(this.property.getPrice()),
                    currency.toString()));

            String propertyType = PropertyTypeEnum.getFromOrdinal(property.getPropertyType()).getDescription(context);
            // The text is the property type's description followed by the offering type's
            // description in lower case.
            tvPropertyAndOfferingType.setText(propertyType + " " + OfferingTypeEnum.getFromOrdinal(property.getOperationType()).getDescription(context).toLowerCase());

            String address;

            // A blank or null street shows the reserved-address text; otherwise the street and
            // outer number, or an empty string for it, fill the short address format.
            if (this.property.getStreet() != null && !TextUtils.isEmpty(this.property.getStreet().trim())) {
                String out = TextUtils.isEmpty(this.property.getOutNumber()) ? "" : this.property.getOutNumber();
                address = String.format(context.getString(R.string.short_address_format), this.property.getStreet(), out);
            } else {
                address = context.getString(R.string.reserved_address);
            }

            tvAddress.setText(address);
        }

        /**
         * Fades only the selection overlay's alpha; its listener does nothing, so visibility stays
         * as the bind set it.
         */
        private void animateCrossfadeView(final boolean show) {
            rlSelected.animate()
                    .alpha(show ? 1f : 0f)
                    .setDuration(mShortAnimationDuration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }
                    });
        }

        /**
         * Fades the checkbox background: a fade-in first makes a gone view visible so the fade can
         * be seen, and a fade-out sets the view gone when it ends.
         */
        private void animateCheckboxBackgroundCrossfadeView(final boolean show) {
            vBackgroundCbSelect.animate()
                    .alpha(show ? 1f : 0f)
                    .setDuration(mShortAnimationDuration)
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            if (show && vBackgroundCbSelect.getVisibility() == View.GONE) {
                                vBackgroundCbSelect.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (!show) {
                                if (vBackgroundCbSelect.getVisibility() == View.VISIBLE) {
                                    vBackgroundCbSelect.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            animateCrossfadeView(isChecked);

            Logger.d(TAG, String.format("Propiedad %d %sseleccionada", property.getId(), isChecked ? "" : "des"));
            // After a bulk select, each toggle flips the id's membership: remove returns false
            // when the id is absent, and then it is added. Two taps on one card leave it out
            // again, matching the bulk state.
            if (selectAll != 0 && !toggledAfterSelectAll.remove(Long.valueOf(property.getId()))) {
                toggledAfterSelectAll.add(property.getId());
            }
            // The first constructor's listener wins; otherwise the list view gets the call.
            if (isChecked) {
                if (mListener != null) {
                    mListener.addPropertyIdToLink(property.getId());
                } else {
                    view.addPropertyIdToLink(property.getId());
                }
            } else {
                if (mListener != null) {
                    mListener.removePropertyIdFromLink(property.getId());
                } else {
                    view.removePropertyIdFromLink(property.getId());
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (selectedMode) {
                if (property.canExport()) {
                    cbSelect.setChecked(!cbSelect.isChecked());
                }
            } else {
                Intent i = new Intent(context, PropertyRecord2Activity.class);
                if (property.isPending()) {
                    long createDate = 0L;
                    // A pending item is identified by its create date when that is positive, and
                    // otherwise by its id; server items always go by id.
                    if (property.getCreateDate() > 0) {
                        createDate = property.getCreateDate();
                        i.putExtra("CreateDate", createDate);
                    } else {
                        i.putExtra("PropertyLightObject", property.getId());
                    }
                    i.putExtra("ActionParseInPreviewObject", "ActionShowOfflineProperty");
                } else {
                    i.putExtra("ActionParseInPreviewObject", "ActionGetFromServerObject");
                    i.putExtra("PropertyLightObject", property.getId());
                }
                if (mListener != null) {
                    mListener.showPropertyRecord(i, getAdapterPosition());
                } else {
                    view.showPropertyRecord(i, getAdapterPosition());
                }
            }
        }

    }

}
