package com.cyralor.ppw.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

/**
 * Both buttons route to onClickOfBtns through a debouncing listener, which drops rapid repeated
 * clicks. Binding fails if either id is missing, and unbind has nothing to clear.
 */
public class SearchAllActivity$$ViewBinder<T extends SearchAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_cancle, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickOfBtns(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_no_match_feedback, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickOfBtns(v);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
