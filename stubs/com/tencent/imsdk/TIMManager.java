// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * login succeeds (and reports onConnected) unless a test set {@link #loginErrorCode}; conversations
 * and messages are kept per logged-in user in memory. Test hooks: the static fields,
 * {@link #deliverIncoming}, {@link #reset()}.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    /** Test hooks (0 = succeed). */
    public static int loginErrorCode;
    public static String loginErrorMsg;
    public static int sendErrorCode;
    public static String sendErrorMsg;

    public final List<TIMMessage> sent = new ArrayList<>();
    private final Map<String, LinkedHashMap<String, TIMConversation>> store = new HashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig;
    private String loginUser = "";

    public static TIMManager getInstance() { return INSTANCE; }

    public static synchronized void reset() {
        loginErrorCode = sendErrorCode = 0;
        loginErrorMsg = sendErrorMsg = null;
        INSTANCE.sent.clear();
        INSTANCE.store.clear();
        INSTANCE.messageListeners.clear();
        INSTANCE.userConfig = null;
        INSTANCE.loginUser = "";
    }

    public boolean init(Context context, TIMSdkConfig config) {
        sdkConfig = config;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) { userConfig = config; }

    public void addMessageListener(TIMMessageListener l) {
        if (l != null && !messageListeners.contains(l)) messageListeners.add(l);
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (cb != null) cb.onError(6017, "invalid identifier or sig");
            return;
        }
        if (loginErrorCode != 0) {
            if (cb != null) cb.onError(loginErrorCode, loginErrorMsg);
            return;
        }
        loginUser = identifier;
        if (userConfig != null && userConfig.getConnectionListener() != null) {
            userConfig.getConnectionListener().onConnected();
        }
        if (cb != null) cb.onSuccess();
    }

    public void logout(TIMCallBack cb) {
        if (loginUser.isEmpty()) {
            if (cb != null) cb.onError(6014, "not logged in");
            return;
        }
        loginUser = "";
        if (cb != null) cb.onSuccess();
    }

    public String getLoginUser() { return loginUser; }

    private LinkedHashMap<String, TIMConversation> conversations() {
        LinkedHashMap<String, TIMConversation> m = store.get(loginUser);
        if (m == null) {
            m = new LinkedHashMap<>();
            store.put(loginUser, m);
        }
        return m;
    }

    /** The conversation with peer, made on first use. */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + ":" + peer;
        TIMConversation c = conversations().get(key);
        if (c == null) {
            c = new TIMConversation(type, peer);
            conversations().put(key, c);
        }
        return c;
    }

    /** Conversations that hold messages, latest activity first. */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation c : conversations().values()) if (!c.messages.isEmpty()) list.add(c);
        Collections.sort(list, (a, b) -> Long.compare(stamp(b), stamp(a)));
        return list;
    }

    private static long stamp(TIMConversation c) {
        TIMMessage last = c.getLastMsg();
        return last == null ? 0 : last.timestamp();
    }

    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations().remove(type + ":" + peer) != null;
    }

    /** Test hook: a C2C message from peer reaches the logged-in user and the message listeners. */
    public static void deliverIncoming(String peer, TIMMessage msg) {
        TIMManager m = INSTANCE;
        msg.markReceived(peer);
        m.getConversation(TIMConversationType.C2C, peer).receive(msg);
        List<TIMMessage> list = new ArrayList<>();
        list.add(msg);
        for (TIMMessageListener l : new ArrayList<>(m.messageListeners)) {
            if (l.onNewMessages(list)) break;
        }
    }
}
