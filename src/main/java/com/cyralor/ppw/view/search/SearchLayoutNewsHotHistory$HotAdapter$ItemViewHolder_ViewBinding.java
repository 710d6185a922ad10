/*
 * Connects a hot news row holder to its layout. The constructor looks up the hot tag icon, title,
 * source and date views by id plus a plain View for the divider, storing them in the holder, and
 * unbind clears all five.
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

public class SearchLayoutNewsHotHistory$HotAdapter$ItemViewHolder_ViewBinding implements Unbinder {

  private SearchLayoutNewsHotHistory.HotAdapter.ItemViewHolder holder;

  @UiThread
  public SearchLayoutNewsHotHistory$HotAdapter$ItemViewHolder_ViewBinding(SearchLayoutNewsHotHistory.HotAdapter.ItemViewHolder holder,
      View source) {
    this.holder = holder;
    holder.hotTagLogo = Utils.findRequiredViewAsType(source, R.id.hotTagLogo, "field 'hotTagLogo'", ImageView.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    holder.newsFrom = Utils.findRequiredViewAsType(source, R.id.newsFrom, "field 'newsFrom'", TextView.class);
    holder.newsDate = Utils.findRequiredViewAsType(source, R.id.newsDate, "field 'newsDate'", TextView.class);
    // findRequiredView returns an untyped View, matching the holder's plain View divider field.
    holder.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the holder reference first makes a second unbind call throw rather than run again.
    SearchLayoutNewsHotHistory.HotAdapter.ItemViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.hotTagLogo = null;
    holder.title = null;
    holder.newsFrom = null;
    holder.newsDate = null;
    holder.line = null;
  }
}
