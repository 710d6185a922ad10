/*
 * Finds the content, author and time text views and the divider view of a news row, and stores
 * them in CompanyDetailNewsListAdapter.ItemVievHolder. unbind nulls them again and may run only
 * once per binding.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class CompanyDetailNewsListAdapter$ItemVievHolder_ViewBinding implements Unbinder {
    private CompanyDetailNewsListAdapter.ItemVievHolder holder;

    @UiThread
    public CompanyDetailNewsListAdapter$ItemVievHolder_ViewBinding(CompanyDetailNewsListAdapter.ItemVievHolder holder, View source) {
        this.holder = holder;
        holder.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        holder.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
        holder.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // The divider is looked up as a plain View, so any view class is accepted for that id.
        holder.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyDetailNewsListAdapter.ItemVievHolder holder = this.holder;
        // Null means unbind already ran; it throws rather than clearing the fields twice.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.content = null;
        holder.author = null;
        holder.time = null;
        holder.line = null;
    }
}
