/*
 * Connects the img and title fields of a RoadshowAllSubjectsAdapter item holder to views found by
 * id under the source view, and later releases them. Construction throws if either id is missing
 * or names a view of another type, and unbind may run once only, a second call throwing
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

public class RoadshowAllSubjectsAdapter$ItemVievHolder_ViewBinding implements Unbinder {
    private RoadshowAllSubjectsAdapter.ItemVievHolder target;

    @UiThread
    public RoadshowAllSubjectsAdapter$ItemVievHolder_ViewBinding(RoadshowAllSubjectsAdapter.ItemVievHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RoadshowAllSubjectsAdapter.ItemVievHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.img = null;
        target.title = null;
    }
}
