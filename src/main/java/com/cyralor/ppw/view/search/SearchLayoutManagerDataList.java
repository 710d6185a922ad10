/*
 * Shows paged search results for fund managers in a pull-to-refresh list. initView inflates the
 * layout, wires the RecyclerView to an InnerDataAdapter and turns refresh and load-more gestures
 * into ToastEvent posts tagged "manager". Results come back through onResultsLoaded, which
 * replaces the list with the first group's matches, and through onGroupsLoaded, which appends the
 * next page or marks the end. Each match is drawn as an avatar, highlighted name, company,
 * experience and fund name, and a tap goes to SearchHelper.onMatchClicked.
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
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.RoundImageView;

import java.util.List;

/**
 * 对应搜索的基金经理，会展示具体的查询结果
 */
public class SearchLayoutManagerDataList extends SearchLayout {

    /**
     * These three fields are set only in initView; the result callbacks test refreshLayout to tell
     * whether that has happened.
     */
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private InnerDataAdapter adapter;

    public SearchLayoutManagerDataList(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_common_list_refreshable, this, true);

        refreshLayout = findViewById(R.id.refreshlayout);
        recyclerView = findViewById(R.id.listUI);

        // Nested scrolling is turned off so the list does not pass its scrolling to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new InnerDataAdapter(getContext()));

        // Pull to refresh posts the event with false and load more posts it with true, so the
        // receiver can tell a new first page from the next page. The answer arrives in
        // onResultsLoaded or onGroupsLoaded.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            String type = "manager";
            EventManager.post(new MessageEvents.ToastEvent(type, false));
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            String type = "manager";
            EventManager.post(new MessageEvents.ToastEvent(type, true));
        });
    }

    @Override
    public void onResultsLoaded(int total, List<SearchGroupBean> list) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // Clears any earlier end-of-data mark so that load more works again for the new
            // results.
            refreshLayout.setNoMoreData(false);
            // Only the first group's matches are shown, so the list must hold at least one group.
            List<SearchGroupBean.MatchesEntity> matchesList = list.get(0).getMatches();
            adapter.setItems(matchesList);
            recyclerView.scrollToPosition(0); // 滚动到顶部
        }
    }

    @Override
    public void onGroupsLoaded(List<SearchGroupBean> list) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            // A null or empty page ends paging: the footer switches to no more data and nothing is
            // appended.
            if (list == null || list.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                List<SearchGroupBean.MatchesEntity> matchesList = list.get(0).getMatches();
                adapter.addItems(matchesList);
            }
        }
    }

    @Override
    public void refresh() {

    }

    class InnerDataAdapter extends BaseRecyclerViewAdapter<SearchGroupBean.MatchesEntity, InnerDataAdapter.ItemViewHolder> {
        InnerDataAdapter(Context context) {
            super(null);
            this.context = context;
        }

        private Context context;

        class ItemViewHolder extends BaseViewHolder {
            @BindView(R.id.avatar) RoundImageView avatar;
            @BindView(R.id.title) TextView title;
            @BindView(R.id.company) TextView company;
            @BindView(R.id.worklife) TextView worklife;
            @BindView(R.id.product) TextView product;

            ItemViewHolder(View view) {
                super(view);
            }
        }

        protected ItemViewHolder newViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_data_manager, parent, false);
            return new ItemViewHolder(view);
        }

        protected void bindItemViewHolder(ItemViewHolder holder, final int position) {
            SearchGroupBean.MatchesEntity matchesEntity = getItem(position);

            /**
             * 标题
             */
            ViewUtils.applyTitleStyle(holder.title);
            String highlightName = matchesEntity.getQuery_name();
            // The query name goes through convertHighlightTags and is then parsed as HTML into
            // styled text.
            holder.title.setText(HtmlUtils.fromHtml(TextUtil.convertHighlightTags(highlightName)));

            /**
             * 头像
             */
            ImageLoader2.loadAvatar(matchesEntity.getAvatar(), holder.avatar);

            /**
             * 公司
             */
            holder.company.setText(matchesEntity.getCompany_short_name());

            /**
             * 入行时间
             */
            String investmentExperience = matchesEntity.getInvestment_experience();
            // A null, empty or "--" value shows as "--"; any other value shows as 从业 followed by
            // its formatRecentYears form.
            if (!TextUtil.isEmptyOrNull(investmentExperience) && !"--".equals(investmentExperience)) {
                investmentExperience = String.format("从业%s", TextUtil.formatRecentYears(investmentExperience));
            } else {
                investmentExperience = "--";
            }
            holder.worklife.setText(investmentExperience);

            /**
             * 基金简称
             */
            String fundCount = matchesEntity.getFund_short_name();
            // An empty or null fund short name shows as "--".
            if (TextUtils.isEmpty(fundCount)) {
                fundCount = "--";
            }
            holder.product.setText(fundCount);
        }

        /**
         * 点击事件
         */
        @Override
        protected void onItemClick(View view, int position) {
            SearchGroupBean.MatchesEntity matchesEntity = getItem(position);
            // Opening the match is left to SearchHelper, which gets the context that was passed to
            // the adapter.
            SearchHelper.onMatchClicked(context, matchesEntity);
        }

        @Override
        protected boolean onItemLongClick(View view, int position) {
            return false;
        }

    }
}
