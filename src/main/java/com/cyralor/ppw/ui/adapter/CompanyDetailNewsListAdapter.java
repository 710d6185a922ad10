/*
 * Lists a company's related news articles. The constructor hands the list to the base adapter,
 * inflateViewHolder builds rows from item_company_detail_news, and bindItem fills in the title,
 * source, date and divider. A tap starts the news detail screen with the article's open flag,
 * type, id and title as extras, then records a tracking event.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.CompanyDetailBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.HtmlUtils;

import java.util.List;

public class CompanyDetailNewsListAdapter extends BaseRecyclerViewAdapter {

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder viewHolder, int position) {
        bindItem((ItemVievHolder) viewHolder, position);
    }

    public CompanyDetailNewsListAdapter(BaseActivity activity, List<CompanyDetailBean.DataBean.RelateArticleDicBean.ListBean> list) {
        super(activity);
        setItems(list);
    }


    protected ItemVievHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ItemVievHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_detail_news, parent, false));
    }

    protected void bindItem(ItemVievHolder holder, int position) {
        CompanyDetailBean.DataBean.RelateArticleDicBean.ListBean item = (CompanyDetailBean.DataBean.RelateArticleDicBean.ListBean) getItem(position);
        // The title is parsed as HTML for display, while onItemClick passes on the raw title
        // string.
        holder.content.setText(HtmlUtils.fromHtml(item.getArticle_title()));
        holder.author.setText(item.getArticle_from());
        // Only the date part of the timestamp is shown, in the yyyy-MM-dd pattern.
        holder.time.setText(DateUtils.format(item.getArticle_timestamp(), "yyyy-MM-dd"));
        // VISIBLE must be set explicitly on every other row because holders are recycled. With 5
        // items, position 4 hides the line and positions 0 to 3 show it, even if their view was
        // last used as the final row.
        holder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);//最后一个隐藏底线
    }

    @Override
    protected void onItemClick(View v, int position) {
        CompanyDetailBean.DataBean.RelateArticleDicBean.ListBean item = (CompanyDetailBean.DataBean.RelateArticleDicBean.ListBean) getItem(position);
        // The navigator collects the four article fields as extras, and start launches
        // NewsDetailActivity from the adapter's activity.
        ActivityNavigator.with(activity)
                .put("isOpen", item.isArticle_is_open())
                .put("newsType", item.getArticle_type())
                .put("newsId", item.getArticle_id())
                .put("newsTitle", item.getArticle_title())
                .start(NewsDetailActivity.class);
        // The tracking event is added after the navigation call, once per tap.
        TrackManager.addEvent(AppRoutes.companyNewsItemClick);
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // A long press returns true for every row and does nothing else.
        return true;
    }

    /**
     * The row holder whose four annotated fields are filled by the matching _ViewBinding
     * constructor.
     */
    static class ItemVievHolder extends BaseViewHolder {

        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.line)
        View line;

        ItemVievHolder(View view) {
            super(view);
        }
    }
}
