/*
 * Runs one recorded-video viewing session on the SDK. It follows the same login-then-initWatch
 * path as the live helper, but registers a WatchPlayback with watch type 4. Once initialized,
 * watchCallback turns player status and state codes into start, over, buffering, size and error
 * events, and docCallback forwards document messages; both report to eventCallback. release sets
 * destroyed before stopping and destroying the player, and the error, state, size and document
 * callbacks check that flag.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.pelvador.ICaller;
import com.cyralor.ppw.pelvador.PelvaDorAPI;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.Watch;
import com.pelvador.business.WatchPlayback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.business.widget.ContainerLayout;

import java.util.List;

/**
 * 点播播放相关的操作
 */
public class PlaybackWatchHelper {

    public static final String TAG = "VideoPlay.Playback";
    /**
     * 播放器容器
     */
    private ContainerLayout containerLayout;

    /**
     * Null until getWatchPlayback first creates it; that instance is then reused.
     */
    private WatchPlayback playback;

    /**
     * Called without null checks, so it must be supplied to the constructor.
     */
    private ICaller.IPlaybackEventCallback eventCallback;
    /**
     * 是否播放
     */
    private boolean playing;

    /**
     * 是否已销毁
     */
    private boolean destroyed;

    /**
     * Builds nothing yet. The player is created lazily in getWatchPlayback.
     */
    public PlaybackWatchHelper(ContainerLayout containerLayout,
                               ICaller.IPlaybackEventCallback eventCallback) {
        this.containerLayout = containerLayout;
        this.eventCallback = eventCallback;
    }

    /**
     * Builds the player with the application context, the container and both callback fields.
     * Those fields are initializers, so they are already set. No buffer delay or timeout is
     * configured, unlike the live player.
     */
    public WatchPlayback getWatchPlayback() {
        if (playback == null) {
            playback = new WatchPlayback.Builder()
                    .context(MyApp.getInstance().getApplicationContext())
                    .containerLayout(containerLayout)
                    .callback(watchCallback)
                    .docCallback(docCallback)
                    .containerLayout(containerLayout)
                    .build();
        }
        return playback;
    }

    /**
     * 登录vhall并初始化观看
     *
     * @param watchId 回放观看ID
     */
    public void loginAndInitWatch(String watchId) {
        // Unlike the live helper, watchId is not stored on the instance. The login callback
        // captures the parameter, which Java allows because it is effectively final.
        LogUtils.d(TAG, "loginAndInitWatch: watchId=" + watchId);
        // SDK 已登录
        if (PelvadorSDK.isLogin()) {
            UserInfo user = PelvadorSDK.user;
            LogUtils.d(TAG, "loginAndInitWatch: {user_id=" + user.user_id
                    + ",account=" + user.account
                    + ",nick_name=" + user.nick_name + "}");
            // 初始化
            initWatch(watchId);
        } else {
            String accountId;
            try {
                // A failure anywhere in the getter chain is treated as having no account, which
                // ends in initResult(false).
                accountId = String.valueOf(UserUtils.getUserInfo().getData().getAccount_dic().getAccount_id());
            } catch (Exception e) {
                LogUtils.e(TAG, e.getMessage());
                accountId = null;
            }
            if (accountId == null) {
                UserUtils.showToast("请先登陆");
                eventCallback.initResult(false);
            } else {
                // initWatch runs only after the asynchronous login succeeds.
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
     * @param watchId 观看Id
     */
    private void initWatch(String watchId) {
        // 4: 回放观看类型
        PelvadorSDK.initWatch(watchId, "", "", "",
                getWatchPlayback(), 4, new RequestCallback() {
                    // Each outcome ends in exactly one initResult call.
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
     * destroyed is set first, so events raised by stop and destory are not passed to the error,
     * state, size or document handlers. stop is called unconditionally, whereas the live helper's
     * stopWatch checks playing first.
     */
    public void release() {
        destroyed = true;
        getWatchPlayback().stop();
        getWatchPlayback().destory();
    }

    /**
     * 播放监听
     */
    private Watch.WatchEventCallback watchCallback = new Watch.WatchEventCallback() {
        //onError 为异常回调方法
        @Override
        public void onError(int errorCode, String errorMsg) {
            LogUtils.e(TAG, "mWatchEventCallback: onError: errorCode=" + errorCode + ",errorMsg=" + errorMsg);
            if (!destroyed) {
                // Error code 20299 still reports playError, just without a toast.
                if (errorCode != 20299) {
                    UserUtils.showToast(errorMsg);
                }
                eventCallback.playError();
            }
        }

        //当前网络速度
        @Override
        public void uploadSpeed(String s) {
            // Only logged; playback has no elapsed-time reporting.
            LogUtils.v(TAG, "mWatchEventCallback: uploadSpeed: kbps=" + s);
        }

        //视频状态监听
        @Override
        public void onStateChanged(int code) {
            LogUtils.d(TAG, "mWatchEventCallback: onStateChanged: stateCode=" + code);
            if (destroyed) {
                return;
            }
            // Here 20256 maps to playOver, not playError, and leaves playing unchanged; playing is
            // driven only by states 4 and 5 in onPelvadorPlayerStatue.
            switch (code) {
                case 20256: // 播放结束
                    eventCallback.playOver();
                    break;
                case 20254: // 正在缓冲
                    // The start of buffering reaches the page only once playing is true, and here
                    // that flag is set by player state 4 in onPelvadorPlayerStatue.
                    if (playing) {
                        eventCallback.playCaching(true);
                    }
                    break;
                case 20255: // 缓冲完成
                    eventCallback.playCaching(false);
                    break;
            }
        }

        //视频大小
        @Override
        public void videoInfo(int videoTotalWidth, int videoTotalHeight) {
            // Same scaling as the live helper. For example, a 720 px wide screen and a 640x360
            // video give 720 * 360 / 640 = 405.
            int adviceHeight = videoTotalWidth > 0
                    ? containerLayout.getContext().getResources().getDisplayMetrics().widthPixels * videoTotalHeight / videoTotalWidth
                    : 0;
            LogUtils.d(TAG, "mWatchEventCallback: videoInfo: width=" + videoTotalWidth + ",height=" + videoTotalHeight + ",adviceHeight=" + adviceHeight);
            if (!destroyed && videoTotalWidth > 0 && videoTotalHeight > 0) {
                eventCallback.playViedoSize(videoTotalWidth, videoTotalHeight, adviceHeight);
            }
        }

        //播放器状态监听
        @Override
        public void onPelvadorPlayerStatue(boolean playWhenReady, int state) {
            LogUtils.d(TAG, "mWatchEventCallback: onPelvadorPlayerStatue: playWhenReady=" + playWhenReady + ",playbackState=" + state);
            // Only states 4 and 5 are acted on. playOver can therefore come both from here and
            // from state code 20256 in onStateChanged.
            switch (state) {
                case 4: // 开始播放
                    playing = true;
                    eventCallback.playStart();
                    break;
                case 5: // 播放结束
                    playing = false;
                    eventCallback.playOver();
                    break;
            }
        }

    };

    /**
     * 点播文档消息推送回调方法，用于在页面中处理文档相应的显示UI
     */
    private WatchPlayback.DocumentEventCallback docCallback = new WatchPlayback.DocumentEventCallback() {
        @Override
        public void onEvent(String s, List<MessageServer.MsgInfo> list) {
            // The key and the whole list go to the page in one call. Each message is logged
            // separately, and only when logging is on and the list is non-null.
            LogUtils.d(TAG, "mDocumentEventCallback: onEvent: key=" + s);
            if (list != null && AppConfig.logEnable) {
                for (MessageServer.MsgInfo msgInfo : list) {
                    LogUtils.d(TAG, "mDocumentEventCallback: onEvent: msgInfo=" + msgInfoToString(msgInfo));
                }
            }
            if (!destroyed) {
                eventCallback.onPlayPPTDocument(s, list);
            }
        }

        @Override
        public void onEvent(MessageServer.MsgInfo msgInfo) {
            // This single-message variant forwards the MsgInfo unchanged.
            if (AppConfig.logEnable) {
                LogUtils.d(TAG, "mDocumentEventCallback: onEvent: msgInfo=" + msgInfoToString(msgInfo));
            }
            if (!destroyed) {
                eventCallback.onPlayPPTDocument(msgInfo);
            }
        }
    };


    /**
     * Same layout as the live helper's formatter. A null message gives null.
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
