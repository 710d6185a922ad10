/*
 * Decides whether a newer app version exists and hands it to a callback or to the update dialog.
 * checkUpdate first deletes a downloaded APK that is not newer than the installed app, then
 * requests the latest version from the server. The response is compared both with the installed
 * version and with any downloaded APK, and the downloaded file replaces the server's version when
 * it is at least as new. Every path that does not end in an update calls back with null, and when
 * there is no callback an update opens the dialog directly.
 */
package com.cyralor.ppw.manager.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.bean.AppUpdateBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.ui.activity.UpdateDialogActivity;
import com.cyralor.ppw.util.AppInfo;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.SpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 版本更新检测
 */
public class AppUpdateManager {
    private static final String TAG = "AppUpdateManager";
    /**
     * Lock-free lazy singleton, filled by compareAndSet in getInstance.
     */
    private static final AtomicReference<AppUpdateManager> INSTANCE = new AtomicReference<>();
    /**
     * Fixed download target built once from the APK directory and the app name, shared by the
     * cleanup and reuse checks.
     */
    private String apkFilePath;

    public static AppUpdateManager getInstance() {
        AppUpdateManager instance;
        while (true) {
            instance = INSTANCE.get();
            if (instance != null) {
                break;
            }
            instance = new AppUpdateManager();
            if (INSTANCE.compareAndSet(null, instance)) {
                break;
            }
        }
        return instance;
    }

    private AppUpdateManager() {
        // 初始化下载路径
        apkFilePath = FileUtil.getApkDir() + AppInfo.getAppName(MyApp.getInstance()) + ".apk";
    }

    public void checkUpdate(final UpdateCallback callback) {
        // 本地apk版本不高于已安装版本时删除本地apk
        File file = new File(apkFilePath);
        // Without a bottom activity nothing is checked, and the callback is told there is no
        // update.
        Context mContext = MyApp.getInstance().getBottomActivity();
        if (mContext == null) {
            if (callback != null) {
                callback.onNeedUpdate(null);
            }
            return;
        }
        // Removes a leftover download only when its version code is not above the installed one;
        // an unreadable archive, whose package info is null, is left alone.
        if (file.exists() && file.length() > 0) {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                if (packageInfo.versionCode <= AppInfo.getVersionCode(mContext)) {
                    // 直接删除apk文件
                    FileUtil.deleteFile(apkFilePath);
                }
            }
        }
        // 检测是否有更新
        HttpManager.sendRequest(ApiUrls.CHECK_UPDATE, new HashMap<String, String>(), new ResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                // The response object is cast to AppUpdateBean; a different type throws inside
                // handleUpdateBean and ends in onFailure.
                handleUpdateBean((AppUpdateBean) object);
            }

            @Override
            public void onFailure(Exception exception) {
                // Also the shared no-update path: handleUpdateBean calls it with null or with the
                // caught exception.
                LogUtils.d(TAG, "APP no need update.");
                if (callback != null) {
                    callback.onNeedUpdate(null);
                }
            }

            public void handleUpdateBean(AppUpdateBean appUpdateBean) {
                try {
                    // 跟最新对比
                    Context mContext = MyApp.getInstance().getBottomActivity();
                    if (appUpdateBean != null && appUpdateBean.getData() != null && mContext != null) {
                        AppUpdateBean.DataBean data = appUpdateBean.getData();
                        // 跟本地进行对比
                        File file = new File(apkFilePath);
                        if (file.exists() && file.length() > 0) {
                            PackageManager pm = mContext.getPackageManager();
                            PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                            if (packageInfo != null) {
                                // Example: installed 10, downloaded APK 12, server 11: the local
                                // file wins and version_id becomes 12. With a local APK of 11 and
                                // a server version of 12, the server data is kept.
                                if (packageInfo.versionCode > AppInfo.getVersionCode(mContext) && packageInfo.versionCode >= data.getVersion_id()) {
                                    // 如果本地apk版本大于当前版本且不低于最新版，则使用本地apk
                                    data.setApkFileLocalPath(file.getAbsolutePath());
                                    data.setVersion_id(packageInfo.versionCode);
                                }
                            }
                        }
                        int version = AppInfo.getVersionCode(mContext);
                        // A version code of -1 means the installed version is unknown, and then no
                        // update is offered.
                        if (version != -1 && version < data.getVersion_id()) {
                            // 判断是否需要开启检测更新弹窗
                            if (SpUtil.getBoolean("key_debug_check_update_when_launch", true)) {
                                if (callback != null) {
                                    callback.onNeedUpdate(data);
                                } else {
                                    // With no callback, the update dialog is opened from the
                                    // current bottom activity.
                                    UpdateDialogActivity.start(mContext, data);
                                }
                            } else {
                                onFailure(null);
                            }
                        } else {
                            onFailure(null);
                        }
                    } else {
                        onFailure(null);
                    }
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }

    /**
     * Receives the version data when an update is available, or null on every other outcome,
     * including network failure.
     */
    public interface UpdateCallback {
        void onNeedUpdate(AppUpdateBean.DataBean data);
    }

}
