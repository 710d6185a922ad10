/*
 * Wraps a map of ChatInfo entries keyed by string; the map stays null until setChatInfos stores
 * one.
 */
package com.cyralor.ppw.bean.local;

import java.util.Map;

public class DirectChatHistoryInfoModel {

    private Map<String,ChatInfo> mChatInfos;

    public Map<String, ChatInfo> getChatInfos() {
        return mChatInfos;
    }

    public void setChatInfos(Map<String, ChatInfo> chatInfos) {
        mChatInfos = chatInfos;
    }
}
