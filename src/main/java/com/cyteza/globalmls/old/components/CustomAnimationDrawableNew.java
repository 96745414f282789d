/*
 * Copies the frames of an existing AnimationDrawable and, once started, calls onAnimationFinish
 * each time one full cycle's worth of time has passed. The cycle length is summed from the frame
 * durations once, in the constructor. A Handler keeps reposting a delayed callback until
 * stopListener sets the stop flag or stop removes the pending callbacks.
 */
package com.cyteza.globalmls.old.components;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

public abstract class CustomAnimationDrawableNew extends AnimationDrawable {

    Handler mAnimationHandler;

    private boolean needStop;


    public CustomAnimationDrawableNew(AnimationDrawable aniDrawable) {
        /** Add each frame to our animation drawable */
        for (int i = 0; i < aniDrawable.getNumberOfFrames(); i++) {
            this.addFrame(aniDrawable.getFrame(i), aniDrawable.getDuration(i));
        }

        // The Handler is created on the constructing thread, which must have a Looper; the
        // callbacks run on that thread.
        mAnimationHandler = new Handler();
        duration = getTotalDuration_2();
    }

    private int duration;

    @Override
    public void start() {
        super.start();
        onFinishAnimation();

    }

    @Override
    public void stop() {
        super.stop();
        mAnimationHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Calls onAnimationFinish after every full cycle until stopListener is called
     */
    private void onFinishAnimation() {
        if (needStop)
            return;


        mAnimationHandler.postDelayed(new Runnable() {
            public void run() {
                onAnimationFinish();
                onFinishAnimation();
            }
        }, duration);
    }

    public abstract void onAnimationStart();

    public abstract void onAnimationFinish();

    public void stopListener() {
        needStop = true;
    }

    public int getTotalDuration_2() {
        int totalDuration = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            totalDuration += getDuration(i);
        }
        return totalDuration;
    }
}
