/*
 * Runs one playback session, either on-demand video through VodSite and VODPlayer (type 4) or a
 * live room through Player (type 3). openVideo must come first: it records the type and a primary
 * callback and builds the InitParam, then starts the on-demand lookup or joins the live room. The
 * on-demand path continues in MyVodListener, which stores the vodId that playVod and loadQaHistory
 * need. On the live path, the chat and QA listeners fill chatMsgs and qaMsgs. Listener events that
 * reach a callback are posted to the main thread, and release tears down whichever player the type
 * selected.
 */
package com.cyralor.ppw.manager;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.gensee.common.ServiceType;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.UserInfo;
import com.gensee.entity.VodObject;
import com.gensee.media.VODPlayer;
import com.gensee.player.OnChatListener;
import com.gensee.player.OnPlayListener;
import com.gensee.player.OnQaListener;
import com.gensee.player.Player;
import com.gensee.vod.VodSite;
import com.cyralor.ppw.bean.local.ChatMsgModel;
import com.cyralor.ppw.interf.IVideoPlayCallback;
import com.cyralor.ppw.util.DateTimeUtil;
import com.cyralor.ppw.util.Logg;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.VideoMsg;

import java.util.ArrayList;
import java.util.List;

public class VideoManager {

    private static final String TAG = "video";

    /**
     * Filled by chatListener with both private and public live chat and cleared only when a live
     * session opens. getChatMsgs hands out this same list, so callers see later additions.
     */
    private List<ChatMsgModel> chatMsgs;

    /**
     * Filled by qaListener, one entry per onQa event, and cleared alongside chatMsgs when a live
     * session opens.
     */
    private List<QAMsg> qaMsgs;

    /**
     * Set by every pause call and cleared only by the live branch of resume.
     */
    private boolean paused = false;
    /**
     * Written only by chatListener.onRoomMute and read through isRoomMuted.
     */
    private boolean roomMuted;
    /**
     * Written only by qaListener.onRoomMute and kept apart from roomMuted.
     */
    private boolean qaRoomMuted;


    // 4: on-demand video (VodSite / VODPlayer), 3: live broadcast (Player)
    private int playType;
    /**
     * Primary receiver set by openVideo. Most listener events go only here; a few also fan out to
     * callbacks.
     */
    private IVideoPlayCallback callback;

    private Player player;

    private MyLiveListener liveListener;
    private VodSite vodSite;
    private VODPlayer vodPlayer;
    private MyVodListener vodListener;

    /**
     * Each listener method that notifies a callback posts a Runnable here, so callbacks run on the
     * main looper whatever thread the SDK reports on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Extra receivers from addCallback. Only onQaHistory, onVodErr, onErr and onPublicMsg notify
     * them, and release empties the list.
     */
    private List<IVideoPlayCallback> callbacks;
    /**
     * Null until onVodObject stores it, and until then playVod does nothing.
     */
    private String vodId;
    /**
     * Kept from openVideo so that the live branch of resume can rejoin with the same parameters.
     */
    private InitParam initParam;

    /**
     * The three lists are created once and never reassigned, so the getters always return the same
     * instances.
     */
    public VideoManager() {
        // Paired with VideoMsg.releaseVodSite() in release().
        VideoMsg.initVodSite();
        vodListener = new MyVodListener();
        liveListener = new MyLiveListener();
        callbacks = new ArrayList<>();
        chatMsgs = new ArrayList<>();
        qaMsgs = new ArrayList<>();
    }

    /**
     * Null is ignored, but duplicates are not checked. A callback added twice, or one that is also
     * the primary callback, receives each fan-out event more than once.
     */
    public void addCallback(IVideoPlayCallback callback) {
        if (callback != null)
            callbacks.add(callback);
    }

    /**
     * Created lazily, and pause, resume and release reach it through here. On the type 4 path,
     * calling one of them before playVod creates a fresh player.
     */
    public VODPlayer getVodPlayer() {
        if (vodPlayer == null) {
            vodPlayer = new VODPlayer();
        }
        return vodPlayer;
    }

    /**
     * Lazy like getVodPlayer. The chat listener also calls it to read the current user's info.
     */
    public Player getPlayer() {
        if (player == null) {
            player = new Player();
        }
        return player;
    }

    /**
     * The live player, same as getPlayer.
     */
    public Player getLivePlayer() {
        return getPlayer();
    }

    /**
     * onPlayStart runs synchronously on the caller's thread, before any SDK work starts. Example:
     * playType 5 builds an InitParam with no access password and only sets a fixed title, opening
     * no session.
     */
    public void openVideo(int playType, String liveId, String loginAccount, String loginPwd,
                          String accessPwd, String nickName, @NonNull IVideoPlayCallback callback) {
        // Must be assigned before buildInitParam, which reads playType to decide where the access
        // password goes.
        this.playType = playType;
        this.callback = callback;
        callback.onPlayStart();
        initParam = buildInitParam(liveId, loginAccount, loginPwd, accessPwd, nickName);
        if (playType == 4) {
            vodSite = new VodSite(UiUtil.getAppContext());
            vodSite.setVodListener(vodListener);
            // Asynchronous; the result comes back in MyVodListener.onVodObject.
            vodSite.getVodObject(initParam);
        } else if (playType == 3) {
            // Emptied so that a new live session does not show messages kept from an earlier one.
            this.chatMsgs.clear();
            this.qaMsgs.clear();
            // Both listeners are set before join, so events from the joined room reach them.
            getPlayer().setOnChatListener(chatListener);
            getPlayer().setOnQaListener(qaListener);
            getPlayer().join(UiUtil.getAppContext(), initParam, liveListener);
        } else {
            callback.onTitleChanged("未知视频状态");
        }
    }

    /**
     * Same as openVideo.
     */
    public void init(int playType, String liveId, String loginAccount, String loginPwd,
                     String accessPwd, String nickName, @NonNull IVideoPlayCallback callback) {
        openVideo(playType, liveId, loginAccount, loginPwd, accessPwd, nickName, callback);
    }

    /**
     * Both vodSite and vodId exist only after a type 4 openVideo and a later onVodObject;
     * otherwise this call does nothing. Player events go to the same MyVodListener.
     */
    public void playVod() {
        if (vodSite != null && vodId != null) {
            getVodPlayer().play(vodId, vodListener, null);
        }
    }

    /**
     * Same as playVod.
     */
    public void startPlay() {
        playVod();
    }

    /**
     * Results arrive in MyVodListener.onQaHistory. Called before onVodObject, this passes a null
     * vodId.
     */
    public void loadQaHistory(int pageIndex) {
        if (vodSite != null) {
            vodSite.getQaHistory(vodId, pageIndex);
        }
    }

    /**
     * Returns the live list itself rather than a copy.
     */
    public List<ChatMsgModel> getChatMsgs() {
        return chatMsgs;
    }

    public boolean isRoomMuted() {
        return roomMuted;
    }

    public boolean isQaRoomMuted() {
        return qaRoomMuted;
    }

    public List<QAMsg> getQaMsgs() {
        return qaMsgs;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so missing account and password values stay
     * unset. accessPwd becomes the VOD password for type 4, the join password for type 3, and is
     * dropped for other types. nickName is set even when it is null.
     */
    private InitParam buildInitParam(String liveId, String loginAccount, String loginPwd,
                                      String accessPwd, String nickName) {
        InitParam initParam = new InitParam();
        initParam.setDomain("webcast.example");
        initParam.setLiveId(liveId);
        if (!TextUtils.isEmpty(loginAccount))
            initParam.setLoginAccount(loginAccount);
        if (!TextUtils.isEmpty(loginPwd))
            initParam.setLoginPwd(loginPwd);
        if (playType == 4) {
            if (!TextUtils.isEmpty(accessPwd))
                initParam.setVodPwd(accessPwd);
        } else if (playType == 3) {
            if (!TextUtils.isEmpty(accessPwd))
                initParam.setJoinPwd(accessPwd);
        }
        initParam.setNickName(nickName);
        initParam.setServiceType(ServiceType.WEBCAST);
        return initParam;
    }

    /**
     * For live, pausing leaves the room, so resuming means joining again with the InitParam kept
     * from openVideo. The paused check means a rejoin only follows a pause call.
     */
    public void resume() {
        // The on-demand branch resumes whether or not pause was called, while the live branch
        // needs paused to be true.
        if (playType == 4) {
            getVodPlayer().resume();
        } else if (playType == 3 && paused) {
            getPlayer().join(UiUtil.getAppContext(), initParam, liveListener);
            paused = false;
        }
    }

    /**
     * For type 3 there is no pause in place: the player leaves and releases, and resume rejoins.
     */
    public void pause() {
        // For type 4 this pauses in place, and MyVodListener.onPlayPause then reports the state
        // change.
        if (playType == 4) {
            getVodPlayer().pause();
        } else if (playType == 3) {
            // Leaves before releasing, the same order release uses.
            getPlayer().leave();
            getPlayer().release(UiUtil.getAppContext());
        }
        // Set for every playType, but it is only read on the live path in resume.
        paused = true;
    }

    /**
     * Resets neither playType, vodId, initParam, the message lists nor the primary callback, so
     * runnables already queued on mainHandler can still reach that callback.
     */
    public void release() {
        if (playType == 4) {
            getVodPlayer().stop();
            getVodPlayer().release();
        } else if (playType == 3) {
            getPlayer().leave();
            getPlayer().release(UiUtil.getAppContext());
        }
        callbacks.clear();
        // Runs for every play type, matching the initVodSite call in the constructor.
        VideoMsg.releaseVodSite();
    }

    /**
     * Handles both the site lookup (object, detail, histories, site errors) and player events. It
     * is registered with vodSite in openVideo and with the player in playVod.
     */
    private class MyVodListener implements VODPlayer.OnVodPlayListener,
            VodSite.OnVodListener {

        @Override
        public void onVodObject(String vodId) {
            Logg.e(TAG, "onVodObject : vodId=" + vodId);
            // Stored before the detail request because playVod and loadQaHistory read this field.
            VideoManager.this.vodId = vodId;
            vodSite.getVodDetail(VideoManager.this.vodId);
        }

        @Override
        public void onVodDetail(final VodObject vodObject) {
            Logg.e(TAG, "onVodDetail : vodObject=" + vodObject.toString());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onVodObjectLoaded(vodObject);
                    }
                }
            });
        }

        /**
         * Chat history is only logged and never forwarded.
         */
        @Override
        public void onChatHistory(String vodId, List<ChatMsg> ChatMsgList,
                                  int pageIndex, boolean more) {
            Logg.e(TAG, "onVodChatHistory : vodId" + vodId + ",ChatMsgList=" + ChatMsgList
                    .size() + ",pageIndex=" + pageIndex + ",more=" + more);
        }

        /**
         * The primary callback is notified first, then each extra callback, with the same page
         * data.
         */
        @Override
        public void onQaHistory(final String vodId, final List<QAMsg> qaMsgs, final int pageIndex,
                                final boolean more) {
            Logg.e(TAG, "onVodQaHistory : vodId=" + vodId + ",QAMsgList=" + qaMsgs.size() +
                    ",pageIndex=" + pageIndex + ",more=" + more);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onQaListLoaded(vodId, qaMsgs, pageIndex, more);
                    }
                    // Iterates the list directly on the main thread. addCallback and release
                    // change the same list, so they must not run during this loop.
                    for (IVideoPlayCallback callback : callbacks) {
                        callback.onQaListLoaded(vodId, qaMsgs, pageIndex, more);
                    }
                }
            });
        }

        /**
         * The same error text goes to the primary callback's title and to each extra callback.
         */
        @Override
        public void onVodErr(final int errCode) {
            Logg.e(TAG, "onVodErr : errCode=" + errCode);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTitleChanged(VideoMsg.getPlayErrorMessage(errCode));
                    }
                    for (IVideoPlayCallback callback : callbacks) {
                        callback.onTitleChanged(VideoMsg.getPlayErrorMessage(errCode));
                    }
                }
            });
        }

        /**
         * Only logged; duration and document info are not forwarded.
         */
        @Override
        public void onInit(int result, boolean haveVideo, int duration,
                           List<DocInfo> docInfos) {
            Logg.e(TAG, "mOnVodPlayListener--> onInitStart : result=" + result +
                    ",haveVideo=" + haveVideo
                    + ",duration=" + duration + ",docInfos=" + docInfos.size());
        }

        @Override
        public void onVideoStart() {
            Logg.e(TAG, "mOnVodPlayListener--> onVideoStart");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onPlayEnd();
                    }
                }
            });
        }

        /**
         * Each position update posts its own Runnable, so frequent updates queue one main-thread
         * task each.
         */
        @Override
        public void onPosition(final int position) {
            Logg.e(TAG, "mOnVodPlayListener--> onPosition : position=" + position);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onProgress(position);
                    }
                }
            });
        }

        @Override
        public void onError(final int errCode) {
            Logg.e(TAG, "mOnVodPlayListener--> onVodError : errCode=" + errCode);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onDocUrlChanged(VideoMsg.getPlayErrorMessage(errCode));
                    }
                }
            });
        }

        @Override
        public void onPlayStop() {
            Logg.e(TAG, "mOnVodPlayListener--> onPlayStop");
        }

        /**
         * Paused maps to onPlayStateChanged(false) and resumed, below, to true.
         */
        @Override
        public void onPlayPause() {
            Logg.e(TAG, "mOnVodPlayListener--> onPlayPause");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onPlayStateChanged(false);
                    }
                }
            });
        }

        @Override
        public void onPlayResume() {
            Logg.e(TAG, "mOnVodPlayListener--> onPlayResume");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onPlayStateChanged(true);
                    }
                }
            });
        }

        /**
         * Size, page, seek, caching and chat events from the player are only logged, and audio
         * level is ignored.
         */
        @Override
        public void onVideoSize(int position, int videoWidth, int videoHeight) {
            Logg.e(TAG, "mOnVodPlayListener--> onVideoSize : position=" + position
                    + ",videoWidth=" + videoWidth + ",videoHeight=" + videoHeight);
        }

        @Override
        public void onPageSize(int position, int w, int h) {
            Logg.e(TAG, "mOnVodPlayListener--> onPageSize : position=" + position
                    + ",w=" + w + ",h=" + h);
        }

        @Override
        public void onSeek(int position) {
            Logg.e(TAG, "mOnVodPlayListener--> onSeek : position=" + position);
        }

        @Override
        public void onAudioLevel(int level) {
        }

        @Override
        public void onCaching(boolean bCaching) {
            Logg.e(TAG, "mOnVodPlayListener--> onCaching : " + bCaching);
        }

        @Override
        public void onChat(List<ChatMsg> cmList) {
            Logg.e(TAG, "mOnVodPlayListener--> onChat : ChatMsgList=" + cmList.size());
        }
    }


    /**
     * Given to Player.join in both openVideo and resume, so it keeps receiving events after a live
     * rejoin.
     */
    private class MyLiveListener implements OnPlayListener {

        @Override
        public void onJoin(final int result) {
            Logg.e(TAG, "onJoin : result=" + result);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onChatMessage(VideoMsg.getJoinErrorMessage(result));
                    }
                }
            });
        }

        /**
         * Unlike onJoin, join errors also fan out to every extra callback.
         */
        @Override
        public void onErr(final int errCode) {
            Logg.e(TAG, "onErr : errCode=" + errCode);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onNoticeReceived(VideoMsg.getJoinErrorMessage(errCode));
                    }
                    for (IVideoPlayCallback callback : callbacks) {
                        callback.onNoticeReceived(VideoMsg.getJoinErrorMessage(errCode));
                    }
                }
            });
        }


        @Override
        public void onLeave(final int reason) {
            Logg.e(TAG, "onLeave : reason=" + reason);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onNoticeRemoved(VideoMsg.getExitReason(reason));
                    }
                }
            });
        }

        /**
         * Reconnecting is reported as paused and onVideoBegin as resumed, so a reconnect shows as
         * a pause followed by a resume.
         */
        @Override
        public void onReconnecting() {
            Logg.e(TAG, "onReconnecting...");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onPlayPaused();
                    }
                }
            });
        }

        @Override
        public void onVideoBegin() {
            Logg.e(TAG, "onVideoBegin");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onPlayResumed();
                    }
                }
            });
        }

        @Override
        public void onVideoEnd() {
            Logg.e(TAG, "onVideoEnd");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onPlayStopped();
                    }
                }
            });
        }

        @Override
        public void onPublish(final boolean isPublish) {
            Logg.e(TAG, "onPublish : isPlaying=" + isPublish);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onMutedChanged(isPublish);
                    }
                }
            });
        }

        /**
         * The user, roster, document, subject and interaction events below are only logged.
         */
        @Override
        public void onUserJoin(UserInfo userInfo) {
            Logg.e(TAG, "onUserJoin : userInfo=" + userInfo);
        }

        @Override
        public void onUserLeave(UserInfo userInfo) {
            Logg.e(TAG, "onUserLeave : userInfo=" + userInfo);
        }

        @Override
        public void onUserUpdate(UserInfo userInfo) {
            Logg.e(TAG, "onUserUpdate : userInfo=" + userInfo);
        }

        @Override
        public void onCaching(boolean caching) {
            Logg.e(TAG, "onCaching : caching=" + caching);
        }

        @Override
        public void onDocSwitch(int docType, String docInfo) {
            Logg.e(TAG, "onDocSwitch : docType=" + docType + " ,docName=" + docInfo);
        }

        @Override
        public void onAudioLevel(final int level) {
        }

        @Override
        public void onPageSize(final int pos, final int width, final int height) {
            Logg.e(TAG, "onPageSize : pos=" + pos + " , width=" + width + " , height=" + height);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onVideoSizeChanged(pos, width, height);
                    }
                }
            });
        }

        @Override
        public void onRosterTotal(int count) {
            Logg.e(TAG, "onRosterTotal : total=" + count);
        }

        /**
         * Fans out to the primary callback and then to each extra callback, with the sender id and
         * text unchanged.
         */
        @Override
        public void onPublicMsg(final long fromUserId, final String msg) {
            Logg.e(TAG, "onPublicMsg : userId=" + fromUserId + " , msg=" + msg);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTimeMarked(fromUserId, msg);
                    }
                    for (IVideoPlayCallback callback : callbacks) {
                        callback.onTimeMarked(fromUserId, msg);
                    }
                }
            });
        }

        @Override
        public void onSubject(String subject) {
            Logg.e(TAG, "onSubject : subject=" + subject);
        }

        @Override
        public void onLiveText(String fromName, String msg) {
            Logg.e(TAG, "onLiveText : language=" + fromName + " , text=" + msg);
        }

        @Override
        public void onRollcall(int time) {
            Logg.e(TAG, "onRollcall : timeOut=" + time);
        }

        @Override
        public void onLottery(int type, String msg) {
            Logg.e(TAG, "onLottery : cmd=" + type + " , lotteryInfo=" + msg);
        }

        @Override
        public void onFileShare(int type, String userName, String fileName) {
            Logg.e(TAG, "onFileShare : cmd=" + type + " , fileName=" + userName + " , fileUrl=" +
                    fileName);
        }

        @Override
        public void onFileShareDl(int ret, String fileName, String path) {
            Logg.e(TAG, "onFileShareDl : ret=" + ret + " , fileUrl=" + fileName + " , filePath=" +
                    path);
        }

        @Override
        public void onInvite(int tag, boolean isAllInvite) {
            Logg.e(TAG, "onInvite : type=" + tag + " , isOpen=" + isAllInvite);
        }

        @Override
        public void onMicNotify(int action) {
            Logg.e(TAG, "onMicNotify : notify=" + action);
        }

        @Override
        public void onVideoSize(int width, int height, boolean isScale) {
            Logg.e(TAG, "onVideoSize : width=" + width + " , height=" + height + " , isAs=" +
                    isScale);
        }
    }


    /**
     * Appends every chat message to chatMsgs without notifying any callback, so callers read new
     * messages through getChatMsgs.
     */
    private OnChatListener chatListener = new OnChatListener() {

        @Override
        public void onChatWithPerson(long senderID, String senderName,
                                     int senderRole, String msg, final String rich, final int receiverId) {
            Logg.e(TAG, "onChatWithPerson : senderId=" + senderID + " ,senderName=" + senderName +
                    " ,senderRole=" + senderRole
                    + " ,text=" + msg + " ,rich=" + rich + " ,senderChatId=" + receiverId);
            UserInfo userInfo = getPlayer().getSelfInfo();
            // 1: sent by the current user, 2: sent by someone else
            int firstType = userInfo != null && userInfo.getName().equals(senderName) ? 1 : 2;
            // The timestamp is the local time when the message arrives, not a time sent by the
            // server.
            chatMsgs.add(new ChatMsgModel(firstType, senderID, senderName, senderRole, msg, rich,
                    receiverId, DateTimeUtil.getCurrentTime()));
        }

        @Override
        public void onChatWithPublic(long senderID, String senderName,
                                     int senderRole, String msg, final String rich, final int receiverId) {
            Logg.e(TAG, "onChatWithPublic : senderId=" + senderID + " ,senderName=" + senderName +
                    " ,senderRole=" + senderRole
                    + " ,text=" + msg + " ,rich=" + rich + " ,senderChatId=" + receiverId);
            UserInfo userInfo = getPlayer().getSelfInfo();
            // Same classification as private chat, and both kinds land in the one list.
            int firstType = userInfo != null && userInfo.getName().equals(senderName) ? 1 : 2;
            chatMsgs.add(new ChatMsgModel(firstType, senderID, senderName, senderRole, msg, rich,
                    receiverId, DateTimeUtil.getCurrentTime()));
        }

        @Override
        public void onMute(boolean type) {
            Logg.e(TAG, "onMute : isMute=" + type);
        }

        // Only stored. Individual mute changes in onMute are logged and not kept.
        @Override
        public void onRoomMute(boolean type) {
            Logg.e(TAG, "onRoomMute : isMute=" + type);
            roomMuted = type;
        }

        @Override
        public void onReconnection() {
            Logg.e(TAG, "onReconnection");
        }

        @Override
        public void onPublish(boolean corp) {
            Logg.e(TAG, "onPublish : published=" + corp);
        }

    };

    /**
     * Every onQa call builds a new QAMsg and appends it. Entries with the same questId are not
     * merged, so a later answer or cancel for one question adds another entry.
     */
    private OnQaListener qaListener = new OnQaListener() {


        @Override
        public void onQa(String questId, String question, String questOwerName, String answerId,
                         String answer, String answerOwerName, int questTimgstamp,
                         int answerTimestamp, long questOwerId, boolean isCancel) {
            Logg.e(TAG, "onQa : questionId=" + questId + " ,question=" + question +
                    " ,questionOwner=" + questOwerName
                    + " ,answerId=" + answerId + " ,answer=" + answer + " ,answerOwner=" +
                    answerOwerName
                    + " ,questionTime=" + questTimgstamp + " ,answerTime=" + answerTimestamp
                    + " ,qaOwnerId=" + questOwerId + " ,isCancel=" + isCancel);
            QAMsg qaMsg = new QAMsg();
            qaMsg.setQuestId(questId);
            qaMsg.setQuestion(question);
            qaMsg.setQuestOwnerName(questOwerName);
            qaMsg.setAnswerId(answerId);
            qaMsg.setAnswer(answer);
            qaMsg.setAnswerOwner(answerOwerName);
            qaMsg.setQuestTimgstamp(questTimgstamp);
            qaMsg.setAnswerTimestamp(answerTimestamp);
            qaMsg.setQuestOwnerId(questOwerId);
            qaMsg.setCancel(isCancel);
            // The answer owner's name is stored both as answer owner and as answer user.
            qaMsg.setAnswerUser(answerOwerName);
            qaMsgs.add(qaMsg);
        }

        // Mute for the user alone is only logged, while the room-wide setting below is kept.
        @Override
        public void onQaMute(boolean self) {
            Logg.e(TAG, "onQaMute : isMute=" + self);
        }

        @Override
        public void onRoomMute(boolean all) {
            Logg.e(TAG, "onRoomMute : isMute=" + all);
            // Read through isQaRoomMuted and set separately from the chat room's roomMuted.
            qaRoomMuted = all;
        }

    };

}
