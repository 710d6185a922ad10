/*
 * Binds the six views of a product row to the fund holder's fields by id, and nulls them on
 * unbind. Five lookups cast to TextView or LinearLayout and throw if the id is missing or the type
 * differs. The divider is taken as a plain View.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class OptionOwnListAdapter$FundViewHolder_ViewBinding implements Unbinder {
  private OptionOwnListAdapter.FundViewHolder target;

  @UiThread
  public OptionOwnListAdapter$FundViewHolder_ViewBinding(OptionOwnListAdapter.FundViewHolder target,
      View source) {
    this.target = target;

    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.fund_name, "field 'tvFundName'", TextView.class);
    target.llMiddleColumn = Utils.findRequiredViewAsType(source, R.id.ll_middle_column, "field 'llMiddleColumn'", LinearLayout.class);
    target.tvFirstValue = Utils.findRequiredViewAsType(source, R.id.tv_first_value, "field 'tvFirstValue'", TextView.class);
    target.tvFirstExplain = Utils.findRequiredViewAsType(source, R.id.tv_first_explain, "field 'tvFirstExplain'", TextView.class);
    target.tvSecondValue = Utils.findRequiredViewAsType(source, R.id.tv_second_value, "field 'tvSecondValue'", TextView.class);
    // The divider is looked up without a cast, so any view type with this id works.
    target.dividerLine = Utils.findRequiredView(source, R.id.line, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionOwnListAdapter.FundViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFundName = null;
    target.llMiddleColumn = null;
    target.tvFirstValue = null;
    target.tvFirstExplain = null;
    target.tvSecondValue = null;
    target.dividerLine = null;
  }
}
