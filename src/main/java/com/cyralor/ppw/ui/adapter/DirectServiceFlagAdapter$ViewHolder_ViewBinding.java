/*
 * Binds the label text, check box and background frame of a service-flag row to their views by id,
 * and nulls them on unbind. The holder reference is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class DirectServiceFlagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DirectServiceFlagAdapter.ViewHolder holder;

  @UiThread
  public DirectServiceFlagAdapter$ViewHolder_ViewBinding(DirectServiceFlagAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tvServiceContent'", TextView.class);
    // Each lookup throws if the id is absent from the row view or the view is not the requested
    // class, and names the field in the message.
    holder.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    holder.frContent = Utils.findRequiredViewAsType(source, R.id.fr_content, "field 'frContent'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DirectServiceFlagAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvServiceContent = null;
    holder.cb = null;
    holder.frContent = null;
  }
}
