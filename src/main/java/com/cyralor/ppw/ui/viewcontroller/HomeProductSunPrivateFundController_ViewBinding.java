/*
 * Attaches a HomeProductSunPrivateFundController's title, description, list and header row to
 * their fields, then clears them again. The constructor looks up each view under source by id and
 * required type, and unbind() nulls them. One binder serves one binding: after unbind() its target
 * is gone and a repeat call throws.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class HomeProductSunPrivateFundController_ViewBinding implements Unbinder {
  private HomeProductSunPrivateFundController target;

  /**
   * Runs on the UI thread. A missing id or a view of the wrong type throws an exception naming the
   * field.
   */
  @UiThread
  public HomeProductSunPrivateFundController_ViewBinding(HomeProductSunPrivateFundController target, View source) {
    this.target = target;

    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProductSunPrivateFundController target = this.target;
    // Because the target reference is cleared first, a second unbind always fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductTitle = null;
    target.tvProductDesc = null;
    target.recyclerView = null;
    target.rlTopTitle = null;
  }
}
