/*
 * Attaches each view field of an adapter ItemViewHolder to its child in a row view, and releases
 * those fields again. The constructor looks up every id in source through butterknife's Utils,
 * which throws if a required view is absent or of the wrong type. unbind then nulls every field
 * and may run only once per binding.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.SoftKeyboardSizeWatchLayout;

public class OptionAnalysisCreateListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null here marks the binding as already cleared.
   */
  private OptionAnalysisCreateListAdapter.ItemViewHolder target;

  @UiThread
  public OptionAnalysisCreateListAdapter$ItemViewHolder_ViewBinding(
      OptionAnalysisCreateListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // layoutTitle and layoutInput are kept as plain View, while the other fields are cast to the
    // class given as the last argument.
    target.layoutTitle = Utils.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.moneyUnit = Utils.findRequiredViewAsType(source, R.id.moneyUnit, "field 'moneyUnit'", TextView.class);
    target.layoutInput = Utils.findRequiredView(source, R.id.layoutInput, "field 'layoutInput'");
    target.inputDate = Utils.findRequiredViewAsType(source, R.id.inputDate, "field 'inputDate'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.softKeyboardSizeWatchLayout = Utils.findRequiredViewAsType(source, R.id.softkeyboard_watch_layout, "field 'softKeyboardSizeWatchLayout'", SoftKeyboardSizeWatchLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAnalysisCreateListAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here rather than nulling fields on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call trips the check above.
    this.target = null;

    target.layoutTitle = null;
    target.checkbox = null;
    target.name = null;
    target.money = null;
    target.moneyUnit = null;
    target.layoutInput = null;
    target.inputDate = null;
    target.ivAdd = null;
    target.ivReduce = null;
    target.etMoney = null;
    target.softKeyboardSizeWatchLayout = null;
  }
}
