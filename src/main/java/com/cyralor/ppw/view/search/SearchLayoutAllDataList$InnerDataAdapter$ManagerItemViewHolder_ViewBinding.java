/*
 * Binds a fund manager result row. After the parent fills title and line, the avatar image and the
 * company, worklife and product texts are looked up by id and cast to their widget types. Each
 * lookup throws, naming the quoted field, if the view is missing or is of another type. unbind
 * nulls the holder reference first, so only the first call succeeds; it then releases the four
 * fields and calls the parent.
 */
package com.cyralor.ppw.view.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.RoundImageView;

public class SearchLayoutAllDataList$InnerDataAdapter$ManagerItemViewHolder_ViewBinding extends SearchLayoutAllDataList$InnerDataAdapter$ItemViewHolder_ViewBinding {
    private SearchLayoutAllDataList.InnerDataAdapter.ManagerItemViewHolder holder;

    @UiThread
    public SearchLayoutAllDataList$InnerDataAdapter$ManagerItemViewHolder_ViewBinding(SearchLayoutAllDataList.InnerDataAdapter.ManagerItemViewHolder target, View view) {
        super(target, view);
        holder = target;
        target.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", RoundImageView.class);
        target.company = Utils.findRequiredViewAsType(view, R.id.company, "field 'company'", TextView.class);
        target.worklife = Utils.findRequiredViewAsType(view, R.id.worklife, "field 'worklife'", TextView.class);
        target.product = Utils.findRequiredViewAsType(view, R.id.product, "field 'product'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchLayoutAllDataList.InnerDataAdapter.ManagerItemViewHolder target = holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;
        target.avatar = null;
        target.company = null;
        target.worklife = null;
        target.product = null;
        super.unbind();
    }
}
