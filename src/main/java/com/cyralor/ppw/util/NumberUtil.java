/*
 * Converts strings to float, int, long and hex numbers, and formats byte counts and second or
 * millisecond durations as display text. A parse failure is logged through LogUtils and swallowed,
 * so callers get a default instead of an exception: 0 for floats, -1 for ints, longs and hex. The
 * time formatters mostly funnel into formatMillisWithPattern. The short wrappers near the end only
 * forward to the core parse and format methods.
 */
package com.cyralor.ppw.util;

import android.text.TextUtils;


import java.math.BigDecimal;
import java.util.Formatter;
import java.util.Locale;

public class NumberUtil {

    private static final String LOG_TAG = "NumberUtil";

    /**
     * 将指定字符串转换为float类型数字
     */
    public static float parseFloat(String doubleString) {
        // Returned for null, empty or unparsable input, so a real zero and a failed parse look the
        // same to the caller.
        float value = 0;

        if (!TextUtils.isEmpty(doubleString)) {
            try {
                // Normalizes loose display text before parsing: ".5" becomes "0.5", and asterisks,
                // thousands separators and percent signs are removed. For example "1,234.5%"
                // becomes "1234.5" and returns 1234.5f; the percent is only stripped, not divided
                // by 100.
                if (doubleString.startsWith(".")) {
                    doubleString = "0" + doubleString;
                }
                if (doubleString.contains("*")) {
                    doubleString = doubleString.replace("*", "");
                }
                if (doubleString.contains(",")) {
                    doubleString = doubleString.replace(",", "");
                }
                if (doubleString.contains("%")) {
                    doubleString = doubleString.replace("%", "");
                }

                value = Float.parseFloat(doubleString);
            } catch (Exception e) {
                // Any parse exception lands here and the method falls through to return the
                // default 0.
                LogUtils.i(LOG_TAG, e.getMessage());
            }
        }

        return value;
    }

    /**
     * 把给的的字符串值，转换成对应的int类型
     */
    public static int parseInt(String intString) {
        // Unlike parseFloat, nothing is stripped first, so "1,000" fails and yields -1; a genuine
        // "-1" input cannot be told apart from a failure.
        int value = -1;

        if (!TextUtils.isEmpty(intString)) {
            try {
                value = Integer.parseInt(intString);
            } catch (Exception e) {
                LogUtils.i(LOG_TAG, e.getMessage());
            }
        }

        return value;
    }

    /**
     * 把给的的字符串值，转换成对应的long类型
     */
    public static long parseLong(String longString) {
        // Same contract as parseInt: -1 for null, empty or invalid text.
        long value = -1;

        if (!TextUtils.isEmpty(longString)) {
            try {
                value = Long.parseLong(longString);
            } catch (Exception e) {
                LogUtils.i(LOG_TAG, e.getMessage());
            }
        }

        return value;
    }

    public static String formatNumberOrDash(String text) {
        // Text containing "--" is passed through as the dash placeholder; anything else is
        // re-rendered through parseFloat, so "12.50" gives "12.5" and unparsable text gives "0.0".
        if (TextUtils.isEmpty(text)
                || text.contains("--")) {
            return "--";
        } else {
            return String.valueOf(parseFloat(text));
        }
    }

    /**
     * 将字节数转换成带单位(B/KB/MB/GB/TB)的字符串
     */
    public static String formatFileSize(long fileSize) {
        String fileSizeString;
        // Uses 1024-based steps, and each unit is chosen once the value reaches 1 of it. For
        // example 500 gives "500B", and 1536 gives kiloByte 1.5 and so "1.5KB". Non-byte results
        // are rounded half-up to one decimal.
        double kiloByte = fileSize / 1024D;
        if (kiloByte < 1) {
            fileSizeString = fileSize + "B";
        } else {
            double megaByte = kiloByte / 1024;
            if (megaByte < 1) {
                fileSizeString = new BigDecimal(Double.toString(kiloByte)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double gigaByte = megaByte / 1024;
                if (gigaByte < 1) {
                    fileSizeString = new BigDecimal(Double.toString(megaByte)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    double teraByte = gigaByte / 1024;
                    if (teraByte < 1) {
                        fileSizeString = new BigDecimal(Double.toString(gigaByte)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        fileSizeString = new BigDecimal(teraByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
        return fileSizeString;

    }

    /**
     * 将秒数转换成 02:41 这样的格式
     */
    public static String formatDuration(long duration) {
        // 此处传入的是 秒
        long minutes = duration / 60;
        long seconds = duration % 60;

        // Minutes are not wrapped into hours: 161 gives "02:41", while 3700 gives "61:40".
        StringBuilder sb = new StringBuilder();
        sb.append(TextUtil.formatString("%02d", minutes)).append(":").append(TextUtil.formatString("%02d", seconds));

        return sb.toString();
    }

    /**
     * Minutes are shown only when nonzero and seconds always: 125 gives "2分5秒", 45 gives "45秒",
     * and 0 gives "0秒".
     */
    public static String formatDurationChinese(long duration) {
        StringBuilder sb = new StringBuilder();

        long minutes = duration / 60;
        long seconds = duration % 60;

        if (minutes > 0) {
            sb.append(String.valueOf(minutes)).append("分");
        }

        sb.append(String.valueOf(seconds)).append("秒");

        return sb.toString();
    }

    // 输入单位为秒 例如 500s  返回 08:20
    public static String formatSeconds(int seconds) {
        // Multiplying by 1000L makes the product a long, so large second counts do not overflow
        // int arithmetic.
        return formatMillisWithPattern(seconds * 1000L, "00:00");
    }

    // 输入单位为秒 例如 500s  返回 08:20
    public static String formatSecondsWithPattern(int seconds, String pattern) {
        return formatMillisWithPattern(seconds * 1000L, pattern);
    }

    // 输入单位为毫秒 例如 500000  返回 08:20，不大于0时返回pattern
    public static String formatMillisWithPattern(long millis, String pattern) {
        // The pattern itself is returned for zero or negative input, so the caller controls the
        // empty display.
        String formattedTime = pattern;
        if (millis > 0) {
            try {
                long seconds = millis / 1000;
                int second = (int) (seconds % 60);
                int minute = (int) (seconds / 60 % 60);
                // Hours are uncapped and unpadded, and minutes wrap at 60. For example 3725000 ms
                // is 3725 s, which gives hour 1, minute 2, second 5 and so "1:02:05". 500000 ms
                // has no hour part and gives "08:20".
                int hour = (int) (seconds / (60 * 60));
                StringBuilder sb = new StringBuilder();
                // A fresh Formatter over a new StringBuilder per call, using the default locale.
                Formatter f = new Formatter(sb, Locale.getDefault());
                if (hour > 0) {
                    formattedTime = f.format("%d:%02d:%02d", hour, minute, second).toString();
                } else {
                    formattedTime = f.format("%02d:%02d", minute, second).toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return formattedTime;
    }

    /**
     * 解析字符串为16进制int值
     */
    public static int parseHex(String hexString) {
        // There is no empty check here; null or non-hex text goes to the catch and yields -1. For
        // example "ff" gives 255, and "-1" also parses to -1.
        int value = -1;

        try {
            value = Integer.parseInt(hexString, 16);
        } catch (Exception e) {
            LogUtils.i(LOG_TAG, e.getMessage());
        }

        return value;
    }


    /** Same as {@link #parseFloat(String)}. */
    public static float parseDecimal(String doubleString) {
        return parseFloat(doubleString);
    }

    /**
     * Plain alias of parseFloat with the same stripping and 0 default.
     */
    public static float parse(String doubleString) {
        return parseFloat(doubleString);
    }

    /** Same as {@link #parseInt(String)}. */
    public static int toInt(String intString) {
        return parseInt(intString);
    }

    /**
     * Plain alias of parseInt with the same -1 default.
     */
    public static int parseInteger(String intString) {
        return parseInt(intString);
    }

    /** Seconds as "08:20" or "1:02:05", see {@link #formatSeconds(int)}. */
    public static String formatTime(int seconds) {
        return formatSeconds(seconds);
    }

    /** See {@link #formatSeconds(int)}; longer counts are formatted the same way. */
    public static String formatSeconds(long seconds) {
        // Long overload of formatSeconds; the product with 1000L is computed in long arithmetic.
        return formatMillisWithPattern(seconds * 1000L, "00:00");
    }
}
