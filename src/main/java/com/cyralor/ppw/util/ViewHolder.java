/*
 * Caches a parent's child views by id in a SparseArray kept as the parent's tag, so repeated
 * lookups skip findViewById; the tag must be unset or already that array.
 */
package com.cyralor.ppw.util;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    public static <T extends View> T findCachedView(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
