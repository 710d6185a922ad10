/*
 * Shows the articles of one news category in a RecyclerView with no header row, so list indexes
 * equal adapter positions. setData replaces the list and appendData adds a page at the end. A row
 * click opens the article's detail screen and then logs a track event chosen by the category
 * number given to the constructor.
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
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class NewsReportCategoryItemAdapter extends RecyclerView.Adapter {

    private List<NewsReportBean.ListEntity> items = new ArrayList<>();
    /**
     * Category number 1 to 5, matching the numbers sent by NewsReportAdapter's header buttons; it
     * only affects which track code trackClick logs.
     */
    private int category = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public NewsReportCategoryItemAdapter(int category) {
        this.category = category;
    }

    /**
     * A null bean or an empty list is ignored, leaving the current rows shown.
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
        // With no header, preSize is both the old count and the position of the first appended
        // row.
        int preSize = items.size();
        items.addAll(list);
        // notify the appended range
        notifyItemRangeInserted(preSize, list.size());
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false));
    }

    public void bindViewHolder(ItemViewHolder viewHolder, int position) {
        NewsReportBean.ListEntity item = getItem(position);
        if (item != null) {
            ImageLoader2.loadImageWithPlaceholder(item.getArticle_image(), viewHolder.ivNewsImage,
                    R.drawable.smw_default_news);
            viewHolder.tvNewsTitle.setText(Html.fromHtml(item.getArticle_title()));
            viewHolder.tvNewsSource.setText(Html.fromHtml(item.getArticle_from()));
            viewHolder.tvNewsTime.setText(Html.fromHtml(item.getArticle_date()));
            // Stores the adapter position under the view's own id; itemClickListener reads it back
            // with the same key.
            viewHolder.itemView.setTag(viewHolder.itemView.getId(), position);
            // One listener is shared by all rows and tells them apart by that tag.
            viewHolder.itemView.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public NewsReportBean.ListEntity getItem(int position) {
        return items.get(position);
    }

    /**
     * list 跟踪
     */
    private void trackClick(int position) {
        // Only the first 20 positions are logged. The code is the category's base code plus the
        // position; for example, category 2 at position 3 logs trackCode11501 + 3.
        if (position < 20) {
            int code = -1;
            switch (category) {
                case 1:
                    code = Track.trackCode11401;
                    break;
                case 2:
                    code = Track.trackCode11501;
                    break;
                case 3:
                    code = Track.trackCode11601;
                    break;
                case 4:
                    code = Track.trackCode11701;
                    break;
                case 5:
                    code = Track.trackCode11801;
                    break;
            }
            // An unmatched category, including the initial -1, leaves code at -1 and nothing is
            // logged.
            if (code != -1) {
                TrackManager.logEvent(code + position);
            }
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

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
     * Resolves the tapped article from the stored position and opens NewsDetailActivity with its
     * open flag, type, id, url and title.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(v.getId());
            NewsReportBean.ListEntity item = getItem(position);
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
            // Tracking runs after the detail screen is started and uses the same position that was
            // read from the tag.
            trackClick(position);
        }
    };
}
