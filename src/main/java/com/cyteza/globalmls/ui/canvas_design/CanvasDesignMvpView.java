/*
 * Operations the template-selection presenter uses to update the pager, the preview, the type and
 * price text, to read the intent extras, and to navigate or close the screen.
 */
package com.cyteza.globalmls.ui.canvas_design;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.ui.base.MvpView;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.Canvas;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.ScreenShotCallback;

/**
 * Also a click listener, so the implementing screen handles its own button taps and passes them to
 * the presenter.
 */
public interface CanvasDesignMvpView extends MvpView, View.OnClickListener {

    void setCcItem(Canvas canvas);

    void setAdapter(RecyclerView.Adapter adapter);

    void setTemplate(int position);

    void setTextType(String type);

    /**
     * Returns the pager's current page index.
     */
    int getItemSelected();

    void setPrice(String price);

    Bundle getBundle();

    void finishAct();

    void goOrderBanner(Bundle bundle);

    void takeBcScreenShot(ScreenShotCallback screenShotCallback);
}
