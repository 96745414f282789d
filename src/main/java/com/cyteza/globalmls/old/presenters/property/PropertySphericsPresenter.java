/*
 * Manages a property's spherical media grid in the same way as the photo and video presenter, but
 * with no front image and only one kind of item. initAdapter creates the adapter, attaches
 * vertical drag-to-reorder and loads the stored spherics, so it must run before any other method
 * that uses the adapter. New items are placed at the adapter's last spheric index and reach the
 * adapter only after the model stores them. Drags between positions of the same item type move
 * adapter items, and changeMultimediaPosition stores the new order.
 */
package com.cyteza.globalmls.old.presenters.property;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.cyteza.globalmls.old.adapter.MultimediaListByPropertyAdapter;
import com.cyteza.globalmls.old.core.DragItemTouchHelperCallback;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.interfaces.Property;
import com.cyteza.globalmls.old.models.property.PropertySphericsModel;

import java.util.List;

public class PropertySphericsPresenter implements Property.PresenterPropertySpherics,
        DragItemTouchHelperCallback.OnItemDragListener {

    private Property.ViewPropertySpherics view;
    private Property.ModelPropertySpherics model;
    private MultimediaListByPropertyAdapter multimediaAdapter;

    /**
     * Constructor
     */
    public PropertySphericsPresenter(Property.ViewPropertySpherics view) {
        this.view = view;
        // The model is built from the view's activity context alone and holds no reference to this
        // presenter.
        this.model = new PropertySphericsModel(view.getActivityContext());
    }

    @Override
    public void initAdapter(int span, int viewType) {
        // The adapter is created here, which is why the other adapter-using methods depend on
        // initAdapter having run.
        multimediaAdapter = new MultimediaListByPropertyAdapter(viewType, span, this);
        view.setAdapterToRecyclerView(multimediaAdapter);
        initSwipe();

        // Adding spherics from BD
        List<MultimediaWrapper> photosAndVideos = model.getSpherics();
        multimediaAdapter.addAll(photosAndVideos);
        view.shouldShowEmptyListMessage(multimediaAdapter.getItemCount() == 0);
    }

    /**
     * Inicializate drag helper (vertical drag, no swipe)
     */
    public void initSwipe() {
        // Up/down drag flags with swipe flags 0: items can be reordered but not swiped away.
        ItemTouchHelper.Callback callback = new DragItemTouchHelperCallback.Builder(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0)
                .setDragEnabled(true)
                .onItemDragListener(this)
                .build();
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(view.getRecyclerView());
    }

    @Override
    public void addMultimedia(MultimediaWrapper multimedia) {
        // The position is set before the model stores the item, so the stored record and the
        // adapter entry share it.
        multimedia.setPosition(multimediaAdapter.getLastSphericIndex());

        if (model.addMultimedia(multimedia)) {
            multimediaAdapter.add(multimedia);
            view.shouldShowEmptyListMessage(multimediaAdapter.getItemCount() == 0);
        }
    }

    @Override
    public void deleteMultimedia(MultimediaWrapper multimediaWrapper, int position) {
        // The adapter row is removed only after the model confirms the deletion; position must
        // match the item's adapter index.
        if (model.deleteMultimedia(multimediaWrapper)) {
            multimediaAdapter.removeItem(position);
            view.shouldShowEmptyListMessage(multimediaAdapter.getItemCount() == 0);
        }
    }

    @Override
    public void closeDB() {
        model.closeRealmControllers();
    }

    @Override
    public void changeMultimediaPosition(String photoUrl, int oldPosition, int newPosition) {
        // Persists a reorder that onItemDragged has already applied to the adapter.
        model.updateMultimediaPosition(photoUrl, oldPosition, newPosition);
    }

    @Override
    public void fillAdapterWithStoredItems() {
        List<MultimediaWrapper> photosAndVideos = model.getSpherics();

        // setList replaces the adapter's contents with the spherics read again from storage.
        multimediaAdapter.setList(photosAndVideos);
        view.shouldShowEmptyListMessage(multimediaAdapter.getItemCount() == 0);
    }

    @Override
    public void onItemDragged(int fromPosition, int toPosition) {
        int fromItemType = multimediaAdapter.getItemTypeByPosition(fromPosition);
        int toItemType = multimediaAdapter.getItemTypeByPosition(toPosition);

        // A move is made only when both positions report the same known type; -1 at either end
        // blocks it.
        if (fromItemType != -1 && toItemType != -1 && fromItemType == toItemType) {
            multimediaAdapter.move(fromPosition, toPosition);
        }
    }
}
