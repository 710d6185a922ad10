/*
 * Looks up each view that the summary row holder needs in an inflated row and stores it in that
 * holder's fields, then clears those fields again on unbind. The constructor runs all lookups
 * once. unbind can succeed only once per binding, because a second call finds the stored target
 * already null and throws.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RoadshowSummaryListAdapter$ItemVievHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private RoadshowSummaryListAdapter.ItemVievHolder target;

  @UiThread
  public RoadshowSummaryListAdapter$ItemVievHolder_ViewBinding(RoadshowSummaryListAdapter.ItemVievHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or its view has
    // another type, so the row layout must contain all eight ids.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgBtnPlay = Utils.findRequiredViewAsType(source, R.id.imgBtnPlay, "field 'imgBtnPlay'", ImageView.class);
    target.stateType = Utils.findRequiredViewAsType(source, R.id.stateType, "field 'stateType'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.personNumber = Utils.findRequiredViewAsType(source, R.id.personNumber, "field 'personNumber'", TextView.class);
    // The divider is kept as a plain View, so no type check is made for it.
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowSummaryListAdapter.ItemVievHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind throws instead of running
    // twice.
    this.target = null;

    target.img = null;
    target.imgBtnPlay = null;
    target.stateType = null;
    target.subject = null;
    target.speaker = null;
    target.time = null;
    target.personNumber = null;
    target.dividerLine = null;
  }
}
