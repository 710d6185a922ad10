/*
 * Connects FundCompareBigChartActivity to its layout: it looks up the tab group, chart and legend
 * container by id and stores them in the activity's fields, and sends clicks on the close icon to
 * the activity's onclick. The one-argument constructor searches the window's decor view. unbind
 * clears those fields and the click listener, and may run only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;

public class FundCompareBigChartActivity_ViewBinding implements Unbinder {
  private FundCompareBigChartActivity target;

  private View ivCloseView;

  @UiThread
  public FundCompareBigChartActivity_ViewBinding(FundCompareBigChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundCompareBigChartActivity_ViewBinding(final FundCompareBigChartActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout without these views fails here.
    target.rgTimes = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTimes'", RadioGroup.class);
    target.lineChartLayoutView = Utils.findRequiredViewAsType(source, R.id.fundDetailProfitChart, "field 'lineChartLayoutView'", LineChartLayoutView.class);
    target.llLengent = Utils.findRequiredViewAsType(source, R.id.ll_lengent, "field 'llLengent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onclick'");
    ivCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // fast double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FundCompareBigChartActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTimes = null;
    target.lineChartLayoutView = null;
    target.llLengent = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
