/*
 * Connects the seven view fields of a related-roadshow row holder (image, play button, status tag,
 * subject, speaker, time and viewer count) to views found by id under the source view. Each lookup
 * throws if the id is missing or the view has another type, so the row layout must provide all
 * seven. unbind nulls every field and its stored target.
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

public class RoadshowDetailAboutMoreListAdapter$ItemVievHolder_ViewBinding implements Unbinder {
    private RoadshowDetailAboutMoreListAdapter.ItemVievHolder target;

    @UiThread
    public RoadshowDetailAboutMoreListAdapter$ItemVievHolder_ViewBinding(RoadshowDetailAboutMoreListAdapter.ItemVievHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.imgBtnPlay = Utils.findRequiredViewAsType(source, R.id.imgBtnPlay, "field 'imgBtnPlay'", ImageView.class);
        target.stateType = Utils.findRequiredViewAsType(source, R.id.stateType, "field 'stateType'", TextView.class);
        target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
        target.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.personNumber = Utils.findRequiredViewAsType(source, R.id.personNumber, "field 'personNumber'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RoadshowDetailAboutMoreListAdapter.ItemVievHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw IllegalStateException at
        // the check above rather than touch a released holder.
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
