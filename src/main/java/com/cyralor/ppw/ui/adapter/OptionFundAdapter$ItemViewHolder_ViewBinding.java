/*
 * Binds four TextViews of an OptionFundAdapter row (name, nav, navDate, navChange) into its
 * ItemViewHolder, and unbind reverses it. A binding is used once: after unbind its target is null
 * and any further unbind throws.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.View;

import android.support.annotation.UiThread;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class OptionFundAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private OptionFundAdapter.ItemViewHolder target;

    @UiThread
    public OptionFundAdapter$ItemViewHolder_ViewBinding(final OptionFundAdapter.ItemViewHolder target, View source) {
        this.target = target;

        View view;
        // Each id is looked up only under source, the row's root view. If the row layout lacks it,
        // findRequiredView throws IllegalStateException with the quoted field in the message.
        view = Utils.findRequiredView(source, R.id.name, "field 'name'");
        target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = Utils.castView(view, R.id.nav, "field 'nav'", TextView.class);
        view = Utils.findRequiredView(source, R.id.navDate, "field 'navDate'");
        target.navDate = Utils.castView(view, R.id.navDate, "field 'navDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.navChange, "field 'navChange'");
        target.navChange = Utils.castView(view, R.id.navChange, "field 'navChange'", TextView.class);
    }

    @Override
    public void unbind() {
        OptionFundAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the row's views from the holder.
        target.name = null;
        target.nav = null;
        target.navDate = null;
        target.navChange = null;
    }
}
