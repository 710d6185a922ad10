/*
 * Wires the activity's annotated fields and its close-button click to views found under a root
 * view, and undoes that wiring in unbind. The one-argument constructor uses the activity window's
 * decor view as that root.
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

import com.cyralor.ppw.R;

public class OptionAnalysisResultFundsRatioActivity_ViewBinding implements Unbinder {
  private OptionAnalysisResultFundsRatioActivity target;

  private View viewIvTitleLeft1;

  @UiThread
  public OptionAnalysisResultFundsRatioActivity_ViewBinding(
      OptionAnalysisResultFundsRatioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionAnalysisResultFundsRatioActivity_ViewBinding(
      final OptionAnalysisResultFundsRatioActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type,
    // so the layout must contain all three views.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mLayoutData = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mListUI = Utils.findRequiredViewAsType(source, R.id.listUI, "field 'mListUI'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
    viewIvTitleLeft1 = view;
    // Clicks are debounced, so a quick burst of taps reaches onClickOfBtns once rather than
    // finishing repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAnalysisResultFundsRatioActivity target = this.target;
    // target is cleared first, so a second unbind throws; nulling the fields and the listener
    // afterwards stops the views from holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLayoutData = null;
    target.mListUI = null;

    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
  }
}
