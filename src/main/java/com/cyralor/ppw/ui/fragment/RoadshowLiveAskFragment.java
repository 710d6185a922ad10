/*
 * Shows the live room's question-and-answer list and lets the viewer post questions to the room.
 * The detail JSON arrives through newInstance, is read back in onCreate and parsed in setupViews.
 * setupViews also takes the live manager from the host activity and registers two listeners:
 * qaCallback tracks whether the room is joined, and qaListener receives Q&A messages and mute
 * changes. Incoming messages and locally sent questions both pass through appendMessage, which
 * updates the adapter on the main thread. The callbacks and the send button share joinedRoom,
 * isMuted and userInfo, and onDestroy unregisters both listeners.
 */
package com.cyralor.ppw.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.entity.QAMsg;
import com.gensee.player.OnQaListener;
import com.gensee.routine.UserInfo;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.event.SelectedIndexEvent;
import com.cyralor.ppw.interf.QaEventListener;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.VideoLiveManager;
import com.cyralor.ppw.ui.activity.AdviceActivity;
import com.cyralor.ppw.ui.activity.RoadshowDetailLiveActivity;
import com.cyralor.ppw.ui.adapter.RoadshowPlayAskListAdapter;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.KeyboardUtils;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.CommonDialog;

/**
 * 路演直播间_提问
 */

public class RoadshowLiveAskFragment extends BaseFragment {

    /**
     * This is the Bundle key under which newInstance stores the detail JSON and onCreate reads it
     * back.
     */
    private static final String ARG_KEY = "RoadshowLiveAskFragment_ARG";

    @BindView(R.id.msgListView)
    RecyclerView mMsgListView;
    @BindView(R.id.inputContent)
    EditText mInputContent;
    @BindView(R.id.btnSend)
    TextView mBtnSend;

    private VideoLiveManager roomManager;
    private RoadshowPlayAskListAdapter askAdapter;
    
    /**
     * Set only by a successful onJoinResult. Until then sendQuestion posts nothing and
     * appendMessage leaves the adapter's current user name unset.
     */
    private UserInfo userInfo;
    
    /**
     * Gates both incoming Q&A messages and the send button. It turns true on join success,
     * connection or page change, and false on connecting, leave or error.
     */
    private boolean joinedRoom = false;
    /**
     * Both the Q&A mute callback and the room mute callback write this flag, so it reflects
     * whichever reported last; a room unmute clears an earlier Q&A mute.
     */
    private boolean isMuted = false;
    
    private String detailJson;

    /**
     * The JSON travels in the arguments bundle, which Android restores when it recreates the
     * fragment, so onCreate can still read it then.
     */
    public static RoadshowLiveAskFragment newInstance(String detailJson) {
        RoadshowLiveAskFragment fragment = new RoadshowLiveAskFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, detailJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            detailJson = getArguments().getString(ARG_KEY);
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_roadshow_live_ask;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setupViews() {

        // If the JSON is missing or lacks the basic or video section, this returns before the
        // adapter or listeners exist, and the fragment then never shows or receives Q&A messages.
        RoadshowDetailBean.DataBean data = JsonManager.fromJson(detailJson, RoadshowDetailBean.DataBean.class);
        if (data == null || data.getBasic_dic() == null || data.getVideo_dic() == null) {
            return;
        }

        askAdapter = new RoadshowPlayAskListAdapter();
        mMsgListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMsgListView.setAdapter(askAdapter);
        // Returning false hides the keyboard without consuming the touch, so the list still
        // scrolls.
        mMsgListView.setOnTouchListener((v, event) -> {
            //隐藏键盘
            KeyboardUtils.hideKeyboard(v);
            return false;
        });

        // The cast assumes the host is RoadshowDetailLiveActivity; attached to any other activity
        // it throws ClassCastException.
        RoadshowDetailLiveActivity activity = (RoadshowDetailLiveActivity) getActivity();
        if (activity != null) {
            roomManager = activity.getLiveManager();
            if (roomManager != null) {
                // Registration happens only when the manager exists. Otherwise joinedRoom stays
                // false, and the send button keeps reporting that the room is not joined.
                roomManager.addListener(qaCallback);
                roomManager.getPlayer().setOnQaListener(qaListener);
            }
        }
    }

    private QaEventListener qaCallback = new QaEventListener() {
        @Override
        public void onConnecting() {
            joinedRoom = false;
        }

        @Override
        public void onJoinResult(String errorMsg) {

            // The list is cleared on every join result, failed or not, so each join attempt starts
            // from an empty list.
            if (askAdapter != null) {
                askAdapter.clearMessages();
            }

            // An empty or null errorMsg means success. Only then is the player's own user info
            // captured, which sendQuestion needs.
            if (TextUtils.isEmpty(errorMsg)) {
                //说明加入成功
                joinedRoom = true;
                userInfo = roomManager.getPlayer().getSelfInfo();
            }
        }

        @Override
        public void onLeave(String msg) {
            if (askAdapter != null) {
                askAdapter.clearMessages();
            }
            joinedRoom = false;
        }

        @Override
        public void onError(String msg) {
            joinedRoom = false;
        }

        @Override
        public void onConnected() {
            joinedRoom = true;
        }

        @Override
        public void onPageChanged(int prevPage, int nextPage, int currentPage) {
            joinedRoom = true;
        }
    };

    private OnQaListener qaListener = new OnQaListener() {
        @Override
        public void onQa(String questId, String question, String questOwnerName, String questOwnerId, String answer, String answerOwnerName, int answerId, int status, long timestamp, boolean isPicAnswer) {

            // Messages that arrive while the room is not joined are dropped, not queued.
            if (joinedRoom) {
                QAMsg msg = new QAMsg(questId, question, questOwnerName, questOwnerId, answer, answerOwnerName, answerId, status, timestamp, isPicAnswer);
                LogUtils.i(logTag, "onQa: " + msg.toString());
                appendMessage(msg);
            }
        }

        @Override
        public void onQaMute(boolean isMute) {
            LogUtils.e(logTag, "onQaMute : isMute=" + isMute);
            isMuted = isMute;
        }

        @Override
        public void onRoomMute(boolean isMute) {
            LogUtils.e(logTag, "onRoomMute : isMute=" + isMute);
            isMuted = isMute;
        }
    };

    /**
     * Both remote and local messages come through here, and the viewer's name is handed to the
     * adapter before each message is added.
     */
    private void appendMessage(final QAMsg msg) {

        if (userInfo != null && askAdapter != null) {
            askAdapter.setCurrentUserName(userInfo.getName());
        }

        // The adapter update is posted through UiUtil.runOnMainThread because player callbacks
        // also reach this method. The null checks inside cover views torn down before the post
        // runs.
        UiUtil.runOnMainThread(() -> {
            if (askAdapter != null && mMsgListView != null) {
                // The list scrolls only when addMessage reports true, while a SelectedIndexEvent
                // with index 2 is posted for every message regardless.
                if (askAdapter.addMessage(msg)) {
                    mMsgListView.smoothScrollToPosition(askAdapter.getItemCount());
                }

                EventManager.post(new SelectedIndexEvent(2));
            }
        });
    }

    @OnClick(R.id.btnSend)
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                // This check comes before the mute check, so a viewer outside the room gets the
                // toast even when muted.
                if (!joinedRoom) {
                    UiUtil.showToast("尚未加入直播间");
                    return;
                }

                //直播间是否被禁言
                if (isMuted) {
                    // The dialog cannot be cancelled by back or an outside touch. The positive
                    // button dismisses and opens AdviceActivity; the negative button only
                    // dismisses.
                    new CommonDialog.Builder(getActivity())
                        .setCancelable(false)
                        .setMessage(getString(R.string.roadshow_hint_ismute))
                        .setMessageGravity(Gravity.CENTER)
                        .setMessageColor(UiUtil.getColor(R.color._666))
                        .setPositiveButton(getString(R.string.roadshow_btn_feedback), (dialog, which) -> {
                                    dialog.dismiss();
                                    openActivity(AdviceActivity.class);
                                }
                        )
                        .setNegativeButton(getString(R.string.roadshow_btn_waiting), (dialog, which) -> dialog.dismiss())
                        .create().show();
                } else {
                    sendQuestion(view);
                }
                break;
        }
    }

    private void sendQuestion(View view) {
        // Trimming makes input of only spaces count as empty, so the field shakes instead of
        // sending.
        String txt = mInputContent.getText().toString().trim();
        if (TextUtils.isEmpty(txt)) {
            UiUtil.shakeView(mInputContent);
        } else {
            if (userInfo != null && roomManager != null) {
                // The button stays disabled during the question call to block a second send, and
                // it is re-enabled on both the failure and the success path.
                mBtnSend.setEnabled(false);

                // If generateUuid returns the standard 36-character form, removing its four dashes
                // and upper-casing leaves a 32-character id.
                String questId = TextUtil.generateUuid().replace("-", "").toUpperCase();
                //提问接口
                if (!roomManager.getPlayer().question(questId, txt)) {
                    mBtnSend.setEnabled(true);
                    return;
                }

                KeyboardUtils.hideKeyboard(view);

                // A local copy with the same id and text is appended at once. It carries owner
                // details from userInfo, the current time for both timestamps, and no answer
                // fields.
                QAMsg msg = new QAMsg();
                msg.setQuestId(questId);
                msg.setQuestion(txt);
                msg.setQuestOwnerId(userInfo.getUserId());
                msg.setQuestTimgstamp(DateUtils.currentTimeMillis());
                msg.setQuestOwnerName(userInfo.getName());
                msg.setTimestamp(DateUtils.currentTimeMillis());
                appendMessage(msg);

                LogUtils.i(logTag, "question : " + msg);

                mInputContent.setText("");
                mBtnSend.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The room callback and the Q&A listener are both released from the player here.
        if (roomManager != null) {
            roomManager.removeListener(qaCallback);
            if (roomManager.getPlayer() != null) {
                roomManager.getPlayer().setOnQaListener(null);
            }
        }
        super.onDestroy();
    }
}
