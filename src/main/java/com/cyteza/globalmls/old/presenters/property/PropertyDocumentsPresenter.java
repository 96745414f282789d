/*
 * Manages a property's document list: it loads stored documents into the adapter, handles adds and
 * deletes, and keeps the view's list of document types that are still missing up to date. The
 * possible types come from a string array resource, and one entry is taken off for each listed
 * document whose file type description matches it. Opening a document first asks the view for
 * write permission; openDocument then downloads it through the model if its location is a URL, or
 * opens it as a local file if that file exists. closeDB releases the model's database controllers.
 */
package com.cyteza.globalmls.old.presenters.property;

import android.webkit.URLUtil;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.adapter.DocumentListAdapter;
import com.cyteza.globalmls.old.core.Utils;
import com.cyteza.globalmls.old.core.enums.FileTypeEnum;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.interfaces.Property;
import com.cyteza.globalmls.old.models.property.PropertyDocumentsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

public class PropertyDocumentsPresenter implements Property.PresenterPropertyDocuments{

    private Property.ViewPropertyDocuments view;
    private Property.ModelPropertyDocuments model;
    private DocumentListAdapter multimediaListAdapter;

    /**
     * Every document type label, read once from resources; it is copied and never changed when the
     * missing list is worked out.
     */
    private ArrayList<String> documentList;

    /**
     * Constructor
     */
    public PropertyDocumentsPresenter(Property.ViewPropertyDocuments view) {
        this.view = view;
        this.model = new PropertyDocumentsModel(this, view.getActivityContext());
        multimediaListAdapter = new DocumentListAdapter(true);
        // The adapter is given this presenter, which links its list items back here.
        multimediaListAdapter.addPresenter(this);
        documentList = new ArrayList<String>(Arrays.asList(this.view.getActivityContext().getResources().getStringArray(R.array.documents_type_array)));
    }

    @Override
    public void loadContentFromDB() {

        // The adapter is attached to the view before it is filled, so the later addAll fills a
        // list that is already on screen.
        view.setAdapter(multimediaListAdapter);

        List<MultimediaWrapper> listAuxPhoto = model.getMultimediaDocuments();

        multimediaListAdapter.addAll(listAuxPhoto);
        // Only this load path and add/delete recompute the missing types;
        // fillAdapterWithStoredItems does not.
        updateDocumentsNotCreatedList();
        view.shouldShowEmptyListMessage(multimediaListAdapter.getItemCount() == 0);
    }

    @Override
    public void fillAdapterWithStoredItems() {
        List<MultimediaWrapper> listAuxPhoto = model.getMultimediaDocuments();

        // setList replaces the adapter's contents with the stored documents, unlike the addAll
        // used in loadContentFromDB.
        multimediaListAdapter.setList(listAuxPhoto);
        view.shouldShowEmptyListMessage(multimediaListAdapter.getItemCount() == 0);
    }

    /**
     * Copies all labels, then for each adapter item removes the first label equal to that item's
     * file type description. Example: labels [Deed, Plan, Tax] and items described Plan and Plan
     * give [Deed, Tax], because the second Plan finds no label left.
     */
    private void updateDocumentsNotCreatedList() {

        ArrayList<String> documentsNotCreated = new ArrayList<>();

        documentsNotCreated.addAll(documentList);

        for (MultimediaWrapper m : multimediaListAdapter.getItems()) {

            ListIterator<String> iter = documentsNotCreated.listIterator();

            while (iter.hasNext()) {
                String cad = iter.next();
                // The description depends only on the current item, but it is worked out again for
                // every label compared.
                String type = FileTypeEnum.getFromOrdinal(m.getFileType()).getDescription(view.getActivityContext());
                if (cad.equals(type)) {
                    // Removing through the iterator avoids a ConcurrentModificationException, and
                    // the break makes sure each item removes at most one label.
                    iter.remove();
                    break;
                }
            }
        }

        view.updateDocumentNotCreated(documentsNotCreated);
    }

    @Override
    public void addMultimedia(MultimediaWrapper multimediaWrapper) {
        model.addMultimedia(multimediaWrapper);
        multimediaListAdapter.add(multimediaWrapper);
        updateDocumentsNotCreatedList();
        view.shouldShowEmptyListMessage(multimediaListAdapter.getItemCount() == 0);
    }

    @Override
    public void deleteMultimedia(MultimediaWrapper multimediaWrapper, int position) {
        // The adapter and the missing list change only when the model reports the deletion
        // succeeded; position must be the item's current adapter index.
        if(model.deleteMultimedia(multimediaWrapper)) {
            multimediaListAdapter.removeItem(position);
            updateDocumentsNotCreatedList();
            view.shouldShowEmptyListMessage(multimediaListAdapter.getItemCount() == 0);
        }
    }

    @Override
    public void closeDB() {
        model.closeRealmControllers();
    }

    @Override
    public void attemptToOpenDocument(MultimediaWrapper m) {
        // The document is not opened here; the view is asked for write permission and is given the
        // wrapper.
        view.requestWritePermission(m);
    }

    @Override
    public void openDocument(MultimediaWrapper m) {


        if(URLUtil.isValidUrl(m.getUrl())){
            view.showProgress(true, R.string.downloading_file);
            model.downloadDocument(m);
        } else {

            File file = new File(m.getUrl());

            // Progress is hidden with 0 as the message id; if the file does not exist, nothing
            // more happens.
            view.showProgress(false, 0);
            if(file.exists()){
                Utils.openDocument(view.getActivityContext(), file.getAbsolutePath());
            }
        }
    }
}
