/*
 * Fills the four TextViews and the divider of a HomeStockAdapter.ItemVievHolder by looking up each
 * id in the item view, and implements unbind() to null them. The holder reference is cleared
 * first, which makes any later unbind() call throw instead of repeating.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

/**
 * ViewHolder绑定帮助类
 */
public class HomeStockAdapter$ItemVievHolder_ViewBinding implements Unbinder {
    private HomeStockAdapter.ItemVievHolder holder;

    @UiThread
    public HomeStockAdapter$ItemVievHolder_ViewBinding(HomeStockAdapter.ItemVievHolder holder, View view) {
        this.holder = holder;
        holder.termValue = Utils.findRequiredViewAsType(view, R.id.termValue, "field 'termValue'", TextView.class);
        holder.termUnit = Utils.findRequiredViewAsType(view, R.id.termUnit, "field 'termUnit'", TextView.class);
        holder.slogan = Utils.findRequiredViewAsType(view, R.id.slogan, "field 'slogan'", TextView.class);
        holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // dividerLine is fetched as a plain View, so no type check applies to it. The other four
        // must be TextViews or the lookup throws.
        holder.dividerLine = Utils.findRequiredView(view, R.id.dividerLine, "field 'dividerLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeStockAdapter.ItemVievHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.termValue = null;
        holder.termUnit = null;
        holder.slogan = null;
        holder.title = null;
        holder.dividerLine = null;
    }
}
