/*
 * Wires a HotTopicActivity to its layout: the constructor finds four required views under source,
 * stores them in the activity's fields, and sends taps on the left title icon to onClickOfBtns.
 * unbind later clears those fields. A missing id or a view of the wrong type throws
 * IllegalStateException from the lookup or the cast, naming the quoted field or method.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

public class HotTopicActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind; finding it null is what makes a second
   * unbind throw.
   */
  private HotTopicActivity target;

  @UiThread
  public HotTopicActivity_ViewBinding(final HotTopicActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method, so a failure message names both.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onClickOfBtns'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    // Clicks pass through ButterKnife's debouncing listener, whose enabled flag is shared by all
    // such listeners, so a second tap arriving before the flag's posted reset runs is dropped.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickOfBtns(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = Utils.castView(view, R.id.layout_no_data, "field 'mLayoutNoDataView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = Utils.castView(view, R.id.layout_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.mLayoutNoDataView = null;
    target.mRefreshLayout = null;
  }
}
