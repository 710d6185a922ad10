/*
 * Translates numeric status codes reported by the com.gensee SDK into Chinese user-facing
 * messages, and starts and stops the VodSite on-demand service. The three lookup methods are
 * separate code tables, so one number can mean different things depending on the method. For
 * example, 12 is a full live room for getJoinErrorMessage but a full on-demand license for
 * getPlayErrorMessage. Each lookup returns an empty string for unknown codes and for codes it only
 * logs, which a caller can treat as nothing to show. init delegates to initVodSite, which
 * registers with VodSite using the app context and only logs the outcome; releaseVodSite calls
 * VodSite.release.
 */
package com.cyralor.ppw.util;

import com.gensee.taskret.OnTaskRet;
import com.gensee.vod.VodSite;

public class VideoMsg {
    private static final String TAG = "VideoMsg";

    /**
     * Several join names share a value, e.g. JOIN_TOKEN_ERROR and JOIN_TOKEN_INVALID are both 4;
     * getJoinErrorMessage tells codes apart by value alone.
     */
    private static final int JOIN_ID_INVALID = 0x03;
    private static final int JOIN_TOKEN_ERROR = 0x04;
    private static final int JOIN_LOGIN_ERROR = 0x05;
    private static final int JOIN_NUMBER_NOT_FOUND = 0x00;
    private static final int JOIN_TOKEN_INVALID = 0x04, JOIN_ACCOUNT_INVALID = 0x05;
    private static final int JOIN_ROOM_ID_ERROR = 0x03;
    private static final int JOIN_SUCCESS = 0x06;
    private static final int JOIN_CONNECTING = 0x07;
    private static final int JOIN_CONNECT_FAILED = 0x08;
    private static final int JOIN_CONNECT_TIMEOUT = 0x09;
    private static final int JOIN_SERVER_FAILED = 0x0A;
    private static final int JOIN_NOT_STARTED = 0x0B;
    private static final int JOIN_ROOM_FULL = 0x0C;

    /**
     * Exit reasons for leaving a live room; the sequence runs 1 to 5 and then jumps to 14 for
     * EXIT_REMOVED.
     */
    private static final int EXIT_NORMAL = 1;
    private static final int EXIT_KICKED = 2;
    private static final int EXIT_TIMEOUT = 3;
    private static final int EXIT_ROOM_CLOSED = 4;
    private static final int EXIT_UNKNOWN = 5;
    private static final int EXIT_REMOVED = 14;

    /**
     * On-demand errors: the negative values and the positive 14 to 18 share one table with the
     * playback action codes in getPlayErrorMessage.
     */
    private static final int ERR_VOD_OBJECT_NOT_INIT = -201;
    private static final int ERR_GET_VOD_OBJECT_FAILED = 14;
    private static final int ERR_VOD_NOT_FOUND = 15;
    private static final int ERR_VOD_PASSWORD = 16;
    private static final int ERR_LOGIN_CREDENTIALS = 17;
    private static final int ERR_MOBILE_UNSUPPORTED = 18;

    private static final int ERR_RESPONSE_FORMAT = -1;
    private static final int ERR_INVALID_DOMAIN = -100;
    private static final int ERR_TIMEOUT = -101;
    private static final int ERR_UNKNOWN = -102;
    private static final int ERR_SITE_UNAVAILABLE = -103;
    private static final int ERR_NO_NETWORK = -104;
    private static final int ERR_DATA_EXPIRED = -105;
    private static final int ERR_SERVICE_TYPE = -106;
    private static final int ERR_INVALID_PARAMS = -107;
    private static final int ERR_THIRD_PARTY_AUTH = -108;
    private static final int ERR_CONNECT_FAILED = -109;

    /**
     * Playback action codes; getPlayErrorMessage reports 1 and 2 as play and pause failures and
     * continues with bare literals 3 to 5 for the following actions.
     */
    private static final int ACTION_PLAY = 0x01;
    private static final int ACTION_PAUSE = 0x02;

    public static String getExitReason(int reason) {
        String desc = "";
        switch (reason) {
            // A normal exit is logged, not shown: the result stays empty, as it does for any
            // reason not listed.
            case EXIT_NORMAL:
                Logg.logError(TAG, "正常退出");
                break;
            case EXIT_KICKED:
                desc = "被踢出";
                break;
            case EXIT_TIMEOUT:
                desc = "因超时而退出";
                break;
            case EXIT_ROOM_CLOSED:
                desc = "直播间关闭";
                break;
            case EXIT_UNKNOWN:
                desc = "未知原因退出";
                break;
            case EXIT_REMOVED:
                desc = "被挤出";
                break;
            default:
                break;
        }
        return desc;
    }

    public static String getJoinErrorMessage(int code) {
        String desc = "";
        switch (code) {
            case JOIN_NUMBER_NOT_FOUND:
                desc = "直播编号不存在";
                break;
            case JOIN_ID_INVALID:
                desc = "直播id不正确";
                break;
            case JOIN_TOKEN_ERROR:
                desc = "口令错误";
                break;
            case JOIN_LOGIN_ERROR:
                desc = "用户名或密码错误";
                break;
            // Success and connecting are progress states, so they are logged and return an empty
            // string instead of an error text.
            case JOIN_SUCCESS:
                Logg.logError(TAG, "加入成功");
                break;
            case JOIN_CONNECTING:
                Logg.logError(TAG, "正在加入");
                break;
            case JOIN_CONNECT_FAILED:
                desc = "连接失败";
                break;
            case JOIN_CONNECT_TIMEOUT:
                desc = "连接服务器超时";
                break;
            case JOIN_SERVER_FAILED:
                desc = "连接服务器失败";
                break;
            case JOIN_NOT_STARTED:
                desc = "直播间还未开始直播";
                break;
            case JOIN_ROOM_FULL:
                desc = "直播间人数已满";
                break;
            default:
                break;
        }
        return desc;
    }

    public static String getPlayErrorMessage(int code) {
        String desc = "";
        switch (code) {
            // Negative codes cover SDK setup and network failures, e.g. -104 (ERR_NO_NETWORK)
            // yields the no-network text; 1 to 5 and 12 are failed playback actions and the
            // license limit, and 14 to 18 are lookup and credential failures.
            case ERR_VOD_OBJECT_NOT_INIT:
                desc = "请先调用getVodObject";
                break;
            case ERR_CONNECT_FAILED:
                desc = "无法连接 请检查网络";
                break;
            case ERR_THIRD_PARTY_AUTH:
                desc = "第三方认证失败";
                break;
            case ERR_INVALID_PARAMS:
                desc = "请检查参数";
                break;
            case ERR_SERVICE_TYPE:
                desc = "请检查填写的serviceType";
                break;
            case ERR_DATA_EXPIRED:
                desc = "数据过期";
                break;
            case ERR_NO_NETWORK:
                desc = "无网络请检查网络连接";
                break;
            case ERR_SITE_UNAVAILABLE:
                desc = "站点不可用";
                break;
            case ERR_UNKNOWN:
                desc = "未知错误";
                break;
            case ERR_TIMEOUT:
                desc = "超时";
                break;
            case ERR_INVALID_DOMAIN:
                desc = "domain 不正确";
                break;
            case ERR_RESPONSE_FORMAT:
                desc = "响应的数据格式不正确，检查网络";
                break;
            case ACTION_PLAY:
                desc = "播放失败";
                break;
            case ACTION_PAUSE:
                desc = "暂停失败";
                break;
            // These bare literals continue the action sequence after ACTION_PAUSE; they share
            // values with JOIN_* constants, but this table gives them its own meanings.
            case 0x03:
                desc = "恢复失败";
                break;
            case 0x04:
                desc = "停止失败";
                break;
            case 0x05:
                desc = "seek失败";
                break;

            case 0x0C:
                desc = "license(点播并发)满，请找相关人员扩充点播并发";
                break;
            case ERR_GET_VOD_OBJECT_FAILED:
                desc = "调用getVodObject失败";
                break;
            case ERR_VOD_NOT_FOUND:
                desc = "点播编号不存在或点播不存在";
                break;
            case ERR_VOD_PASSWORD:
                desc = "点播密码错误";
                break;
            case ERR_LOGIN_CREDENTIALS:
                desc = "登录帐号或登录密码错误";
                break;
            case ERR_MOBILE_UNSUPPORTED:
                desc = "不支持移动设备";
                break;

            default:
                break;
        }
        return desc;
    }

    public static void init() {
        initVodSite();
    }

    public static void initVodSite() {
        // The callback only logs ret, serviceType and tips; nothing here waits for initialization
        // or reacts to its failing.
        VodSite.init(UiUtil.getAppContext(), new OnTaskRet() {
            @Override
            public void onTaskRet(boolean ret, int serviceType, String tips) {
                Logg.logError(TAG, "init onTaskRet ret=" + ret + " , id=" + serviceType + " , desc=" + tips);
            }
        });
    }

    public static void releaseVodSite() {
        VodSite.release();
    }
}
