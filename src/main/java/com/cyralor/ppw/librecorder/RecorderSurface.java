package com.cyralor.ppw.librecorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The camera preview of a recording: its holder is handed to {@link LogRecorder#setSurfaceHolder}.
 */
public class RecorderSurface extends SurfaceView {

    public RecorderSurface(Context context) {
        super(context);
    }

    public RecorderSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecorderSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
