/*
 * Connects an ItemViewHolder's title, income, mIncomeUnit, focusUI and line fields to the child
 * views of an inflated row through ButterKnife's Unbinder contract. The constructor looks up each
 * field by id in source, and unbind clears them again.
 */
package com.cyralor.ppw.view.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class SearchLayoutAllEmpty$InnerDataAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchLayoutAllEmpty.InnerDataAdapter.ItemViewHolder target;

  @UiThread
  public SearchLayoutAllEmpty$InnerDataAdapter$ItemViewHolder_ViewBinding(SearchLayoutAllEmpty.InnerDataAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // error message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.mIncomeUnit = Utils.findRequiredViewAsType(source, R.id.incomeUnit, "field 'mIncomeUnit'", TextView.class);
    target.focusUI = Utils.findRequiredViewAsType(source, R.id.focusUI, "field 'focusUI'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLayoutAllEmpty.InnerDataAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because the first call clears the target reference just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.income = null;
    target.mIncomeUnit = null;
    target.focusUI = null;
    target.line = null;
  }
}
