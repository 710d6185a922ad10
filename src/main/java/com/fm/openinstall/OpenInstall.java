/*
 * Static facade that builds one OpenInstallClient from an app key and sends wake-up and install
 * queries to it. init or initWithAppKey must run first, because getWakeUp and getInstall call the
 * client without a null check. destroy drops the client and clears the flag, so initialization can
 * run again. getWakeUp remembers each Intent it has processed, and getInstall keeps a
 * SharedPreferences flag so that the install is reported only once.
 */
package com.fm.openinstall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fm.openinstall.core.OpenInstallClient;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.Error;
import com.fm.openinstall.util.ManifestReader;
import com.fm.openinstall.util.OpenInstallLog;

import java.util.HashSet;

/**
 * OpenInstall - Android
 * <p>
 * 请在您的启动Activity中调用此类进行初始化
 */
public class OpenInstall {
    private static OpenInstallClient sdkClient;
    /**
     * Raw set of Intents already handled by getWakeUp; entries are never removed, not even by
     * destroy.
     */
    private static HashSet handledIntents = new HashSet();

    private static volatile boolean initialized = false;

    /**
     * 设置debug开关
     *
     * @param debug true: 打开调试log false:关闭log
     */
    public static void setDebugMode(boolean debug) {
        OpenInstallLog.debugMode = debug;
    }

    /**
     * 初始化OpenInstall SDK
     * <br> 从AndroidManifest的meta-data中读取appKey进行SDK初始化
     */
    public static void init(Context context) {
        // If the meta-data lookup yields null or an empty string, initWithAppKey throws
        // IllegalArgumentException.
        ManifestReader.init();
        String appKey = ManifestReader.getMetaData(context, "com.openinstall.APP_KEY");
        initWithAppKey(context, appKey);
    }

    /**
     * 手动注入appKey
     * <br> 需要在启动Activity或Application中进行初始化
     *
     * @param appkey 控制台注册的应用appkey
     */
    public static void initWithAppKey(Context context, String appkey) {
        // A second call only logs a warning and returns, even with a different key, so the first
        // key stays in use until destroy.
        if (initialized) {
            OpenInstallLog.w("不能重复初始化OpenInstall");
            return;
        }

        if (TextUtils.isEmpty(appkey)) {
            throw new IllegalArgumentException("appKey不能为空");
        }
        // The client receives the application context rather than the passed one, so it does not
        // keep an Activity alive.
        if (sdkClient == null)
            sdkClient = new OpenInstallClient(context.getApplicationContext(), appkey);

        initialized = true;
    }


    /**
     * 在Activity中使用，获取应用被拉起时的url
     *
     * @param activity 在此Activity中通过getIntent()获取intent
     * @param listener 结果回调,OpenInstall将被拉起的Uri通过回调方法返回给调用者
     */
    public static void getWakeUp(Activity activity, AppWakeUpListener listener) {
        Intent intent = activity.getIntent();
        // A null Intent, or one handled before, produces no callback at all.
        if (intent != null && !handledIntents.contains(intent)) {
            Uri data = intent.getData();
            // An Intent without data gets CODE_EMPTY_URI but is not added to handledIntents, so
            // calling again with it repeats the same error.
            if (data == null) {
                OpenInstallLog.d("getWakeUp : uri is null");
                listener.onWakeUpFinish(null, new Error(Error.CODE_EMPTY_URI, ""));
                return;
            }

            // The Intent is recorded before the host check, so a non-openlink Intent is also
            // answered only once.
            handledIntents.add(intent);
            OpenInstallLog.d("getWakeUp : uri = " + data.toString());
            String host = data.getHost();
            // Only hosts containing openlink.cc go to the client; a missing host or any other host
            // gets CODE_NOT_OPENLINK with an empty message.
            if (host != null && host.contains("openlink.cc")) {
                //唤醒
                sdkClient.getWakeUpAppData(data, listener);
            } else {
                String error = "the scheme host is " + host + ", OpenInstall don't parse it";
                OpenInstallLog.d("getWakeUp : " + error);
                listener.onWakeUpFinish(null, new Error(Error.CODE_NOT_OPENLINK, ""));
            }
        }
    }

    /**
     * 获取OpenInstall的安装参数
     * <p>
     * 只有在App第一次启动时才上报安装，再次启动时回调的错误码为{@link Error#CODE_NOT_FIRST_INSTALL}
     *
     * @param activity 当前Activity
     * @param listener 返回OpenInstall参数等信息的回调方法
     */
    public static void getInstall(Activity activity, AppInstallListener listener) {
        // FM_first defaults to true when absent, so the first call on a fresh install takes the
        // reporting branch.
        boolean first = activity.getSharedPreferences("FM_config", Context.MODE_PRIVATE).getBoolean("FM_first", true);
        int repeat = activity.getSharedPreferences("FM_config", Context.MODE_PRIVATE).getInt("FM_repeat", 0);
        if (first) {
            sdkClient.reportInstall(listener);
            // The flag is cleared as soon as reportInstall returns, whatever its later result, so
            // later calls always get CODE_NOT_FIRST_INSTALL.
            activity.getSharedPreferences("FM_config", Context.MODE_PRIVATE).edit().putBoolean("FM_first", false).apply();
            // Because the first branch runs only once, FM_repeat goes from 0 to 1 and stays there.
            repeat++;
            activity.getSharedPreferences("FM_config", Context.MODE_PRIVATE).edit().putInt("FM_repeat", repeat).apply();
        } else {
            String error = "isn't first install";
            OpenInstallLog.d("getInstall : " + error);
            listener.onInstallFinish(null, new Error(Error.CODE_NOT_FIRST_INSTALL, ""));
        }
    }

    /**
     * 退出时回收资源
     */
    public static void destroy() {
        // handledIntents is not cleared here, so Intents handled before destroy are still skipped
        // after a new init.
        if (sdkClient != null)
            sdkClient.destroy();
        sdkClient = null;
        initialized = false;
    }
}
