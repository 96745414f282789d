/*
 * Drives the image viewer. On attach it builds the pager adapter, reads the file list and start
 * index from the launching intent, creates one dot view per file and selects the start page.
 * Afterwards the view reports page changes and the presenter re-tints the dots, so at most one is
 * highlighted. It also acts as the adapter's source of Glide request managers.
 */
package com.cyteza.globalmls.ui.ad_editor.gallery.image_viewer;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.request.PFile;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageViewerPresenter<V extends ImageViewerMvpView> extends BasePresenter<V> implements ImageViewerMvpPresenter<V>, ImageViewerAdapter.ImageViewerListener {

    private ImageViewerAdapter adapter;
    /**
     * Holds one dot per adapter item, in the same order, so a page index addresses its dot
     * directly.
     */
    private ImageView[] dots;
    private Drawable unselectedDot;
    private Drawable selectedDot;

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        adapter = new ImageViewerAdapter(this);
        getMvpView().setAdapter(adapter);

        parseBundle();
    }

    @Override
    public void onDetach() {
        adapter = null;
        dots = null;
        unselectedDot = null;
        selectedDot = null;
        super.onDetach();
    }

    private void parseBundle() {
        Intent intent = getMvpView().getmIntent();
        // Without extras nothing is loaded and no dots are created.
        if (intent != null && intent.getExtras() != null) {
            PFile[] files = CommonUtils.toObject(
                intent.getExtras().getString(Constants.MULTIMEDIA_COLLECTION_KEY),
                PFile[].class
            );
            List<PFile> list = new ArrayList<>();
            // A null parse result becomes an empty list, and the start index defaults to 0 when
            // the PositionObject extra is absent.
            updateView(files != null ? Arrays.asList(files) : list, intent.getExtras().getInt("PositionObject", 0));
        }

    }

    private void updateView(List<PFile> list, int position) {
        adapter.addAll(list);

        /** Dots Indicator */
        dots = new ImageView[adapter.getItemCount()];
        Context context = getMvpView().getmContext();
        unselectedDot = context.getResources().getDrawable(R.drawable.nonselecteditem_dot);
        selectedDot = context.getResources().getDrawable(R.drawable.selecteditem_dot);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            dots[i] = new ImageView(context);
            dots[i].setImageDrawable(unselectedDot);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Margins are in pixels: 4 on the left and 4 on the right of each dot.
            params.setMargins(4,0,4,0);
            getMvpView().addDotIndicators(dots[i], params);
        }


        getMvpView().setVpItemPosition(position);
        // The starting dot is highlighted here directly instead of relying only on the pager
        // callback for the initial position.
        onPageChange(position);
    }

    @Override
    public RequestManager getGlide() {
        return Glide.with(getMvpView().getmContext());
    }

    @Override
    public void onPageChange(int position) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            dots[i].setImageDrawable(unselectedDot);
        }
        // Out-of-range indices leave every dot unselected; for example, with 3 files a position of
        // 5 resets all three and highlights none.
        if (position >= 0 && position < dots.length) {
            dots[position].setImageDrawable(selectedDot);
        }
    }
}
