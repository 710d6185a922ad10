/*
 * Fills the single image field of the subject-row holder with the view found by id under the
 * source. Unbind drops the holder reference and clears the field; a second unbind throws
 * IllegalStateException.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RoadshowHomeSubjectsAdapter$ItemVievHolder_ViewBinding implements Unbinder {
    private RoadshowHomeSubjectsAdapter.ItemVievHolder holder;

    @UiThread
    public RoadshowHomeSubjectsAdapter$ItemVievHolder_ViewBinding(RoadshowHomeSubjectsAdapter.ItemVievHolder holder, View source) {
        this.holder = holder;
        // Throws if the id is missing or the view found is not an ImageView.
        holder.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadshowHomeSubjectsAdapter.ItemVievHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.img = null;
    }
}
