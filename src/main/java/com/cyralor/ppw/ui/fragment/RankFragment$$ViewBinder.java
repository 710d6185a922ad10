package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class RankFragment$$ViewBinder<T extends RankFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binds the pager field and the search button click. Both views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tabsContainer, "field 'mTabsContainer'");
    target.mTabsContainer = finder.castView(view, R.id.tabsContainer, "field 'mTabsContainer'");
    view = finder.findRequiredView(source, R.id.iv_title_right_1, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
  }

  /**
   * Only the pager field is cleared. The click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mTabsContainer = null;
  }
}
