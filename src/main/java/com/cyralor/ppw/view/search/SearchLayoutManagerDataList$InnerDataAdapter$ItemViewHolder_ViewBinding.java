/*
 * Binds the five views of one manager search-result row into its view holder and clears them
 * again. The constructor looks up each view by id in the row view and stores it on the holder.
 * unbind drops the holder and nulls those fields, and it can run only once per binding.
 */
package com.cyralor.ppw.view.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.RoundImageView;

public class SearchLayoutManagerDataList$InnerDataAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which marks the binding as already cleared.
   */
  private SearchLayoutManagerDataList.InnerDataAdapter.ItemViewHolder target;

  @UiThread
  public SearchLayoutManagerDataList$InnerDataAdapter$ItemViewHolder_ViewBinding(SearchLayoutManagerDataList.InnerDataAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.worklife = Utils.findRequiredViewAsType(source, R.id.worklife, "field 'worklife'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLayoutManagerDataList.InnerDataAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.title = null;
    target.company = null;
    target.worklife = null;
    target.product = null;
  }
}
