// Stand-in for the Tencent IM demo "presentation" module (not published): routes the IM stand-in's messages to the screens.
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

/** The app uses no friendship/group notices: init only hands the config back. */
public class GroupEvent extends Observable {
    private static final GroupEvent INSTANCE = new GroupEvent();

    public static GroupEvent getInstance() { return INSTANCE; }

    public TIMUserConfig init(TIMUserConfig config) { return config; }
}
