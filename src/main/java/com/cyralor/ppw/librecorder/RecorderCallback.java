package com.cyralor.ppw.librecorder;

import java.io.File;

/**
 * Reports of {@link LogRecorder}, on the thread that started or stopped the recording.
 */
public interface RecorderCallback {

    void onRecordStart();

    void onRecordError(String message);

    /**
     * The finished recording (an mp4 in the configured output folder).
     */
    void onRecordComplete(File file);
}
