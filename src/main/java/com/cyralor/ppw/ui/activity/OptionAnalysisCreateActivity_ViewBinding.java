/*
 * Connects OptionAnalysisCreateActivity to its layout. The constructor looks up the two state
 * layouts and the RecyclerView and writes them into the activity's fields. It then attaches
 * debounced click listeners to three buttons that all forward to onClickOfBtns, keeping each
 * button so unbind can detach it. unbind clears the fields and listeners once and throws if it is
 * called again.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

/**
 * 期权分析-创建分组
 *
 */

public class OptionAnalysisCreateActivity_ViewBinding implements Unbinder {
  private OptionAnalysisCreateActivity activity;

  /**
   * Kept only so unbind can remove the listeners that the constructor set.
   */
  private View leftButton;
  private View cancelButton;
  private View sureButton;

  @UiThread
  public OptionAnalysisCreateActivity_ViewBinding(OptionAnalysisCreateActivity activity) {
    // Without an explicit root, lookups search the window's decor view, which holds the whole
    // content layout.
    this(activity, activity.getWindow().getDecorView());
  }
  @UiThread
  public OptionAnalysisCreateActivity_ViewBinding(final OptionAnalysisCreateActivity activity, View source) {
    this.activity = activity;
    // findRequiredView fails with an error naming the given field when the id is absent from
    // source. A layout without these views therefore breaks binding immediately rather than
    // leaving a null field.
    activity.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    activity.mLayoutData = Utils.findRequiredView(source,R.id.layout_data,"field 'mLayoutData'");
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listUIAnalysisCreate, "field 'mRecyclerView'", RecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
    leftButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on confirm does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickOfBtns(p0);
      }
    });
    // Cancel is wired to the same onClickOfBtns as the back arrow. The method tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_bottom_cancle, "method 'onClickOfBtns'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickOfBtns(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_sure, "method 'onClickOfBtns'");
    sureButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickOfBtns(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAnalysisCreateActivity target = activity;
    // activity doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mLayoutNoDataView = null;
    target.mLayoutData = null;
    target.mRecyclerView = null;
    // The listeners are removed so the views no longer reference the activity through these
    // anonymous classes.
    leftButton.setOnClickListener(null);
    leftButton = null;
      cancelButton.setOnClickListener(null);
    cancelButton = null;
      sureButton.setOnClickListener(null);
    sureButton = null;
  }
}
