// Stand-in for the Tencent IM demo "presentation" module (not published): routes the IM stand-in's messages to the screens.
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

public class RefreshEvent extends Observable implements TIMRefreshListener {
    private static final RefreshEvent INSTANCE = new RefreshEvent();

    public static RefreshEvent getInstance() { return INSTANCE; }

    public TIMUserConfig init(TIMUserConfig config) {
        config.setRefreshListener(this);
        return config;
    }

    @Override
    public void onRefresh() {
        setChanged();
        notifyObservers();
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
        onRefresh();
    }
}
