/*
 * Records the camera preview with sound into one mp4 through a single shared LogRecorder that
 * holds the config, callback, preview holder, open camera, recorder and output file. The caller
 * sets config, callback and holder before startRecording, which opens the camera, unlocks it for
 * MediaRecorder and starts writing. stopRecording ends the recording and reports either the file
 * or an error, and stopPreview or release gives the camera back. The recording flag links these
 * calls: it gates stopping and stopPreview, and it makes a second start discard the running
 * session.
 */
package com.cyralor.ppw.librecorder;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;

/**
 * Records the camera preview with sound into an mp4 (Camera + MediaRecorder). One recorder serves
 * the app: set the config and callback, hand over the preview's holder, then start and stop.
 */
public class LogRecorder {

    /**
     * Because the name is fixed, each recording replaces the last one in the output folder, and
     * startRecording deletes any old file first.
     */
    private static final String VIDEO_FILE_NAME = "record.mp4";

    /**
     * Created on first use inside the synchronized getInstance.
     */
    private static LogRecorder instance;

    private final Context context;
    private RecordConfig config = new RecordConfig();
    private RecorderCallback callback;
    private SurfaceHolder surfaceHolder;

    private Camera camera;
    /**
     * Stays -1 until openCamera picks a camera; cameraInfo skips the lookup for an id out of
     * range.
     */
    private int cameraId = -1;
    private MediaRecorder mediaRecorder;
    private File outputFile;
    /**
     * True only from a successful start until stopRecording or release.
     */
    private boolean recording;

    private LogRecorder(Context context) {
        this.context = context;
    }

    public static synchronized LogRecorder getInstance(Context context) {
        if (instance == null) {
            // The application context is kept where there is one, so the shared instance does not
            // hold on to an activity.
            instance = new LogRecorder(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void setConfig(RecordConfig config) {
        // A null config resets to defaults, so config is never null later on.
        this.config = config == null ? new RecordConfig() : config;
    }

    public void setCallback(RecorderCallback callback) {
        this.callback = callback;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    /**
     * Opens the camera, shows the preview on the holder and starts writing the video. A session
     * still running (the screen was left mid-recording) is thrown away first; any failure releases
     * everything and is reported.
     */
    public void startRecording() {
        if (recording) {
            release();
            if (outputFile != null) {
                outputFile.delete();
            }
        }
        try {
            openCamera();
            // A null outputDir falls back to the app's internal files folder.
            File dir = new File(config.outputDir == null ? context.getFilesDir().getAbsolutePath() : config.outputDir);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("cannot create " + dir);
            }
            outputFile = new File(dir, VIDEO_FILE_NAME);
            if (outputFile.exists()) {
                outputFile.delete();
            }
            // MediaRecorder can use the camera only after it is unlocked; stopRecording locks it
            // again.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            // MediaRecorder needs its sources set before the profile or format, and those before
            // the output file and prepare.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // If the device supports the quality, its profile is used; otherwise the code sets
            // MPEG-4 with AAC and H.264 itself.
            if (CamcorderProfile.hasProfile(cameraId, config.quality)) {
                CamcorderProfile profile = CamcorderProfile.get(cameraId, config.quality);
                // Both sizes must be positive, so 640 by 0 keeps the profile's frame size.
                if (config.videoWidth > 0 && config.videoHeight > 0) {
                    profile.videoFrameWidth = config.videoWidth;
                    profile.videoFrameHeight = config.videoHeight;
                }
                mediaRecorder.setProfile(profile);
            } else {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                if (config.videoWidth > 0 && config.videoHeight > 0) {
                    mediaRecorder.setVideoSize(config.videoWidth, config.videoHeight);
                }
            }
            mediaRecorder.setOrientationHint(videoOrientation());
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            if (surfaceHolder != null) {
                mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            }
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
            if (callback != null) {
                callback.onRecordStart();
            }
        } catch (Exception e) {
            // Clears recording and frees camera and recorder, so the next start begins from
            // nothing.
            release();
            if (callback != null) {
                callback.onRecordError("无法开始录制: " + e.getMessage());
            }
        }
    }

    /**
     * Ends the recording and reports the file. A recorder that wrote nothing usable reports an
     * error and leaves no file behind.
     */
    public void stopRecording() {
        if (!recording) {
            return;
        }
        // Cleared before stopping, so a repeated call returns at once.
        recording = false;
        boolean stopped = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() throws when no frame was written yet
            stopped = false;
        }
        // The recorder is freed before the camera is locked back to this process.
        releaseMediaRecorder();
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException ignored) {
            }
        }
        File file = outputFile;
        // A missing or empty file counts as a failed recording, even when stop() succeeded.
        if (stopped && file != null && file.exists() && file.length() > 0) {
            if (callback != null) {
                callback.onRecordComplete(file);
            }
        } else {
            if (file != null) {
                file.delete();
            }
            if (callback != null) {
                callback.onRecordError("录制失败，请重新录制");
            }
        }
    }

    /**
     * Stops the preview and gives the camera back; a recording still running keeps its recorder
     * until stopRecording or release.
     */
    public void stopPreview() {
        // While recording, the camera stays open because the recorder still uses it.
        if (camera != null && !recording) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    /**
     * Drops the recorder and the camera without reporting.
     */
    public void release() {
        recording = false;
        releaseMediaRecorder();
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    private void releaseMediaRecorder() {
        if (mediaRecorder != null) {
            // reset returns the recorder to idle before release frees it.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void openCamera() throws Exception {
        // An open camera is reused, so a facing changed in the config takes effect only after
        // stopPreview or release.
        if (camera != null) {
            return;
        }
        int wanted = config.isFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera 0 is used when no camera faces the wanted way.
        cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                cameraId = i;
                break;
            }
        }
        camera = Camera.open(cameraId);
        camera.setDisplayOrientation(previewOrientation());
        if (surfaceHolder != null) {
            camera.setPreviewDisplay(surfaceHolder);
        }
        camera.startPreview();
    }

    private int displayDegrees() {
        // Unknown rotation values count as 0 degrees.
        switch (config.rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private Camera.CameraInfo cameraInfo() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        if (cameraId >= 0 && cameraId < Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(cameraId, info);
        }
        return info;
    }

    /** The front camera's preview is mirrored, so its turn is taken the other way. */
    private int previewOrientation() {
        Camera.CameraInfo info = cameraInfo();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // A front camera with orientation 270 on a display at 0 gives (360 - 270) % 360 = 90;
            // on a display at 90 it gives (360 - 0) % 360 = 0.
            return (360 - (info.orientation + displayDegrees()) % 360) % 360;
        }
        // A back camera with orientation 90 on a display at 270 gives (90 - 270 + 360) % 360 =
        // 180.
        return (info.orientation - displayDegrees() + 360) % 360;
    }

    private int videoOrientation() {
        Camera.CameraInfo info = cameraInfo();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The video is not mirrored, so here the front camera adds the display angle:
            // orientation 270 on a display at 0 gives 270, where the preview got 90.
            return (info.orientation + displayDegrees()) % 360;
        }
        return (info.orientation - displayDegrees() + 360) % 360;
    }
}
