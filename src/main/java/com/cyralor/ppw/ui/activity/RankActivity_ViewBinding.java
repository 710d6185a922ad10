/*
 * Binds RankActivity's title wrapper, tab strip and pager into its fields, and sends clicks on the
 * left and right title icons to onClick(View). The constructor with a source view does the
 * binding; the other searches the window's decor view. unbind() nulls the three fields, detaches
 * both listeners and throws if called again.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.TabTitleRank;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View viewTitleLeft;

  private View viewTitleRight;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View because the activity only toggles its visibility.
    target.mTitleWrapLayout = Utils.findRequiredView(source, R.id.rank_title_wrap, "field 'mTitleWrapLayout'");
    target.mTabTitleRank = Utils.findRequiredViewAsType(source, R.id.tabTitleRank, "field 'mTabTitleRank'", TabTitleRank.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The left icon is not stored on the activity; this field exists only so unbind() can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
    viewTitleLeft = view;
    // Debounced, so a fast double tap runs onClick once rather than finishing the activity or
    // opening search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // target is cleared first and serves as the bound flag, so a second unbind fails instead of
    // acting on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleWrapLayout = null;
    target.mTabTitleRank = null;
    target.mViewPager = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
