/*
 * Shows a live question-and-answer message list and sends the user's questions over the live chat
 * connection. onInit takes the connection state and session, clears the list and, when chat is
 * ready, requests the answer history. Until that request finishes, incoming messages are buffered
 * and then appended after the history. Later messages are appended directly, with a time divider
 * inserted when three minutes or more have passed since the last item. onSend checks the
 * connection and whether questions are open before forwarding the text, and reports the outcome to
 * the caller's callback.
 */
package com.cyralor.ppw.ui.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.event.SelectedIndexEvent;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.adapter.RoadshowLivingQuestionMsgListAdapter;
import com.cyralor.ppw.ui.helper.LiveWatchHelper;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.pelvador.ICaller;
import com.cyralor.ppw.pelvador.util.InputChatView;
import com.pelvador.business.ChatServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class RoadshowLivingQuestionFragment extends BaseFragment implements
        ICaller.ILiveQuestionCallback, InputChatView.OnSendContentCallback {

    @BindView(R.id.msgListView)
    RecyclerView mMsgListView;
    @BindView(R.id.mInputView)
    InputChatView mInputView;
    private RoadshowLivingQuestionMsgListAdapter msgAdapter;
    /**
     * Holds messages that arrive before the history finishes loading; whichever history callback
     * runs flushes and clears it.
     */
    private List<ChatServer.ChatInfo> pendingMessages = new ArrayList<>();
    private boolean questionEnabled = true;
    private LiveWatchHelper liveSession;
    /**
     * False while a history request is pending; decides whether incoming messages are buffered or
     * shown.
     */
    private boolean historyLoaded;
    private boolean chatReady;

    public static RoadshowLivingQuestionFragment newInstance() {
        return new RoadshowLivingQuestionFragment();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_roadshow_living_question;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setupViews() {
        mMsgListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMsgListView.setAdapter(msgAdapter = new RoadshowLivingQuestionMsgListAdapter());
        // Touching the list hides the keyboard; returning false leaves the event unconsumed, so
        // the list still scrolls.
        mMsgListView.setOnTouchListener((v, event) -> {
            mInputView.touchCloseKeybord();
            return false;
        });
        mInputView.setInputHintText(UiUtil.getString(R.string.hint_input_question));
        mInputView.setOnSendContentCallback(this);
    }

    @Override
    public void onInit(boolean isChatReady, LiveWatchHelper liveWatchHelper) {
        this.chatReady = isChatReady;
        this.liveSession = liveWatchHelper;
        if (msgAdapter != null) {
            msgAdapter.clearMessages();
        }

        // If chat is not ready, no history is requested and historyLoaded keeps its previous
        // value.
        if (isChatReady) {
            historyLoaded = false;
            PelvadorSDK.getAnswerList(this.liveSession.getWatchId(), new ChatServer.ChatRecordCallback() {
                @Override
                public void onDataLoaded(List<ChatServer.ChatInfo> list) {
                    // The binding's unbind nulls mMsgListView, so a response that arrives after
                    // the view is gone is ignored.
                    if (mMsgListView == null || msgAdapter == null) {
                        return;
                    }

                    // An empty history is treated as a failure so the buffered messages are still
                    // flushed.
                    if (list == null || list.size() == 0) {
                        onFailed(-1, null);
                        return;
                    }

                    // History goes in before the buffered messages, which keeps arrival order; the
                    // divider takes the time of the first history item.
                    addTimeDivider(list.get(0).time);
                    addMessages(list);
                    addMessages(pendingMessages);
                    pendingMessages.clear();
                    historyLoaded = true;
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    if (mMsgListView == null || msgAdapter == null) {
                        return;
                    }

                    // This error code only adds a debug log; every failure path still flushes the
                    // buffer and marks history as loaded, so later messages display directly.
                    if (10407 == errCode) {
                        LogUtils.d(logTag, "暂无问答记录");
                    }

                    if (pendingMessages.size() > 0) {
                        addTimeDivider(pendingMessages.get(0).time);
                    }
                    addMessages(pendingMessages);
                    pendingMessages.clear();
                    historyLoaded = true;
                }
            });
        }
    }

    @Override
    public void onChatMessageReceived(ChatServer.ChatInfo msg) {
        if (mMsgListView == null) {
            return;
        }
        // The event is posted for every received message, including ones that are only buffered.
        EventManager.post(new SelectedIndexEvent(2));
        if (!historyLoaded) {
            pendingMessages.add(msg);
            return;
        }

        // A divider is added when there is no last item with a time, or when the gap reaches
        // 180000 ms; for example, last at 10:00:00 and new at 10:02:59 gives 179000 ms and no
        // divider, while 10:03:00 gives one.
        ChatServer.ChatInfo latest = msgAdapter.getItem(msgAdapter.getItemCount() - 1);
        if (latest == null || TextUtils.isEmpty(latest.time)) {
            addTimeDivider(msg.time);
        } else {
            long interval = DateUtils.parseDate(msg.time, "yyyy-MM-dd HH:mm:ss").getTime()
                    - DateUtils.parseDate(latest.time, "yyyy-MM-dd HH:mm:ss").getTime();
            if (interval >= 3 * 60 * 1000) {
                addTimeDivider(msg.time);
            }
        }
        addMessage(msg);
    }

    @Override
    public void onQuestionAvaliable(boolean enabled) {
        this.questionEnabled = enabled;
    }

    @Override
    public void onSend(String content, CompletionCallback callback) {
        LogUtils.d("VideoPlay.Living", "send:" + content);
        // The connection check comes first, so a disconnected user sees that message even when
        // questions are also closed; each rejection reports false to the callback.
        if (liveSession == null || !chatReady) {
            UserUtils.showToast("暂未连接消息服务器，无法发言");
            if (callback != null) callback.onCompleted(false);
            return;
        }
        if (!questionEnabled) {
            UiUtil.showToast("当前暂未开启提问功能，稍后再试");
            if (callback != null) callback.onCompleted(false);
            return;
        }
        // The callback gets true on success and false on error, and on error the server's reason
        // is also shown as a toast.
        liveSession.getWatchLive().sendQuestion(content, new RequestCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("VideoPlay.Living", "send question success.");
                if (callback != null) callback.onCompleted(true);
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.d("VideoPlay.Living", "send question onError. errorCode=" + i + ",reason=" + s);
                if (callback != null) callback.onCompleted(false);
                UserUtils.showToast(s);
            }
        });
    }

    /**
     * Builds a list entry that carries only a time and a fixed account id, and adds it through the
     * same path as real messages.
     */
    private void addTimeDivider(String time) {
        ChatServer.ChatInfo timeDivider = new ChatServer.ChatInfo();
        timeDivider.account_id = "-9999";
        timeDivider.time = time;
        addMessage(timeDivider);
    }

    private void addMessage(ChatServer.ChatInfo msg) {
        if (msg == null || mMsgListView == null) {
            return;
        }

        msgAdapter.addMessage(msg);
        mMsgListView.smoothScrollToPosition(msgAdapter.getItemCount());
    }

    private void addMessages(List<ChatServer.ChatInfo> messages) {
        if (messages == null || messages.size() == 0 || mMsgListView == null) {
            return;
        }

        msgAdapter.addMessages(messages);
        mMsgListView.smoothScrollToPosition(msgAdapter.getItemCount());
    }
}
