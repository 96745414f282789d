/*
 * Shows an icon view and a text view inflated from layout_text_and_icon, shrinking the text font
 * to fit the space left beside the icon. setTextAndIcon stores the icon, the text and all sizes,
 * then redraws through updateView. Nothing is drawn until a nonzero icon and a non-empty text are
 * given.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.components;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.utils.CommonUtils;

public class LinearTextAndIcon extends LinearLayout {

    private TextView tvText;
    private ImageView ivIcon;
    private boolean isWhatsApp;

    /**
     * icon is only tested against 0; the drawable shown is chosen by isWhatsApp.
     */
    int icon = 0;
    private String text = "";
    /**
     * margin is the text's start padding in px, width and height the icon size in px, and
     * widthParam and heightParam the full element box the view fills.
     */
    private int margin;
    private int width,height;

    private int heightParam, widthParam;

    public LinearTextAndIcon(Context context) {
        super(context);
        init(context);
    }

    public LinearTextAndIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinearTextAndIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LinearTextAndIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_text_and_icon, this);

        tvText = findViewById(R.id.TextAndIcon_tvText);
        ivIcon = findViewById(R.id.TextAndIcon_ivIcon);

    }

    /**
     * All sizes are in px. CanvasComponent passes padding, icon width, icon height, then the
     * element box width and height.
     */
    public void setTextAndIcon(int icon, String text, int margin, int width, int height, int widthParam, int heightParam, boolean isWhatsApp) {
        this.icon = icon;
        this.text = text;
        this.margin = margin;
        this.width = width;
        this.height = height;
        this.widthParam = widthParam;
        this.heightParam = heightParam;
        this.isWhatsApp = isWhatsApp;

       updateView();
    }

    public void updateView(){
        // The initial zero icon and empty text keep a fresh view blank until both are set.
        if (icon != 0 && !text.equals("")) {
            tvText.setTypeface(CommonUtils.getFontFamilyFromInt(getContext(), "0", false, true));
            tvText.setText(text);
            ivIcon.setLayoutParams(new LinearLayout.LayoutParams(width, height));

            Glide.with(getContext())
                    .load(isWhatsApp ? R.drawable.ic_icon_whats : R.drawable.ic_icon_tel)
                    .into(ivIcon);

            // The font is fitted to the space left beside the icon: the element box width minus
            // the icon width and the start padding, and the full element box height.
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getFitFontSize(widthParam - width - margin, heightParam,
                            tvText.getPaint(), CommonUtils.getFontFamilyFromInt(getContext(), "0", false, true), text));

            // The padding separates the text from the icon by the same margin that was subtracted
            // when fitting.
            tvText.setPaddingRelative(margin, 0, 0, 0);
        }
    }

    /**
     * Same shrinking as in CanvasComponent: from the box height down in 1 px steps until the line
     * extent, then the text width, fit.
     */
    float getFitFontSize(float width, float height, Paint paint, Typeface tf, String text){
        float fontSize = height;
        paint.setTextSize(fontSize);
        paint.setTypeface(tf);
        //Resize height
        while (true) {
            if ((paint.getFontMetrics().bottom - paint.getFontMetrics().top) > height) {
                fontSize -= 1.0f;
                paint.setTextSize(fontSize);
            } else {
                break;
            }
        }
        //Resize width
        while (true) {
            if (paint.measureText(text) > width) {
                fontSize -= 1.0f;
                paint.setTextSize(fontSize);
            } else {
                break;
            }
        }
        return fontSize;
    }
}
