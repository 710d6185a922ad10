/*
 * Shows a manager's news articles as list rows with an HTML-rendered title, the source and a
 * yyyy-MM-dd date, reusing recycled rows. Each row stores its position as a tag under the
 * news_title id. One shared click listener reads that tag back to look up the article, open the
 * news detail screen on the app's top activity and record two tracking events. The list is held by
 * reference, so changes the caller makes to it appear after the host calls notifyDataSetChanged.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.ManagerDetailBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.HtmlUtils;

import java.util.List;

public class ManagerDetailNewsListAdapter extends BaseAdapter {
    /**
     * Held exactly as passed in; getCount, getView and getNews index into it directly, so it must
     * not be null.
     */
    private List<ManagerDetailBean.DataBean.NewsListBean> newsList;

    public ManagerDetailNewsListAdapter(List<ManagerDetailBean.DataBean.NewsListBean> newsList) {
        this.newsList = newsList;
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return getNews(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ManagerDetailBean.DataBean.NewsListBean news = newsList.get(position);
        View itemView;
        // A new row is inflated only when no recycled view is offered. A recycled row still
        // carries its old tag and listener, so both are overwritten below.
        if (convertView == null) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_manager_detail_news, parent,false);
        } else {
            itemView = convertView;
        }
        TextView title = itemView.findViewById(R.id.news_title);
        TextView from = itemView.findViewById(R.id.news_from);
        TextView date = itemView.findViewById(R.id.news_date);
        View dividerLine = itemView.findViewById(R.id.dividerLine);

        title.setText(HtmlUtils.fromHtml(news.getArticle_title()));
        from.setText(news.getArticle_from());
        date.setText(DateUtils.format(news.getArticle_timestamp(), "yyyy-MM-dd"));
        //去掉最后一个item的分割线
        dividerLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        // The news_title id is used here only as a tag key. onClick reads the same key, so the two
        // must change together.
        itemView.setTag(R.id.news_title, position);
        itemView.setOnClickListener(clickListener);
        return itemView;
    }

    public ManagerDetailBean.DataBean.NewsListBean getNews(int position) {
        return newsList.get(position);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unboxing assumes getView has already bound this row, which is what sets the tag.
            int position = (Integer) v.getTag(R.id.news_title);
            ManagerDetailBean.DataBean.NewsListBean news = getNews(position);
            if (news != null) {
                // The detail screen is started from the app's top activity rather than the view's
                // context. If no top activity is tracked, nothing opens and neither tracking event
                // is recorded.
                Activity topActivity = MyApp.getInstance().getTopActivity();
                if (topActivity != null) {
                    Intent intent = new Intent(topActivity, NewsDetailActivity.class);
                    // The id is converted to a string, while type, open flag and title are passed
                    // as the bean returns them.
                    intent.putExtra("newsId", String.valueOf(news.getArticle_id()));
                    intent.putExtra("newsType", news.getArticle_type());
                    intent.putExtra("isOpen", news.getArticle_is_open());
                    intent.putExtra("newsTitle", news.getArticle_title());
                    topActivity.startActivity(intent);
                    AnalyticsManager.trackEvent("ManagerDetailNews");
                    TrackManager.addEvent(AppRoutes.code102007);
                }
            }
        }
    };
}
