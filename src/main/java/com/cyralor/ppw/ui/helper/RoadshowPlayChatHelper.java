/*
 * Bridges a roadshow player's public chat and the app's ChatMsgModel. Incoming history and single
 * messages are copied field by field into PublicMessage objects on a ThreadPool worker, then
 * handed to the shared MsgQueue. sendPublicChat goes the other way: it sends through the player
 * and reports the outcome to RoadshowPlayChatView on the UI thread, as a ChatMsgModel marked as
 * the user's own.
 */
package com.cyralor.ppw.ui.helper;

import com.gensee.chat.MsgQueue;
import com.gensee.chat.msg.AbsChatMessage;
import com.gensee.chat.msg.PublicMessage;
import com.gensee.entity.UserInfo;
import com.gensee.player.Player;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.ThreadPool;
import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.local.ChatMsgModel;
import com.cyralor.ppw.util.DateTimeUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class RoadshowPlayChatHelper extends BaseHelper {

    /**
     * Used only for sending and for reading the current user's info. When it is null,
     * sendPublicChat does nothing.
     */
    private Player player;
    private RoadshowPlayChatView view;

    public RoadshowPlayChatHelper(Player player, RoadshowPlayChatView view){
        this.player = player;
        this.view = view;
    }

    /**
     * Neither this nor addMessage checks view, so both keep feeding the queue after detachView.
     */
    public void addHistoryMessages(final List<ChatMsgModel> messages){
        // Null or empty lists are ignored and no task is queued.
        if (messages != null && messages.size() != 0){
            // Conversion runs off the calling thread. The whole batch goes to the queue in one
            // addMsgList call, in list order.
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    List<AbsChatMessage> msgList = new ArrayList<>();
                    for (ChatMsgModel msg: messages){
                        PublicMessage publicMessage = new PublicMessage();
                        publicMessage.setRich(msg.rich);
                        publicMessage.setSenderRole(msg.senderRole);
                        publicMessage.setSendUserId(msg.senderId);
                        publicMessage.setSendUserName(msg.senderName);
                        publicMessage.setText(msg.text);
                        publicMessage.setTime(msg.time);
                        msgList.add(publicMessage);
                    }
                    MsgQueue.getIns().addMsgList(msgList);
                }
            });
        }
    }

    /**
     * Same field copy as addHistoryMessages, but for a single message; null is ignored.
     */
    public void addMessage(final ChatMsgModel chatMsg) {
        if (chatMsg != null) {
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    PublicMessage msg = new PublicMessage();
                    msg.setRich(chatMsg.rich);
                    msg.setSenderRole(chatMsg.senderRole);
                    msg.setSendUserId(chatMsg.senderId);
                    msg.setSendUserName(chatMsg.senderName);
                    msg.setText(chatMsg.text);
                    msg.setTime(chatMsg.time);
                    MsgQueue.getIns().addMsg(msg);
                }
            });
        }
    }

    /**
     * 发送聊天消息
     */
    public void sendPublicChat(final String message, final String rich) {
        if (player != null && view != null) {
            view.showLoading();
            UserInfo info = player.getSelfInfo();
            if (info != null) {
                // Identity is read before sending and kept in finals, so the echoed message
                // carries the values from the moment of sending.
                final long userId = info.getUserId();
                final String userName = info.getName();
                final int chatId = info.getChatId();
                final int role = info.getRole(); // 用户身份/角色
                player.chatToPublic(message, rich, new OnTaskRet() {
                    @Override
                    public void onTaskRet(final boolean success, int i, String s) {
                        // The player's result is moved to the UI thread before view is touched.
                        // view is checked again there because detachView may run in between.
                        UiUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    // The time is taken when the result arrives, not when sending
                                    // began. The model is built for success and failure alike.
                                    ChatMsgModel msg = new ChatMsgModel(ChatMsgModel.WHO_ME, userId, userName, role, message, rich, chatId, DateTimeUtil.getCurrentTime());
                                    view.onChatSent(success, msg);
                                }
                            }
                        });
                    }
                });
            } else {
                // Without self info nothing is sent; the view gets a failed result so it leaves
                // its loading state.
                view.onChatSent(false, null);
            }
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
