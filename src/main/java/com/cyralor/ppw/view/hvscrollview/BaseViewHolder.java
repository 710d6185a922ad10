/*
 * A row holder that caches child views by id in a SparseArray, so repeated binds skip
 * findViewById. The setters fetch through getView; all of them except setVisibility return the
 * holder for chaining.
 */
package com.cyralor.ppw.view.hvscrollview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        View widget = views.get(id);
        // A missing id is stored as null; since get then returns null, the next call searches
        // again instead of using the cache.
        if (widget != null) {
            // The cast is unchecked: asking for the wrong view type fails with ClassCastException
            // where the result is assigned.
            return (T) widget;
        } else {
            widget = itemView.findViewById(id);
            views.put(id, widget);
            return (T) widget;
        }
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int id, int imgRes) {
        ImageView imageView = getView(id);
        imageView.setImageResource(imgRes);
        return this;
    }

    public void setVisibility(int viewId, int value) {
        View view = getView(viewId);
        view.setVisibility(value);
    }

}
