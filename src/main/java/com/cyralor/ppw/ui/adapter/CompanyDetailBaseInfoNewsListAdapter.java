/*
 * Lists the news titles of a company detail in a ListView. The news list is copied once in the
 * constructor and never changed afterwards. Each row renders its title as HTML and stores its
 * position under the R.id.content tag key. One shared click listener reads that position and opens
 * NewsDetailActivity by news id.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.CompanyDetailBaseInfoBean;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailBaseInfoNewsListAdapter extends BaseAdapter {
    private List<CompanyDetailBaseInfoBean.NewsListBean> newsList = new ArrayList<>();

    /**
     * A null or empty argument leaves the list empty; otherwise the elements are copied, so later
     * changes to the caller's list are not seen.
     */
    public CompanyDetailBaseInfoNewsListAdapter(List<CompanyDetailBaseInfoBean.NewsListBean> newsList) {
        if (newsList != null && newsList.size() != 0) {
            this.newsList.clear();
            this.newsList.addAll(newsList);
        }
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return getNews(position);
    }

    /**
     * Unlike the RecyclerView adapters, an out-of-range position throws instead of returning null.
     */
    public CompanyDetailBaseInfoBean.NewsListBean getNews(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, since the list never changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_detail_baseinfo_news, parent, false);
        }

        TextView tvTitle = (TextView) ViewHolder.findCachedView(convertView, R.id.content);
        tvTitle.setText(Html.fromHtml(getNews(position).getNews_title()));
        // The position tag is rewritten on every call because convertView may have shown another
        // row before.
        convertView.setTag(R.id.content, position);
        convertView.setOnClickListener(itemClickListener);
        return convertView;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.content);
            CompanyDetailBaseInfoBean.NewsListBean news = getNews(position);
            // Rows with a null bean or an empty news_id are not clickable, and a null current
            // activity also stops navigation.
            if (news != null && !TextUtils.isEmpty(news.getNews_id())) {
                Activity activity = MyApp.getInstance().getCurrentActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, NewsDetailActivity.class);
                    intent.putExtra("isOpen", true);
                    // Opens the detail screen in news-id mode with isOpen true, passing the title
                    // along with the id.
                    intent.putExtra("newsType", NewsDetailActivity.TYPE_NEWS_ID);
                    intent.putExtra("newsId", news.getNews_id());
                    intent.putExtra("newsTitle", news.getNews_title());
                    activity.startActivity(intent);
                }
            }
        }
    };
}
