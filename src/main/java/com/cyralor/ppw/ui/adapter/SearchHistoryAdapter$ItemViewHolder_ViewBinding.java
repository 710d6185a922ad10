/*
 * Butter Knife binding for SearchHistoryAdapter.ItemViewHolder. The constructor finds the title
 * and delete views in the row and assigns them to the holder, failing if either is missing or of
 * the wrong type. unbind clears them and the target, so a second call throws.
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

public class SearchHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private SearchHistoryAdapter.ItemViewHolder target;

    @UiThread
    public SearchHistoryAdapter$ItemViewHolder_ViewBinding(SearchHistoryAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // The quoted description names the field in the error thrown when the view is absent.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.btnDelete = null;
    }
}
