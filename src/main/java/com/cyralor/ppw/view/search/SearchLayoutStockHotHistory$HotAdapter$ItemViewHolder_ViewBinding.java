/*
 * Wires the views of one hot-stock row into its view holder and later clears them. The constructor
 * looks up each view by resource id inside the row view and assigns it to the holder's fields. It
 * fails if a view is missing or has the wrong type. unbind then nulls those same fields and works
 * once per binding.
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

public class SearchLayoutStockHotHistory$HotAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchLayoutStockHotHistory.HotAdapter.ItemViewHolder target;

  @UiThread
  public SearchLayoutStockHotHistory$HotAdapter$ItemViewHolder_ViewBinding(SearchLayoutStockHotHistory.HotAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", SpanTextView.class);
    target.shoutName = Utils.findRequiredViewAsType(source, R.id.shoutName, "field 'shoutName'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.focusUI = Utils.findRequiredViewAsType(source, R.id.focusUI, "field 'focusUI'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLayoutStockHotHistory.HotAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.shoutName = null;
    target.desc = null;
    target.focusUI = null;
    target.line = null;
  }
}
