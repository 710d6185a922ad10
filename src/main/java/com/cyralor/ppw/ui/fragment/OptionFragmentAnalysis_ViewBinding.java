/*
 * Wires three buttons of OptionFragmentAnalysis's view, the login button and two add-group
 * buttons, to the fragment's single onClickOfBtns handler, which gets the clicked view and so must
 * tell the buttons apart by id. No fields are bound, so unbind only marks the binding as cleared
 * and rejects a second call.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class OptionFragmentAnalysis_ViewBinding implements Unbinder {
  private OptionFragmentAnalysis target;

  @UiThread
  public OptionFragmentAnalysis_ViewBinding(final OptionFragmentAnalysis target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickOfBtns'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has processed
    // the previous one, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOfBtns(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addGroup, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOfBtns(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addGroup1, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOfBtns(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OptionFragmentAnalysis target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

  }
}
