/*
 * Attaches a CurrencyViewHolder's view fields to the child views of an inflated currency row, and
 * releases them later. The constructor looks up each child by id and casts it to the field's type.
 * unbind then detaches the holder and nulls the same fields. Each binding can be unbound only
 * once.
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

public class OptionRecommendListAdapter$CurrencyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set by the constructor and nulled by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private OptionRecommendListAdapter.CurrencyViewHolder target;

  @UiThread
  public OptionRecommendListAdapter$CurrencyViewHolder_ViewBinding(
      OptionRecommendListAdapter.CurrencyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view has another type;
    // the quoted field name is used in that error.
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.fund_name, "field 'tvFundName'", TextView.class);
    target.tvTenThousandIncome = Utils.findRequiredViewAsType(source, R.id.ten_thousand_income, "field 'tvTenThousandIncome'", TextView.class);
    target.tvSevenDaysIncomeRate = Utils.findRequiredViewAsType(source, R.id.seven_days_income_rate, "field 'tvSevenDaysIncomeRate'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionRecommendListAdapter.CurrencyViewHolder target = this.target;
    // A null target means unbind already ran on this binding, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFundName = null;
    target.tvTenThousandIncome = null;
    target.tvSevenDaysIncomeRate = null;
    target.ivStar = null;
    target.dividerLine = null;
  }
}
