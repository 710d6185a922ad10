/*
 * Looks up the current-product row's title, income and income-type labels by id and assigns them
 * to the holder, failing at construction if any is missing or is not a TextView. unbind clears the
 * target before nulling the three fields, so calling it twice throws.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class HomeHuoqiAdapter$ItemVievHolder_ViewBinding implements Unbinder {
  private HomeHuoqiAdapter.ItemVievHolder target;

  @UiThread
  public HomeHuoqiAdapter$ItemVievHolder_ViewBinding(HomeHuoqiAdapter.ItemVievHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.incomeTypeName = Utils.findRequiredViewAsType(source, R.id.incomeTypeName, "field 'incomeTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHuoqiAdapter.ItemVievHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.income = null;
    target.incomeTypeName = null;
  }
}
