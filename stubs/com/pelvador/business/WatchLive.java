// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.business;

import android.content.Context;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.widget.ContainerLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Live watching. Once PelvadorSDK.initWatch succeeded the chat and message servers report
 * connected; start reports STATE_START. sendChat/sendQuestion record the text, answer the callback
 * (failure when {@link PelvadorSDK#sendErrorCode} is set) and deliver the message to the chat
 * callback as the room echoes it. Test hook: deliverChat.
 */
public class WatchLive extends Watch {
    private MessageServer.Callback messageCallback;
    private ChatServer.Callback chatCallback;
    private int bufferDelay;
    private int connectTimeoutMils;
    private final List<ChatServer.ChatInfo> roomChats = new ArrayList<>();
    public final List<String> sentChats = new ArrayList<>();
    public final List<String> sentQuestions = new ArrayList<>();
    private int seq;

    public static class Builder {
        private final WatchLive w = new WatchLive();

        public Builder context(Context context) { w.context = context; return this; }

        public Builder bufferDelay(int seconds) { w.bufferDelay = seconds; return this; }

        public Builder connectTimeoutMils(int ms) { w.connectTimeoutMils = ms; return this; }

        public Builder callback(WatchEventCallback callback) { w.callback = callback; return this; }

        public Builder messageCallback(MessageServer.Callback callback) { w.messageCallback = callback; return this; }

        public Builder chatCallback(ChatServer.Callback callback) { w.chatCallback = callback; return this; }

        public Builder containerLayout(ContainerLayout layout) { w.containerLayout = layout; return this; }

        public WatchLive build() { return w; }
    }

    @Override
    void attach(String webinarId, int watchType) {
        super.attach(webinarId, watchType);
        if (messageCallback != null) messageCallback.onMsgServerConnected();
        if (chatCallback != null) chatCallback.onChatServerConnected();
    }

    @Override
    protected void onStarted() {
        if (callback != null) callback.onStateChanged(STATE_START);
    }

    @Override
    public void destory() {
        boolean was = isAvaliable();
        super.destory();
        if (was) {
            if (chatCallback != null) chatCallback.onChatServerClosed();
            if (messageCallback != null) messageCallback.onMsgServerClosed();
        }
    }

    public void setPCSwitchDefinition() { calls.add("setPCSwitchDefinition"); }

    public void sendChat(String text, RequestCallback cb) {
        calls.add("sendChat");
        sentChats.add(text);
        if (!check(cb)) return;
        ChatServer.ChatInfo info = ownInfo("msg");
        info.msgData = new ChatServer.ChatInfo.ChatData();
        info.msgData.text = text;
        roomChats.add(info);
        if (cb != null) cb.onSuccess();
        if (chatCallback != null) chatCallback.onChatMessageReceived(info);
    }

    public void sendQuestion(String text, RequestCallback cb) {
        calls.add("sendQuestion");
        sentQuestions.add(text);
        if (!check(cb)) return;
        ChatServer.ChatInfo info = ownInfo("question");
        ChatServer.ChatInfo.QuestionData q = new ChatServer.ChatInfo.QuestionData();
        q.id = info.id;
        q.nick_name = info.user_name;
        q.content = text;
        q.join_id = info.account_id;
        q.created_at = info.time;
        q.avatar = info.avatar;
        info.questionData = q;
        if (cb != null) cb.onSuccess();
        if (chatCallback != null) chatCallback.onChatMessageReceived(info);
    }

    /** The room's chat so far (messages of this session and those a test delivered). */
    public void acquireChatRecord(boolean showAll, ChatServer.ChatRecordCallback cb) {
        calls.add("acquireChatRecord");
        if (cb == null) return;
        if (!isAvaliable()) {
            cb.onFailed(PelvadorSDK.ERROR_NOT_INIT, "not initialised");
        } else if (roomChats.isEmpty()) {
            cb.onFailed(PelvadorSDK.ERROR_NO_RECORD, "no chat record");
        } else {
            cb.onDataLoaded(new ArrayList<>(roomChats));
        }
    }

    private boolean check(RequestCallback cb) {
        if (!isAvaliable() || PelvadorSDK.user == null) {
            PelvadorCallback.ErrorCallback(cb, PelvadorSDK.ERROR_NOT_INIT, "not initialised");
            return false;
        }
        if (PelvadorSDK.sendErrorCode != 0) {
            PelvadorCallback.ErrorCallback(cb, PelvadorSDK.sendErrorCode, PelvadorSDK.sendErrorMsg);
            return false;
        }
        return true;
    }

    private ChatServer.ChatInfo ownInfo(String event) {
        ChatServer.ChatInfo info = new ChatServer.ChatInfo();
        info.account_id = PelvadorSDK.user.user_id;
        info.user_name = PelvadorSDK.user.nick_name;
        info.avatar = PelvadorSDK.user.avatar;
        info.room = webinarId;
        info.event = event;
        info.time = now();
        info.id = String.valueOf(++seq);
        return info;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Test hook: a chat/question/online message from the room. */
    public void deliverChat(ChatServer.ChatInfo info) {
        if ("msg".equals(info.event)) roomChats.add(info);
        if (chatCallback != null) chatCallback.onChatMessageReceived(info);
    }
}
