/*
 * Lists followed news articles, one row each showing an HTML-parsed title, the source, the date
 * and a thumbnail with a default image. Unlike the company and manager adapters, it uses the typed
 * base adapter, so getItem and items return the article bean without a cast. A tap opens
 * NewsDetailActivity from the app's current top activity and passes the article's open flag, type,
 * id, URL and title as intent extras.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.AttentionNewsBean;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.ImageLoader2;

public class AttentionNewsAdapter extends BaseRecyclerViewAdapter<AttentionNewsBean.ListBean, BaseViewHolder> {

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        bindItemViewHolder(viewHolder, position);
    }

    public AttentionNewsAdapter(BaseActivity activity) {
        super(activity);
    }

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new ItemViewHolder(itemView);
    }

    protected void bindItemViewHolder(ItemViewHolder holder, int position) {

        AttentionNewsBean.ListBean item = getItem(position);
        if (item != null) {
            // Titles pass through HtmlUtils.parseHtml, so markup in them is rendered rather than
            // shown as raw tags.
            holder.tvNewsTitle.setText(HtmlUtils.parseHtml(item.getArticle_title()));
            holder.tvNewsSource.setText(item.getArticle_from());
            // The fixed yyyy-MM-dd pattern keeps only the day, so two articles from the same day
            // show the same text.
            holder.tvNewsTime.setText(DateUtils.formatDate(item.getArticle_timestamp(), "yyyy-MM-dd"));
            ImageLoader2.loadImage(item.getArticle_image(), holder.ivNewsImage, R.drawable.smw_default_news);
        }
    }

    @Override
    protected void onItemClick(View itemView, int positon) {
        // The backing list is read directly here; a null entry makes the tap do nothing.
        AttentionNewsBean.ListBean item = items.get(positon);
        if (item != null) {
            // The intent starts from the top activity that MyApp reports rather than the adapter's
            // own activity. If none is reported, the tap is ignored.
            Activity topActivity = MyApp.getInstance().getTopActivity();

            if (topActivity != null) {
                Intent intent = new Intent(topActivity, NewsDetailActivity.class);
                // The extras use plain string keys, so any code reading this intent must use
                // exactly these names.
                intent.putExtra("isOpen", item.isArticle_is_open());
                intent.putExtra("newsType", item.getArticle_type());
                intent.putExtra("newsId", item.getArticle_id());
                intent.putExtra("url", item.getArticle_url());
                intent.putExtra("newsTitle", item.getArticle_title());
                topActivity.startActivity(intent);
            }

        }

    }

    @Override
    protected boolean onItemLongClick(View itemView, int positon) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    /**
     * Inner holder that fills its annotated fields in its constructor through ButterKnife.bind.
     */
    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_source)
        TextView tvNewsSource;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
