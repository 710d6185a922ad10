/*
 * Connects RoadshowWatchHistoryActivity's view fields to its layout and sends clicks on four views
 * to onClickOfButtons. The constructor looks up each required view in the source view, casts it to
 * the field's type and installs a debouncing click listener. unbind nulls the activity's fields,
 * removes those listeners, and throws if it is called a second time. Because unbind nulls
 * mLayoutRefresh, the activity checks that field before handling presenter callbacks.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class RoadshowWatchHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null means the bindings are already cleared.
   */
  private RoadshowWatchHistoryActivity target;

  /**
   * Views that received click listeners are kept so unbind can detach them.
   */
  private View viewTitleRightTxt;

  private View viewSelectAll;

  private View viewDelete;

  private View viewTitleLeft;

  @android.support.annotation.UiThread
  public RoadshowWatchHistoryActivity_ViewBinding(RoadshowWatchHistoryActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @android.support.annotation.UiThread
  public RoadshowWatchHistoryActivity_ViewBinding(final RoadshowWatchHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The lookup message names both the field and the click method, since this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_title_right_txt, "field 'mTitleBtnEdit' and method 'onClickOfButtons'");
    target.mTitleBtnEdit = Utils.castView(view, R.id.tv_title_right_txt, "field 'mTitleBtnEdit'", TextView.class);
    viewTitleRightTxt = view;
    // The library's debouncing listener suppresses repeat clicks that arrive together, so a double
    // tap does not run onClickOfButtons twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfButtons(v);
      }
    });
    target.mLayoutEmpty = Utils.findRequiredView(source, R.id.mLayoutEmpty, "field 'mLayoutEmpty'");
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.mLayoutRefresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mListUI = Utils.findRequiredViewAsType(source, R.id.mListUI, "field 'mListUI'", ExpandableListView.class);
    target.mLayoutButtomBtns = Utils.findRequiredView(source, R.id.mLayoutButtomBtns, "field 'mLayoutButtomBtns'");
    view = Utils.findRequiredView(source, R.id.mBtnSelectAll, "field 'mBtnSelectAll' and method 'onClickOfButtons'");
    target.mBtnSelectAll = Utils.castView(view, R.id.mBtnSelectAll, "field 'mBtnSelectAll'", TextView.class);
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfButtons(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnDelete, "field 'mBtnDelete' and method 'onClickOfButtons'");
    target.mBtnDelete = Utils.castView(view, R.id.mBtnDelete, "field 'mBtnDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfButtons(v);
      }
    });
    // The back icon gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfButtons'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfButtons(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowWatchHistoryActivity target = this.target;
    // A second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTitleBtnEdit = null;
    target.mLayoutEmpty = null;
    target.mLayoutRefresh = null;
    target.mListUI = null;
    target.mLayoutButtomBtns = null;
    target.mBtnSelectAll = null;
    target.mBtnDelete = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // handlers.
    viewTitleRightTxt.setOnClickListener(null);
    viewTitleRightTxt = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
