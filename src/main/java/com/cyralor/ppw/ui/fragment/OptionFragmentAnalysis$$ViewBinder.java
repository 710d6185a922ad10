package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

/**
 * Wires the three buttons to onClickOfBtns. No fields are bound here, so unbind has nothing to
 * clear.
 */
public class OptionFragmentAnalysis$$ViewBinder<T extends OptionFragmentAnalysis> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClickOfBtns'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open the
    // login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOfBtns(clickedView);
      }
    });
    // btn_addGroup and btn_addGroup1 share one branch in onClickOfBtns, which checks the fund
    // counts before opening the create screen.
    view = finder.findRequiredView(source, R.id.btn_addGroup, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOfBtns(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_addGroup1, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOfBtns(clickedView);
      }
    });
  }

  /**
   * Left empty because only listeners were attached; no field references need clearing.
   */
  @Override
  public void unbind(T target) {
  }
}
