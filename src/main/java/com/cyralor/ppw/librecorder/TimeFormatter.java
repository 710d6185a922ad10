package com.cyralor.ppw.librecorder;

import java.util.Locale;

/**
 * Playback times of a recording.
 */
public class TimeFormatter {

    /**
     * Milliseconds as "mm:ss", or "H:mm:ss" from one hour on: 65400 gives "01:05". Negative
     * values count as 0.
     */
    public static String formatDuration(int millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
