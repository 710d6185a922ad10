/*
 * Lets a viewer read and post questions in a live roadshow. initData takes the player from the
 * host activity's VideoManager and shows the questions the manager already holds, sorted first. It
 * then registers qaListener on the player so questions arriving from the player are added as they
 * come. Posting goes through RoadshowPlayQuestionHelper, which gets this fragment as its view:
 * showLoading disables the send button, and onQuestionSent re-enables it and adds the sent
 * question. Both routes end in addQuestion, which moves the adapter update onto the UI thread,
 * while roomMuted, kept current by the listener, decides whether send posts or shows a mute
 * dialog.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.entity.QAMsg;
import com.gensee.player.OnQaListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.event.RoadshowPlayMsgComeEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.VideoManager;
import com.cyralor.ppw.ui.activity.AdviceActivity;
import com.cyralor.ppw.ui.activity.RoadshowPlayActivity;
import com.cyralor.ppw.ui.adapter.RoadshowPlayQuestionListAdapter;
import com.cyralor.ppw.ui.helper.RoadshowPlayQuestionHelper;
import com.cyralor.ppw.ui.helper.RoadshowPlayQuestionView;
import com.cyralor.ppw.util.InputMethodUtil;
import com.cyralor.ppw.util.Logg;
import com.cyralor.ppw.util.SortUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.CustomDialog;

import java.util.List;

/**
 * 直播提问Fragment
 */
public class RoadshowPlayQuestionFragment extends BaseFragment implements RoadshowPlayQuestionView {

    /**
     * Bundle key under which newInstance stores the detail JSON that onCreate reads back.
     */
    private static final String argKey = "RoadshowPlayQuestionFragment_ARG";
    private String detailJson;

    @BindView(R.id.msgListView) RecyclerView mMsgListView;
    @BindView(R.id.inputContent) EditText mInputContent;
    @BindView(R.id.btnSend) TextView mBtnSend;

    private RoadshowPlayQuestionListAdapter adapter;
    private RoadshowPlayQuestionHelper helper;
    /**
     * Room mute state: read from the manager in initData, updated by onRoomMute, and checked when
     * send is tapped.
     */
    private boolean roomMuted = false;

    public static RoadshowPlayQuestionFragment newInstance(String detailJson){
        RoadshowPlayQuestionFragment fragment = new RoadshowPlayQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(argKey, detailJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            detailJson = getArguments().getString(argKey);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_roadshow_play_question;
    }

    @Override
    protected void initData() {
        RoadshowDetailBean bean = JsonManager.parseObject(detailJson, RoadshowDetailBean.class);
        // If the detail info is missing or the manager is null, nothing is set up and adapter and
        // helper stay null; showQuestions and addQuestion check adapter for that case.
        if (bean == null || bean.getInformation() == null || bean.getInformation().getRoom_video_info() == null){
            // 没取到直播预热信息
            return;
        }

        // The cast assumes the host is RoadshowPlayActivity.
        VideoManager videoManager = ((RoadshowPlayActivity) getActivity()).getVideoManager();
        if (videoManager == null) return;

        LinearLayoutManager ml = new LinearLayoutManager(getActivity());
        ml.setOrientation(OrientationHelper.VERTICAL);
        mMsgListView.setLayoutManager(ml);
        adapter = new RoadshowPlayQuestionListAdapter();
        mMsgListView.setAdapter(adapter);

        // Touching the list hides the keyboard; returning false lets the list still handle the
        // touch and scroll.
        mMsgListView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                InputMethodUtil.hideSoftInput(v);
                return false;
            }
        });

        // The helper is given this fragment as its view; showLoading and onQuestionSent below are
        // the view methods it can call.
        helper = new RoadshowPlayQuestionHelper(videoManager.getPlayer(), this);

        roomMuted = videoManager.isQaRoomMuted();
        List<QAMsg> list = videoManager.getQaMsgs();
        // The stored questions are sorted before they are displayed.
        SortUtil.sortQuestions(list);
        showQuestions(list);

        // The listener is attached only after the stored questions are shown, so live questions
        // are added after that initial list.
        videoManager.getPlayer().setOnQaListener(qaListener);
    }

    private OnQaListener qaListener = new OnQaListener() {

        // Question-level mute is only logged; it does not change roomMuted.
        @Override public void onQaMute(boolean isMute) {
            Logg.e(TAG, "onQaMute : isMute=" + isMute);
        }

        // Called by the player for each question event; the fields are copied into a new QAMsg,
        // with answerOwner stored both as answer owner and as answer user.
        @Override public void onQa(String questionId, String question, String questionOwner, String answerId, String answer, final String answerOwner,
                                   final int questionTime, int answerTime, long qaOwnerId, boolean isCancel) {
            Logg.e(TAG, "onQa : questionId=" + questionId + " ,question=" + question + " ,questionOwner=" + questionOwner +
                    " ,answerId=" + answerId + " ,answer=" + answer + " ,answerOwner=" + answerOwner + " ,questionTime=" + questionTime +
                    " ,answerTime=" + answerTime + " ,qaOwnerId=" + qaOwnerId + " ,isCancel=" + isCancel);

            QAMsg msg = new QAMsg();
            msg.setQuestId(questionId);
            msg.setQuestion(question);
            msg.setQuestOwnerName(questionOwner);
            msg.setAnswerId(answerId);
            msg.setAnswer(answer);
            msg.setAnswerOwner(answerOwner);
            msg.setQuestTimgstamp(questionTime);
            msg.setAnswerTimestamp(answerTime);
            msg.setQuestOwnerId(qaOwnerId);
            msg.setCancel(isCancel);
            msg.setAnswerUser(answerOwner);
            // addQuestion moves the adapter update to the UI thread, and the event with value 2 is
            // also posted from the UI thread.
            RoadshowPlayQuestionFragment.this.addQuestion(msg);
            UiUtil.runOnUiThread(new Runnable() {
                @Override public void run() {
                    EventManager.post(new RoadshowPlayMsgComeEvent(2));
                }
            });
        }

        @Override public void onRoomMute(boolean isMute) {
            Logg.e(TAG, "onRoomMute : isMute=" + isMute);
            roomMuted = isMute;
        }
    };

    @OnClick({R.id.btnSend})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                // While the room is muted the question is not sent; a dialog instead offers
                // feedback through AdviceActivity or waiting, and tapping outside it does not
                // close it.
                if (!roomMuted)
                    sendQuestion(view);
                else
                    new CustomDialog.AlertBuilder(getActivity())
                            .setCanceledOnTouchOutside(false)
                            .setMessageText(getString(R.string.roadshow_hint_ismute))
                            .setMessageGravity(Gravity.CENTER)
                            .setPositiveTextColor(UiUtil.getColor(R.color.text_666))
                            .setPositiveButton(getString(R.string.roadshow_btn_feedback), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    openActivity(AdviceActivity.class);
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

    private void sendQuestion(View v){
        // The input is trimmed, so text made only of whitespace counts as empty and just shakes
        // the field.
        String text = mInputContent.getText().toString().trim();
        if (TextUtils.isEmpty(text)){
            UiUtil.shakeView(mInputContent);
            return;
        }

        Logg.e(TAG, "send : " + text);
        helper.submitQuestion(text);
        InputMethodUtil.hideSoftInput(v);
    }

    @Override
    public void showQuestions(List<QAMsg> list) {
        // A null or empty list leaves the adapter as it is instead of clearing it; if initData
        // stopped early there is no adapter and nothing happens.
        if (list == null || list.size() == 0 || adapter == null)
            return;

        adapter.setQuestions(list);
    }

    @Override
    public void showLoading() {
        if (mBtnSend != null){
            mBtnSend.setEnabled(false);
        }
    }

    @Override
    public void onQuestionSent(boolean sent, QAMsg msg) {
        // The button is re-enabled whether or not sending worked; only a sent question clears the
        // input and is added to the list.
        if (mBtnSend != null){
            mBtnSend.setEnabled(true);
            if (sent) {
                mInputContent.setText("");
                addQuestion(msg);
            }
        }
    }

    private void addQuestion(final QAMsg msg){
        UiUtil.runOnUiThread(new Runnable() {
            @Override public void run() {
                if (adapter != null){
                    // The question is added only if absent, because the same question can reach
                    // here from onQuestionSent and again from onQa.
                    adapter.addIfAbsent(msg, true);
                    // Scrolls toward the end of the list, using the item count as the target
                    // position.
                    mMsgListView.smoothScrollToPosition(adapter.getItemCount());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // helper is null when initData returned early, hence the check before detachView.
        if(helper != null){
            helper.detachView();
        }
        super.onDestroy();
    }
}
