/*
 * Wraps a Gensee VodSite and VODPlayer to load a recorded webcast, play it and relay SDK callbacks
 * to registered QaEventListener objects. loadVod builds an InitParam and requests the VOD object.
 * onVodObject stores the returned id and asks for its detail, and play and loadQaHistory do
 * nothing until that id is set. Events that reach listeners are reposted to the main-thread
 * handler, while several others are only logged.
 */
package com.cyralor.ppw.manager;

import android.os.Handler;
import android.text.TextUtils;

import com.gensee.common.ServiceType;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.media.VODPlayer;
import com.gensee.vod.VodSite;
import com.cyralor.ppw.interf.QaEventListener;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.VodMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Gensee点播SDK应用步骤:
 * 1. 注册监听对象，创建VodSite对象, 设置回调监听
 * 2. 通过初始参数获取点播信息
 * 3. 通过获取点播信息回调携带的信息, 对点播进行初始化, 并进行播放
 */

public class VideoVodManager {

    private static final String TAG = "VideoVodManager";

    /**
     * 主线程Handler, 用于在主线程中通知监听者
     */
    private Handler handler = UiUtil.getMainHandler();

    /**
     * 获取点播信息 -- 回调监听
     */
    private VodSite.OnVodListener vodListener = new VodSite.OnVodListener() {

        // The id is stored before getVodDetail, so play and loadQaHistory can use it before the
        // detail arrives in onVodDetail.
        @Override
        public void onVodObject(String vodId) {
            LogUtils.d(TAG, "onVodObject : vodId=" + vodId);
            VideoVodManager.this.vodId = vodId;
            vodSite.getVodDetail(VideoVodManager.this.vodId);
        }

        @Override
        public void onVodDetail(final VodObject vodObject) {
            LogUtils.d(TAG, "onVodDetail : vodObject=" + (vodObject == null ? "null" : vodObject.toString()));

            // The Runnable reads the listeners field when it runs, not when it is posted. If
            // destroy runs in between, the field is null and the check skips delivery.
            handler.post(() -> {
                if (listeners != null && listeners.size() != 0) {
                    for (QaEventListener listener : listeners) {
                        listener.onVodDetail(vodObject);
                    }
                }
            });
        }

        // Chat history is only logged, and only when at least one listener is registered. Nothing
        // is forwarded.
        @Override
        public void onChatHistory(String vodId, List<ChatMsg> vodChatList, int pageIndex, boolean more) {

            // Reading the field once into a local means the null check and the size call see the
            // same list.
            List<QaEventListener> current = listeners;
            if (current != null && current.size() != 0) {
                LogUtils.d(TAG, "onVodChatHistory : vodId" + vodId
                    + ",ChatMsgList=" + vodChatList.size()
                    + ",pageIndex=" + pageIndex
                    + ",more=" + more);
            }
        }

        @Override
        public void onQaHistory(final String vodId, final List<QAMsg> vodQaList, final int pageIndex, final boolean more) {
            LogUtils.d(TAG, "onVodQaHistory : vodId=" + vodId
                + ",QAMsgList=" + vodQaList.size()
                + ",pageIndex=" + pageIndex
                + ",more=" + more);

            // All four callback values are captured as finals and passed unchanged to each
            // listener on the main thread.
            handler.post(() -> {
                if (listeners != null && listeners.size() != 0) {
                    for (QaEventListener listener : listeners) {
                        listener.onQaHistory(vodId, vodQaList, pageIndex, more);
                    }
                }
            });
        }

        @Override
        public void onVodErr(final int errId) {
            LogUtils.e(TAG, "onVodErr : errCode=" + errId);

            // VodMessages.getPlayErrorMessage turns the code into text, which listeners receive as
            // onVodError. Player errors use the same table but arrive as onPlayError.
            handler.post(() -> {
                if (listeners != null && listeners.size() != 0) {
                    for (QaEventListener listener : listeners) {
                        listener.onVodError(VodMessages.getPlayErrorMessage(errId));
                    }
                }
            });
        }
    };

    /**
     * 设置回调监听, 接收播放过程中的各状态
     */
    private VODPlayer.OnVodPlayListener playListener = new VODPlayer.OnVodPlayListener() {

        // The init result is only logged, with VodMessages giving its readable form. Listeners
        // learn that playback began later, through onVideoStart.
        @Override
        public void onInit(int result, boolean haveVideo, int duration, List<DocInfo> docInfoList) {
            LogUtils.d(TAG, "mOnVodPlayListener--> onInitStart : result=" + result + ",haveVideo=" + haveVideo + ",duration=" + duration
                + ",docInfos=" + (docInfoList == null ? "null" : docInfoList.size()));
            LogUtils.d(TAG, VodMessages.getInitMessage(result));
        }

        @Override
        public void onVideoStart() {
            LogUtils.d(TAG, "mOnVodPlayListener--> onVideoStart");

            handler.post(() -> {
                if (listeners != null && listeners.size() != 0) {
                    for (QaEventListener listener : listeners) {
                        listener.onVideoStart();
                    }
                }
            });
        }

        @Override
        public void onPosition(final int position) {
            LogUtils.v(TAG, "mOnVodPlayListener--> onPosition : position=" + position);

            // Each position update posts its own Runnable, and the handler runs them in posting
            // order, so listeners see positions in the order the SDK reported them.
            handler.post(() -> {
                if (listeners != null && listeners.size() != 0) {
                    for (QaEventListener listener : listeners) {
                        listener.onPosition(position);
                    }
                }
            });
        }

        @Override
        public void onError(int errId) {
            LogUtils.e(TAG, "mOnVodPlayListener--> onVodError : errCode=" + errId);

            // Same message lookup as onVodErr, but delivered through onPlayError so listeners can
            // tell player failures from loading failures.
            handler.post(() -> {
                if (listeners != null && listeners.size() != 0) {
                    for (QaEventListener listener : listeners) {
                        listener.onPlayError(VodMessages.getPlayErrorMessage(errId));
                    }
                }
            });
        }

        @Override
        public void onPlayStop() {
            // Here the listener check only gates the log line. Stop is never forwarded, and the
            // same holds for onVideoSize, onPageSize, onSeek, onAudioLevel, onChat and onDocInfo.
            List<QaEventListener> current = listeners;
            if (current == null || current.size() == 0) {
                return;
            }

            LogUtils.d(TAG, "mOnVodPlayListener--> onPlayStop");
        }

        @Override
        public void onPlayPause() {
            LogUtils.d(TAG, "mOnVodPlayListener--> onPlayPause");

            // Pause and resume both become onPlayStateChanged: false when paused, true when
            // playing again.
            handler.post(() -> {
                if (listeners != null && listeners.size() != 0) {
                    for (QaEventListener listener : listeners) {
                        listener.onPlayStateChanged(false);
                    }
                }
            });
        }

        @Override
        public void onPlayResume() {
            LogUtils.d(TAG, "mOnVodPlayListener--> onPlayResume");

            handler.post(() -> {
                if (listeners != null && listeners.size() != 0) {
                    for (QaEventListener listener : listeners) {
                        listener.onPlayStateChanged(true);
                    }
                }
            });
        }

        @Override
        public void onVideoSize(int position, int videoWidth, int videoHeight) {

            List<QaEventListener> current = listeners;
            if (current == null || current.size() == 0) {
                return;
            }

            LogUtils.d(TAG, "mOnVodPlayListener--> onVideoSize : position=" + position + ",videoWidth=" + videoWidth + ",videoHeight=" + videoHeight);
        }

        @Override
        public void onPageSize(int position, int width, int height) {

            List<QaEventListener> current = listeners;
            if (current == null || current.size() == 0) {
                return;
            }

            LogUtils.d(TAG, "mOnVodPlayListener--> onPageSize : position=" + position + ",w=" + width + ",h=" + height);
        }

        @Override
        public void onSeek(int position) {

            List<QaEventListener> current = listeners;
            if (current == null || current.size() == 0) {
                return;
            }

            LogUtils.d(TAG, "mOnVodPlayListener--> onSeek : position=" + position);
        }

        @Override
        public void onAudioLevel(int level) {

            List<QaEventListener> current = listeners;
            if (current == null || current.size() == 0) {
                return;
            }

            LogUtils.v(TAG, "mOnVodPlayListener--> onAudioLevel : level=" + level);
        }

        @Override
        public void onCaching(final boolean caching) {
            LogUtils.d(TAG, "mOnVodPlayListener--> onCaching : " + caching);

            // The caching flag is passed through as-is, so listeners get true when buffering
            // starts and false when it ends.
            handler.post(() -> {
                if (listeners != null && listeners.size() != 0) {
                    for (QaEventListener listener : listeners) {
                        listener.onCaching(caching);
                    }
                }
            });
        }

        @Override
        public void onChat(List<ChatMsg> chatMsgList) {

            List<QaEventListener> current = listeners;
            if (current == null || current.size() == 0) {
                return;
            }

            LogUtils.d(TAG, "mOnVodPlayListener--> onChat : ChatMsgList=" + (chatMsgList == null ? "null" : chatMsgList.size()));
        }

        @Override
        public void onDocInfo(List<DocInfo> docInfoList) {

            List<QaEventListener> current = listeners;
            if (current == null || current.size() == 0) {
                return;
            }

            LogUtils.d(TAG, "onDocInfo--> DocInfo List: " + docInfoToString(docInfoList));
        }

        @Override
        public void onChatCensor(String type, String id) {
            // Unlike the other log-only callbacks, this one logs whether or not any listener is
            // registered.
            LogUtils.d(TAG, "onChatcensor : type=" + type + " , id=" + id);
        }

        // Appends each DocInfo's toString followed by a newline, so two entries give "a\nb\n".
        // Null and empty lists both yield the fixed text instead of a blank log.
        private String docInfoToString(List<DocInfo> docInfos) {

            if (docInfos == null || docInfos.size() == 0) {
                return "null or empty.";
            }

            StringBuilder sb = new StringBuilder();
            for (DocInfo docInfo : docInfos) {
                sb.append(docInfo.toString());
                sb.append("\n");
            }
            return sb.toString();
        }
    };

    /**
     * The player is created lazily by getPlayer, and destroy does not reset this field.
     */
    private VODPlayer player;
    private VodSite vodSite;

    /**
     * Set from an SDK callback in onVodObject and cleared by destroy. While it is null or empty,
     * play and loadQaHistory are no-ops.
     */
    private String vodId;

    /**
     * Created in the constructor and set to null by destroy. The posted Runnables read this field,
     * not a snapshot.
     */
    private List<QaEventListener> listeners;

    /**
     * Creates the player on first use, so resume, pause or destroy before play still build one.
     * After destroy the same stopped and released object is returned.
     */
    public VODPlayer getPlayer() {
        if (player == null) {
            player = new VODPlayer();
        }
        return player;
    }

    public VideoVodManager() {
        vodSite = new VodSite(UiUtil.getAppContext());
        listeners = new ArrayList<>();
    }

    /**
     * The contains check, which uses equals, keeps each listener at most once, so adding it twice
     * does not double its deliveries.
     */
    public void addListener(QaEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(QaEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners hear about loading synchronously on the caller's thread, unlike the SDK callbacks,
     * which are posted. The VodSite listener is set before getVodObject so that request's
     * callbacks have a receiver.
     */
    public void loadVod(String liveId, String loginAccount, String loginPwd, String vodPwd, String nickName) {

        for (QaEventListener listener : listeners) {
            listener.onVodLoading();
        }

        InitParam initParam = buildInitParam(liveId, loginAccount, loginPwd, vodPwd, nickName);

        vodSite.setVodListener(vodListener);
        vodSite.getVodObject(initParam);
    }

    public void play() {
        if (!TextUtils.isEmpty(vodId)) {
            // playListener receives every playback event for this id. The boolean result is only
            // logged, so a failed start is not reported to listeners.
            boolean playResult = getPlayer().play(vodId, playListener, null, false);
            LogUtils.d(TAG, "play: mVodId=" + vodId + " , playResult=" + playResult);
        }
    }

    public void loadQaHistory(int page) {
        if (!TextUtils.isEmpty(vodId)) {
            // The requested page comes back asynchronously through onQaHistory, which forwards
            // pageIndex and the more flag for paging.
            vodSite.getQaHistory(vodId, page);
            LogUtils.d(TAG, "getQaHistory: mVodId=" + vodId + " , page=" + page);
        }
    }

    public void resume() {
        boolean playResume = getPlayer().resume();
        LogUtils.d(TAG, "onResume: resume=" + playResume);
    }

    public void pause() {
        boolean playPause = getPlayer().pause();
        LogUtils.d(TAG, "onPause: pause=" + playPause);
    }

    public void destroy() {
        // Stop runs before release, and both results are only logged.
        boolean stop = getPlayer().stop();
        boolean release = getPlayer().release();

        vodId = null;

        // After the list is cleared and nulled, posted Runnables skip delivery, so addListener,
        // removeListener and loadVod must not be called afterwards.
        listeners.clear();
        listeners = null;

        LogUtils.d(TAG, "onDestroy: stop=" + stop + " , release=" + release);
    }

    /**
     * Account, login password and VOD password are left unset when null or empty, so an empty
     * loginAccount never reaches setLoginAccount. liveId and nickName are always set as given, and
     * the domain and WEBCAST service type are fixed.
     */
    private InitParam buildInitParam(String liveId, String loginAccount, String loginPwd, String vodPwd, String nickName) {
        InitParam initParam = new InitParam();
        initParam.setDomain("webcast-host.example");
        initParam.setLiveId(liveId);
        if (!TextUtils.isEmpty(loginAccount)) {
            initParam.setLoginAccount(loginAccount);
        }
        if (!TextUtils.isEmpty(loginPwd)) {
            initParam.setLoginPwd(loginPwd);
        }
        if (!TextUtils.isEmpty(vodPwd)) {
            initParam.setVodPwd(vodPwd);
        }
        initParam.setNickName(nickName);
        initParam.setServiceType(ServiceType.WEBCAST);
        return initParam;
    }
}
