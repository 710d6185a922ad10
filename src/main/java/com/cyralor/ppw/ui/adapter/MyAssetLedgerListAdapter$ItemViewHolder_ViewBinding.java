/*
 * Connects the fields of a ledger-list row holder to the views in its row layout, and detaches
 * them again on unbind. The constructor looks up five text views by id and checks their type. It
 * also looks up a divider as a plain view. unbind nulls all six fields.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class MyAssetLedgerListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyAssetLedgerListAdapter.ItemViewHolder target;

  @UiThread
  public MyAssetLedgerListAdapter$ItemViewHolder_ViewBinding(
      MyAssetLedgerListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.assets = Utils.findRequiredViewAsType(source, R.id.assets, "field 'assets'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", TextView.class);
    target.navTime = Utils.findRequiredViewAsType(source, R.id.navTime, "field 'navTime'", TextView.class);
    // The divider is fetched with findRequiredView and no type check, because the field is a plain
    // View.
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssetLedgerListAdapter.ItemViewHolder target = this.target;
    // Calling unbind again after bindings are cleared throws, because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.assets = null;
    target.income = null;
    target.nav = null;
    target.navTime = null;
    target.dividerLine = null;
  }
}
