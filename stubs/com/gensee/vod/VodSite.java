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
 * VOD site. getVodObject reports the room number of the InitParam as the VOD id; getVodDetail
 * reports what a test registered with {@link #putVod} (nothing registered: a VodObject with only
 * the id); the Q&amp;A history is empty.
 */
public class VodSite {
    public static final int ERR_PARAM = -107;

    private static final Map<String, VodObject> VODS = new HashMap<>();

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
        if (ret != null) ret.onTaskRet(true, 0, "");
    }

    public static void release() {
    }

    /** Test hooks. */
    public static void putVod(VodObject vod) { VODS.put(vod.getVodId(), vod); }

    public static void resetHooks() {
        VODS.clear();
    }

    public void setVodListener(OnVodListener listener) { this.listener = listener; }

    public void getVodObject(InitParam param) {
        if (listener == null) return;
        if (param == null || param.getLiveId() == null || param.getLiveId().isEmpty()) {
            listener.onVodErr(ERR_PARAM);
        } else {
            listener.onVodObject(param.getLiveId());
        }
    }

    public void getVodDetail(String vodId) {
        if (listener == null) return;
        VodObject vod = VODS.get(vodId);
        listener.onVodDetail(vod != null ? vod : new VodObject(vodId, null, 0));
    }

    public void getQaHistory(String vodId, int pageIndex) {
        if (listener == null) return;
        listener.onQaHistory(vodId, new ArrayList<QAMsg>(), pageIndex, false);
    }
}
