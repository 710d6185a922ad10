/*
 * Binds a reservation row's title text, date-time text and divider view to the holder's fields.
 * The constructor looks each view up by id, and unbind nulls them all. Unbind is allowed only
 * once.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class MyReservationListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyReservationListAdapter.ItemViewHolder target;

  @UiThread
  public MyReservationListAdapter$ItemViewHolder_ViewBinding(
      MyReservationListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the field if the row layout has no view with this id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReservationListAdapter.ItemViewHolder target = this.target;
    // A cleared binding has a null target, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.datetime = null;
    target.line = null;
  }
}
