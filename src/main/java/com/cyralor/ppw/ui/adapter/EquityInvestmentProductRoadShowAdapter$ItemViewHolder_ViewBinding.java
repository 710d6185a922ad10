/*
 * Resolves the seven views of a roadshow row by id and stores them in the ItemViewHolder:
 * thumbnail, play button, status tag, subject, speaker, time and viewer count. Each lookup throws
 * if the view is missing or has another class. unbind detaches the holder from this binding and
 * nulls all seven fields so the row's views can be released with it.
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

public class EquityInvestmentProductRoadShowAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private EquityInvestmentProductRoadShowAdapter.ItemViewHolder target;

    @UiThread
    public EquityInvestmentProductRoadShowAdapter$ItemViewHolder_ViewBinding(EquityInvestmentProductRoadShowAdapter
                                                                                     .ItemViewHolder target, View source) {
        this.target = target;

        // The two image views are checked as ImageView and the other five as TextView, matching
        // the field types declared in ItemViewHolder.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.imgBtnPlay = Utils.findRequiredViewAsType(source, R.id.imgBtnPlay, "field 'imgBtnPlay'", ImageView
                .class);
        target.stateType = Utils.findRequiredViewAsType(source, R.id.stateType, "field 'stateType'", TextView.class);
        target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
        target.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.personNumber = Utils.findRequiredViewAsType(source, R.id.personNumber, "field 'personNumber'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquityInvestmentProductRoadShowAdapter.ItemViewHolder target = this.target;
        // Only the first unbind finds a target; any later call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.imgBtnPlay = null;
        target.stateType = null;
        target.subject = null;
        target.speaker = null;
        target.time = null;
        target.personNumber = null;
    }
}
