/*
 * Holds notifications for a RecyclerView and binds each to a row. A row shows a localized title
 * and body chosen by loc keys, a date-and-time line, and an image loaded with Glide. addAll
 * replaces the list and removeItemList filters it; neither raises change events itself. A tap
 * reads the body loc key and a propertyId string from the notification's ids map to choose which
 * listener method to call.
 */
package com.cyteza.globalmls.ui.notifications;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Notification;
import com.cyteza.globalmls.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationListViewHolder> {

    private final List<Notification> list = new ArrayList<>();
    /**
     * Must be set through setListener before any row is tapped, because onClick calls it without a
     * null check.
     */
    private NotificationListListener listener;

    @NonNull
    @Override
    public NotificationListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationListAdapter.NotificationListViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<Notification> items) {
        // Replaces rather than appends. items must be non-null, and an empty list leaves the
        // adapter empty.
        list.clear();
        if (items.size() == 0)
            return;

        list.addAll(items);
    }

    public Notification getItem(int position) {
        return list.get(position);
    }


    public void removeItemList(Long notificationId)
    {
        // Rebuilds the list keeping each notification whose id differs, so every entry sharing
        // that id is removed. Both the stored ids and the argument must be non-null for the
        // longValue comparison.
        List<Notification> listNew=new ArrayList<>();
        for( Notification notification:list)
        {
            if(notification.getId().longValue() != notificationId.longValue())
            {
                listNew.add(notification);
            }
        }
        list.clear();
        list.addAll(listNew);
    }

    public void setListener(NotificationListListener listener) {
        this.listener = listener;
    }

    public class NotificationListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final LinearLayout llContent;
        private final TextView tvTitle1;
        private final TextView tvTitle2;
        private final TextView tvDate;
        private final ImageView ivNotificationImage;
        private ConstraintLayout clRemoveImag;

        public NotificationListViewHolder(@NonNull View itemView) {
            super(itemView);

            llContent = itemView.findViewById(R.id.ItemNotification_llContent);
            tvTitle1 = itemView.findViewById(R.id.ItemNotification_tvTitle1);
            tvTitle2 = itemView.findViewById(R.id.ItemNotification_tvTitle2);
            tvDate = itemView.findViewById(R.id.ItemNotification_tvDate);
            ivNotificationImage = itemView.findViewById(R.id.ItemNotification_ivNotificationImage);

            llContent.setOnClickListener(this);
        }

        public void bindView(Notification notification) {
            // Set the Title1
            switch (notification.getMessage().getData().getTitle_loc_key()) {
                // Only these two title keys set text; any other key leaves whatever a recycled row
                // showed before.
                case "SHARE_COMMISSION_TITLE":
                    tvTitle1.setText(R.string.title_shared_commission_request);
                    break;
                case "AUTHORIZE_COMMISSION_TITLE":
                    tvTitle1.setText(R.string.title_authorized_commission);
                    break;
            }
            // Set the Title2
            switch (notification.getMessage().getData().getBody_loc_key()) {
                case "SHARE_COMMISSION_BODY":
                    // The body string is formatted with the first loc argument, so body_loc_args
                    // needs at least one entry for these keys.
                    tvTitle2.setText(tvTitle2.getContext().getString(R.string.body_shared_commission, notification.getMessage().getData().getBody_loc_args().get(0)));
                    break;
                case "AUTHORIZE_COMMISSION_BODY":
                    tvTitle2.setText(tvTitle2.getContext().getString(R.string.body_authorized_commission, notification.getMessage().getData().getBody_loc_args().get(0)));
                    break;
            }

            // Set the Date
            Date date = CommonUtils.intDateToDate(notification.getDate(), notification.getTime());
            // The date and the time are joined by a space. The time uses a 12-hour clock with an
            // AM/PM marker, so 14:05 shows as 02:05 PM in an English locale.
            tvDate.setText(String.format("%s %s",
                    CommonUtils.dateToDateString(tvDate.getContext().getString(R.string.date_format), date),
                    CommonUtils.dateToDateString("hh:mm aaa", date)));

            // Set the Image
            Glide.with(ivNotificationImage.getContext())
                    .load(notification.getMessage().getData().getImage_url())
                    .into(ivNotificationImage);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the row is being removed or laid out, so the tap is ignored.
            if (view.getId() == llContent.getId() && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The body loc key picks the target: share requests open the networking screen,
                // and authorizations open the authorize-commission screen.
                switch (list.get(getAdapterPosition()).getMessage().getData().getBody_loc_key()) {
                    case "SHARE_COMMISSION_BODY":
                        if (list.get(getAdapterPosition()).getMessage() != null &&
                                list.get(getAdapterPosition()).getMessage().getData() != null &&
                                list.get(getAdapterPosition()).getMessage().getData().getIds() != null &&
                                list.get(getAdapterPosition()).getMessage().getData().getIds().containsKey("propertyId") &&
                                !TextUtils.isEmpty(list.get(getAdapterPosition()).getMessage().getData().getIds().get("propertyId"))) {
                            // propertyId is stored as text and parsed here; a non-numeric value
                            // throws NumberFormatException.
                            listener.startActivityNetworking(Long.parseLong(list.get(getAdapterPosition()).getMessage().getData().getIds().get("propertyId")));
                        }
                        break;
                    case "AUTHORIZE_COMMISSION_BODY":
                        if (list.get(getAdapterPosition()).getMessage() != null &&
                                list.get(getAdapterPosition()).getMessage().getData() != null &&
                                list.get(getAdapterPosition()).getMessage().getData().getIds() != null &&
                                list.get(getAdapterPosition()).getMessage().getData().getIds().containsKey("propertyId") &&
                                !TextUtils.isEmpty(list.get(getAdapterPosition()).getMessage().getData().getIds().get("propertyId"))) {
                            listener.startActivityAuthorizeCommission(Long.parseLong(list.get(getAdapterPosition()).getMessage().getData().getIds().get("propertyId")));
                        }
                        break;
                }

            }

        }
    }

    /**
     * Implemented by the presenter; both navigation methods receive the propertyId parsed from the
     * tapped notification.
     */
    public interface NotificationListListener {

        void startActivityNetworking(long propertyId);

        void startActivityAuthorizeCommission(Long id);

        void deleteNotification(Long notificationId);
    }
}
