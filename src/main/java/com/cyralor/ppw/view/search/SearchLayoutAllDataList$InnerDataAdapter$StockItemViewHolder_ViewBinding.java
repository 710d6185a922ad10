/*
 * Binds a row of the fund_pe group, looking up shoutName, desc and focusUI after the parent has
 * bound title and line. focusUI uses the same id as the fund row's icon, and the adapter stores
 * the row position on it for its click listener. unbind clears the three fields, then the
 * parent's, and throws on any later call.
 */
package com.cyralor.ppw.view.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class SearchLayoutAllDataList$InnerDataAdapter$StockItemViewHolder_ViewBinding extends SearchLayoutAllDataList$InnerDataAdapter$ItemViewHolder_ViewBinding {
    private SearchLayoutAllDataList.InnerDataAdapter.StockItemViewHolder holder;

    @UiThread
    public SearchLayoutAllDataList$InnerDataAdapter$StockItemViewHolder_ViewBinding(SearchLayoutAllDataList.InnerDataAdapter.StockItemViewHolder target, View view) {
        super(target, view);
        holder = target;
        target.shoutName = Utils.findRequiredViewAsType(view, R.id.shoutName, "field 'shoutName'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(view, R.id.desc, "field 'desc'", TextView.class);
        target.focusUI = Utils.findRequiredViewAsType(view, R.id.focusUI, "field 'focusUI'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchLayoutAllDataList.InnerDataAdapter.StockItemViewHolder target = holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;
        target.shoutName = null;
        target.desc = null;
        target.focusUI = null;
        super.unbind();
    }
}
