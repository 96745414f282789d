/*
 * Shows the navigation drawer rows from a list of string resource ids, where each id picks the
 * row's icon, label and text color. Clicks are not routed by that id but by adapter position, to a
 * MenuListener, and the drawer is closed after every click. The profile and notification badges
 * are read from the listener at bind time, and updateNotificationItem rebinds row 3 to refresh the
 * notification badge. The listener must be set before rows are bound or clicked.
 */
package com.cyteza.globalmls.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.utils.CommonUtils;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {


    public MenuAdapter() {
    }

    /**
     * String resource ids of the rows; the field is final, so setList refills it in place.
     */
    private final ArrayList<Integer> list = new ArrayList<>();

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MenuViewHolder(
                LayoutInflater
                        .from(viewGroup.getContext())
                        .inflate(R.layout.fragment_navigation_item, viewGroup, false)
        );
    }

    // Allows to manage the next fragment
    private MenuListener listener;

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    public void setList(ArrayList<Integer> stringResourceList) {
        // Clears first, so passing null or an empty list shows an empty menu.
        list.clear();
        if (stringResourceList != null && stringResourceList.size() != 0) {
            list.addAll(stringResourceList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int i) {
        holder.bindView(list.get(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * this interface manage the next screens
     */
    public interface MenuListener {

        void startActivityProfile();

        void startActivityCollaborators();

        void startActivityNetworking();

        /**
         * bindView shows the profile badge when this returns false.
         */
        boolean isCompleteProfile();

        void startActivityNotifications();

        void startArchiveActivity();

        void startCrmActivity();

        void startTrapsActivity();

        /**
         * Called with false after every row click to close the drawer.
         */
        void openDrawer(boolean open);

        /**
         * bindView shows the notification badge when this returns true.
         */
        boolean isNotificationBadge();

        void onSignOutClickedNav();

        void startLog();
    }

    /**
     * updates the item notification for the badge
     */
    public void updateNotificationItem() {
        // Rebinds the row at position 3, which onClick maps to notifications, so bindView asks the
        // listener again for the badge state; this holds only while the notifications id sits at
        // index 3 of the list.
        notifyItemChanged(3);
    }


    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final LinearLayout llItemMenu;
        private final ImageView ivBadge;
        private final ImageView ivIcon;
        private final TextView tvText;

        public MenuViewHolder(final View itemView) {
            super(itemView);

            llItemMenu = itemView.findViewById(R.id.NavigationFragment_llItemMenu);
            ivBadge = itemView.findViewById(R.id.NavigationFragment_ivBadge);
            ivIcon = itemView.findViewById(R.id.NavigationFragment_ivIcon);
            tvText = itemView.findViewById(R.id.NavigationFragment_tvText);
            // The click listener is on the inner layout, so only taps inside it reach onClick.
            llItemMenu.setOnClickListener(this);
        }


        public void bindView(int resId) {
            // Each id picks the icon, label and text color; an id with no case here changes
            // nothing in the holder.
            switch (resId) {
                case R.string.profile:
                    ivIcon.setImageResource(R.drawable.ic_account_circle_gray_24dp);
                    tvText.setText(R.string.profile);
                    tvText.setTextColor(tvText.getResources().getColor(R.color.text_color_medium_emphasis));
                    // The profile badge is refreshed only when the profile row sits at position 0.
                    if (getAdapterPosition() == 0)
                        ivBadge.setVisibility(listener.isCompleteProfile() ? View.GONE : View.VISIBLE);
                    break;

                case R.string.buro_rentas:
                    ivIcon.setImageResource(R.drawable.ic_buro_rentas_grey_24dp);
                    tvText.setText(R.string.buro_rentas);
                    tvText.setTextColor(tvText.getResources().getColor(R.color.text_color_medium_emphasis));
                    break;

                case R.string.registered_customers:
                    ivIcon.setImageResource(R.drawable.ic_registered_customers_grey_24dp);
                    // Registered customers, exports and log use the disabled text color, yet a tap
                    // on them is still dispatched by position in onClick.
                    tvText.setTextColor(tvText.getResources().getColor(R.color.text_color_disable));
                    tvText.setText(R.string.registered_customers);
                    break;

                case R.string.crm:
                    ivIcon.setImageResource(R.drawable.ic_crm_grey_24dp);
                    tvText.setTextColor(tvText.getResources().getColor(R.color.text_color_medium_emphasis));
                    tvText.setText(R.string.crm);
                    break;

                case R.string.commercialization_table:
                    ivIcon.setImageResource(R.drawable.ic_networking_grey_24dp);
                    tvText.setText(R.string.commercialization_table);
                    tvText.setTextColor(tvText.getResources().getColor(R.color.text_color_medium_emphasis));
                    break;

                case R.string.collaborators:
                    ivIcon.setImageResource(R.drawable.ic_supervisor_account_grey_24dp);
                    tvText.setText(R.string.collaborators);
                    tvText.setTextColor(tvText.getResources().getColor(R.color.text_color_medium_emphasis));
                    break;

                case R.string.tarps:
                    ivIcon.setImageResource(R.drawable.ic_canva_grey_24pd);
                    tvText.setTextColor(tvText.getResources().getColor(R.color.text_color_medium_emphasis));
                    tvText.setText(R.string.tarps);
                    break;

                case R.string.archive:
                    tvText.setText(R.string.archive);
                    tvText.setTextColor(tvText.getResources().getColor(R.color.text_color_medium_emphasis));
                    ivIcon.setImageResource(R.drawable.ic_archive_grey_24dp);
                    break;

                case R.string.exports:
                    ivIcon.setImageResource(R.drawable.ic_xml_grey_24dp);
                    tvText.setTextColor(tvText.getResources().getColor(R.color.text_color_disable));
                    tvText.setText(R.string.exports);
                    break;

                case R.string.help:
                    ivIcon.setImageResource(R.drawable.ic_live_help_black_24dp);
                    tvText.setText(R.string.help);
                    tvText.setTextColor(tvText.getResources().getColor(R.color.text_color_medium_emphasis));
                    break;

                case R.string.notifications:
                    ivIcon.setImageResource(R.drawable.ic_notifications_grey_24dp);
                    tvText.setText(R.string.notifications);
                    tvText.setTextColor(tvText.getResources().getColor(R.color.text_color_medium_emphasis));
                    // The badge state is read from the listener on each bind.
                    ivBadge.setVisibility(listener.isNotificationBadge() ? View.VISIBLE : View.GONE);
                    break;

                case R.string.sign_out:
                    ivIcon.setImageResource(R.drawable.ic_logout_grey_24dp);
                    tvText.setText(R.string.sign_out);
                    tvText.setTextColor(tvText.getResources().getColor(R.color.text_color_medium_emphasis));
                    break;

                case R.string.log:
                    ivIcon.setImageResource(R.drawable.ic_log_grey_24dp);
                    tvText.setTextColor(tvText.getResources().getColor(R.color.text_color_disable));
                    tvText.setText(R.string.log);
                    break;

            }
        }

        @Override
        public void onClick(View v) {
            View view = v;
            // Clicks are routed by row position, not by the bound string id, so the order given to
            // setList must match this mapping; for example, position 5 always calls
            // startCrmActivity, whatever row is shown there.
            switch (getAdapterPosition()) {
                case 0:
                    listener.startActivityProfile();
                    break;
                case 1:
                    listener.startActivityCollaborators();
                    break;
                case 2:
                    listener.startActivityNetworking();
                    break;
                case 3:
                    listener.startActivityNotifications();
                    break;
                case 4:
                    // Opens the website with the application context rather than the view's
                    // context.
                    CommonUtils.openBuroRentasWebsite(v.getContext().getApplicationContext());
                    break;
                case 5:
                    listener.startCrmActivity();
                    break;
                case 6://tarps
                    listener.startTrapsActivity();
                    break;
                case 8:
                    // Position 8 only closes the drawer and shows a coming-soon message.
                    listener.openDrawer(false);
                    Toast.makeText(view.getContext(), R.string.coming_soon, Toast.LENGTH_LONG).show();
                    break;
                case 7: // Archive
                    listener.startArchiveActivity();
                    break;
                case 9:
                    CommonUtils.openHelp(view.getContext());
                    break;
                case 10:
                    listener.startLog();
                    break;
                case 11:
                    listener.onSignOutClickedNav();
                    break;
            }
            // Runs after every case, and also for positions with no case, such as -1 while a
            // layout is pending, so any tap closes the drawer.
            listener.openDrawer(false);
        }
    }

}
