/*
 * Connects each view field of a hot-fund row holder to its child view by id, then clears those
 * fields on unbind. The constructor looks up five children under the row's root view, and
 * ButterKnife's required lookups fail if an id is missing or has the wrong type. Unbind runs only
 * once for each binding.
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
import com.cyralor.ppw.view.SpanTextView;

public class SearchLayoutFundHotHistory$HotAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here, and null once unbind has run.
   */
  private SearchLayoutFundHotHistory.HotAdapter.ItemViewHolder target;

  @UiThread
  public SearchLayoutFundHotHistory$HotAdapter$ItemViewHolder_ViewBinding(SearchLayoutFundHotHistory.HotAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", SpanTextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.mIncomeUnit = Utils.findRequiredViewAsType(source, R.id.incomeUnit, "field 'mIncomeUnit'", TextView.class);
    target.focusUI = Utils.findRequiredViewAsType(source, R.id.focusUI, "field 'focusUI'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLayoutFundHotHistory.HotAdapter.ItemViewHolder target = this.target;
    // Reading and then nulling the target makes unbind single-use, so a second call throws instead
    // of silently clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.income = null;
    target.mIncomeUnit = null;
    target.focusUI = null;
    target.line = null;
  }
}
