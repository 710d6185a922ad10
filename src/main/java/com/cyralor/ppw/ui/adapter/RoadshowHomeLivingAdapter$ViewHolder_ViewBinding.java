/*
 * Binds the four views of a live-roadshow row into the holder's fields by resource id, and clears
 * them on unbind. The constructor looks up each view under the given source and casts it to the
 * field's type. Unbind clears the stored holder first, then sets every bound field back to null.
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
import com.cyralor.ppw.view.LoadingButton;

public class RoadshowHomeLivingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RoadshowHomeLivingAdapter.ViewHolder holder;

    @UiThread
    public RoadshowHomeLivingAdapter$ViewHolder_ViewBinding(RoadshowHomeLivingAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // ButterKnife's findRequiredViewAsType throws if the id is absent under source or the view
        // has another type, and the quoted field name appears in that error.
        holder.tvRoadshowLivingTime = Utils.findRequiredViewAsType(source, R.id.tv_roadshow_living_time, "field 'tvRoadshowLivingTime'", TextView.class);
        holder.ivRoadshowLiving = Utils.findRequiredViewAsType(source, R.id.iv_roadshow_living, "field 'ivRoadshowLiving'", ImageView.class);
        holder.tvRoadshowLivingTitle = Utils.findRequiredViewAsType(source, R.id.tv_roadshow_living_title, "field 'tvRoadshowLivingTitle'", TextView.class);
        holder.btnRoadshowLiving = Utils.findRequiredViewAsType(source, R.id.btn_roadshow_living, "field 'btnRoadshowLiving'", LoadingButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadshowHomeLivingAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields means a second unbind call finds null and
        // throws IllegalStateException.
        this.holder = null;

        holder.tvRoadshowLivingTime = null;
        holder.ivRoadshowLiving = null;
        holder.tvRoadshowLivingTitle = null;
        holder.btnRoadshowLiving = null;
    }
}
