/*
 * Shows hot topics in a RecyclerView as cards, each with a title and a center-cropped image, and
 * opens a topic page when a card is tapped. Entries come in through setItems or appendItems, and
 * getItemCount and getItem read them. Binding tags each item view with its position. The single
 * shared click listener reads that tag, asks EasyActionManager2 for a login check on the hot-topic
 * URL, and starts TopicActivity only if the check reports true.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.HotTopicListBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.TopicActivity;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.UrlDealForLoginAndSubriceUtils;

import java.util.ArrayList;
import java.util.List;

public class HotTopicListAdapter extends RecyclerView.Adapter {

    private List<HotTopicListBean.ListBean> items = new ArrayList<>();
    private Context context;

    public HotTopicListAdapter(Context context) {
        this.context = context;
        refresh();
    }

    /**
     * Replaces all entries and redraws; null or empty input is ignored, so the old entries stay on
     * screen.
     */
    public void setItems(List<HotTopicListBean.ListBean> entities) {
        if (entities == null || entities.size() == 0) {
            return;
        }
        items.clear();
        items.addAll(entities);
        notifyDataSetChanged();
    }

    /**
     * Adds after the current entries, e.g. 10 shown plus 5 appended gives 15, then redraws the
     * whole list; null or empty input does nothing.
     */
    public void appendItems(List<HotTopicListBean.ListBean> entities) {
        if (entities == null || entities.size() == 0) {
            return;
        }
        items.addAll(entities);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_topic, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position;
        // every type still inflates the same layout.
        return position;
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        HotTopicListBean.ListBean entity = getItem(position);
        if (entity != null) {
            holder.tvTopicTitle.setText(entity.getSubject_title());

            // The tag is keyed by the title view's id so itemClickListener can map the tapped view
            // back to its entry.
            holder.itemView.setTag(R.id.tv_topic_title, position);
            holder.ivTopicImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader2.loadImageWithPlaceholder(entity.getSubject_image(), holder.ivTopicImage,R.drawable.smw_default_banner_boutique);
            holder.itemView.setOnClickListener(itemClickListener);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_topic_image)
        ImageView ivTopicImage;
        @BindView(R.id.tv_topic_title)
        TextView tvTopicTitle;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null at or past the end; bind and click both check for that.
     */
    public HotTopicListBean.ListBean getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int position = (Integer)v.getTag(R.id.tv_topic_title);
            final HotTopicListBean.ListBean entity = getItem(position);
            if (entity != null) {
                // 显示对应的专题页
                EasyActionManager2.checkLoginForUrl(UrlDealForLoginAndSubriceUtils.dealUrl(URLConstant.HOT_TOPIC_URL), new IActionCallback() {
                    @Override
                    public void onResult(boolean isAutoLogin) {
                        // The page opens only when the callback reports true, and it gets the
                        // topic's title, id and type as extras.
                        if (isAutoLogin) {
                            Intent intent = new Intent(context, TopicActivity.class);
                            intent.putExtra("KEY_TOPIC_TITLE", entity.getSubject_title());
                            intent.putExtra("KEY_TOPIC_ID", entity.getSubject_id());
                            intent.putExtra("KEY_TOPIC_TYPE", entity.getSubject_type());
                            context.startActivity(intent);
                        }
                    }
                });
                // Tracking does not wait on the login result and covers only the first 20
                // positions. The track id combines Track.HOT_TOPIC_ITEM with the 0-based position
                // and the event name uses the 1-based one, e.g. position 3 gives
                // Track.HOT_TOPIC_ITEM+3 and HotTopicItem4.
                if(position < 20){
                    TrackManager.track(Track.HOT_TOPIC_ITEM+position);
                    StatisticsManager.onEvent("HotTopicItem"+(position+1));
                }
            }
        }
    };

}
