/*
 * Binds RoadshowFragment's refresh layout and sends clicks on the title's right icon and on its
 * search view to the one onClickOfBtns handler, which is given the clicked view to tell them
 * apart. Only the refresh layout is held as a field, so it is all that unbind clears.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

public class RoadshowFragment_ViewBinding implements Unbinder {
  private RoadshowFragment target;

  @UiThread
  public RoadshowFragment_ViewBinding(final RoadshowFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = Utils.castView(view, R.id.layout_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickOfBtns(v);
      }
    });
    // titleSearch only gets a click listener here; tapping it reaches the same handler as the
    // title icon.
    view = Utils.findRequiredView(source, R.id.titleSearch, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickOfBtns(v);
      }
    });
  }

  @Override
  public void unbind() {
    RoadshowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
