/*
 * Base type for animations started through play(). It holds shared mode constants and duration
 * values in milliseconds, which subclasses such as ViewClickHelper use as defaults.
 */
package com.cyralor.ppw.util.anim;

/**
 * 动画抽象类, 提供不同的执行模式.
 */
public abstract class BaseAnimation {
    /**
     * 一种模式.
     */
    public static final int MODE_1 = 1;
    /**
     * 二种模式
     */
    public static final int MODE_2 = 2;
    /**
     * 三种模式
     */
    public static final int MODE_3 = 3;
    /**
     * 四种模式
     */
    public static final int MODE_4 = 4;
    /**
     * 短时长
     */
    public static final int DURATION_SHORT = 200;

    /**
     * 中时长
     */
    public static final int DURATION_MEDIUM = 100;

    /**
     * 长时长
     */
    public static final int DURATION_LONG = 500;

    /**
     * Starts the animation; each subclass decides what actually runs.
     */
    public abstract void play();
}
