/*
 * Linearly blends two packed ARGB colors channel by channel, using one shared instance that the
 * static eval helper reaches.
 */
package com.cyralor.ppw.view.magicindicator;

import android.animation.TypeEvaluator;

public class ArgbEvaluatorHolder implements TypeEvaluator {

    private static final ArgbEvaluatorHolder INSTANCE = new ArgbEvaluatorHolder();

    public static Object eval(float fraction, Object startValue, Object endValue) {
        return INSTANCE.evaluate(fraction, startValue, endValue);
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Addition binds tighter than shift, so each channel is interpolated and then moved into
        // place; with fraction 0.5, a red channel going from 0 to 255 gives 0 + (int) 127.5 = 127.
        return startA + (int) ((endA - startA) * fraction) << 24 | startR + (int) ((endR - startR) * fraction) << 16
                | startG + (int) ((endG - startG) * fraction) << 8 | startB + (int) ((endB - startB) * fraction);
    }
}
