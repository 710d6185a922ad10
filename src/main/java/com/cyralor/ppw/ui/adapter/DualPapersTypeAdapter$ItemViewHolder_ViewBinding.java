/*
 * Finds the papers-type name TextView in a row by id and nulls it on unbind. The constructor
 * throws if the view is missing or not a TextView. A second unbind throws because the holder
 * reference is already cleared.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class DualPapersTypeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DualPapersTypeAdapter.ItemViewHolder holder;

  @UiThread
  public DualPapersTypeAdapter$ItemViewHolder_ViewBinding(DualPapersTypeAdapter.ItemViewHolder holder, View source) {
    this.holder = holder;

    holder.tvPapersTypeName = Utils.findRequiredViewAsType(source, R.id.tv_papers_type_name, "field 'tvPapersTypeName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DualPapersTypeAdapter.ItemViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvPapersTypeName = null;
  }
}
