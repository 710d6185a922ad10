/*
 * Singleton wrapper around the Umeng PushAgent that registers the device for push, installs the
 * message handlers and binds an alias for the logged-in user or the guest device. register saves
 * the device token in SpUtil and installs the handlers once a token exists, retrying a failed
 * registration while failureCount allows. Alias handling takes two steps: setupAlias chooses the
 * values from the saved login info and device UUID, then updateAlias deletes the old alias and
 * binds the new one through callbacks, so setupAlias must run first. The static pushAgent is only
 * assigned in register, so register must run before updateAlias.
 */
package com.cyralor.ppw.util;

import android.content.Context;
import android.os.Handler;

import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.common.Configs;
import com.cyralor.ppw.event.BottomMsgNoticeEvent;
import com.cyralor.ppw.event.MineMsgNoticeEvent;
import com.cyralor.ppw.manager.EventManager;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * 友盟推送 统一管理推送服务
 */
public class UmengPushUtil {
    public static final String TAG = "UmengPushUtils";

    /**
     * SMPPW_ID:用户注册后的ID别名的类型(AliasType)
     */
    private static final String ALIAS_TYPE_ID = "SMPPW_ID";

    /**
     * SMPPW_DEVICE:游客UUID别名的类型(AliasType)
     */
    private static final String ALIAS_TYPE_DEVICE = "SMPPW_DEVICE";

    /**
     * 存储用户的UserID的别名
     */
    private static final String USER_ID_KEY = "USER_ID";

    /**
     * 存储用户的DeviceToken的别名
     */
    private static final String DEVICE_TOKEN_KEY = "DEVICE_TOKEN";

    /********* 实例对象 *********/
    private static UmengPushUtil instance = null;
    /********* 推送实例对象 *********/
    private static PushAgent pushAgent = null;


    /********* 别名 *********/
    //别名AliasType

    private String alias, aliasType, aliasId, aliasTypeRemote, deviceUuid;

    /**
     * Counts failed registrations; it is never reset, so the retry limit holds for the whole
     * process.
     */
    private int failureCount;

    /**
     * 单例模式
     *
     * @return instance
     */
    public static UmengPushUtil getInstance() {
        // Created lazily on the first call and reused afterwards.
        if (instance == null) {
            instance = new UmengPushUtil();
        }
        return instance;
    }

    /**
     * 注册
     */
    public UmengPushUtil register() {
        //友盟推送
        pushAgent = PushAgent.getInstance(UiUtil.getAppContext());
        // The SDK's debug logging follows the app's Configs.debug flag.
        PushAgent.DEBUG = Configs.debug;//SDK中日志开关
        // With a saved token, it returns without registering, after installing the handlers.
        String deviceToken = SpUtil.getString(DEVICE_TOKEN_KEY, "");
        if (!StringUtil.isBlank(deviceToken)) {
            setHandlers();
            return instance == null ? getInstance() : instance;
        }
        // Registration is asynchronous: this method returns instance at once, and the token and
        // handlers are set later in the callback.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Logg.logDebug(TAG, "初始化友盟成功 deviceToken:" + deviceToken);
                // 注册成功会返回deviceToken
                if (!StringUtil.isBlank(deviceToken)) {
                    // Saving the token makes later register calls take the early-return path
                    // instead of registering again.
                    SpUtil.setString(DEVICE_TOKEN_KEY, deviceToken);
                    setHandlers();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                Logg.logDebug(TAG, "初始化友盟失败 " + errorCode + "---" + errorMsg);
                // Clears the saved token and calls register again; failureCount is checked before
                // it is incremented, so at most three retries follow the first failure.
                if (failureCount < 3) {
                    SpUtil.setString(DEVICE_TOKEN_KEY, "");
                    register();
                }
                failureCount++;
            }
        });
        return instance;
    }

    /**
     * Same as register.
     */
    public UmengPushUtil enablePush() {
        return register();
    }

    /**
     * Same as setupAlias.
     */
    public UmengPushUtil setAlias() {
        return setupAlias();
    }

    /** Binds the alias chosen by setAlias (see updateAlias). */
    public void addTags() {
        updateAlias();
    }

    /**
     * 设置别名信息:用户登录时选择性调用
     */
    public UmengPushUtil setupAlias() {
        //进入APP时即判断，推送用户是否登录。如果登陆：调用推送SDK设置别名为:用户id；     未登陆：调用推送SDK设置别名为UUID
        LoginUserInfo loadLoginUserInfo = Util.loadLoginUserInfo();
        // An empty UUID makes the later updateAlias call do nothing.
        deviceUuid = SpUtil.getString("key_device_uuid", "");
        Logg.logDebug(TAG, "推送初始化游客UUID为:" + deviceUuid);
        // With no logged-in user, the saved USER_ID under SMPPW_ID is the alias to delete and the
        // device UUID is bound under SMPPW_DEVICE. After login the roles swap: the device alias is
        // deleted and the account id is bound under SMPPW_ID.
        if (loadLoginUserInfo == null || loadLoginUserInfo.getData() == null) {
            alias = SpUtil.getString(USER_ID_KEY, "");
            aliasType = ALIAS_TYPE_ID;
            aliasId = deviceUuid;
            aliasTypeRemote = ALIAS_TYPE_DEVICE;
        } else {
            alias = deviceUuid;
            aliasType = ALIAS_TYPE_DEVICE;
            aliasId = loadLoginUserInfo.getData().getAccount_id();
            aliasTypeRemote = ALIAS_TYPE_ID;
        }
        return instance;
    }

    /**
     * 更新别名信息
     */
    public void updateAlias() {
        if (StringUtil.isBlank(deviceUuid)) {
            return;
        }
        // The new alias is bound directly only when there is no old one; otherwise removeAlias
        // binds it after a successful delete.
        if (StringUtil.isBlank(alias)) {
            Logg.logDebug(TAG, "别名为空,直接绑定");
            addAlias();
        } else {
            //旧别名存在，采取先删除，后绑定别名
            Logg.logDebug(TAG, "先删除，后绑定 删除AliasType" + aliasType);
            removeAlias();
        }
    }

    /**
     * 先删除别名信息
     */
    private void removeAlias() {
        // When the delete fails, only a log line is written and the new alias is not bound.
        pushAgent.deleteAlias(alias, aliasType, new UTrack.ICallBack() {

            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (isSuccess) {
                    Logg.logDebug(TAG, "删除别名成功");
                    addAlias();
                } else {
                    Logg.logDebug(TAG, "删除别名失败" + message);
                }
            }
        });
    }

    /**
     * 后绑定别名信息：
     */
    private void addAlias() {
        // The result is only logged, and a failed bind is not retried.
        pushAgent.addAlias(aliasId, aliasTypeRemote, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (isSuccess) {
                    Logg.logDebug(TAG, "绑定别名成功");
                } else {
                    Logg.logDebug(TAG, "绑定别名失败" + message);
                }
            }
        });
    }

    /**
     * Push消息的处理
     */
    private void setHandlers() {
        // 初始化 友盟推送 进入通知栏之后处理 跳转
        pushAgent.setNotificationClickHandler(new PushMsgTypeDealUtil());
        // Notification messages keep the SDK's default handling through super, then two
        // unread-message events are posted from the main looper.
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                Handler handler = new Handler(UiUtil.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //发送已收到消息事件，但是不影响正常的页面处理流程
                        //标记为有消息
                        EventManager.post(new BottomMsgNoticeEvent(true));
                        EventManager.post(new MineMsgNoticeEvent(true));
                    }
                });
            }
        });
    }

}
