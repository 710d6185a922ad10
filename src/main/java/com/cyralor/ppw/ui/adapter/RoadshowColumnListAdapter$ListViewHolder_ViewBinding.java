/*
 * Connects the four fields of a room row holder in RoadshowColumnListAdapter (cover image, title,
 * host text and view count) to views found by id under the source view. Each lookup throws if its
 * view is missing or of another type, so the row layout must contain all four. unbind nulls the
 * fields and its own target, and a second call finds the target null and throws
 * IllegalStateException.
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

public class RoadshowColumnListAdapter$ListViewHolder_ViewBinding implements Unbinder {
    private RoadshowColumnListAdapter.ListViewHolder target;

    @UiThread
    public RoadshowColumnListAdapter$ListViewHolder_ViewBinding(RoadshowColumnListAdapter.ListViewHolder target, View source) {
        this.target = target;

        target.ivRoadshow = Utils.findRequiredViewAsType(source, R.id.iv_roadshow, "field 'ivRoadshow'", ImageView.class);
        target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_top_desc, "field 'tvTopDesc'", TextView.class);
        target.tvManagerCompany = Utils.findRequiredViewAsType(source, R.id.tv_manager_company, "field 'tvManagerCompany'", TextView.class);
        target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RoadshowColumnListAdapter.ListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRoadshow = null;
        target.tvTopDesc = null;
        target.tvManagerCompany = null;
        target.tvViewNum = null;
    }
}
