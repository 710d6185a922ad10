/*
 * Binds RoadshowPlayQuestionFragment's message list, input field and send button, and sends taps
 * on the send button to onClickOfBtns. Unlike the chat binding, the input here is a plain EditText
 * with no click listener. unbind clears the three fields and throws if the binding was already
 * cleared.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class RoadshowPlayQuestionFragment_ViewBinding implements Unbinder {
  private RoadshowPlayQuestionFragment target;

  @UiThread
  public RoadshowPlayQuestionFragment_ViewBinding(final RoadshowPlayQuestionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.msgListView, "field 'mMsgListView'");
    target.mMsgListView = Utils.castView(view, R.id.msgListView, "field 'mMsgListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.inputContent, "field 'mInputContent'");
    // Any EditText or subclass at inputContent passes the cast; another widget type makes castView
    // throw IllegalStateException.
    target.mInputContent = Utils.castView(view, R.id.inputContent, "field 'mInputContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'mBtnSend' and method 'onClickOfBtns'");
    target.mBtnSend = Utils.castView(view, R.id.btnSend, "field 'mBtnSend'", TextView.class);
    // Debounced, so a quick double tap on send before the main thread's next pass calls the
    // handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClickOfBtns(clickedView);
        }
      });
  }

  @Override
  public void unbind() {
    RoadshowPlayQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgListView = null;
    target.mInputContent = null;
    target.mBtnSend = null;
  }
}
