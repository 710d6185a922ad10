/*
 * Binds the six row views of a hold-detail record item to the holder's fields and can later clear
 * them. The constructor looks each view up by id inside the inflated row and assigns it. unbind
 * then sets every field back to null and drops its own reference, so it can run only once per
 * binding.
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

public class MyHoldDetailRecordListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; it is set to null by unbind, and that null marks the
   * binding as cleared.
   */
  private MyHoldDetailRecordListAdapter.ItemViewHolder target;

  @UiThread
  public MyHoldDetailRecordListAdapter$ItemViewHolder_ViewBinding(
      MyHoldDetailRecordListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout; the quoted field name goes into
    // the error message.
    target.imgState = Utils.findRequiredViewAsType(source, R.id.imgState, "field 'imgState'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // The divider is kept as a plain View because only its visibility is changed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHoldDetailRecordListAdapter.ItemViewHolder target = this.target;
    // A second unbind call reaches this check and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgState = null;
    target.name = null;
    target.money = null;
    target.state = null;
    target.date = null;
    target.line = null;
  }
}
