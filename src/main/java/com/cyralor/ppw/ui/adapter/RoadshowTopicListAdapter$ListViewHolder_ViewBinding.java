/*
 * Finds the image, title, host and view count views in a big-image roadshow row, stores them on
 * the holder and clears them all again in unbind. The lookups run once, in the constructor. unbind
 * can succeed only once, because a second call finds the target null and throws.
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

public class RoadshowTopicListAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private RoadshowTopicListAdapter.ListViewHolder target;

  @UiThread
  public RoadshowTopicListAdapter$ListViewHolder_ViewBinding(RoadshowTopicListAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // Each of the four lookups throws, naming the field, if its id is missing from the row or its
    // view has a different type.
    target.ivRoadshow = Utils.findRequiredViewAsType(source, R.id.iv_roadshow, "field 'ivRoadshow'", ImageView.class);
    target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_top_desc, "field 'tvTopDesc'", TextView.class);
    target.tvManagerCompany = Utils.findRequiredViewAsType(source, R.id.tv_manager_company, "field 'tvManagerCompany'", TextView.class);
    target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowTopicListAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoadshow = null;
    target.tvTopDesc = null;
    target.tvManagerCompany = null;
    target.tvViewNum = null;
  }
}
