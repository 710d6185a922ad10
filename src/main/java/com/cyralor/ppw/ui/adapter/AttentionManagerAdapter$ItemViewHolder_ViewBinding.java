/*
 * Binds the seven views of one fund-manager row to the holder's fields and nulls them all on
 * unbind. Six lookups are typed; the divider is fetched as a plain View because no cast is needed.
 * The holder is kept in the target field between the two calls, and unbind clears that field
 * before the views.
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

public class AttentionManagerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AttentionManagerAdapter.ItemViewHolder target;

  @UiThread
  public AttentionManagerAdapter$ItemViewHolder_ViewBinding(AttentionManagerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    target.tvYearProfit = Utils.findRequiredViewAsType(source, R.id.tv_year_profit, "field 'tvYearProfit'", TextView.class);
    target.tvWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tvWorkYear'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    // The untyped lookup still throws if the id is missing from the source view.
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionManagerAdapter.ItemViewHolder target = this.target;
    // A null target means unbind already ran, so a second release fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManagerName = null;
    target.tvProductNum = null;
    target.tvTotalProfit = null;
    target.tvYearProfit = null;
    target.tvWorkYear = null;
    target.ivHead = null;
    target.dividerLine = null;
  }
}
