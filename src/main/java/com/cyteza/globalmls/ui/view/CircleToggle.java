/*
 * Builds a vertical column holding a fixed-size circular icon above a centred label, both created
 * in code rather than inflated. The constructor sets them from the ctIcon and ctText layout
 * attributes, and the two setters replace them later.
 */
package com.cyteza.globalmls.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyteza.globalmls.R;

/**
 * A round icon over its label, used as a toggle (property types, amenities). The selected state
 * reaches the circle, whose background tells selected from not selected.
 */
public class CircleToggle extends LinearLayout {

    private final ImageView ivIcon;
    private final TextView tvText;

    public CircleToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The 48 is in dp, scaled to pixels by screen density; at density 2.0 this gives 96 px,
        // with the cast truncating any fraction.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ivIcon = new ImageView(context);
        ivIcon.setBackgroundResource(R.drawable.bg_circle_toggle);
        ivIcon.setScaleType(ImageView.ScaleType.CENTER);
        // The icon is added before the label, so the vertical orientation places it on top.
        addView(ivIcon, new LayoutParams(size, size));
        tvText = new TextView(context);
        tvText.setGravity(Gravity.CENTER);
        addView(tvText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleToggle);
        // An absent ctIcon yields 0, which is passed straight to setIcon.
        setIcon(a.getResourceId(R.styleable.CircleToggle_ctIcon, 0));
        tvText.setText(a.getText(R.styleable.CircleToggle_ctText));
        // The attributes must be read before recycle, because the TypedArray cannot be used
        // afterwards.
        a.recycle();
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    public void setIcon(int drawableRes) {
        ivIcon.setImageResource(drawableRes);
    }
}
