// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.business;

import android.content.Context;

import com.pelvador.business.widget.ContainerLayout;

import java.util.List;

/**
 * Playback watching. start reports onPelvadorPlayerStatue(true, 4); the end (test hook finish)
 * reports (false, 5) and STATE_STOP. Length: test hook {@link #durationMs}; {@link #advance(long)}
 * moves the position on.
 */
public class WatchPlayback extends Watch {
    public static final int PLAYER_STATE_READY = 3;
    public static final int PLAYER_STATE_PLAYING = 4;
    public static final int PLAYER_STATE_ENDED = 5;

    public static long durationMs = 0;

    private DocumentEventCallback docCallback;
    private long position;

    public interface DocumentEventCallback {
        void onEvent(String key, List<MessageServer.MsgInfo> steps);

        void onEvent(MessageServer.MsgInfo step);
    }

    public static class Builder {
        private final WatchPlayback w = new WatchPlayback();

        public Builder context(Context context) { w.context = context; return this; }

        public Builder containerLayout(ContainerLayout layout) { w.containerLayout = layout; return this; }

        public Builder callback(WatchEventCallback callback) { w.callback = callback; return this; }

        public Builder docCallback(DocumentEventCallback callback) { w.docCallback = callback; return this; }

        public WatchPlayback build() { return w; }
    }

    @Override
    protected void onStarted() {
        if (callback != null) callback.onPelvadorPlayerStatue(true, PLAYER_STATE_PLAYING);
    }

    public void onPause() {
        calls.add("onPause");
        playing = false;
    }

    public void onResume() {
        calls.add("onResume");
    }

    public void seekTo(long ms) {
        calls.add("seekTo");
        position = Math.max(0, durationMs > 0 ? Math.min(ms, durationMs) : ms);
    }

    public long getDuration() { return durationMs; }

    public long getCurrentPosition() { return position; }

    /** Test hook: playback moves on by ms while playing; reaching the end finishes it. */
    public void advance(long ms) {
        if (!playing) return;
        position += ms;
        if (durationMs > 0 && position >= durationMs) {
            position = durationMs;
            finish();
        }
    }

    /** Test hook: the recording ends. */
    public void finish() {
        playing = false;
        if (callback != null) {
            callback.onPelvadorPlayerStatue(false, PLAYER_STATE_ENDED);
            callback.onStateChanged(STATE_STOP);
        }
    }
}
