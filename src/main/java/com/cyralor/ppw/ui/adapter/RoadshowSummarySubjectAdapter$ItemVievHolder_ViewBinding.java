/*
 * Finds the subject title view in an inflated row, stores it on the holder and clears it again in
 * unbind. The view with id subjectTitle lands in the field subjectButton. A second unbind throws
 * because the stored target is already null.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RoadshowSummarySubjectAdapter$ItemVievHolder_ViewBinding implements Unbinder {
  private RoadshowSummarySubjectAdapter.ItemVievHolder target;

  @UiThread
  public RoadshowSummarySubjectAdapter$ItemVievHolder_ViewBinding(RoadshowSummarySubjectAdapter.ItemVievHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the row has no subjectTitle view or that view is not a
    // TextView.
    target.subjectButton = Utils.findRequiredViewAsType(source, R.id.subjectTitle, "field 'subjectButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowSummarySubjectAdapter.ItemVievHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectButton = null;
  }
}
