/*
 * Connects a ClassifiedSearchListAdapter item holder to its row through ButterKnife. The
 * constructor stores the name TextView and the view with id line, and unbind clears the target and
 * both fields.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class ClassifiedSearchListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ClassifiedSearchListAdapter.ItemViewHolder target;

  @UiThread
  public ClassifiedSearchListAdapter$ItemViewHolder_ViewBinding(ClassifiedSearchListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The line view is kept as a plain View, so it is looked up by id without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifiedSearchListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.line = null;
  }
}
