/*
 * Copies the footer's single text view, found by the add-more-product id, into btnCreateGroup and
 * nulls that field on unbind so the holder releases it.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class OptionAnalysisAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private OptionAnalysisAdapter.FooterViewHolder target;

  @UiThread
  public OptionAnalysisAdapter$FooterViewHolder_ViewBinding(OptionAnalysisAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.btnCreateGroup = Utils.findRequiredViewAsType(source, R.id.btn_add_more_product, "field 'btnCreateGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAnalysisAdapter.FooterViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCreateGroup = null;
  }
}
