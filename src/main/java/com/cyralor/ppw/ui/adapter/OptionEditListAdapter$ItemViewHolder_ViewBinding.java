/*
 * Binds the four views of one row in the edit list to the row holder's fields, looking each one up
 * in the inflated row view by id and casting it to the field's type; unbind sets those fields back
 * to null. A required view that is missing or of another type makes the lookup throw, so the row
 * layout must contain all four ids.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class OptionEditListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OptionEditListAdapter.ItemViewHolder target;

  @UiThread
  public OptionEditListAdapter$ItemViewHolder_ViewBinding(OptionEditListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
    target.ivToTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
    target.ivDrag = Utils.findRequiredViewAsType(source, R.id.iv_drag, "field 'ivDrag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionEditListAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvFundName = null;
    target.ivToTop = null;
    target.ivDrag = null;
  }
}
