/*
 * Binds a fund manager list row to its ItemViewHolder. The constructor finds six required views by
 * id in the row layout, casts each to the holder field's type and assigns it, and unbind clears
 * all six so the holder no longer holds the row's views. Binding must happen before the holder's
 * fields are read, and unbind may run only once.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CircleImageView;

public class FundManagerListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FundManagerListAdapter.ItemViewHolder target;

  @UiThread
  public FundManagerListAdapter$ItemViewHolder_ViewBinding(final FundManagerListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.manager_img, "field 'managerImg'");
    // castView throws IllegalStateException if the view under manager_img is not a
    // CircleImageView, so the layout's widget type has to match this field.
    target.managerImg = Utils.castView(view, R.id.manager_img, "field 'managerImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.manager_name, "field 'managerName'");
    target.managerName = Utils.castView(view, R.id.manager_name, "field 'managerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manager_worklife, "field 'managerWorklife'");
    target.managerWorklife = Utils.castView(view, R.id.manager_worklife, "field 'managerWorklife'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manager_fundcount, "field 'managerFundcount'");
    target.managerFundcount = Utils.castView(view, R.id.manager_fundcount, "field 'managerFundcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manager_info, "field 'managerInfo'");
    target.managerInfo = Utils.castView(view, R.id.manager_info, "field 'managerInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_see_detail, "field 'btnSeeDetail'");
    target.btnSeeDetail = Utils.castView(view, R.id.btn_see_detail, "field 'btnSeeDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    FundManagerListAdapter.ItemViewHolder target = this.target;
    // Clearing this.target before the fields makes a second unbind call fail here with "Bindings
    // already cleared." instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.managerImg = null;
    target.managerName = null;
    target.managerWorklife = null;
    target.managerFundcount = null;
    target.managerInfo = null;
    target.btnSeeDetail = null;
  }
}
