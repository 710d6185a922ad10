package com.cyralor.ppw.util.im;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;

/**
 * 语音录制: records an AMR voice message into a new file; the duration is whole seconds from
 * start to stop.
 */
public class VoiceRecorder {

    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private long stopTime;

    public void start() {
        release();
        File file = IMFileUtil.createFile(IMFileUtil.FileType.VOICE);
        filePath = file == null ? null : file.getAbsolutePath();
        startTime = SystemClock.elapsedRealtime();
        stopTime = 0;
        if (filePath == null) {
            return;
        }
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            new File(filePath).delete();
            filePath = null;
        }
    }

    public void stop() {
        stopTime = SystemClock.elapsedRealtime();
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopping right after starting throws; the recording is then empty.
                e.printStackTrace();
            }
        }
        release();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /** Seconds recorded (0 before stop, or when recording failed to start). */
    public int getDuration() {
        if (filePath == null || stopTime <= startTime) {
            return 0;
        }
        return (int) ((stopTime - startTime) / 1000);
    }

    public String getFilePath() {
        return filePath;
    }
}
