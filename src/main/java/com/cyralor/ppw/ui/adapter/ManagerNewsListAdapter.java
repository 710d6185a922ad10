/*
 * Lists a manager's news titles, rendering each title as HTML, and opens NewsDetailActivity for a
 * tapped row. getView tags each row with its position under the content view's id. The shared
 * click listener reads that tag back, looks up the entry and starts the detail page from the app's
 * current activity.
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
import com.cyralor.ppw.bean.ManagerBaseInfoBean;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;

import java.util.List;

public class ManagerNewsListAdapter extends BaseAdapter {

    private List<ManagerBaseInfoBean.NewsListBean> newsList;

    public ManagerNewsListAdapter(List<ManagerBaseInfoBean.NewsListBean> allEntities){
        // Holds the caller's list itself; the adapter never copies or changes it.
        this.newsList = allEntities;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final int position = (Integer)view.getTag(R.id.content);
            final ManagerBaseInfoBean.NewsListBean entity = getNews(position);
            // A tap does nothing if the row has no news id or no current activity is available.
            if (entity != null && !TextUtils.isEmpty(entity.getNews_id())) {
                // 跳转到资讯详情页面
                Activity activity = MyApp.getInstance().getCurrentActivity();
                if(activity != null){
                    Intent intent = new Intent(activity, NewsDetailActivity.class);
                    intent.putExtra("newsId",entity.getNews_id());
                    // The id is sent with TYPE_NEWS_ID as its type, together with the title, and
                    // isOpen is sent as false.
                    intent.putExtra("newsType",NewsDetailActivity.TYPE_NEWS_ID);
                    intent.putExtra("isOpen",false);
                    intent.putExtra("newsTitle",entity.getNews_title());
                    activity.startActivity(intent);
                }
            }
        }
    };
    @Override
    public Object getItem(int position) {
        return getNews(position);
    }

    public ManagerBaseInfoBean.NewsListBean getNews(int position) {
        // No bounds check here, so positions must be within the list.
        return newsList.get(position);
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ManagerBaseInfoBean.NewsListBean news = newsList.get(position);
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_detail_baseinfo_news, parent, false);
        }
        TextView contentTv = convertView.findViewById(R.id.content);
        contentTv.setText(Html.fromHtml(news.getNews_title()));
        // The tag is reset on each bind because rows are recycled across positions.
        convertView.setTag(R.id.content,position);
        convertView.setOnClickListener(itemClickListener);
        return convertView;
    }
}
