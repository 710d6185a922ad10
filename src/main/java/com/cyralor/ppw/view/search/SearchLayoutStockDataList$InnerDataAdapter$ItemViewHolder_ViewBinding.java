/*
 * Attaches the title, short name, description and watchlist icon of a stock search row to an
 * ItemViewHolder of SearchLayoutStockDataList by looking them up inside the row view, and clears
 * them again on unbind. The constructor fills the holder's fields before they are read, and unbind
 * ends the pairing.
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

public class SearchLayoutStockDataList$InnerDataAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchLayoutStockDataList.InnerDataAdapter.ItemViewHolder target;

  @UiThread
  public SearchLayoutStockDataList$InnerDataAdapter$ItemViewHolder_ViewBinding(SearchLayoutStockDataList.InnerDataAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or holds a view of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shoutName = Utils.findRequiredViewAsType(source, R.id.shoutName, "field 'shoutName'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.focusUI = Utils.findRequiredViewAsType(source, R.id.focusUI, "field 'focusUI'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLayoutStockDataList.InnerDataAdapter.ItemViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so the bindings can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.shoutName = null;
    target.desc = null;
    target.focusUI = null;
  }
}
