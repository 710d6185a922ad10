/*
 * Shows a list of recommended news taken from SearchCacher's cache, under a bold section title.
 * initView reads the cached list once. If it is null or empty, the whole recommendation section is
 * hidden and no adapter is created; otherwise an InnerDataAdapter gets the list and the section is
 * shown. Each row shows title, article type title and date, and a tap routes by the item's route
 * port and key.
 */
package com.cyralor.ppw.view.search;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.bean.SearchRecommendNewsBean;
import com.cyralor.ppw.ui.extra.SearchCacher;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

public class SearchLayoutNewsEmpty extends SearchLayout {

    private InnerDataAdapter adapter;

    public SearchLayoutNewsEmpty(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_news_empty, this, true);

        View layoutRecommend = findViewById(R.id.layoutRecommend);
        RecyclerView listUI = findViewById(R.id.listUI);

        TextView tvTitle = findViewById(R.id.itemTitleNews);
        ViewUtils.setBold(tvTitle);

        listUI.setNestedScrollingEnabled(false);
        listUI.setLayoutManager(new LinearLayoutManager(getContext()));

        List<SearchRecommendNewsBean.DataBean.ListBean> list = SearchCacher.getCachedRecommendNews();
        // A null or empty cache leaves the adapter field null, and the list gets no adapter.
        if (list == null || list.size() <= 0) {
            layoutRecommend.setVisibility(GONE);
        } else {
            listUI.setAdapter(adapter = new InnerDataAdapter(getContext(), list));
            layoutRecommend.setVisibility(VISIBLE);
        }
    }

    /**
     * Adapter over the cached recommendations. The list is fixed at construction through setItems,
     * and nothing in this class changes it later.
     */
    class InnerDataAdapter extends BaseRecyclerViewAdapter<SearchRecommendNewsBean.DataBean.ListBean, InnerDataAdapter.ItemViewHolder> {
        /**
         * 构造方法
         */
        InnerDataAdapter(Context context, List<SearchRecommendNewsBean.DataBean.ListBean> list) {
            super(null);

            this.context = context;
            setItems(list);
        }

        private Context context;

        @Override
        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // The row layout is shared with the hot news rows, so it contains a hot tag icon that
            // this adapter hides.
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hot_or_recommend_news, parent, false));
        }

        @Override
        protected void bindItem(ItemViewHolder holder, int position) {
            SearchRecommendNewsBean.DataBean.ListBean data = getItem(position);
            if (data != null) {
                holder.hotTagLogo.setVisibility(View.GONE);

                ViewUtils.setBold(holder.title);
                holder.title.setText(data.getTitle());

                String newsFrom = TextUtils.isEmpty(data.getArticle_type_title()) ? "--" : data.getArticle_type_title();
                holder.newsFrom.setText(newsFrom);

                String newsDate = data.getArticle_timestamp() > 0 ? DateUtils.formatDate(data.getArticle_timestamp(), "yyyy-MM-dd") : "--";
                holder.newsDate.setText(newsDate);

                // No divider below the last item
                holder.line.setVisibility(position == getItemCount() - 1 ? GONE : VISIBLE);
            }
        }

        @Override
        protected void onItemClick(View v, int position) {
            // The tapped item's route port and key go to RouteUtil with the adapter's context.
            SearchRecommendNewsBean.DataBean.ListBean bean = getItem(position);
            RouteUtil.route(context, bean.getRoute_port(), bean.getRoute_key());
        }

        @Override
        protected boolean onItemLongClick(View v, int position) {
            return false;
        }

        class ItemViewHolder extends BaseViewHolder {

            /**
             * These fields are filled by the matching ViewBinding class from the row's view ids;
             * hotTagLogo and line are hidden or shown per row in bindItem.
             */
            @BindView(R.id.hotTagLogo)
            ImageView hotTagLogo;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.newsFrom)
            TextView newsFrom;
            @BindView(R.id.newsDate)
            TextView newsDate;
            @BindView(R.id.line)
            View line;

            public ItemViewHolder(View v) {
                super(v);
            }
        }

    }

}
