/*
 * Attaches HomeHotController's RecyclerView and title TextView from the inflated layout, and
 * unbind clears both fields again. unbind may run only once, because a second call throws
 * IllegalStateException.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class HomeHotController_ViewBinding implements Unbinder {
  private HomeHotController target;

  @UiThread
  public HomeHotController_ViewBinding(HomeHotController target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvHomeHotTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_title, "field 'tvHomeHotTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvHomeHotTitle = null;
  }
}
