/*
 * Gives the fragment its RefreshLayout (layout_refresh) and its no-data view (layout_no_data),
 * both looked up in source, and takes them back in unbind.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

public class AllCollectionAttentionFragment_ViewBinding implements Unbinder {
    private AllCollectionAttentionFragment target;

    @UiThread
    public AllCollectionAttentionFragment_ViewBinding(final AllCollectionAttentionFragment target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent from the layout.
        target.mRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'"), R.id.layout_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
        // layout_no_data is kept as a plain View, so any element type in the layout satisfies this
        // binding.
        target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    }

    @Override
    public void unbind() {
        AllCollectionAttentionFragment target = this.target;
        // Unbinding a second time throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Unbinding drops both view references, so the fragment holds no views afterwards.
        target.mRefreshLayout = null;
        target.mLayoutNoDataView = null;
    }
}
