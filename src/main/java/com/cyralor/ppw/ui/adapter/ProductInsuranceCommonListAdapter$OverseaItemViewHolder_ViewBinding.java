/*
 * Binds the single image view of the image-only row to OverseaItemViewHolder.imageView by id and
 * nulls it on unbind. A layout without item_image_view makes the constructor throw.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class ProductInsuranceCommonListAdapter$OverseaItemViewHolder_ViewBinding implements Unbinder {
  private ProductInsuranceCommonListAdapter.OverseaItemViewHolder target;

  @UiThread
  public ProductInsuranceCommonListAdapter$OverseaItemViewHolder_ViewBinding(
      ProductInsuranceCommonListAdapter.OverseaItemViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInsuranceCommonListAdapter.OverseaItemViewHolder target = this.target;
    // Once target is cleared, any further unbind call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
