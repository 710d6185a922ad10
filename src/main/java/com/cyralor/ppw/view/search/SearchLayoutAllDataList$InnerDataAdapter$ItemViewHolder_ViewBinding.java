/*
 * Base binding for every search result row: it finds the title and divider line that all six
 * holder kinds share. Each subclass binding calls this constructor first and this unbind last.
 */
package com.cyralor.ppw.view.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class SearchLayoutAllDataList$InnerDataAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private SearchLayoutAllDataList.InnerDataAdapter.ItemViewHolder holder;

    @UiThread
    public SearchLayoutAllDataList$InnerDataAdapter$ItemViewHolder_ViewBinding(SearchLayoutAllDataList.InnerDataAdapter.ItemViewHolder target, View view) {
        holder = target;
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchLayoutAllDataList.InnerDataAdapter.ItemViewHolder target = holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;
        target.title = null;
        target.line = null;
    }
}
