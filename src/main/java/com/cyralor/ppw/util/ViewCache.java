/*
 * Caches findViewById results per parent in a SparseArray kept as the parent view's tag.
 */
package com.cyralor.ppw.util;

import android.util.SparseArray;
import android.view.View;

/**
 * A helper class to cache view.
 */
@SuppressWarnings("unchecked")
public class ViewCache {

    public static <T extends View> T findCachedView(View parentView, int id) {
        // The tag must be unset or this cache, or the cast fails. A null lookup is retried on
        // later calls.
        SparseArray<View> viewHolder = (SparseArray<View>) parentView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            parentView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = parentView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
