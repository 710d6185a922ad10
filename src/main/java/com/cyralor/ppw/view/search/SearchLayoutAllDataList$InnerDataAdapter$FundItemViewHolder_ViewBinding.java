/*
 * Binds a fund result row. The parent binding fills title and line, then this one adds the income
 * text and the focusUI icon; a lookup throws, naming the quoted field, if its view is missing from
 * the row. unbind clears these two fields before handing off to the parent, and a second call
 * throws because holder is already null.
 */
package com.cyralor.ppw.view.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class SearchLayoutAllDataList$InnerDataAdapter$FundItemViewHolder_ViewBinding extends SearchLayoutAllDataList$InnerDataAdapter$ItemViewHolder_ViewBinding {
    private SearchLayoutAllDataList.InnerDataAdapter.FundItemViewHolder holder;

    @UiThread
    public SearchLayoutAllDataList$InnerDataAdapter$FundItemViewHolder_ViewBinding(SearchLayoutAllDataList.InnerDataAdapter.FundItemViewHolder target, View view) {
        super(target, view);
        holder = target;
        target.income = Utils.findRequiredViewAsType(view, R.id.income, "field 'income'", TextView.class);
        target.focusUI = Utils.findRequiredViewAsType(view, R.id.focusUI, "field 'focusUI'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchLayoutAllDataList.InnerDataAdapter.FundItemViewHolder target = holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;
        target.income = null;
        target.focusUI = null;
        super.unbind();
    }
}
