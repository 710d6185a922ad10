package com.cyralor.ppw.util;

import android.graphics.PointF;

/**
 * 简单的几何工具
 *
 */
public final class GeometryUtils {
    /**
     * Get distance between two points
     *
     * @param a The first point
     * @param b The second point
     * @return The distance between the two points
     */
    public static float distance(PointF a, PointF b) {
        // Euclidean distance, computed in double and narrowed to float.
        return (float) Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
    }

    /**
     * Get slope between two points
     *
     * @param x1 The first point x coordinate
     * @param x2 The second point x coordinate
     * @param y1 The first point y coordinate
     * @param y2 The second point y coordinate
     * @return The slope, or null if we can't represent the slope with a float
     */
    public static Float slope(float x1, float x2, float y1, float y2) {
        // Only an exact zero x difference yields null, meaning a vertical line. Note the argument
        // order is x1, x2, y1, y2.
        if (x2 - x1 == 0) {
            return null;
        } else {
            return (y2 - y1) / (x2 - x1);
        }
    }

    /**
     * Get slope between two points
     *
     * @param a The first point
     * @param b The second point
     * @return The slope, or null if we can't represent the slope with a float
     */
    public static Float pointSlope(PointF a, PointF b) {
        return slope(a.x, b.x, a.y, b.y);
    }

    /**
     * Get midpoint of two points
     */
    public static PointF midpoint(PointF a, PointF b) {
        return new PointF((a.x + b.x) / 2, (a.y + b.y) / 2);
    }

    /**
     * Offsets a point by a desired distance lateral to a slope
     *
     * @param p        Point to offset
     * @param distance Distance to offset
     * @param slope    Current point slope, may be null if infinite
     * @return Two offset point options
     */
    public static PointF[] offsetPoints(PointF p, float distance, Float slope) {
        float x = 0;
        float y = 0;
        if (slope != null) {
            // The offset is perpendicular to the slope. Slope 0 gives angle 0, x = 0 and y =
            // distance, so the points are p moved up and down by distance. A null slope moves p
            // left and right by distance.
            float angle = (float) Math.atan(slope);
            x = (float) (Math.sin(angle) * distance);
            y = (float) (Math.cos(angle) * distance);
        } else {
            x = distance;
        }
        PointF[] points = {new PointF(p.x + x, p.y - y), new PointF(p.x - x, p.y + y)};
        return points;
    }
}
