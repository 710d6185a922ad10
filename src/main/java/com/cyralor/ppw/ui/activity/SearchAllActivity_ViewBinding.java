/*
 * Hooks the cancel control and the no-match feedback button of a SearchAllActivity to its
 * onClickOfBtns through debounced listeners. Nothing is stored in the activity's fields, so unbind
 * only drops the target reference and throws IllegalStateException on a second call.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class SearchAllActivity_ViewBinding implements Unbinder {
  private SearchAllActivity target;

  @UiThread
  public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
    this.target = target;

    View view;
    // The id search_cancle is used as the layout spells it, and a layout without it makes this
    // lookup throw.
    view = Utils.findRequiredView(source, R.id.search_cancle, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_match_feedback, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickOfBtns(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

  }
}
