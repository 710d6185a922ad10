/*
 * Shows article search matches in a pull-to-refresh list with paging. initView builds the list and
 * its adapter, and pulling to refresh or loading more posts a ToastEvent tagged "article" with
 * false or true. Results come back through two callbacks: onResultsLoaded replaces the rows and
 * scrolls to the top, and onGroupsLoaded appends a page or marks the end. Both callbacks do
 * nothing while refreshLayout is still null, that is, before initView has run. Each row shows a
 * highlighted title, a source and a date, and a tap hands the match to SearchHelper.
 */
package com.cyralor.ppw.view.search;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.bean.SearchGroupBean;
import com.cyralor.ppw.event.MessageEvents;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.helper.SearchHelper;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.util.HtmlUtils;

import java.util.List;

public class SearchLayoutNewsDataList extends SearchLayout {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private InnerDataAdapter adapter;

    public SearchLayoutNewsDataList(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_common_list_refreshable, this, true);

        refreshLayout = findViewById(R.id.refreshlayout);
        recyclerView = findViewById(R.id.listUI);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is kept in the field so onResultsLoaded and onGroupsLoaded can replace or
        // append its rows.
        recyclerView.setAdapter(adapter = new InnerDataAdapter(getContext()));

        refreshLayout.setOnRefreshListener(layout -> {
            EventManager.post(new MessageEvents.ToastEvent("article", false));
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            EventManager.post(new MessageEvents.ToastEvent("article", true));
        });
    }

    @Override
    public void onResultsLoaded(int type, List<SearchGroupBean> data) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // A new result set clears any earlier end-of-data state, so load more works again.
            refreshLayout.setNoMoreData(false);

            // Only the first group's matches are used, so data must hold at least one group.
            adapter.setItems(data.get(0).getMatches());
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Appends the first group's matches. A null or empty list adds nothing and calls setNoMoreData(true)
     * instead.
     */
    @Override
    public void onGroupsLoaded(List<SearchGroupBean> data) {
        if (refreshLayout != null) {
            // The load-more indicator is stopped first, whether or not a page arrived.
            refreshLayout.finishLoadMore();

            if (data == null || data.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                adapter.addItems(data.get(0).getMatches());
            }
        }
    }

    /**
     * Adapter for match rows. It passes null to the base constructor and gets its rows only
     * through setItems and addItems from the enclosing layout; the context is kept for click
     * handling.
     */
    class InnerDataAdapter extends BaseRecyclerViewAdapter<SearchGroupBean.MatchesEntity, InnerDataAdapter.ItemViewHolder> {
        /**
         * 构造方法
         */
        InnerDataAdapter(Context context) {
            super(null);

            this.context = context;
        }

        private Context context;

        @Override
        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_data_news, parent, false));
        }

        @Override
        protected void bindItem(ItemViewHolder holder, int position) {
            SearchGroupBean.MatchesEntity data = getItem(position);
            if (data != null) {
                ViewUtils.setBold(holder.title);
                // The query name's highlight tags are converted first, then the text is parsed as
                // HTML into a Spanned for the title.
                holder.title.setText(HtmlUtils.toSpanned(TextUtil.convertHighlightTags(data.getQuery_name())));

                // A null or empty source name falls back to "--".
                String newsFrom = TextUtils.isEmpty(data.getFname()) ? "--" : data.getFname();
                holder.newsFrom.setText(newsFrom);

                String newsDate = data.getPosttime() > 0 ? DateUtils.formatDate(data.getPosttime(), "yyyy-MM-dd") : "--";
                holder.newsDate.setText(newsDate);
            }
        }

        @Override
        protected void onItemClick(View v, int position) {
            SearchHelper.onMatchClicked(context, getItem(position));
        }

        @Override
        protected boolean onItemLongClick(View v, int position) {
            return false;
        }

        class ItemViewHolder extends BaseViewHolder {

            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.newsFrom)
            TextView newsFrom;
            @BindView(R.id.newsDate)
            TextView newsDate;

            ItemViewHolder(View v) {
                super(v);
            }
        }

    }

}
