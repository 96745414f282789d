/*
 * Shows shared commission requests in a RecyclerView, one card per SharedCommission with the
 * requesting agent, a collapsible property summary and accept/ignore buttons. The adapter owns the
 * list: addAll replaces it, changeStatus edits one entry, and both re-sort it with
 * SharedCommissionComparator before notifying. Positions therefore follow the sort order, not the
 * input order. Clicks are resolved in the view holder to the current item and passed, with its
 * position, to the NetworkingListener, which also supplies the Glide RequestManager used for
 * images.
 */
package com.cyteza.globalmls.ui.networking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.commission.StatusSharedCommissionEnum;
import com.cyteza.globalmls.data.db.model.manage.commission.SharedCommission;
import com.cyteza.globalmls.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NetworkingAdapter extends RecyclerView.Adapter<NetworkingAdapter.NetworkingViewHolder> {

    /**
     * Kept in SharedCommissionComparator order by addAll and changeStatus; the positions handed to
     * the listener index into this list.
     */
    private List<SharedCommission> list;
    private NetworkingListener mListener;

    public NetworkingAdapter(NetworkingListener listener) {
        this.list = new ArrayList<>();
        this.mListener = listener;
        // Stable ids come from each SharedCommission's id, letting RecyclerView match items across
        // the full-list notifications sent after each sort.
        setHasStableIds(true);
    }

    @Override
    public NetworkingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_item_property_request, parent, false);
        return new NetworkingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NetworkingViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Clears first, so a null or empty argument leaves an empty list and still notifies the view;
     * otherwise the entries are copied in and sorted.
     */
    public void addAll(List<SharedCommission> list) {
        this.list.clear();
        if (list != null && list.size() != 0) {
            this.list.addAll(list);
            updateDataSet();
        } else {
            updateDataSet();
        }
    }

    private void updateDataSet() {
        Collections.sort(list, new SharedCommission.SharedCommissionComparator());
        notifyDataSetChanged();
    }

    public SharedCommission getItem(int position) {
        return list.get(position);
    }

    /**
     * The status change can move the item in the sort, so a position held before this call may
     * refer to another entry afterwards.
     */
    public void changeStatus(int itemPosition, StatusSharedCommissionEnum status) {
        list.get(itemPosition).setStatus(status);
        updateDataSet();
    }

    @Override
    public long getItemId(int position) {
        // Uses the commission id, which stable ids require to be unique per item.
        return list.get(position).getId();
    }

    public interface NetworkingListener {

        void onClickCall(String number);

        void onClickEmail(String email);

        void expandItem(int position);

        void onClickWhatsApp(String whatsApp);

        void onClickAccept(Long id, String agentName, int position);

        void onClickIgnore(Long id, String agentName, int position);

        RequestManager getGlide();
    }

    public class NetworkingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivProfileImage;
        private TextView tvAgentName;
        private ImageView ivExpandCollapse;
        private View llDetails;
        private ImageView ivPropertyImage;
        private TextView tvPrice;
        private TextView tvPropertyInfo;
        private View ivCall;
        private View ivEmail;
        private View ivWhatsApp;
        private View btnAccept;
        private View btnIgnore;
        private View llAuthorization;

        public NetworkingViewHolder(View itemView) {
            super(itemView);
            ivProfileImage = itemView.findViewById(R.id.PropertyRequest_ivProfileImage);
            tvAgentName = itemView.findViewById(R.id.PropertyRequest_tvAgentName);
            ivExpandCollapse = itemView.findViewById(R.id.PropertyRequest_ivExpandCollapse);
            llDetails = itemView.findViewById(R.id.PropertyRequest_llDetails);
            ivPropertyImage = itemView.findViewById(R.id.PropertyRequest_ivPropertyImage);
            tvPrice = itemView.findViewById(R.id.PropertyRequest_tvPrice);
            tvPropertyInfo = itemView.findViewById(R.id.PropertyRequest_tvPropertyInfo);
            ivCall = itemView.findViewById(R.id.PropertyRequest_ivCall);
            ivEmail = itemView.findViewById(R.id.PropertyRequest_ivEmail);
            ivWhatsApp = itemView.findViewById(R.id.PropertyRequest_ivWhatsApp);
            btnAccept = itemView.findViewById(R.id.PropertyRequest_btnAccept);
            btnIgnore = itemView.findViewById(R.id.PropertyRequest_btnIgnore);
            llAuthorization = itemView.findViewById(R.id.PropertyRequest_llAuthorization);

            ivExpandCollapse.setOnClickListener(this);
            ivCall.setOnClickListener(this);
            ivEmail.setOnClickListener(this);
            ivWhatsApp.setOnClickListener(this);
            btnAccept.setOnClickListener(this);
            btnIgnore.setOnClickListener(this);
        }

        public void bindView(SharedCommission data) {
            // Images load through the listener's Glide RequestManager, so image requests follow
            // the lifecycle that manager is tied to.
            mListener.getGlide().load(data.getAuthUser().getImage()).into(ivProfileImage);
            tvAgentName.setText(data.getAuthUser().getName());
            // Expanded state lives on the SharedCommission, not on the holder, so a recycled
            // holder restores the arrow and details for whichever item it is bound to.
            ivExpandCollapse.setImageResource(data.isExpanded() ? R.drawable.ic_arrow_drop_up_black_24dp : R.drawable.ic_arrow_drop_down_black_24dp);
            llDetails.setVisibility(data.isExpanded() ? View.VISIBLE : View.GONE);
            mListener.getGlide().load(data.getPropertyLite().getImage(100)).into(ivPropertyImage);
            tvPrice.setText(CurrencyUtils.formatPrice(
                    data.getPropertyLite().getPrice(),
                    data.getPropertyLite().getCurrency()));
            // The type and offering descriptions are joined by a space, with the address on a
            // second line.
            String info = data.getPropertyLite().getType().getDescription(tvPropertyInfo.getContext())
                    + " "
                    + data.getPropertyLite().getOffering().getDescription(tvPropertyInfo.getContext());
            String address = "\n" + data.getPropertyLite().getAddress().toString();
            tvPropertyInfo.setText(info + address);
            // Authorized items hide the authorization row, and the ignore button shows only for
            // PENDING, so a status that is neither shows the row without ignore.
            llAuthorization.setVisibility(data.getStatus() == StatusSharedCommissionEnum.AUTHORIZED ? View.GONE : View.VISIBLE);
            btnIgnore.setVisibility(data.getStatus() == StatusSharedCommissionEnum.PENDING ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            // A holder whose item is being removed or not yet laid out reports NO_POSITION, and
            // the click is dropped rather than indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.PropertyRequest_ivCall:
                    mListener.onClickCall(list.get(getAdapterPosition()).getAuthUser().getPhone());
                    break;

                case R.id.PropertyRequest_ivEmail:
                    mListener.onClickEmail(list.get(getAdapterPosition()).getAuthUser().getEmail());
                    break;

                case R.id.PropertyRequest_ivWhatsApp:
                    // The WhatsApp target is the code and number joined with no separator; for
                    // example, code 52 and number 5512345678 give 525512345678.
                    mListener.onClickWhatsApp(String.format("%s%s",
                            list.get(getAdapterPosition()).getAuthUser().getWhatsCode(),
                            list.get(getAdapterPosition()).getAuthUser().getWhatsApp()));
                    break;

                case R.id.PropertyRequest_btnAccept:
                    mListener.onClickAccept(list.get(getAdapterPosition()).getId(),
                            list.get(getAdapterPosition()).getAuthUser().getName(),
                            getAdapterPosition());
                    break;

                case R.id.PropertyRequest_btnIgnore:
                    mListener.onClickIgnore(list.get(getAdapterPosition()).getId(),
                            list.get(getAdapterPosition()).getAuthUser().getName(),
                            getAdapterPosition());
                    break;

                case R.id.PropertyRequest_ivExpandCollapse:
                    // Visibility is flipped directly for immediate feedback, then the flag on the
                    // item is toggled so later binds agree, and the listener is told the position.
                    llDetails.setVisibility(
                            list.get(getAdapterPosition()).isExpanded() ? View.GONE : View.VISIBLE);
                    list.get(getAdapterPosition()).setExpanded(!list.get(getAdapterPosition()).isExpanded());
                    mListener.expandItem(getAdapterPosition());
                    break;
            }
        }
    }
}
