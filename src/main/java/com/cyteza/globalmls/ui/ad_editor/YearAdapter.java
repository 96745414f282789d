/*
 * Lists 100 consecutive years counting down from the year passed to the constructor. A tap hands
 * that year to YearListener and then asks it to dismiss. addList must run before rows are bound,
 * because getItemCount reports 100 whatever the list holds.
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

public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {

    /**
     * Highest year shown, and the starting point for addList's countdown.
     */
    private int fecha;
    private YearListener listener;
    private ArrayList<Integer> list;

    public YearAdapter(int fecha, YearListener listener) {
        this.fecha = fecha;
        this.listener = listener;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public YearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new YearViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_year, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull YearViewHolder holder, int position) {
        holder.bindView(position);
    }

    public void addList() {
        // Appends fecha, fecha - 1, ..., fecha - 99. Example: fecha 500 gives 500, 499, ..., 401.
        for (int i = 0; i < 100; i++) {
            list.add(fecha - i);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed at 100 to match the number of entries one addList call appends.
        return 100;
    }

    public class YearViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView textView;

        public YearViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.ItemYear_tvText);
            itemView.setOnClickListener(this);
        }

        public void bindView(int position) {
            textView.setText(String.valueOf(list.get(position)));
        }

        @Override
        public void onClick(View v) {
            // Reads the year back from the row's displayed text rather than from the list.
            // parseInt succeeds because bindView wrote that text with String.valueOf.
            listener.setYear(Integer.parseInt(textView.getText().toString()));
            listener.dismiss();
        }
    }

    public interface YearListener {
        void setYear(int year);
        void dismiss();
    }
}
