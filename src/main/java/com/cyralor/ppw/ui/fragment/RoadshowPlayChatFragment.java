/*
 * Runs the chat panel of a live roadshow player. It reads the roadshow detail JSON from its
 * arguments and, in initViews, needs a parsed detail with room video info and the VideoManager of
 * the host RoadshowPlayActivity. It then builds the message list and the emoji grid, reads the
 * user's own name and the room mute state, and shows cached or queued history. Incoming chat
 * reaches the player listener, is turned into ChatMsgModel, is appended on the UI thread, is
 * announced on the event bus and is passed to RoadshowPlayChatHelper. Sending goes through the
 * helper, which drives showLoading and onChatSent.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.adapter.SelectAvatarInterface;
import com.gensee.chat.MsgQueue;
import com.gensee.chat.msg.AbsChatMessage;
import com.gensee.entity.UserInfo;
import com.gensee.player.OnChatListener;
import com.gensee.view.ChatEditText;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.bean.local.ChatMsgModel;
import com.cyralor.ppw.event.RoadshowPlayMsgComeEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.VideoManager;
import com.cyralor.ppw.ui.activity.AdviceActivity;
import com.cyralor.ppw.ui.activity.RoadshowPlayActivity;
import com.cyralor.ppw.ui.adapter.RoadshowPlayChatEmojiListAdapter;
import com.cyralor.ppw.ui.adapter.RoadshowPlayChatMsgListAdapter;
import com.cyralor.ppw.ui.helper.RoadshowPlayChatHelper;
import com.cyralor.ppw.ui.helper.RoadshowPlayChatView;
import com.cyralor.ppw.util.DateTimeUtil;
import com.cyralor.ppw.util.ExpressionResource;
import com.cyralor.ppw.util.InputMethodUtil;
import com.cyralor.ppw.util.Logg;
import com.cyralor.ppw.util.SortUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class RoadshowPlayChatFragment extends BaseFragment implements SelectAvatarInterface, RoadshowPlayChatView {

    private static final String ARGS_KEY = "RoadshowPlayChatFragment_ARG";

    @BindView(R.id.msgListView)
    RecyclerView mMsgListView;
    @BindView(R.id.inputContent)
    ChatEditText mInputContent;
    @BindView(R.id.btnSend)
    TextView mBtnSend;
    @BindView(R.id.emojiListView)
    RecyclerView mEmojiListView;

    private RoadshowPlayChatMsgListAdapter msgAdapter;
    /**
     * Starts empty rather than null so the name comparisons that mark messages as the user's own
     * never hit null before the player reports self info.
     */
    private String selfName = "";
    /**
     * Seeded from the video manager and updated by onRoomMute. It decides whether the send button
     * sends or shows the mute dialog.
     */
    private boolean roomMuted = false;

    private RoadshowPlayChatHelper chatHelper;
    private String detailJson;

    /**
     * The JSON goes into the fragment arguments so it can be read back in onCreate.
     */
    public static RoadshowPlayChatFragment newInstance(String detailJson) {
        RoadshowPlayChatFragment fragment = new RoadshowPlayChatFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_KEY, detailJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            detailJson = getArguments().getString(ARGS_KEY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_roadshow_play_chat;
    }

    @Override
    protected void initViews() {

        RoadshowDetailBean detailBean = JsonManager.fromJson(detailJson, RoadshowDetailBean.class);
        // The detail is parsed only to check that room video info exists. If it is missing, no
        // adapter, helper or listener is set up, so later methods check for null.
        if (detailBean == null || detailBean.getInformation() == null || detailBean.getInformation().getRoom_video_info() == null) {
            return;
        }

        // The host activity must be RoadshowPlayActivity, or the cast fails.
        VideoManager videoManager = ((RoadshowPlayActivity) getActivity()).getVideoManager();
        if (videoManager == null) {
            return;
        }

        // Runs before the emoji grid adapter below is created.
        ExpressionResource.init(UiUtil.getAppContext());//加载表情资源

        LinearLayoutManager msgListLayoutManager = new LinearLayoutManager(getActivity());
        msgListLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMsgListView.setLayoutManager(msgListLayoutManager);
        msgAdapter = new RoadshowPlayChatMsgListAdapter();
        mMsgListView.setAdapter(msgAdapter);

        // Touching the message list hides the keyboard and the emoji panel. Returning false leaves
        // scrolling and clicks to the list.
        mMsgListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodUtil.hideSoftInput(v);
                if (mEmojiListView.getVisibility() == View.VISIBLE) {
                    mEmojiListView.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // The emoji picker is a grid of 6 columns.
        GridLayoutManager emojiListlayoutManager = new GridLayoutManager(getActivity(), 6);
        mEmojiListView.setLayoutManager(emojiListlayoutManager);
        mEmojiListView.setAdapter(new RoadshowPlayChatEmojiListAdapter(this));

        chatHelper = new RoadshowPlayChatHelper(videoManager.getPlayer(), this);

        UserInfo userInfo = videoManager.getPlayer().getSelfInfo();
        if (userInfo != null) {
            selfName = userInfo.getName();
        }

        roomMuted = videoManager.isRoomMuted();

        // Messages cached by the video manager come first. Only when none exist is the history
        // rebuilt from the message queue.
        List<ChatMsgModel> msgList = videoManager.getChatMsgs();

        if (msgList.size() == 0) {
            msgList = getHistoryMsgs();
        }

        // The same sorted list is shown and then handed to the helper, so both see one order.
        SortUtil.sort(msgList);
        showHistory(msgList);

        // The listener is set after the history is shown, so live messages are appended after it.
        videoManager.getPlayer().setOnChatListener(chatListener);

        chatHelper.addHistoryMessages(msgList);
    }

    private List<ChatMsgModel> getHistoryMsgs() {
        // Each queued message becomes a ChatMsgModel. It keeps its own timestamp and gets -1 where
        // live messages carry the sender chat id. The self or other type comes from matching the
        // sender name against selfName.
        List<AbsChatMessage> absChatMsgList = MsgQueue.getIns().getLatestMsgsList();
        List<ChatMsgModel> msgList = new ArrayList<>();

        for (AbsChatMessage message : absChatMsgList) {
            // 1: sent by self, 2: sent by others
            int msgType = 2;
            if (selfName.equals(message.getSendUserName())) {
                msgType = 1;
            }
            msgList.add(new ChatMsgModel(msgType, message.getSendUserId(), message.getSendUserName(),
                    message.getSenderRole(), message.getText(), message.getRich(), -1, message.getTime()));
        }

        return msgList;
    }

    @OnClick({R.id.inputContent, R.id.btnSend, R.id.btnEmoji})
    public void onClickOfBtns(final View v) {
        switch (v.getId()) {
            case R.id.inputContent:
                // Tapping the input shows the cursor, closes the emoji panel and opens the
                // keyboard.
                mInputContent.setCursorVisible(true);
                mEmojiListView.setVisibility(View.GONE);
                InputMethodUtil.showSoftInput(v);
                break;
            case R.id.btnEmoji:
                // The keyboard is hidden before the emoji panel is toggled, so the two never show
                // at once.
                InputMethodUtil.hideSoftInput(v);
                toggleEmojiList();
                break;
            case R.id.btnSend:
                // When the room is muted, nothing is sent. A dialog offers the feedback screen or
                // just closes.
                if (!roomMuted) {
                    sendMessage(v);
                    break;
                }
                new CustomDialog.AlertBuilder(getActivity()).setCanceledOnTouchOutside(false)
                        .setMessageText(getString(R.string.roadshow_hint_ismute)).setMessageGravity(Gravity.CENTER)
                        .setPositiveTextColor(UiUtil.getColor(R.color.text_666))
                        .setPositiveButton(getString(R.string.roadshow_btn_feedback), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                openActivity(AdviceActivity.class);//反馈
                            }
                        })
                        .setNegativeButton(getString(R.string.roadshow_btn_waiting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                break;
        }
    }

    private void toggleEmojiList() {
        // The input cursor is hidden while the emoji panel is open and comes back when the panel
        // closes.
        if (mEmojiListView.getVisibility() == View.VISIBLE) {
            mEmojiListView.setVisibility(View.GONE);
            mInputContent.setCursorVisible(true);
        } else {
            mEmojiListView.setVisibility(View.VISIBLE);
            mInputContent.setCursorVisible(false);
        }
    }

    private void sendMessage(View v) {
        String text = mInputContent.getChatText();

        // Empty input shakes the field and sends nothing.
        if (TextUtils.isEmpty(text)) {
            UiUtil.shakeView(mInputContent);
            return;
        }

        String richText = mInputContent.getRichText();
        Logg.e(tag, "send : text=" + text + " ,richText=" + richText);
        // Both plain and rich text go to the helper. The message is not shown here; onChatSent
        // appends it only on success.
        chatHelper.sendPublicChat(text, richText);

        InputMethodUtil.hideSoftInput(v);
        // The keyboard and emoji panel close right after sending, before the result comes back.
        mEmojiListView.setVisibility(View.GONE);
    }

    //************************* SelectAvatarInterface ****************

    @Override
    public void selectAvatar(final String url, Drawable drawable) {

        // The emoji adapter calls this with an emoji URL. It returns early when the URL is empty
        // or the input is not bound.
        if (TextUtils.isEmpty(url) || mInputContent == null) {
            return;
        }

        mInputContent.insertAvatar(url, 0);
    }

    //************************* OnChatListener ***********************

    private OnChatListener chatListener = new OnChatListener() {
        // These callbacks are handled as if they run off the UI thread. View work goes through
        // appendChatMessage, and the event post is wrapped in runOnUiThread. Each message is
        // stamped with the local current time, appended, announced with a RoadshowPlayMsgComeEvent
        // of 1, then given to the helper.
        @Override
        public void onChatWithPerson(long senderId, String senderName, int type, String content, String richText, int id) {
            Logg.e("video", "onChatWithPerson : senderId=" + senderId + " ,senderName=" + senderName + " ,senderRole=" + type + " ,text=" + content + " ,rich=" + richText + " ,senderChatId=" + id);
            int msgType = 2;
            if (selfName.equals(senderName)) {
                msgType = 1;
            }

            ChatMsgModel msgModel = new ChatMsgModel(msgType, senderId, senderName, type, content, richText, id, DateTimeUtil.getCurrentTime());
            appendChatMessage(msgModel);
            UiUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventManager.post(new RoadshowPlayMsgComeEvent(1));
                }
            });
            if (chatHelper != null) {
                chatHelper.addMessage(msgModel);
            }
        }

        // Builds and routes the message the same way as onChatWithPerson: type from the name
        // match, local time, append, event, then helper.
        @Override
        public void onChatWithPublic(long senderId, String senderName, int type, String content, String richText, int id) {
            Logg.e(tag, "onChatWithPublic : senderId=" + senderId + " ,senderName=" + senderName + " ,senderRole=" + type + " ,text=" + content + " ,rich=" + richText + " ,senderChatId=" + id);
            int msgType = 2;
            if (selfName.equals(senderName)) {
                msgType = 1;
            }

            ChatMsgModel msgModel = new ChatMsgModel(msgType, senderId, senderName, type, content, richText, id, DateTimeUtil.getCurrentTime());
            appendChatMessage(msgModel);
            UiUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventManager.post(new RoadshowPlayMsgComeEvent(1));
                }
            });
            if (chatHelper != null) {
                chatHelper.addMessage(msgModel);
            }
        }

        @Override
        public void onMute(boolean isMute) {
            Logg.e(tag, "onMute : isMute=" + isMute);
        }

        @Override
        public void onRoomMute(boolean isMute) {
            Logg.e(tag, "onRoomMute : isMute=" + isMute);
            // Only room-wide mute changes what the send button does; onMute is only logged.
            roomMuted = isMute;
        }

        @Override
        public void onReconnection() {
            Logg.e(tag, "onReconnection");
        }

        @Override
        public void onPublish(boolean isOpen) {
            Logg.e(tag, "onPublish : published=" + isOpen);
        }
    };

    //************************* RoadshowPlayChatView ***********************

    @Override
    public void showHistory(List<ChatMsgModel> messages) {
        // Returns early on null or empty input, or when initViews stopped before creating the
        // adapter.
        if (messages == null || messages.size() == 0 || msgAdapter == null) {
            return;
        }

        msgAdapter.addMessages(messages);
        mMsgListView.smoothScrollToPosition(msgAdapter.getLastPosition());
    }

    @Override
    public void showLoading() {
        // The send button stays disabled until onChatSent, so a second send cannot start while one
        // is pending.
        if (mBtnSend != null) {
            mBtnSend.setEnabled(false);
        }
    }

    @Override
    public void onChatSent(boolean success, ChatMsgModel msg) {
        // On failure, the button is re-enabled and the input text is kept for another try. On
        // success, the input is cleared and the message is shown.
        if (mBtnSend != null) {
            mBtnSend.setEnabled(true);

            if (success) {
                mInputContent.setText("");
                appendChatMessage(msg);
            }
        }
    }

    /**
     * Posts to the UI thread because it is called both from player callbacks and from onChatSent.
     * It skips the append when the adapter was never created, and otherwise scrolls to the newest
     * message.
     */
    private void appendChatMessage(final ChatMsgModel msg) {
        UiUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (msgAdapter != null) {
                    msgAdapter.addMessage(msg, true);
                    mMsgListView.smoothScrollToPosition(msgAdapter.getLastPosition());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The helper is null when initViews returned early.
        if (chatHelper != null) {
            chatHelper.detachView();
        }
        super.onDestroy();
    }

}
