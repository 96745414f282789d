/*
 * Shows a list of string resource ids as one-line text rows, turning each id into text when its
 * row is bound. addAll replaces the contents and refreshes the view.
 */
package com.cyteza.globalmls.ui.ad_editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;

import java.util.ArrayList;
import java.util.List;

public class StringAdapter extends RecyclerView.Adapter<StringAdapter.StringViewHolder> {

    /**
     * Holds resource ids, not text, and each one must name a string resource.
     */
    private List<Integer> list = new ArrayList<>();

    @NonNull
    @Override
    public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StringViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_simple_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StringViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<Integer> list) {
        this.list.clear();

        // null still clears the list and notifies, so old rows disappear instead of staying on
        // screen.
        if (list == null) {
            notifyDataSetChanged();
            return;
        }

        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class StringViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvDescription;

        public StringViewHolder(@NonNull View v) {
            super(v);

            tvDescription = v.findViewById(R.id.AttributeMissingItem_tvDescription);
        }

        public void bindView(Integer item) {
            // intValue() selects setText(int), which looks the id up as a string resource instead
            // of printing the number. A null element would throw while unboxing.
            tvDescription.setText(item.intValue());
        }
    }
}
