/*
 * Binds the history income list screen's views into the activity and connects the back arrow to
 * its onclick method. The constructor finds four required views plus the back arrow under the
 * given root. unbind nulls those fields and removes the arrow's listener, and a second call
 * throws.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class CurrencyFundHistoryIncomeListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; null after unbind, which is how a repeated unbind is detected.
   */
  private CurrencyFundHistoryIncomeListActivity target;

  /**
   * The back arrow has no field in the activity, so this reference is the only way unbind can
   * detach its listener.
   */
  private View viewTitleLeft;

  /**
   * Searches the decor view, so the activity's content must already be set.
   */
  @UiThread
  public CurrencyFundHistoryIncomeListActivity_ViewBinding(
      CurrencyFundHistoryIncomeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws at once if the id is missing or the view has another type, and bindings
   * after it are not made.
   */
  @UiThread
  public CurrencyFundHistoryIncomeListActivity_ViewBinding(
      final CurrencyFundHistoryIncomeListActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutNoDataView = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mLayoutNoDataView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Clicks pass through a debouncing listener, so fast repeat taps close the screen only once.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onclick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * Must be called at most once; overriding subclasses must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    CurrencyFundHistoryIncomeListActivity target = this.target;
    // Clearing target before nulling the fields means the binding counts as released even if a
    // later line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mLayoutNoDataView = null;
    target.tvTitle = null;
    target.mRecyclerView = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
