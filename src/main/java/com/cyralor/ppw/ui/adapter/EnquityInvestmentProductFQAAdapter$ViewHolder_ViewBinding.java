/*
 * Binds the question, answer and separator-line views of a FAQ row, then nulls them on unbind. The
 * line is looked up as a plain View, so it gets no type check; the other two must be TextViews. A
 * second unbind throws because the holder reference is cleared first.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class EnquityInvestmentProductFQAAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnquityInvestmentProductFQAAdapter.ViewHolder holder;

  @UiThread
  public EnquityInvestmentProductFQAAdapter$ViewHolder_ViewBinding(EnquityInvestmentProductFQAAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    holder.tvAnswers = Utils.findRequiredViewAsType(source, R.id.tv_answers, "field 'tvAnswers'", TextView.class);
    holder.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @CallSuper
  @Override
  public void unbind() {
    EnquityInvestmentProductFQAAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvQuestion = null;
    holder.tvAnswers = null;
    holder.line = null;
  }
}
