/*
 * Binds the footer row's add-more button to the footer holder's field, and clears it again on
 * unbind. A lookup throws if the id is missing from the layout or the view is not an ImageView.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class OptionOwnListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private OptionOwnListAdapter.FooterViewHolder target;

  @UiThread
  public OptionOwnListAdapter$FooterViewHolder_ViewBinding(OptionOwnListAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.btnAddMoreProduct = Utils.findRequiredViewAsType(source, R.id.btn_add_more_product, "field 'btnAddMoreProduct'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionOwnListAdapter.FooterViewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddMoreProduct = null;
  }
}
