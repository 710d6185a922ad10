/*
 * Shows the company results of a search as a paged pull-to-refresh list. Neither the refresh
 * gesture nor the load-more gesture fetches anything; each only posts a "company" ToastEvent. Data
 * arrives through onResultsLoaded, which replaces the list, and onGroupsLoaded, which appends a
 * page. Only the first group of each delivery is shown. Each row shows a logo, a highlighted name,
 * the founding year and a product, and a tap hands the match to SearchHelper.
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
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.SearchGroupBean;
import com.cyralor.ppw.event.MessageEvents;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.helper.SearchHelper;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.RoundImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 私募搜索结果公司信息资料列表
 */
public class SearchLayoutCompanyDataList extends SearchLayout {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private InnerDataAdapter adapter;
    
    public SearchLayoutCompanyDataList(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_common_list_refreshable, this, true);
        refreshLayout = findViewById(R.id.refreshlayout);
        recyclerView = findViewById(R.id.listUI);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new InnerDataAdapter(getContext()));

        // Both lambdas post a ToastEvent tagged "company": false from the refresh listener, true from
        // the load-more listener.
        refreshLayout.setOnRefreshListener(layout -> {
            EventManager.post(new MessageEvents.ToastEvent("company", false));
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            EventManager.post(new MessageEvents.ToastEvent("company", true));
        });
    }

    /**
     * Nothing to re-read here; the list changes only through the two load callbacks.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void onResultsLoaded(int count, final List<SearchGroupBean> groups) {
        // Results are ignored if they arrive before initView. Clearing no-more-data re-enables
        // paging for a new search. groups must be non-null and non-empty, because get(0) is read
        // unguarded.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);

            adapter.setItems(groups.get(0).getMatches());
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onGroupsLoaded(List<SearchGroupBean> groups) {
        // Appends the first group's matches for a further page. Null or empty groups call setNoMoreData(true)
        // instead of adding anything.
        if (refreshLayout != null) {
            // Called before the emptiness check so the loading footer stops even when nothing is
            // appended.
            refreshLayout.finishLoadMore();
            if (groups == null || groups.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                adapter.addItems(groups.get(0).getMatches());
            }
        }
    }

    class InnerDataAdapter extends BaseRecyclerViewAdapter {
        /**
         * Kept only for SearchHelper.onMatchClicked.
         */
        private Context context;
        InnerDataAdapter(Context context) {
            super(null);
            this.context = context;
        }

        @Override
        protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }
        @Override
        protected void onBindHolder(BaseViewHolder holder, int position) {
            bindItemViewHolder((ItemViewHolder) holder, position);
        }

        protected ItemViewHolder createItemViewHolder(final ViewGroup parent, int layout) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_data_company, parent, false));
        }

        protected void bindItemViewHolder(ItemViewHolder holder, int position) {
            SearchGroupBean.MatchesEntity bean = (SearchGroupBean.MatchesEntity) getItem(position);
            if (bean != null) {
                
                ImageLoader2.loadImage(bean.getLogo(), holder.logo, R.drawable.search_icon_default_company);
                ViewUtils.setRandomAdvText(holder.title);

                // The query name passes through TextUtil.convertHighlightTags and is rendered with
                // fromHtml, so markup in it shows as formatting instead of raw text.
                String html = TextUtil.convertHighlightTags(bean.getQuery_name());
                holder.title.setText(HtmlUtils.fromHtml(html));

                String year = null;
                // For example, "2015-03-20" parses to a date whose YEAR is 2015 and shows
                // "2015年成立". When parse yields null, the row shows "--".
                Date t = DateUtils.parse(bean.getEstablish_date(), "yyyy-MM-dd");
                if (t != null) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(t);
                    year = String.valueOf(c.get(Calendar.YEAR));
                }
                holder.createdYear.setText(year == null ? "--" : year + "年成立");

                String product = bean.getFund_short_name();
                // A null or empty short name also falls back to "--".
                if (TextUtils.isEmpty(product)) {
                    product = "--";
                }
                holder.product.setText(product);
            }
        }

        @Override
        protected void onItemClick(View view, int position) {
            // The raw match at this position is passed on without a null check.
            SearchHelper.onMatchClicked(context, (SearchGroupBean.MatchesEntity) getItem(position));
        }

        @Override
        protected boolean onItemLongClick(View view, int position) {
            return false;
        }

        class ItemViewHolder extends BaseViewHolder {

            @BindView(R.id.logo)
            RoundImageView logo;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.createdYear)
            TextView createdYear;
            @BindView(R.id.product)
            TextView product;

            ItemViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
