/*
 * Binds the ad row holder's single image view from its inflated row view and clears it again on
 * unbind. unbind can run only once, because it drops target first and a second call finds it null
 * and throws.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class ProductListAdapter$AdItemViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.AdItemViewHolder target;

  @UiThread
  public ProductListAdapter$AdItemViewHolder_ViewBinding(ProductListAdapter.AdItemViewHolder target, View source) {
    this.target = target;

    // Throws when the row has no iv_ad view or that view is not an ImageView; the quoted text
    // names the field in that error.
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.AdItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
  }
}
