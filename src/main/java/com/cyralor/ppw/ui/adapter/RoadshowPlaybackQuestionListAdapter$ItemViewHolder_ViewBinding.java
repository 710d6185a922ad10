/*
 * Connects the playback question row holder to its layout. The constructor looks up the time
 * label, the own-question and other-user question blocks and the answer block with their text
 * views, and assigns each to the holder field of the same name. unbind nulls every one of those
 * fields and forbids a second call.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RoadshowPlaybackQuestionListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RoadshowPlaybackQuestionListAdapter.ItemViewHolder target;

  @UiThread
  public RoadshowPlaybackQuestionListAdapter$ItemViewHolder_ViewBinding(
      RoadshowPlaybackQuestionListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.msgTime = Utils.findRequiredViewAsType(source, R.id.msgTime, "field 'msgTime'", TextView.class);
    // Blocks are taken as plain View, since binding only changes their visibility, while the text
    // fields must be TextView or construction fails.
    target.questionLayoutMine = Utils.findRequiredView(source, R.id.questionLayoutMine, "field 'questionLayoutMine'");
    target.questionContentMine = Utils.findRequiredViewAsType(source, R.id.questionContentMine, "field 'questionContentMine'", TextView.class);
    target.questionLayoutOthers = Utils.findRequiredView(source, R.id.questionLayoutOthers, "field 'questionLayoutOthers'");
    target.questionUserNameOthers = Utils.findRequiredViewAsType(source, R.id.questionUserNameOthers, "field 'questionUserNameOthers'", TextView.class);
    target.questionContentOthers = Utils.findRequiredViewAsType(source, R.id.questionContentOthers, "field 'questionContentOthers'", TextView.class);
    target.answerLayout = Utils.findRequiredView(source, R.id.answerLayout, "field 'answerLayout'");
    target.answerUserName = Utils.findRequiredViewAsType(source, R.id.answerUserName, "field 'answerUserName'", TextView.class);
    target.answerQuestionUserName = Utils.findRequiredViewAsType(source, R.id.answerQuestionUserName, "field 'answerQuestionUserName'", TextView.class);
    target.answerQuestionTime = Utils.findRequiredViewAsType(source, R.id.answerQuestionTime, "field 'answerQuestionTime'", TextView.class);
    // Every field here is a TextView, which lets the playback adapter set emoji-processed text
    // with setText.
    target.answerQuestionContent = Utils.findRequiredViewAsType(source, R.id.answerQuestionContent, "field 'answerQuestionContent'", TextView.class);
    target.answerContent = Utils.findRequiredViewAsType(source, R.id.answerContent, "field 'answerContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowPlaybackQuestionListAdapter.ItemViewHolder target = this.target;
    // The first unbind clears target, so a repeated call throws instead of touching released
    // views.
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
