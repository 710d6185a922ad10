// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.vod;

import android.content.Context;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.taskret.OnTaskRet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VOD site. getVodObject reports the room number of the InitParam as the VOD id; getVodDetail and
 * the history calls report what a test registered with {@link #putVod} / {@link #putQaHistory}
 * (nothing registered: a VodObject with only the id, and empty histories).
 */
public class VodSite {
    public static final int ERR_PARAM = -107;

    private static boolean inited;
    private static final Map<String, VodObject> VODS = new HashMap<>();
    private static final Map<String, List<QAMsg>> QA = new HashMap<>();
    private static final Map<String, List<ChatMsg>> CHAT = new HashMap<>();

    public final List<String> calls = new ArrayList<>();
    private OnVodListener listener;

    public interface OnVodListener {
        default void onVodObject(String vodId) {}
        default void onVodDetail(VodObject vodObject) {}
        default void onVodErr(int errCode) {}
        default void onChatHistory(String vodId, List<ChatMsg> list, int pageIndex, boolean more) {}
        default void onQaHistory(String vodId, List<QAMsg> list, int pageIndex, boolean more) {}
    }

    public VodSite(Context context) {
    }

    public static void init(Context context, OnTaskRet ret) {
        inited = true;
        if (ret != null) ret.onTaskRet(true, 0, "");
    }

    public static void release() {
        inited = false;
    }

    public static boolean isInited() { return inited; }

    /** Test hooks. */
    public static void putVod(VodObject vod) { VODS.put(vod.getVodId(), vod); }

    public static void putQaHistory(String vodId, List<QAMsg> list) { QA.put(vodId, list); }

    public static void putChatHistory(String vodId, List<ChatMsg> list) { CHAT.put(vodId, list); }

    public static void resetHooks() {
        VODS.clear();
        QA.clear();
        CHAT.clear();
    }

    public void setVodListener(OnVodListener listener) { this.listener = listener; }

    public void getVodObject(InitParam param) {
        calls.add("getVodObject");
        if (listener == null) return;
        if (param == null || param.getLiveId() == null || param.getLiveId().isEmpty()) {
            listener.onVodErr(ERR_PARAM);
        } else {
            listener.onVodObject(param.getLiveId());
        }
    }

    public void getVodDetail(String vodId) {
        calls.add("getVodDetail");
        if (listener == null) return;
        VodObject vod = VODS.get(vodId);
        listener.onVodDetail(vod != null ? vod : new VodObject(vodId, null, 0));
    }

    /** One page holds everything registered; later pages are empty. */
    public void getQaHistory(String vodId, int pageIndex) {
        calls.add("getQaHistory");
        if (listener == null) return;
        List<QAMsg> all = QA.get(vodId);
        listener.onQaHistory(vodId, all == null || pageIndex > 1 ? new ArrayList<QAMsg>() : new ArrayList<>(all), pageIndex, false);
    }

    public void getChatHistory(String vodId, int pageIndex) {
        calls.add("getChatHistory");
        if (listener == null) return;
        List<ChatMsg> all = CHAT.get(vodId);
        listener.onChatHistory(vodId, all == null || pageIndex > 1 ? new ArrayList<ChatMsg>() : new ArrayList<>(all), pageIndex, false);
    }
}
