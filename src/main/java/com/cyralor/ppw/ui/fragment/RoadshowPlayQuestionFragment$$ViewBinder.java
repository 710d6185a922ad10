package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

/**
 * Binds the list, input and send button. Clicks on btnSend go to onClickOfBtns through a
 * DebouncingOnClickListener, which drops a click that follows another too closely.
 * findRequiredView throws when an id is missing.
 */
public class RoadshowPlayQuestionFragment$$ViewBinder<T extends RoadshowPlayQuestionFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msgListView, "field 'mMsgListView'");
    target.mMsgListView = finder.castView(view, R.id.msgListView, "field 'mMsgListView'");
    view = finder.findRequiredView(source, R.id.inputContent, "field 'mInputContent'");
    target.mInputContent = finder.castView(view, R.id.inputContent, "field 'mInputContent'");
    view = finder.findRequiredView(source, R.id.btnSend, "field 'mBtnSend' and method 'onClickOfBtns'");
    target.mBtnSend = finder.castView(view, R.id.btnSend, "field 'mBtnSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClickOfBtns(clickedView);
        }
      });
  }

  /**
   * Nulling the fields here is what the mBtnSend checks in showLoading and onQuestionSent test
   * for.
   */
  @Override public void unbind(T target) {
    target.mMsgListView = null;
    target.mInputContent = null;
    target.mBtnSend = null;
  }
}
