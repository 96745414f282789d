/*
 * Stand-in for the business-card library com.asgeirr.businesscard (not served by any registry):
 * a plain view that draws a card's text elements at their places (percent of the view's size, text
 * as high as the element) over a white card; images show as a grey box where the card places them.
 */
package com.asgeirr.businesscard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BCardView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SimpleBCard card;

    public BCardView(Context context) {
        super(context);
    }

    public BCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(SimpleBCard card) {
        this.card = card;
        invalidate();
    }

    public SimpleBCard getCard() {
        return card;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A card keeps the 1.75 : 1 shape of a printed business card.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, Math.round(width / 1.75f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (card == null) {
            return;
        }
        float w = getWidth() / 100f;
        float h = getHeight() / 100f;
        for (Elem elem : card.elems()) {
            float x = elem.getxPosition() * w;
            float y = elem.getyPosition() * h;
            if (elem.getText() != null) {
                paint.setColor(parse(elem.getColor()));
                paint.setTextSize(elem.getHeight() * h);
                canvas.drawText(elem.getText(), x, y + elem.getHeight() * h, paint);
            } else if (elem.getThumbnail() != null) {
                paint.setColor(Color.LTGRAY);
                canvas.drawRect(x, y, x + elem.getWidth() * w, y + elem.getHeight() * h, paint);
            }
        }
    }

    private static int parse(String rgb) {
        try {
            return rgb == null ? Color.BLACK : Color.parseColor("#" + rgb);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }
}
