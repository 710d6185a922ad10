package com.cyralor.ppw.util;

/**
 * 时间工具类; the work is done by {@link DateUtils} (same time units: seconds or milliseconds).
 */
public class DateTimeUtil {

    /** 当前时间（毫秒） */
    public static long getCurrentTime() {
        return DateUtils.getCurrentTime();
    }

    public static long currentTimeMillis() {
        return DateUtils.currentTimeMillis();
    }

    public static long getCurrentTimeMillis() {
        return DateUtils.getCurrentTimeMillis();
    }

    /** 时:分 */
    public static String formatTime(long time) {
        return DateUtils.formatTime(time);
    }

    public static String formatTime(long time, String pattern) {
        return DateUtils.formatDate(time, pattern);
    }

    /** 当前年份, e.g. "2026". */
    public static String getCurrentYear() {
        return DateUtils.formatDate(DateUtils.getCurrentTime(), "yyyy");
    }

    /** 距离开始的剩余时间 */
    public static String formatCountdown(long beginTime) {
        return DateUtils.formatRemaining(beginTime);
    }
}
