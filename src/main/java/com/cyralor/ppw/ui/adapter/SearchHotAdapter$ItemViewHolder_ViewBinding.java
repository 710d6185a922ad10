/*
 * Binds the single title text view of a hot-search row holder and clears it on unbind. The binding
 * holds the holder only until unbind, and unbinding twice throws.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class SearchHotAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose title field is set; it is null after unbind.
     */
    private com.cyralor.ppw.ui.adapter.SearchHotAdapter.ItemViewHolder target;

    /**
     * Throws if the item view has no R.id.title, then casts it to TextView. unbind clears it.
     */
    @UiThread
    public SearchHotAdapter$ItemViewHolder_ViewBinding(final com.cyralor.ppw.ui.adapter.SearchHotAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.title = Utils.castView((android.view.View) Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before clearing title makes this
        // method one-shot.
        com.cyralor.ppw.ui.adapter.SearchHotAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
