// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Live room player. join reports onJoin with {@link #joinResult} (test hook, JOIN_OK by default), posted
 * to the main looper as a network answer comes later;
 * after a good join getSelfInfo gives the joined user. chatToPublic/question record the message and
 * answer with {@link #sendResult}. The room does not send one's own messages back (the screens add
 * them themselves on the send result); {@link #echoSent} makes it do so. Test hooks: the static
 * fields, {@link #last()}, deliverPublicChat, deliverQa.
 */
public class Player {
    /** Test hooks. */
    public static int joinResult = OnPlayListener.JOIN_OK;
    public static boolean sendResult = true;
    public static boolean echoSent = false;
    private static Player last;
    private static long nextUserId = 1000;

    public final List<ChatMsg> sentChats = new ArrayList<>();
    public final List<String[]> sentQuestions = new ArrayList<>();
    private InitParam initParam;
    private OnPlayListener playListener;
    private OnChatListener chatListener;
    private OnQaListener qaListener;
    private UserInfo self;
    private boolean joined;

    public Player() {
        last = this;
    }

    public static Player last() { return last; }

    public static void resetHooks() {
        joinResult = OnPlayListener.JOIN_OK;
        sendResult = true;
        echoSent = false;
        last = null;
    }

    public InitParam getInitParam() { return initParam; }

    public boolean isJoined() { return joined; }

    public void join(Context context, InitParam param, OnPlayListener listener) {
        initParam = param;
        playListener = listener;
        int result = joinResult;
        joined = result == OnPlayListener.JOIN_OK;
        if (joined) {
            self = new UserInfo(nextUserId++, param == null ? null : param.getNickName(), 1, (int) (nextUserId % 100000));
        }
        if (listener != null) {
            // The room answers over the network, after the caller has returned.
            new Handler(Looper.getMainLooper()).post(() -> listener.onJoin(result));
        }
    }

    public void leave() {
        if (joined) {
            joined = false;
            if (playListener != null) playListener.onLeave(OnPlayListener.LEAVE_NORMAL);
        }
    }

    public void release(Context context) {
        joined = false;
        playListener = null;
    }

    public UserInfo getSelfInfo() { return joined ? self : null; }

    public void setGSVideoView(GSVideoView view) { }

    public void setGSDocViewGx(GSDocViewGx view) { }

    public void setOnChatListener(OnChatListener listener) { chatListener = listener; }

    public void setOnQaListener(OnQaListener listener) { qaListener = listener; }

    public void chatToPublic(String text, String rich, OnTaskRet ret) {
        chatToPublic(new ChatMsg(text, rich, 0, UUID.randomUUID().toString()), ret);
    }

    public void chatToPublic(ChatMsg msg, OnTaskRet ret) {
        sentChats.add(msg);
        boolean ok = joined && sendResult;
        if (ok && self != null) {
            if (msg.getSender() == null) msg.setSender(self.getName());
            if (msg.getSenderId() == 0) msg.setSenderId(self.getUserId());
        }
        if (ret != null) ret.onTaskRet(ok, 0, ok ? msg.getId() : "not sent");
        if (ok && echoSent && chatListener != null) {
            chatListener.onChatWithPublic(msg);
            chatListener.onChatWithPublic(msg.getSenderId(), msg.getSender(), msg.getSenderRole(),
                    msg.getContent(), msg.getRichText(), msg.getChatId());
        }
    }

    public boolean question(String questId, String content) {
        sentQuestions.add(new String[]{questId, content});
        boolean ok = joined && sendResult;
        if (ok && echoSent && qaListener != null) {
            qaListener.onQa(questId, content, self.getName(), "", "", "",
                    (int) (System.currentTimeMillis() / 1000), 0, self.getUserId(), false);
        }
        return ok;
    }

    /** Test hook: a message from someone else in the room. */
    public void deliverPublicChat(ChatMsg msg) {
        if (chatListener != null) {
            chatListener.onChatWithPublic(msg);
            chatListener.onChatWithPublic(msg.getSenderId(), msg.getSender(), msg.getSenderRole(),
                    msg.getContent(), msg.getRichText(), msg.getChatId());
        }
    }

    /** Test hook: a Q&A update from the room. */
    public void deliverQa(String questId, String question, String owner, String answerId, String answer,
                          String answerOwner, int questTime, int answerTime, long ownerId, boolean cancel) {
        if (qaListener != null) {
            qaListener.onQa(questId, question, owner, answerId, answer, answerOwner, questTime, answerTime, ownerId, cancel);
        }
    }
}
