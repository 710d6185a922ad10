/*
 * Binds BabyFundListActivity's title icon, title text, refresh layout, list and no-data view by
 * looking up each id under a root view. It routes clicks on the icon to onclick, and unbind clears
 * all five fields and the listener. The one-argument constructor uses the window's decor view as
 * the root. unbind can run only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class BabyFundListActivity_ViewBinding implements Unbinder {
  private BabyFundListActivity target;

  /**
   * Held separately so unbind can remove the click listener after the target's field has been
   * nulled.
   */
  private View viewTitleLeft1;

  @UiThread
  public BabyFundListActivity_ViewBinding(BabyFundListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyFundListActivity_ViewBinding(final BabyFundListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message lists the field and method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    viewTitleLeft1 = view;
    // Rapid repeated taps are merged into one call to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The no-data view is kept as a plain View, so no cast check is done for it.
    target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyFundListActivity target = this.target;
    // Guards against a second unbind, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.recyclerview = null;
    target.mLayoutNoDataView = null;

    viewTitleLeft1.setOnClickListener(null);
    viewTitleLeft1 = null;
  }
}
