/*
 * Fills the option analysis row holder's name and income text views from the source view by id,
 * failing at once if either is missing or not a TextView, and nulls both fields on unbind.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class OptionAnalysisAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OptionAnalysisAdapter.ItemViewHolder target;

  @UiThread
  public OptionAnalysisAdapter$ItemViewHolder_ViewBinding(OptionAnalysisAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAnalysisAdapter.ItemViewHolder target = this.target;
    // Unbind works once: target is nulled just after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.income = null;
  }
}
