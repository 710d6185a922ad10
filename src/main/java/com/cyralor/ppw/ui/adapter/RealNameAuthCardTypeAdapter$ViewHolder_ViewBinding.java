/*
 * Binds the card type name view of a selection row to RealNameAuthCardTypeAdapter.ViewHolder and
 * clears it on unbind. The constructor throws when the layout lacks tv_card_type_name.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RealNameAuthCardTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RealNameAuthCardTypeAdapter.ViewHolder target;

  @UiThread
  public RealNameAuthCardTypeAdapter$ViewHolder_ViewBinding(RealNameAuthCardTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCardTypeName = Utils.findRequiredViewAsType(source, R.id.tv_card_type_name, "field 'tvCardTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthCardTypeAdapter.ViewHolder target = this.target;
    // Calling unbind after the target was cleared throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardTypeName = null;
  }
}
