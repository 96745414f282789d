/*
 * Manages a property's photo and video grid: initAdapter builds the adapter, attaches vertical
 * drag-to-reorder and loads the stored items with the front image marked. Adds and deletes go
 * through the model first, and the adapter changes only if the model succeeds. A new item is
 * placed at the adapter's last index for its file type. A drag moves items only between positions
 * of the same item type, and changeMultimediaPosition stores the new order through the model. The
 * adapter exists only after initAdapter, so every other method that uses it needs initAdapter to
 * have run first.
 */
package com.cyteza.globalmls.old.presenters.property;

import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.cyteza.globalmls.old.adapter.MultimediaListByPropertyAdapter;
import com.cyteza.globalmls.old.core.DragItemTouchHelperCallback;
import com.cyteza.globalmls.old.core.enums.FileTypeEnum;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.interfaces.Property;
import com.cyteza.globalmls.old.models.property.PropertyPhotosVideosModel;

import java.util.List;

public class PropertyPhotosVideosPresenter implements Property.PresenterPropertyPhotosVideos,
        DragItemTouchHelperCallback.OnItemDragListener {

    private Property.ViewPropertyPhotosVideos view;
    private Property.ModelPropertyPhotosVideos model;
    private MultimediaListByPropertyAdapter multimediaAdapter;

    /**
     * Constructor
     */
    public PropertyPhotosVideosPresenter(Property.ViewPropertyPhotosVideos view) {
        this.view = view;
        // The model gets only a Context, so it has no reference to call this presenter back.
        this.model = new PropertyPhotosVideosModel(view.getActivityContext());
    }

    @Override
    public void initAdapter(int span, int viewType) {
        // This presenter is passed as the adapter's drag listener.
        multimediaAdapter = new MultimediaListByPropertyAdapter(viewType, span, this);
        view.setAdapterToRecyclerView(multimediaAdapter);
        initSwipe();

        // Adding photos and videos from BD
        List<MultimediaWrapper> photosAndVideos = model.getPhotosAndVideos();

        // Set Front Image
        if (!TextUtils.isEmpty(model.getFrontImage())) {
            // The front image is marked at position 0 before items are added;
            // fillAdapterWithStoredItems instead uses the matching item's stored position.
            multimediaAdapter.setFrontImageByThumbnail(model.getFrontImage(), 0);
        }

        multimediaAdapter.addAll(photosAndVideos);
        view.shouldShowEmptyListMessage(multimediaAdapter.getItemCount() == 0);
    }

    /**
     * Inicializate drag helper (vertical drag, no swipe)
     */
    public void initSwipe() {
        // Drag flags allow up and down, and swipe flags are 0, so swiping is off and only moves
        // reach onItemDragged.
        ItemTouchHelper.Callback callback = new DragItemTouchHelperCallback.Builder(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0)
                .setDragEnabled(true)
                .onItemDragListener(this)
                .build();
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(view.getRecyclerView());
    }

    @Override
    public void changeMultimediaFrontImage(String value, int position) {
        // The adapter marks the new front image only if the model accepted the change.
        if (model.setNewFrontImage(value)) {
            multimediaAdapter.setFrontImageByThumbnail(value, position);
        }
    }

    @Override
    public void addMultimedia(MultimediaWrapper multimedia) {
        // The file type is used as an index into the enum values; a value outside that range
        // throws ArrayIndexOutOfBoundsException.
        switch (FileTypeEnum.values()[multimedia.getFileType()]) {
            case IMAGE:
                multimedia.setPosition(multimediaAdapter.getLastPhotoIndex());
                break;
            case VIDEO:
                multimedia.setPosition(multimediaAdapter.getLastVideoIndex());
                break;
            // Types other than image and video keep the position they already have.
            default:
                break;
        }

        if (model.addMultimedia(multimedia)) {
            multimediaAdapter.add(multimedia);
            view.shouldShowEmptyListMessage(multimediaAdapter.getItemCount() == 0);
        }
    }

    @Override
    public void deleteMultimedia(MultimediaWrapper multimediaWrapper, int position) {
        if (model.deleteMultimedia(multimediaWrapper)) {
            multimediaAdapter.removeItem(position);
            view.shouldShowEmptyListMessage(multimediaAdapter.getItemCount() == 0);
        }
    }

    @Override
    public boolean isVideoExist(String lastPath) {
        return model.isVideoExist(lastPath);
    }

    @Override
    public void closeDB() {
        model.closeRealmControllers();
    }

    @Override
    public void changeMultimediaPosition(String photoUrl, int oldPosition, int newPosition) {
        // Only stores the move; the adapter was already moved in onItemDragged.
        model.updateMultimediaPosition(photoUrl, oldPosition, newPosition);
    }

    @Override
    public void fillAdapterWithStoredItems() {
        List<MultimediaWrapper> photosAndVideos = model.getPhotosAndVideos();
        String frontImage = model.getFrontImage();

        // A null or empty front image skips marking, and only the list is loaded.
        if(!TextUtils.isEmpty(frontImage)){
            Uri frontImageUri = Uri.parse(frontImage);
            MultimediaWrapper frontMultimedia = null;

            for(MultimediaWrapper multimedia : photosAndVideos){
                if(!TextUtils.isEmpty(multimedia.getThumbnail()) &&
                        frontImageUri.getPath().equals(Uri.parse(multimedia.getThumbnail()).getPath())){

                    frontMultimedia = multimedia;
                    break;
                }
            }

            if(frontMultimedia != null) {
                // If no stored item's thumbnail matches, no front image is marked.
                multimediaAdapter.setFrontImageByThumbnail(frontImage, frontMultimedia.getPosition());
            }
        }

        multimediaAdapter.setList(photosAndVideos);
        view.shouldShowEmptyListMessage(multimediaAdapter.getItemCount() == 0);
    }

    @Override
    public void onItemDragged(int fromPosition, int toPosition) {
        int fromItemType = multimediaAdapter.getItemTypeByPosition(fromPosition);
        int toItemType = multimediaAdapter.getItemTypeByPosition(toPosition);

        // A type of -1 from getItemTypeByPosition never allows a move; items of different types
        // stay where they are, and no move is made.
        if (fromItemType != -1 && toItemType != -1 && fromItemType == toItemType) {
            multimediaAdapter.move(fromPosition, toPosition);
        }
    }
}
