/*
 * Butter Knife binding for SearchHistoryAllAdapter.ItemViewHolder. The constructor finds the
 * title, delete button and divider line in the row and assigns them to the holder, throwing when
 * one is missing. unbind nulls all three and the target, so a second call throws.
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

public class SearchHistoryAllAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private SearchHistoryAllAdapter.ItemViewHolder target;

    @UiThread
    public SearchHistoryAllAdapter$ItemViewHolder_ViewBinding(SearchHistoryAllAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", ImageView.class);
        // Untyped lookup, so the divider can be any View.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryAllAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.btnDelete = null;
        target.line = null;
    }
}
