/*
 * Routes clicks on the login and add-fund buttons of OptionFragmentFund's view to its
 * onClickOfBtns, which receives the clicked view to distinguish them; with no bound fields, unbind
 * only drops the target and rejects a second call.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class OptionFragmentFund_ViewBinding implements Unbinder {
  private OptionFragmentFund target;

  @UiThread
  public OptionFragmentFund_ViewBinding(final OptionFragmentFund target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when a button id is missing from this layout,
    // so both buttons must exist in it.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addFund, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
  }

  @Override
  public void unbind() {
    OptionFragmentFund target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

  }
}
