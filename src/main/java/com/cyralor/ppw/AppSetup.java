package com.cyralor.ppw;

import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.manager.track.SCTrackManager;

/**
 * One-time SDK setup run by the main screen once it starts (after the splash screen's permission
 * step): Sensors analytics, which nothing else starts, and, in debug builds, crash reports kept
 * on this device through {@link CrashHandler} (release builds report through the crash service
 * the main screen starts itself).
 */
public class AppSetup {

    private static boolean done;

    private AppSetup() {
    }

    /**
     * Runs once per process; later calls do nothing.
     */
    public static synchronized void init() {
        if (done) {
            return;
        }
        done = true;
        SCTrackManager.getInstance().initSensors();
        if (AppConfig.logEnable) {
            CrashHandler.init(MyApp.getContext());
        }
    }
}
