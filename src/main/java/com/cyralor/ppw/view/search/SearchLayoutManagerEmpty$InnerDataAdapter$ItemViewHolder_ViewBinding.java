/*
 * Binds the eight views of one recommended-manager row into its view holder and clears them again.
 * The constructor finds each view by id in the row view and stores it on the holder. unbind
 * releases the holder first and then nulls every field, and a second unbind call throws.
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
import com.cyralor.ppw.view.RoundImageView;

public class SearchLayoutManagerEmpty$InnerDataAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private SearchLayoutManagerEmpty.InnerDataAdapter.ItemViewHolder target;

  @UiThread
  public SearchLayoutManagerEmpty$InnerDataAdapter$ItemViewHolder_ViewBinding(SearchLayoutManagerEmpty.InnerDataAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundImageView.class);
    target.hotTagLogo = Utils.findRequiredViewAsType(source, R.id.hotTagLogo, "field 'hotTagLogo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.worklife = Utils.findRequiredViewAsType(source, R.id.worklife, "field 'worklife'", TextView.class);
    target.productUnit = Utils.findRequiredViewAsType(source, R.id.productUnit, "field 'productUnit'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", TextView.class);
    // The divider is taken as a plain View, so no type check is applied to it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLayoutManagerEmpty.InnerDataAdapter.ItemViewHolder target = this.target;
    // Reading and clearing target before the field writes makes a repeated unbind fail at once
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.hotTagLogo = null;
    target.title = null;
    target.company = null;
    target.worklife = null;
    target.productUnit = null;
    target.product = null;
    target.line = null;
  }
}
