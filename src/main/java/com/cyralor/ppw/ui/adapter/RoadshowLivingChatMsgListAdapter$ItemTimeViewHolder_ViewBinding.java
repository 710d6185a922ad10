/*
 * Binds the time text view of a system-time chat row by id, and unbind clears it. The holder
 * reference is nulled first, so a second unbind throws IllegalStateException.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RoadshowLivingChatMsgListAdapter$ItemTimeViewHolder_ViewBinding implements Unbinder {
    private RoadshowLivingChatMsgListAdapter.ItemTimeViewHolder holder;

    @UiThread
    public RoadshowLivingChatMsgListAdapter$ItemTimeViewHolder_ViewBinding(RoadshowLivingChatMsgListAdapter.ItemTimeViewHolder holder, View source) {
        this.holder = holder;
        // Throws if R.id.time is missing under source or is not a TextView.
        holder.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadshowLivingChatMsgListAdapter.ItemTimeViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.time = null;
    }
}
