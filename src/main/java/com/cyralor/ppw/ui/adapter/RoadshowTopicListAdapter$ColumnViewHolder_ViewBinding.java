/*
 * Finds the labels view in the subject column row, stores it on the holder and clears it again on
 * unbind. The lookup throws if the row has no labs_view of type LabelsView. A second unbind throws
 * because the target is already null.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.labsview.LabelsView;

public class RoadshowTopicListAdapter$ColumnViewHolder_ViewBinding implements Unbinder {
  private RoadshowTopicListAdapter.ColumnViewHolder target;

  @UiThread
  public RoadshowTopicListAdapter$ColumnViewHolder_ViewBinding(RoadshowTopicListAdapter.ColumnViewHolder target,
      View source) {
    this.target = target;

    target.labsView = Utils.findRequiredViewAsType(source, R.id.labs_view, "field 'labsView'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowTopicListAdapter.ColumnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labsView = null;
  }
}
