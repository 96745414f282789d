/*
 * Contract the presenter drives: it installs the list adapter, reads the launching Intent and
 * hands back the chosen file.
 */
package com.cyteza.globalmls.ui.ad_editor.file_browser;

import android.content.Intent;
import android.net.Uri;

import com.cyteza.globalmls.ui.base.MvpView;

public interface FileBrowserMvpView extends MvpView{

    void setRvItems(FileBrowserAdapter adapter);

    Intent getmIntent();

    void selectDocument(Uri uri);
}
