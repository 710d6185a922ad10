/*
 * Connects RoadshowSummaryActivity's view fields and click handling to its layout. The
 * two-argument constructor looks up each view under source and stores it in the activity. For the
 * search box, the fold button and the back arrow, it also installs a debouncing listener that
 * forwards to the activity's onClick, which branches on the view id. It keeps its own references
 * to those three views so that unbind, which may run only once, can remove their listeners after
 * nulling the activity's fields.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class RoadshowSummaryActivity_ViewBinding implements Unbinder {
  private RoadshowSummaryActivity target;

  private View viewTitleSearch;

  private View viewBtnFold;

  private View viewTitleLeft;

  @UiThread
  public RoadshowSummaryActivity_ViewBinding(RoadshowSummaryActivity target) {
    // The activity window's decor view serves as the root under which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadshowSummaryActivity_ViewBinding(final RoadshowSummaryActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup text names both the field and the method, so an error for a missing id tells
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.mTitleSearch, "field 'mTitleSearch' and method 'onClick'");
    target.mTitleSearch = Utils.castView(view, R.id.mTitleSearch, "field 'mTitleSearch'", TextView.class);
    viewTitleSearch = view;
    // The debouncing listener ignores clicks that follow too closely on one another, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLayoutSubject = Utils.findRequiredView(source, R.id.mLayoutSubject, "field 'mLayoutSubject'");
    target.mListUISubject = Utils.findRequiredViewAsType(source, R.id.mListUISubject, "field 'mListUISubject'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.mLayoutRefresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mListUI = Utils.findRequiredViewAsType(source, R.id.mListUI, "field 'mListUI'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBtnFold, "field 'mBtnFold' and method 'onClick'");
    target.mBtnFold = view;
    viewBtnFold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back arrow has no field in the activity, only a click binding, so it is held only in
    // viewTitleLeft.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowSummaryActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleSearch = null;
    target.mLayoutSubject = null;
    target.mListUISubject = null;
    target.mLayoutRefresh = null;
    target.mListUI = null;
    target.mBtnFold = null;

    // Removing the listeners lets the views drop the anonymous listeners, which hold a reference
    // to the activity.
    viewTitleSearch.setOnClickListener(null);
    viewTitleSearch = null;
    viewBtnFold.setOnClickListener(null);
    viewBtnFold = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
