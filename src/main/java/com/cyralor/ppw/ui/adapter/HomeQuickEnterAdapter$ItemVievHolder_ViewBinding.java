/*
 * Binds the icon and label views of a HomeQuickEnterAdapter.ItemVievHolder by id and clears them
 * in unbind(). A second unbind() call finds the holder reference already null and throws
 * IllegalStateException.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

/**
 * ViewHolder绑定帮助类
 */
public class HomeQuickEnterAdapter$ItemVievHolder_ViewBinding implements Unbinder {
    private HomeQuickEnterAdapter.ItemVievHolder holder;

    @UiThread
    public HomeQuickEnterAdapter$ItemVievHolder_ViewBinding(HomeQuickEnterAdapter.ItemVievHolder holder, View view) {
        this.holder = holder;
        // Each lookup fails with an exception naming the quoted field if the layout lacks the id
        // or holds another view type.
        holder.itemImg = Utils.findRequiredViewAsType(view, R.id.itemImg, "field 'itemImg'", ImageView.class);
        holder.itemText = Utils.findRequiredViewAsType(view, R.id.itemText, "field 'itemText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeQuickEnterAdapter.ItemVievHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.itemImg = null;
        holder.itemText = null;
    }
}
