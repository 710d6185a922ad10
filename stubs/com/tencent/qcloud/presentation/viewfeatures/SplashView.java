// Stand-in for the Tencent IM demo "presentation" module (not published): routes the IM stand-in's messages to the screens.
package com.tencent.qcloud.presentation.viewfeatures;

public interface SplashView {
    void imLogin();

    boolean isUserLogin();
}
