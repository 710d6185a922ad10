/*
 * Wires the confirm activity's back icon and start button to its onClickOfBtns handler, and
 * removes that wiring in unbind. Both listeners pass on the clicked view, so the handler tells
 * them apart by view id.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class DualRecordFlowConfirmActivity_ViewBinding implements Unbinder {
  private DualRecordFlowConfirmActivity target;

  private View viewTitleLeft;

  private View viewStart;

  @UiThread
  public DualRecordFlowConfirmActivity_ViewBinding(DualRecordFlowConfirmActivity target) {
    // With no explicit root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DualRecordFlowConfirmActivity_ViewBinding(final DualRecordFlowConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a layout
    // missing either view breaks binding at once.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnStart, "method 'onClickOfBtns'");
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; it then clears both listeners so the views no longer hold the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
