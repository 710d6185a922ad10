/*
 * Connects a fixed-term product row on the home page to its holder. The constructor looks up the
 * title, income, income type and term text views and stores them on the holder. unbind clears them
 * so the holder keeps no views.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class HomeDingqiAdapter$ItemVievHolder_ViewBinding implements Unbinder {
  private HomeDingqiAdapter.ItemVievHolder target;

  @UiThread
  public HomeDingqiAdapter$ItemVievHolder_ViewBinding(HomeDingqiAdapter.ItemVievHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or if the view found is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.incomeTypeName = Utils.findRequiredViewAsType(source, R.id.incomeTypeName, "field 'incomeTypeName'", TextView.class);
    target.limitTime = Utils.findRequiredViewAsType(source, R.id.limitTime, "field 'limitTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDingqiAdapter.ItemVievHolder target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.income = null;
    target.incomeTypeName = null;
    target.limitTime = null;
  }
}
