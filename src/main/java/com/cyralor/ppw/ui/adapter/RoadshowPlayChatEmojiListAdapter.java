/*
 * Offers the emoji set of a replay chat as RecyclerView cells and reports a tapped emoji to a
 * selection callback. The constructor copies every entry of the map from SpanResource.getBrowMap
 * into the list once. The cell order therefore follows that map's iteration order, and no method
 * changes the list afterwards. Binding stores each cell's position on its view, and one shared
 * click listener reads it back to find the emoji.
 */
package com.cyralor.ppw.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gensee.adapter.SelectAvatarInterface;
import com.gensee.chat.gif.SpanResource;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.local.Emoji;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 路演回放聊天表情列表适配器
 */
public class RoadshowPlayChatEmojiListAdapter extends RecyclerView.Adapter {
    private List<Emoji> emojis = new ArrayList<>();
    /**
     * Receives the selected emoji. It may be null, in which case taps do nothing.
     */
    private SelectAvatarInterface selectAvatarCallback;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public RoadshowPlayChatEmojiListAdapter(SelectAvatarInterface selectAvatarCallback) {
        this.selectAvatarCallback = selectAvatarCallback;

        Map<String, Drawable> map = SpanResource.getBrowMap(UiUtil.getAppContext());
        for (Map.Entry<String, Drawable> entry : map.entrySet()) {
            emojis.add(new Emoji(entry.getKey(), entry.getValue()));
        }
    }

    @NonNull
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_roadshow_play_chat_emoji, parent, false));
    }

    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position) {
        Emoji emoji = getItem(position);
        if (emoji != null) {
            // The drawable is set as the view's background, not its image.
            ViewUtils.setBackgroundCompat(holder.img, emoji.getResDrawable());
            // The view's own id serves as the tag key, which meets setTag's need for a resource id
            // key. The listener reads the tag back with the same key.
            holder.img.setTag(holder.img.getId(), position);
            holder.img.setOnClickListener(emojiClickListener);
        }
    }

    /**
     * Shared by all cells. It looks the emoji up again by the stored position and passes its res
     * id and drawable to the callback.
     */
    private View.OnClickListener emojiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag(v.getId());
            Emoji emoji = getItem(position);
            if (emoji != null && selectAvatarCallback != null)
                selectAvatarCallback.selectAvatar(emoji.getResId(), emoji.getResDrawable());
        }
    };

    @Override
    public int getItemCount() {
        return emojis.size();
    }

    public Emoji getItem(int position) {
        // Returns null at or past the end of the list.
        return position < emojis.size() ? emojis.get(position) : null;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView img;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
