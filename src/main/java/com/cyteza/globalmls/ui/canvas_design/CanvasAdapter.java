/*
 * Adapter for the canvas templates shown in the design pager. It marks a single selected position
 * with a highlight background. addAll only replaces the data, so the caller must call updateInfo
 * afterwards to redraw. setSelected refreshes just the rows around the old and new selection. The
 * listener is stored but never called.
 */
package com.cyteza.globalmls.ui.canvas_design;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.canvas_design.canva.components.CanvasComponent;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.Canvas;
import com.cyteza.globalmls.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CanvasAdapter extends RecyclerView.Adapter<CanvasAdapter.CanvasViewHolder> {

    private List<Canvas> list = new ArrayList<>();
    private CanvasAdapterListener listener;
    /**
     * Defaults to 0, so the first item is highlighted before setSelected is ever called.
     */
    private int positionSelected;

    public CanvasAdapter(CanvasAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CanvasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CanvasViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_canvas, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CanvasViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Sends no change notification. Rows do not change on screen until updateInfo runs.
     */
    public void addAll(List<Canvas> list) {
        if (list == null) {
            return;
        }
        this.list.clear();
        this.list.addAll(list);
    }

    public void updateInfo() {
        notifyDataSetChanged();
    }

    /**
     * Rebinds two consecutive rows starting at the lower of the old and new positions. For
     * example, old 2 and new 3 rebind rows 2 and 3, so the old highlight is cleared and the new
     * one drawn. Setting the same position again does nothing.
     */
    public void setSelected(int position) {
        int oldSelected = positionSelected;
        positionSelected = position;

        if (oldSelected != position) {
            notifyItemRangeChanged(oldSelected <= positionSelected ? oldSelected : positionSelected, 2);
        }
    }

    public class CanvasViewHolder extends RecyclerView.ViewHolder {
        private CanvasComponent canvasComponent;
        private RelativeLayout llItem;

        public CanvasViewHolder(@NonNull View itemView) {
            super(itemView);
            canvasComponent = itemView.findViewById(R.id.DesignCard_ccItem);
            llItem = itemView.findViewById(R.id.DesignCard_llItem);
        }

        public void bindView(Canvas canvas) {
            canvasComponent.setCanvas(canvas);
            // A null background clears any highlight a recycled holder carried over from a
            // previously selected item.
            canvasComponent.setBackground(getAdapterPosition() == positionSelected ? CommonUtils.getDrawable(canvasComponent.getContext(), R.drawable.bg_bcard_selected) : null);
        }
    }

    /**
     * Has no methods. It only gives the presenter a type to pass to the adapter.
     */
    public interface CanvasAdapterListener {

    }
}
