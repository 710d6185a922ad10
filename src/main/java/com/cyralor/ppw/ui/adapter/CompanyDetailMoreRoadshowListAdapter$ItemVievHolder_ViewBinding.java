/*
 * Looks up the seven views of a roadshow row inside the inflated item view and stores them in the
 * matching fields of CompanyDetailMoreRoadshowListAdapter.ItemVievHolder. unbind later clears
 * those fields again. The constructor has to run before bindItem reads the holder, and unbind may
 * be called only once per binding.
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

public class CompanyDetailMoreRoadshowListAdapter$ItemVievHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding fills. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private CompanyDetailMoreRoadshowListAdapter.ItemVievHolder holder;

    @UiThread
    public CompanyDetailMoreRoadshowListAdapter$ItemVievHolder_ViewBinding(CompanyDetailMoreRoadshowListAdapter.ItemVievHolder holder, View source) {
        this.holder = holder;
        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view found is not of the requested class.
        holder.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        holder.imgBtnPlay = Utils.findRequiredViewAsType(source, R.id.imgBtnPlay, "field 'imgBtnPlay'", ImageView.class);
        holder.stateType = Utils.findRequiredViewAsType(source, R.id.stateType, "field 'stateType'", TextView.class);
        holder.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
        holder.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", TextView.class);
        holder.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        holder.personNumber = Utils.findRequiredViewAsType(source, R.id.personNumber, "field 'personNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyDetailMoreRoadshowListAdapter.ItemVievHolder holder = this.holder;
        // A null holder here means unbind already ran, so it throws instead of clearing the fields
        // a second time.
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
    }
}
