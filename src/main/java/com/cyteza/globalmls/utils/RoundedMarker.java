package com.cyteza.globalmls.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import com.cyteza.globalmls.R;

/**
 * Marker of a property whose exact address is not shown: a plain tinted mask, darkened when visited.
 */
public class RoundedMarker extends BaseMarker {

    private final int mColorVisited;
    private boolean mVisited;

    public RoundedMarker(Resources res) {
        super(res.getDrawable(R.drawable.base_marker_rounded));
        mColorVisited = res.getColor(R.color.visited_marker_color);
    }

    @Override
    public void setVisited(boolean enabled) {
        mVisited = enabled;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mVisited) {
            canvas.drawColor(mColorVisited, PorterDuff.Mode.MULTIPLY);
        }
    }
}
