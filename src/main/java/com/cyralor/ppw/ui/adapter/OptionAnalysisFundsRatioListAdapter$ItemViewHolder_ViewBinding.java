/*
 * Copies the fund ratio row's four text views and its separator line into the holder by id, and
 * nulls all five fields on unbind so the holder releases them.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class OptionAnalysisFundsRatioListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OptionAnalysisFundsRatioListAdapter.ItemViewHolder target;

  @UiThread
  public OptionAnalysisFundsRatioListAdapter$ItemViewHolder_ViewBinding(OptionAnalysisFundsRatioListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each of these lookups throws if its id is missing or the view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.policy = Utils.findRequiredViewAsType(source, R.id.policy, "field 'policy'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.ratio = Utils.findRequiredViewAsType(source, R.id.ratio, "field 'ratio'", TextView.class);
    // The separator is looked up as a plain View, so any view class with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAnalysisFundsRatioListAdapter.ItemViewHolder target = this.target;
    // Target is cleared on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.policy = null;
    target.income = null;
    target.ratio = null;
    target.line = null;
  }
}
