/*
 * Feeds a live roadshow's chat list with three row kinds. A row is a time marker when the account
 * id is "-9999", the current user's message when the account id equals the SDK's user id, and
 * another user's message otherwise. getItemViewType and bindMessage run the same account-id checks
 * in the same order, so each holder cast in bindMessage matches the holder created for that type.
 * Messages are only appended, through addMessage or addMessages, each with a matching insert
 * notification, and clearMessages empties the list. The shared context starts as the application
 * context and is replaced by the parent's context whenever a holder is created.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.pelvador.util.emoji.EmojiUtils;
import com.pelvador.business.ChatServer;
import com.pelvador.business.PelvadorSDK;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RoadshowLivingChatMsgListAdapter extends RecyclerView.Adapter {
    private static final int MESSAGE_TYPE_ME = 1;
    private static final int MESSAGE_TYPE_OTHERS = 2;
    private static final int MESSAGE_TYPE_TIME = 3;

    private List<ChatServer.ChatInfo> messages = new ArrayList<>();

    /**
     * Used for emoji rendering in bindMessage; it is replaced by the parent's context in
     * createChatViewHolder.
     */
    private Context context = MyApp.getInstance().getApplicationContext();

    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    public void addMessage(ChatServer.ChatInfo message) {
        messages.add(message);
        // The new message is last, so its index is size - 1 after the add.
        notifyItemInserted(messages.size() - 1);
    }

    public void addMessages(List<ChatServer.ChatInfo> mlist) {
        // A null or empty list returns before any notification is sent.
        if (mlist == null || mlist.size() == 0) {
            return;
        }

        // The start index is taken before addAll. Example: with 5 messages and 3 added, items 5 to
        // 7 are reported as inserted.
        final int start = messages.size();
        messages.addAll(mlist);
        notifyItemRangeInserted(start, mlist.size());
    }

    @Override
    public int getItemViewType(int position) {
        final ChatServer.ChatInfo msg = messages.get(position);
        int type;
        // Account id "-9999" marks a system time message
        if (TextUtils.equals(msg.account_id, "-9999")) {
            type = MESSAGE_TYPE_TIME;
        } else if (TextUtils.equals(msg.account_id, PelvadorSDK.user.user_id)) {
            type = MESSAGE_TYPE_ME;
        } else {
            type = MESSAGE_TYPE_OTHERS;
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        return createChatViewHolder(parent, viewType);
    }

    @NonNull
    public ChatMsgViewHolder createChatViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder creation overwrites the shared context used in bindMessage.
        context = parent.getContext();

        ChatMsgViewHolder holder;
        if (viewType == MESSAGE_TYPE_ME) {
            holder = new ItemMeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow_living_chat_msg_me, parent, false));
        } else if (viewType == MESSAGE_TYPE_OTHERS) {
            holder = new ItemOthersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow_living_chat_msg_others, parent, false));
        } else if (viewType == MESSAGE_TYPE_TIME) {
            holder = new ItemTimeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow_living_chat_msg_system_time, parent, false));
        } else {
            // getItemViewType only returns 1, 2 or 3, so this branch is reached only through a
            // direct call with another type.
            throw new IllegalArgumentException("viewType is error!");
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindMessage((ChatMsgViewHolder) holder, position);
    }

    public void bindMessage(@NonNull ChatMsgViewHolder holder, int position) {
        ChatServer.ChatInfo msg = getMessage(position);

        // getMessage returns null for out-of-range positions, and the bind is then skipped.
        if (msg == null)
            return;

        if (TextUtils.equals(msg.account_id, "-9999")) {
            ItemTimeViewHolder viewHolder = ((ItemTimeViewHolder) holder);
            // A time string such as "... 14:05:30" parses with the full pattern and shows as
            // "14:05".
            Date date = DateUtils.parseDate(msg.time, "yyyy-MM-dd HH:mm:ss");
            viewHolder.time.setText(DateUtils.formatDate(date, "HH:mm"));
        } else if (TextUtils.equals(msg.account_id, PelvadorSDK.user.user_id)) {
            ((ItemMeViewHolder) holder).msg.setText(EmojiUtils.getEmojiText(context, msg.msgData.text));
        } else {
            ItemOthersViewHolder viewHolder = ((ItemOthersViewHolder) holder);
            // The sender name is followed by a colon, so a name N shows as "N:".
            viewHolder.userName.setText(String.format("%s:", msg.user_name));
            viewHolder.msg.setText(EmojiUtils.getEmojiText(context, msg.msgData.text));
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * A bounds-checked lookup that returns null instead of throwing IndexOutOfBoundsException.
     */
    public ChatServer.ChatInfo getMessage(int position) {
        ChatServer.ChatInfo msg;
        if (position >= 0 && position < messages.size()) {
            msg = messages.get(position);
        } else {
            msg = null;
        }
        return msg;
    }

    /**
     * A common base type lets bindMessage take any of the three holders and cast by branch.
     */
    static class ChatMsgViewHolder extends RecyclerView.ViewHolder {

        ChatMsgViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ItemMeViewHolder extends ChatMsgViewHolder {

        @BindView(R.id.msg)
        TextView msg;

        ItemMeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both views are bound by ButterKnife.bind through the generated binding class.
     */
    static class ItemOthersViewHolder extends ChatMsgViewHolder {
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.msg)
        TextView msg;

        ItemOthersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemTimeViewHolder extends ChatMsgViewHolder {
        @BindView(R.id.time)
        TextView time;

        ItemTimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
