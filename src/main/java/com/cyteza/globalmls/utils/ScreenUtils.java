package com.cyteza.globalmls.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Sizes of the device's screen.
 */
public class ScreenUtils {

    public static float convertDpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
