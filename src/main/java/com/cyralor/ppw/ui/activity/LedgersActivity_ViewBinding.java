/*
 * Binds a LedgersActivity to its layout: eight required views go into the activity's fields, and
 * four more get debounced listeners that all call the same onClickOfBtns. Those four are the two
 * title icons and the two add buttons, so onClickOfBtns must tell them apart by the view it
 * receives. Lookups run in order, and the first missing or mis-typed view throws
 * IllegalStateException; any fields already set stay in place. unbind nulls the eight fields once,
 * and a second call throws.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.BottomHintView;
import com.cyralor.ppw.view.ItemTitleLayout;
import com.cyralor.ppw.view.MeasuredListView;

public class LedgersActivity_ViewBinding implements Unbinder {
  private LedgersActivity target;

  @UiThread
  public LedgersActivity_ViewBinding(final LedgersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'");
    // No cast here because the field holds a plain View, so any view type under this id is
    // accepted.
    target.mLayoutNoData = view;
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = view;
    view = Utils.findRequiredView(source, R.id.totalAssets, "field 'mTotalAssets'");
    target.mTotalAssets = Utils.castView(view, R.id.totalAssets, "field 'mTotalAssets'", TextView.class);
    view = Utils.findRequiredView(source, R.id.totalCost, "field 'mTotalCost'");
    target.mTotalCost = Utils.castView(view, R.id.totalCost, "field 'mTotalCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.totalIncome, "field 'mTotalIncome'");
    target.mTotalIncome = Utils.castView(view, R.id.totalIncome, "field 'mTotalIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemTitleLayout, "field 'mItemTitleLayout'");
    target.mItemTitleLayout = Utils.castView(view, R.id.itemTitleLayout, "field 'mItemTitleLayout'", ItemTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.listUI, "field 'mListUI'");
    target.mListUI = Utils.castView(view, R.id.listUI, "field 'mListUI'", MeasuredListView.class);
    view = Utils.findRequiredView(source, R.id.bottomHintView, "field 'mBottomHintView'");
    target.mBottomHintView = Utils.castView(view, R.id.bottomHintView, "field 'mBottomHintView'", BottomHintView.class);
    // From here on the views are looked up only to receive their listeners and are stored nowhere,
    // so unbind has nothing of theirs to clear.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // The listener calls the captured constructor parameter, not the target field, so it
          // keeps reaching the activity even after unbind nulls that field.
          target.onClickOfBtns(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onClickOfBtns'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickOfBtns(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClickOfBtns'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickOfBtns(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.btn_bottom_add, "method 'onClickOfBtns'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickOfBtns(v);
        }
      });
  }

  @Override
  public void unbind() {
    LedgersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeat call hits the check above instead of
    // nulling the fields again.
    this.target = null;

    target.mLayoutNoData = null;
    target.mLayoutData = null;
    target.mTotalAssets = null;
    target.mTotalCost = null;
    target.mTotalIncome = null;
    target.mItemTitleLayout = null;
    target.mListUI = null;
    target.mBottomHintView = null;
  }
}
