// Stand-in for the openinstall SDK's client (com.fm.openinstall, missing here). The real client
// asks the openinstall service for the data behind an install or a wake-up link; this one makes no
// network calls, records what it was asked, and reports Error.CODE_NETWORK (service not reachable)
// on the main thread.
package com.fm.openinstall.core;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.Error;
import com.fm.openinstall.util.OpenInstallLog;

import java.util.ArrayList;
import java.util.List;

public class OpenInstallClient {

    private final Context context;
    private final String appKey;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> requests = new ArrayList<>();
    private boolean destroyed;

    public OpenInstallClient(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public void getWakeUpAppData(Uri uri, AppWakeUpListener listener) {
        record("wakeup " + uri);
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onWakeUpFinish(null, new Error(Error.CODE_NETWORK, "openinstall service not reachable"));
            }
        });
    }

    public void reportInstall(AppInstallListener listener) {
        record("install");
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onInstallFinish(null, new Error(Error.CODE_NETWORK, "openinstall service not reachable"));
            }
        });
    }

    /**
     * Pending answers are dropped.
     */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private synchronized void record(String request) {
        requests.add(request);
        OpenInstallLog.d("request: " + request);
    }
}
