// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.media;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * VOD player. play reports onInit(0, true, duration, []) and onVideoStart; pause/resume/stop/seekTo
 * report onPlayPause/onPlayResume/onPlayStop/onSeek. Test hooks: {@link #durationMs} and
 * {@link #advance(int)} (reports onPosition).
 */
public class VODPlayer {
    public static int durationMs = 0;

    private OnVodPlayListener listener;
    private String vodId;
    private boolean playing;
    private int position;

    public interface OnVodPlayListener {
        default void onInit(int result, boolean haveVideo, int duration, List<DocInfo> docInfos) {}
        default void onPlayStop() {}
        default void onPlayPause() {}
        default void onPlayResume() {}
        default void onPosition(int position) {}
        default void onSeek(int position) {}
        default void onVideoSize(int position, int videoWidth, int videoHeight) {}
        default void onVideoStart() {}
        default void onAudioLevel(int level) {}
        default void onCaching(boolean isCaching) {}
        default void onChat(List<ChatMsg> chatMsgs) {}
        default void onChatCensor(String type, String id) {}
        default void onDocInfo(List<DocInfo> docInfos) {}
        default void onError(int errCode) {}
        default void onPageSize(int position, int width, int height) {}
    }

    public boolean play(String vodId, OnVodPlayListener listener, String token) {
        return play(vodId, listener, token, false);
    }

    public boolean play(String vodId, OnVodPlayListener listener, String token, boolean isAutoSwitchAudio) {
        this.vodId = vodId;
        this.listener = listener;
        position = 0;
        playing = true;
        if (listener != null) {
            listener.onInit(0, true, durationMs, new ArrayList<DocInfo>());
            listener.onVideoStart();
        }
        return true;
    }

    public boolean pause() {
        if (!playing) return false;
        playing = false;
        if (listener != null) listener.onPlayPause();
        return true;
    }

    public boolean resume() {
        if (vodId == null || playing) return false;
        playing = true;
        if (listener != null) listener.onPlayResume();
        return true;
    }

    public boolean stop() {
        boolean was = vodId != null;
        playing = false;
        if (was && listener != null) listener.onPlayStop();
        return was;
    }

    public boolean seekTo(int positionMs) {
        position = positionMs;
        if (listener != null) listener.onSeek(positionMs);
        return true;
    }

    public boolean release() {
        listener = null;
        vodId = null;
        playing = false;
        return true;
    }

    /**
     * Empty here, so nothing is drawn into the given view, whereas the SDK player renders its
     * video into it; setGSDocViewGx below likewise shows no document.
     */
    public void setGSVideoView(GSVideoView view) { }

    public void setGSDocViewGx(GSDocViewGx view) { }

    public boolean isPlaying() { return playing; }

    public int getPosition() { return position; }

    /** Test hook: playback moves on by ms while playing. */
    public void advance(int ms) {
        if (!playing) return;
        position += ms;
        if (durationMs > 0 && position > durationMs) position = durationMs;
        if (listener != null) listener.onPosition(position);
    }
}
