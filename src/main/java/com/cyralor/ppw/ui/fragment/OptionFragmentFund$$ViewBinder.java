package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

/**
 * Both buttons route to onClickOfBtns through debouncing listeners. findRequiredView fails if
 * either id is missing from the layout.
 */
public class OptionFragmentFund$$ViewBinder<T extends OptionFragmentFund> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_addFund, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
  }

  /**
   * Nothing to clear because no fields are bound.
   */
  @Override public void unbind(T target) {
  }
}
