package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

/**
 * Binds HotTopicActivity's annotated fields and the back-button click.
 */
public class HotTopicActivity$$ViewBinder<T extends HotTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the ivTitleLeft1 field and the onClickOfBtns listener, so the
    // description names both.
    view = finder.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onClickOfBtns'");
    target.ivTitleLeft1 = finder.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'");
    // The debounced listener forwards to onClickOfBtns, which switches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickOfBtns(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    // castView checks that the found view has the field's declared type (LinearLayout here) and
    // fails binding otherwise.
    target.mLayoutNoDataView = finder.castView(view, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.layout_refresh, "field 'mRefreshLayout'");
  }

  /**
   * Clears the four bound fields. The listener on the back button is not removed.
   */
  @Override public void unbind(T target) {
    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.mLayoutNoDataView = null;
    target.mRefreshLayout = null;
  }
}
