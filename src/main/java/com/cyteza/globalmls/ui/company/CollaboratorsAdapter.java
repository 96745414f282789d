/*
 * Adapts a list of users to collaborator rows, with text search and per-row actions. listCopy
 * holds the full sorted set, and list holds what is on screen: either all users or the last filter
 * result. addAll resets both lists, the filter rebuilds list from listCopy, and updateItem and
 * deleteItem change both so a later filter still sees the edits. Positions always index the
 * displayed list. Row clicks, the Glide loader and the permission checks all come from the
 * CollaboratorsListener.
 */
package com.cyteza.globalmls.ui.company;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.RoleTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollaboratorsAdapter extends RecyclerView.Adapter<CollaboratorsAdapter.CollaboratorViewHolder>
        implements Filterable {

    /**
     * The rows currently displayed; every adapter position indexes this list.
     */
    private final ArrayList<User> list = new ArrayList<>();
    /**
     * The full, unfiltered set that each filter pass searches.
     */
    private final ArrayList<User> listCopy = new ArrayList<>();
    private final CollaboratorsListener listener;
    private final long userId;

    /**
     * CollaboratorsAdapter constructor
     *
     * @param listener is the listener to notify the user clicks
     */
    public CollaboratorsAdapter(CollaboratorsListener listener) {
        this.listener = listener;
        // The current user id is read once from the listener when the adapter is built.
        this.userId = listener.getCurrentUserId();
    }

    /**
     * @param position the position of the item to be got
     * @return the User model of the specified position
     */
    public User getItem(int position) {
        return list.get(position);
    }

    /**
     * @param user     the user to be attached to the holder in the specified position
     * @param position the position where the item will be updated
     */
    public void updateItem(User user, int position) {
        // Maps the displayed position to its index in the full list through indexOf, which uses
        // User.equals. For example, with filter result [B] and full list [A, B, C], position 0
        // maps to 1 and both entries are replaced. If the old item is not in the full list,
        // nothing changes.
        int originalPosition = listCopy.indexOf(list.get(position));
        if (originalPosition == -1) {
            return;
        }
        list.set(position, user);
        listCopy.set(originalPosition, user);
        notifyItemChanged(position);
    }

    /**
     * @param position the position of the item to be deleted
     */
    public void deleteItem(int position) {
        // Removes by index from the displayed list but by object from the full list, which drops
        // the first element equal to that user.
        User user = list.remove(position);
        listCopy.remove(user);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public CollaboratorViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new CollaboratorViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_item_collaborator, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CollaboratorViewHolder viewHolder, int i) {
        viewHolder.bindView(list.get(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * @param collaborators the collaborators list to be added
     */
    public void addAll(List<User> collaborators) {
        // Both lists are cleared before the null check, so passing null empties the adapter; the
        // early return then also skips the notify call.
        list.clear();
        listCopy.clear();
        if (collaborators == null) {
            return;
        }
        collaborators.listIterator();
        // Sorts the caller's list in place with User.UserComparator, so both lists start in the
        // same order.
        Collections.sort(collaborators, new User.UserComparator());
        list.addAll(collaborators);
        listCopy.addAll(collaborators);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first request and reused after that.
        if (filter == null) {
            filter = new FilterCollaborators();
        }
        return filter;
    }

    public class FilterCollaborators extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Android's Filter runs this on a worker thread and then delivers the result to
            // publishResults on the UI thread.
            FilterResults filterResults = new FilterResults();
            List<User> newList = new ArrayList<>();
            // The constraint, accent-stripped and lower-cased as well, is matched against
            // name + lastName + email joined with no separator. For example, "annsmith" and "Ann"
            // match name "Ann" with last name "Smith".
            String constraint = CommonUtils.removeAccent(charSequence.toString()).toLowerCase();
            if (!TextUtils.isEmpty(constraint)) {
                for (User item : listCopy) {
                    if ((CommonUtils.removeAccent(item.getName() + item.getLastName() + item.getEmail())).toLowerCase().contains(constraint)) {
                        newList.add(item);
                    }
                }
                filterResults.count = newList.size();
                filterResults.values = newList;
            } else {
                filterResults.count = listCopy.size();
                filterResults.values = listCopy;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The displayed list is rebuilt from the result; a count of zero leaves it empty,
            // which gives an empty list.
            list.clear();
            if (filterResults.count > 0) {
                list.addAll((ArrayList<User>) filterResults.values);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Class for create the view holder of the adapter
     */
    public class CollaboratorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView ivProfileImage;
        private final TextView tvName;
        private final TextView tvWorkPosition;
        private final TextView tvAditionalInfo;
        private final View llContent;
        private final View ivDelete;
        private final View ivChangeRole;
        private final View ivSendInvitation;
        private User user;

        public CollaboratorViewHolder(@NonNull View itemView) {
            super(itemView);
            ivProfileImage = itemView.findViewById(R.id.CollaboratorItem_ivProfileImage);
            tvName = itemView.findViewById(R.id.CollaboratorItem_tvName);
            tvWorkPosition = itemView.findViewById(R.id.CollaboratorItem_tvWorkPosition);
            tvAditionalInfo = itemView.findViewById(R.id.CollaboratorItem_tvAditionalInfo);
            llContent = itemView.findViewById(R.id.CollaboratorItem_llContent);
            ivDelete = itemView.findViewById(R.id.CollaboratorItem_ivDelete);
            ivChangeRole = itemView.findViewById(R.id.CollaboratorItem_ivChangeRol);
            ivSendInvitation = itemView.findViewById(R.id.CollaboratorItem_ivSendInvitation);
        }

        /**
         * Method for bind and load information on the views
         *
         * @param user is the User object to be bind in the view
         */
        public void bindView(User user) {
            this.user = user;
            // The thumbnail is loaded only when a profile image exists and its thumbnail is a
            // valid URL; otherwise the bundled placeholder is loaded. Both are cropped to a
            // circle.
            if (user.getProfileImage() != null && URLUtil.isValidUrl(user.getProfileImage().getThumbnail())) {
                listener.getGlide().load(user.getProfileImage().getThumbnail())
                        .apply(new RequestOptions().circleCrop())
                        .into(ivProfileImage);
            } else {
                listener.getGlide().load(R.drawable.foto_perfil)
                        .apply(new RequestOptions().circleCrop())
                        .into(ivProfileImage);
            }
            // Name parts are joined with a space after the first name. "Ann" and "Smith" give "Ann
            // Smith", a last name alone gives "Smith", and a first name alone gives "Ann ".
            tvName.setText(String.format("%s%s",
                    TextUtils.isEmpty(user.getName()) ?
                            "" : user.getName() + " ",
                    TextUtils.isEmpty(user.getLastName()) ?
                            "" : user.getLastName()));
            tvWorkPosition.setText(user.getRole().toString(tvWorkPosition.getContext()));
            tvAditionalInfo.setText(user.getEmail());
            // The current user's own row has no content click listener.
            if (listener.getCurrentUserId() != user.getId()) {
                llContent.setOnClickListener(this);
            } else {
                llContent.setOnClickListener(null);
            }
            ivDelete.setOnClickListener(this);
            ivChangeRole.setOnClickListener(this);
            ivSendInvitation.setOnClickListener(this);
            // Delete and change-role are hidden on administrator rows even when the listener
            // allows them. The invitation button appears only for the session user who may send
            // invitations and is not yet verified.
            ivDelete.setVisibility(listener.canDelete() && user.getRole() != RoleTypeEnum.ADMINISTRATOR ? View.VISIBLE : View.GONE);
            ivChangeRole.setVisibility(listener.canChangeRole() && user.getRole() != RoleTypeEnum.ADMINISTRATOR ? View.VISIBLE : View.GONE);
            ivSendInvitation.setVisibility(listener.isSessionUser(user) && listener.canSendInvitation() && !user.isVerified() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.CollaboratorItem_llContent:
                case R.id.CollaboratorItem_ivProfileImage:
                    // A holder can report NO_POSITION while a notify call is still pending; such
                    // clicks are dropped rather than indexing the list with -1.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The item is looked up in the displayed list, so a filtered position
                        // resolves to the row the user actually tapped.
                        listener.onClickItem(list.get(getAdapterPosition()));
                    }
                    break;
                case R.id.CollaboratorItem_ivDelete:
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Only the position is passed for delete and role change, so the listener
                        // has to resolve it against this adapter's displayed list, for example
                        // through getItem.
                        listener.onDeleteClicked(getAdapterPosition());
                    }
                    break;
                case R.id.CollaboratorItem_ivChangeRol:
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onChangeRolClicked(getAdapterPosition());
                    }
                    break;
                case R.id.CollaboratorItem_ivSendInvitation:
                    // Uses the user bound in bindView instead of the adapter position, so this
                    // path has no NO_POSITION check.
                    listener.onSendInvitationClicked(user.getId(), user.getEmail());
                    break;
            }
        }
    }

    /**
     * Interface for apply the callbacks used in the adapter
     */
    public interface CollaboratorsListener {
        void onClickItem(User user);

        void onDeleteClicked(int position);

        void onChangeRolClicked(int position);

        RequestManager getGlide();

        long getCurrentUserId();

        boolean canDelete();

        boolean canChangeRole();

        boolean canSendInvitation();

        void onSendInvitationClicked(Long id, String userEmail);

        boolean isSessionUser(User user);
    }

    private FilterCollaborators filter;
}
