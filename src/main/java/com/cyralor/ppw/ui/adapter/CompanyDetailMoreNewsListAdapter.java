/*
 * Lists company news articles in a list that starts empty, since the constructor supplies no
 * items. inflateViewHolder builds rows from item_company_detail_news_more, and onBindHolder fills
 * the title, source, date and image from a CompanyDetailMoreNewsBean.DataBean.ListBean.
 * onItemClick opens NewsDetailActivity with four extras taken from the same item, and
 * onItemLongClick returns true with no other action.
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
import com.cyralor.ppw.bean.CompanyDetailMoreNewsBean;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.ImageLoader2;

public class CompanyDetailMoreNewsListAdapter extends BaseRecyclerViewAdapter {

    public CompanyDetailMoreNewsListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ItemVievHolder viewHolder = createItemViewHolder(parent, viewType);
        return viewHolder;
    }

    protected ItemVievHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_company_detail_news_more, parent, false);
        return new ItemVievHolder(view);
    }


    protected void bindItemViewHolder(ItemVievHolder holder, int position) {
        CompanyDetailMoreNewsBean.DataBean.ListBean mStrategyBean=(CompanyDetailMoreNewsBean.DataBean.ListBean)getItem(position);
        // The title goes through HtmlUtils.fromHtml, so markup in it is converted before display
        // instead of being shown as raw tags.
        holder.content.setText(HtmlUtils.fromHtml(mStrategyBean.getArticle_title()));
        holder.author.setText(mStrategyBean.getArticle_from());
        // The timestamp is formatted with the "yyyy-MM-dd" pattern, so only year, month and day
        // are shown.
        holder.time.setText(DateUtils.format(mStrategyBean.getArticle_timestamp(),"yyyy-MM-dd"));
        // smw_default_news is passed as the fallback drawable for the image load.
        ImageLoader2.loadImage(mStrategyBean.getArticle_image(), holder.img, R.drawable.smw_default_news);
    }


    @Override
    protected void onItemClick(View view, int position) {
        CompanyDetailMoreNewsBean.DataBean.ListBean mStrategyBean=(CompanyDetailMoreNewsBean.DataBean.ListBean)getItem(position);
        // The receiving screen must read these exact key strings to get the values. The title is
        // passed raw, without the HTML conversion used for display.
        ActivityNavigator.from(activity).putExtra("isOpen", mStrategyBean.isArticle_is_open())
                .putExtra("newsType", mStrategyBean.getArticle_type())
                .putExtra("newsId", mStrategyBean.getArticle_id())
                .putExtra("newsTitle", mStrategyBean.getArticle_title())
                .start(NewsDetailActivity.class);
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return true;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position) {
        // The cast is valid because createItemViewHolder returns only ItemVievHolder instances.
        bindItemViewHolder((ItemVievHolder) holder, position);
    }

    static class ItemVievHolder extends BaseViewHolder {
        @BindView(R.id.content)TextView content;
        @BindView(R.id.author)TextView author;
        @BindView(R.id.time)TextView time;
        @BindView(R.id.img)ImageView img;

        ItemVievHolder(View itemView) {
            super(itemView);
        }

    }
}
