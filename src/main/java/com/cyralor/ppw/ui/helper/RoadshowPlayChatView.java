/*
 * Screen callbacks for chat history, loading, and a send result.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.local.ChatMsgModel;

import java.util.List;

public interface RoadshowPlayChatView {
    void showHistory(List<ChatMsgModel> historyList);
    void showLoading();
    void onChatSent(boolean success, ChatMsgModel msg);
}
