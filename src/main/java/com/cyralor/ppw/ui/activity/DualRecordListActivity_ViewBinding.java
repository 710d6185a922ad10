/*
 * Binds the list activity's refresh layout, RecyclerView and no-data layout into its fields; no
 * click listeners are set here. unbind nulls those fields, and the activity's null checks on
 * mLayoutRefresh depend on that to drop late load results.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class DualRecordListActivity_ViewBinding implements Unbinder {
  private DualRecordListActivity target;

  @UiThread
  public DualRecordListActivity_ViewBinding(DualRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DualRecordListActivity_ViewBinding(DualRecordListActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mListUI = Utils.findRequiredViewAsType(source, R.id.listUI, "field 'mListUI'", RecyclerView.class);
    target.mLayoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mLayoutNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DualRecordListActivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRefresh = null;
    target.mListUI = null;
    target.mLayoutNoData = null;
  }
}
