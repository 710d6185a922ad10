/*
 * Wires the views of one replay question row into the holder's fields and later clears them. The
 * constructor looks up each id in the row view and stores the result on the holder. Unbind drops
 * its reference to the holder and then nulls every field it set, so both methods must list the
 * same fields whenever the row layout changes.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gensee.view.MyTextViewEx;
import com.cyralor.ppw.R;

public class RoadshowPlayAskListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private RoadshowPlayAskListAdapter.ItemViewHolder target;

  @UiThread
  public RoadshowPlayAskListAdapter$ItemViewHolder_ViewBinding(RoadshowPlayAskListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is missing or the
    // view has the wrong class. The three content views must be MyTextViewEx, the other text views
    // TextView, and the layout containers any View.
    target.msgTime = Utils.findRequiredViewAsType(source, R.id.msgTime, "field 'msgTime'", TextView.class);
    target.questionLayoutMine = Utils.findRequiredView(source, R.id.questionLayoutMine, "field 'questionLayoutMine'");
    target.questionContentMine = Utils.findRequiredViewAsType(source, R.id.questionContentMine, "field 'questionContentMine'", MyTextViewEx.class);
    target.questionLayoutOthers = Utils.findRequiredView(source, R.id.questionLayoutOthers, "field 'questionLayoutOthers'");
    target.questionUserNameOthers = Utils.findRequiredViewAsType(source, R.id.questionUserNameOthers, "field 'questionUserNameOthers'", TextView.class);
    target.questionContentOthers = Utils.findRequiredViewAsType(source, R.id.questionContentOthers, "field 'questionContentOthers'", MyTextViewEx.class);
    target.answerLayout = Utils.findRequiredView(source, R.id.answerLayout, "field 'answerLayout'");
    target.answerUserName = Utils.findRequiredViewAsType(source, R.id.answerUserName, "field 'answerUserName'", TextView.class);
    target.answerQuestionUserName = Utils.findRequiredViewAsType(source, R.id.answerQuestionUserName, "field 'answerQuestionUserName'", TextView.class);
    target.answerQuestionTime = Utils.findRequiredViewAsType(source, R.id.answerQuestionTime, "field 'answerQuestionTime'", TextView.class);
    target.answerQuestionContent = Utils.findRequiredViewAsType(source, R.id.answerQuestionContent, "field 'answerQuestionContent'", TextView.class);
    target.answerContent = Utils.findRequiredViewAsType(source, R.id.answerContent, "field 'answerContent'", MyTextViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowPlayAskListAdapter.ItemViewHolder target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTime = null;
    target.questionLayoutMine = null;
    target.questionContentMine = null;
    target.questionLayoutOthers = null;
    target.questionUserNameOthers = null;
    target.questionContentOthers = null;
    target.answerLayout = null;
    target.answerUserName = null;
    target.answerQuestionUserName = null;
    target.answerQuestionTime = null;
    target.answerQuestionContent = null;
    target.answerContent = null;
  }
}
