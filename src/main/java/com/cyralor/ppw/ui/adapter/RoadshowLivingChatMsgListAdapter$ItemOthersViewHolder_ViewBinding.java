/*
 * Binds the message text and sender-name views of another user's chat row by id. Unbind drops the
 * holder reference first, so a second call throws IllegalStateException, and then nulls both
 * fields.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RoadshowLivingChatMsgListAdapter$ItemOthersViewHolder_ViewBinding implements Unbinder {
    private RoadshowLivingChatMsgListAdapter.ItemOthersViewHolder holder;

    @UiThread
    public RoadshowLivingChatMsgListAdapter$ItemOthersViewHolder_ViewBinding(RoadshowLivingChatMsgListAdapter.ItemOthersViewHolder holder, View source) {
        this.holder = holder;
        holder.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
        // Same required lookup as msg: a missing or non-TextView userName view throws.
        holder.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadshowLivingChatMsgListAdapter.ItemOthersViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.msg = null;
        holder.userName = null;
    }
}
