/*
 * Feeds a RecyclerView with related-news rows, each showing an image, title, source and a
 * day-formatted time. setNews replaces the rows and appendNews extends them, and each keeps the
 * last bean it was given. onCreateViewHolder and onBindViewHolder delegate to the create and bind
 * helpers. Binding stores each row's position as a tag on its item view. One shared click listener
 * reads that tag back, opens the detail screen through the app's top activity and logs an
 * analytics event for the first five rows.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.RelateNewsBean;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsRelateAdapter extends RecyclerView.Adapter<NewsRelateAdapter.NewsBaseViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;
    /**
     * Last bean passed to setNews or appendNews, kept even when its list is empty; only its list
     * is read here.
     */
    private RelateNewsBean relateNews;
    /**
     * Rows in display order; positions given to getItem and stored in row tags index into this
     * list.
     */
    private List<RelateNewsBean.ListBean> items = new ArrayList<>();

    /**
     * A null bean is ignored; a bean whose list is null or empty is stored but leaves the shown
     * rows unchanged, so an empty result never blanks the list.
     */
    public void setNews(RelateNewsBean news) {
        if (news == null) {
            return;
        }
        relateNews = news;

        List<RelateNewsBean.ListBean> list = relateNews.getList();
        if (list == null || list.size() == 0) {
            return;
        }
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * 增加更多
     * @param news
     */
    public void appendNews(RelateNewsBean news) {
        // Uses the same null and empty checks as setNews, but adds the rows after the current ones
        // instead of replacing them.
        if (news == null) {
            return;
        }
        relateNews = news;

        List<RelateNewsBean.ListBean> list = relateNews.getList();
        if (list == null || list.size() == 0) {
            return;
        }
        // With 10 rows shown and 5 arriving, start is 10 and positions 10 to 14 are reported as
        // inserted.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }
    /**
     * Every row uses the item_news layout; viewType, including the header type from
     * getItemViewType, does not change it.
     */
    public NewsBaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new NewsRelateAdapter.ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
    }

    public void bindItemViewHolder(NewsRelateAdapter.NewsBaseViewHolder holder, int position) {
        RelateNewsBean.ListBean item = getItem(position);
        NewsRelateAdapter.ItemViewHolder h = (NewsRelateAdapter.ItemViewHolder) holder;
        if (item != null) {
            h.ivNewsImage.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader2.displayImage(item.getArticle_image(),h.ivNewsImage, R.drawable.smw_default_news);
            h.tvNewsTitle.setText(item.getArticle_title());
            h.tvNewsSource.setText(item.getArticle_from());
            h.tvNewsTime.setText(DateUtils.formatDate(item.getArticle_timestamp(), "yyyy-MM-dd"));

            // The position is keyed by the view's own id so itemClickListener can read it back
            // with the same key; it is rewritten on each bind, so a recycled view carries its
            // current position.
            h.itemView.setTag(h.itemView.getId(), position);
            h.itemView.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public NewsBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(NewsBaseViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public RelateNewsBean.ListBean getItem(int position) {
        // List.get throws for a position outside 0 to size minus one; callers pass only bound or
        // tagged positions.
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0 ? TYPE_HEADER :TYPE_NORMAL );
    }

    class NewsBaseViewHolder extends RecyclerView.ViewHolder {
        public NewsBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ItemViewHolder extends NewsBaseViewHolder {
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

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(v.getId());
            RelateNewsBean.ListBean item = getItem(position);
            if (item != null) {
                openNewsDetail(item.getArticle_id(), item.getArticle_type(), item.getArticle_url(), item.getArticle_title(), item.isArticle_is_open());
                // Only positions 0 to 4 log an event, one name per position; later rows just open
                // the detail.
                switch (position){
                    case 0:
                        AnalyticsManager.trackEvent("NewShotItem1");
                        break;
                    case 1:
                        AnalyticsManager.trackEvent("NewShotItem2");
                        break;
                    case 2:
                        AnalyticsManager.trackEvent("NewShotItem3");
                        break;
                    case 3:
                        AnalyticsManager.trackEvent("NewShotItem4");
                        break;
                    case 4:
                        AnalyticsManager.trackEvent("NewShotItem5");
                        break;
                }
            }
        }
    };

    private void openNewsDetail(String id, int newsType, String url, String title, boolean isOpen) {
        LogUtils.d("news_url", url);
        // With no top activity the click does nothing.
        Activity topActivity = MyApp.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, NewsDetailActivity.class);
            intent.putExtra("newsId", id);
            intent.putExtra("newsType", newsType);
            intent.putExtra("isOpen", isOpen);
            // For type 1, if no user is logged in and the url contains the login source name, the
            // login screen opens instead and the detail is not started.
            if (newsType == 1) {
                LoginUserInfo userInfo = UserUtils.getLoginUserInfo();
                if ((userInfo == null || userInfo.getData() == null) && url.contains(AppConstants.LOGIN_SOURCE_NAME)) {
                    topActivity.startActivity(new Intent(topActivity, LoginActivity.class));
                    return;
                }
                // Replaces the isOpen extra set above, so type 1 items are sent as open whatever
                // the bean's flag.
                intent.putExtra("isOpen", true);
                intent.putExtra("url", url);
                intent.putExtra("newsTitle", title);
            }
            topActivity.startActivity(intent);
        }
    }
}
