/*
 * Static helpers that resolve colors and theme attributes through a Context and return a tinted
 * drawable.
 */
package com.cyteza.globalmls.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class ResourceUtil {

    public static int getColorFromRes(Context context, int res) {
        // API 23 and above use ContextCompat; older versions fall back to Resources.getColor
        // without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return ContextCompat.getColor(context, res);
        else
            return context.getResources().getColor(res);
    }

    public static int getColorFromAttr(Context context, int res) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(res, typedValue, true);
        // data holds the color only when the attribute resolves to a color value. Passing
        // resolveRefs as true follows references first, and an attribute that does not resolve
        // leaves the default 0.
        return typedValue.data;
    }

    public static int getColorResFromAttr(Context context, int res) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(res, typedValue, true);
        // resourceId is 0 when the attribute holds a literal value rather than a resource
        // reference.
        return typedValue.resourceId;
    }

    public static Drawable changeDrawableColor(Context context, int drawableId, int color) {
        // Mutate so the tint does not affect other users of the same drawable
        Drawable drawable = ContextCompat.getDrawable(context, drawableId).mutate();
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

}
