/*
 * Connects a FooterItemViewHolder to its two hint views and later detaches them. The constructor
 * looks up each view by id under the source view and stores it in the holder. unbind clears the
 * same fields and can succeed only once per binding.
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

public class ProductInsuranceCommonListAdapter$FooterItemViewHolder_ViewBinding implements Unbinder {
  private ProductInsuranceCommonListAdapter.FooterItemViewHolder target;

  @UiThread
  public ProductInsuranceCommonListAdapter$FooterItemViewHolder_ViewBinding(
      ProductInsuranceCommonListAdapter.FooterItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a layout without iv_hint or tv_hint makes the constructor throw,
    // with the field named in the message.
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInsuranceCommonListAdapter.FooterItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHint = null;
    target.tvHint = null;
  }
}
