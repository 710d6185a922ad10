/*
 * Shows the stock matches of a search as a list that can be pulled to refresh and paged. initView
 * builds the list and makes both gestures post events, and results come back through
 * onResultsLoaded for a fresh first page and onGroupsLoaded for each further page. Both callbacks
 * read only the first group's matches and hand them to InnerDataAdapter, which draws each match
 * row and toggles its watchlist state from the row's icon. Both callbacks do nothing until
 * initView has set refreshLayout.
 */
package com.cyralor.ppw.view.search;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.SearchGroupBean;
import com.cyralor.ppw.event.MessageEvents;
import com.cyralor.ppw.event.PlacementCodeEvent;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.helper.SearchHelper;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.List;

public class SearchLayoutStockDataList extends SearchLayout {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private InnerDataAdapter adapter;

    public SearchLayoutStockDataList(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_common_list_refreshable,
                this, true);

        refreshLayout = findViewById(R.id.refreshlayout);
        recyclerView = findViewById(R.id.listUI);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds no rows until one of the load callbacks below supplies matches.
        recyclerView.setAdapter(adapter = new InnerDataAdapter(getContext()));

        // Both gestures post a ToastEvent with the same key, and the boolean tells them apart:
        // false for refresh, true for load-more.
        refreshLayout.setOnRefreshListener(layout -> EventManager.post(new MessageEvents.ToastEvent("fund_pe", false)));
        refreshLayout.setOnLoadMoreListener(layout -> EventManager.post(new MessageEvents.ToastEvent("fund_pe", true)));
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onResultsLoaded(int totalCount, List<SearchGroupBean> groups) {
        // Returns early while refreshLayout is still unset, that is, before initView has run.
        if (refreshLayout == null) return;

        refreshLayout.finishRefresh();
        // A new first page turns load-more back on, which an earlier empty page may have switched
        // off with setNoMoreData(true).
        refreshLayout.setNoMoreData(false);
        // Replaces all rows with the first group's matches. groups must hold at least one entry,
        // and any further groups are ignored.
        adapter.setItems(groups.get(0).getMatches());
        // Jumps back to the top so the new result set is seen from its first row.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onGroupsLoaded(List<SearchGroupBean> groups) {
        if (refreshLayout == null) return;

        refreshLayout.finishLoadMore();
        // A null or empty batch takes the setNoMoreData(true) branch and leaves the items untouched. Otherwise
        // the first group's matches are appended.
        if (groups == null || groups.size() == 0) {
            refreshLayout.setNoMoreData(true);
        } else {
            adapter.addItems(groups.get(0).getMatches());
        }
    }

    /**
     * Binds match entries to rows by position. The one shared focusClickListener finds its item
     * through the position stored on each row's icon.
     */
    class InnerDataAdapter extends BaseRecyclerViewAdapter<SearchGroupBean.MatchesEntity, InnerDataAdapter.ItemViewHolder> {
        private Context context;

        InnerDataAdapter(Context context) {
            super(null);

            this.context = context;
        }

        @Override
        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_search_data_stock, parent, false));
        }

        @Override
        protected void bindItemViewHolder(ItemViewHolder holder, int position) {
            final SearchGroupBean.MatchesEntity item = getItem(position);
            if (item != null) {
                ViewUtils.applyTextStyle(holder.title);
                // Highlight tags in the query name are converted and the result is parsed as HTML,
                // so matched parts show styled.
                holder.title.setText(HtmlUtils.fromHtml(TextUtil.convertHighlightTags(item.getQuery_name())));
                ViewUtils.applyTextStyle(holder.shoutName);
                holder.shoutName.setText(item.getCompany_short_name());
                // Every row gets the same fixed label in desc, whatever the match.
                holder.desc.setText("管理机构");
                holder.focusUI.setSelected(item.getCollect_status() == 1);
                // Stores the bound position under the icon's own id as tag key, so the shared
                // listener can tell which row was tapped. Rebinding a recycled row overwrites it.
                holder.focusUI.setTag(holder.focusUI.getId(), position);
                holder.focusUI.setOnClickListener(focusClickListener);
            }
        }

        @Override
        protected void onItemClick(View view, int position) {
            // Opening the match is handed to SearchHelper, along with the context kept by the
            // adapter.
            SearchHelper.onMatchClicked(context, getItem(position));
        }

        @Override
        protected boolean onItemLongClick(View view, int position) {
            return false;
        }

        // Toggles the watchlist state of the tapped item; requires a logged-in user.
        private View.OnClickListener focusClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to the login screen and no state is changed.
                if (!UserState.isLoggedIn()) {
                    ActivityNavigator.with(v.getContext()).startActivity(LoginActivity.class);
                    return;
                }

                final int position = (int) v.getTag(v.getId());
                final SearchGroupBean.MatchesEntity mEntity = getItem(position);
                if (mEntity != null) {
                    // The state is read before the asynchronous call, so the callback flips the
                    // value seen at tap time. For example, 0 is sent, and on success the add
                    // message shows, the entity becomes 1 and the row is drawn again.
                    final int collectState = mEntity.getCollect_status();
                    EasyActionManager.setCollectState(mEntity.getCollect_type(), mEntity.getCollect_id
                            (), collectState, isSuccess -> {
                        if (isSuccess) {
                            DialogHelper.showActionDialog(collectState == 0 ? "成功加入自选" : "已经取消自选",
                                    null, 600L);
                            mEntity.setCollect_status(collectState == 0 ? 1 : 0);
                            notifyItemChanged(position);
                            // On failure nothing changes. On success the event is posted only
                            // after the row has been redrawn.
                            EventManager.post(new PlacementCodeEvent(9));
                        }
                    });
                }
            }
        };

        /**
         * Its fields are filled by the matching ViewBinding constructor and are null after unbind.
         */
        class ItemViewHolder extends BaseViewHolder {
            @BindView(R.id.title) TextView title;
            @BindView(R.id.shoutName) TextView shoutName;
            @BindView(R.id.desc) TextView desc;
            @BindView(R.id.focusUI) ImageView focusUI;

            ItemViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
