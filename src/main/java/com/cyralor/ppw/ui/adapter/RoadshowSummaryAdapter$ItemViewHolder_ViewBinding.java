/*
 * Binds RoadshowSummaryAdapter.ItemViewHolder to one row's views. The constructor resolves each id
 * inside source and stores the view in the holder's field of the same name, and unbind sets every
 * one of those fields back to null. The constructor is called on the UI thread, and unbind may be
 * called only once per binding.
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

public class RoadshowSummaryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. Unbind clears it, and that null marks the binding as already
     * released.
     */
    private RoadshowSummaryAdapter.ItemViewHolder target;

    @UiThread
    public RoadshowSummaryAdapter$ItemViewHolder_ViewBinding(RoadshowSummaryAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of a different class, makes the lookup fail; the quoted text
        // names the field in the resulting error.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.imgBtnPlay = Utils.findRequiredViewAsType(source, R.id.imgBtnPlay, "field 'imgBtnPlay'", ImageView.class);
        target.stateType = Utils.findRequiredViewAsType(source, R.id.stateType, "field 'stateType'", TextView.class);
        target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
        target.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.personNumber = Utils.findRequiredViewAsType(source, R.id.personNumber, "field 'personNumber'", TextView.class);
        target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadshowSummaryAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
