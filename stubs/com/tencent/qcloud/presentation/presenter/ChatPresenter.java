// Stand-in for the Tencent IM demo "presentation" module (not published): routes the IM stand-in's messages to the screens.
package com.tencent.qcloud.presentation.presenter;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * One chat. History pages (newest first, 20 a page) go to showMessage(List); a new message of this
 * conversation to showMessage(TIMMessage); a sent message to onSendMessageSuccess, or (shown first,
 * in its failed state) to onSendMessageFail.
 */
public class ChatPresenter implements Observer {
    private static final int LAST_MESSAGE_NUM = 20;

    private final ChatView view;
    private final TIMConversation conversation;
    private final TIMConversationExt conversationExt;

    public ChatPresenter(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type, identify);
        conversationExt = new TIMConversationExt(conversation);
    }

    public void start() {
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        // Here the history page reaches view.showMessage before getMessage returns, so it is shown
        // ahead of any draft. The real IM SDK delivers getMessage results asynchronously, after
        // start has returned.
        getMessage(null);
        if (conversationExt.hasDraft()) view.showDraft(conversationExt.getDraft());
    }

    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    public TIMConversation getConversation() { return conversation; }

    public void sendMessage(final TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                view.showMessage(message);
                view.onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                view.onSendMessageSuccess(msg);
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
    }

    public void revokeMessage(final TIMMessage message) {
        conversationExt.revokeMessage(message, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                view.showToast(desc);
            }

            @Override
            public void onSuccess() {
                view.showRevokeMessage(new TIMMessageExt(message).getMessageLocator());
            }
        });
    }

    /** Succeeds when both sides have written in the conversation. */
    public void isChat(TIMConversation c, TIMCallBack cb) {
        boolean sent = false, received = false;
        for (TIMMessage m : c.getMessages()) {
            if (m.isSelf()) sent = true;
            else received = true;
        }
        if (sent && received) cb.onSuccess();
        else cb.onError(-1, "no chat yet");
    }

    /** The page older than message (the latest page when null). */
    public void getMessage(TIMMessage message) {
        conversationExt.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                view.showMessage(list);
            }
        });
    }

    public void readMessages() {
        conversationExt.setReadMessage(null, null);
    }

    /** Keeps message's elements as the draft; null or empty clears it. */
    public void saveDraft(TIMMessage message) {
        if (message != null && message.getElementCount() > 0) {
            TIMMessageDraft draft = new TIMMessageDraft();
            for (int i = 0; i < message.getElementCount(); i++) draft.addElem(message.getElement(i));
            conversationExt.setDraft(draft);
        } else {
            conversationExt.setDraft(null);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent) {
            TIMMessage msg = (TIMMessage) data;
            if (msg == null) {
                view.showMessage((TIMMessage) null);
            } else if (msg.getConversation() != null && msg.getConversation().getType() == conversation.getType()
                    && conversation.getPeer().equals(msg.getConversation().getPeer())) {
                view.showMessage(msg);
                readMessages();
            }
        } else if (observable instanceof RefreshEvent) {
            view.clearAllMessage();
            getMessage(null);
        }
    }
}
