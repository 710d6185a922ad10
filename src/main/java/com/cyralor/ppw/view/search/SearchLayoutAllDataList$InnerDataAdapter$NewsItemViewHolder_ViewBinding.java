/*
 * Binds a news article row, adding the source and date text views to the title and line that the
 * parent binding supplies. Lookups run in the constructor, parent first. unbind reverses the work:
 * it clears newsFrom and newsDate before the parent's fields, and throws if it is called again
 * after holder has been cleared.
 */
package com.cyralor.ppw.view.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class SearchLayoutAllDataList$InnerDataAdapter$NewsItemViewHolder_ViewBinding extends SearchLayoutAllDataList$InnerDataAdapter$ItemViewHolder_ViewBinding {
    private SearchLayoutAllDataList.InnerDataAdapter.NewsItemViewHolder holder;

    @UiThread
    public SearchLayoutAllDataList$InnerDataAdapter$NewsItemViewHolder_ViewBinding(SearchLayoutAllDataList.InnerDataAdapter.NewsItemViewHolder target, View view) {
        super(target, view);
        holder = target;
        target.newsFrom = Utils.findRequiredViewAsType(view, R.id.newsFrom, "field 'newsFrom'", TextView.class);
        target.newsDate = Utils.findRequiredViewAsType(view, R.id.newsDate, "field 'newsDate'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchLayoutAllDataList.InnerDataAdapter.NewsItemViewHolder target = holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;
        target.newsFrom = null;
        target.newsDate = null;
        super.unbind();
    }
}
