package com.cyralor.ppw.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具类
 * <p>
 * Timestamps from the server are in seconds (int fields such as article_timestamp), while clock
 * values and some callers are in milliseconds. Every method taking a long time accepts both:
 * a value whose magnitude is below {@link #SECONDS_LIMIT} (10^11, i.e. year 5138 in seconds or
 * March 1973 in milliseconds) is read as seconds, any other value as milliseconds (see
 * {@link #toMillis(long)}). Formatting uses the device's default time zone.
 */
public class DateUtils {

    public static final long SECOND_IN_MILLIS = 1000L;
    public static final long MINUTE_IN_MILLIS = 60 * SECOND_IN_MILLIS;
    public static final long HOUR_IN_MILLIS = 60 * MINUTE_IN_MILLIS;
    public static final long DAY_IN_MILLIS = 24 * HOUR_IN_MILLIS;

    /** Below this magnitude a timestamp is read as seconds. */
    public static final long SECONDS_LIMIT = 100000000000L;

    /**
     * Seconds or milliseconds to milliseconds, e.g. 1600000000 and 1600000000000 both give
     * 1600000000000.
     */
    public static long toMillis(long time) {
        return Math.abs(time) < SECONDS_LIMIT ? time * SECOND_IN_MILLIS : time;
    }

    public static Date toDate(long time) {
        return new Date(toMillis(time));
    }

    /** 当前时间（毫秒） */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** 当前时间（秒） */
    public static long currentTimestamp() {
        return System.currentTimeMillis() / SECOND_IN_MILLIS;
    }

    /** Formats a date with the pattern; a null date gives "". */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Formats a time in seconds or milliseconds with the pattern. */
    public static String formatDate(long time, String pattern) {
        return formatDate(toDate(time), pattern);
    }

    /**
     * Formats a numeric time held in text (seconds or milliseconds). Text that is empty or not a
     * number gives "".
     */
    public static String formatDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return formatDate(Long.parseLong(time.trim()), pattern);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String format(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    public static String format(long time, String pattern) {
        return formatDate(time, pattern);
    }

    public static String formatTimestamp(long timestamp, String pattern) {
        return formatDate(timestamp, pattern);
    }

    public static String formatTimestamp(String timestamp, String pattern) {
        return formatDate(timestamp, pattern);
    }

    public static String formatMillisWithPattern(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatWithPattern(long time, String pattern) {
        return formatDate(time, pattern);
    }

    /** Parses text with the pattern; empty or unparsable text gives null. */
    public static Date parseDate(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parse(String text, String pattern) {
        return parseDate(text, pattern);
    }

    /** 时:分, e.g. "14:05". */
    public static String formatTime(long time) {
        return formatDate(time, "HH:mm");
    }

    /**
     * 播放时长: seconds as "08:20", or "1:02:05" from one hour on; 0 or less gives "00:00" (see
     * {@link NumberUtil#formatMillisWithPattern(long, String)}).
     */
    public static String formatDuration(long seconds) {
        return NumberUtil.formatMillisWithPattern(seconds * SECOND_IN_MILLIS, "00:00");
    }

    /**
     * 距离开始的剩余时间, e.g. "2天3小时5分钟", "3小时0分钟", "5分钟"; a start in the past gives
     * "0分钟".
     */
    public static String formatRemaining(long beginTime) {
        long remaining = toMillis(beginTime) - System.currentTimeMillis();
        if (remaining < 0) {
            remaining = 0;
        }
        long days = remaining / DAY_IN_MILLIS;
        long hours = (remaining % DAY_IN_MILLIS) / HOUR_IN_MILLIS;
        long minutes = (remaining % HOUR_IN_MILLIS) / MINUTE_IN_MILLIS;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分钟");
        return sb.toString();
    }

    /** Whether the time (seconds or milliseconds) falls on today's date. */
    public static boolean isToday(long time) {
        return daysBeforeToday(time) == 0;
    }

    /**
     * Whole calendar days from the time's date to today's date: 0 today, 1 yesterday; negative
     * for a date after today.
     */
    private static int daysBeforeToday(long time) {
        Calendar then = startOfDay(toMillis(time));
        Calendar today = startOfDay(System.currentTimeMillis());
        // Rounded, since a day with a daylight-saving change is not 24 hours long.
        return (int) Math.round((today.getTimeInMillis() - then.getTimeInMillis()) / (double) DAY_IN_MILLIS);
    }

    private static Calendar startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * 观看历史分组: 0 今天, 1 最近7天, 2 最近30天, 3 更早 (by calendar days before today; a time
     * after today counts as today).
     */
    public static int getHistoryGroup(long time) {
        int days = daysBeforeToday(time);
        if (days <= 0) {
            return 0;
        } else if (days < 7) {
            return 1;
        } else if (days < 30) {
            return 2;
        }
        return 3;
    }

    /**
     * 分组日期: "今天", "昨天", "MM月dd日" in the current year, else "yyyy年MM月dd日".
     */
    public static String formatRecentYears(long time) {
        int days = daysBeforeToday(time);
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        }
        Date date = toDate(time);
        if (formatDate(date, "yyyy").equals(formatDate(new Date(), "yyyy"))) {
            return formatDate(date, "MM月dd日");
        }
        return formatDate(date, "yyyy年MM月dd日");
    }

    /**
     * 时长 from {@code start} to {@code end}: "N年" with one decimal from a year on (365 days),
     * "N个月" from 30 days on, else "N天"; e.g. 548 days give "1.5年". The order of the two does
     * not matter.
     */
    public static String durationBetween(long end, long start) {
        long days = Math.abs(toMillis(end) - toMillis(start)) / DAY_IN_MILLIS;
        if (days >= 365) {
            return String.format(Locale.US, "%.1f年", days / 365.0);
        } else if (days >= 30) {
            return (days / 30) + "个月";
        }
        return days + "天";
    }
}
