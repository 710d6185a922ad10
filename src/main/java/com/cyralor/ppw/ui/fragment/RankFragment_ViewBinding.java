/*
 * Binds RankFragment's tab ViewPager and routes clicks on the right title icon to onClickOfBtns;
 * unbind nulls the pager field and rejects a second call.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  @UiThread
  public RankFragment_ViewBinding(final RankFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tabsContainer, "field 'mTabsContainer'");
    // castView fails with IllegalStateException if tabsContainer is not a ViewPager.
    target.mTabsContainer = Utils.castView(view, R.id.tabsContainer, "field 'mTabsContainer'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onClickOfBtns'");
    // The debounced listener ignores a click that arrives before the main thread has finished with
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabsContainer = null;
  }
}
