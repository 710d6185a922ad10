/*
 * Connects a recommended news row holder to its layout. The constructor looks up the tag icon,
 * title, source and date views by id plus a plain View for the divider, and unbind clears all five
 * fields.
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

public class SearchLayoutNewsEmpty$InnerDataAdapter$ItemViewHolder_ViewBinding implements Unbinder {

  private SearchLayoutNewsEmpty.InnerDataAdapter.ItemViewHolder holder;

  @UiThread
  public SearchLayoutNewsEmpty$InnerDataAdapter$ItemViewHolder_ViewBinding(SearchLayoutNewsEmpty.InnerDataAdapter.ItemViewHolder holder,
      View source) {
    this.holder = holder;
    holder.hotTagLogo = Utils.findRequiredViewAsType(source, R.id.hotTagLogo, "field 'hotTagLogo'", ImageView.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    holder.newsFrom = Utils.findRequiredViewAsType(source, R.id.newsFrom, "field 'newsFrom'", TextView.class);
    holder.newsDate = Utils.findRequiredViewAsType(source, R.id.newsDate, "field 'newsDate'", TextView.class);
    // The divider is bound with findRequiredView, without a type check, since the holder field is
    // a plain View.
    holder.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder reference is nulled before the fields, so calling unbind a second time throws.
    SearchLayoutNewsEmpty.InnerDataAdapter.ItemViewHolder holder = this.holder;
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
