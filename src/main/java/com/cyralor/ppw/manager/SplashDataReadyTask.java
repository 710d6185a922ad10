package com.cyralor.ppw.manager;

/**
 * Data the start page prepares for the app: the splash ad of the next launch and the user's
 * authentication state.
 */
public class SplashDataReadyTask {

    public void execute() {
        EasyActionManager2.loadSplashAd();
        queryUserAuth();
    }

    /**
     * Refreshes the stored authentication state of the logged-in user (nothing without a login).
     */
    public static void queryUserAuth() {
        EasyActionManager.queryAccountAuditStatus();
    }
}
