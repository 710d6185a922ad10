package com.cyralor.ppw.librecorder;

/**
 * Settings of one recording session of {@link LogRecorder}.
 */
public class RecordConfig {

    /** Records with the front camera when there is one, else with the first camera. */
    public boolean isFrontCamera;

    /** A CamcorderProfile quality, e.g. 7 (QUALITY_QVGA). */
    public int quality;

    /** Video frame size in pixels; 0 keeps the profile's size. */
    public int videoWidth;
    public int videoHeight;

    /** The display rotation (Surface.ROTATION_*), used to turn the preview and the video upright. */
    public int rotation;

    /** The folder the video is written to; made when missing. */
    public String outputDir;
}
