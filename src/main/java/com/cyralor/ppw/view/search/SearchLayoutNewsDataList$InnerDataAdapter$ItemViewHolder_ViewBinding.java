/*
 * Connects a news search result row holder to its layout. The constructor looks up the title,
 * source and date TextViews by id in the row view and stores them in the holder, and unbind clears
 * them again.
 */
package com.cyralor.ppw.view.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class SearchLayoutNewsDataList$InnerDataAdapter$ItemViewHolder_ViewBinding implements Unbinder {

  private SearchLayoutNewsDataList.InnerDataAdapter.ItemViewHolder holder;

  @UiThread
  public SearchLayoutNewsDataList$InnerDataAdapter$ItemViewHolder_ViewBinding(
      SearchLayoutNewsDataList.InnerDataAdapter.ItemViewHolder holder, View source) {
    this.holder = holder;
    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    holder.newsFrom = Utils.findRequiredViewAsType(source, R.id.newsFrom, "field 'newsFrom'", TextView.class);
    holder.newsDate = Utils.findRequiredViewAsType(source, R.id.newsDate, "field 'newsDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder reference is nulled before the fields, so a second unbind call finds null and
    // throws instead of clearing twice.
    SearchLayoutNewsDataList.InnerDataAdapter.ItemViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.title = null;
    holder.newsFrom = null;
    holder.newsDate = null;
  }
}
