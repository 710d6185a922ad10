/*
 * Adapts conversations to a RecyclerView on top of BaseRecyclerViewAdapter. Each row is inflated
 * from item_conversation into a holder that adds nothing to BaseViewHolder. Binding and tap
 * handling are left empty, and long presses are not consumed.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.im.Conversation;

public class ConversationListAdapter extends BaseRecyclerViewAdapter<Conversation, ConversationListAdapter.ConversationItemViewHolder> {
    public ConversationListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected ConversationItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params while RecyclerView
        // attaches the row itself.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.item_conversation, parent, false);
        return new ConversationItemViewHolder(rootView);
    }

    @Override
    protected void bindItemViewHolder(ConversationItemViewHolder holder, int position) {

    }

    @Override
    protected void onItemClick(View view, int position) {

    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        // False reports the long press as not handled.
        return false;
    }

    static class ConversationItemViewHolder extends BaseViewHolder {

        public ConversationItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
