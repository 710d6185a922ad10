/*
 * Fills an AllCollectionAdapter.ItemViewHolder's three views from its row view, each looked up by
 * id and cast to TextView. unbind clears them again and throws IllegalStateException if called
 * twice. No click handling is set up in this binding.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class AllCollectionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private AllCollectionAdapter.ItemViewHolder target;

    @UiThread
    public AllCollectionAdapter$ItemViewHolder_ViewBinding(final AllCollectionAdapter.ItemViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        // castView checks the found view against TextView, so the layout's iv_icon must be a
        // TextView or a subclass of it, or binding the holder throws.
        target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_collection_title, "field 'tvCollectionTitle'");
        target.tvCollectionTitle = Utils.castView(view, R.id.tv_collection_title, "field 'tvCollectionTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_collection_time, "field 'tvCollectionTime'");
        target.tvCollectionTime = Utils.castView(view, R.id.tv_collection_time, "field 'tvCollectionTime'", TextView.class);
    }

    @Override
    public void unbind() {
        AllCollectionAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvCollectionTitle = null;
        target.tvCollectionTime = null;
    }
}
