/*
 * Connects the labsView field of a column strip holder to the LabelsView with id labs_view under
 * the source view, and throws at construction if that view is absent or is not a LabelsView.
 * unbind clears the field and the stored target, so calling it twice throws IllegalStateException.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.labsview.LabelsView;

public class RoadshowColumnListAdapter$ColumnViewHolder_ViewBinding implements Unbinder {
    private RoadshowColumnListAdapter.ColumnViewHolder target;

    @UiThread
    public RoadshowColumnListAdapter$ColumnViewHolder_ViewBinding(RoadshowColumnListAdapter.ColumnViewHolder target, View source) {
        this.target = target;

        target.labsView = Utils.findRequiredViewAsType(source, R.id.labs_view, "field 'labsView'", LabelsView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RoadshowColumnListAdapter.ColumnViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labsView = null;
    }
}
