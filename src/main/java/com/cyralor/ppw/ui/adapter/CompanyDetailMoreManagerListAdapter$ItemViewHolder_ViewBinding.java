/*
 * Finds the avatar, name, income and work-life views of a manager row by resource id and assigns
 * them to ItemViewHolder fields; unbind nulls them. Unlike the company manager list binding, no
 * divider view is looked up here.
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

public class CompanyDetailMoreManagerListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CompanyDetailMoreManagerListAdapter.ItemViewHolder target;

  @UiThread
  public CompanyDetailMoreManagerListAdapter$ItemViewHolder_ViewBinding(CompanyDetailMoreManagerListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id makes the required lookup fail, so the row layout must contain every id looked
    // up below.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.incomeTotal = Utils.findRequiredViewAsType(source, R.id.incomeTotal, "field 'incomeTotal'", TextView.class);
    target.incomeYear = Utils.findRequiredViewAsType(source, R.id.incomeYear, "field 'incomeYear'", TextView.class);
    target.worklife_fundcount = Utils.findRequiredViewAsType(source, R.id.worklife_fundcount, "field 'worklife_fundcount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailMoreManagerListAdapter.ItemViewHolder target = this.target;
    // target acts as the bound flag. It is cleared before the fields, so calling unbind twice
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.incomeTotal = null;
    target.incomeYear = null;
    target.worklife_fundcount = null;
  }
}
