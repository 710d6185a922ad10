/*
 * Wraps the Sensors Analytics SDK: a lazily built SDK instance cached per process and configured
 * by environment, one-time setup of super properties, auto-tracking and flush policy, identity
 * binding on login and logout, and static helpers that turn their arguments into a JSONObject and
 * hand it to the SDK, mostly as one named event. getInstance must have run before any static
 * helper, because the constructor is the only place that stores the application context the SDK
 * instance is built from. The state shared between calls is the cached SDK object and a pending
 * registration timestamp that trackSignUp records and the next bindLoginUser consumes. Each
 * tracking helper catches and logs its own exceptions, so a bad argument drops that one event
 * instead of reaching the caller.
 */
package com.cyralor.ppw.manager.track;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;
import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.manager.ThreadPoolManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.activity.DebugPageActivity;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.extra.NotificationPermissionHelper;
import com.cyralor.ppw.util.AppInfo;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UserUtils;
import com.umeng.analytics.AnalyticsConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * 神策埋点统计
 */

public class SCTrackManager {
    private static final String TAG = "SCTrackManager.AnalyticsMessages";
    /**
     * Holds the single manager; it is filled lock-free by getInstance through compareAndSet.
     */
    private static final AtomicReference<SCTrackManager> INSTANCE = new AtomicReference<>();
    /**
     * Static although it is set in the constructor, so static helpers reach it only after
     * getInstance has created an instance at least once.
     */
    private static Context appContext;
    /**
     * Null until the first getSensorsApi call, then reused for the life of the process.
     */
    private static SensorsDataAPI sensorsApi = null;
    /**
     * Epoch milliseconds of a successful sign-up not yet written to the profile; -1 means none is
     * pending.
     */
    private static long registerTime = -1;

    private SCTrackManager() {
        appContext = MyApp.getInstance().getApplicationContext();
    }

    /**
     * Lock-free lazy singleton: read the holder, and if it is empty build a candidate and try to
     * publish it.
     */
    public static SCTrackManager getInstance() {
        SCTrackManager instance;
        while (true) {
            instance = INSTANCE.get();
            if (instance != null) {
                break;
            }
            instance = new SCTrackManager();
            // If another thread published first, the loop runs again and returns that thread's
            // instance; the losing candidate is dropped, though its constructor has already stored
            // the same application context.
            if (INSTANCE.compareAndSet(null, instance)) {
                break;
            }
        }
        return instance;
    }

    /**
     * The analytics server is a setting (system property ppw.sensors.url), by default on the app's
     * own base URL.
     */
    private static String sensorsServer() {
        return System.getProperty("ppw.sensors.url", AppConfig.url("sa"));
    }

    /**
     * 获取SensorsDataAPI实例<br/>
     */
    public static SensorsDataAPI getSensorsApi() {
        // Built only once; later changes to AppConfig.env or the server property have no effect on
        // an instance that already exists.
        if (sensorsApi == null) {
            // The default project is used for env 0, 1 and 2, because only case 3 replaces the
            // URL.
            String serverUrl = sensorsServer() + "?project=default";
            SensorsDataAPI.DebugMode debugMode = SensorsDataAPI.DebugMode.DEBUG_AND_TRACK;
            // Example: env 3 gives the production project with debug off; env 1 keeps the default
            // project and DEBUG_AND_TRACK.
            switch (AppConfig.env) {
                case 3:
                    // 线上环境
                    serverUrl = sensorsServer() + "?project=production";
                    // 关闭 Debug 模式
                    debugMode = SensorsDataAPI.DebugMode.DEBUG_OFF;
                    break;
                case 0:
                case 1:
                case 2:
                    // Debug 模式
                    debugMode = SensorsDataAPI.DebugMode.DEBUG_AND_TRACK;
                    break;
                default:
                    // sensorsApi stays null in this case, so every later call tries again and
                    // throws again; each helper's catch logs it and drops the event.
                    throw new IllegalArgumentException("Configs.STATE设置不正确");
            }
            // appContext must already be set by the constructor at this point.
            sensorsApi = SensorsDataAPI.sharedInstance(appContext, serverUrl, debugMode);
        }
        return sensorsApi;
    }

    /**
     * One-time SDK setup; the order matters, because the super properties registered first are
     * read back and edited by bindLoginUser.
     */
    public void initSensors() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("PlatformType", "Android");
            properties.put("app_name", AppInfo.getAppName(appContext));
            // Starts as guest or account from the current login state; bindLoginUser and
            // unbindLoginUser switch it later.
            properties.put("VisitorIdentity", UserState.isLoggedIn() ? SCTrack.USER_TYPE.ACCOUNT.value : SCTrack.USER_TYPE.TOURIST.value);
            // BC_type is omitted when there is no login info. Link type 1 gives C端 and any other
            // value gives B端; a null account dictionary throws here, and the catch then skips
            // every step below.
            if (UserUtils.getLoginUserInfo() != null && UserUtils.getLoginUserInfo().getData() != null) {
                if (UserUtils.getLoginUserInfo().getData().getAccount_dic().getAccount_link_type() == 1) {
                    properties.put("BC_type", "C端");
                } else {
                    properties.put("BC_type", "B端");
                }
            }
            // Super properties are attached by the SDK to each later event, so they must be
            // registered before the bind, install and auto-track steps send anything.
            getSensorsApi().registerSuperProperties(properties);
            // Runs after the super properties are registered, because it reads them back to
            // rewrite VisitorIdentity for a logged-in user.
            bindLoginUser();
            // 设置安装上报
            trackInstallationWithChannel();
            // 是否开启日志
            getSensorsApi().enableLog(AppConfig.logEnable);
            // 采集横竖屏的状态
            getSensorsApi().enableTrackScreenOrientation(true);
            // 设置 flush 时网络发送策略
            getSensorsApi().setFlushNetworkPolicy(255);//全部网络
            // 设置本地缓存上限为 16MB
            getSensorsApi().setMaxCacheSize(16 * 1024 * 1024L);
            // flush 条数:50，flush 间隔:15s
            getSensorsApi().setFlushBulkSize(50);
            // Interval in milliseconds, so 15000 is 15 seconds; the SDK sends whenever either the
            // batch size or this interval is reached.
            getSensorsApi().setFlushInterval(15000);
            // Page views of the debug screen are left out of automatic collection.
            getSensorsApi().ignoreAutoTrackActivity(DebugPageActivity.class);
            // 启动可视化全埋点
            getSensorsApi().enableHeatMap();
            // 不显示点击图确认对话框
            getSensorsApi().enableAppHeatMapConfirmDialog(false);
            // Automatic collection of app start, app end, page view and click events; event types
            // not listed here are not collected automatically.
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
            getSensorsApi().enableAutoTrack(eventTypeList);
            // Extends automatic page-view collection to fragments as well as activities.
            getSensorsApi().trackFragmentAppViewScreen();
        } catch (Exception e) {
            // A failure at any step skips all later configuration steps, and only the message is
            // logged.
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 绑定用户信息
     */
    public void bindLoginUser() {
        // Ties analytics to the signed-in account when there is one, then refreshes the profile
        // properties that apply to both guests and accounts.
        try {
            JSONObject properties = new JSONObject();
            // 绑定登录账号用户
            if (UserState.isLoggedIn()) {
                // When isLoggedIn is true, the login info chain is dereferenced without null
                // checks; a null anywhere throws, which the catch logs, and the profile update
                // below is then skipped as well.
                LoginUserInfo.DataBean.AccountDicBean accountDic = UserUtils.getLoginUserInfo().getData().getAccount_dic();
                LogUtils.d(TAG, "bindLoginUser: accountDic=" + accountDic.toString());
                // 使用account_id绑定
                getSensorsApi().login(String.valueOf(accountDic.getAccount_id()));
                JSONObject fiProp = new JSONObject();
                // profileSetOnce does not overwrite an existing value, so the profile keeps the
                // time of the first login only.
                fiProp.put("First_APP_LoginTime", new Date());
                // 注册成功后首次登录时记录注册时间
                if (registerTime != -1) {
                    fiProp.put("Register_time", new Date(registerTime));
                    registerTime = -1;
                }
                getSensorsApi().profileSetOnce(fiProp);
                // 修改数据来源为登录用户
                JSONObject prop = getSensorsApi().getSuperProperties();
                if (prop == null) {
                    prop = new JSONObject();
                }
                prop.put("VisitorIdentity", SCTrack.USER_TYPE.ACCOUNT.value);
                getSensorsApi().registerSuperProperties(prop);
            }
            // 更新用户属性
            properties.put("Identification", UserState.isIdentityAuthed() ? "已认证" : "未认证");
            properties.put("risklevel", UserUtils.getUserGradeName(UserState.getRiskStatus()));
            properties.put("Qualification", UserState.isInvestorConfirmed() ? "是" : "否");
            properties.put("APP_Message_Push", NotificationPermissionHelper.isNotificationEnabled() ? "启用" : "禁止");
            getSensorsApi().profileSet(properties);
            // 打印AnonymousId
            LogUtils.d(TAG, "bindLoginUser: AnonymousId=" + getSensorsApi().getAnonymousId());
        } catch (Exception e) {
            LogUtils.warn(TAG, e.getMessage());
        }
    }

    /**
     * 用户登出操作
     */
    public void unbindLoginUser() {
        // Calls the SDK logout and then marks later events as coming from a guest while keeping
        // all other super properties.
        try {
            getSensorsApi().logout();
            JSONObject properties = getSensorsApi().getSuperProperties();
            if (properties == null) {
                properties = new JSONObject();
            }
            properties.put("VisitorIdentity", SCTrack.USER_TYPE.TOURIST.value);
            getSensorsApi().registerSuperProperties(properties);
        } catch (Exception e) {
            LogUtils.warn(TAG, e.getMessage());
        }
    }

    /**
     * 调用 trackInstallation，上报友盟渠道信息
     */
    private void trackInstallationWithChannel() {
        try {
            // Reports the install with the Umeng distribution channel; an empty or null channel is
            // sent as "other".
            String downloadChannel = AnalyticsConfig.getChannel(appContext);
            if (TextUtils.isEmpty(downloadChannel)) {
                downloadChannel = "other";
            }

            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", downloadChannel);
            // 'AppInstall'是首次启动事件的名称
            getSensorsApi().trackInstallation("AppInstall", properties);

            LogUtils.d(TAG, "trackInstallationWithChannel: downloadChannel=" + downloadChannel);
        } catch (Exception e) {
            LogUtils.warn(TAG, e.getMessage());
        }
    }

    /**
     * 按账号类型设置 BC_type 公共属性
     */
    private void updateBcType(int linkType) {
        try {
            JSONObject prop = getSensorsApi().getSuperProperties();
            if (prop == null) {
                prop = new JSONObject();
            }
            if (linkType == 2) {
                prop.put("BC_type", "B端");
                prop.put("company", "");
                prop.put("position", "");
            } else {
                prop.put("BC_type", "C端");
                prop.put("company", ""); // 隐藏公司
                prop.put("position", ""); // 隐藏职位
            }
        } catch (Exception e) {
            LogUtils.warn(TAG, e.getMessage());
        }
    }

    /**
     * 登录事件
     *
     * @param loginType 登录方式
     * @param isSuccess 是否成功
     */
    public static void trackLogin(@NonNull SCTrack.LOGIN_TYPE loginType, boolean isSuccess) {
        // Runs on the IO pool, so the caller does not wait; the page name is taken from the
        // activity stack when the task runs, not when this method is called.
        ThreadPoolManager.getIoPool().execute(() -> {
            try {
                String cName = null;
                Stack<WeakReference<Activity>> activityStack = MyApp.getInstance().getActivityStack();
                if (activityStack != null) {
                    // Walks the stack from the top down and takes the title of the first live
                    // activity that is not the login screen. Example: for a stack [Main, Detail,
                    // Login], index 2 is skipped and Detail's title is used.
                    for (int i = activityStack.size() - 1; i >= 0; i--) {
                        Activity activity = activityStack.get(i).get();
                        if (activity != null) {
                            if (!TextUtils.equals(activity.getClass().getSimpleName(), LoginActivity.class.getSimpleName())) {
                                cName = SensorsDataUtils.getActivityTitle(activity);
                                break;
                            }
                        }
                    }
                }
                JSONObject properties = new JSONObject();
                // 操作时间
                properties.put("OperTime", new Date());
                // 登陆类型
                properties.put("LoginMode", loginType.value);
                // 操作结果
                properties.put("IsSuccess", isSuccess);
                // 操作页面
                properties.put("cname_1", cName == null ? "" : cName);
                getSensorsApi().track("Login", properties);
            } catch (Exception e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

    /**
     * 注册事件
     *
     * @param isSuccess            是否成功
     * @param failureReasonMessage 失败原因
     */
    public static void trackSignUp(boolean isSuccess, String failureReasonMessage) {
        // registerTime is set on the caller's thread before the task is queued, so a bindLoginUser
        // that follows straight after a sign-up already sees it.
        if (isSuccess) {
            registerTime = new Date().getTime();
        }
        ThreadPoolManager.getIoPool().execute(() -> {
            try {
                String cName = null;
                Stack<WeakReference<Activity>> activityStack = MyApp.getInstance().getActivityStack();
                if (activityStack != null) {
                    for (int i = activityStack.size() - 1; i >= 0; i--) {
                        Activity activity = activityStack.get(i).get();
                        if (activity != null) {
                            // Same top-down stack walk as trackLogin: the first live activity that
                            // is not the login screen names the page.
                            if (!TextUtils.equals(activity.getClass().getSimpleName(), LoginActivity.class.getSimpleName())
                                    && !TextUtils.equals(activity.getClass().getSimpleName(), LoginActivity.class.getSimpleName())) {
                                cName = SensorsDataUtils.getActivityTitle(activity);
                                break;
                            }
                        }
                    }
                }
                JSONObject properties = new JSONObject();
                // 注册结果
                properties.put("IsSuccess", isSuccess);
                // 失败原因
                properties.put("FailureReason", failureReasonMessage == null ? "" : failureReasonMessage);
                // 操作页面
                properties.put("cname_1", cName == null ? "" : cName);
                getSensorsApi().track("SignUp", properties);
                // 注册时间
                if (isSuccess) {
                    JSONObject prop = new JSONObject();
                    prop.put("Register_time", new Date());
                    getSensorsApi().profileSetOnce(prop);
                }
            } catch (Exception e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

    /**
     * 点击预约按钮
     *
     * @param orderType 预约类型对象
     * @param Content   预约的内容
     */
    public static void trackReservationClick(@NonNull SCTrack.ORDER_TYPE orderType, String Content) {
        // Sent when the reservation button is pressed; trackReservation sends the same properties
        // under a different event name when the reservation is submitted.
        try {
            JSONObject properties = new JSONObject();
            // 预约类型
            properties.put("reservation_type", orderType.value);
            // Content is not defaulted; for a null value Android's JSONObject.put removes the key,
            // so the event then has no reservation_content.
            properties.put("reservation_content", Content);
            getSensorsApi().track("Reservation_click", properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 提交预约信息事件
     *
     * @param orderType 预约类型对象
     * @param Content   预约的内容
     */
    public static void trackReservation(@NonNull SCTrack.ORDER_TYPE orderType, String Content) {
        // Same properties as trackReservationClick, under the event name Reservation.
        try {
            JSONObject properties = new JSONObject();
            // 预约类型
            properties.put("reservation_type", orderType.value);
            properties.put("reservation_content", Content);
            getSensorsApi().track("Reservation", properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 路演预约事件
     *
     * @param roadName      路演名称
     * @param companyName   公司名称
     * @param roadShowTime  路演场次
     * @param productOption 路演主题
     */
    public static void trackRoadshowReservation(String roadName, String companyName, String roadShowTime, String productOption) {
        // A null company name or theme is sent as an empty string, while name and session are put
        // as given.
        try {
            JSONObject properties = new JSONObject();
            // 路演名称
            properties.put("roadshow_name", roadName);
            // 公司名称
            properties.put("company_name", companyName == null ? "" : companyName);
            // 路演场次
            properties.put("roadshow_session", roadShowTime);
            // 路演主题
            properties.put("roadshow_theme", productOption == null ? "" : productOption);
            getSensorsApi().track("Reservation_Roadshow", properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 绑定View的ID，便于可视化全埋点取名
     *
     * @param view    view
     * @param viewId  资源id
     */
    public static void bindViewId(View view, String viewId) {
        // Attaches properties to the view for the SDK's visual auto-tracking instead of sending an
        // event; the id string is used both as the element id and as its content.
        try {
            JSONObject properties = new JSONObject();
            // 将所需显示的id值绑定在这里
            properties.put("$element_id", viewId);
            properties.put("$element_content", viewId);
            getSensorsApi().setViewProperties(view, properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 绑定View的Title，便于可视化全埋点取名
     *
     * @param view     view
     * @param viewId   资源id
     * @param nickName 标题
     */
    public static void bindViewTitle(View view, String viewId, String nickName) {
        // Like bindViewId, but the second string is stored as $title instead of as the element
        // content.
        try {
            JSONObject properties = new JSONObject();
            // 将所需显示的id值绑定在这里
            properties.put("$element_id", viewId);
            properties.put("$title", nickName);
            getSensorsApi().setViewProperties(view, properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 身份认证事件
     *
     * @param isSuccess 是否成功
     */
    public static void trackIdentify(boolean isSuccess) {
        // Sends the Identify event with an empty property set.
        try {
            JSONObject properties = new JSONObject();
            getSensorsApi().track("Identify", properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 合格投资人验证事件
     *
     * @param isSuccess 是否成功
     */
    public static void trackQualify(boolean isSuccess) {
        try {
            JSONObject properties = new JSONObject();
            // 操作结果
            properties.put("IsSuccess", isSuccess ? "是" : "否");
            getSensorsApi().track("Qualify", properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 手机绑定事件
     */
    public static void trackPhoneBinding() {
        // Sends the PhoneBinding event with no custom properties.
        try {
            JSONObject properties = new JSONObject();
            getSensorsApi().track("PhoneBinding", properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 搜索
     *
     * @param search_type    搜索类型
     * @param search_content 搜索内容
     */
    public static void trackSearch(String search_type, String search_content) {
        try {
            JSONObject properties = new JSONObject();
            // Both values are put as given; a null removes its key from the event.
            properties.put("Search_type", search_type);
            properties.put("Search_content", search_content);
            getSensorsApi().track("Search", properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 客户对话框
     *
     * @param chatUserId     客户账户
     * @param customerLevel  客户等级
     * @param name           客户昵称
     * @param px_risk_level  客户风险
     * @param city           客户地域
     * @param age            客户年龄
     * @param px_exp_profit  客户期望收益
     * @param px_invest_term 客户投资期限
     * @param marked         是否在线
     * @param Event_Name     事件名称
     */
    public static void trackCustomer(String chatUserId,
                                     String customerLevel,
                                     String name,
                                     String px_risk_level,
                                     String city,
                                     String age,
                                     String px_exp_profit,
                                     String px_invest_term,
                                     int marked,
                                     String Event_Name) {
        // The event name comes from the caller; Is_online is true only when marked is exactly 1,
        // so 0 or 2 both give false, and every other value is a string put as given.
        try {
            JSONObject properties = new JSONObject();
            //客户账户
            properties.put("chat_account", chatUserId);
            //客户等级
            properties.put("customer_level", customerLevel);
            //客户昵称
            properties.put("name", name);
            //客户风险
            properties.put("risk_level", px_risk_level);
            //客户地域
            properties.put("city", city);
            //客户年龄
            properties.put("age", age);
            //客户期望收益
            properties.put("expect_revenue", px_exp_profit);
            //客户期望期限
            properties.put("invest_term", px_invest_term);
            //是否在线
            properties.put("Is_online", marked == 1);
            getSensorsApi().track(Event_Name, properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * B端对话页事件
     *
     * @param talk_account        客户id
     * @param customer_level_name 客户等级
     * @param share_readNum_tag   reply
     * @param view_readNum_tag    Is_phrase
     * @param source              客户分级
     * @param name                客户年龄
     * @param px_exp_profit       期望收益
     * @param px_invest_term      期望期限
     * @param total_flag          是否在线
     */
    public static void trackBChat(String talk_account,
                                  String customer_level_name,
                                  int share_readNum_tag,
                                  int view_readNum_tag,
                                  String source,
                                  String name,
                                  String px_exp_profit,
                                  String px_invest_term,
                                  int total_flag) {
        // Parameter names and event keys differ: source goes to risk_level, name to age,
        // view_readNum_tag to Is_phrase and share_readNum_tag to reply, and total_flag is sent as
        // a raw int.
        try {
            JSONObject properties = new JSONObject();
            //客户id
            properties.put("chat_account", talk_account);
            //客户等级
            properties.put("customer_level", customer_level_name);
            //期望收益
            properties.put("expect_revenue", px_exp_profit);
            //期望期限
            properties.put("invest_term", px_invest_term);
            //客户分级
            properties.put("risk_level", source);
            // Both flags are sent as ints, not booleans.
            properties.put("Is_phrase", view_readNum_tag);
            properties.put("reply", share_readNum_tag);
            //客户年龄
            properties.put("age", name);
            //是否在线
            properties.put("Is_online", total_flag);
            getSensorsApi().track("B_chat", properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 进入应用时的加载事件
     */
    public static void trackLoading() {
        // Sends the loading event with no custom properties.
        try {
            JSONObject properties = new JSONObject();
            getSensorsApi().track("loading", properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 换绑手机事件
     *
     * @param flag 成功或失败
     */
    public static void trackSwapPhone(String flag) {
        try {
            JSONObject properties = new JSONObject();
            // The flag is sent as given as Is_success.
            properties.put("Is_success", flag);
            getSensorsApi().track("swap_phone", properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 投诉事件
     *
     * @param amount 是否成功
     * @param flag   是否上传图片
     */
    public static void trackComplain(String amount, String flag) {
        try {
            JSONObject properties = new JSONObject();
            // amount becomes Is_success and flag becomes Is_sub_picture, both as strings.
            properties.put("Is_success", amount);
            properties.put("Is_sub_picture", flag);
            getSensorsApi().track("complain", properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 对话页评价
     *
     * @param talk_account       客户id
     * @param company            所在公司
     * @param position           职务
     * @param score              评分
     * @param evaluate_nice      service
     * @param evaluate_no_nice   added
     * @param evaluate_good_nice yield
     * @param online_status      是否在线
     * @param Event_Name         事件名称
     */
    public static void trackChatEvaluation(String talk_account, String company, String position,
                                           String score, String evaluate_nice, String evaluate_no_nice,
                                           String evaluate_good_nice, int online_status, String Event_Name) {
        try {
            JSONObject properties = new JSONObject();
            //客户id
            properties.put("chat_account", talk_account);
            //所在公司
            properties.put("company", company);
            //职务
            properties.put("position", position);
            //评分
            properties.put("score", score);
            // The three ratings must be integer strings: "4" becomes 4, but "4.5", "" or null
            // throws, the catch logs it, and the whole event is dropped. score stays a string.
            properties.put("service", Integer.parseInt(evaluate_nice));
            properties.put("added", Integer.parseInt(evaluate_no_nice));
            properties.put("yield", Integer.parseInt(evaluate_good_nice));
            //是否在线
            properties.put("Is_online", online_status);
            getSensorsApi().track(Event_Name, properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * C端对话页事件
     *
     * @param talk_account  客户id
     * @param chatType      Is_phrase
     * @param chatStatus    reply
     * @param company       所在公司
     * @param position      职务
     * @param score         评分
     * @param evaluate_nice service
     * @param evaluate_bad  added
     * @param comment       yield
     * @param isOnline      是否在线
     */
    public static void trackCChat(String talk_account, int chatType, String chatStatus, String company, String position,
                                  String score, int evaluate_nice, int evaluate_bad, String comment, int isOnline) {
        // score is parsed as a double, so "4.5" becomes 4.5, while null or text that is not a
        // number throws and drops the event; chatType goes to Is_phrase, chatStatus to reply, and
        // evaluate_nice, evaluate_bad and comment go to service, added and yield.
        try {
            JSONObject properties = new JSONObject();
            //客户id
            properties.put("chat_account", talk_account);
            //所在公司
            properties.put("company", company);
            //职务
            properties.put("position", position);
            //评分
            properties.put("score", Double.parseDouble(score));
            properties.put("Is_phrase", chatType);
            properties.put("reply", chatStatus);
            properties.put("service", evaluate_nice);
            properties.put("added", evaluate_bad);
            properties.put("yield", comment);
            //是否在线
            properties.put("Is_online", isOnline);
            getSensorsApi().track("C_chat", properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 分享事件
     *
     * @param type 来源
     */
    public static void trackShare(String type) {
        try {
            JSONObject properties = new JSONObject();
            // The source is sent under the key source.
            properties.put("source", type);
            getSensorsApi().track("share", properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**C端用户填写VIP信息事件
     * @param request_myself  是否是本人
     * @param partnerInfo     配偶
     * @param childrenInfo    子女信息
     * @param parentsInfo     父母信息
     */
    public static void trackVipSubmit( String request_myself,  String partnerInfo, String childrenInfo,  String parentsInfo ) {
        try {
            JSONObject properties = new JSONObject();
            // Each answer is sent as a string under its own Is_ key.
            properties.put("Is_self",request_myself );
            properties.put("Is_mate",partnerInfo );
            properties.put("Is_child",childrenInfo );
            properties.put("Is_parent",parentsInfo );
	        getSensorsApi().track("vip_submit", properties);
    	} catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**C端蓝V认证信息事件
     * @param company        公司
     * @param department     部门
     * @param position       职位
     */
    public static void trackBlueVCertify( String company,  String department, String position ) {
        try {
            JSONObject properties = new JSONObject();
            // All three values are put as given under the blueV_certify event.
            properties.put("company",company );
            properties.put("department",department );
            properties.put("position",position );
            getSensorsApi().track("blueV_certify", properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    // Older names of the events above that callers still use.

    public static void trackSearchClick(String search_type, String search_content) {
        // Same as trackSearch; it only forwards its arguments.
        trackSearch(search_type, search_content);
    }

    public static void trackViewClick(View view, String viewId) {
        // Same as bindViewId: it sets view properties and sends no event.
        bindViewId(view, viewId);
    }

    public static void trackOrderSubmit(@NonNull SCTrack.ORDER_TYPE orderType, String content) {
        // Sends Reservation_click through trackReservationClick.
        trackReservationClick(orderType, content);
    }

    public static void trackOrderSuccess(@NonNull SCTrack.ORDER_TYPE orderType, String content) {
        // Sends Reservation through trackReservation.
        trackReservation(orderType, content);
    }

    public static void trackClientClick(String chatUserId, String customerLevel, String name, String px_risk_level,
                                        String city, String age, String px_exp_profit, String px_invest_term,
                                        int marked, String Event_Name) {
        // Forwards to trackCustomer, so the caller still chooses the event name.
        trackCustomer(chatUserId, customerLevel, name, px_risk_level, city, age, px_exp_profit, px_invest_term,
                marked, Event_Name);
    }

    public static void trackClientChat(String talk_account, String customer_level_name, int share_readNum_tag,
                                       int view_readNum_tag, String source, String name, String px_exp_profit,
                                       String px_invest_term, int total_flag) {
        // Forwards to trackBChat with the same argument order.
        trackBChat(talk_account, customer_level_name, share_readNum_tag, view_readNum_tag, source, name,
                px_exp_profit, px_invest_term, total_flag);
    }

    public static void trackPrivatePlacementChat(String talk_account, int chatType, String chatStatus, String company,
                                                 String position, String score, int evaluate_nice, int evaluate_bad,
                                                 String comment, int isOnline) {
        // Forwards to trackCChat, including its parsing of score as a double.
        trackCChat(talk_account, chatType, chatStatus, company, position, score, evaluate_nice, evaluate_bad,
                comment, isOnline);
    }

    public static void trackEvent(String talk_account, String company, String position, String score,
                                  String evaluate_nice, String evaluate_no_nice, String evaluate_good_nice,
                                  int online_status, String Event_Name) {
        // Forwards to trackChatEvaluation, including its integer parsing of the three ratings.
        trackChatEvaluation(talk_account, company, position, score, evaluate_nice, evaluate_no_nice,
                evaluate_good_nice, online_status, Event_Name);
    }

    public static void bindViewTitle(View view, String title) {
        // Uses one string both as the element id and as the title.
        bindViewTitle(view, title, title);
    }

    /**
     * 私募列表点击
     *
     * @param talk_account   私募账户
     * @param company        所在公司
     * @param position       职务
     * @param score          评分
     * @param chatCount      沟通人数
     * @param followCount    关注人数
     * @param income         累计收益
     * @param online_status  是否在线
     * @param Event_Name     事件名称
     */
    public static void trackPlacementClick(String talk_account, String company, String position, String score,
                                           int chatCount, int followCount, String income, int online_status,
                                           String Event_Name) {
        // score and income are sent as strings and the counts as ints; the event name comes from
        // the caller.
        try {
            JSONObject properties = new JSONObject();
            properties.put("chat_account", talk_account);
            properties.put("company", company);
            properties.put("position", position);
            properties.put("score", score);
            properties.put("chat_count", chatCount);
            properties.put("follow_count", followCount);
            properties.put("income", income);
            properties.put("Is_online", online_status);
            getSensorsApi().track(Event_Name, properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }
}
