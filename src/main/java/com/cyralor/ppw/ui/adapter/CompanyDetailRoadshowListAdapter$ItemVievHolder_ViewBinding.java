/*
 * Looks up the seven content views of a roadshow row plus its divider inside the item view, and
 * stores them in CompanyDetailRoadshowListAdapter.ItemVievHolder. unbind nulls all eight fields.
 * The constructor must run before bindItem touches the holder, and a second unbind throws.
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

public class CompanyDetailRoadshowListAdapter$ItemVievHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It becomes null after unbind, which marks the binding as cleared.
     */
    private CompanyDetailRoadshowListAdapter.ItemVievHolder holder;

    @UiThread
    public CompanyDetailRoadshowListAdapter$ItemVievHolder_ViewBinding(CompanyDetailRoadshowListAdapter.ItemVievHolder holder, View source) {
        this.holder = holder;
        // Each lookup throws an exception naming the field if source has no view with that id or
        // the view is not of the class asked for.
        holder.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        holder.imgBtnPlay = Utils.findRequiredViewAsType(source, R.id.imgBtnPlay, "field 'imgBtnPlay'", ImageView.class);
        holder.stateType = Utils.findRequiredViewAsType(source, R.id.stateType, "field 'stateType'", TextView.class);
        holder.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
        holder.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", TextView.class);
        holder.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        holder.personNumber = Utils.findRequiredViewAsType(source, R.id.personNumber, "field 'personNumber'", TextView.class);
        // The divider is found as a plain View with no type check, since only its visibility is
        // used.
        holder.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyDetailRoadshowListAdapter.ItemVievHolder holder = this.holder;
        // A null holder means this binding was already cleared, so the call throws instead of
        // nulling the fields again.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.img = null;
        holder.imgBtnPlay = null;
        holder.stateType = null;
        holder.subject = null;
        holder.speaker = null;
        holder.time = null;
        holder.personNumber = null;
        holder.dividerLine = null;
    }
}
