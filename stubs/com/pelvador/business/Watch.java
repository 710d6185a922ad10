// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.business;

import android.content.Context;

import com.pelvador.business.widget.ContainerLayout;

import java.util.ArrayList;
import java.util.List;

/** Common part of live and playback watching. PelvadorSDK.initWatch makes it available. */
public abstract class Watch {
    public static final int STATE_START = 20251;
    public static final int STATE_BUFFER_START = 20254;
    public static final int STATE_BUFFER_STOP = 20255;
    public static final int STATE_STOP = 20256;

    public interface WatchEventCallback {
        void onError(int errorCode, String errorMsg);

        void onStateChanged(int stateCode);

        void uploadSpeed(String kbps);

        void videoInfo(int width, int height);

        void onPelvadorPlayerStatue(boolean playWhenReady, int playbackState);
    }

    public final List<String> calls = new ArrayList<>();
    protected Context context;
    protected ContainerLayout containerLayout;
    protected WatchEventCallback callback;
    protected String webinarId;
    protected int watchType;
    protected boolean available;
    protected boolean playing;
    protected boolean destroyed;

    void attach(String webinarId, int watchType) {
        this.webinarId = webinarId;
        this.watchType = watchType;
        available = true;
        destroyed = false;
    }

    public boolean isAvaliable() { return available && !destroyed; }

    public boolean isPlaying() { return playing; }

    public void start() {
        calls.add("start");
        if (!isAvaliable()) {
            if (callback != null) callback.onError(PelvadorSDK.ERROR_NOT_INIT, "not initialised");
            return;
        }
        if (!playing) {
            playing = true;
            onStarted();
        }
    }

    protected abstract void onStarted();

    public void stop() {
        calls.add("stop");
        playing = false;
    }

    public void destory() {
        calls.add("destory");
        playing = false;
        destroyed = true;
    }
}
