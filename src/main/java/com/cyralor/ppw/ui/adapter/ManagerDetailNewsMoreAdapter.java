/*
 * Lists news articles with title, source, date and image, and on tap opens the article detail
 * screen with the article's type, open flag, title and id. The base adapter is used raw, so
 * getItem results are cast to the news list bean in both bindItem and onItemClick.
 * inflateViewHolder and onBindItem forward to createItemViewHolder and bindItem.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.ManagerDetailMoreNewsBean;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.ImageLoader2;

public class ManagerDetailNewsMoreAdapter extends BaseRecyclerViewAdapter {
    public ManagerDetailNewsMoreAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        bindItem((ItemViewHolder)holder, position);
    }

    protected  ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_detail_more_news, parent, false);
        return new ItemViewHolder(itemView);
    }

    protected void bindItem(ItemViewHolder holder, int position) {
        ManagerDetailMoreNewsBean.DataBean.ListBean item = (ManagerDetailMoreNewsBean.DataBean.ListBean)getItem(position);

        holder.newsTitle.setText(item.getArticle_title());
        holder.newsFrom.setText(item.getArticle_from());
        // DateUtils turns the article timestamp into a year-month-day string, so the raw value is
        // never shown.
        holder.newsTime.setText(DateUtils.formatDate(item.getArticle_timestamp(), "yyyy-MM-dd"));

        // smw_default_news is given to the image loader as the fallback drawable for this row.
        ImageLoader2.displayImage(item.getArticle_image(), holder.newsImage, R.drawable.smw_default_news);
    }

    @Override
    protected void onItemClick(View view, int position) {
        ManagerDetailMoreNewsBean.DataBean.ListBean newsData = (ManagerDetailMoreNewsBean.DataBean.ListBean)getItem(position);

        // The extras are keyed by plain strings that NewsDetailActivity must read under the same
        // names; only the article id is converted to a String before it is put.
        ActivityNavigator.from(activity).putExtra("newsType", newsData.getArticle_type())
                .putExtra("isOpen", newsData.getArticle_is_open())
                .putExtra("newsTitle", newsData.getArticle_title())
                .putExtra("newsId", String.valueOf(newsData.getArticle_id()))
                .start(NewsDetailActivity.class);
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        // Long clicks take no action and always return true.
        return true;
    }

    /**
     * This holder is public, unlike the other holders here, which are package-private.
     */
    public static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.news_title)
        TextView newsTitle;
        @BindView(R.id.news_from)
        TextView newsFrom;
        @BindView(R.id.news_date)
        TextView newsTime;
        @BindView(R.id.news_image)
        ImageView newsImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
