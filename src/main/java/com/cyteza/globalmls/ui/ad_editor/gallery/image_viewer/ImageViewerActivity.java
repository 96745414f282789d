/*
 * Screen that shows a swipeable pager of images with a row of dot indicators, acting as the
 * passive view for ImageViewerPresenter. It creates and attaches the presenter, hands it the
 * launching intent, and sends each selected page back to it so the matching dot is highlighted.
 */
package com.cyteza.globalmls.ui.ad_editor.gallery.image_viewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseActivity;

public class ImageViewerActivity extends BaseActivity<ImageViewerMvpPresenter> implements ImageViewerMvpView {

    private ViewPager2 vpContent;
    private LinearLayout llCountDots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        hideAppBar();
        presenter = new ImageViewerPresenter<>();
        // The presenter's onAttach immediately calls setAdapter, addDotIndicators and
        // setVpItemPosition, which dereference vpContent and llCountDots, so setUp must already
        // have assigned those views by this point.
        presenter.onAttach(this);
    }

    @Override
    protected void onDestroy() {
        vpContent = null;
        llCountDots = null;
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        vpContent = findViewById(R.id.ImageViewer_vpContent);
        llCountDots = findViewById(R.id.ImageViewer_llCountDots);

        vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Every page selection, whether from a swipe or from setCurrentItem, is forwarded
                // so the presenter can recolour the dot row.
                presenter.onPageChange(position);
            }
        });
    }

    @Override
    public Intent getmIntent() {
        return getIntent();
    }

    @Override
    public void addDotIndicators(View view, ViewGroup.LayoutParams layoutParams) {
        llCountDots.addView(view, layoutParams);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        vpContent.setAdapter(adapter);
    }

    @Override
    public void setVpItemPosition(int position) {
        vpContent.setCurrentItem(position);
    }
}
