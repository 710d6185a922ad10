/*
 * Registers the device for Umeng push through one shared instance, works out which alias to drop
 * and which to add depending on whether a user is logged in, and applies that plan. register()
 * gets the PushAgent, installs the notification handlers and calls initAliasInfo, either at once
 * when a device token is already stored or from the asynchronous registration callback.
 * initAliasInfo fills the four alias fields, and bindAlias reads them later, deleting the old
 * alias before adding the new one. Arriving notifications post expand and toggle events on the
 * main thread.
 */
package com.cyralor.ppw.util;

import android.content.Context;
import android.os.Handler;

import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.event.ExpandEvent;
import com.cyralor.ppw.event.ToggleEvent;
import com.cyralor.ppw.manager.EventManager;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * 友盟推送工具类
 */

public class UmengPushUtils {

    public static final String TAG = "UmengPushUtils";

    private static final boolean DEBUG_ENABLED = false;
    private static UmengPushUtils instance;

    private PushAgent pushAgent;

    private static final String ALIAS_ID_KEY = "SMPPW_ID_1"; // 正常状态的 aliasType
    private static final String ALIAS_DEVICE_KEY = "SMPPW_DEVICE"; // 游客的 aliasType
    private static final String DEVICE_TOKEN_KEY = "DEVICE_TOKEN";
    public static final String USER_ID_KEY = "USER_ID";
    private static final String OLD_ALIAS_DEL_KEY = "OLD_ALIAS_DEL"; //是否删除别名
    private String aliasValue; // 待删除别名
    private String aliasId; // 待添加别名
    private String aliasType; // 待删除别名
    private String aliasTypeName; // 待添加别名
    private String deviceUuid;
    private LoginUserInfo loginUserInfo;

    /**
     * Counts failed registrations: failures seen at counts 0, 1 and 2 each start a retry, and the
     * fourth failure, seen at count 3, stops, so at most three retries follow the first attempt.
     */
    private int registerFailCount;

    /**
     * Created lazily on the first call; every caller then shares its pushAgent and alias fields.
     */
    public static UmengPushUtils getInstance() {
        if (instance == null) {
            instance = new UmengPushUtils();
        }
        return instance;
    }

    /**
     * 注册推送
     *
     * @return 返回实例
     */
    public UmengPushUtils register() {
        // Must run before bindAlias or the alias helpers, since they all call pushAgent directly.
        pushAgent = PushAgent.getInstance(UiUtil.getAppContext());

        // A saved device token skips registration and goes straight to building the alias plan,
        // after installing the handlers.
        String deviceToken = SpUtil.getString(DEVICE_TOKEN_KEY, "");
        if (!TextUtil.isEmptyOrNull(deviceToken)) {
            setMessageHandlers();
            initAliasInfo();
        } else {
            // On this path the alias plan and handlers are set up only when the SDK reports
            // success. Until then bindAlias sees whatever the alias fields already held, and on a
            // new instance that is null, so it returns early.
            pushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String s) {
                    LogUtils.d(TAG, "初始化友盟成功 deviceToken:" + s);
                    // An empty token is treated like no success: nothing is set up.
                    if (!TextUtil.isEmptyOrNull(s)) {
                        initAliasInfo();
                        SpUtil.getString(DEVICE_TOKEN_KEY, s);
                        setMessageHandlers();
                    }
                }

                @Override
                public void onFailure(String s, String s1) {
                    LogUtils.d(TAG, "初始化友盟失败" + " " + s + "---" + s1);
                    // 最多重试三次
                    if (registerFailCount < 3) {
                        SpUtil.getString(DEVICE_TOKEN_KEY, "");
                        // Starts a fresh registration with a new callback; the counter rises after
                        // every failure, whether or not a retry was started.
                        register();
                    }
                    registerFailCount++;
                }
            });
        }
        // Returns the static field, so chains such as register().bindAlias() act on the shared
        // instance.
        return instance;
    }

    /**
     * 生成需要添加和删除的别名信息
     *
     * @return 返回自身实例
     */
    private UmengPushUtils initAliasInfo() {
        loginUserInfo = UserUtils.getLoginUserInfo();
        deviceUuid = SpUtil.getString("key_device_uuid", "");
        LogUtils.d(TAG, "推送初始化游客UUID为:" + deviceUuid);
        // Logged in means the stored record has an account: the visitor UUID alias is replaced by
        // the account id alias. As a visitor the reverse happens, with the old account id read
        // from the USER_ID preference. Example: account 1024 removes (deviceUuid, SMPPW_DEVICE)
        // and adds ("1024", SMPPW_ID_1).
        if (loginUserInfo != null && loginUserInfo.getData() != null && loginUserInfo.getData().getAccount_dic() != null) {
            // 登录状态
            aliasValue = deviceUuid; // 删除旧别名，旧别名是游客的UUID，aliasType是SMPPW_DEVICE
            aliasType = ALIAS_DEVICE_KEY;
            aliasId = String.valueOf(loginUserInfo.getData().getAccount_dic().getAccount_id());// 添加别名，新别名是会员id，aliasType是SMPPW_ID_1
            aliasTypeName = ALIAS_ID_KEY;

            // Also removes the account id registered under the older SMPPW_ID type, guarded by a
            // one-time flag.
            deleteLegacyAlias();
        } else {
            // 游客状态
            aliasValue = SpUtil.getString(USER_ID_KEY, ""); // 删除旧别名，旧别名是会员id，aliasType是SMPPW_ID_1
            aliasType = ALIAS_ID_KEY;
            aliasId = deviceUuid; // 添加别名，新别名是游客的UUID，aliasType是SMPPW_DEVICE
            aliasTypeName = ALIAS_DEVICE_KEY;
        }
        return instance;
    }

    /**
     * 绑定别名
     */
    public void bindAlias() {
        // An empty device UUID stops binding in both states, even when the alias to add is the
        // account id.
        if (TextUtil.isEmptyOrNull(deviceUuid)) {
            return;
        }

        // No old alias, for example a visitor whose USER_ID preference is empty, means there is
        // nothing to delete first.
        if (TextUtil.isEmptyOrNull(aliasValue)) {
            LogUtils.d(TAG, "别名为空,直接绑定");
            addAlias();
        } else {
            LogUtils.d(TAG, "先删除，后绑定 删除AliasType" + aliasType);
            deleteAliasThenBind();
        }
    }

    private void deleteAliasThenBind() {
        // The new alias is added only after the delete is confirmed; a failed delete is just
        // logged and nothing is added.
        pushAgent.deleteAlias(aliasValue, aliasType, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String s) {
                if (isSuccess) {
                    LogUtils.d(TAG, "删除别名" + aliasType + "成功");
                    addAlias();
                } else {
                    LogUtils.d(TAG, "删除别名" + aliasType + "失败" + s);
                }
            }
        });
    }


    /**
     * 删除旧的别名
     */
    private void deleteLegacyAlias() {
        // The flag is set to true only on a successful delete, so a failed attempt is repeated the
        // next time a logged-in plan is built.
        boolean oldAliasDel = SpUtil.getBoolean(OLD_ALIAS_DEL_KEY, false);
        if (!oldAliasDel) { //是否删除旧别名
            // Uses the loginUserInfo that initAliasInfo set just before, in the branch that
            // already checked the account record exists.
            pushAgent.deleteAlias(String.valueOf(loginUserInfo.getData().getAccount_dic().getAccount_id()),
                    "SMPPW_ID", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {
                            if (b) {
                                SpUtil.setBoolean(OLD_ALIAS_DEL_KEY, true);
                                LogUtils.d(TAG, "删除旧别名成功");
                            } else {
                                LogUtils.d(TAG, "删除旧别名失败" + s);
                                SpUtil.setBoolean(OLD_ALIAS_DEL_KEY, false);
                            }
                        }
                    });
        }
    }


    /**
     * 添加别名
     */
    private void addAlias() {
        // The result is only logged; a failure is not retried.
        pushAgent.addAlias(aliasId, aliasTypeName, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String s) {
                if (isSuccess) {
                    LogUtils.d(TAG, "绑定别名" + aliasTypeName + "成功");
                } else {
                    LogUtils.d(TAG, "绑定别名" + aliasTypeName + "失败" + s);
                }
            }
        });
    }

    /**
     * 设置消息到达后的事件处理器
     * 设置 通知栏消息处理 和 自定义消息处理
     */
    private void setMessageHandlers() {
        // 通知栏消息事件处理
        pushAgent.setNotificationClickHandler(new PushClickHandler());
        // 自定义推送消息事件处理
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(final Context context, UMessage msg) {
                // Calling super keeps the SDK's default handling of the notification before the
                // app events are sent.
                super.dealWithNotificationMessage(context, msg);
                // Posting through a main-looper Handler delivers both events to subscribers on the
                // UI thread, whatever thread the SDK calls from.
                Handler mHandler = new Handler(UiUtil.getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        EventManager.post(new ExpandEvent(true));
                        EventManager.post(new ToggleEvent(true));
                    }
                });
            }
        });
    }

}
