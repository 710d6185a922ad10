/*
 * Starts 5-second rotation animations on a view, optionally after a delay, each one holding its
 * final angle afterwards.
 */
package com.cyralor.ppw.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class ViewAnimationUtil {

    public static void startPivotRotation(View view) {
        startPivotRotationDelayed(view, 0);
    }

    public static void startSpin(View view) {
        startSpinDelayed(view, 0);
    }

    public static void startPivotRotationDelayed(View view, long startOffset) {
        // Turns from 240 to 180 degrees, a 60-degree turn backwards, around a pivot computed now
        // from the view's pixel size. If the view is not laid out yet, both values are 0 and it
        // pivots on its top-left corner.
        RotateAnimation rotate = new RotateAnimation(240, 180, view.getWidth() / 2, view.getHeight() / 2);
        rotate.setDuration(5000);
        rotate.setStartOffset(startOffset);
        // keep final position
        rotate.setFillAfter(true);
        view.startAnimation(rotate);
    }

    public static void startSpinDelayed(View view, long startOffset) {
        // One full turn around a pivot given relative to the view, so the pivot is resolved when
        // the animation runs and stays centred.
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setStartOffset(startOffset);
        // keep final position
        rotate.setFillAfter(true);
        view.startAnimation(rotate);
    }
}
