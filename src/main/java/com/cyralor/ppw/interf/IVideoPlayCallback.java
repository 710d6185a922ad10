/*
 * Base listener for on-demand video playback in which every method has an empty body, so a
 * subclass overrides only the events it cares about and can ignore the rest. Events cover start,
 * pause, resume, stop and end, progress, video size, titles, chat, notices, Q&A lists, document
 * URLs, mute changes and time marks, with payloads from the gensee entity classes.
 */
package com.cyralor.ppw.interf;

import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.entity.VodParam;

import java.util.List;

public abstract class IVideoPlayCallback {
    public void onPlayStart(){};
    public void onVodParamLoaded(VodParam vodParam){}

    public void onVodObjectLoaded(VodObject vodObject){}
    public void onTitleChanged(String title){};
    public void onPlayEnd(){};
    public void onProgress(int time){
    }
    public void onPlayStateChanged(boolean playing){};
    public void onPlayPaused(){};
    public void onPlayResumed(){};
    public void onPlayStopped(){};
    public void onVideoSizeChanged(int width, int height, int ratio){};
    public void onQaListLoaded(String sid, List<QAMsg> qas, int seqNo, boolean isHost){};
    public void onChatMessage(String msg){};
    public void onNoticeReceived(String notice){};
    public void onNoticeRemoved(String notice){};
    public void onDocUrlChanged(String url){};
    public void onMutedChanged(boolean muted){};
    public void onTimeMarked(long time, String mark){};
}
