/*
 * Shows and sends public chat for a live roadshow room through the player of the VideoLiveManager
 * owned by the hosting RoadshowDetailLiveActivity. setupViews parses the JSON argument, builds the
 * message list and a six-column emoji grid, then registers roomListener on the manager and
 * chatListener on its player, and onDestroy removes both. roomListener keeps isJoined and selfInfo
 * current, while chatListener turns incoming ChatMsg objects into ChatMsgModel rows and tracks
 * isMuted. Every row reaches the list on the main thread through addChatMessage, and the send
 * button checks isJoined and then isMuted before sendMessage hands the text to the player.
 */
package com.cyralor.ppw.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.adapter.SelectAvatarInterface;
import com.gensee.entity.ChatMsg;
import com.gensee.player.OnChatListener;
import com.gensee.routine.UserInfo;
import com.gensee.view.ChatEditText;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.bean.local.ChatMsgModel;
import com.cyralor.ppw.event.SelectedIndexEvent;
import com.cyralor.ppw.interf.QaEventListener;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.VideoLiveManager;
import com.cyralor.ppw.ui.activity.AdviceActivity;
import com.cyralor.ppw.ui.activity.RoadshowDetailLiveActivity;
import com.cyralor.ppw.ui.adapter.RoadshowPlayChatEmojiListAdapter;
import com.cyralor.ppw.ui.adapter.RoadshowPlayChatMsgListAdapter;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.KeyboardUtils;
import com.cyralor.ppw.util.LoadingUtil;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.CommonDialog;

import java.util.UUID;

public class RoadshowLiveChatFragment extends BaseFragment implements SelectAvatarInterface {

    /**
     * Bundle key under which newInstance stores the roadshow JSON and onCreate reads it back.
     */
    private static final String ARG_KEY = "RoadshowPlayChatFragment_ARG";
    private String roadshowJson;
    @BindView(R.id.msgListView)
    RecyclerView mMsgListView;
    @BindView(R.id.inputContent)
    ChatEditText mInputContent;
    @BindView(R.id.btnEmoji)
    ImageView mBtnEmoji;
    @BindView(R.id.btnSend)
    TextView mBtnSend;
    @BindView(R.id.emojiListView)
    RecyclerView mEmojiListView;
    private VideoLiveManager liveManager;
    private UserInfo selfInfo;
    /**
     * Set true by a successful join, a reconnect or any state change, and false on disconnect,
     * error or leave; incoming messages are dropped and sending is refused while it is false.
     */
    private boolean isJoined = false;
    /**
     * Written by both the personal and the room-wide mute callbacks, so whichever arrived last
     * decides; while true the send button opens a dialog instead of sending.
     */
    private boolean isMuted = false;

    /**
     * Most callbacks only toggle isJoined; leave and join results also empty the chat list.
     */
    private QaEventListener roomListener = new QaEventListener() {

        @Override
        public void onDisconnected() {
            isJoined = false;
        }

        @Override
        public void onError(String message) {
            isJoined = false;
        }

        @Override
        public void onReconnected() {
            isJoined = true;
        }

        @Override
        public void onLeave(String reason) {
            if (chatAdapter != null) {
                chatAdapter.clear();
            }
            isJoined = false;
        }

        @Override
        public void onStateChanged(int what, int arg1, int arg2) {
            isJoined = true;
        }

        @Override
        public void onJoinResult(String error) {
            // The list is cleared before the error is checked, so a failed join still empties rows
            // left from an earlier session.
            if (chatAdapter != null) {
                chatAdapter.clear();
            }
            if (TextUtils.isEmpty(error)) {
                isJoined = true;
                // selfInfo is fetched only on success; until then getSenderRole treats every
                // sender as someone else and sendMessage sends nothing.
                selfInfo = liveManager.getPlayer().getSelfInfo();
            }
        }
    };
    private OnChatListener chatListener = new OnChatListener() {
        @Override
        public void onChatWithPerson(ChatMsg chatMsg) {
            // Reads selfInfo.getName() once selfInfo has been set by a successful join.
            ChatMsgModel model = new ChatMsgModel(getSenderRole(chatMsg.getSender()), chatMsg.getSenderId(), chatMsg.getSender(), chatMsg.getSenderRole(),
                    chatMsg.getContent(), chatMsg.getRichText(), chatMsg.getChatId(), DateUtils.getCurrentTime());
            LogUtils.i(logTag, "onChatWithPerson: " + model.toString());
            // The model is built and logged even when not joined, but it is shown only while
            // isJoined is true.
            if (isJoined) {
                addChatMessage(model);
            }
        }

        @Override
        public void onChatWithPublic(ChatMsg chatMsg) {
            // Same mapping as private chat: the first argument is 1 or 2 from the sender-name
            // comparison, and the timestamp is the local receive time.
            ChatMsgModel model = new ChatMsgModel(getSenderRole(chatMsg.getSender()), chatMsg.getSenderId(), chatMsg.getSender(), chatMsg.getSenderRole(),
                    chatMsg.getContent(), chatMsg.getRichText(), chatMsg.getChatId(), DateUtils.getCurrentTime());
            LogUtils.i(logTag, "onChatWithPublic: " + model.toString());
            if (isJoined) {
                addChatMessage(model);
            }
        }

        @Override
        public void onChatcensor(String type, String id) {
            LogUtils.d(logTag, "onChatcensor : type=" + type + " , id=" + id);
        }

        @Override
        public void onMute(boolean isMute) {
            LogUtils.d(logTag, "onMute : isMute=" + isMute);
            // A personal mute only records the state; unlike a room mute it adds no notice to the
            // list.
            isMuted = isMute;
        }

        @Override
        public void onRoomMute(boolean isMute) {
            LogUtils.d(logTag, "onRoomMute : isMute=" + isMute);
            isMuted = isMute;
            // The two texts mean "chat is now forbidden" and "chat is now allowed".
            String tip = isMuted ? "现在禁止聊天" : "现在允许聊天";
            // The notice uses sender id 0, name "system", role 0 and chat id 0, with the same tip
            // as plain and rich text.
            ChatMsgModel model = new ChatMsgModel(ChatMsgModel.WHO_SYSTEM, 0L, "system", 0, tip, tip, 0, DateUtils.getCurrentTime());
            addChatMessage(model);
            // After 5000 ms the notice removes itself; the lambda captures this exact model
            // instance, and the null check covers an adapter that was never created.
            UiUtil.postDelayedOnMain(() -> {
                if (chatAdapter != null) chatAdapter.removeMessage(model);
            }, 5000L);
        }

        @Override
        public void onReconnection() {
            LogUtils.d(logTag, "onReconnection");
        }

        @Override
        public void onPublish(boolean published) {
            LogUtils.d(logTag, "onPublish : published=" + published);
        }
    };

    /**
     * Created in setupViews only after the JSON argument parses; it stays null otherwise, which is
     * why every use checks it.
     */
    private RoadshowPlayChatMsgListAdapter chatAdapter;

    /**
     * The argument is parsed in setupViews as RoadshowDetailBean.DataBean JSON.
     */
    public static RoadshowLiveChatFragment newInstance(String roadshowJson) {
        // Passing the JSON through arguments lets the system re-create the fragment with the same
        // data.
        RoadshowLiveChatFragment fragment = new RoadshowLiveChatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, roadshowJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roadshowJson = getArguments().getString(ARG_KEY);
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_roadshow_live_chat;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setupViews() {
        // If the JSON does not parse or lacks basic_dic or video_dic, this returns before the
        // adapter exists or any listener is registered, so the fragment shows and receives no
        // chat.
        RoadshowDetailBean.DataBean roadshowData = JsonManager.fromJson(roadshowJson, RoadshowDetailBean.DataBean.class);
        if (roadshowData == null || roadshowData.getBasic_dic() == null || roadshowData.getVideo_dic() == null) return;

        LoadingUtil.init(getContext());
        chatAdapter = new RoadshowPlayChatMsgListAdapter();
        mMsgListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMsgListView.setAdapter(chatAdapter);
        // Touching the list hides the keyboard and the emoji grid; returning false leaves the
        // touch to the RecyclerView so scrolling still works.
        mMsgListView.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideKeyboard(v);
            if (mEmojiListView.getVisibility() == View.VISIBLE)
                mEmojiListView.setVisibility(View.GONE);
            return false;
        });

        // Six emoji per row; the adapter receives this fragment as its SelectAvatarInterface, and
        // selectAvatar puts the choice into the input.
        mEmojiListView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        mEmojiListView.setAdapter(new RoadshowPlayChatEmojiListAdapter(this));

        // The cast assumes the host is RoadshowDetailLiveActivity and throws ClassCastException
        // for any other host; the manager stays owned by the activity, and this fragment only
        // attaches listeners.
        RoadshowDetailLiveActivity activity = (RoadshowDetailLiveActivity) getActivity();
        if (activity != null) {
            liveManager = activity.getLiveManager();
            if (liveManager != null) {
                liveManager.addListener(roomListener);
                liveManager.getPlayer().setOnChatListener(chatListener);
            }
        }
    }

    /**
     * 发送人昵称与自己的昵称相同时返回1，否则返回2。
     *
     * @param senderName
     *            发送人昵称
     */
    private int getSenderRole(String senderName) {
        // Returns 2 when either name is unknown, for example before a join; matching uses the
        // display name only, so another user with the same nickname also gets 1.
        if (selfInfo == null || TextUtils.isEmpty(selfInfo.getName()) || TextUtils.isEmpty(senderName)) {
            return 2;
        }
        if (TextUtils.equals(selfInfo.getName(), senderName)) {
            return 1;
        } else {
            return 2;
        }
    }

    private void addChatMessage(ChatMsgModel msg) {
        // All list changes are posted to the main thread, so this can be called from player
        // callbacks and from the delayed system notice alike; the null checks cover a list that
        // was never set up.
        UiUtil.runOnMainThread(() -> {
            if (chatAdapter != null && mMsgListView != null) {
                chatAdapter.addMessage(msg);
                // Scrolls to the end so the newly added row is visible.
                mMsgListView.smoothScrollToPosition(chatAdapter.getItemCount());
                // Each added row also posts SelectedIndexEvent(1) on the event bus.
                EventManager.post(new SelectedIndexEvent(1));
            }
        });
    }

    /**
     * One handler serves three views; clicks reach it through the debouncing listeners set in the
     * binding class.
     */
    @OnClick({R.id.inputContent, R.id.btnEmoji, R.id.btnSend})
    public void onClickOfBtns(View v) {
        switch (v.getId()) {
            case R.id.inputContent:
                // Tapping the input switches back to keyboard mode: cursor shown, emoji grid
                // hidden and the emoji icon restored.
                mInputContent.setCursorVisible(true);
                mEmojiListView.setVisibility(View.GONE);
                mBtnEmoji.setImageResource(R.drawable.smw_btn_emoji);
                KeyboardUtils.showKeyboard(v);
                break;
            case R.id.btnEmoji:
                // The keyboard is hidden before the grid is toggled so the two are not shown
                // together.
                KeyboardUtils.hideKeyboard(v);
                initPointcuts();
                break;
            case R.id.btnSend:
                // isJoined is checked first, so a user who is both muted and not joined sees the
                // toast rather than the dialog.
                if (!isJoined) {
                    UiUtil.showToast("尚未加入直播间");
                } else if (isMuted) {
                    // The dialog cannot be cancelled, so the user must pick feedback, which opens
                    // AdviceActivity, or waiting.
                    new CommonDialog.Builder(getActivity())
                            .setCancelable(false)
                            .setMessage(getString(R.string.roadshow_hint_ismute))
                            .setMessageGravity(Gravity.CENTER)
                            .setMessageColor(UiUtil.getColor(R.color._666))
                            .setPositiveButton(getString(R.string.roadshow_btn_feedback), (d, w) -> {
                                d.dismiss();
                                openActivity(AdviceActivity.class);
                            })
                            .setNegativeButton(getString(R.string.roadshow_btn_waiting), (d, w) -> {
                                d.dismiss();
                            })
                            .create().show();
                } else {
                    sendMessage(v);
                }
                break;
        }
    }

    private void initPointcuts() {
        // Toggles the grid and keeps the icon opposite to it: grid shown means keyboard icon and
        // hidden cursor, grid hidden means emoji icon and visible cursor.
        if (mEmojiListView.getVisibility() == View.VISIBLE) {
            mEmojiListView.setVisibility(View.GONE);
            mInputContent.setCursorVisible(true);
            mBtnEmoji.setImageResource(R.drawable.smw_btn_emoji);
        } else {
            mEmojiListView.setVisibility(View.VISIBLE);
            mInputContent.setCursorVisible(false);
            mBtnEmoji.setImageResource(R.drawable.smw_btn_keyboard);
        }
    }

    private void sendMessage(View v) {
        String chatText = mInputContent.getChatText();
        // Empty text only shakes the input; nothing is sent.
        if (TextUtils.isEmpty(chatText)) {
            UiUtil.shakeView(mInputContent);
        } else {
            String richText = mInputContent.getRichText();
            // Without selfInfo from a successful join, or without a manager, the text is neither
            // sent nor cleared, and no message is shown.
            if (selfInfo != null && liveManager != null) {
                // Sending is disabled until the SDK callback fires, which blocks repeat sends of
                // the same text. The callback re-enables it and shows the message only when
                // isSuccess is true.
                mBtnSend.setEnabled(false);
                long userId = selfInfo.getUserId();
                String name = selfInfo.getName();
                int chatId = selfInfo.getChatId();
                int role = selfInfo.getRole();
                // The local row uses WHO_ME and local time; it is added only from the success
                // callback.
                ChatMsgModel model = new ChatMsgModel(ChatMsgModel.WHO_ME, userId, name, role, chatText, richText, chatId, DateUtils.getCurrentTime());
                LogUtils.i(logTag, "send : msg=" + model.toString());
                // Each outgoing message gets a fresh random UUID string.
                ChatMsg chatMsg = new ChatMsg(chatText, richText, 0, UUID.randomUUID().toString());
                chatMsg.setSender(name);
                chatMsg.setSenderId(userId);
                chatMsg.setSenderRole(role);
                // The result is handled on the main thread; on failure the button is re-enabled
                // and the text stays in the input for a retry.
                liveManager.getPlayer().chatToPublic(chatMsg, ((isSuccess, i, s) -> UiUtil.runOnMainThread(() -> {
                    // mBtnSend is null once the binding has been cleared, so a result arriving
                    // after the view is gone is ignored.
                    if (mBtnSend != null) {
                        mBtnSend.setEnabled(true);
                        if (isSuccess) {
                            mInputContent.setText("");
                            addChatMessage(model);
                        }
                    }
                })));

                // These steps run as soon as the send starts and do not wait for the callback.
                KeyboardUtils.hideKeyboard(v);
                mEmojiListView.setVisibility(View.GONE);
                mBtnEmoji.setImageResource(R.drawable.smw_btn_emoji);
            }
        }
    }

    @Override
    public void selectAvatar(String path, Drawable drawable) {
        // A null or empty path inserts nothing, and so does a call made after the binding cleared
        // mInputContent.
        if (!TextUtils.isEmpty(path) && mInputContent != null) {
            mInputContent.insertAvatar(path, 0);
        }
    }

    @Override
    public void onDestroy() {
        // Both listeners are detached so the activity-owned manager and player stop calling into
        // this fragment; the check covers setupViews having returned early.
        if (liveManager != null) {
            liveManager.removeListener(roomListener);
            liveManager.getPlayer().setOnChatListener(null);
        }
        super.onDestroy();
    }
}
