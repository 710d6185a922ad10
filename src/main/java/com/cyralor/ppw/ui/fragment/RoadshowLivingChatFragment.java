/*
 * Shows the live chat list and sends what the user types through the chat helper handed over in
 * onInit. After a successful init the chat record is requested. Messages that arrive meanwhile are
 * held in pendingMessages and appended after the record, or on their own if the record fails or is
 * empty. Once the record is in, each new message is added directly, with a time divider before it
 * when it comes three minutes or more after the last item. Sending needs a successful init and no
 * mute.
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
import com.cyralor.ppw.ui.adapter.RoadshowLivingChatMsgListAdapter;
import com.cyralor.ppw.ui.helper.LiveWatchHelper;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.pelvador.ICaller;
import com.cyralor.ppw.pelvador.util.InputChatView;
import com.pelvador.business.ChatServer;
import com.pelvador.business.data.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class RoadshowLivingChatFragment extends BaseFragment
    implements ICaller.ILiveChatCallback, InputChatView.OnSendContentCallback {
  private static final String TAG = "VideoPlay.Living";
  @BindView(R.id.msgListView)
  RecyclerView mMsgListView;
  @BindView(R.id.mInputView)
  InputChatView mInputView;
  private RoadshowLivingChatMsgListAdapter msgAdapter;
  private LiveWatchHelper chatHelper;
  /**
   * Whether the last onInit succeeded; sending is refused until it has.
   */
  private boolean initialized;
  /**
   * Messages received before the chat record is in; drained and cleared once per record request,
   * whichever callback runs.
   */
  private List<ChatServer.ChatInfo> pendingMessages = new ArrayList<>();
  /**
   * False until the record request ends, including before any onInit, so early messages are
   * buffered rather than shown ahead of the record.
   */
  private boolean historyLoaded;
  private boolean muted = false;

  public static RoadshowLivingChatFragment newInstance() {
    return new RoadshowLivingChatFragment();
  }

  @Override
  protected int getContentViewResId() {
    return R.layout.fragment_roadshow_living_chat;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  protected void initView() {
    mMsgListView.setLayoutManager(new LinearLayoutManager(getActivity()));
    msgAdapter = new RoadshowLivingChatMsgListAdapter();
    mMsgListView.setAdapter(msgAdapter);
    // Touching the list closes the keyboard; returning false leaves the touch to the list so it
    // still scrolls.
    mMsgListView.setOnTouchListener((v, event) -> {
      mInputView.touchCloseKeybord();
      return false;
    });
    mInputView.setInputHintText(UiUtil.getString(R.string.hint_input_chat));
    mInputView.setOnSendContentCallback(this);
  }

  @Override
  public void onInit(boolean initialized, LiveWatchHelper chatHelper) {
    this.initialized = initialized;
    this.chatHelper = chatHelper;
    // Clears what an earlier init showed, so a repeated init does not duplicate the record.
    if (msgAdapter != null) msgAdapter.clearMessages();
    if (initialized) {
      // 初始化成功后，获取聊天记录
      historyLoaded = false;
      this.chatHelper.getWatchLive().acquireChatRecord(true, new ChatServer.ChatRecordCallback() {
        @Override
        public void onDataLoaded(List<ChatServer.ChatInfo> list) {
          if (mMsgListView == null || msgAdapter == null) return;
          // An empty record goes through onFailed, so the held messages are still flushed and
          // historyLoaded is still set.
          if (list == null || list.size() == 0) {
            onFailed(-1, null);
            return;
          }
          // One divider, with the first record entry's time, heads the batch; held messages follow
          // the record and get no dividers of their own.
          addTimeDivider(list.get(0).time);
          addMessages(list);
          addMessages(pendingMessages);
          pendingMessages.clear();
          historyLoaded = true;
        }

        @Override
        public void onFailed(int errorCode, String message) {
          if (mMsgListView == null || msgAdapter == null) return;
          // This error code is only logged; it then takes the same path as any other failure.
          if (10407 == errorCode) {
            LogUtils.d(logTag, "\u6682\u65e0\u804a\u5929\u8bb0\u5f55");
          }
          // 获取聊天记录失败，则直接加载pendingMessages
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
  public void onChatMessageReceived(ChatServer.ChatInfo chatInfo) {
    if (mMsgListView != null) {
      // Posted for every message, buffered or not, as long as the list view exists.
      EventManager.post(new SelectedIndexEvent(1));
      if (!historyLoaded) {
        pendingMessages.add(chatInfo);
      } else {
        // The last item may be a divider; dividers carry a time, so the gap is still measured from
        // it.
        ChatServer.ChatInfo lastInfo = msgAdapter.getMessage(msgAdapter.getItemCount() - 1);
        if (lastInfo != null && !TextUtils.isEmpty(lastInfo.time)) {
          // 3 * 60 * 1000 is three minutes in milliseconds: a last item at 10:00:00 and a new one
          // at 10:03:00 give 180000, so a divider is added; at 10:02:59 it is not.
          if (DateUtils.parse(chatInfo.time, "yyyy-MM-dd HH:mm:ss").getTime() - DateUtils
              .parse(lastInfo.time, "yyyy-MM-dd HH:mm:ss")
              .getTime() >= 3 * 60 * 1000) {
            addTimeDivider(chatInfo.time);
          }
        } else {
          // With no timed last item, the new message always gets a divider.
          addTimeDivider(chatInfo.time);
        }
        addMessage(chatInfo);
      }
    }
  }

  @Override
  public void onMute(boolean muted) {
    this.muted = muted;
  }

  @Override
  public void onSend(String content, CompletionCallback callback) {
    LogUtils.d(TAG, "send:" + content);
    // Both a helper and a successful init are needed; otherwise the user is told and the callback
    // gets false.
    if (chatHelper != null && initialized) {
      // While muted, the server is not contacted; a toast is shown and the send is reported as
      // failed.
      if (muted) {
        UiUtil.showToast("\u5f53\u524d\u5904\u4e8e\u7981\u8a00\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        callback.onCompleted(false);
        return;
      }
      chatHelper.getWatchLive().sendChat(content, new RequestCallback() {
        @Override
        public void onSuccess() {
          LogUtils.d(TAG, "send chat success.");
          if (callback != null) callback.onCompleted(true);
        }

        @Override
        public void onError(int errorCode, String reason) {
          LogUtils.d(TAG, "send chat onError. errorCode=" + errorCode + ",reason=" + reason);
          if (callback != null) callback.onCompleted(false);
          UserUtils.showToast(reason);
        }
      });
    } else {
      UserUtils.showToast("\u6682\u672a\u8fde\u63a5\u6d88\u606f\u670d\u52a1\u5668\uff0c\u65e0\u6cd5\u53d1\u8a00");
      if (callback != null) callback.onCompleted(false);
    }
  }

  /**
   * 加入时间标记
   *
   * @param s 时间文本
   */
  private void addTimeDivider(String s) {
    // A divider is a ChatInfo carrying only a time and the account id "-9999", added to the same
    // list as real messages.
    ChatServer.ChatInfo divider = new ChatServer.ChatInfo();
    divider.account_id = "-9999";
    divider.time = s;
    addMessage(divider);
  }

  private void addMessage(ChatServer.ChatInfo chatInfo) {
    if (chatInfo != null && mMsgListView != null) {
      msgAdapter.addMessage(chatInfo);
      mMsgListView.smoothScrollToPosition(msgAdapter.getItemCount());
    }
  }

  private void addMessages(List<ChatServer.ChatInfo> list) {
    // A null or empty list adds nothing and does not scroll.
    if (list != null && list.size() != 0 && mMsgListView != null) {
      msgAdapter.addMessages(list);
      mMsgListView.smoothScrollToPosition(msgAdapter.getItemCount());
    }
  }
}
