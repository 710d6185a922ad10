/*
 * Binds the icon and title views of a hot-entry row to ProductInsuranceHotAdapter.ItemViewHolder
 * and clears both on unbind. Each lookup is required, so a layout without itemImg or itemText
 * makes the constructor throw with the field named.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class ProductInsuranceHotAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductInsuranceHotAdapter.ItemViewHolder target;

  @UiThread
  public ProductInsuranceHotAdapter$ItemViewHolder_ViewBinding(ProductInsuranceHotAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemIv = Utils.findRequiredViewAsType(source, R.id.itemImg, "field 'itemIv'", ImageView.class);
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.itemText, "field 'itemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInsuranceHotAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIv = null;
    target.itemTv = null;
  }
}
