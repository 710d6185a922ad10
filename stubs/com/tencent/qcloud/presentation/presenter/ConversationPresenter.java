// Stand-in for the Tencent IM demo "presentation" module (not published): routes the IM stand-in's messages to the screens.
package com.tencent.qcloud.presentation.presenter;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.presentation.viewfeatures.ConversationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/** Conversation list: new messages go to updateMessage, a refresh to refresh(). */
public class ConversationPresenter implements Observer {
    private final ConversationView view;

    public ConversationPresenter(ConversationView view) {
        this.view = view;
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent) {
            if (data == null || data instanceof TIMMessage) view.updateMessage((TIMMessage) data);
        } else if (observable instanceof RefreshEvent) {
            view.refresh();
        }
    }

    /** initView with the non-system conversations, then each one's last message. */
    public void getConversation() {
        List<TIMConversation> result = new ArrayList<>();
        for (TIMConversation c : TIMManagerExt.getInstance().getConversationList()) {
            if (c.getType() != TIMConversationType.System) result.add(c);
        }
        view.initView(result);
        for (TIMConversation c : result) {
            // With this stub the callback runs inside getMessage, so each conversation's last
            // message reaches updateMessage right after initView, in list order. The real IM SDK
            // answers these requests asynchronously.
            new TIMConversationExt(c).getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMMessage> list) {
                    if (!list.isEmpty()) view.updateMessage(list.get(0));
                }
            });
        }
    }

    public boolean delConversation(TIMConversationType type, String id) {
        return TIMManagerExt.getInstance().deleteConversation(type, id);
    }
}
