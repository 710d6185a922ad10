/*
 * Binds the refresh layout found in the fragment's inflated view into NewsFragmentHot's field, and
 * clears that field again in unbind so the fragment stops referring to the view.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

public class NewsFragmentHot_ViewBinding implements Unbinder {
    private NewsFragmentHot target;

    @UiThread
    public NewsFragmentHot_ViewBinding(final NewsFragmentHot target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if layout_refresh is absent or is not a
        // RefreshLayout.
        target.mRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'"), R.id.layout_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewsFragmentHot target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
    }
}
