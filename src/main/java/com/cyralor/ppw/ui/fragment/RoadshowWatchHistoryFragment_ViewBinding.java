/*
 * Connects RoadshowWatchHistoryFragment to its layout: the constructor looks up each bound view by
 * id, writes it into the fragment's fields and wires both buttons to onClickOfButtons, and unbind
 * undoes all of it. Because the fields are set directly on the target, the fragment sees null
 * views after unbind.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class RoadshowWatchHistoryFragment_ViewBinding implements Unbinder {
  private RoadshowWatchHistoryFragment target;

  private View viewBtnSelectAll;

  private View viewBtnDelete;

  @UiThread
  public RoadshowWatchHistoryFragment_ViewBinding(final RoadshowWatchHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so a missing view fails at bind time
    // rather than later as a null field.
    target.mLayoutEmpty = Utils.findRequiredView(source, R.id.mLayoutEmpty, "field 'mLayoutEmpty'");
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.mLayoutRefresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mListUI = Utils.findRequiredViewAsType(source, R.id.mListUI, "field 'mListUI'", ExpandableListView.class);
    target.mLayoutButtomBtns = Utils.findRequiredView(source, R.id.mLayoutButtomBtns, "field 'mLayoutButtomBtns'");
    view = Utils.findRequiredView(source, R.id.mBtnSelectAll, "field 'mBtnSelectAll' and method 'onClickOfButtons'");
    target.mBtnSelectAll = Utils.castView(view, R.id.mBtnSelectAll, "field 'mBtnSelectAll'", TextView.class);
    // Kept so that unbind can detach the click listener from this view.
    viewBtnSelectAll = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // reaches onClickOfButtons once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnDelete, "field 'mBtnDelete' and method 'onClickOfButtons'");
    target.mBtnDelete = Utils.castView(view, R.id.mBtnDelete, "field 'mBtnDelete'", TextView.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfButtons(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowWatchHistoryFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutEmpty = null;
    target.mLayoutRefresh = null;
    target.mListUI = null;
    target.mLayoutButtomBtns = null;
    target.mBtnSelectAll = null;
    target.mBtnDelete = null;

    // Removing the listeners means the button views no longer hold a reference to the fragment.
    viewBtnSelectAll.setOnClickListener(null);
    viewBtnSelectAll = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
  }
}
