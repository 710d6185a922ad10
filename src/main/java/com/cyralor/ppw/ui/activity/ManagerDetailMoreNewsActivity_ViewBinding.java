/*
 * Finds the activity's refresh layout, list and no-data view in a root view, stores them in its
 * fields and routes back-icon clicks to its onClick; unbind undoes all of this and may run only
 * once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class ManagerDetailMoreNewsActivity_ViewBinding implements Unbinder {
  private ManagerDetailMoreNewsActivity target;

  private View viewIvTitleLeft1;

  @UiThread
  public ManagerDetailMoreNewsActivity_ViewBinding(ManagerDetailMoreNewsActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerDetailMoreNewsActivity_ViewBinding(final ManagerDetailMoreNewsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has a
    // different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'");
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
    // The clickable view is kept so unbind can detach its listener.
    viewIvTitleLeft1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerDetailMoreNewsActivity target = this.target;
    // Clearing target first makes a second unbind call fail on this check instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLayoutNoData = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
  }
}
