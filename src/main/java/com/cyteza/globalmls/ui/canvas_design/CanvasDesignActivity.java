/*
 * Lets the user swipe through canvas templates in a horizontal ViewPager2 and confirm one. A page
 * transformer pulls the side pages in so their edges show next to the current one. onCreate sets
 * the layout and creates and attaches the presenter, which then fills the pager, the preview, the
 * type and the price through the view methods. Page changes and the confirm tap are passed to the
 * presenter. goOrderBanner opens CanvasActivity and closes this screen. The presenter can also ask
 * for a screenshot of the preview.
 */
package com.cyteza.globalmls.ui.canvas_design;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.ui.canvas.CanvasActivity;
import com.cyteza.globalmls.ui.canvas_design.canva.components.CanvasComponent;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.Canvas;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.ScreenShotCallback;
import com.google.android.material.button.MaterialButton;

public class CanvasDesignActivity extends BaseActivity<CanvasDesignMvpPresenter> implements CanvasDesignMvpView {
    private TextView tvType, tvPrice;
    private MaterialButton btnConfirm;
    private ViewPager2 vpCanvas;
    private CanvasComponent ccItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the presenter is attached, so the views exist when the
        // presenter starts calling into them.
        setContentView(R.layout.activity_canvas_design);
        hideAppBar();

        presenter = new CanvasDesignPresenter();
        presenter.onAttach(this);
    }

    @Override
    protected void setUp() {
        tvType = findViewById(R.id.CanvasDesign_tvType);
        btnConfirm = findViewById(R.id.CanvasDesign_btnConfirm);
        vpCanvas = findViewById(R.id.CanvasDesign_vpCanvas);
        ccItem = findViewById(R.id.CanvasDesign_ccItem);
        tvPrice = findViewById(R.id.CanvasDesign_tvPrice);
        btnConfirm.setOnClickListener(this);

        vpCanvas.setOrientation(RecyclerView.HORIZONTAL);
        // Keeps three pages on each side attached, so the neighbouring pages exist and can be
        // shifted into view by the transformer.
        vpCanvas.setOffscreenPageLimit(3);
        // Sets the pager to left-to-right, so the transformer normally takes the non-RTL branch.
        vpCanvas.setLayoutDirection(RecyclerView.LAYOUT_DIRECTION_LTR);

        vpCanvas.registerOnPageChangeCallback(callback);

        // Both values are read as whole pixels from dimension resources.
        final float pageMargin = getResources().getDimensionPixelOffset(R.dimen.pageMargin);
        final float pageOffset = getResources().getDimensionPixelOffset(R.dimen.offset);

        // Shift pages so the neighbouring ones peek in at the sides
        vpCanvas.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Each page moves toward the centre in proportion to its distance from it. With
                // pageOffset 20 and pageMargin 10, the factor is -50, so the next page (position
                // 1) moves 50px left, the previous one (-1) moves 50px right, and the current page
                // (0) stays put.
                float myOffset = position * -(2 * pageOffset + pageMargin);
                if (vpCanvas.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                    if (ViewCompat.getLayoutDirection(vpCanvas) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        // In right-to-left layouts page order is mirrored, so the shift is negated
                        // to still pull neighbours inward.
                        page.setTranslationX(-myOffset);
                    } else {
                        page.setTranslationX(myOffset);
                    }
                } else {
                    page.setTranslationY(myOffset);
                }
            }
        });
    }

    /**
     * This is a field initialiser, so it runs when the instance is created and is already non-null
     * when setUp registers it.
     */
    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            presenter.onPageSelected(position);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.CanvasDesign_btnConfirm: {
                presenter.onConfirmClick();
            }
            break;
        }
    }

    @Override
    public void setCcItem(Canvas canvas) {
        ccItem.setCanvas(canvas);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        vpCanvas.setAdapter(adapter);
        // Defers the refresh to a later turn of the UI thread's message queue, after this call has
        // returned and the pager has taken the new adapter.
        vpCanvas.post(new Runnable() {
            @Override
            public void run() {
                presenter.refreshAdapter();
            }
        });
    }

    @Override
    public void setTemplate(int position) {
        // Moving to a different page also fires onPageSelected, which passes the position on to
        // the presenter.
        vpCanvas.setCurrentItem(position);
    }

    @Override
    public void setTextType(String type) {
        tvType.setText(type);
    }

    @Override
    public int getItemSelected() {
        return vpCanvas.getCurrentItem();
    }

    @Override
    public void setPrice(String price) {
        tvPrice.setText(price);
    }

    @Override
    public Bundle getBundle() {
        // Null when there is no intent. It is also null when the intent carries no extras.
        return getIntent() != null ? getIntent().getExtras() : null;
    }

    @Override
    public void finishAct() {
        finish();
    }

    @Override
    public void goOrderBanner(Bundle bundle) {
        Intent intent = new Intent(this, CanvasActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Closes this screen after starting the next one, so going back does not return to
        // template selection.
        finish();
    }

    @Override
    public void takeBcScreenShot(ScreenShotCallback screenShotCallback) {
        // Passes the screenshot request to the preview component, which reports the result through
        // the callback.
        ccItem.takeBcScreenShot(screenShotCallback);
    }


}
