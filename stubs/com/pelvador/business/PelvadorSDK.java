// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.business;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static entry. login succeeds with a user made from the account, unless a test set
 * {@link #loginErrorCode}; initWatch succeeds (and makes the watch available) unless a test set
 * {@link #initErrorCode}. getAnswerList gives the answers kept for the webinar (none here).
 */
public class PelvadorSDK {
    public static final int ERROR_NOT_INIT = 10000;
    public static final int ERROR_NO_RECORD = 10407;

    public static UserInfo user;

    /** Test hooks (0 = succeed). */
    public static int loginErrorCode;
    public static String loginErrorMsg;
    public static int initErrorCode;
    public static String initErrorMsg;
    public static int sendErrorCode;
    public static String sendErrorMsg;
    public static final List<String> calls = new ArrayList<>();
    private static final Map<String, List<ChatServer.ChatInfo>> ANSWERS = new HashMap<>();

    public static void resetHooks() {
        user = null;
        loginErrorCode = initErrorCode = sendErrorCode = 0;
        loginErrorMsg = initErrorMsg = sendErrorMsg = null;
        calls.clear();
        ANSWERS.clear();
    }

    public static boolean isLogin() { return user != null; }

    public static void login(String account, String password, UserInfoDataSource.UserInfoCallback callback) {
        calls.add("login:" + account);
        if (loginErrorCode != 0) {
            PelvadorCallback.ErrorCallback(callback, loginErrorCode, loginErrorMsg);
            return;
        }
        UserInfo u = new UserInfo();
        u.user_id = account;
        u.account = account;
        u.nick_name = account;
        user = u;
        if (callback != null) callback.onSuccess(u);
    }

    public static void logout() {
        calls.add("logout");
        user = null;
    }

    public static void initWatch(String webinarId, String name, String email, String joinPassword,
                                 Watch watch, int watchType, RequestCallback callback) {
        calls.add("initWatch:" + webinarId + ":" + watchType);
        if (initErrorCode != 0) {
            PelvadorCallback.ErrorCallback(callback, initErrorCode, initErrorMsg);
            return;
        }
        if (webinarId == null || webinarId.isEmpty() || watch == null) {
            PelvadorCallback.ErrorCallback(callback, ERROR_NOT_INIT, "webinar id missing");
            return;
        }
        watch.attach(webinarId, watchType);
        if (callback != null) callback.onSuccess();
    }

    public static void getAnswerList(String webinarId, ChatServer.ChatRecordCallback callback) {
        calls.add("getAnswerList:" + webinarId);
        if (callback == null) return;
        List<ChatServer.ChatInfo> list = ANSWERS.get(webinarId);
        if (list == null || list.isEmpty()) {
            callback.onFailed(ERROR_NO_RECORD, "no record");
        } else {
            callback.onDataLoaded(new ArrayList<>(list));
        }
    }
}
