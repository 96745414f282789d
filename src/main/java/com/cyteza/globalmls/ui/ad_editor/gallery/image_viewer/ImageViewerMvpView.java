/*
 * Operations the image viewer presenter needs from its screen: reading the launch intent, adding
 * dot indicator views, installing the pager adapter and jumping to a page.
 */
package com.cyteza.globalmls.ui.ad_editor.gallery.image_viewer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.ui.base.MvpView;

public interface ImageViewerMvpView extends MvpView {

    /**
     * Recupera el intent para obtener los extras
     */
    Intent getmIntent();

    void addDotIndicators(View view, ViewGroup.LayoutParams layoutParams);

    void setAdapter(RecyclerView.Adapter adapter);

    void setVpItemPosition(int position);
}
