/*
 * Shows fund and data search matches in a refreshable list, where a logged-in user can add or
 * remove each match from their 自选 collection. Refresh and load-more gestures only post events. New
 * results replace the list through onResultsLoaded, and further pages are appended through
 * onGroupsLoaded; both read just the first group's matches. For each row, InnerDataAdapter picks
 * between the income figure and a login or auth hint, according to the user state it read at
 * construction or at the last refresh. Its shared focus listener toggles the collect status
 * through EasyActionManager.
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
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.helper.SearchHelper;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.List;

/**
 * Desc: 基金/数据
 */

public class SearchLayoutFundDataList extends SearchLayout {
    private InnerDataAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView listView;

    public SearchLayoutFundDataList(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_common_list_refreshable, this, true);

        refreshLayout = findViewById(R.id.refreshlayout);
        listView = findViewById(R.id.listUI);

        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter = new InnerDataAdapter(getContext()));
        // Pull-to-refresh and load-more only post a ToastEvent tagged "fund", with false for
        // refresh and true for load more. The list itself changes only in onResultsLoaded and
        // onGroupsLoaded.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            EventManager.post(new MessageEvents.ToastEvent("fund", false));
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            EventManager.post(new MessageEvents.ToastEvent("fund", true));
        });
    }

    @Override
    public void onResultsLoaded(int tabType, List<SearchGroupBean> groups) {
        // refreshLayout stays null until initView runs, so results arriving earlier are dropped.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // Clearing the no-more-data flag lets load more run again on a new result set.
            refreshLayout.setNoMoreData(false);
            // Only the first group is read, so groups must hold at least one entry. The list then
            // jumps back to the top.
            adapter.setItems(groups.get(0).getMatches());
            listView.scrollToPosition(0);
        }
    }

    @Override
    public void onGroupsLoaded(List<SearchGroupBean> groups) {
        if (refreshLayout != null) {
            // The load-more footer is finished first, whether or not anything arrived.
            refreshLayout.finishLoadMore();

            // Null or empty groups append nothing and takes the setNoMoreData(true) branch.
            if (groups == null || groups.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                adapter.addItems(groups.get(0).getMatches());
            }
        }
    }

    @Override
    public void refresh() {
        if (adapter != null) {
            adapter.refreshHintMode();
        }
    }

    class InnerDataAdapter extends BaseRecyclerViewAdapter {
        /**
         * User state read from UserStateHelper. A value of 1 selects the login hint, states that
         * isIncomplete accepts select the auth hint, and any other value shows the income figure.
         */
        private int hintMode;

        private Context context;

        /**
         * Hint texts and the red color are looked up once, when the adapter is built.
         */
        private String loginHint = UiUtil.getString(R.string.hint_see_after_login);
        private String authHint = UiUtil.getString(R.string.hint_see_after_auth);
        private final int incomeRedColor = UiUtil.getColor(R.color.income_red);

        InnerDataAdapter(Context context) {
            super(null);
            this.context = context;
            hintMode = UserStateHelper.currentState();
        }

        /**
         * Rereads the user state and rebinds every row, so the hints or income values follow the
         * new state.
         */
        public void refreshHintMode() {
            hintMode = UserStateHelper.currentState();
            notifyDataSetChanged();
        }

        @Override
        protected boolean onItemLongClick(View itemView, int position) {
            return false;
        }

        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_search_data_fund, parent, false));
        }

        /**
         * One listener serves the focusUI of every row. It finds the row through the position
         * stored as a tag under the view's own id.
         */
        private View.OnClickListener focusClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 未登陆
                if (!UserState.isLoggedIn()) {
                    // A user who is not logged in is sent to LoginActivity, and nothing is
                    // toggled.
                    ActivityNavigator.of(view.getContext()).start(LoginActivity.class);
                    return;
                }
                int pos = (int) view.getTag(view.getId());

                SearchGroupBean.MatchesEntity bean = (SearchGroupBean.MatchesEntity) getItem(pos);
                if (bean == null) {
                    return;
                }

                // 设置自选
                int act = bean.getCollect_status();
                // The current status goes to setCollectState. On success, status 0 shows "成功加入自选"
                // and becomes 1, while 1 shows "已经取消自选" and becomes 0. A false result changes
                // nothing.
                EasyActionManager.setCollectState(bean.getCollect_type(), bean.getCollect_id(), act,
                        r -> {
                            if (r) {
                                DialogHelper.showActionDialog(act == 0 ? "成功加入自选" : "已经取消自选", null, 600L);
                                bean.setCollect_status(act == 0 ? 1 : 0);
                                // Rebinding the row makes focusUI's selected state follow the new
                                // status.
                                notifyItemChanged(pos);
                                EventManager.post(new PlacementCodeEvent(2));
                            }
                        });
            }
        };

        /**
         * Binds one match; the query name is passed through TextUtil.formatKeyword and then shown
         * as HTML.
         */
        protected void bindItemViewHolder(ItemViewHolder holder, int position) {
            SearchGroupBean.MatchesEntity product = (SearchGroupBean.MatchesEntity) getItem(position);

            ViewUtils.applyTitleStyle(holder.title);
            holder.title.setText(HtmlUtils.fromHtml(TextUtil.formatKeyword(product.getQuery_name())));

            // The check for 1 comes before isIncomplete, so that state gets the login hint even if
            // isIncomplete would also accept it.
            if (hintMode == 1) {
                holder.income.setTextColor(incomeRedColor);
                holder.income.setText(loginHint);
            } else if (UserStateHelper.isIncomplete(hintMode)) {
                holder.income.setTextColor(incomeRedColor);
                holder.income.setText(authHint);
            } else {
                TextUtil.setIncomeText(holder.income, product.getRet_incep());
            }

            holder.focusUI.setSelected(product.getCollect_status() == 1);

            // The position tag is rewritten on every bind because a recycled view may now show
            // another row; focusClickListener reads it back.
            holder.focusUI.setTag(holder.focusUI.getId(), position);
            holder.focusUI.setOnClickListener(focusClickListener);
        }

        @Override
        protected void onItemClick(View v, int position) {
            SearchGroupBean.MatchesEntity product = (SearchGroupBean.MatchesEntity) getItem(position);
            // A tapped row is handed to SearchHelper together with the adapter's context.
            SearchHelper.onMatchClicked(context, product);
        }

        @Override
        protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int position) {
            // Forwards the base adapter's hooks. inflateViewHolder only returns an ItemViewHolder,
            // so this cast holds.
            bindItemViewHolder((ItemViewHolder) holder, position);
        }

        /**
         * Row views are filled by the matching _ViewBinding class.
         */
        class ItemViewHolder extends BaseViewHolder {
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.income)
            TextView income;
            @BindView(R.id.focusUI)
            ImageView focusUI;

            ItemViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
