/*
 * Binds the four views of one company row to the holder's fields when it is constructed, looking
 * each up by id inside the given source view, and clears them on unbind. The holder stays in the
 * target field between the two calls, and unbind empties that field first, so a second unbind
 * finds it null and throws.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.RoundImageView;

public class AttentionCompanyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AttentionCompanyAdapter.ItemViewHolder target;

  @UiThread
  public AttentionCompanyAdapter$ItemViewHolder_ViewBinding(AttentionCompanyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent from the source view or the view has another
    // class, so a layout change shows up as soon as a row is created.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", RoundImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    target.tvYearProfit = Utils.findRequiredViewAsType(source, R.id.tv_year_profit, "field 'tvYearProfit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionCompanyAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvCompanyName = null;
    target.tvTotalProfit = null;
    target.tvYearProfit = null;
  }
}
