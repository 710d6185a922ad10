// Stand-in for the Tencent IM demo "presentation" module (not published): routes the IM stand-in's messages to the screens.
package com.tencent.qcloud.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** "Recording" overlay: only keeps whether it is showing the recording state. */
public class VoiceSendingView extends RelativeLayout {
    private boolean recording;

    public VoiceSendingView(Context context) {
        super(context);
    }

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showRecording() { recording = true; }

    public void release() { recording = false; }
}
