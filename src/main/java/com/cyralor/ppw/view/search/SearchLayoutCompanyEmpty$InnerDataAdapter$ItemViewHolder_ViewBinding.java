/*
 * Fills the view fields of a recommended-company row holder from its row view, and clears them
 * again in unbind. The constructor finds each child by id and checks it against the field's type.
 * A row layout that lacks one of these ids, or holds another view class, therefore fails as soon
 * as the holder is bound. unbind nulls every field and can run only once; a second call finds no
 * target and throws IllegalStateException.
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

public class SearchLayoutCompanyEmpty$InnerDataAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchLayoutCompanyEmpty.InnerDataAdapter.ItemViewHolder target;

  @UiThread
  public SearchLayoutCompanyEmpty$InnerDataAdapter$ItemViewHolder_ViewBinding(
      SearchLayoutCompanyEmpty.InnerDataAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", RoundImageView.class);
    target.hotTagLogo = Utils.findRequiredViewAsType(source, R.id.hotTagLogo, "field 'hotTagLogo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.createdYear = Utils.findRequiredViewAsType(source, R.id.createdYear, "field 'createdYear'", TextView.class);
    target.productUnit = Utils.findRequiredViewAsType(source, R.id.productUnit, "field 'productUnit'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", TextView.class);
    // line is looked up as a plain View, so any view type is accepted for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLayoutCompanyEmpty.InnerDataAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, which is what makes a repeated unbind
    // throw.
    this.target = null;

    target.logo = null;
    target.hotTagLogo = null;
    target.title = null;
    target.createdYear = null;
    target.productUnit = null;
    target.product = null;
    target.line = null;
  }
}
