/*
 * Shows the news articles attached to an equity investment product and opens the article screen on
 * tap. Items are ArticleDicBean.ListBeanXX objects. Binding fills the title, source, a yyyy-MM-dd
 * date and a thumbnail with the default news drawable, and hides the divider after the last row.
 * onItemClick copies the article's open flag, type, id, URL and title into the intent for
 * NewsDetailActivity.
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
import com.cyralor.ppw.bean.EquityInvestmentProductDetailBean;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.ImageLoader2;

public class EquitymentProductAboutNewsAdapter extends BaseRecyclerViewAdapter {

    public EquitymentProductAboutNewsAdapter(BaseActivity activity) {
        super(activity);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the stored activity without attaching them to the parent, so the
        // RecyclerView adds each row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_news,parent,
                false));
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        EquityInvestmentProductDetailBean.DataBean.ArticleDicBean.ListBeanXX article =
                (EquityInvestmentProductDetailBean.DataBean.ArticleDicBean.ListBeanXX) items.get(position);
        // A null item leaves the row's previous content untouched.
        if(article != null){
            viewHolder.tvNewsTitle.setText(article.getArticle_title());
            viewHolder.tvNewsSource.setText(article.getArticle_from());
            // The timestamp is handed to DateUtils.formatTimestamp with a day-only pattern, so the
            // time of day is not shown.
            viewHolder.tvNewsTime.setText(DateUtils.formatTimestamp(article.getArticle_timestamp(), "yyyy-MM-dd"));
            ImageLoader2.displayImage(article.getArticle_image(), viewHolder.ivNewsImage, R
                    .drawable.smw_default_news);
            // The last row, at position getItemCount() - 1, drops its divider. Every other row
            // turns it back on, because a recycled holder may have had it hidden. With one item,
            // position 0 is both first and last and shows no divider.
            if (position == getItemCount() - 1) {
                viewHolder.dividerLine.setVisibility(View.GONE);
            }else{
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onItemClick(View v, int position) {
        EquityInvestmentProductDetailBean.DataBean.ArticleDicBean.ListBeanXX article =
                (EquityInvestmentProductDetailBean.DataBean.ArticleDicBean.ListBeanXX) items.get(position);
        if(article != null){
            Intent intent = new Intent(activity, NewsDetailActivity.class);
            intent.putExtra("isOpen", article.isArticle_is_open());
            intent.putExtra("newsType", article.getArticle_type());
            // The id is converted to a string, so the newsId extra carries "15" for id 15, while
            // the open flag and type are put as they are returned.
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
        @BindView(R.id.dividerLine)
        View dividerLine;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
