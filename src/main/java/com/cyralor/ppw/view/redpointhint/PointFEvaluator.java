package com.cyralor.ppw.view.redpointhint;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * PointF 的估值器，按进度在起点和终点之间线性插值
 */
public class PointFEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (PointF)startValue, (PointF)endValue);
    }

    /**
     * interpolate 值
     *
     * @param fraction   执行进度
     * @param startValue 开始
     * @param endValue   结束
     * @return the point f
     */
    public PointF interpolate(float fraction, PointF startValue, PointF endValue) {
        // Fractions beyond 0..1 from overshooting interpolators extrapolate past the ends; e.g.
        // (0,0) to (10,20) at 0.5 gives (5,10).
        float x = startValue.x + fraction * (endValue.x - startValue.x);
        float y = startValue.y + fraction * (endValue.y - startValue.y);
        return new PointF(x, y);
    }

}
