package com.cyralor.ppw.util.im;

import com.cyralor.ppw.util.DateUtils;

import java.util.Date;

/**
 * 会话时间: "HH:mm" today, "昨天" yesterday, "MM-dd" earlier this year, else "yyyy-MM-dd".
 * Times in seconds or milliseconds (see {@link DateUtils#toMillis(long)}).
 */
public class TimeFormatter {

    public static String formatTime(long time) {
        if (time <= 0) {
            return "";
        }
        String label = DateUtils.formatRecentYears(time);
        if ("今天".equals(label)) {
            return DateUtils.formatDate(time, "HH:mm");
        } else if ("昨天".equals(label)) {
            return label;
        }
        Date date = DateUtils.toDate(time);
        if (DateUtils.formatDate(date, "yyyy").equals(DateUtils.formatDate(new Date(), "yyyy"))) {
            return DateUtils.formatDate(date, "MM-dd");
        }
        return DateUtils.formatDate(date, "yyyy-MM-dd");
    }
}
