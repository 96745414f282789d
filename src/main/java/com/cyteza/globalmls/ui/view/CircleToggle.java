package com.cyteza.globalmls.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyteza.globalmls.R;

/**
 * Round toggle: an icon in a circle over a caption. The selected state fills the circle with the
 * "on" colour; android:text and android:src set caption and icon from a layout.
 */
public class CircleToggle extends LinearLayout {
    private final ImageView ivIcon;
    private final TextView tvText;

    public CircleToggle(Context context) {
        this(context, null);
    }

    public CircleToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setClickable(true);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ivIcon = new ImageView(context);
        ivIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(ivIcon, new LayoutParams(size, size));
        tvText = new TextView(context);
        tvText.setGravity(Gravity.CENTER);
        addView(tvText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleToggle);
        tvText.setText(a.getText(R.styleable.CircleToggle_android_text));
        ivIcon.setImageDrawable(a.getDrawable(R.styleable.CircleToggle_android_src));
        a.recycle();
        refresh();
    }

    public void setText(CharSequence text) {
        tvText.setText(text);
    }

    public void setIcon(int drawableRes) {
        ivIcon.setImageResource(drawableRes);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refresh();
    }

    private void refresh() {
        if (ivIcon == null) {
            return;
        }
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(ContextCompat.getColor(getContext(), isSelected() ? R.color.circle_toggle_on : R.color.circle_toggle_off));
        ivIcon.setBackground(circle);
    }
}
