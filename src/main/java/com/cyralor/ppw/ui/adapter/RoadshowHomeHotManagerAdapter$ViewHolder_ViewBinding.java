/*
 * Connects the round image and name label of a hot-manager cell to its holder, and clears them
 * again in unbind. Each lookup throws if the id is missing or the view has another type. Calling
 * unbind twice throws, because the first call drops the holder reference.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.RoundImageView;

public class RoadshowHomeHotManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoadshowHomeHotManagerAdapter.ViewHolder target;

  @UiThread
  public RoadshowHomeHotManagerAdapter$ViewHolder_ViewBinding(RoadshowHomeHotManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.roadshowImage = Utils.findRequiredViewAsType(source, R.id.roadshow_image, "field 'roadshowImage'", RoundImageView.class);
    target.roadshowName = Utils.findRequiredViewAsType(source, R.id.roadshow_name, "field 'roadshowName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowHomeHotManagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roadshowImage = null;
    target.roadshowName = null;
  }
}
