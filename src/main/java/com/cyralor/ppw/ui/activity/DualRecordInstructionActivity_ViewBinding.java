/*
 * Binds the instruction activity's checkbox and start button into its fields. It routes clicks on
 * the back icon, the checkbox row, the protocol link and the start button to onClickOfBtns. unbind
 * clears those fields, detaches every listener and drops the activity reference, so it can be
 * called only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class DualRecordInstructionActivity_ViewBinding implements Unbinder {
  private DualRecordInstructionActivity target;

  private View viewTitleLeft;

  private View viewLayoutCheckbox;

  private View viewShowProtocol;

  private View viewStart;

  @UiThread
  public DualRecordInstructionActivity_ViewBinding(DualRecordInstructionActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DualRecordInstructionActivity_ViewBinding(final DualRecordInstructionActivity target,
      View source) {
    this.target = target;

    View view;
    // The checkbox gets no click listener here; the activity reacts to its check changes instead.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.mCheckbox, "field 'mCheckbox'", CheckBox.class);
    // The start button is looked up once and serves as both the mBtnStart field and a click
    // source. castView fails with the given description if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.mBtnStart, "field 'mBtnStart' and method 'onClickOfBtns'");
    target.mBtnStart = Utils.castView(view, R.id.mBtnStart, "field 'mBtnStart'", TextView.class);
    viewStart = view;
    // DebouncingOnClickListener drops taps that come too soon after one it has just handled before
    // it passes a click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutCheckbox, "method 'onClickOfBtns'");
    viewLayoutCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShowProtocol, "method 'onClickOfBtns'");
    viewShowProtocol = view;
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
    // The target is read into a local first, so its fields can still be cleared after this.target
    // is set to null.
    DualRecordInstructionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox = null;
    target.mBtnStart = null;

    viewStart.setOnClickListener(null);
    viewStart = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewLayoutCheckbox.setOnClickListener(null);
    viewLayoutCheckbox = null;
    viewShowProtocol.setOnClickListener(null);
    viewShowProtocol = null;
  }
}
