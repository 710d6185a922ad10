/*
 * Reads a media file's duration in milliseconds through MediaMetadataRetriever. It returns -1 for
 * an empty path or any failure and always releases the retriever.
 */
package com.cyralor.ppw.util;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

public class MediaUtils {

    /**
     *  提取媒体文件播放时长
     *
     * @param filePath 媒体文件路径
     * @return 时长（毫秒），失败时返回 -1
     */
    public static long extractDuration(String filePath) {
            long duration = -1;
        if (!TextUtils.isEmpty(filePath)) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(filePath);
                String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // A missing duration key yields null, which parseLong rejects; the catch below
                    // then leaves the result at -1.
                    duration = Long.parseLong(durationStr);
                } catch (Exception ex) {
                    ex.printStackTrace();
            } finally {
                try {
                    // release is declared to throw IOException; it is ignored so that a duration
                    // already read is still returned.
                    mmr.release();
                } catch (java.io.IOException ignored) {
                }
            }
        }
        return duration;
    }

    /** Same as {@link #extractDuration(String)}: milliseconds, -1 on failure. */
    public static long getDuration(String filePath) {
        return extractDuration(filePath);
    }
}
