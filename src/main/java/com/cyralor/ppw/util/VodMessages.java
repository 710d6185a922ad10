/*
 * Turns numeric status codes reported by the VodSite SDK into Chinese user messages, with one
 * lookup per kind of event: playback, init, joining, login and exit. Constants are grouped by
 * event, and the same number means different things in different groups, so a code only makes
 * sense with the lookup for its event. Success and in-progress codes are logged under TAG and
 * produce no message, and unknown codes produce none either. initVodSite and releaseVodSite wrap
 * the SDK's global setup and teardown.
 */
package com.cyralor.ppw.util;

import android.content.Context;

import com.gensee.vod.VodSite;

/**
 * 直播/点播状态码对应的提示信息
 */
public class VodMessages {

    /**
     * Init codes. The value 12 here also appears as a join, play and login code with other
     * meanings.
     */
    private static final int DOWNLOAD_INCOMPLETE = 10015;
    private static final int INIT_VOD_ID_NOT_FOUND = 12;

    /**
     * Exit reasons read by getExitMessage, where 14 is a separate exit code alongside 1 to 5.
     */
    private static final int EXIT_PLAY_NORMAL = 1;
    private static final int EXIT_KICKED = 2;
    private static final int EXIT_TIMEOUT = 3;
    private static final int EXIT_ROOM_CLOSED = 4;
    private static final int EXIT_UNKNOWN = 5;
    private static final int KICKED_OUT = 14;

    /**
     * Join codes read by getJoinMessage. ROOM_FULL and VOD_CONCURRENCY_INSUFFICIENT both equal 12,
     * but only ROOM_FULL is a case there, and the other is used by getPlayErrorMessage.
     */
    private static final int JOIN_SUCCESS = 6;
    private static final int JOINING = 7;
    private static final int CONNECT_FAILED = 8;
    private static final int CONNECT_TIMEOUT = 9;
    private static final int CONNECT_SERVER_FAILED = 10;
    private static final int LIVE_NOT_STARTED = 11;
    private static final int ROOM_FULL = 12;
    private static final int JOINED_ELSEWHERE = 16;
    private static final int IP_BANNED = 17; // 该IP被禁止登录所在房间
    private static final int VOD_CONCURRENCY_INSUFFICIENT = 12; //"并发不足,请找相关人员扩充点播并发"

    /**
     * INIT_SUCCESS and INIT_FAILED are read by getInitMessage together with the two init constants
     * above.
     */
    private static final int INIT_SUCCESS = 0;
    private static final int INIT_FAILED = 7;

    /**
     * Playback operation failures read by getPlayErrorMessage. The values 1 to 5 overlap the exit
     * codes in value only.
     */
    private static final int PLAY_FAILED = 1;
    private static final int STOP_FAILED = 4;
    private static final int PAUSE_FAILED = 2;
    private static final int RESUME_FAILED = 3;
    private static final int SEEK_FAILED = 5;
    private static final int GET_VOD_OBJECT_FAILED = 14;

    /**
     * Negative codes: all appear in getPlayErrorMessage, and all but -201 and -105 also appear in
     * getLoginErrorMessage with the same text.
     */
    private static final int CALL_GET_VOD_OBJECT_FIRST = -201;
    private static final int THIRD_PARTY_AUTH_FAILED = -108;
    private static final int CHECK_PARAMS = -107;
    private static final int INVALID_SERVICE_TYPE = -106;
    private static final int DATA_EXPIRED = -105;
    private static final int NO_NETWORK = -104;
    private static final int SITE_UNAVAILABLE = -103;
    private static final int UNKNOWN_ERROR = -102;
    private static final int TIMEOUT = -101;
    private static final int DOMAIN_INVALID = -100;

    /**
     * More playback codes. The values 16 and 17 also name join errors in their own group.
     */
    private static final int VOD_ID_NOT_FOUND = 15;
    private static final int PLAYBACK_PASSWORD_ERROR = 16;
    private static final int LOGIN_CREDENTIALS_ERROR = 17;
    private static final int MOBILE_NOT_SUPPORTED = 18;
    private static final int REPLAY_NOT_FOUND = 19;

    //登录错误码
    private static final int LIVE_ID_NOT_FOUND = 0; // "直播编号不存在"
    /**
     * Login codes for getLoginErrorMessage, starting with LIVE_ID_NOT_FOUND at 0 above.
     */
    private static final int INVALID_ROOM_ID = 3; // 直播id不正确。
    private static final int PASSWORD_ERROR = 4; // 口令错误
    private static final int LOGIN_FAILED = 5; // 用户名或密码错误
    private static final int NOT_STARTED_OR_EXPIRED = 6; // "直播未开始或已过期"
    private static final int WEB_ONLY = 7; // 只能通过web数据
    private static final int ROOM_UNAVAILABLE = 8; // "直播间不可用"
    private static final int ROOM_EXPIRED = 11; // "直播过期"
    private static final int NOT_AUTHORIZED = 12; // "授权不够"
    private static final int TOO_EARLY = 13; // "太早"
    /**
     * The values -1 and -109 are the only negative codes unique to login, and getLoginErrorMessage
     * also accepts most of the shared negative codes.
     */
    private static final int BAD_RESPONSE_FORMAT = -1; // "响应的数据格式不正确，检查网络"
    private static final int NETWORK_UNREACHABLE = -109; // "无法连接 请检查网络"

    private final static String TAG = "VideoMsg";

    public static String getPlayErrorMessage(int code) {
        // Returns null for a code with no case, meaning there is nothing to show.
        String desc = null;
        switch (code) {
            case PLAY_FAILED:
                desc = "播放失败";
                break;
            case PAUSE_FAILED:
                desc = "暂停失败";
                break;
            case RESUME_FAILED:
                desc = "恢复失败";
                break;
            case STOP_FAILED:
                desc = "停止失败";
                break;
            case SEEK_FAILED:
                desc = "seek失败";
                break;
            // The value 14 here is a playback failure, while the same value is KICKED_OUT in the
            // exit group.
            case GET_VOD_OBJECT_FAILED:
                desc = "调用getVodObject失败";
                break;
            case CALL_GET_VOD_OBJECT_FIRST:
                desc = "请先调用getVodObject";
                break;
            case CHECK_PARAMS:
                desc = "请检查参数";
                break;
            case DATA_EXPIRED:
                desc = "数据过期";
                break;
            case DOMAIN_INVALID:
                desc = "domain 不正确";
                break;
            case INVALID_SERVICE_TYPE:
                desc = "请检查填写的serviceType";
                break;
            case LOGIN_CREDENTIALS_ERROR:
                desc = "登录帐号或登录密码错误";
                break;
            case MOBILE_NOT_SUPPORTED:
                desc = "不支持移动设备";
                break;
            case NO_NETWORK:
                desc = "无网络请检查网络连接";
                break;
            case PLAYBACK_PASSWORD_ERROR:
                desc = "点播密码错误";
                break;
            // Value 12, the same as INIT_VOD_ID_NOT_FOUND and ROOM_FULL, is read here as too few
            // concurrent playback slots.
            case VOD_CONCURRENCY_INSUFFICIENT:
                desc = "并发不足,请找相关人员扩充点播并发";
                break;
            case REPLAY_NOT_FOUND:
                desc = "当前回看不存在(ID)";
                break;
            case SITE_UNAVAILABLE:
                desc = "站点不可用";
                break;
            case THIRD_PARTY_AUTH_FAILED:
                desc = "第三方认证失败";
                break;
            case TIMEOUT:
                desc = "超时";
                break;
            case UNKNOWN_ERROR:
                desc = "未知错误";
                break;
            case VOD_ID_NOT_FOUND:
                desc = "点播编号不存在或点播不存在";
                break;
            default:
                break;
        }
        return desc;
    }

    public static String getInitMessage(int code) {
        // Success (0) is only logged and returns null, like unknown codes, so null alone does not
        // tell success from an unrecognised code.
        String desc = null;
        switch (code) {
            case DOWNLOAD_INCOMPLETE:
                desc = "已下载点播的文件不完整";
                break;
            // 12 in the init group means the on-demand id is missing, the same text as
            // VOD_ID_NOT_FOUND (15) in playback.
            case INIT_VOD_ID_NOT_FOUND:
                desc = "点播编号不存在或点播不存在";
                break;
            case INIT_SUCCESS:
                LogUtils.d(TAG, "初始化成功");
                break;
            case INIT_FAILED:
                desc = "初始化失败";
                break;
            default:
                break;
        }
        return desc;
    }

    public static String getJoinMessage(int code) {
        // Joined (6) and joining (7) are logged and return null, so only failures yield a message.
        String desc = null;
        switch (code) {
            case JOIN_SUCCESS:
                LogUtils.d(TAG, "加入成功");
                break;
            case JOINING:
                LogUtils.d(TAG, "正在加入");
                break;
            // Codes 8 to 10 are connection failures, each with its own text, and 11 means the room
            // has not started broadcasting.
            case CONNECT_FAILED:
                desc = "连接失败";
                break;
            case CONNECT_TIMEOUT:
                desc = "连接服务器超时";
                break;
            case CONNECT_SERVER_FAILED:
                desc = "连接服务器失败";
                break;
            case LIVE_NOT_STARTED:
                desc = "直播间还未开始直播";
                break;
            // 12 in the join group means the room is full, unlike 12 in the init and play groups.
            case ROOM_FULL:
                desc = "直播间人数已满";
                break;
            case JOINED_ELSEWHERE:
                desc = "该用户已经在其他终端加入直播";
                break;
            case IP_BANNED:
                desc = "当前ip被封禁,不能加入";
                break;
            default:
                break;
        }
        return desc;
    }

    public static String getLoginErrorMessage(int code) {
        // Mixes login-specific codes 0 to 13 with shared negative SDK codes. The codes -201 and
        // -105 are not handled here and return null.
        String desc = null;
        switch (code) {
            case LIVE_ID_NOT_FOUND:
                desc = "直播编号不存在";
                break;
            case INVALID_ROOM_ID:
                desc = "直播id不正确";
                break;
            case PASSWORD_ERROR:
                desc = "口令错误";
                break;
            case LOGIN_FAILED:
                desc = "用户名或密码错误";
                break;
            case NOT_STARTED_OR_EXPIRED:
                desc = "直播未开始或已过期";
                break;
            case WEB_ONLY:
                desc = "只支持web";
                break;
            case ROOM_UNAVAILABLE:
                desc = "直播间不可用";
                break;
            case TOO_EARLY:
                desc = "太早";
                break;
            case ROOM_EXPIRED:
                desc = "直播过期";
                break;
            case NOT_AUTHORIZED:
                desc = "授权不够";
                break;
            case BAD_RESPONSE_FORMAT:
                desc = "响应的数据格式不正确，检查网络";
                break;
            case NETWORK_UNREACHABLE:
                desc = "无法连接 请检查网络";
                break;
            case CHECK_PARAMS:
                desc = "请检查参数";
                break;
            case DOMAIN_INVALID:
                desc = "domain 不正确";
                break;
            case INVALID_SERVICE_TYPE:
                desc = "请检查填写的serviceType";
                break;
            case NO_NETWORK:
                desc = "无网络请检查网络连接";
                break;
            case SITE_UNAVAILABLE:
                desc = "站点不可用";
                break;
            case THIRD_PARTY_AUTH_FAILED:
                desc = "第三方认证失败";
                break;
            case TIMEOUT:
                desc = "超时";
                break;
            case UNKNOWN_ERROR:
                desc = "未知错误";
                break;
            default:
                break;
        }
        return desc;
    }

    public static String getExitMessage(int code) {
        // Starts as an empty string, not null, so normal exit (1) and unknown codes return ""
        // unlike the other lookups.
        String desc = "";
        switch (code) {
            case EXIT_PLAY_NORMAL:
                LogUtils.d(TAG, "正常退出");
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
            case KICKED_OUT:
                desc = "被挤出";
                break;
            default:
                break;
        }
        return desc;
    }

    public static void initVodSite(Context context) {
        // Passes the application context so the SDK holds no activity. The callback only logs ret,
        // id and desc, and nothing acts on the result.
        VodSite.init(context.getApplicationContext(), (ret, id, desc) -> {
            LogUtils.d(TAG, "init onTaskRet ret=" + ret + " , id=" + id
                    + " , desc=" + desc);
        });
    }

    public static void releaseVodSite() {
        // Global teardown matching initVodSite.
        VodSite.release();
    }
}
