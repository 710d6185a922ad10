/*
 * Fills each row of a conversation ListView. getView reuses a recycled row or inflates the
 * constructor's layout, keeping a holder of the row's views in its tag. It copies the
 * conversation's name, avatar resource, last message summary and formatted time into the row, then
 * sets the unread badge by count.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.im.Conversation;
import com.cyralor.ppw.util.im.TimeFormatter;
import com.cyralor.ppw.view.MediumTextView;
import com.cyralor.ppw.view.RoundImageView;

import java.util.List;

/**
 * 会话列表Adapter
 *
 */
public class ConversationAdapter extends ArrayAdapter<Conversation> {

	private int layoutResId;
	private View currentView;
	private ConversationViewHolder holder;
	
	public ConversationAdapter(Context context, int textViewResourceId, List<Conversation> objects) {
		super(context, textViewResourceId, objects);
		this.layoutResId = textViewResourceId;
	}
	
	public class ConversationViewHolder{
		public MediumTextView nameView;
		public RoundImageView avatarView;
		public TextView lastMessageView;
		public TextView timeView;
		public TextView unreadView;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView != null) {
			currentView = convertView;
			holder = (ConversationViewHolder)currentView.getTag();
		} else {
			currentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
			holder = new ConversationViewHolder();
			holder.nameView = currentView.findViewById(R.id.name);
			holder.avatarView = currentView.findViewById(R.id.avatar);
			holder.lastMessageView = currentView.findViewById(R.id.last_message);
			holder.timeView = currentView.findViewById(R.id.message_time);
			holder.unreadView = currentView.findViewById(R.id.unread_num);
			currentView.setTag(holder);
		}
		
		Conversation c = getItem(position);
		holder.nameView.setText(c.getName());
		// getAvatar returns a drawable resource id, not a URL.
		holder.avatarView.setImageResource(c.getAvatar());
		holder.lastMessageView.setText(c.getLastMessageSummary());
		holder.timeView.setText(TimeFormatter.formatTime(c.getLastMessageTime()));
		long unreadNum = c.getUnreadNum();
		// INVISIBLE keeps the badge's space, so the other views do not shift between rows with and
		// without unread messages.
		if(unreadNum <= 0) {
			holder.unreadView.setVisibility(View.INVISIBLE);
		} else {
			holder.unreadView.setVisibility(View.VISIBLE);
			String text = String.valueOf(unreadNum);
			// 5 unread shows "5" on point1. 42 shows "42" on point2. 150 shows the time_more
			// string on point2 instead of the number.
			if(unreadNum < 10) {
				holder.unreadView.setBackground(getContext().getResources().getDrawable(R.drawable.point1));
			} else {
				holder.unreadView.setBackground(getContext().getResources().getDrawable(R.drawable.point2));
				if(unreadNum > 99) {
					text = getContext().getResources().getString(R.string.time_more);
				}
			}
			holder.unreadView.setText(text);
		}
		
		return currentView;
	}
		
}
