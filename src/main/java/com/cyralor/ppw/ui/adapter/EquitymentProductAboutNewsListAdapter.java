/*
 * Shows a full list of product-related news built from
 * EquitymentProductAboutNewsListBean.DataBean.ListBean items, and opens NewsDetailActivity on tap.
 * Rows reuse the item_news layout but bind only the title, source, day-level date and thumbnail;
 * the divider in that layout is never touched. A click passes the article's open flag, type,
 * string id, URL and title as intent extras.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Intent;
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
import com.cyralor.ppw.bean.EquitymentProductAboutNewsListBean;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.ImageLoader2;

public class EquitymentProductAboutNewsListAdapter extends BaseRecyclerViewAdapter {
    public EquitymentProductAboutNewsListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated from the stored activity with attachToRoot false, so the
        // RecyclerView attaches it.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_news,parent,
                false));
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast assumes every entry is a ListBean; any other type in items throws
        // ClassCastException at bind time.
        EquitymentProductAboutNewsListBean.DataBean.ListBean article =
                (EquitymentProductAboutNewsListBean.DataBean.ListBean) items.get(position);
        if(article != null){
            viewHolder.tvNewsTitle.setText(article.getArticle_title());
            viewHolder.tvNewsSource.setText(article.getArticle_from());
            // Only the year, month and day survive the yyyy-MM-dd pattern.
            viewHolder.tvNewsTime.setText(DateUtils.formatTimestamp(article.getArticle_timestamp(), "yyyy-MM-dd"));
            ImageLoader2.displayImage(article.getArticle_image(), viewHolder.ivNewsImage, R
                    .drawable.smw_default_news);
        }
    }

    @Override
    protected void onItemClick(View v, int position) {
        EquitymentProductAboutNewsListBean.DataBean.ListBean article =
                (EquitymentProductAboutNewsListBean.DataBean.ListBean) items.get(position);
        // A null article ignores the tap rather than opening an empty detail screen.
        if(article != null){
            Intent intent = new Intent(activity, NewsDetailActivity.class);
            intent.putExtra("isOpen", article.isArticle_is_open());
            intent.putExtra("newsType", article.getArticle_type());
            // String.valueOf turns the numeric id into text, so id 15 travels as "15" under the
            // newsId key.
            intent.putExtra("newsId",String.valueOf(article.getArticle_id()));
            intent.putExtra("url",article.getArticle_url());
            intent.putExtra("newsTitle", article.getArticle_title());
            activity.startActivity(intent);
        }
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        return false;
    }


    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_source)
        TextView tvNewsSource;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
