/*
 * Shows a news list in a RecyclerView whose first row is a fixed header of category shortcuts,
 * followed by one row per article. The backing list keeps a null placeholder at index 0 for that
 * header, so adapter positions line up directly with list indexes. setData replaces the articles
 * while keeping the placeholder, and appendData adds a page at the end. Clicks go to two shared
 * listeners: header buttons open a category list or a web page, and article rows open the detail
 * screen. Both start their screens from the app's current activity rather than from the adapter's
 * context.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.NewsReportBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.CommonWebByTypeActivity;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.ui.activity.NewsReportCategoryItemActivity;
import com.cyralor.ppw.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class NewsReportAdapter extends RecyclerView.Adapter {

    /**
     * Position 0 is always the header; every other position is an article row (see
     * getItemViewType).
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * Index 0 holds a null placeholder for the header, so the list size is the article count plus
     * one.
     */
    private List<NewsReportBean.ListEntity> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The header slot is added at construction so the header shows even before any data arrives.
     */
    public NewsReportAdapter() {
        items.add(null);
    }

    /**
     * A null bean or an empty list is ignored, so the articles already shown stay on screen.
     */
    public void setData(NewsReportBean bean) {
        if (bean == null) {
            return;
        }
        List<NewsReportBean.ListEntity> list = bean.getList();
        if (list == null || list.size() == 0) {
            return;
        }
        items.clear();
        // Re-adds the header placeholder after the clear, keeping articles at positions 1 and up.
        items.add(null);
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void appendData(NewsReportBean bean) {
        if (bean == null) {
            return;
        }
        List<NewsReportBean.ListEntity> list = bean.getList();
        if (list == null || list.size() == 0) {
            return;
        }
        // preSize counts the header slot, so it is exactly the position of the first new row.
        // Example: header plus 10 articles gives 11, and appending 5 notifies positions 11 to 15.
        int preSize = items.size();
        items.addAll(list);
        // notify the appended range
        notifyItemRangeInserted(preSize, list.size());
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_listheader_news_report, parent, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_news, parent, false));
        }
    }

    /**
     * Position 0 is the header, whose buttons are wired in its constructor, so only article rows
     * are bound here.
     */
    public void bindViewHolder(BaseViewHolder holder, int position) {
        if (position != 0) {
            NewsReportBean.ListEntity item = getItem(position);
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            if (item != null) {
                ImageLoader2.loadImageWithPlaceholder(item.getArticle_image(), viewHolder.ivNewsImage,
                        R.drawable.smw_default_news);
                viewHolder.tvNewsTitle.setText(Html.fromHtml(item.getArticle_title()));
                viewHolder.tvNewsSource.setText(Html.fromHtml(item.getArticle_from()));
                viewHolder.tvNewsTime.setText(Html.fromHtml(item.getArticle_date()));
                // Stores the adapter position under the view's own id as key; itemClickListener
                // reads it back with the same key to find the article.
                viewHolder.itemView.setTag(viewHolder.itemView.getId(), position);
                // One listener instance is shared by all rows; the stored tag is what tells the
                // clicks apart.
                viewHolder.itemView.setOnClickListener(itemClickListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public NewsReportBean.ListEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Wires all six category buttons to the one categoryClickListener, which tells them apart by
     * view id.
     */
    class HeaderViewHolder extends BaseViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.category_interview).setOnClickListener(categoryClickListener);
            itemView.findViewById(R.id.category_rate).setOnClickListener(categoryClickListener);
            itemView.findViewById(R.id.category_industry).setOnClickListener(categoryClickListener);
            itemView.findViewById(R.id.category_belief).setOnClickListener(categoryClickListener);
            itemView.findViewById(R.id.category_hedge).setOnClickListener(categoryClickListener);
            itemView.findViewById(R.id.category_rz).setOnClickListener(categoryClickListener);
        }
    }


    /**
     * ButterKnife fills the annotated views from the inflated item_news layout when the holder is
     * created.
     */
    class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_source)
        TextView tvNewsSource;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The first five buttons map to category numbers 1 to 5, passed as a string extra to
     * NewsReportCategoryItemActivity; for example, category_rate gives n = 2 and the extra "2".
     * Each click also logs a track code and a statistics event.
     */
    private View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Activity activity = MyApp.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
            // -1 stays for an id not matched below, and then nothing is launched.
            int n = -1;
            switch (v.getId()) {
                case R.id.category_interview:
                    n = 1;
                    TrackManager.logEvent(Track.trackCode11101);
                    StatisticsManager.onEvent("NewsReportInterview");
                    break;
                case R.id.category_rate:
                    n = 2;
                    TrackManager.logEvent(Track.trackCode11102);
                    StatisticsManager.onEvent("NewsReportRate");
                    break;
                case R.id.category_industry:
                    n = 3;
                    TrackManager.logEvent(Track.trackCode11103);
                    StatisticsManager.onEvent("NewsReportField");
                    break;
                case R.id.category_belief:
                    n = 4;
                    TrackManager.logEvent(Track.trackCode11104);
                    StatisticsManager.onEvent("NewsReportConfidence");
                    break;
                case R.id.category_hedge:
                    n = 5;
                    TrackManager.logEvent(Track.trackCode11105);
                    StatisticsManager.onEvent("NewsReportHedge");
                    break;
                // This button opens a web screen instead of a category list and returns early,
                // skipping the category launch below.
                case R.id.category_rz:
                    Intent intent = new Intent(activity, CommonWebByTypeActivity.class);
                    intent.putExtra("key_intent_jump_data", "about_article");
                    activity.startActivity(intent);
                    TrackManager.logEvent(Track.trackCode11106);
                    StatisticsManager.onEvent("NewsReportRzRate");
                    return;
            }
            if (n != -1) {
                Intent intent = new Intent(activity, NewsReportCategoryItemActivity.class);
                intent.putExtra("key_intent_jump_data", String.valueOf(n));
                activity.startActivity(intent);
            }
        }
    };

    /**
     * Finds the article from the position tag set in bindViewHolder and opens NewsDetailActivity
     * with its open flag, type, id, url and title.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(v.getId());
            NewsReportBean.ListEntity item = getItem(position);
            // Skips the null header placeholder at index 0.
            if (item == null) {
                return;
            }
            Activity activity = MyApp.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, NewsDetailActivity.class);
            intent.putExtra("isOpen", item.isArticle_is_open());
            intent.putExtra("newsType", item.getArticle_type());
            intent.putExtra("newsId", item.getArticle_id());
            intent.putExtra("url", item.getArticle_url());
            intent.putExtra("newsTitle", item.getArticle_title());

            activity.startActivity(intent);
            TrackManager.logEvent(Track.trackCode11201);
        }
    };
}
