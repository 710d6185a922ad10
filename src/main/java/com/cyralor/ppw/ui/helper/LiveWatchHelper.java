/*
 * Runs one live-stream viewing session on the SDK. loginAndInitWatch logs the SDK in when needed,
 * then initWatch registers the lazily built WatchLive, and the result returns through
 * eventCallback.initResult. After that the SDK drives the class through the three callback fields
 * given to the player builder. Player events update the playing and caching flags and report
 * start, buffering, video size and elapsed live time. Room messages become quit, mute, document
 * and question-switch events, and chat-server events reach the optional chat and question
 * listeners. Each callback that forwards to a listener first checks destroyed, so after
 * destroyWatch events are still logged but no longer reach the page.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.pelvador.ICaller;
import com.cyralor.ppw.pelvador.PelvaDorAPI;
import com.cyralor.ppw.pelvador.util.PelvadorUtil;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.Watch;
import com.pelvador.business.WatchLive;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.business.widget.ContainerLayout;

/**
 * 直播播放相关的操作
 */
public class LiveWatchHelper {

    public static final String TAG = "VideoPlay.Living";
    /**
     * 播放器容器
     */
    private ContainerLayout containerLayout;

    /**
     * Null until the first getWatchLive call, which creates it; every later call reuses that same
     * instance.
     */
    private WatchLive watchLive;

    /**
     * Receives init results and every playback and room event. It is set once in the constructor
     * and called without null checks, so it must not be null.
     */
    private ICaller.ILiveEventCallback eventCallback;

    /**
     * Set at the start of loginAndInitWatch, before login, so getWatchId returns it even while
     * login is pending or after it has failed.
     */
    private String watchId;
    /**
     * 流缓冲
     */
    private boolean caching;
    /**
     * 是否播放
     */
    private boolean playing;
    /**
     * 是否已销毁
     */
    private boolean destroyed;
    /**
     * 开始播放时间
     */
    private long liveStartTime = -1;

    /**
     * Optional. Every use is null-checked, so it may be set after init or never. It receives mute
     * changes, public chat messages and chat-server connection results.
     */
    private ICaller.ILiveChatCallback chatListener;
    /**
     * Optional in the same way as chatListener. It receives question-switch events, question
     * messages and the same connection results.
     */
    private ICaller.ILiveQuestionCallback questionListener;

    /**
     * Only stores its arguments. The player is not built until getWatchLive runs, and
     * containerLayout is passed to the builder at that point.
     */
    public LiveWatchHelper(ContainerLayout containerLayout, ICaller.ILiveEventCallback eventCallback) {
        this.containerLayout = containerLayout;
        this.eventCallback = eventCallback;
    }

    /**
     * Can be called at any time, because the callbacks read the field when each event arrives.
     */
    public void setChatListener(ICaller.ILiveChatCallback chatListener) {
        this.chatListener = chatListener;
    }

    public void setQuestionListener(ICaller.ILiveQuestionCallback questionListener) {
        this.questionListener = questionListener;
    }

    /**
     * Builds the player with the application context, a buffer delay of 5 and a connect timeout of
     * 5 * 1000 = 5000 ms, and wires in the three callback fields. Those fields are instance
     * initializers, so they are already assigned before any method can run and are never null
     * here.
     */
    public WatchLive getWatchLive() {
        if (watchLive == null) {
            watchLive = new WatchLive.Builder().context(MyApp.getInstance().getApplicationContext())
                    .bufferDelay(5)
                    .connectTimeoutMils(5 * 1000)
                    .callback(watchCallback)
                    .messageCallback(messageServerCallback)
                    .chatCallback(chatServerCallback)
                    .containerLayout(containerLayout)
                    .build();
        }
        return watchLive;
    }

    public String getWatchId() {
        return watchId;
    }

    /**
     * 登录vhall并初始化观看
     *
     * @param watchId 直播观看ID
     * @param startAt 开播时间
     */
    public void loginAndInitWatch(final String watchId, long startAt) {
        LogUtils.d(TAG, "loginAndInitWatch: watchId=" + watchId);
        this.watchId = watchId;
        // Kept for uploadSpeed, which subtracts it from DateUtils.currentTime() to get the elapsed
        // live time.
        this.liveStartTime = DateUtils.toMillis(startAt);
        // SDK 已登录
        if (PelvadorSDK.isLogin()) {
            // On this path init starts at once under the SDK's current user. The user details are
            // only logged.
            UserInfo user = PelvadorSDK.user;
            LogUtils.d(TAG, "loginAndInitWatch: {user_id=" + user.user_id
                    + ",account=" + user.account
                    + ",nick_name=" + user.nick_name + "}");
            // 初始化
            initWatch(watchId);
        } else {
            String accountId;
            try {
                // A failure anywhere in this getter chain, such as a missing user record, is
                // caught and treated the same as having no account.
                accountId = String.valueOf(UserUtils.getUserInfo().getData().getAccount_dic().getAccount_id());
            } catch (Exception e) {
                LogUtils.e(TAG, e.getMessage());
                accountId = null;
            }
            // Without an app account no SDK login is tried, and the page gets initResult(false) at
            // once.
            if (accountId == null) {
                UserUtils.showToast("请先登陆");
                eventCallback.initResult(false);
            } else {
                // Login is asynchronous, and initWatch runs only from onSuccess. On this path
                // initResult therefore arrives later than when the SDK is already logged in.
                PelvadorSDK.login(accountId, "<pelvador-password>", new UserInfoDataSource.UserInfoCallback() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        LogUtils.d(TAG, "login: onSuccess. {user_id=" + userInfo.user_id
                                + ",account=" + userInfo.account
                                + ",nick_name=" + userInfo.nick_name + "}");
                        // 初始化
                        initWatch(watchId);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        LogUtils.e(TAG, "login: onError=" + errorCode + ",errorMsg=" + errorMsg);
                        UserUtils.showToast(errorMsg);
                        eventCallback.initResult(false);
                        PelvaDorAPI.registerMe(null);
                    }
                });
            }
        }
    }

    /**
     * 初始化观看
     *
     * @param watchId 直播观看ID
     */
    private void initWatch(String watchId) {
        // 1: 直播观看类型
        PelvadorSDK.initWatch(watchId, "", "", "", getWatchLive(), 1, new RequestCallback() {
            // Each outcome of initWatch ends in exactly one initResult call, whichever path
            // loginAndInitWatch took to get here.
            @Override
            public void onSuccess() {
                LogUtils.d(TAG, "loginAndInitWatch: onSuccess.");
                eventCallback.initResult(true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtils.d(TAG, "loginAndInitWatch: onError: errorCode=" + errorCode + ",msg=" + errorMsg);
                UserUtils.showToast(errorMsg);
                eventCallback.initResult(false);
            }
        });

    }

    /**
     * 停止播放
     */
    public void stopWatch() {
        // stop is sent only while playing is true. That flag is set and cleared only by the state
        // codes in onStateChanged, so calling this before playback has started does nothing.
        if (playing) {
            getWatchLive().stop();
        }
    }

    /**
     * 销毁
     */
    public void destroyWatch() {
        // destroyed is set before destory so that any callback the SDK raises during teardown is
        // already muted.
        destroyed = true;
        getWatchLive().destory();
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        // Neither stopWatch nor destroyWatch resets this value, and onStateChanged ignores events
        // once destroyed. The value is the last start or stop state seen before destroy.
        return playing;
    }

    /**
     * 播放监听
     */
    private Watch.WatchEventCallback watchCallback = new Watch.WatchEventCallback() {
        //onError 为异常回调方法
        @Override
        public void onError(int errorCode, String errorMsg) {
            LogUtils.e(TAG, "mWatchEventCallback: onError: errorCode=" + errorCode + ",errorMsg=" + errorMsg);
            // The error is always logged, but the toast and playError are skipped after destroy.
            if (!destroyed) {
                UserUtils.showToast(errorMsg);
                eventCallback.playError();
            }
        }

        //当前网络速度，用于计算已直播时长
        @Override
        public void uploadSpeed(String s) {
            LogUtils.v(TAG, "mWatchEventCallback: uploadSpeed: kbps=" + s);
            // Speed reports act as a periodic tick. Elapsed time is reported only while playing,
            // not buffering, not destroyed and with a speed parsed above zero.
            if (!destroyed && !caching && playing && !(NumberUtil.parseFloat(s) <= 0)) {
                long nowTime = DateUtils.currentTime();
                long duration = nowTime - liveStartTime;
                // Reports only when a start time was set (not the initial -1) and has been
                // reached. For example, liveStartTime 1000000 and now 1330000 give a duration of
                // 330000, which is passed together with its text form.
                if (liveStartTime != -1 && nowTime >= liveStartTime) {
                    eventCallback.playLivedDuration(duration, PelvadorUtil.converLongTimeToStr(duration));
                }
            }
        }

        //视频状态监听
        @Override
        public void onStateChanged(int code) {
            LogUtils.d(TAG, "mWatchEventCallback: onStateChanged: stateCode=" + code);
            if (destroyed) {
                return;
            }
            // State codes other than these four are ignored. The stop state clears playing and
            // reaches the page as playError, not as a normal end.
            switch (code) {
                case 20251: // 开始播放
                    playing = true;
                    eventCallback.playStart();
                    break;
                case 20256: // 播放停止
                    playing = false;
                    eventCallback.playError();
                    break;
                case 20254: // 正在缓冲
                    // caching is recorded even before playback, which keeps uploadSpeed silent
                    // until buffering completes. The page is told about buffering only once
                    // playing is true.
                    caching = true;
                    if (playing) {
                        eventCallback.playCaching(true);
                    }
                    break;
                case 20255: // 缓冲完成
                    caching = false;
                    // The end of buffering is always forwarded, even when its start was not.
                    eventCallback.playCaching(false);
                    break;
            }
        }

        //视频大小
        @Override
        public void videoInfo(int videoTotalWidth, int videoTotalHeight) {
            // Scales the video to the screen width. For example, a 1080 px wide screen and a
            // 1280x720 video give 1080 * 720 / 1280 = 607 after integer division. The width > 0
            // test avoids dividing by zero.
            int adviceHeight = videoTotalWidth > 0
                    ? containerLayout.getContext().getResources().getDisplayMetrics().widthPixels * videoTotalHeight / videoTotalWidth
                    : 0;
            LogUtils.d(TAG, "mWatchEventCallback: videoInfo: width=" + videoTotalWidth + ",height=" + videoTotalHeight + ",adviceHeight=" + adviceHeight);
            // A size with zero width or zero height is logged but not forwarded.
            if (!destroyed && videoTotalWidth > 0 && videoTotalHeight > 0) {
                eventCallback.playViedoSize(videoTotalWidth, videoTotalHeight, adviceHeight);
            }
        }

        //播放器状态监听
        @Override
        public void onPelvadorPlayerStatue(boolean playWhenReady, int state) {
            // Only logged. In live mode the playing flag comes from onStateChanged instead.
            LogUtils.d(TAG, "mWatchEventCallback: onPelvadorPlayerStatue: playWhenReady=" + playWhenReady + ",playbackState=" + state);
        }

    };

    /**
     * 直播消息推送回调方法
     */
    private MessageServer.Callback messageServerCallback = new MessageServer.Callback() {
        @Override
        public void onEvent(MessageServer.MsgInfo msgInfo) {
            // msgInfoToString runs only when logging is enabled, which avoids building a string
            // for every message.
            if (AppConfig.logEnable) {
                LogUtils.d(TAG, "mMessageServerConnCallback: onEvent: msgInfo=" + msgInfoToString(msgInfo));
            }

            if (!destroyed) {
                // Events not listed here are dropped. Events 1 and 2 both lead to leaving the
                // room.
                switch (msgInfo.event) {
                    case 1:   //退出直播间
                        eventCallback.onPlayQuitLivingRoom();
                        break;
                    case 2:   //退出直播间
                        eventCallback.onPlayQuitLivingRoom();
                        break;
                    case 3:    //禁言
                        // Mute changes go only to the chat listener, so without one they are lost.
                        if (chatListener != null) {
                            chatListener.onMute(true);
                        }
                        break;
                    case 4:    //解除禁言
                        if (chatListener != null) {
                            chatListener.onMute(false);
                        }
                        break;
                    case 5: //PC端切换清晰度的socket消息回调，此时app端需调用 setPCSwitchDefinition
                        getWatchLive().setPCSwitchDefinition();
                        break;
                    case 6: //交给页面处理的文档类消息
                    // Events 6, 24, 25 and 32 share one path, and the page receives the whole
                    // MsgInfo for them.
                    case 24:
                    case 25:
                    case 32:
                        eventCallback.onPlayPPTDocument(msgInfo);
                        break;
                    case 17:
                        // 提问功能开关
                        if (questionListener != null) {
                            // A status of 0 is passed as available = true, and any other status as
                            // false.
                            questionListener.onQuestionAvaliable(msgInfo.status == 0);
                        }
                        break;
                }
            }
        }

        //消息连接
        @Override
        public void onMsgServerConnected() {
            // Message-server connection changes are only logged, and no listener is told about
            // them.
            LogUtils.d(TAG, "mMessageServerConnCallback: onMsgServerConnected.");
        }

        //消息推送连接失败
        @Override
        public void onConnectFailed() {
            LogUtils.d(TAG, "mMessageServerConnCallback: onConnectFailed.");
        }

        @Override
        public void onMsgServerClosed() {
            LogUtils.d(TAG, "mMessageServerConnCallback: onMsgServerClosed.");
        }
    };


    //聊天服务连接监听
    private ChatServer.Callback chatServerCallback = new ChatServer.Callback() {

        @Override
        public void onChatServerConnected() {
            LogUtils.d(TAG, "mChatServerConnCallback: onChatServerConnected.");
            if (!destroyed) {
                if (chatListener != null) {
                    // Both listeners receive the connection result with this helper as the second
                    // argument.
                    chatListener.onInit(true, LiveWatchHelper.this);
                }

                if (questionListener != null) {
                    questionListener.onInit(true, LiveWatchHelper.this);
                }
            }
        }

        @Override
        public void onConnectFailed() {
            // Failure here and close in onChatServerClosed both send onInit(false), so a listener
            // cannot tell them apart.
            LogUtils.d(TAG, "mChatServerConnCallback: onConnectFailed.");
            if (!destroyed) {
                if (chatListener != null) {
                    chatListener.onInit(false, LiveWatchHelper.this);
                }

                if (questionListener != null) {
                    questionListener.onInit(false, LiveWatchHelper.this);
                }
            }
        }

        @Override
        public void onChatMessageReceived(ChatServer.ChatInfo chatInfo) {
            if (AppConfig.logEnable) {
                LogUtils.d(TAG, "mChatServerConnCallback: onChatMessageReceived:" + chatInfoToString(chatInfo));
            }
            if (!destroyed) {
                // Only "msg" and "question" are forwarded. Custom broadcasts, presence events and
                // any unknown event are dropped.
                switch (chatInfo.event) {
                    case "msg"://消息，公聊
                        if (chatListener != null) {
                            chatListener.onChatMessageReceived(chatInfo);
                        }
                        break;
                    case "custom_broadcast":// 自定义消息
                        break;
                    case "question":// 问题，提问
                        if (questionListener != null) {
                            questionListener.onChatMessageReceived(chatInfo);
                        }
                        break;
                    case "online":// 用户上线
                    case "offline":// 用户下线
                        break;
                }
            }
        }

        @Override
        public void onChatServerClosed() {
            LogUtils.d(TAG, "mChatServerConnCallback: onChatServerClosed.");
            if (!destroyed) {
                if (chatListener != null) {
                    chatListener.onInit(false, LiveWatchHelper.this);
                }

                if (questionListener != null) {
                    questionListener.onInit(false, LiveWatchHelper.this);
                }
            }
        }
    };

    /**
     * Static and public, unlike msgInfoToString, and chatInfo must not be null. It writes the
     * top-level fields as key=value with trailing commas. Fields of msgData, onlineData and
     * questionData are added only when that object is present, and the nested answer only when
     * questionData has one.
     */
    public static String chatInfoToString(ChatServer.ChatInfo chatInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append("chatInfo:{");
        sb.append("account_id").append("=").append(chatInfo.account_id).append(",");
        sb.append("user_name").append("=").append(chatInfo.user_name).append(",");
        sb.append("avatar").append("=").append(chatInfo.avatar).append(",");
        sb.append("room").append("=").append(chatInfo.room).append(",");
        sb.append("event").append("=").append(chatInfo.event).append(",");
        sb.append("time").append("=").append(chatInfo.time).append(",");
        sb.append("id").append("=").append(chatInfo.id).append(",");

        ChatServer.ChatInfo.ChatData msgData = chatInfo.msgData;
        ChatServer.ChatInfo.OnlineData onlineData = chatInfo.onlineData;
        ChatServer.ChatInfo.QuestionData questionData = chatInfo.questionData;

        if (msgData != null) {
            sb.append("msgData(text)").append("=").append(msgData.text).append(",");
        }

        if (onlineData != null) {
            sb.append("onlineData(role)").append("=").append(onlineData.role).append(",");
            sb.append("onlineData(concurrent_user)").append("=").append(onlineData.concurrent_user).append(",");
            sb.append("onlineData(is_gag)").append("=").append(onlineData.is_gag).append(",");
            sb.append("onlineData(attend_count)").append("=").append(onlineData.attend_count).append(",");
        }
        if (questionData != null) {
            sb.append("questionData(id)").append("=").append(questionData.id).append(",");
            sb.append("questionData(nick_name)").append("=").append(questionData.nick_name).append(",");
            sb.append("questionData(content)").append("=").append(questionData.content).append(",");
            sb.append("questionData(join_id)").append("=").append(questionData.join_id).append(",");
            sb.append("questionData(created_at)").append("=").append(questionData.created_at).append(",");
            sb.append("questionData(role_name)").append("=").append(questionData.role_name).append(",");
            sb.append("questionData(is_open)").append("=").append(questionData.is_open).append(",");
            sb.append("questionData(avatar)").append("=").append(questionData.avatar).append(",");
            if (questionData.answer != null) {
                sb.append("questionData.answer(id)").append("=").append(questionData.answer.id).append(",");
                sb.append("questionData.answer(nick_name)").append("=").append(questionData.answer.nick_name).append(",");
                sb.append("questionData.answer(content)").append("=").append(questionData.answer.content).append(",");
                sb.append("questionData.answer(join_id)").append("=").append(questionData.answer.join_id).append(",");
                sb.append("questionData.answer(created_at)").append("=").append(questionData.answer.created_at).append(",");
                sb.append("questionData.answer(role_name)").append("=").append(questionData.answer.role_name).append(",");
                sb.append("questionData.answer(is_open)").append("=").append(questionData.answer.is_open).append(",");
                sb.append("questionData.answer(avatar)").append("=").append(questionData.answer.avatar).append(",");
            }
        }

        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns null for a null message, which the logging concatenation prints as "null". Otherwise
     * it lists the fields in a fixed order.
     */
    private String msgInfoToString(MessageServer.MsgInfo msgInfo) {
        if (msgInfo == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("event:{").append(",");
        sb.append("type").append("=").append(msgInfo.type).append(",");
        sb.append("event").append("=").append(msgInfo.event).append(",");
        sb.append("id").append("=").append(msgInfo.id).append(",");
        sb.append("webinar_id").append("=").append(msgInfo.webinar_id).append(",");
        sb.append("user_id").append("=").append(msgInfo.user_id).append(",");
        sb.append("created_at").append("=").append(msgInfo.created_at).append(",");
        sb.append("status").append("=").append(msgInfo.status).append(",");
        sb.append("content").append("=").append(msgInfo.content).append(",");
        sb.append("sign_show_time").append("=").append(msgInfo.sign_show_time).append(",");

        // The lotteries list is written only when it is non-null, with each entry shown as its id,
        // nick_name, isSelf and lottery_id in braces.
        if (msgInfo.lotteries != null) {
            sb.append("lotteries").append("=").append("[");
            for (MessageServer.Lottery lottery : msgInfo.lotteries) {
                sb.append("{")
                        .append("id").append("=").append(lottery.id).append(",")
                        .append("nick_name").append("=").append(lottery.nick_name).append(",")
                        .append("isSelf").append("=").append(lottery.isSelf).append(",")
                        .append("lottery_id").append("=").append(lottery.lottery_id)
                        .append("}");
            }
            sb.append("]").append(",");
        }

        sb.append("doc").append("=").append(msgInfo.doc).append(",");
        sb.append("page").append("=").append(msgInfo.page).append(",");
        sb.append("pptUrl").append("=").append(msgInfo.pptUrl).append(",");

        sb.append("}");
        return sb.toString();
    }

}
