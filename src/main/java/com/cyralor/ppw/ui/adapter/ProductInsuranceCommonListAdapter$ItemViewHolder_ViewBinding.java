/*
 * Looks up the ten views of a full insurance product row under the source view and stores them in
 * the matching ItemViewHolder fields, then nulls them all again on unbind. The adapter's bind code
 * reads these fields directly, so a missing id in the layout shows up here rather than during
 * binding.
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

public class ProductInsuranceCommonListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductInsuranceCommonListAdapter.ItemViewHolder target;

  @UiThread
  public ProductInsuranceCommonListAdapter$ItemViewHolder_ViewBinding(
      ProductInsuranceCommonListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so a layout lacking one of these ids
    // fails with that field named instead of leaving it null.
    target.ivAdImg = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'ivAdImg'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInstr1 = Utils.findRequiredViewAsType(source, R.id.tv_instr_1, "field 'tvInstr1'", TextView.class);
    target.tvInstr2 = Utils.findRequiredViewAsType(source, R.id.tv_instr_2, "field 'tvInstr2'", TextView.class);
    target.tvInstr3 = Utils.findRequiredViewAsType(source, R.id.tv_instr_3, "field 'tvInstr3'", TextView.class);
    target.tvBuyAmount = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount, "field 'tvBuyAmount'", TextView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
    // Both action fields are bound to TextViews whose ids carry a tv_ prefix; they act as buttons
    // only through the click listeners the adapter sets on them.
    target.btnSeeTestRisk = Utils.findRequiredViewAsType(source, R.id.tv_see_test_risk, "field 'btnSeeTestRisk'", TextView.class);
    target.btnGotoInsurance = Utils.findRequiredViewAsType(source, R.id.tv_goto_insurance, "field 'btnGotoInsurance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInsuranceCommonListAdapter.ItemViewHolder target = this.target;
    // This guards against a second unbind. The target reference is cleared before the fields, so
    // the binding holds no holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdImg = null;
    target.tvTag = null;
    target.tvTitle = null;
    target.tvInstr1 = null;
    target.tvInstr2 = null;
    target.tvInstr3 = null;
    target.tvBuyAmount = null;
    target.tvSaleCount = null;
    target.btnSeeTestRisk = null;
    target.btnGotoInsurance = null;
  }
}
