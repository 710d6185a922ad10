/*
 * Attaches the views of a recommended-stock row to SearchLayoutStockEmpty's ItemViewHolder: title,
 * short name, description, watchlist icon and divider line. unbind clears them again. The title
 * must be a SpanTextView, while the line only has to exist, with no type check.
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

public class SearchLayoutStockEmpty$InnerDataAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchLayoutStockEmpty.InnerDataAdapter.ItemViewHolder target;

  @UiThread
  public SearchLayoutStockEmpty$InnerDataAdapter$ItemViewHolder_ViewBinding(SearchLayoutStockEmpty.InnerDataAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails at once if its id is missing from the row view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", SpanTextView.class);
    target.shoutName = Utils.findRequiredViewAsType(source, R.id.shoutName, "field 'shoutName'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.focusUI = Utils.findRequiredViewAsType(source, R.id.focusUI, "field 'focusUI'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLayoutStockEmpty.InnerDataAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.shoutName = null;
    target.desc = null;
    target.focusUI = null;
    target.line = null;
  }
}
