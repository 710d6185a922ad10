package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gensee.view.ChatEditText;
import com.cyralor.ppw.R;

/**
 * Binds the message list, input, send button and emoji grid. The input, send and emoji buttons all
 * go to onClickOfBtns through debouncing listeners, so a quick double tap calls it once. Any
 * missing id fails at bind time, not on first use.
 */
public class RoadshowPlayChatFragment$$ViewBinder<T extends RoadshowPlayChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msgListView, "field 'mMsgListView'");
    target.mMsgListView = finder.<RecyclerView>castView(view, R.id.msgListView, "field 'mMsgListView'");
    view = finder.findRequiredView(source, R.id.inputContent, "field 'mInputContent' and method 'onClickOfBtns'");
    target.mInputContent = finder.<ChatEditText>castView(view, R.id.inputContent, "field 'mInputContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickOfBtns(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSend, "field 'mBtnSend' and method 'onClickOfBtns'");
    target.mBtnSend = finder.<TextView>castView(view, R.id.btnSend, "field 'mBtnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickOfBtns(v);
      }
    });
    view = finder.findRequiredView(source, R.id.emojiListView, "field 'mEmojiListView'");
    target.mEmojiListView = finder.<RecyclerView>castView(view, R.id.emojiListView, "field 'mEmojiListView'");
    view = finder.findRequiredView(source, R.id.btnEmoji, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickOfBtns(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After these are cleared, the fragment's null checks on mInputContent and mBtnSend skip their
    // work. The click listeners are not removed.
    target.mMsgListView = null;
    target.mInputContent = null;
    target.mBtnSend = null;
    target.mEmojiListView = null;
  }
}
