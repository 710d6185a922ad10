/*
 * Finds each view of a manager row by resource id and assigns it to the matching ItemViewHolder
 * field. unbind sets those fields back to null, so the holder no longer refers to the row's views.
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

public class CompanyDetailManagerListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CompanyDetailManagerListAdapter.ItemViewHolder target;

  @UiThread
  public CompanyDetailManagerListAdapter$ItemViewHolder_ViewBinding(CompanyDetailManagerListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup demands that the id exist in the source row; if one is absent, construction
    // fails before any later field is set.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.worklife_fundcount = Utils.findRequiredViewAsType(source, R.id.worklife_fundcount, "field 'worklife_fundcount'", TextView.class);
    target.incomeTotal = Utils.findRequiredViewAsType(source, R.id.incomeTotal, "field 'incomeTotal'", TextView.class);
    target.incomeYear = Utils.findRequiredViewAsType(source, R.id.incomeYear, "field 'incomeYear'", TextView.class);
    // The divider is looked up as a plain View, since the adapter only changes its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailManagerListAdapter.ItemViewHolder target = this.target;
    // target doubles as the bound flag. Because it is nulled before the fields are cleared, a
    // second unbind throws IllegalStateException rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.worklife_fundcount = null;
    target.incomeTotal = null;
    target.incomeYear = null;
    target.line = null;
  }
}
