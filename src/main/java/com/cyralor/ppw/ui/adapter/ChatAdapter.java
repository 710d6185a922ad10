/*
 * Fills each row of a chat ListView with one Message. getView reuses a recycled row or inflates a
 * new one from the layout given to the constructor. It caches the row's child views in a
 * ChatMessageViewHolder kept as the row's tag, then lets the Message fill that holder itself. Both
 * avatars come from URLs set through setAvatarUrls, so each side shows the same picture on every
 * row. The current row and holder sit in fields that every getView call overwrites.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.im.Message;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.RoundImageView;

import java.util.List;

/**
 * 聊天对话框Adapter，继承自ArrayAdapter
 *
 */
public class ChatAdapter extends ArrayAdapter<Message> {

	/**
	 * Row layout resource taken from the constructor's resource id; inflated for every new row.
	 */
	private int layoutResId;
	/**
	 * Only hold the row of the most recent getView call; nothing else reads them.
	 */
	private View currentView;
	private ChatMessageViewHolder holder;
	private String leftAvatarUrl;
	private String rightAvatarUrl;
	private final String logTag = "ChatAdapter";
	
	public ChatAdapter(Context context, int textViewResourceId, List<Message> objects) {
		super(context, textViewResourceId, objects);
		this.layoutResId = textViewResourceId;
	}
	
	/**
	 * Filled once per inflated row; Message.showMessage decides which of these views it shows and
	 * fills.
	 */
	public class ChatMessageViewHolder{
		public RelativeLayout leftMessage;
		public RelativeLayout rightMessage;
		public RelativeLayout leftPanel;
		public RelativeLayout rightPanel;
		public ProgressBar sendingProgress;
		public ImageView sendError;
		public TextView senderName;
		public TextView rightDesc;
		public TextView leftDesc;
		public RoundImageView leftAvatar;
		public RoundImageView rightAvatar;
		public TextView systemMessage;
		public RelativeLayout normalMessageLayout;
	}
	
	/**
	 * Rows already on screen keep their old avatars until they are drawn again.
	 */
	public void setAvatarUrls(String leftAvatarUrl, String rightAvatarUrl) {
		this.leftAvatarUrl = leftAvatarUrl;
		this.rightAvatarUrl = rightAvatarUrl;
	}

	/**
	 * Item ids equal positions, so an id stays with a message only while no rows are inserted or
	 * removed before it; inserting one at index 0 turns id 3 into id 4.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}		
		
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A recycled row already carries the holder set as its tag below.
		if(convertView != null) {
			currentView = convertView;
			holder = (ChatMessageViewHolder)currentView.getTag();
		} else {
			// With a null parent, the layout root's own layout_ attributes are not applied.
			currentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
			holder = new ChatMessageViewHolder();
			holder.leftMessage = currentView.findViewById(R.id.leftMessage);
			holder.rightMessage = currentView.findViewById(R.id.rightMessage);
			holder.leftPanel = currentView.findViewById(R.id.leftPanel);
			holder.rightPanel = currentView.findViewById(R.id.rightPanel);
			holder.sendingProgress = currentView.findViewById(R.id.sending);
			holder.sendError = currentView.findViewById(R.id.sendError);
			holder.senderName = currentView.findViewById(R.id.sender);
			holder.rightDesc = currentView.findViewById(R.id.rightDesc);
			holder.leftDesc = currentView.findViewById(R.id.leftDesc);
			holder.leftAvatar = currentView.findViewById(R.id.leftAvatar);
			holder.rightAvatar = currentView.findViewById(R.id.rightAvatar);
			holder.systemMessage = currentView.findViewById(R.id.systemMessage);
			holder.normalMessageLayout = currentView.findViewById(R.id.rl_nomal_msg);
			currentView.setTag(holder);
		}
				
		// For a position past the end, the row keeps whatever a recycled view last showed.
		if(position < getCount()) {
			Message m = getItem(position);
			m.showMessage(holder, getContext());
			// 头像地址为空时显示默认头像
			if(TextUtil.isEmptyOrNull(rightAvatarUrl)) {
				holder.rightAvatar.setImageDrawable(UiUtil.getDrawable(R.drawable.smw_default_avatar));
			} else {
				// The default avatar is passed to the loader too, to show until the image arrives.
				ImageLoader2.loadImage(rightAvatarUrl, holder.rightAvatar, R.drawable.smw_default_avatar);
				
			}
			if (TextUtil.isEmptyOrNull(leftAvatarUrl)) {
				holder.leftAvatar.setImageDrawable(UiUtil.getDrawable(R.drawable.smw_default_avatar));
			} else {
				ImageLoader2.loadImage(leftAvatarUrl, holder.leftAvatar, R.drawable.smw_default_avatar);
			}
			
		}
		
		return currentView;
	}
		
}
