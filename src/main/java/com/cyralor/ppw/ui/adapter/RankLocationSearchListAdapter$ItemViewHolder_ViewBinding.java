/*
 * Binds a RankLocationSearchListAdapter row: a TextView for the name and a plain View for the
 * line, both cleared again on unbind.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RankLocationSearchListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private RankLocationSearchListAdapter.ItemViewHolder target;

    @UiThread
    public RankLocationSearchListAdapter$ItemViewHolder_ViewBinding(final RankLocationSearchListAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        // line is kept as a plain View, so no castView check runs. Any widget type under R.id.line
        // is accepted, but a missing id still throws.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        RankLocationSearchListAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.line = null;
    }
}
