/*
 * Binds the four view fields of a company row holder to child views found by id in the row layout,
 * and nulls them again on unbind. Lookups throw if an id is missing or has the wrong view type.
 * unbind may run once only: it clears the target reference, and a repeated call throws
 * IllegalStateException.
 */
package com.cyralor.ppw.view.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.RoundImageView;

public class SearchLayoutCompanyDataList$InnerDataAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private SearchLayoutCompanyDataList.InnerDataAdapter.ItemViewHolder target;

    @UiThread
    public SearchLayoutCompanyDataList$InnerDataAdapter$ItemViewHolder_ViewBinding(SearchLayoutCompanyDataList.InnerDataAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Requires a RoundImageView under R.id.logo; the other three ids must resolve to
        // TextViews.
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", RoundImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.createdYear = Utils.findRequiredViewAsType(source, R.id.createdYear, "field 'createdYear'", TextView.class);
        target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchLayoutCompanyDataList.InnerDataAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.title = null;
        target.createdYear = null;
        target.product = null;
    }
}
