/*
 * Draws a marker background as a tinted mask with an optional inner drawable on top. draw paints
 * the mask, then fills the canvas with the set colour in SRC_IN mode, so the colour replaces the
 * mask's pixels while keeping their alpha, and then draws the inner drawable untinted. Both
 * setBounds overloads pass the same rectangle to both drawables, because each child keeps its own
 * bounds and is not positioned by this drawable.
 */
package com.cyteza.globalmls.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class BaseMarker extends Drawable {

    /**
     * The mask's shape decides which pixels take the colour; mInner is optional and is
     * null-checked wherever it is used, while the mask is not.
     */
    protected Drawable mMask;
    protected Drawable mInner;
    protected boolean mSelected;
    private int mColor = Color.BLACK;

    public BaseMarker(Drawable mask) {
        mMask = mask;
    }

    public BaseMarker(Drawable mask, Drawable inner) {
        this.mMask = mask;
        this.mInner = inner;
    }

    /**
     * Subclasses that show a visited state override this; the base version throws.
     */
    public void setVisited(boolean enabled) {
        throw new UnsupportedOperationException();
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    @Override
    public void draw(Canvas canvas) {
        mMask.draw(canvas);
        canvas.drawColor(mColor, PorterDuff.Mode.SRC_IN);

        if (mInner != null) {
            mInner.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        // TODO : tenir compte de l'opacité de l'image (ou du paramètre alpha de setAlpha)
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        mMask.setBounds(left, top, right, bottom);
        if (mInner != null) {
            mInner.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public void setBounds(Rect bounds) {
        mMask.setBounds(bounds);
        if (mInner != null) {
            mInner.setBounds(bounds);
        }
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        return mMask.getPadding(padding);
    }

    public void setColor(int color) {
        mColor = color;
    }

    protected int getmColor() {
        return mColor;
    }

    /**
     * After this call draw, setBounds and getPadding would throw NullPointerException on the
     * cleared mask.
     */
    public void detach() {
        mMask = null;
        mInner = null;
    }
}
