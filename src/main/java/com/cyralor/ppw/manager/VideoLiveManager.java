/*
 * Joins and leaves a live webcast room through one com.gensee Player and passes selected player
 * events on to registered QaEventListener objects. joinRoom notifies the listeners, builds an
 * InitParam and hands the player the shared playListener, which then receives the player's events.
 * Nine of those events (reconnecting, join result, page size, video begin and end, public message,
 * publish, error and leave) are posted to the handler and relayed to every listener, with numeric
 * codes turned into text by VodMessages; the rest are only logged. Listeners should be added
 * before joinRoom so that they receive the start and result events.
 */
package com.cyralor.ppw.manager;

import android.os.Handler;
import android.text.TextUtils;

import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.player.OnPlayListener;
import com.gensee.player.Player;
import com.gensee.routine.UserInfo;
import com.cyralor.ppw.interf.QaEventListener;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.VodMessages;

import java.util.ArrayList;
import java.util.List;

public class VideoLiveManager {

    private static final String LOG_TAG = "VideoLiveManager";
    /**
     * Created lazily by getPlayer and reused for every join, leave and release, so code in this
     * class goes through getPlayer instead of reading the field.
     */
    private Player player;
    /**
     * Relayed events are posted to this handler, so listeners run on its thread and not on
     * whatever thread the player calls back on.
     */
    private Handler handler = UiUtil.getMainHandler();
    /**
     * A plain ArrayList with no locking, read both in joinRoom on the caller's thread and in
     * runnables on the handler. A listener must not add or remove listeners from inside a relayed
     * callback, because the for-each iterator fails when the list changes during the loop.
     */
    private List<QaEventListener> listeners = new ArrayList<>();

    /**
     * Builds the player on the first call; every later call returns that same instance, including
     * calls made after leaveAndRelease.
     */
    public Player getPlayer() {
        if (player == null) {
            player = new Player();
        }
        return player;
    }

    public void addListener(QaEventListener listener) {
        // contains compares with equals, so a listener equal to one already registered is not
        // added again and receives each event only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(QaEventListener listener) {
        // Removing a listener that was never added has no effect.
        listeners.remove(listener);
    }

    public void joinRoom(String liveId, String loginAccount, String loginPwd, String joinPwd, String nickName) {
        // onJoinStart runs synchronously on the caller's thread before the join begins, unlike the
        // other events, which arrive later through the handler.
        if (listeners != null && listeners.size() > 0) {
            for (QaEventListener listener : listeners) {
                listener.onJoinStart();
            }
        }
        InitParam param = buildInitParam(liveId, loginAccount, loginPwd, joinPwd, nickName);
        // Passes the application context and the shared playListener, so every event of this
        // session flows through the callbacks below.
        getPlayer().join(UiUtil.getAppContext(), param, playListener);
        LogUtils.d(LOG_TAG, "joinRoom.");
    }

    public void leaveRoom() {
        getPlayer().leave();
        LogUtils.d(LOG_TAG, "leaveRoom.");
    }

    public void leaveAndRelease() {
        // The player leaves the room before its resources are released.
        getPlayer().leave();
        getPlayer().release(UiUtil.getAppContext());
        LogUtils.d(LOG_TAG, "leave and release.");
    }

    // Shorter names callers use for the calls above.

    public void setListener(QaEventListener listener) {
        // This adds rather than replaces, so calling it with two different listeners keeps both
        // registered.
        addListener(listener);
    }

    public void join(String liveId, String loginAccount, String loginPwd, String joinPwd, String nickName) {
        joinRoom(liveId, loginAccount, loginPwd, joinPwd, nickName);
    }

    public void stop() {
        // Only leaves the room; the player is kept for a later join, whereas release also frees
        // it.
        leaveRoom();
    }

    public void release() {
        leaveAndRelease();
    }

    private InitParam buildInitParam(String liveId, String loginAccount, String loginPwd, String joinPwd, String nickName) {
        InitParam initParam = new InitParam();
        // The domain and service type are fixed, while liveId and nickName are set even when they
        // are null or empty.
        initParam.setDomain("live-webcast.example");
        initParam.setLiveId(liveId);
        // TextUtils.isEmpty is true for both null and an empty string, so blank credentials leave
        // these InitParam fields unset instead of sending empty values.
        if (!TextUtils.isEmpty(loginAccount)) {
            initParam.setLoginAccount(loginAccount);
        }
        if (!TextUtils.isEmpty(loginPwd)) {
            initParam.setLoginPwd(loginPwd);
        }
        if (!TextUtils.isEmpty(joinPwd)) {
            initParam.setJoinPwd(joinPwd);
        }
        initParam.setNickName(nickName);
        initParam.setServiceType(ServiceType.WEBCAST);
        return initParam;
    }

    /**
     * Receives every player event. Each relayed event posts a runnable that checks the list only
     * when it runs, so a listener removed after the event arrives but before the runnable runs is
     * not called.
     */
    private OnPlayListener playListener = new OnPlayListener() {

        @Override
        public void onAudioLevel(final int level) {
            // Events that are only logged return early when no listener is registered, so their
            // log lines appear only while a listener is attached.
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.v(LOG_TAG, "onAudioLevel : level=" + level);
        }

        @Override
        public void onReconnecting() {
            LogUtils.d(LOG_TAG, "onReconnecting...");
            handler.post(() -> {
                if (listeners == null || listeners.size() == 0) {
                    return;
                }
                for (QaEventListener listener : listeners) {
                    listener.onReconnecting();
                }
            });
        }

        @Override
        public void onLottery(int cmd, String lotteryInfo) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onLottery : cmd=" + cmd + " , lotteryInfo=" + lotteryInfo);
        }

        @Override
        public void onLiveText(String liveTopic, String content) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onLiveText : language=" + liveTopic + " , text=" + content);
        }

        @Override
        public void onLiveInfo(LiveInfo liveInfo) {
            if (liveInfo != null) {
                LogUtils.d(LOG_TAG, "onLiveInfo liveInfo=" + liveInfo.toString());
            }
        }

        @Override
        public void onJoin(final int result) {
            LogUtils.d(LOG_TAG, "onJoin : result=" + result);
            // The raw result code appears only in the log; listeners get the message
            // VodMessages.getJoinMessage maps it to.
            handler.post(() -> {
                if (listeners == null || listeners.size() == 0) {
                    return;
                }
                for (QaEventListener listener : listeners) {
                    listener.onJoinResult(VodMessages.getJoinMessage(result));
                }
            });
        }

        @Override
        public void onMicNotify(int notify) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onMicNotify : notify=" + notify);
        }

        @Override
        public void onPageSize(final int pos, final int width, final int height) {
            LogUtils.d(LOG_TAG, "onPageSize : pos=" + pos + " , width=" + width + " , height=" + height);
            // The three final parameters are captured by the lambda and passed to each listener
            // unchanged.
            handler.post(() -> {
                if (listeners == null || listeners.size() == 0) {
                    return;
                }
                for (QaEventListener listener : listeners) {
                    listener.onPageSize(pos, width, height);
                }
            });
        }

        @Override
        public void onSubject(String subject) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onSubject : subject=" + subject);
        }

        @Override
        public void onUserLeave(UserInfo userInfo) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onUserLeave : userInfo=" + userInfo);
        }

        @Override
        public void onVideoSize(int width, int height, boolean isAs) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onVideoSize : width=" + width + " , height=" + height + " , isAs=" + isAs);
        }

        @Override
        public void onVideoBegin() {
            LogUtils.d(LOG_TAG, "onVideoBegin...");
            handler.post(() -> {
                if (listeners == null || listeners.size() == 0) {
                    return;
                }
                for (QaEventListener listener : listeners) {
                    // Relayed with no arguments, as is onVideoEnd below.
                    listener.onVideoBegin();
                }
            });
        }

        @Override
        public void onFileShare(int cmd, String fileName, String fileUrl) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onFileShare : cmd=" + cmd + " , fileName=" + fileName + " , fileUrl=" + fileUrl);
        }

        @Override
        public void onPublicMsg(final long userId, final String msg) {
            LogUtils.d(LOG_TAG, "onPublicMsg : userId=" + userId + " , msg=" + msg);
            handler.post(() -> {
                if (listeners == null || listeners.size() == 0) {
                    return;
                }
                for (QaEventListener listener : listeners) {
                    // userId and msg are passed through as received.
                    listener.onPublicMsg(userId, msg);
                }
            });
        }

        @Override
        public void onFileShareDl(int ret, String fileUrl, String filePath) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onFileShareDl : ret=" + ret + " , fileUrl=" + fileUrl + " , filePath=" + filePath);
        }

        @Override
        public void onIdcList(List<PingEntity> list) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            // formatIdcs is reached only when a listener is registered, because of the early
            // return above.
            LogUtils.d(LOG_TAG, "onIdcList : idcs=" + formatIdcs(list));
        }

        @Override
        public void onPublish(final boolean isPublish) {
            LogUtils.d(LOG_TAG, "onPublish : isPlaying=" + isPublish);
            handler.post(() -> {
                if (listeners == null || listeners.size() == 0) {
                    return;
                }
                for (QaEventListener listener : listeners) {
                    listener.onPublish(isPublish);
                }
            });
        }

        @Override
        public void onVideoDataNotify() {
            // Logged at verbose level and never relayed, whatever the number of listeners.
            LogUtils.v(LOG_TAG, "onVideoDataNotify.");
        }

        @Override
        public void onUserUpdate(UserInfo userInfo) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onUserUpdate : userInfo=" + userInfo);
        }

        @Override
        public void onUserJoin(UserInfo userInfo) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onUserJoin : userInfo=" + userInfo);
        }

        @Override
        public void onErr(final int errCode) {
            // Logged at error level before posting; listeners get the text from
            // VodMessages.getLoginErrorMessage, not the raw code.
            LogUtils.e(LOG_TAG, "onErr : errCode=" + errCode);
            handler.post(() -> {
                if (listeners == null || listeners.size() == 0) {
                    return;
                }
                for (QaEventListener listener : listeners) {
                    listener.onError(VodMessages.getLoginErrorMessage(errCode));
                }
            });
        }

        @Override
        public void onLeave(final int reason) {
            LogUtils.d(LOG_TAG, "onLeave : reason=" + reason);
            handler.post(() -> {
                if (listeners == null || listeners.size() == 0) {
                    return;
                }
                for (QaEventListener listener : listeners) {
                    // The leave reason is turned into text with VodMessages.getExitMessage before
                    // listeners see it.
                    listener.onLeave(VodMessages.getExitMessage(reason));
                }
            });
        }

        @Override
        public void onCameraNotify(int notify) {
            LogUtils.d(LOG_TAG, "onCameraNotify. notify=" + notify);
        }

        @Override
        public void onRollcall(int timeOut) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onRollcall : timeOut=" + timeOut);
        }

        @Override
        public void onScreenStatus(boolean isAs) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onScreenStatus : isAs=" + isAs);
        }

        @Override
        public void onCaching(boolean isPlaying) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onCaching : playCaching=" + isPlaying);
        }

        @Override
        public void onDocSwitch(int docType, String docName) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onDocSwitch : docType=" + docType + " ,docName=" + docName);
        }

        @Override
        public void onModuleFocus(int mode) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onModuleFocus : mode=" + mode);
        }

        @Override
        public void onRosterTotal(int total) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onRosterTotal : total=" + total);
        }

        @Override
        public void onVideoEnd() {
            LogUtils.d(LOG_TAG, "onVideoEnd");
            handler.post(() -> {
                if (listeners == null || listeners.size() == 0) {
                    return;
                }
                for (QaEventListener listener : listeners) {
                    listener.onVideoEnd();
                }
            });
        }

        @Override
        public void onInvite(int type, boolean isOpen) {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            LogUtils.d(LOG_TAG, "onInvite : type=" + type + " , isOpen=" + isOpen);
        }

        @Override
        public void onThirdVote(String url) {
            // This and the next callback only log, without checking the listener list, as
            // onCameraNotify does above.
            LogUtils.d(LOG_TAG, "onThirdVote. url=" + url);
        }

        @Override
        public void onRewordEnable(boolean isAliPay, boolean isWx) {
            LogUtils.d(LOG_TAG, "onRewordEnable. isAliPay=" + isAliPay + " , isWx=" + isWx);
        }

        @Override
        public void onRedBagTip(RewardResult rewardResult) {
            // Null payloads are skipped so that toString is called only on a real object.
            if (rewardResult != null) {

                LogUtils.d(LOG_TAG, "onRedBagTip rewardResult=" + rewardResult.toString());
            }
        }

        @Override
        public void onGotoPay(PayInfo payInfo) {
            if (payInfo != null) {
                LogUtils.d(LOG_TAG, "onGotoPay payInfo=" + payInfo.toString());
            }
        }

        @Override
        public void onGetUserInfo(UserInfo[] userInfos) {
            // A null or empty array logs nothing; otherwise each entry gets its own log line.
            if (userInfos != null && userInfos.length > 0) {
                int length = userInfos.length;
                for (int i = 0; i < length; i++) {
                    LogUtils.d(LOG_TAG, "onGetUserInfo userInfo=" + userInfos[i].toString());
                }
            }
        }

        private String formatIdcs(List<PingEntity> list) {
            // Returns a fixed placeholder for a null or empty list; otherwise each entry's
            // toString goes on its own line, with a newline after the last entry too.
            if (list == null || list.size() == 0) {
                return "null or empty.";
            }
            StringBuilder sb = new StringBuilder();
            for (PingEntity idc : list) {
                sb.append(idc.toString()).append("\n");
            }
            return sb.toString();
        }
    };

}
