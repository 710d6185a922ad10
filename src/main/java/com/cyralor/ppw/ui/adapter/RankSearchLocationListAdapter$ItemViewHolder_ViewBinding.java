/*
 * Binds the name text and the divider of a location search row to
 * RankSearchLocationListAdapter.ItemViewHolder and nulls both on unbind. The divider is looked up
 * as a plain View, because the adapter only toggles its visibility.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RankSearchLocationListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RankSearchLocationListAdapter.ItemViewHolder target;

  @UiThread
  public RankSearchLocationListAdapter$ItemViewHolder_ViewBinding(
      RankSearchLocationListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RankSearchLocationListAdapter.ItemViewHolder target = this.target;
    // A repeated unbind throws once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.line = null;
  }
}
