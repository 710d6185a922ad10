/*
 * Wires a company result row's views into its holder with ButterKnife's Utils, and clears them
 * again on unbind. The parent binding runs first and fills title and line. This constructor then
 * looks up logo, createdYear, product and the holder's own line field. unbind works only once,
 * because it nulls the stored holder before it clears the fields.
 */
package com.cyralor.ppw.view.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.RoundImageView;

public class SearchLayoutAllDataList$InnerDataAdapter$CompanyItemViewHolder_ViewBinding extends SearchLayoutAllDataList$InnerDataAdapter$ItemViewHolder_ViewBinding {
    private SearchLayoutAllDataList.InnerDataAdapter.CompanyItemViewHolder holder;

    @UiThread
    public SearchLayoutAllDataList$InnerDataAdapter$CompanyItemViewHolder_ViewBinding(SearchLayoutAllDataList.InnerDataAdapter.CompanyItemViewHolder target, View view) {
        super(target, view);
        holder = target;
        target.logo = Utils.findRequiredViewAsType(view, R.id.logo, "field 'logo'", RoundImageView.class);
        target.createdYear = Utils.findRequiredViewAsType(view, R.id.createdYear, "field 'createdYear'", TextView.class);
        target.product = Utils.findRequiredViewAsType(view, R.id.product, "field 'product'", TextView.class);
        // The holder declares its own line field, which hides the inherited one. This fills the
        // subclass field, while the parent binding fills ItemViewHolder.line from the same id.
        target.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        SearchLayoutAllDataList.InnerDataAdapter.CompanyItemViewHolder target = holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;
        target.logo = null;
        target.createdYear = null;
        target.product = null;
        target.line = null;
        super.unbind();
    }
}
