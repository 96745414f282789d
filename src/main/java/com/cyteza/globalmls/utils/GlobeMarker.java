package com.cyteza.globalmls.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import com.cyteza.globalmls.R;

/**
 * Marker with a globe inner image that is hidden while selected and darkened when visited.
 */
public class GlobeMarker extends BaseMarker {

    private int mColorVisited;
    private boolean mVisited;

    public GlobeMarker(Resources res) {
        super(res.getDrawable(R.drawable.base_marker_pos), res.getDrawable(R.drawable.base_marker_inner_pos));
        mColorVisited = res.getColor(R.color.visited_marker_color);
    }

    @Override
    public void setVisited(boolean enabled) {
        mVisited = enabled;
    }

    @Override
    public void draw(Canvas canvas) {
        mMask.draw(canvas);
        canvas.drawColor(getmColor(), PorterDuff.Mode.SRC_IN);

        if (!mSelected) {
            // Unlike the base class, there is no null check; this constructor always supplies an
            // inner drawable.
            mInner.draw(canvas);
        }

        // MULTIPLY scales each channel by the visited colour, so the visited colour only dims the marker and
        // never lightens it, and transparent pixels stay transparent.
        if (mVisited) {
            canvas.drawColor(mColorVisited, PorterDuff.Mode.MULTIPLY);
        }
    }
}
