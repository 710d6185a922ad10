/*
 * Binds the message text view of the current user's chat row by id, and unbind clears it again.
 * The holder reference is set to null before the field, so a repeated unbind throws
 * IllegalStateException.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RoadshowLivingChatMsgListAdapter$ItemMeViewHolder_ViewBinding implements Unbinder {
    private RoadshowLivingChatMsgListAdapter.ItemMeViewHolder holder;

    @UiThread
    public RoadshowLivingChatMsgListAdapter$ItemMeViewHolder_ViewBinding(RoadshowLivingChatMsgListAdapter.ItemMeViewHolder holder, View source) {
        this.holder = holder;
        // Throws if R.id.msg is missing under source or is not a TextView.
        holder.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadshowLivingChatMsgListAdapter.ItemMeViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.msg = null;
    }
}
