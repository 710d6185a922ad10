/*
 * Shows roadshow search results as a list with pull-to-refresh and load-more inside a search
 * panel. initView inflates the layout and attaches InnerDataAdapter to the RecyclerView. Pulling
 * to refresh or load more only posts a ToastEvent tagged "luyan" (false for refresh, true for load
 * more) through EventManager. Results arrive through onResultsLoaded, which replaces the rows with
 * the first group's matches, and onGroupsLoaded, which appends a page or marks paging finished.
 * Both callbacks do nothing until initView has set refreshLayout.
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
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

public class SearchLayoutRoadshowDataList extends SearchLayout {

    /**
     * Null until initView runs; the result callbacks check it to tell whether the views exist yet.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private InnerDataAdapter adapter;

    public SearchLayoutRoadshowDataList(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_common_list_refreshable, this, true);

        refreshLayout = findViewById(R.id.refreshlayout);
        recyclerView = findViewById(R.id.listUI);
        // Lets the list scroll together with the enclosing layout rather than on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new InnerDataAdapter(getContext()));

        // Neither listener loads data itself; the reply comes back later through onResultsLoaded
        // or onGroupsLoaded.
        refreshLayout.setOnRefreshListener(refreshlayout -> EventManager.post(new MessageEvents.ToastEvent("luyan", false)));
        refreshLayout.setOnLoadMoreListener(refreshlayout -> EventManager.post(new MessageEvents.ToastEvent("luyan", true)));
    }

    @Override
    public void onResultsLoaded(int type, List<SearchGroupBean> groups) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();      //停止刷新
            // A previous search may have set no-more-data; resetting it lets paging start again
            // for the new results.
            refreshLayout.setNoMoreData(false); //允许加载更多
            adapter.setItems(groups.get(0).getMatches());
            // New results replace the old ones, so the view jumps back to the first row.
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onGroupsLoaded(List<SearchGroupBean> groups) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (groups == null || groups.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                adapter.addItems(groups.get(0).getMatches());
            }
        }
    }

    /**
     * Adapter for match rows; the layout fills it through setItems and addItems, and clicks go to
     * SearchHelper.
     */
    class InnerDataAdapter extends BaseRecyclerViewAdapter<SearchGroupBean.MatchesEntity, InnerDataAdapter.ItemViewHolder> {
        private Context context;

        InnerDataAdapter(Context c) {
            super(null);
            context = c;
        }

        @Override
        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_data_roadshow, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        protected void bindItemViewHolder(ItemViewHolder holder, int position) {
            SearchGroupBean.MatchesEntity data = getItem(position);
            if (data != null) {
                ViewUtils.applyTitleStyle(holder.title);

                // Highlight tags in the query name are converted and then parsed as HTML, so
                // matched words are styled in the title.
                holder.title.setText(HtmlUtils.fromHtml(TextUtil.convertHighlightTags(data.getQuery_name())));

                String subject_name = data.getSubject_name();
                String speaker = data.getHostname();
                // Joins subject and host with " · " only when both are present: "A" and "B" give
                // "A · B", only "B" gives "B", neither (or only whitespace) gives "--".
                String subjectSpeaker = subjectSpeaker = "";
                if (!TextUtils.isEmpty(subject_name)) {
                    subjectSpeaker = subjectSpeaker + subject_name;
                }
                if (!TextUtils.isEmpty(speaker)) {
                    subjectSpeaker += !TextUtils.isEmpty(subjectSpeaker) ? " · " : "";
                    subjectSpeaker += speaker;
                }
                subjectSpeaker = TextUtils.isEmpty(subjectSpeaker.trim()) ? "--" : subjectSpeaker;
                holder.subjectSpeaker.setText(subjectSpeaker);

                int is_demand = data.getIs_demand();
                int demand_length = data.getDemand_length();
                // Anything other than an on-demand item with a positive length takes the replay or
                // live-timing branch.
                if (is_demand != 1 || demand_length <= 0) {
                    long currentTime = data.getCurrenttime();
                    long beginTime = data.getBegintime();
                    long endTime = data.getEndtime();
                    String voidId = data.getVoid_id();
                    int vodLength = data.getVod_length();
                    String state = null;
                    // A replay id or a positive replay length wins over the timestamps: a length
                    // of 90 shows its formatted duration, an id with length 0 shows the end-state
                    // text.
                    if (!TextUtils.isEmpty(voidId) || vodLength > 0) {
                        if (vodLength > 0) {
                            state = String.format("时长: %s", NumberUtil.formatSeconds(vodLength));
                        } else {
                            state = UiUtil.getString(R.string.search_roadshow_state_end);
                        }
                    } else if (currentTime <= beginTime) {
                        state = UiUtil.getString(R.string.search_roadshow_state_will);
                    } else if (currentTime > beginTime && currentTime <= endTime) {
                        state = UiUtil.getString(R.string.search_roadshow_state_ing);
                    } else if (currentTime > endTime) {
                        state = UiUtil.getString(R.string.search_roadshow_state_detail);
                    }
                    holder.state.setText(state);
                }
                //点播
                else {
                    // On-demand items always show their demand length as a duration.
                    holder.state.setText(String.format("时长: %s", NumberUtil.formatSeconds(demand_length)));
                }
            }
        }

        @Override
        protected boolean onItemLongClick(View v, int position) {
            return false;
        }

        @Override
        protected void onItemClick(View v, int position) {
            // Hands the tapped match to SearchHelper, which decides where to go.
            SearchHelper.onMatchClicked(context, getItem(position));
        }

        /**
         * Fields are filled by the matching ItemViewHolder_ViewBinding from the row layout's ids.
         */
        class ItemViewHolder extends BaseViewHolder {
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.subjectSpeaker)
            TextView subjectSpeaker;
            @BindView(R.id.state)
            TextView state;

            ItemViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
