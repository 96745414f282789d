/*
 * Builds the bitmap for a map marker: a bubble showing a shortened price label, such as "$1.5K".
 * Group markers get light text on a bubble whose colour depends on prominence. Single markers get
 * dark text on a white or pending-yellow bubble, then a rectangular outline whose colour follows
 * the property type and which is dashed for the isASUB case. The one IconGenerator is shared by
 * every call, so each call sets its text appearance and colour again before making an icon. The
 * anchor getters read from that same generator.
 */
package com.cyteza.globalmls.old.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.enums.PropertyTypeEnum;
import com.google.maps.android.ui.IconGenerator;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MarkerIconGenerator {

    private Context context;
    private IconGenerator factory;

    public MarkerIconGenerator(Context context) {
        this.context = context;
        this.factory = new IconGenerator(context);
    }

    public Bitmap makeIcon(Double price, PropertyTypeEnum propertyType, boolean isProminent,
                           boolean isGroup, boolean isASUB, boolean isPending) {
        // Holds a resource id, not a colour value; addBackBorder resolves it through getInteger.
        // Prominent single markers keep the in-tower id because the switch below is skipped.
        int borderColor = R.integer.in_tower_color;
        Bitmap markerIcon;

        if (isGroup) {
            factory.setTextAppearance(context, R.style.CustomBubbleTextAppearanceLigth);
            if (isProminent) {
                factory.setColor(context.getResources().getInteger(R.integer.in_tower_color));
            } else {
                factory.setColor(context.getResources().getInteger(R.integer.primary_marker));
            }
            markerIcon = factory.makeIcon(getMarkerLabel(price));
        } else {
            if (!isProminent) {
                // For non-prominent single markers propertyType must be non-null, since switching
                // on a null enum throws NullPointerException.
                switch (propertyType) {
                    case HOUSE:
                        borderColor = R.integer.house_color;
                        break;
                    case APPARTMENT:
                        borderColor = R.integer.apartment_color;
                        break;
                    case OFFICE:
                        borderColor = R.integer.office_color;
                        break;
                    case RETAIL:
                        borderColor = R.integer.retail_color;
                        break;
                    case WAREHOUSE:
                        borderColor = R.integer.industrial_color;
                        break;
                    case LAND:
                        borderColor = R.integer.land_color;
                        break;
                    case INVESTMENT:
                        borderColor = R.integer.investment_color;
                        break;
                    case ROOM:
                        borderColor = R.integer.room_color;
                        break;
                    default:
                        borderColor = 0;
                        break;
                }
            }
            if (isPending) {
                //TODO: Add pattern to represent pending marker
                factory.setColor(context.getResources().getInteger(R.integer.yellow_pending));
            } else {
                factory.setColor(context.getResources().getInteger(R.integer.white));
            }
            factory.setTextAppearance(context, R.style.CustomBubbleTextAppearanceDark);
            markerIcon = factory.makeIcon(getMarkerLabel(price));
            // The border is drawn onto a copy of the finished bubble, so it sits over the label
            // bubble's pixels.
            markerIcon = addBackBorder(markerIcon, borderColor, isASUB);
        }
        // The result is taken before the generator's bitmap is recycled, because a recycled bitmap
        // can no longer be read.
        Bitmap result = Bitmap.createBitmap(markerIcon);

        if (markerIcon != null) {
            // This ensures the bitmap gets cleaned up with the least delay
            markerIcon.recycle();
        }

        return result;
    }

    /**
     * The anchor fractions come from the shared generator; callers use them to position the icon
     * that makeIcon returns.
     */
    public float getAnchorU() {
        return factory.getAnchorU();
    }

    public float getAnchorV() {
        return factory.getAnchorV();
    }

    private Bitmap addBackBorder(Bitmap src, int color, boolean isASUB) {
        // Copy the icon so the border can be drawn onto it.
        Bitmap mutableBitmap = src.copy(src.getConfig(), src.isMutable());

        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(4f);
        paint.setColor(context.getResources().getInteger(color));
        paint.setStyle(Paint.Style.STROKE);

        if (isASUB) {
            // Draws the outline as dashes of 5 pixels with 5-pixel gaps.
            paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        }

        int canvasWidth = canvas.getWidth(); //width of the full image
        int canvasHeight = canvas.getHeight(); //height of the full image

        // Insets the outline by 10% of the width. Worked through for 200x80: borderOffsetSize =
        // 20.
        int borderOffsetSize = (int) (canvasWidth * .1f);
        // Integer division keeps the inset-to-height ratio to hundredths: 20*100/80 = 25, giving
        // 0.25. A height of 0 would throw ArithmeticException here.
        float calculationAux = ((borderOffsetSize * 100 / canvasHeight) / 100f);

        // For 200x80 this gives a top edge at (int)(80*0.25) = 20, a right edge at 200-20 = 180,
        // and a bottom line at 80 - 23.2 = 56.8, which is 71% of the height.
        int offsetStart = (int) (canvasHeight * calculationAux);
        int offsetRightSide = canvasWidth - offsetStart;
        float offsetYLine = canvasHeight - (canvasHeight * 0.29f);

        // draw lines

        //TOP LINE
        canvas.drawLine(borderOffsetSize, offsetStart, offsetRightSide, offsetStart, paint);

        //RIGHT LINE
        canvas.drawLine(offsetRightSide, offsetStart, offsetRightSide, offsetYLine, paint);

        // LEFT LINE
        canvas.drawLine(borderOffsetSize, offsetStart, borderOffsetSize, offsetYLine, paint);

        // BOTTOM LINE
        canvas.drawLine(borderOffsetSize, offsetYLine, offsetRightSide, offsetYLine, paint);

        canvas.drawBitmap(mutableBitmap, 0, 0, paint);

        return mutableBitmap;
    }

    /**
     * Shortens a price into a label with a K, M or B suffix. A null price gives "?".
     */
    private String getMarkerLabel(Double price) {
        String markerLabel = "?";
        if (price == null) return markerLabel;

        double salePriceAdjust = price;
        String salePriceSymbol = "";
        // The ranges are half-open, so exactly 1000000 takes the "M" branch as 1.0 and 999999
        // stays "K" as 999.999.
        if (salePriceAdjust >= 1000 && salePriceAdjust < 1000000) {
            salePriceAdjust = salePriceAdjust / 1000;
            salePriceSymbol = "K";
        } else if (salePriceAdjust >= 1000000 & salePriceAdjust < 1000000000) {
            salePriceAdjust = salePriceAdjust / 1000000;
            salePriceSymbol = "M";
        } else if (salePriceAdjust >= 1000000000) {
            salePriceAdjust = salePriceAdjust / 1000000000;
            salePriceSymbol = "B";
        }

        // Zero, negative and NaN prices fail this test and keep the "?" label.
        if (salePriceAdjust > 0) {
            NumberFormat currencyLocal = Utils.getLocalCurrencyIntance();
            if (salePriceAdjust % 1.0 == 0.0) {
                //No decimals need
                currencyLocal.setMaximumFractionDigits(0);
            } else {
                currencyLocal.setMaximumFractionDigits(3);
            }

            // Rounds up to at most two decimals and drops trailing zeros. For example, 1000001
            // becomes 1.000001 and then "$1.01M", and 1500 gives "$1.5K".
            DecimalFormat df = new DecimalFormat("$#.##");
            df.setRoundingMode(RoundingMode.CEILING);
            markerLabel = df.format(salePriceAdjust) + salePriceSymbol;
        }
        return markerLabel;
    }

}
