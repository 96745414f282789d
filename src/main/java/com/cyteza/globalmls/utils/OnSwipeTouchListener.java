/*
 * Turns raw touch events on a view into swipe and tap callbacks. onTouch forwards each event to a
 * GestureDetector, whose private listener sorts each fling by its dominant axis and calls one of
 * four swipe hooks. It calls onClick on a confirmed single tap. The hooks do nothing here, so
 * callers subclass and override the ones they need.
 */
package com.cyteza.globalmls.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    /**
     * These hooks are empty by default and are meant to be overridden by a subclass.
     */
    public void onSwipeToRight() {
    }

    public void onSwipeToLeft() { }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    public void onClick(){

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is returned so that onDown's true on ACTION_DOWN claims the
        // gesture, which keeps the later move and up events needed for a fling arriving at this
        // listener.
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_THRESHOLD = 50;
        private static final int SWIPE_VELOCITY_THRESHOLD = 50;

        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Must stay true: returning false would make onTouch reject ACTION_DOWN, and the
            // detector would then never see the rest of the gesture or report a fling.
            return true;
        }

        @Override
        public boolean onContextClick(MotionEvent e) {
            return super.onContextClick(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // This runs only after the double-tap timeout passes without a second tap, so onClick
            // fires slightly after the finger lifts.
            onClick();
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The dominant axis decides between a horizontal and a vertical swipe
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Example: a fling from (100,200) to (40,230) gives diffX -60 and diffY 30, so
                    // the horizontal axis wins; 60 exceeds 50, so onSwipeToLeft runs if the
                    // absolute velocityX is also above 50. Equal distances fall through to the
                    // vertical branch.
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeToRight();
                        } else {
                            onSwipeToLeft();
                        }
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                }
                // This is true whenever no exception occurs, even if no threshold was met and no
                // hook ran; an exception is printed and leaves the result false.
                result = true;

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }
    }

}
