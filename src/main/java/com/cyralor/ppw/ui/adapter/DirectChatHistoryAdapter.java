package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.im.Conversation;
import com.cyralor.ppw.bean.local.ChatInfo;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.im.TimeFormatter;

import java.util.List;

/**
 * Chat history of the direct-connection page: one row per conversation with the contact's avatar,
 * name and company (from its ChatInfo), the last message, its time and the unread count. A row
 * swipes open a delete button, reported to the OnDeleteListener. Tapping a row opens the chat
 * through the contact's route.
 * <p>
 * Unlike other adapters it keeps the list it is given (the page edits that list in place and then
 * calls notifyDataSetChanged).
 */
public class DirectChatHistoryAdapter extends BaseRecyclerViewAdapter<Conversation, DirectChatHistoryAdapter.ItemViewHolder> {

    public interface OnDeleteListener {
        void onDeleteClick(Conversation conversation);
    }

    private OnDeleteListener onDeleteListener;

    public DirectChatHistoryAdapter(BaseActivity activity) {
        super(activity);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    /**
     * Shows the given list itself (not a copy); null is ignored.
     */
    @Override
    public void setItems(List<Conversation> conversations) {
        if (conversations != null) {
            items = conversations;
            notifyDataSetChanged();
        }
    }

    @Override
    protected ItemViewHolder inflateViewHolder(ViewGroup parent, int type) {
        return new ItemViewHolder(R.layout.item_direct_chat_history, parent);
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int position) {
        final Conversation conversation = getItem(position);
        ChatInfo info = conversation.getChatInfo();
        String name = info != null && !TextUtil.isEmptyOrNull(info.getUserName()) ? info.getUserName() : conversation.getName();
        holder.tvName.setText(name);
        holder.tvCompany.setText(info != null ? info.getCompany() : null);
        ImageLoader2.display(info != null ? info.getImgUrl() : null, holder.ivAvatar, R.drawable.smw_default_avatar);
        holder.tvLastMessage.setText(conversation.getLastMessageSummary());
        long time = conversation.getLastMessageTime();
        holder.tvTime.setText(time > 0 ? TimeFormatter.formatTime(time) : "");

        long unread = conversation.getUnreadNum();
        if (unread <= 0) {
            holder.tvUnread.setVisibility(View.INVISIBLE);
        } else {
            holder.tvUnread.setVisibility(View.VISIBLE);
            holder.tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        }

        holder.btnDelete.setOnClickListener(v -> {
            if (onDeleteListener != null) {
                onDeleteListener.onDeleteClick(conversation);
            }
        });
    }

    /**
     * Opens the chat by the contact's route; a conversation whose contact is not known yet opens
     * nothing.
     */
    @Override
    protected void onItemClick(View v, int position) {
        Conversation conversation = getItem(position);
        ChatInfo info = conversation.getChatInfo();
        if (info != null) {
            RouteUtil.route(v.getContext(), info.getRouteCode(), info.getRuteCodeParams());
        }
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        return false;
    }

    static class ItemViewHolder extends BaseViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvCompany;
        TextView tvLastMessage;
        TextView tvTime;
        TextView tvUnread;
        View btnDelete;

        ItemViewHolder(int layoutRes, ViewGroup parent) {
            super(layoutRes, parent);
            ivAvatar = itemView.findViewById(R.id.iv_chat_avatar);
            tvName = itemView.findViewById(R.id.tv_chat_name);
            tvCompany = itemView.findViewById(R.id.tv_chat_company);
            tvLastMessage = itemView.findViewById(R.id.tv_chat_last_message);
            tvTime = itemView.findViewById(R.id.tv_chat_time);
            tvUnread = itemView.findViewById(R.id.tv_chat_unread);
            btnDelete = itemView.findViewById(R.id.btn_chat_delete);
        }
    }
}
