/*
 * Records a freehand stroke drawn over the map, turning each touch point into a map coordinate
 * through the DrawListener and drawing the stroke as joined line segments. Touches are ignored
 * until startDrawing makes the view its own touch listener. Lifting the finger closes the shape,
 * hands the coordinates to the listener and removes the touch listener, so each new shape needs
 * another startDrawing call.
 */
package com.cyteza.globalmls.ui.home.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyteza.globalmls.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DrawView extends View implements View.OnTouchListener {

    private Paint paint = new Paint();
    /**
     * Screen points of the current stroke in touch order; onDraw joins each consecutive pair.
     */
    private List<Point> points = new ArrayList<>();
    private DrawListener mListener;
    /**
     * Map coordinates collected alongside points; this same list instance goes to onFinishDraw and
     * is cleared on the next ACTION_DOWN.
     */
    private List<LatLng> mLatlngs = new ArrayList<>();

    public DrawView(Context context) {
        super(context);
        init();
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5f);
        paint.setColor(getResources().getColor(R.color.primary_dark));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnDrawListener(DrawListener listener) {
        mListener = listener;
    }

    /**
     * Throws ClassCastException when no listener was set, because every touch event calls into it;
     * otherwise blocks the calling thread for 100 ms, then starts taking touches.
     */
    public void startDrawing() {
        try {
            if (mListener == null) {
                throw new ClassCastException("Calling activity must implement DrawListener Callback interface");
            }

            Thread.sleep(100);

            setOnTouchListener(this);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.size() > 1) {
            int i;
            // n points give n-1 segments, so a stroke of fewer than two points draws nothing.
            for (i = 1; i < points.size(); i++) {
                canvas.drawLine(points.get(i - 1).x, points.get(i - 1).y, points.get(i).x, points.get(i).y, paint);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Point point = new Point();
        point.x = (int) event.getX();
        point.y = (int) event.getY();
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                mLatlngs.clear();
                mLatlngs.add(mListener.getLocationFromCoordinates(point));
                points.clear();
                points.add(point);
                break;

            case MotionEvent.ACTION_MOVE:
                mLatlngs.add(mListener.getLocationFromCoordinates(point));
                points.add(point);
                break;

            case MotionEvent.ACTION_UP:
                // For example, down at A, one move at B and up at C give [A, B, C, A] once the
                // first coordinate is repeated below to close the shape.
                mLatlngs.add(mListener.getLocationFromCoordinates(point));

                // Close the polygon...
                mLatlngs.add(mLatlngs.get(0));
                // With points emptied, the invalidate below erases the stroke from the overlay.
                points.clear();

                // Notify the listener
                mListener.onFinishDraw(mLatlngs);

                // Touches are ignored from here until startDrawing is called again.
                setOnTouchListener(null);
                break;

        }
        invalidate();
        // Returning true consumes ACTION_DOWN, which is needed to receive the move and up events
        // that follow.
        return true;
    }


    /**
     * Drops every reference the view holds; MapFragment calls this from onDetach.
     */
    public void detach() {
        paint = null;
        points = null;
        mLatlngs = null;
        mListener = null;
    }


    /**
     * MapFragment implements this: it converts points through the map projection and passes the
     * finished shape to its presenter.
     */
    public interface DrawListener {

        /**
         * Get the location on map from screen coordinates
         */
        LatLng getLocationFromCoordinates(Point point);


        /**
         * When the user finish the drawing we pass the coordinates to the listener
         */
        void onFinishDraw(List<LatLng> latLngs);
    }

}
