/*
 * Connects a HomeTopController to its layout: the constructor finds each of the six views by id as
 * a required view of the given type and stores it in the controller, and unbind clears the same
 * six fields. A missing id or a view of another type fails at construction, and unbind throws if
 * the bindings were already cleared.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.HomeVerticalMarqueeView;
import com.cyralor.ppw.view.banner.HomeTopBanner;

public class HomeTopController_ViewBinding implements Unbinder {
  private HomeTopController target;

  @UiThread
  public HomeTopController_ViewBinding(HomeTopController target, View source) {
    this.target = target;

    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.mTopBanner, "field 'mTopBanner'", HomeTopBanner.class);
    target.mListUIQuickNav = Utils.findRequiredViewAsType(source, R.id.listUIQuickNav, "field 'mListUIQuickNav'", RecyclerView.class);
    target.mHomeVerticalMarqueeView = Utils.findRequiredViewAsType(source, R.id.home_vertical_marqueeview, "field 'mHomeVerticalMarqueeView'", HomeVerticalMarqueeView.class);
    target.llHeadNews = Utils.findRequiredViewAsType(source, R.id.ll_head_news, "field 'llHeadNews'", LinearLayout.class);
    target.llRedArea = Utils.findRequiredViewAsType(source, R.id.ll_red_area, "field 'llRedArea'", LinearLayout.class);
    target.llWhiteArea = Utils.findRequiredViewAsType(source, R.id.ll_white_area, "field 'llWhiteArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopController target = this.target;
    // The check-then-null order lets only the first unbind clear the fields; HomeTopController
    // calls this once, from onViewDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBanner = null;
    target.mListUIQuickNav = null;
    target.mHomeVerticalMarqueeView = null;
    target.llHeadNews = null;
    target.llRedArea = null;
    target.llWhiteArea = null;
  }
}
