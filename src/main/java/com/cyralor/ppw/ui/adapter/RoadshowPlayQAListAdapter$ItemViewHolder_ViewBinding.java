package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gensee.view.MyTextViewEx;
import com.cyralor.ppw.R;

/**
 * Fills all ten view fields of a Q&A row and sets them back to null on unbind.
 */
public class RoadshowPlayQAListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RoadshowPlayQAListAdapter.ItemViewHolder target;

  @UiThread
  public RoadshowPlayQAListAdapter$ItemViewHolder_ViewBinding(
      RoadshowPlayQAListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has another type, so
    // item_roadshow_play_qa must keep every id used here.
    target.msgTime = Utils.findRequiredViewAsType(source, R.id.msgTime, "field 'msgTime'", TextView.class);
    // The field questionLayout is bound from R.id.questionLayoutMine, so the field name and the id
    // differ.
    target.questionLayout = Utils.findRequiredView(source, R.id.questionLayoutMine, "field 'questionLayout'");
    target.questionUserName = Utils.findRequiredViewAsType(source, R.id.questionUserName, "field 'questionUserName'", TextView.class);
    // Likewise, questionContent comes from R.id.questionContentMine.
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContentMine, "field 'questionContent'", MyTextViewEx.class);
    // Layouts are looked up as plain View and only the text fields are type-checked.
    target.answerLayout = Utils.findRequiredView(source, R.id.answerLayout, "field 'answerLayout'");
    target.answerUserName = Utils.findRequiredViewAsType(source, R.id.answerUserName, "field 'answerUserName'", TextView.class);
    target.answerQuestionUserName = Utils.findRequiredViewAsType(source, R.id.answerQuestionUserName, "field 'answerQuestionUserName'", TextView.class);
    target.answerQuestionTime = Utils.findRequiredViewAsType(source, R.id.answerQuestionTime, "field 'answerQuestionTime'", TextView.class);
    target.answerQuestionContent = Utils.findRequiredViewAsType(source, R.id.answerQuestionContent, "field 'answerQuestionContent'", MyTextViewEx.class);
    target.answerContent = Utils.findRequiredViewAsType(source, R.id.answerContent, "field 'answerContent'", MyTextViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowPlayQAListAdapter.ItemViewHolder target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTime = null;
    target.questionLayout = null;
    target.questionUserName = null;
    target.questionContent = null;
    target.answerLayout = null;
    target.answerUserName = null;
    target.answerQuestionUserName = null;
    target.answerQuestionTime = null;
    target.answerQuestionContent = null;
    target.answerContent = null;
  }
}
