/*
 * Wraps the app's one-shot server actions as static calls. Each public method checks its input,
 * fills a string parameter map and sends it through HttpManager, then turns the reply into a
 * boolean CompletionCallback answer, a toast, a stored value or an EventManager event. Ten write
 * actions share request, where status 0 answers true and any other status or failure shows a
 * message and answers false; the two fund-book calls use requestAndReport instead. The login
 * checks read the top activity and UserState and open LoginActivity or the auth dialog. The
 * gesture-password calls share the cipher under key_gpsw_content, which
 * queryGesturePasswordOperate saves and verifyGesturePassword sends.
 */
package com.cyralor.ppw.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.AccountAuditStatusBean;
import com.cyralor.ppw.bean.DirectFollowBean;
import com.cyralor.ppw.bean.FundStatusBean;
import com.cyralor.ppw.bean.GesturePasswordOperateQueryBean;
import com.cyralor.ppw.bean.HintStatusBean;
import com.cyralor.ppw.bean.LoginMatchPhoneBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.event.HintStatusEvent;
import com.cyralor.ppw.event.LimitEvent;
import com.cyralor.ppw.event.StateEvent;
import com.cyralor.ppw.event.TipHolder;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.ui.activity.FingerprintPwdSetOrAuthActivity;
import com.cyralor.ppw.ui.activity.GesturePasswordCheckActivity;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public class EasyActionManager {
    /**
     * Private, so the class is used only through its static methods.
     */
    private EasyActionManager() {
    }

    /**
     * Log tag for the gesture-password messages in queryGesturePasswordOperate.
     */
    private static final String TAG = "EasyActionManager2";

    /**
     * An empty id answers false at once without a request; callback must be non-null on that path
     * because it is called there without a null check.
     */
    public static void saveMyCombination(String combinationId, String combinationName, final CompletionCallback callback) {
        if (TextUtils.isEmpty(combinationId)) {
            callback.onCompleted(false);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("combination_id", combinationId);
        params.put("combination_name", combinationName);

        // COMBINATION_URL is a format string; the action name fills it, so save and cancel build
        // their URLs from one template.
        String url = String.format(ApiUrls.COMBINATION_URL, "saveMyCombinationRequest");
        request(url, params, callback);
    }

    /**
     * 设置/取消收藏
     */
    public static void updateCollectStatus(int collectType, String collectId, int collectStatus, final CompletionCallback callback) {
        // A null or empty collectId answers false without a request.
        if (TextUtil.isEmptyOrNull(collectId)) {
            callback.onCompleted(false);
            return;
        }
        String url = ApiUrls.COLLECT_URL;
        // LinkedHashMap keeps the parameters in insertion order; the HashMap used elsewhere keeps
        // no order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("collect_id", collectId);
        params.put("collect_type", String.valueOf(collectType));
        // Sends the opposite of the state passed in: collectStatus 1 sends "0", and any other
        // value, e.g. 0 or 2, sends "1".
        params.put("collect_status", collectStatus == 1 ? "0" : "1");

        request(url, params, callback);
    }

    /**
     * 删除资金流水记录
     */
    public static void deleteFundBook(String recordType, String recordKey, final CompletionCallback callback) {
        if (TextUtil.isEmptyOrNull(recordKey)) {
            callback.onCompleted(false);
            return;
        }
        String url = ApiUrls.RECORD_DELETE_URL;
        Map<String, String> params = new HashMap<>();
        params.put("record_key", recordKey);
        params.put("record_type", recordType);

        request(url, params, callback);
    }

    public static void saveSortList(String collectType, String sortList, String removeList, final CompletionCallback callback) {
        // Only a null collectType is rejected; an empty string, and a null sortList or removeList,
        // are still sent.
        if (collectType == null) {
            callback.onCompleted(false);
            return;
        }
        String url = ApiUrls.COLLECT_SORT_URL;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("collect_type", collectType);
        params.put("sort_list", sortList);
        params.put("remove_list", removeList);

        request(url, params, callback);
    }

    public static void saveScore(float firstScore, float secondScore, float thrishScore, String userKey, final CompletionCallback callback) {
        // No input is checked. Each float goes through String.valueOf, e.g. 4.5f becomes "4.5",
        // and interface_type selects the action on the shared DIRECT_URL.
        String url = ApiUrls.DIRECT_URL;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("first_score", String.valueOf(firstScore));
        params.put("second_score", String.valueOf(secondScore));
        params.put("third_score", String.valueOf(thrishScore));
        params.put("user_key", userKey);
        params.put("interface_type", "save_score");

        request(url, params, callback);
    }

    public static void applyExchangeCard(String fromUserKey, String toUserKey, final CompletionCallback callback) {
        // Same endpoint as saveScore, told apart by interface_type "apply_exchange_card".
        String url = ApiUrls.DIRECT_URL;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("from_user_key", fromUserKey);
        params.put("to_user_key", toUserKey);
        params.put("interface_type", "apply_exchange_card");

        request(url, params, callback);
    }

    public static void cancelMyCombination(String combinationId, final CompletionCallback callback) {
        if (TextUtil.isEmptyOrNull(combinationId)) {
            callback.onCompleted(false);
            return;
        }
        String url = String.format(ApiUrls.COMBINATION_URL, "cancelMyCombinationRequest");
        Map<String, String> params = new HashMap<>();
        params.put("combination_id", combinationId);

        request(url, params, callback);
    }

    public static void verifyGesturePassword(final CompletionCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        // Sends the cipher stored under key_gpsw_content by queryGesturePasswordOperate, or an
        // empty string when none is stored.
        params.put("cipher", SpUtil.getString("key_gpsw_content", ""));

        String url = ApiUrls.GESTURE_PASSWORD_VERIFY_URL;
        request(url, params, callback);
    }

    public static void fetchGesturePasswordState(final CompletionCallback callback) {
        // An empty map: the state request sends no fields of its own.
        Map<String, String> params = new LinkedHashMap<>();

        String url = ApiUrls.GESTURE_PASSWORD_STATE_URL;
        request(url, params, callback);
    }

    public static void clearGesturePassword() {
        // The local cipher is cleared first, whatever the server call below then returns.
        SpUtil.setString("key_gpsw_content", null);

        Map<String, String> params = new LinkedHashMap<>();

        String url = ApiUrls.GESTURE_PASSWORD_CLEAR_URL;
        // A null callback is allowed here because request checks callback before each call.
        request(url, params, null);
    }

    /**
     * Shared reply handling for the simple write actions. callback may be null, and each reply or
     * failure gives it one answer.
     */
    private static void request(String url, Map<String, String> params, final CompletionCallback callback) {
        HttpManager.post(url, params, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(Exception e) {
                // A failure message, when there is one, is shown as a toast before the callback
                // hears false.
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    UiUtil.showToast(e.getMessage());
                }

                if (callback != null) {
                    callback.onCompleted(false);
                }
            }

            void handleResponse(BaseResponse response) {
                // Status 0 is the only success. Any other status becomes an exception carrying the
                // server message and goes through onFailure, so the user sees that message and the
                // callback gets false.
                if (response.getStatus() == 0) {
                    if (callback != null) {
                        callback.onCompleted(true);
                    }
                } else {
                    onFailure(new RuntimeException(response.getMsg()));
                }
            }
        });
    }

    public static void deleteFundBookById(String bookId, final CompletionCallback callback) {
        // An empty bookId answers false without a request.
        if (TextUtils.isEmpty(bookId)) {
            callback.onCompleted(false);
            return;
        }
        // Same format-string pattern as COMBINATION_URL, with the action name filled into
        // FUND_BOOK_URL.
        String url = String.format(ApiUrls.FUND_BOOK_URL, "deleteFundBook");
        Map<String, String> params = new HashMap<>();
        params.put("book_id", bookId);

        requestAndReport(url, params, callback);
    }

    public static void applyAccountState(boolean isOpen, final CompletionCallback callback) {
        String url = String.format(ApiUrls.FUND_BOOK_URL, "applyAccountStateRequest");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("interface_type", "asset_state");
        // isOpen true sends state "1", false sends "0".
        params.put("state", String.valueOf(isOpen ? "1" : "0"));

        requestAndReport(url, params, callback);
    }

    /**
     * Differs from request: the callback hears false only when the failure carries no message. A
     * failure with a message, or a non-zero status, shows a toast and does not call the callback.
     * Status 0 answers true.
     */
    private static void requestAndReport(String url, Map<String, String> params, final CompletionCallback callback) {
        HttpManager.post(url, params, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(Exception e) {
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    UiUtil.showToast(e.getMessage());
                } else if (callback != null) {
                    callback.onCompleted(false);
                }
            }

            void handleResponse(BaseResponse response) {
                if (response.getStatus() == 0) {
                    if (callback != null) {
                        callback.onCompleted(true);
                    }
                } else {
                    UiUtil.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Same as checkLoginAndJump with no jump data for LoginActivity.
     */
    public static void checkLogin(CompletionCallback callback) {
        checkLoginAndJump(null, callback);
    }

    public static void checkLoginAndJump(String intentJumpData, CompletionCallback callback) {
        // With no top activity to start LoginActivity from, the answer is false whatever the login
        // state.
        Activity activity = MyApp.getInstance().getTopActivity();
        if (activity == null) {
            callback.onCompleted(false);
            return;
        }

        boolean isLogin = UserState.isLoggedIn();
        // The answer is given before LoginActivity opens, so a logged-out caller hears false at
        // once and is not told when the login ends. intentJumpData goes to LoginActivity under
        // key_intent_jump_data.
        callback.onCompleted(isLogin);

        if (!isLogin) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("key_intent_jump_data", intentJumpData);
            activity.startActivity(intent);
        }
    }

    /**
     * Full check of login and auth, with no jump data.
     */
    public static void ensureLogin(CompletionCallback callback) {
        checkLoginState(null, false, callback);
    }

    /**
     * @param isBackground true:只校验登录  false:同时校验认证状态, 未认证时弹出认证对话框
     */
    public static void checkLoginState(String intentJumpData, boolean isBackground, CompletionCallback callback) {
        Activity activity = MyApp.getInstance().getTopActivity();
        if (activity == null) {
            callback.onCompleted(false);
            return;
        }

        boolean isLogin = UserState.isLoggedIn();
        // A force risk status of 0 or 1 counts as authenticated; any other value, e.g. 2, does
        // not.
        boolean isAuth = UserState.getForceRiskStatus() == 0 || UserState.getForceRiskStatus() == 1;
        if (isBackground) {
            callback.onCompleted(isLogin);
        } else {
            // The foreground answer is true only when the user is both logged in and
            // authenticated, so a logged-in user with status 2 gets false.
            callback.onCompleted(!isLogin || !isAuth ? false : true);
        }
        // Login comes first: a logged-out user gets only LoginActivity. The auth dialog opens only
        // on a foreground check of a logged-in user who is not authenticated.
        if (!isLogin) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("key_intent_jump_data", intentJumpData);
            activity.startActivity(intent);
        } else if (!isBackground && !isAuth) {
            AuthDialogHelper.showAuthDialog(activity, -1, null, UserStateHelper.currentState());
        }
    }

    /**
     * A failed request answers false, and so does a reply with no data or a valid_status of "0".
     * Every other reply answers true.
     */
    public static void checkFundValid(String fundId, final CompletionCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("fund_id", fundId);
        HttpManager.post(ApiUrls.FUND_STATUS_URL, params, new ResponseCallback<FundStatusBean>() {
            @Override
            public void onSuccess(FundStatusBean response) {
                handleFundStatus(response);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onCompleted(false);
            }

            void handleFundStatus(FundStatusBean response) {
                if (response != null && response.getData() != null) {
                    // Any valid_status other than "0" counts as valid, e.g. "1" or "2" answers
                    // true.
                    if (response.getData().getValid_status().equals("0")) {
                        callback.onCompleted(false);
                    } else {
                        callback.onCompleted(true);
                    }
                } else {
                    callback.onCompleted(false);
                }
            }
        });

    }

    /**
     * Any reply counts as success; a refusal (status not 0) reaches onFailure. On failure the
     * callback gets false before the toast, and a fixed text is used when the exception has no
     * message.
     */
    public static void deleteNotice(String noticeId, final CompletionCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("notice_id", noticeId);
        HttpManager.post(ApiUrls.NOTICE_DELETE_URL, params, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                callback.onCompleted(true);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onCompleted(false);
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    UiUtil.showToast(e.getMessage());
                } else {
                    UiUtil.showToast("删除消息失败!");
                }
            }
        });
    }

    /**
     * When collectType or collectId is null or empty, nothing is sent and the callback is never
     * called.
     */
    public static void setCollectState(final String collectType, final String collectId, int collectstate, final CompletionCallback callback) {
        if (!TextUtil.isEmptyOrNull(collectType) && !TextUtil.isEmptyOrNull(collectId)) {
            String url = ApiUrls.COLLECT_URL;
            Map<String, String> params = new HashMap<>();
            params.put("collect_type", collectType);
            params.put("collect_id", collectId);
            // The same toggle as updateCollectStatus but keyed on 0: state 0 sends 1, and any
            // other state sends 0.
            if (collectstate == 0) {
                params.put("collect_status", String.valueOf(1));
            } else {
                params.put("collect_status", String.valueOf(0));
            }
            HttpManager.post(url, params, new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    handleResponse(response);
                }

                @Override
                public void onFailure(Exception e) {
                    // A failure shows a toast picked by type, with "fund" getting its own text;
                    // the callback is not called on this path.
                    if ("fund".equals(collectType)) {
                        UiUtil.showToast(UiUtil.getString(R.string.add_optional_fail));
                    } else {
                        UiUtil.showToast(UiUtil.getString(R.string.collection_fail));
                    }
                }

                // A refusal (status not 0) reaches onFailure; a reply here is a success, and the
                // server message is shown in an action dialog.
                void handleResponse(BaseResponse response) {
                    if (response != null) {
                        callback.onCompleted(true);
                        DialogHelper.showActionDialog(response.getMsg(), null);
                    }
                }
            });
        }
    }

    /**
     * A null or empty user_key sends nothing and leaves the callback uncalled.
     */
    public static void applyFollow(String user_key, int follow_status, final CompletionCallback callback) {
        if (!TextUtil.isEmptyOrNull(user_key)) {
            Map<String, String> params = new HashMap<>();
            params.put("interface_type", "apply_follow");
            params.put("user_key", user_key);
            params.put("follow_status", String.valueOf(follow_status));
            HttpManager.post(ApiUrls.DIRECT_URL, params, new ResponseCallback<DirectFollowBean>() {

                @Override
                public void onSuccess(DirectFollowBean response) {
                    handleDirectFollow(response);
                }

                @Override
                public void onFailure(Exception e) {
                    callback.onCompleted(false);
                }

                void handleDirectFollow(DirectFollowBean response) {
                    // A reply counts as success only when it carries data; a failed request or
                    // missing data answers false.
                    if (response != null && response.getData() != null) {
                        callback.onCompleted(true);
                    } else {
                        callback.onCompleted(false);
                    }
                }
            });
        }
    }

    /**
     * Reports to DIRECT_URL with no callback. A failure is dropped and a reply is only logged; an
     * empty user_key sends nothing.
     */
    public static void applyLog(String user_key, String log_type) {
        if (!TextUtil.isEmptyOrNull(user_key)) {
            Map<String, String> params = new HashMap<>();
            params.put("interface_type", "apply_log");
            params.put("user_key", user_key);
            params.put("log_type", log_type);
            HttpManager.post(ApiUrls.DIRECT_URL, params, new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    handleResponse(response);
                }

                @Override
                public void onFailure(Exception e) {
                }

                void handleResponse(BaseResponse response) {
                    LogUtils.e("DirectViewLogs:", "success");
                }
            });
        }

    }

    /**
     * signType is not checked. Any reply posts a TipHolder with the same signType on EventManager;
     * a failure posts nothing.
     */
    public static void applySignRead(final String signType) {
        Map<String, String> params = new HashMap<>();
        params.put("interface_type", "apply_sign_read");
        params.put("sign_type", signType);

        HttpManager.post(ApiUrls.DIRECT_URL, params, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(Exception e) {

            }

            void handleResponse(BaseResponse response) {
                EventManager.post(new TipHolder(signType));
            }
        });
    }

    /**
     * An empty or null userKey sends nothing and never calls the callback. Any non-null response
     * answers true; a refusal (status not 0) reaches onFailure.
     */
    public static void applyChatStatus(String userKey, String chatType, int status, final CompletionCallback callback) {
        if (!TextUtil.isEmptyOrNull(userKey)) {
            Map<String, String> params = new HashMap<>();
            params.put("interface_type", "apply_chat_status");
            params.put("user_key", userKey);
            params.put("chat_type", chatType);
            params.put("chat_status", String.valueOf(status));
            HttpManager.post(ApiUrls.DIRECT_URL, params, new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    handleResponse(response);
                }

                @Override
                public void onFailure(Exception e) {
                    callback.onCompleted(false);
                }

                void handleResponse(BaseResponse response) {
                    if (response == null) {
                        callback.onCompleted(false);
                    } else {
                        callback.onCompleted(true);
                    }
                }
            });
        }
    }

    /**
     * An empty or null userKey sends nothing and never calls the callback. Any non-null response
     * answers true; a refusal (status not 0) reaches onFailure.
     */
    public static void applyPromptStatus(String userKey, String promptType, int status, final CompletionCallback callback) {
        // userKey only decides whether the request is sent; the parameters carry prompt_type and
        // prompt_status.
        if (!TextUtil.isEmptyOrNull(userKey)) {
            Map<String, String> params = new HashMap<>();
            params.put("interface_type", "apply_prompt_status");
            params.put("prompt_type", promptType);
            params.put("prompt_status", String.valueOf(status));
            HttpManager.post(ApiUrls.DIRECT_URL, params, new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    handleResponse(response);
                }

                @Override
                public void onFailure(Exception e) {
                    callback.onCompleted(false);
                }

                void handleResponse(BaseResponse response) {
                    if (response == null) {
                        callback.onCompleted(false);
                    } else {
                        callback.onCompleted(true);
                    }
                }
            });
        }
    }

    /**
     * Hands the raw reply to the caller's onSuccess. The caller's onFailure is never called, so a
     * failed request gives no answer.
     */
    public static void queryUserConfig(final ResponseCallback<BaseResponse> callback) {
        Map<String, String> params = new HashMap<>();
        HttpManager.post(ApiUrls.USER_CONFIG_URL, params, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(Exception e) {
            }

            void handleResponse(BaseResponse response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Sent as GET. A reply with data posts one HintStatusEvent with the notice, dual-record and
     * password flags; nothing is posted otherwise.
     */
    public static void queryPromptStatus() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("interface_type", "prompt_status");
        HttpManager.get(ApiUrls.PROMPT_STATUS_URL, params, new ResponseCallback<HintStatusBean>() {
            @Override
            public void onSuccess(HintStatusBean response) {
                handleHintStatus(response);
            }

            @Override
            public void onFailure(Exception e) {
            }

            void handleHintStatus(HintStatusBean response) {
                if (response != null && response.getData() != null) {
                    HintStatusBean.DataBean data = response.getData();
                    EventManager.post(new HintStatusEvent(data.isNotice_status(), data.isDual_record_status(), data.isPassword_status()));
                }
            }
        });
    }

    /**
     * Sent as GET with the same interface_type as applySignRead; only status 0 posts
     * StateEvent(101).
     */
    public static void querySignReadEvent() {
        Map<String, String> params = new HashMap<>();
        params.put("interface_type", "apply_sign_read");
        HttpManager.get(ApiUrls.SIGN_READ_URL, params, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(Exception e) {

            }

            void handleResponse(BaseResponse response) {
                if (response != null && response.getStatus() == 0) {
                    EventManager.post(new StateEvent(101));
                }
            }
        });
    }

    /**
     * Every path answers true exactly once: not logged in, a failed request, an empty cipher, or
     * the end of handling. The answer tells only that the check has run.
     */
    public static void queryGesturePasswordOperate(final CompletionCallback callback) {
        if (UserUtils.getLoginUserInfo() == null) {
            if (callback != null) {
                callback.onCompleted(true);
            }
            return;
        }
        // null params: the query sends no fields.
        HttpManager.post(ApiUrls.GESTURE_PASSWORD_OPERATE_URL, null, new ResponseCallback<GesturePasswordOperateQueryBean>() {
            @Override
            public void onSuccess(GesturePasswordOperateQueryBean response) {
                handleGesturePasswordOperate(response);
            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.i(TAG, "手势密码操作：手势密码操作查询异常");
                if (callback != null) {
                    callback.onCompleted(true);
                }
            }

            void handleGesturePasswordOperate(GesturePasswordOperateQueryBean response) {
                // Navigation starts from the bottom activity and is skipped while
                // key_need_show_guide is true, but the callback still gets true.
                Activity activity = MyApp.getInstance().getBottomActivity();
                if (activity != null && !SpUtil.getBoolean("key_need_show_guide", false)) {
                    // Order matters: with fingerprint enabled, any operation other than "check"
                    // opens the fingerprint screen, while "check" opens the gesture check even
                    // when fingerprint is enabled.
                    if (!"check".equals(response.getOper()) && UserUtils.isFingerprintEnabled()) {
                        ActivityNavigator.from(activity).putExtra("key_intent_jump_data", true)
                                .start(FingerprintPwdSetOrAuthActivity.class);
                    } else if ("check".equals(response.getOper())) {
                        LogUtils.i(TAG, "手势密码操作：手势密码验证");
                        String content = response.getCipher();
                        if (TextUtils.isEmpty(content)) {
                            LogUtils.i(TAG, "手势密码验证: 密码为空");
                            if (callback != null) {
                                callback.onCompleted(true);
                            }
                            return;
                        }
                        // The cipher is stored before GesturePasswordCheckActivity starts, so it
                        // is in place for verifyGesturePassword.
                        SpUtil.setString("key_gpsw_content", content);
                        ActivityNavigator.from(activity)
                                .putExtra("key_intent_jump_data", 1000)
                                .start(GesturePasswordCheckActivity.class);
                    } else {
                        LogUtils.i(TAG, "手势密码操作：无后续操作");
                    }
                }
                if (callback != null) {
                    callback.onCompleted(true);
                }
            }
        });
    }

    public static void matchPhoneNumber() {
        // Needs a logged-in user and a non-empty account phone; otherwise nothing is sent.
        if (UserUtils.getLoginUserInfo() == null) {
            return;
        }
        String accountPhone = UserUtils.getAccountPhone();
        if (TextUtil.isEmptyOrNull(accountPhone)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("interface_type", "match_phone_number");
        params.put("phone", UserUtils.getAccountPhone());

        HttpManager.get(ApiUrls.MATCH_PHONE_URL, params, new ResponseCallback<LoginMatchPhoneBean>() {
            @Override
            public void onSuccess(LoginMatchPhoneBean response) {
                handleLoginMatch(response);
            }

            @Override
            public void onFailure(Exception e) {
            }

            void handleLoginMatch(LoginMatchPhoneBean response) {
                // Status 0 posts a LimitEvent with the returned phone status; other replies and
                // failures post nothing.
                if (response != null && response.getStatus() == 0) {
                    EventManager.post(new LimitEvent(response.getData().getPhone_status()));
                }
            }
        });
    }

    public static void queryAccountAuditStatus() {
        // Logged-out users send nothing. A reply with data is stored through
        // UserState.saveAuthInfo, and failures are dropped.
        if (UserUtils.getLoginUserInfo() == null) {
            return;
        }
        HttpManager.post(ApiUrls.ACCOUNT_AUDIT_STATUS_URL, null, new ResponseCallback<AccountAuditStatusBean>() {
            @Override
            public void onSuccess(AccountAuditStatusBean response) {
                handleAccountAudit(response);
            }

            @Override
            public void onFailure(Exception ex) {
            }

            void handleAccountAudit(AccountAuditStatusBean response) {
                if (response != null && response.getData() != null) {
                    UserState.saveAuthInfo(response.getData());
                }
            }
        });
    }

    /**
     * Reports the dual-record list as read (sign type "dual_record", as the other read marks use
     * their list's name).
     */
    public static void markDualRecordRead() {
        applySignRead("dual_record");
    }

    /**
     * 预约: "roadshow" reserves a roadshow room; the callback gets the outcome.
     */
    public static void reserve(String type, String id, final CompletionCallback callback) {
        // type is not passed on: only id goes to setRoomOrdered, and its result reaches the
        // callback.
        EasyActionManager2.setRoomOrdered(id, new IActionCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                callback.onCompleted(isSuccess);
            }
        });
    }

    // Names callers use for the calls above.

    /**
     * Answer of {@link #applyFollow(String, int, Callback)}.
     */
    public interface Callback {
        /**
         * Receives the same boolean that a CompletionCallback would get.
         */
        void apply(boolean success);
    }

    /**
     * Wraps Callback in a CompletionCallback and reuses the other applyFollow, so the rule for an
     * empty user_key holds here too.
     */
    public static void applyFollow(String user_key, int follow_status, final Callback callback) {
        applyFollow(user_key, follow_status, new CompletionCallback() {
            @Override
            public void onCompleted(boolean isSuccessful) {
                callback.apply(isSuccessful);
            }
        });
    }

    /**
     * Alias of applyFollow with the same rules.
     */
    public static void changeFollowStatus(String userKey, int followStatus, CompletionCallback callback) {
        applyFollow(userKey, followStatus, callback);
    }

    /**
     * Alias of applyChatStatus.
     */
    public static void changeRelationStatus(String userKey, String chatType, int status, CompletionCallback callback) {
        applyChatStatus(userKey, chatType, status, callback);
    }

    /**
     * Alias of saveMyCombination.
     */
    public static void saveCombination(String combinationId, String combinationName, CompletionCallback callback) {
        saveMyCombination(combinationId, combinationName, callback);
    }

    /**
     * Alias of deleteFundBookById, so the toast and callback rules of requestAndReport apply.
     */
    public static void deleteLedger(String bookId, CompletionCallback callback) {
        deleteFundBookById(bookId, callback);
    }

    /**
     * 获取建议: an invitation of the given type ("combination") for the id.
     */
    public static void requestAdvice(String type, String id, final CompletionCallback callback) {
        // Passes both type and id to inviteUser and forwards its result to the callback.
        EasyActionManager2.inviteUser(type, id, new IActionCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                callback.onCompleted(isSuccess);
            }
        });
    }
}
