// Stand-in for the Tencent LiteAV VOD player (not served): records what it is asked and reports PLAY_EVT_* events.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * startPlay reports PLAY_EVT_RCV_FIRST_I_FRAME (2003) and, with auto play, PLAY_EVT_PLAY_BEGIN
 * (2004); a failure a test set in {@link #startError} is reported as that (negative) event instead.
 * Test hooks: {@link #durationSec}, {@link #bitrates}.
 */
public class TXVodPlayer {
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;

    /** Test hooks. */
    public static float durationSec = 0f;
    public static int startError = 0;
    public static final ArrayList<TXBitrateItem> bitrates = new ArrayList<>();

    /**
     * Names of the playback calls made, kept for tests; LiteAV's TXVodPlayer has no such list.
     */
    public final List<String> calls = new ArrayList<>();
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private TXPlayerAuthBuilder auth;
    private boolean autoPlay = true;
    private boolean loop;
    private float rate = 1f;
    private int renderMode;
    private boolean hardwareDecode;
    private boolean playing;
    private float position;
    private int bitrateIndex;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) { playerView = view; }

    public void setVodListener(ITXVodPlayListener listener) { this.listener = listener; }

    public void setConfig(TXVodPlayConfig config) { this.config = config; }

    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    public void setLoop(boolean loop) { this.loop = loop; }

    public void setRate(float rate) { this.rate = rate; }

    public void setRenderMode(int mode) { renderMode = mode; }

    /**
     * Always reports success here, whereas LiteAV returns false when hardware decoding cannot be
     * enabled.
     */
    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public int startPlay(TXPlayerAuthBuilder authBuilder) {
        calls.add("startPlay");
        auth = authBuilder;
        position = 0;
        if (startError != 0) {
            // Events reach the listener synchronously inside startPlay here; LiteAV reports them
            // later, as the stream loads.
            event(startError, "play failed");
            return -1;
        }
        event(PLAY_EVT_RCV_FIRST_I_FRAME, "first frame");
        if (autoPlay) {
            playing = true;
            event(PLAY_EVT_PLAY_BEGIN, "play begin");
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        calls.add("stopPlay");
        playing = false;
        return 0;
    }

    public void pause() {
        calls.add("pause");
        playing = false;
    }

    public void resume() {
        calls.add("resume");
        if (auth != null && !playing) {
            playing = true;
            event(PLAY_EVT_PLAY_BEGIN, "play begin");
        }
    }

    public void seek(float seconds) {
        calls.add("seek");
        position = Math.max(0f, durationSec > 0 ? Math.min(seconds, durationSec) : seconds);
    }

    public boolean isPlaying() { return playing; }

    public float getDuration() { return durationSec; }

    public float getCurrentPlaybackTime() { return position; }

    public float getBufferDuration() { return auth == null ? 0f : durationSec; }

    public ArrayList<TXBitrateItem> getSupportedBitrates() { return new ArrayList<>(bitrates); }

    public int getBitrateIndex() { return bitrateIndex; }

    /**
     * Only stores the index here; LiteAV switches the playing stream to that bitrate.
     */
    public void setBitrateIndex(int index) { bitrateIndex = index; }

    private void event(int code, String msg) {
        if (listener == null) return;
        Bundle b = new Bundle();
        b.putInt("EVT_ID", code);
        b.putString("EVT_MSG", msg);
        b.putLong("EVT_TIME", System.currentTimeMillis());
        listener.onPlayEvent(this, code, b);
    }
}
