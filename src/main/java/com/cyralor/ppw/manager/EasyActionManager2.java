/*
 * Wraps one-step user actions (follow, save, favourite, subscribe, invite, delete, mark read) as
 * static calls that mostly check an id first, build a form map, send it through NetManager and
 * turn the reply into an IActionCallback.onResult boolean plus toasts or dialogs. Several write
 * actions share postAction, where status 0 is success and anything else goes through its own
 * onError. State is also shared through SpUtil keys: key_splash_ad_info holds the last splash ad,
 * key_login_user_info the cached login with its risk-test flag, and key_need_show_guide the guide
 * decision. Results other screens need, such as notice dots and data visibility, go out as
 * EventManager events.
 */
package com.cyralor.ppw.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.elrilor.mpermission.MPermission;
import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseBean;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.MsgNoticeStatusBean;
import com.cyralor.ppw.bean.RiskTestResultBean;
import com.cyralor.ppw.bean.SplashADBean;
import com.cyralor.ppw.common.Configs;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.event.BottomMsgNoticeEvent;
import com.cyralor.ppw.event.DataVisibleEvent;
import com.cyralor.ppw.event.MineMsgNoticeEvent;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.ui.activity.AboutUsActivity;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.RiskAssessmentActivity;
import com.cyralor.ppw.util.FileStorageUtil;
import com.cyralor.ppw.util.Logg;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.PackageManagerUtil;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.Util;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户简单操作的请求封装
 */
public class EasyActionManager2 {


    /**
     * Type keys for the type argument of subscribeFund and inviteUser; subscribeFund acts only on
     * TYPE_FUND, and collect compares against the same literal "fund" rather than this constant.
     */
    public static final String TYPE_FUND = "fund"; //基金
    public static final String TYPE_MANAGER = "manager";//基金经理
    public static final String TYPE_COMPANY = "company";//基金公司

    /**
     * Only static members, so no instances are made.
     */
    private EasyActionManager2() {
    }

    /**
     * 判断是否需要展示引导页
     */
    public static void refreshGuideFlag() {
        // The guide is needed whenever the stored code is lower than the installed one; an unset
        // key reads as 0, so on a first run with installed code 12 the check is 0 < 12 and the
        // flag becomes true, while equal codes give false.
        int oldVersionCode = SpUtil.getInt("key_last_version_code", 0);
        int newVersionCode = PackageManagerUtil.getVersionCode(UiUtil.getAppContext());
        SpUtil.setBoolean("key_need_show_guide", oldVersionCode < newVersionCode);
    }

    /**
     * 关注组合
     *
     * @param combinationId
     * @param callback
     */
    public static void followCombination(String combinationId, final IActionCallback callback) {
        // An empty or null id reports false at once, without a request; the same guard opens each
        // id-based action below.
        if (TextUtils.isEmpty(combinationId)) {
            callback.onResult(false);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("combination_id", combinationId);
        postAction(URLConstant.FOLLOW_COMBINATION, params, callback);

    }


    /**
     * 保存组合
     *
     * @param combinationId   组合id
     * @param combinationName 组合名字
     * @param callback
     */
    public static void saveCombination(String combinationId, String combinationName, final IActionCallback callback) {
        if (TextUtils.isEmpty(combinationId)) {
            callback.onResult(false);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("combination_id", combinationId);
        params.put("combination_name", combinationName);
        // The action name fills the format's placeholder; combinationName is sent as given, with
        // no emptiness check.
        postAction(String.format(URLConstant.COMBINATION_ACTION_FORMAT, "saveMyCombination"), params, callback);
    }

    /**
     * 设置自选
     *
     * @param fundId
     * @param optionalStatus 当前状态；为1时执行取消自选，否则执行添加自选操作
     * @param callback
     */
    public static void setOptionalFund(String fundId, int optionalStatus, final IActionCallback callback) {
        if (StringUtil.isEmpty(fundId)) {
            callback.onResult(false);
            return;
        }
        String url = URLConstant.OPTIONAL_FUND;
        Map<String, String> params = new HashMap<>();
        params.put("optional_fund", fundId);
        // optional_status carries the target state, the inverse of the current one: current 1
        // sends "0" (remove from the watchlist), and any other value, such as 0 or 2, sends "1"
        // (add).
        params.put("optional_status", optionalStatus == 1 ? "0" : "1");
        postAction(url, params, callback);
    }

    /**
     * 取消收藏的组合
     *
     * @param combinationId
     * @param callback
     */
    public static void cancelCombination(String combinationId, final IActionCallback callback) {
        if (StringUtil.isEmpty(combinationId)) {
            callback.onResult(false);
            return;
        }
        String url = String.format(URLConstant.COMBINATION_ACTION_FORMAT, "cancelMyCombination");
        Map<String, String> params = new HashMap<>();
        params.put("combination_id", combinationId);
        postAction(url, params, callback);
    }

    /**
     * 路演室预约
     *
     * @param roomId
     * @param callback
     */
    public static void setRoomOrdered(String roomId, final IActionCallback callback) {
        if (TextUtils.isEmpty(roomId)) {
            callback.onResult(false);
            return;
        }
        String url = String.format(URLConstant.ROAD_SHOW_ACTION_FORMAT, "setRoomOrdered");
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        postAction(url, params, callback);
    }

    /**
     * Shared sender for the simple write actions: each outcome ends in an onResult call, true only
     * for status 0.
     */
    private static void postAction(String url, Map<String, String> params, final IActionCallback callback) {
        NetManager.postRequest(url, params, new IRequestCallback<BaseBean>() {
            @Override
            public void onError(Exception error) {
                // A toast appears only when the exception carries a non-empty message; a null
                // error still reports false.
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    UiUtil.showToast(error.getMessage());
                }
                callback.onResult(false);
            }

            @Override
            public void onSuccess(BaseBean response) {
                if (response.getStatus() == 0) {
                    callback.onResult(true);
                } else {
                    // A non-zero status is wrapped as an exception and passed to this callback's
                    // own onError, so the server message is toasted and false reported through the
                    // same path as a network failure.
                    onError(new RuntimeException(response.getMsg()));
                }

            }
        });
    }

    /**
     * 加载闪屏广告
     */
    public static void loadSplashAd() {
        // Fetches the current splash ad and keeps key_splash_ad_info and the downloaded image in
        // step with it; nothing is returned, and failures are only logged.
        NetManager.getRequest(URLConstant.SPLASH_AD, new HashMap<String, String>()
                , new IRequestCallback<SplashADBean>() {
                    @Override
                    public void onError(Exception error) {
                        Logg.logError("ad", "failed: e=" + (error == null ? "null" : error.getMessage()));
                    }

                    @Override
                    public void onSuccess(final SplashADBean response) {
                        SplashADBean.DataBean retData = response.getData();

                        // 返回的数据中没有广告数据，直接删掉本地的广告数据
                        if (retData == null
                                || (TextUtils.isEmpty(retData.getRoute_key()) && TextUtils.isEmpty(retData.getRoute_img()))) {
                            // No data, or both route key and image empty, means no ad: the stored
                            // entry is set to null and nothing is downloaded.
                            SpUtil.setString("key_splash_ad_info", null);
                            return;
                        }

                        // 拿到广告路由端口号
                        int port = NumberUtil.parseInt(retData.getRoute_port());
                        // An illegal route port ends here before anything is stored, so the
                        // previously saved ad, if any, stays in place.
                        if (!Util.isRouteStateLegal(port)) {
                            // 广告失效
                            return;
                        }

                        // 保存广告信息
                        String adJson = SpUtil.getString("key_splash_ad_info", null);
                        // The old entry must be read before the new reply overwrites it, since the
                        // image comparison below needs the previous ad.
                        SplashADBean oldData = JsonManager.parseObject(adJson, SplashADBean.class);
                        SpUtil.setString("key_splash_ad_info", JsonManager.toJson(response));

                        // 判断新旧广告图片ID差异
                        if (oldData != null && oldData.getData() != null) {
                            // The download is skipped only when image URL and image id both match
                            // the previous ad and the file already exists at the path built below;
                            // a new id for the same URL, or a deleted file, triggers a fresh
                            // download.
                            SplashADBean.DataBean oldRetData = oldData.getData();
                            // 如果新广告和旧广告的图片数据都一致，说明是同一张广告图
                            if (TextUtils.equals(oldRetData.getRoute_img(), retData.getRoute_img())
                                    && TextUtils.equals(oldRetData.getRoute_img_id(), retData.getRoute_img_id())
                                    && new File(FileStorageUtil.getSplashDir() + StringUtil.toFileName(retData.getRoute_img())).exists()) {
                                return;
                            }
                        }

                        // 下载广告，开始下载动作
                        String[] permiss = {Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.READ_EXTERNAL_STORAGE};
                        // Storage permissions are only checked, not requested; without both, the
                        // reply is still saved but no image is fetched.
                        if (MPermission.hasPermissions(UiUtil.getAppContext(), permiss)) {
                            // Same path as in the existence check above, so changing one means
                            // changing the other.
                            String dest = FileStorageUtil.getSplashDir() + StringUtil.toFileName(retData.getRoute_img());
                            FileDownloader.download(retData.getRoute_img(), dest);
                        }
                    }
                });
    }

    /**
     * 基金收藏
     *
     * @param type
     * @param fundId
     * @param callback
     */
    public static void subscribeFund(String type, String fundId, String amount, String sourceUrl, final IActionCallback callback) {
        // An empty fund id reports false; otherwise the callback is never called directly here and
        // is handed only to the status-0 dialog.
        if (TextUtils.isEmpty(fundId)) {
            callback.onResult(false);
            return;
        }
        // Any type other than TYPE_FUND sends nothing and reports nothing.
        if (TYPE_FUND.equals(type)) {
            String url = URLConstant.FUND_SUBSCRIBE;
            Map<String, String> params = new HashMap<>();
            params.put("fund_id", fundId);
            params.put("money", amount);
            params.put("source_url", sourceUrl);
            NetManager.postRequest(url, params, new IRequestCallback<String>() {
                @Override
                public void onError(Exception error) {
                    // Network errors only toast; the callback receives no result on this path.
                    if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                        UiUtil.showToast(error.getMessage());
                    }
                }

                @Override
                public void onSuccess(String response) {
                    // The reply arrives as a raw String and is parsed here; if parsing gives null,
                    // nothing is shown or reported.
                    BaseBean baseBean = JsonManager.parseObject(response, BaseBean.class);
                    if (baseBean != null) {
                        // Status 0 shows the success dialog and passes the callback along with it;
                        // 4092 is treated as an expired login, 4000 shows the same dialog without
                        // a callback, and any other status toasts the message.
                        if (baseBean.getStatus() == 0) {
                            DialogHelper.showActionToast(R.drawable.icon_collection_success, baseBean.getMsg(), callback, -1L);
                        } else if (baseBean.getStatus() == 4092) {
                            //如果当前Activity不是登录页，则强制跳转登录，重置用户数据
                            Activity currentActivity = MyApp.getInstance().getCurrentActivity();
                            // The redirect is skipped when the current activity's simple class
                            // name is already LoginActivity, so repeated 4092 replies while the
                            // login page is open do not stack login screens; a null current
                            // activity still redirects.
                            if (currentActivity == null || !(LoginActivity.class.getSimpleName()).equals(currentActivity.getClass().getSimpleName())) {
                                Intent intent = new Intent(UiUtil.getAppContext(), LoginActivity.class);
                                // Starting an activity from the application context rather than an
                                // Activity requires FLAG_ACTIVITY_NEW_TASK.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                UiUtil.getAppContext().startActivity(intent);
                                // Local user data is cleared after the login page has been
                                // launched.
                                Util.logout();
                            }

                        } else if (baseBean.getStatus() == 4000) {
                            DialogHelper.showActionToast(R.drawable.icon_collection_success, baseBean.getMsg(), null, -1L);
                        } else {
                            UiUtil.showToast(baseBean.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 邀请接口
     *
     * @param type
     * @param fundId
     * @param callback
     */
    public static void inviteUser(String type, String fundId, final IActionCallback callback) {
        // Same empty-id guard; fundId is sent as invite_id alongside type as invite_type, and type
        // itself is not checked.
        if (TextUtils.isEmpty(fundId)) {
            callback.onResult(false);
            return;
        }

        String url = URLConstant.INVITE;
        Map<String, String> params = new HashMap<>();
        params.put("invite_id", fundId);
        params.put("invite_type", type);
        NetManager.postRequest(url, params, new IRequestCallback<BaseBean>() {
            @Override
            public void onError(Exception error) {
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    UiUtil.showToast(error.getMessage());
                }
                callback.onResult(false);
            }

            @Override
            public void onSuccess(BaseBean response) {
                // A refusal (status not 0) reaches onError as NetDataStatusException, which toasts
                // its message, if any, and then reports false; a reply here is a success.
                if (response != null && response.getStatus() == 0) {
                    DialogHelper.showActionToast(R.drawable.icon_collection_success, response.getMsg(), null, -1L);
                    callback.onResult(true);
                } else {
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * 删除基金净值
     *
     * @param bookId
     * @param callback
     */
    public static void deleteFundBook(String bookId, final IActionCallback callback) {
        if (TextUtils.isEmpty(bookId)) {
            callback.onResult(false);
            return;
        }
        String url = String.format(URLConstant.FUND_BOOK_ACTION_FORMAT, "deleteFundBook");
        Map<String, String> params = new HashMap<>();
        params.put("book_id", bookId);
        postDeleteAction(url, params, callback);
    }

    /**
     * Like postAction, but a non-zero status toasts the server message directly instead of going
     * through onError; both paths report false.
     */
    private static void postDeleteAction(String url, Map<String, String> params, final IActionCallback callback) {
        NetManager.postRequest(url, params, new IRequestCallback<BaseBean>() {
            @Override
            public void onError(Exception error) {
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    UiUtil.showToast(error.getMessage());
                }
                callback.onResult(false);
            }

            @Override
            public void onSuccess(BaseBean response) {
                // Status 0 reports true; any other status shows the server message as a toast and reports false.
                if (response.getStatus() == 0) {
                    callback.onResult(true);
                } else {
                    UiUtil.showToast(response.getMsg());
                    callback.onResult(false);
                }

            }
        });
    }

    /**
     * 验证风险测评结果过期，请求风险测评结果接口进行判断
     *
     * @param callback
     */
    public static void checkRiskTest(IActionCallback callback) {
        // Checks run in order: no current activity reports false; no stored login opens
        // LoginActivity and reports false; a cached force_status of false reports true with no
        // request; only otherwise is the server asked.
        final LoginUserInfo userInfo = Util.loadLoginUserInfo();
        final Activity context = MyApp.getInstance().getCurrentActivity();
        if (context == null) {
            callback.onResult(false);
            return;
        }
        if (userInfo == null || userInfo.getData() == null) {
            context.startActivity(new Intent(context, LoginActivity.class));
            callback.onResult(false);
            return;
        }
        final IActionCallback actionCallback = callback;
        // force_status false in the cached login means no retest is required, so the answer comes
        // from local data alone.
        if (!userInfo.getData().isForce_status()) {
            callback.onResult(true);
            return;
        }

        NetManager.getRequest(URLConstant.RISK_TEST_RESULT, new HashMap<String, String>()
                , new IRequestCallback<RiskTestResultBean>() {
            @Override
            public void onError(Exception error) {
                // False is reported before the toast, on any request failure.
                actionCallback.onResult(false);
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    UiUtil.showToast(error.getMessage());
                }
            }

            @Override
            public void onSuccess(final RiskTestResultBean response) {
                // Server force_status true reports false and opens the risk assessment page on
                // whichever activity is current when the reply arrives; false reports true and
                // posts DataVisibleEvent.
                if (response.isForce_status()) {
                    actionCallback.onResult(false);
                    Activity activity = MyApp.getInstance().getCurrentActivity();
                    if (activity != null) {
                        activity.startActivity(new Intent(activity, RiskAssessmentActivity.class));
                    }

                } else {
                    actionCallback.onResult(true);
                    EventManager.post(new DataVisibleEvent());
                }
                // The server's flag is written back into the cached login under
                // key_login_user_info, so after a reply of false later calls return true at the
                // local check without a request.
                userInfo.getData().setForce_status(response.isForce_status());
                SpUtil.setString("key_login_user_info", JsonManager.toJson(userInfo));
            }
        });
    }

    /**
     * 验证风险测评结果过期，请求风险测评结果接口进行判断(和上面的区别主要是mightTobeJump参数的作用）
     *
     * @param callback
     */
    public static void checkRiskTestWithJump(String mightTobeJump, IActionCallback callback) {
        // Behaves like checkRiskTest except that the login redirect carries mightTobeJump.
        final LoginUserInfo userInfo = Util.loadLoginUserInfo();
        final Activity context = MyApp.getInstance().getCurrentActivity();
        if (context == null) {
            callback.onResult(false);
            return;
        }
        if (userInfo == null || userInfo.getData() == null) {
            Intent i = new Intent(context, LoginActivity.class);
            // Passed to the login page under key_intent_jump_data; the other branches ignore
            // mightTobeJump.
            i.putExtra("key_intent_jump_data", mightTobeJump);
            context.startActivity(i);
            callback.onResult(false);
            return;
        }
        final IActionCallback actionCallback = callback;
        if (!userInfo.getData().isForce_status()) {
            callback.onResult(true);
            return;
        }

        NetManager.getRequest(URLConstant.RISK_TEST_RESULT, new HashMap<String, String>()
                , new IRequestCallback<RiskTestResultBean>() {
            @Override
            public void onError(Exception error) {
                actionCallback.onResult(false);
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    UiUtil.showToast(error.getMessage());
                }
            }

            @Override
            public void onSuccess(final RiskTestResultBean response) {
                if (response.isForce_status()) {
                    actionCallback.onResult(false);
                    Activity activity = MyApp.getInstance().getCurrentActivity();
                    if (activity != null) {
                        activity.startActivity(new Intent(activity, RiskAssessmentActivity.class));
                    }
                } else {
                    actionCallback.onResult(true);
                    EventManager.post(new DataVisibleEvent());
                }
                // Caches the flag as in checkRiskTest.
                userInfo.getData().setForce_status(response.isForce_status());
                SpUtil.setString("key_login_user_info", JsonManager.toJson(userInfo));
            }
        });
    }

    /**
     * 设置消息已读接口
     *
     * @param openType
     * @param quantityType
     */
    public static void setNoticeRead(String noticeId, String openType, String quantityType) {
        // No guard on noticeId or the type arguments; null values go into the map as they are.
        Map<String, String> params = new HashMap<>();
        params.put("notice_id", noticeId);
        params.put("open_type", openType);
        params.put("quantity_type", quantityType);
        NetManager.getRequest(URLConstant.NOTICE_READ, params, new IRequestCallback<BaseBean>() {
            @Override
            public void onError(Exception error) {
                // Failures toast only when Configs.debug is set, using a fixed text when the
                // exception has no message; otherwise they pass silently.
                if (Configs.debug) {
                    if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                        UiUtil.showToast(error.getMessage());
                    } else {
                        UiUtil.showToast("设置已读error!");
                    }
                }
            }

            @Override
            public void onSuccess(BaseBean response) {
                // Any successful response refreshes the notice dots; a refusal reaches onError.
                refreshMsgNotice();
            }
        });
    }

    /**
     * 删除消息
     *
     * @param noticeId 消息ID
     */
    public static void deleteNotice(String noticeId, final IActionCallback callback) {
        // Unlike the id-based actions above, noticeId is not checked before the request.
        Map<String, String> params = new HashMap<>();
        params.put("notice_id", noticeId);
        NetManager.postRequest(URLConstant.NOTICE_DELETE, params, new IRequestCallback<BaseBean>() {
            @Override
            public void onError(Exception error) {
                // False is reported before the toast; without a message a fixed failure text is
                // shown.
                callback.onResult(false);
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    UiUtil.showToast(error.getMessage());
                } else {
                    UiUtil.showToast("删除消息失败!");
                }
            }

            @Override
            public void onSuccess(BaseBean response) {
                callback.onResult(true);
            }
        });
    }

    /**
     * 刷新消息提醒接口
     */
    public static void refreshMsgNotice() {
        // Asks for notice status and turns it into two events, the bottom dot and the
        // reminder-centre dot; errors and a null reply post nothing.
        NetManager.getRequest(URLConstant.MSG_NOTICE_STATUS, new HashMap<String, String>()
                , new IRequestCallback<MsgNoticeStatusBean>() {
            @Override
            public void onError(Exception error) {
            }

            @Override
            public void onSuccess(MsgNoticeStatusBean response) {
                // 更新消息提醒相关状态
                if (response != null) {
                    //设置"我的"的点
                    if (response.isTotal_prompt()) {
                        EventManager.post(new BottomMsgNoticeEvent(true));
                    } else if (SpUtil.getBoolean(AboutUsActivity.KEY_TIPS_CENTER, true)) {
                        // The bottom dot also shows when AboutUsActivity.KEY_TIPS_CENTER is true,
                        // and an unset key counts as true; so total_prompt false with the key
                        // never written still posts true, and only both false posts false.
                        EventManager.post(new BottomMsgNoticeEvent(true));
                    } else {
                        EventManager.post(new BottomMsgNoticeEvent(false));
                    }
                    // "提醒中心"的点
                    EventManager.post(new MineMsgNoticeEvent(response.isNotice_prompt()));
                }
            }
        });
    }

    /**
     * 关注
     *
     * @param collectType
     * @param collectId
     * @param callback
     */
    public static void collect(final String collectType, String collectId, final int status, final IActionCallback callback) {
        // An empty type or id returns with no request and no call to the callback.
        if (StringUtil.isEmpty(collectType) || StringUtil.isEmpty(collectId)) {
            return;
        }
        String url = URLConstant.COLLECT;
        Map<String, String> params = new HashMap<>();
        params.put("collect_type", collectType);
        params.put("collect_id", collectId);
        // status is the current state: 0 sends collect_status "1" (collect), and any other value,
        // such as 1 or -1, sends "0".
        if (status == 0) {
            params.put("collect_status", String.valueOf(1));
        } else {
            params.put("collect_status", String.valueOf(0));
        }
        NetManager.postRequest(url, params, new IRequestCallback<BaseBean>() {
            @Override
            public void onError(Exception error) {
                // Errors only toast, with the add-to-watchlist text when the type is the literal
                // "fund" and the collection text otherwise; the callback gets no result.
                if ("fund".equals(collectType)) {
                    UiUtil.showToast(UiUtil.getString(R.string.add_optional_fail));
                } else {
                    UiUtil.showToast(UiUtil.getString(R.string.collection_fail));
                }
            }

            @Override
            public void onSuccess(BaseBean response) {
                // Any non-null response reports true; a refusal (status not 0) reaches onError.
                if (response != null) {
                    // True is reported before the dialog showing the server message is opened.
                    callback.onResult(true);
                    DialogHelper.showActionOkWithText(response.getMsg(), null);
                }
            }
        });
    }

    /**
     * Posts with an empty parameter map and forwards a successful reply to the caller's callback
     * unchanged.
     */
    public static void fetchData(IRequestCallback<BaseBean> callback) {
        HashMap<String, String> p = new HashMap<>();
        NetManager.postRequest(URLConstant.FETCH_DATA, p, new IRequestCallback<BaseBean>() {
            // Errors are dropped here, so the caller's onError is never invoked and it hears
            // nothing on failure.
            @Override
            public void onError(Exception error) {

            }

            @Override
            public void onSuccess(BaseBean response) {
                callback.onSuccess(response);
            }
        });
    }

    // Names callers use for the calls above.

    /**
     * Reports whether a user is logged in; when not, the login page opens with jumpUrl.
     */
    public static void loginIfNeeded(String jumpUrl, final IActionCallback callback) {
        // Adapts checkLoginAndJump's CompletionCallback to IActionCallback, passing its boolean to
        // onResult unchanged.
        EasyActionManager.checkLoginAndJump(jumpUrl, new CompletionCallback() {
            @Override
            public void onCompleted(boolean isLogin) {
                callback.onResult(isLogin);
            }
        });
    }

    /**
     * Same as setRoomOrdered, including the false result for an empty id.
     */
    public static void subscribeRoadshow(String roomId, IActionCallback callback) {
        setRoomOrdered(roomId, callback);
    }

    /**
     * Same as collect: empty arguments return without calling the callback, and status is the
     * current state.
     */
    public static void performAction(String collectType, String collectId, int status, IActionCallback callback) {
        collect(collectType, collectId, status, callback);
    }

    /**
     * Same as loginIfNeeded.
     */
    public static void checkLoginForUrl(String jumpUrl, IActionCallback callback) {
        loginIfNeeded(jumpUrl, callback);
    }
}
