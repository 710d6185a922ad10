/*
 * Connects the seven views of a home-page grid cell to the grid holder's fields, and clears them
 * again. The constructor looks up each view by id in the cell and assigns it. unbind drops the
 * holder reference and sets every field back to null. A second unbind throws, because the first
 * call has already cleared the holder reference.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RoadshowHomeGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoadshowHomeGridAdapter.ViewHolder target;

  @UiThread
  public RoadshowHomeGridAdapter$ViewHolder_ViewBinding(RoadshowHomeGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws here, so a layout change fails when the cell
    // is bound and not when a field is first read.
    target.ivRoadshow = Utils.findRequiredViewAsType(source, R.id.iv_roadshow, "field 'ivRoadshow'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvManagementOrganizationName = Utils.findRequiredViewAsType(source, R.id.tv_management_organization_name, "field 'tvManagementOrganizationName'", TextView.class);
    target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
    target.layoutRootData = Utils.findRequiredViewAsType(source, R.id.layout_root_data, "field 'layoutRootData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowHomeGridAdapter.ViewHolder target = this.target;
    // Checking before clearing is what makes a repeated unbind fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoadshow = null;
    target.tvStatus = null;
    target.tvDuration = null;
    target.tvDesc = null;
    target.tvManagementOrganizationName = null;
    target.tvViewNum = null;
    target.layoutRootData = null;
  }
}
