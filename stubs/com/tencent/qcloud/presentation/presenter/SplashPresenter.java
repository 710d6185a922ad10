// Stand-in for the Tencent IM demo "presentation" module (not published): routes the IM stand-in's messages to the screens.
package com.tencent.qcloud.presentation.presenter;

import com.tencent.qcloud.presentation.viewfeatures.SplashView;

public class SplashPresenter {
    private final SplashView view;

    public SplashPresenter(SplashView view) {
        this.view = view;
    }

    /** Logs in to IM unless a user is logged in already. */
    public void start() {
        if (!view.isUserLogin()) view.imLogin();
    }
}
