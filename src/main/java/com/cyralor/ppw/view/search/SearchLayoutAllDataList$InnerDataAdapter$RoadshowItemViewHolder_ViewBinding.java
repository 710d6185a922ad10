/*
 * Binds a roadshow result row, filling the subjectSpeaker and state text views after the parent
 * binding has set title and line from the same row view. Both views must exist in the row layout,
 * or construction throws with the quoted field name. unbind is one-shot: it nulls holder, clears
 * both fields, then defers to the parent.
 */
package com.cyralor.ppw.view.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class SearchLayoutAllDataList$InnerDataAdapter$RoadshowItemViewHolder_ViewBinding extends SearchLayoutAllDataList$InnerDataAdapter$ItemViewHolder_ViewBinding {
    private SearchLayoutAllDataList.InnerDataAdapter.RoadshowItemViewHolder holder;

    @UiThread
    public SearchLayoutAllDataList$InnerDataAdapter$RoadshowItemViewHolder_ViewBinding(SearchLayoutAllDataList.InnerDataAdapter.RoadshowItemViewHolder target, View view) {
        super(target, view);
        holder = target;
        target.subjectSpeaker = Utils.findRequiredViewAsType(view, R.id.subjectSpeaker, "field 'subjectSpeaker'", TextView.class);
        target.state = Utils.findRequiredViewAsType(view, R.id.state, "field 'state'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchLayoutAllDataList.InnerDataAdapter.RoadshowItemViewHolder target = holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;
        target.subjectSpeaker = null;
        target.state = null;
        super.unbind();
    }
}
