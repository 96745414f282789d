/*
 * Stand-in for io.apptik.widget.MultiSlider of apptik's multislider (not served): a range slider with two thumbs
 * on a min..max track; a thumb keeps between its neighbours, dragging moves the nearest visible thumb in steps,
 * and every change of a thumb's value is told to the OnThumbValueChangeListener.
 */
package io.apptik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MultiSlider extends View {

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public class Thumb {
        private int value;
        private boolean invisible;

        public int getValue() {
            return value;
        }

        public Thumb setValue(int value) {
            setThumbValue(this, value);
            return this;
        }

        public Thumb setInvisibleThumb(boolean invisibleThumb) {
            invisible = invisibleThumb;
            invalidate();
            return this;
        }
    }

    private final Thumb[] thumbs = {new Thumb(), new Thumb()};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int min = 0, max = 100, step = 1;
    private Thumb dragged;
    private OnThumbValueChangeListener listener;

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to View, so the slider starts with two thumbs on 0..100 with step 1 until
     * the setters change it, whereas the library reads range, step and thumb count from its XML
     * attributes.
     */
    public MultiSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 10 * context.getResources().getDisplayMetrics().density;
        thumbs[1].value = max;
    }

    public Thumb getThumb(int index) {
        return thumbs[index];
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener l) {
        listener = l;
    }

    public void setStep(int step) {
        this.step = Math.max(1, step);
    }

    public void setMax(int max) {
        this.max = max;
        if (min > max) min = max;
        clampThumbs();
    }

    public void setMin(int min) {
        this.min = min;
        if (max < min) max = min;
        clampThumbs();
    }

    private void clampThumbs() {
        for (Thumb t : thumbs) setThumbValue(t, t.value);
    }

    private void setThumbValue(Thumb thumb, int value) {
        int i = thumb == thumbs[0] ? 0 : 1;
        int low = i == 0 ? min : Math.max(min, thumbs[0].value);
        int high = i == 1 ? max : Math.min(max, thumbs[1].value);
        value = Math.max(low, Math.min(high, value));
        if (value != thumb.value) {
            thumb.value = value;
            if (listener != null) listener.onValueChanged(this, thumb, i, value);
        }
        invalidate();
    }

    private float trackWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
    }

    private float xOf(int value) {
        return getPaddingLeft() + radius + (max == min ? 0 : trackWidth() * (value - min) / (max - min));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (Thumb t : thumbs) {
                    if (!t.invisible && (dragged == null || Math.abs(xOf(t.value) - event.getX()) < Math.abs(xOf(dragged.value) - event.getX()))) dragged = t;
                }
                // fall through: the thumb jumps to where the finger is
            case MotionEvent.ACTION_MOVE:
                if (dragged != null && trackWidth() > 0) {
                    float fraction = (event.getX() - getPaddingLeft() - radius) / trackWidth();
                    setThumbValue(dragged, min + Math.round(fraction * (max - min) / step) * step);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (2 * radius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Track and thumbs are drawn here as plain lines and circles in fixed colours, whereas the
     * library draws them as drawables that can be styled.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawLine(xOf(thumbs[0].value), y, xOf(thumbs[1].value), y, paint);
        for (Thumb t : thumbs) if (!t.invisible) canvas.drawCircle(xOf(t.value), y, radius, paint);
    }
}
