/*
 * Feeds a RecyclerView with live chat messages held in one in-memory list. Each message's who
 * value serves as the view type, so onCreateViewHolder inflates the own, other-user or system row
 * layout, and onBindViewHolder casts the recycled holder back to that same kind. Each mutating
 * method changes the list first and then sends the matching notify call, which keeps the positions
 * RecyclerView sees in step with the list.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gensee.view.MyTextViewEx;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.local.ChatMsgModel;

import java.util.ArrayList;
import java.util.List;

public class RoadshowPlayChatMsgListAdapter extends RecyclerView.Adapter {

    /**
     * Single backing store: positions, view types and item count all read from this list.
     */
    private List<ChatMsgModel> messages = new ArrayList();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseMessageViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent, viewType);
    }


    /**
     * Empties the list and sends a full refresh, because there are no per-item removals to report.
     */
    public void clear() {
        messages.clear();
        notifyDataSetChanged();
    }

    public void addMessage(ChatMsgModel message) {
        messages.add(message);
        // The new item is always last, so its position is size minus one: after adding to 4
        // messages, position 4 is reported.
        notifyItemInserted(messages.size() - 1);

    }

    /**
     * Appends at the end; with notify false the list is told nothing.
     */
    public void addMessage(ChatMsgModel message, boolean notify) {
        messages.add(message);
        if (notify) {
            notifyItemInserted(messages.size() - 1);
        }
    }

    /**
     * Example: with 5 messages and a 3-item list, start is 5 and positions 5 to 7 are reported
     * inserted; an empty list reports a zero-length range.
     */
    public void addMessages(List<ChatMsgModel> list) {
        int start = messages.size();
        messages.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Position of the last message; -1 when there is none.
     */
    public int getLastPosition() {
        return messages.size() - 1;
    }

    /**
     * The contains check keeps an absent message from producing a removal notice with index -1.
     */
    public void removeMessage(ChatMsgModel message) {
        if (messages.contains(message)) {
            // indexOf and remove(Object) both act on the first equal element, so the removed
            // position matches the reported index even when duplicates exist.
            int index = messages.indexOf(message);
            messages.remove(message);
            notifyItemRemoved(index);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The who value becomes the view type, so a who outside the three known constants makes
        // createMessageViewHolder throw.
        return messages.get(position).who;
    }

    // who: 1 = own message, 2 = other user's message, 3 = system message
    @NonNull
    public BaseMessageViewHolder createMessageViewHolder(@NonNull ViewGroup parent, int who) {
        BaseMessageViewHolder holder;
        // Each row layout is inflated without attaching to parent, since RecyclerView attaches the
        // view itself.
        if (who == ChatMsgModel.WHO_ME) {
            holder = new RoadshowPlayChatMsgListAdapter.ItemMeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow_play_chat_msg_me, parent, false));
        } else if (who == ChatMsgModel.WHO_OTHERS) {
            holder = new RoadshowPlayChatMsgListAdapter.ItemOthersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow_play_chat_msg_others, parent, false));
        } else if (who == ChatMsgModel.WHO_SYSTEM) {
            holder = new RoadshowPlayChatMsgListAdapter.ItemSystemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow_play_chat_msg_system, parent, false));
        } else {
            throw new IllegalArgumentException("viewType is error!");
        }
        return holder;
    }

    public void bindViewHolder(@NonNull BaseMessageViewHolder viewHolder, int position) {
        // getMessage returns null for a position at or past the end, in which case the holder is
        // left as it was.
        ChatMsgModel msg = getMessage(position);
        if (msg != null) {
            // The casts below hold because RecyclerView only hands back a holder created for the
            // same view type, which is the message's who value.
            switch (msg.who) {
                case ChatMsgModel.WHO_ME:
                    ((ItemMeViewHolder) viewHolder).msg.setRichText(msg.rich);
                    break;
                case ChatMsgModel.WHO_OTHERS:
                    ItemOthersViewHolder holder = (ItemOthersViewHolder) viewHolder;
                    // The sender name is shown followed by a colon; a null name is formatted as
                    // the text null.
                    holder.userName.setText(String.format("%s:", msg.senderName));
                    holder.msg.setRichText(msg.rich);
                    break;
                case ChatMsgModel.WHO_SYSTEM:
                    ((ItemSystemViewHolder) viewHolder).msg.setRichText(msg.rich);
                default:
            }
        }

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public ChatMsgModel getMessage(int position) {
        // Only the upper bound is checked; a negative position still reaches List.get and throws.
        return position < messages.size() ? messages.get(position) : null;
    }

    /**
     * Common type so that onBindViewHolder can accept any of the three row holders before
     * switching on who.
     */
    static class BaseMessageViewHolder extends RecyclerView.ViewHolder {

        BaseMessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ItemSystemViewHolder extends BaseMessageViewHolder {
        @BindView(R.id.msg)
        MyTextViewEx msg;

        ItemSystemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemOthersViewHolder extends BaseMessageViewHolder {
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.msg)
        MyTextViewEx msg;

        ItemOthersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemMeViewHolder extends BaseMessageViewHolder {
        @BindView(R.id.msg)
        MyTextViewEx msg;

        ItemMeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
