// Stand-in for the Tencent IM demo "presentation" module (not published): routes the IM stand-in's messages to the screens.
package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.qcloud.IMUserFullExpCallBack;

import java.util.List;

/** The chat screen: what ChatPresenter shows and what ChatInput asks for. */
public interface ChatView {
    void showMessage(TIMMessage message);

    void showMessage(List<TIMMessage> messages);

    void showRevokeMessage(TIMMessageLocator locator);

    void clearAllMessage();

    void onSendMessageSuccess(TIMMessage message);

    void onSendMessageFail(int code, String desc, TIMMessage message);

    void sendImage();

    void sendPhoto();

    void sendText();

    void sendFile();

    void startSendVoice();

    void endSendVoice();

    void cancelSendVoice();

    void sending();

    void share();

    void videoAction();

    void sendVideo(String videoPath);

    void showDraft(TIMMessageDraft draft);

    void showToast(String text);

    void adduserFulExpression(String key, IMUserFullExpCallBack back);

    void deleteUserFulExpression(int id, String key, IMUserFullExpCallBack back);
}
