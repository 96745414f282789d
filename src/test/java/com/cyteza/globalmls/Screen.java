package com.cyteza.globalmls;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import org.robolectric.android.controller.ActivityController;

/** Draws a screen as a phone does. */
public final class Screen {
    private Screen() {
    }

    /** The activity started and drawn. */
    public static <T extends Activity> ActivityController<T> shown(ActivityController<T> started) {
        draw(started.setup().get());
        return started;
    }

    /** Measures, lays out and draws the activity's window at the screen's size. */
    public static void draw(Activity activity) {
        draw(activity.getWindow().getDecorView());
    }

    /** Measures, lays out and draws a window's views at the screen's size. */
    public static void draw(View root) {
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        root.draw(new Canvas(Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
    }
}
