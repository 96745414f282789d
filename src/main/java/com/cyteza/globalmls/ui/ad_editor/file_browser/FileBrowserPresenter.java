/*
 * Builds the file list for the browser screen and routes a picked file back to the view. onAttach
 * reads the caller's Intent and collects matching files by walking storage from its top-level
 * entries. It fills a new adapter whose listener is this presenter, and it shows an error naming
 * the wanted type when a filter was given and nothing matched. A row click reaches selectDocument
 * here and is passed straight to the view; isSingle, which the view reads, depends on the bundle
 * parsed in onAttach.
 */
package com.cyteza.globalmls.ui.ad_editor.file_browser;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.lib.filebrowserlibrary.data.core.ConstantsLib;
import com.lib.filebrowserlibrary.data.model.FileBrowserBundle;

import java.io.File;
import java.util.ArrayList;

public class FileBrowserPresenter<V extends FileBrowserMvpView> extends BasePresenter<V> implements FileBrowserMvpPresenter<V>, FileBrowserAdapter.FileBrowserListener {

    private File[] files;
    private ArrayList<File> filesCorrect;
    private FileBrowserAdapter adapter;
    private ArrayList<String> listPath = new ArrayList<>();
    private boolean imageType = true;
    private FileBrowserBundle fileBrowser;

    @Override
    public void onAttach(V view) {
        super.onAttach(view);
        files = addFiles();
        getIntentTypeImage();
        // The caller's filter (type, single or multiple pick) comes as FileBrowserBundle JSON.
        fileBrowser = CommonUtils.toObject(getMvpView().getmIntent().getStringExtra(ConstantsLib.Companion.getFileBrowser()), FileBrowserBundle.class);
        filesCorrect = new ArrayList<>();
        adapter = new FileBrowserAdapter(this);
        addFilesCorrectType(files);
        adapter.setList(filesCorrect);
        getMvpView().setRvItems(adapter);
        // With no bundle an empty list shows no error, since typeString is only available from the
        // bundle.
        if (filesCorrect.isEmpty() && fileBrowser != null) {
            getMvpView().onError(fileBrowser.typeString(getMvpView().getmContext()));
        }
    }

    // Walks non-hidden directories recursively and collects the PDF files found
    private void addFilesCorrectType(File[] listFiles) {
        for (File file : listFiles){
            if(file.getName().startsWith(".")) continue ;
            // Only a directory with at least one readable entry is descended into; anything else,
            // including an empty or unreadable directory, is tested against the filter like a
            // file.
            if (file.listFiles()!=null && file.listFiles().length!=0){
                addFilesCorrectType(new File(file.getAbsolutePath()).listFiles());
            } else {
                // Without the caller's filter only PDFs are listed, matched case-sensitively.
                if (fileBrowser != null ? fileBrowser.evaluateFileType(file, getMvpView().getmContext()) : file.getName().endsWith(".pdf")) {
                    filesCorrect.add(file);
                }
            }
        }
    }

    private File[] addFiles() {
        // listFiles returns null when storage can't be read; an empty array is then returned.
        File[] listFiles = new File(Environment.getExternalStorageDirectory().getAbsolutePath()).listFiles();
        if (listFiles == null) return new File[0];
        ArrayList<File> filesUnText = new ArrayList<>();
        for (File file : listFiles){
            // These prefix checks are case-sensitive and apply only at the top level, so names
            // such as logs or database are skipped too, while an Android folder deeper in the tree
            // is not.
            if (file.getName().startsWith(".") || file.getName().startsWith("Android") || file.getName().startsWith("data") || file.getName().startsWith("log")){
                continue;
            } else {
                filesUnText.add(file);
            }
        }
        return filesUnText.toArray(new File[filesUnText.size()]);
    }

    private void getIntentTypeImage() {
        Intent intent = getMvpView().getmIntent();
        // With no extras imageType keeps its default of true; with extras but no typeImage key,
        // getBoolean returns false.
        if (intent.getExtras() != null){
            if(intent.getExtras().getBoolean("typeImage")){
                setImageType(true);
            } else {
                setImageType(false);
            }
        }
    }



    @Override
    public void onDetach() {
        files = null;
        filesCorrect = null;
        adapter = null;
        listPath = null;
        imageType = false;
    }

    @Override
    public void setListItem(String filePath) {
        // Appends without checking for duplicates, so the same path can appear more than once.
        listPath.add(filePath);
    }

    @Override
    public void selectDocument(Uri pdf) {
        getMvpView().selectDocument(pdf);
    }

    @Override
    public boolean isSingle() {
        // When there is no bundle the pick counts as single, so the path is returned plain.
        return fileBrowser == null || fileBrowser.isSingle();
    }

    @Override
    public ArrayList<String> getListPath() {
        return listPath;
    }

    @Override
    public boolean getImageType() {
        return imageType;
    }

    @Override
    public void setImageType(boolean imageType) {
        this.imageType = imageType;
    }
}
