/*
 * Binds RoadshowPlayChatFragment's chat message list, emoji list, chat input box and send button,
 * and routes taps on the input box, the send button and the emoji button to onClickOfBtns. The
 * input and send views are both stored and clickable, while the emoji button is only clickable.
 * Every lookup happens in the constructor against the inflated view and throws if an id is missing
 * or a view has another type. unbind nulls the four fields and may be called only once.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.gensee.view.ChatEditText;
import com.cyralor.ppw.R;

public class RoadshowPlayChatFragment_ViewBinding implements Unbinder {
  private RoadshowPlayChatFragment target;

  @UiThread
  public RoadshowPlayChatFragment_ViewBinding(final RoadshowPlayChatFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.msgListView, "field 'mMsgListView'");
    target.mMsgListView = Utils.castView(view, R.id.msgListView, "field 'mMsgListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.inputContent, "field 'mInputContent' and method 'onClickOfBtns'");
    // mInputContent is typed as ChatEditText, so the inputContent view must be a ChatEditText or a
    // subclass of it, or castView throws.
    target.mInputContent = Utils.castView(view, R.id.inputContent, "field 'mInputContent'", ChatEditText.class);
    // A tap on the input box also reaches onClickOfBtns, debounced like the buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'mBtnSend' and method 'onClickOfBtns'");
    target.mBtnSend = Utils.castView(view, R.id.btnSend, "field 'mBtnSend'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emojiListView, "field 'mEmojiListView'");
    target.mEmojiListView = Utils.castView(view, R.id.emojiListView, "field 'mEmojiListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnEmoji, "method 'onClickOfBtns'");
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
  public void unbind() {
    RoadshowPlayChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgListView = null;
    target.mInputContent = null;
    target.mBtnSend = null;
    target.mEmojiListView = null;
  }
}
