// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.chat;

import com.gensee.chat.msg.AbsChatMessage;

import java.util.ArrayList;
import java.util.List;

/** Keeps the chat messages of the room in arrival order (the latest 200). */
public class MsgQueue {
    private static final int MAX = 200;
    private static final MsgQueue INSTANCE = new MsgQueue();
    private final List<AbsChatMessage> msgs = new ArrayList<>();

    public static MsgQueue getIns() { return INSTANCE; }

    public synchronized void addMsg(AbsChatMessage msg) {
        msgs.add(msg);
        while (msgs.size() > MAX) msgs.remove(0);
    }

    public synchronized void addMsgList(List<AbsChatMessage> list) {
        for (AbsChatMessage m : list) addMsg(m);
    }

    public synchronized List<AbsChatMessage> getLatestMsgsList() { return new ArrayList<>(msgs); }
}
