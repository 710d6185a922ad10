/*
 * Binds the title, income and focusUI views of a fund or data search row to its holder, and clears
 * them in unbind. Each view is found by id and checked against the field's type when the holder is
 * bound. unbind nulls the target first, so calling it again throws IllegalStateException.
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

public class SearchLayoutFundDataList$InnerDataAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchLayoutFundDataList.InnerDataAdapter.ItemViewHolder target;

  @UiThread
  public SearchLayoutFundDataList$InnerDataAdapter$ItemViewHolder_ViewBinding(
      SearchLayoutFundDataList.InnerDataAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    // focusUI must be an ImageView, since the adapter sets its selected state and click listener.
    target.focusUI = Utils.findRequiredViewAsType(source, R.id.focusUI, "field 'focusUI'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLayoutFundDataList.InnerDataAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.income = null;
    target.focusUI = null;
  }
}
