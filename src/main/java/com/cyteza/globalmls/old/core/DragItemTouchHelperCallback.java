/*
 * Sets up RecyclerView drag-and-drop through ItemTouchHelper. A Builder collects the drag and
 * swipe directions, the long-press switch and a move listener, and build passes them to the
 * private constructor. During a drag, onMove hands each source and target adapter position to the
 * listener, while onSelectedChanged dims the held row and clearView restores it.
 */
package com.cyteza.globalmls.old.core;

import android.graphics.Color;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragItemTouchHelperCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Opacity restored in clearView after the 0.5 used while an item is held.
     */
    public static final float ALPHA_FULL = 1.0f;

    public interface OnItemDragListener {

        void onItemDragged(int fromPosition, int toPosition);
    }

    private boolean dragEnabled;
    private OnItemDragListener onItemDragListener;


    private DragItemTouchHelperCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    private DragItemTouchHelperCallback(Builder builder) {
        this(builder.dragDirs, builder.swipeDirs);
        dragEnabled = builder.dragEnabled;
        onItemDragListener = builder.onItemDragListener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Off unless the builder enabled it, because the builder's boolean starts false.
        return dragEnabled;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Rows of different view types never swap places.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // Needs a listener from the builder, otherwise this throws NullPointerException. Moving
        // the data and notifying the adapter are left to the listener, because nothing here
        // touches the adapter.
        onItemDragListener.onItemDragged(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state, whether drag or swipe, marks the held row.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setAlpha(0.5f);
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setAlpha(ALPHA_FULL);
        // Sets the background to transparent, not to whatever it was before selection.
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        super.clearView(recyclerView, viewHolder);
    }

    public static final class Builder {
        private int dragDirs;
        private int swipeDirs;
        private OnItemDragListener onItemDragListener;
        private boolean dragEnabled;

        public Builder(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        public Builder onItemDragListener(OnItemDragListener onItemDragListener) {
            this.onItemDragListener = onItemDragListener;
            return this;
        }

        public Builder setDragEnabled(boolean dragEnabled) {
            this.dragEnabled = dragEnabled;
            return this;
        }

        public DragItemTouchHelperCallback build() {
            return new DragItemTouchHelperCallback(this);
        }
    }
}
