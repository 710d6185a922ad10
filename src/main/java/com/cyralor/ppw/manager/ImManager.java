/*
 * Wraps the Tencent IM SDK's TIMManager in a lazily created singleton. init fetches the SDK
 * manager and initialises it with the app context and the config from buildSdkConfig. It then
 * installs a user config whose listeners ignore every event. login, logout and getLoginUser go
 * through the cached timManager and do nothing, or return "", until init or getTimManager has set
 * it. getConversation also keeps the last C2C conversation it fetched.
 */
package com.cyralor.ppw.manager;

import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;

import java.util.List;

/**
 * IMManager
 */
public class ImManager implements TIMMessageListener {
    private final static String TAG = "IMManager";

    private static ImManager instance;
    private TIMManager timManager;
    private TIMConversation conversation;

    public static ImManager getInstance() {
        if (instance == null)
            instance = new ImManager();
        return instance;
    }

    /**
     * timManager is cached before the SDK is initialised, so later calls reuse it; SDK init runs
     * before the user config is applied.
     */
    public void init() {
        timManager = getTimManager();
        if (null == getInstance()) {
            LogUtils.d(TAG, "===== get TIManager null");
            return;
        } else {
            TIMSdkConfig config = buildSdkConfig();
            TIMManager.getInstance().init(UiUtil.getAppContext(), config);
            initUserConfig();
        }
    }

    public void initUserConfig() {
        // Every listener body is empty: forced logout, an expired signature, connection changes
        // and refreshes are received but not acted on.
        TIMUserConfig timUserConfig = new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
            }

            @Override
            public void onUserSigExpired() {
            }
        })
                .setConnectionListener(new TIMConnListener() {
                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onDisconnected(int code, String desc) {
                    }

                    @Override
                    public void onWifiNeedAuth(String name) {

                    }
                })
                .setRefreshListener(new TIMRefreshListener() {
                    @Override
                    public void onRefresh() {
                    }

                    @Override
                    public void onRefreshConversation(List<TIMConversation> conversations) {
                    }
                });
        TIMManager.getInstance().setUserConfig(timUserConfig);
    }

    /**
     * 使用 TIMSdkConfig 配置 SDK 及日志存储路径
     */
    private TIMSdkConfig buildSdkConfig() {
        TIMSdkConfig config = new TIMSdkConfig(1400150680);
        config
                .setAppidAt3rd("YOUR_SDK_APP_ID")
                .setAccoutType("YOUR_ACCOUNT_TYPE")
                .setLogPath(FileUtil.getLogDir().getAbsolutePath());

        // With logging enabled, the SDK prints at DEBUG and forwards each message to LogUtils
        // under this class's tag. Otherwise crash reporting is turned on and printing is off. In
        // both cases logs go to FileUtil's log directory.
        if (AppConfig.logEnable) {
            config.enableLogPrint(true)
                    .setLogLevel(TIMLogLevel.DEBUG)
                    .setLogListener((level, tag, msg) -> LogUtils.d(TAG, msg));
        } else {
            config.enableCrashReport(true)
                    .enableLogPrint(false);
        }
        return config;
    }

    /**
     * SDK 登录
     */
    public void login(String identifier, String userSig) {
        // Returns without any callback when either credential is empty or null, or before init
        // has run.
        if (TextUtil.isEmptyOrNull(identifier) || TextUtil.isEmptyOrNull(userSig))
            return;
        if (timManager == null)
            return;
        // The outcome only shows as a short "error" or "success" toast plus a log line; the caller
        // gets no callback.
        timManager.login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                UiUtil.showToast("error");
                LogUtils.d(TAG, "login failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.d(TAG, "login succ");
                UiUtil.showToast("success");
            }
        });
    }

    /**
     * SDK 登出
     */
    public void logout() {
        if (timManager == null)
            return;
        // A failed logout is only logged; success does nothing.
        timManager.logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.d(TAG, "logout failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    public String getLoginUser() {
        // Returns an empty string rather than null when no manager has been obtained.
        return timManager != null ? timManager.getLoginUser() : "";
    }

    /**
     * 获取会话，type 为 1 时取单聊(C2C)会话，identify 为对方账户
     */
    public TIMConversation getConversation(int type, String identify) {
        // Only type 1 fetches a conversation; any other type returns the one from the previous
        // call, or null if there was none. timManager must already be set by init or
        // getTimManager.
        if (type == 1)
            this.conversation = timManager.getConversation(TIMConversationType.C2C, identify);
        return conversation;
    }

    public TIMManager getTimManager() {
        // Fetches the SDK singleton on first use. The null check after it only logs, and the
        // caller still receives null.
        if (timManager == null)
            timManager = TIMManager.getInstance();
        if (timManager == null)
            LogUtils.d(TAG, "getTIManager mTIMManager null!");
        return timManager;
    }


    /**
     * Returns false for every batch without reading it.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        return false;
    }
}
