/*
 * Screen that lists files found in device storage and returns the one the user taps to the
 * activity that started it. It creates its presenter, binds the RecyclerView, then attaches. The
 * presenter builds the adapter and hands it back through setRvItems, and a tap ends in
 * selectDocument, which sets the result and finishes.
 */
package com.cyteza.globalmls.ui.ad_editor.file_browser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.utils.CommonUtils;
import com.lib.filebrowserlibrary.data.core.ConstantsLib;

public class FileBrowserActivity extends BaseActivity<FileBrowserMvpPresenter> implements FileBrowserMvpView {

    private RecyclerView rvItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_browser_activity);
        presenter = new FileBrowserPresenter<FileBrowserMvpView>();
        // setUp must run before onAttach, because onAttach at once calls setRvItems, which needs
        // rvItems already found and given its layout manager.
        setUp();
        presenter.onAttach(this);
        activeHomeBackButton();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rvItems = null;
    }

    @Override
    protected void setUp() {
        rvItems = findViewById(R.id.FileBrowser_rvItems);
        rvItems.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setRvItems(FileBrowserAdapter adapter) {
            rvItems.setAdapter(adapter);
    }

    @Override
    public Intent getmIntent() {
        return getIntent();
    }

    /**
     * Returns the picked file to the caller as RESULT_OK with the Uri as data and its path under
     * ConstantsLib's FilePathKey, then closes.
     */
    @Override
    public void selectDocument(Uri pdf) {
        Intent result=new Intent();
        result.setData(pdf);
        // For a multiple pick the one path is still wrapped as a one-element JSON array, so the
        // caller reads the same format either way.
        result.putExtra(ConstantsLib.Companion.getFilePathKey(), presenter.isSingle()
                ? pdf.getPath() : CommonUtils.toJson(new String[]{pdf.getPath()}));
        setResult(RESULT_OK, result);
        finish();
    }
}
