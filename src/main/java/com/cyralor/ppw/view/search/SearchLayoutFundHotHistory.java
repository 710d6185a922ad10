/*
 * Builds the fund search's default panel with two sections: hot funds from the cache and the
 * user's saved fund search history. initView sets up both lists and hides the hot section when its
 * cache is empty. Each show() reloads the history on the IO pool, then sets its visibility and
 * items back on the main thread. The history section is hidden when the clear button is pressed or
 * when the history adapter reports zero entries. refresh re-reads the user state into HotAdapter,
 * whose rows mirror the recommendation rows but add a hot icon to the first three titles and color
 * hint text.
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

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.SearchHotFundBean;
import com.cyralor.ppw.event.PlacementCodeEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.ThreadPoolManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.manager.storage.search.history.LocalStore;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.adapter.SearchHistoryAdapter;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.SearchCacher;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.SpanTextView;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.List;

/**
 * 基金搜索布局：热门+历史
 */
public class SearchLayoutFundHotHistory extends SearchLayout {
    /**
     * Created in initView and kept so refresh can redraw rows when the user state changes.
     */
    private HotAdapter hotAdapter;
    private SearchHistoryAdapter historyAdapter;

    public SearchLayoutFundHotHistory(Context context) {
        super(context);
    }

    /**
     * Both section containers are null-checked in callbacks because those callbacks can run apart
     * from initView.
     */
    private View historyLayout;
    private View hotLayout;

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_fund_hot_history, this, true);
        hotLayout = findViewById(R.id.layoutHot);
        historyLayout = findViewById(R.id.layoutHistory);

        TextView itemTitleFund = findViewById(R.id.itemTitleFund);
        ViewUtils.styleTitle(itemTitleFund);
        TextView itemTitleHistory = findViewById(R.id.itemTitleHistory);
        ViewUtils.styleTitle(itemTitleHistory);
        // Clearing removes the stored "fund" history and hides the section at once, without
        // waiting for the adapter's count callback.
        findViewById(R.id.historyBtnClearAll).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalStore.clearHistory("fund");
                if (historyLayout != null) {
                    historyLayout.setVisibility(GONE);
                }
            }
        });

        RecyclerView listHotUI = findViewById(R.id.listUIHot);
        RecyclerView listHistoryUI = findViewById(R.id.listUIHistory);

        listHotUI.setNestedScrollingEnabled(false);
        listHotUI.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached before its items are set. The visibility check below covers a
        // null cache as well as an empty one.
        listHotUI.setAdapter(hotAdapter = new HotAdapter());
        List<SearchHotFundBean.DataBean.ListBean> hots = SearchCacher.getCachedHotFund();
        hotAdapter.setItems(hots);
        // Example: a null list or a size of 0 gives GONE; three cached funds give VISIBLE.
        hotLayout.setVisibility(hots == null || hots.size() == 0 ? GONE : VISIBLE);

        listHistoryUI.setNestedScrollingEnabled(false);
        listHistoryUI.setLayoutManager(new LinearLayoutManager(getContext()));
        // The count listener only hides the section when it reaches 0; showing it again is left to
        // show().
        listHistoryUI.setAdapter(historyAdapter = new SearchHistoryAdapter(new SearchHistoryAdapter.SearchHistoryCountListener() {
            @Override
            public void onCountChanged(int count) {
                if (count == 0 && historyLayout != null) {
                    historyLayout.setVisibility(GONE);
                }
            }
        }));
    }

    @Override
    public void show() {
        super.show();
        // 后台读取搜索历史，再回到主线程刷新
        ThreadPoolManager.getIoPool().execute(() -> {
            List history = LocalStore.loadHistory("fund");
            UiUtil.postOnMain(() -> {
                if (historyLayout != null) {
                    // A null or empty history hides the section, and in that case the adapter's
                    // items are left unchanged.
                    if (history != null && history.size() > 0) {
                        historyLayout.setVisibility(VISIBLE);
                        historyAdapter.setItems(history);
                    } else {
                        historyLayout.setVisibility(GONE);
                    }
                }
            });
        });
    }

    @Override
    public void refresh() {
        // hotAdapter is set in initView, so this check only skips calls made before then.
        if (hotAdapter != null) {
            hotAdapter.refresh();
        }
    }

    class HotAdapter extends BaseRecyclerViewAdapter<SearchHotFundBean.DataBean.ListBean, HotAdapter.ItemViewHolder> {
        private int incomeMode;
        private String loginHint;
        private String authHint;
        /**
         * Resolved once in the constructor and applied only to the login and authentication hint
         * texts.
         */
        private int incomeColor;

        HotAdapter() {
            super(null);
            loginHint = UiUtil.getString(R.string.hint_see_after_login);
            authHint = UiUtil.getString(R.string.hint_see_after_auth);
            incomeColor = UiUtil.getColor(R.color.income_red);

            // The state is read at construction so rows bound before the first refresh already
            // reflect the current user state.
            incomeMode = UserStateHelper.currentState();
        }

        public void refresh() {
            incomeMode = UserStateHelper.currentState();
            notifyDataSetChanged();
        }

        @Override
        protected void onItemClick(View v, int position) {
            SearchHotFundBean.DataBean.ListBean item = getItem(position);
            AuthDialogHelper.showHintMessage(item.getRoute_port(), item.getRoute_key());
        }

        @Override
        protected boolean onItemLongClick(View v, int position) {
            return false;
        }

        @Override
        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hot_or_recommend_fund, parent, false));
        }

        @Override
        protected void bindItemViewHolder(ItemViewHolder itemViewHolder, int position) {
            SearchHotFundBean.DataBean.ListBean item = getItem(position);
            if (item == null) return;

            ViewUtils.styleTitle(itemViewHolder.title);
            // Positions 0, 1 and 2 get the hot icon; every later row passes -1 instead of a
            // drawable id.
            itemViewHolder.title.setTextWithIcon(item.getTitle(), position < 3 ? R.drawable.search_icon_tag_hot : -1);

            // Both hint branches recolor the income text with incomeColor; the percentage branch
            // sets no color on this line and leaves it to TextUtil.setSignedPercent.
            if (incomeMode == 1) {
                itemViewHolder.income.setTextColor(incomeColor);
                itemViewHolder.income.setText(loginHint);
            } else if (UserStateHelper.isIncomplete(incomeMode)) {
                itemViewHolder.income.setTextColor(incomeColor);
                itemViewHolder.income.setText(authHint);
            } else {
                TextUtil.setSignedPercent(itemViewHolder.income, item.getIncome_value());
            }
            itemViewHolder.mIncomeUnit.setText(item.getIncome_title());

            itemViewHolder.focusUI.setSelected(item.getCollect_status() == 1);
            // The position is stored under the star's own id so the shared listener can find the
            // row. It is rewritten on each bind because holders are reused.
            itemViewHolder.focusUI.setTag(itemViewHolder.focusUI.getId(), position);
            itemViewHolder.focusUI.setOnClickListener(clickListener);

            // Unlike the recommendation list, the last row's separator is made INVISIBLE, so it
            // keeps its space; with 5 items, position 4 is INVISIBLE.
            itemViewHolder.line.setVisibility(position == getItemCount() - 1 ? INVISIBLE : VISIBLE);
        }

        /**
         * Shared by all star icons; it sends a user who is not logged in to LoginActivity and
         * otherwise toggles the collect state.
         */
        private OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserState.isLoggedIn()) {
                    ActivityNavigator.from(v.getContext()).start(LoginActivity.class);
                    return;
                }

                final int position = (int) v.getTag(v.getId());
                SearchHotFundBean.DataBean.ListBean item = getItem(position);
                if (item == null) return;

                // The status is captured before the request so the callback flips from it: 0
                // becomes 1 with the "added" message, and any other value becomes 0 with the
                // "removed" message.
                final int collectStatus = item.getCollect_status();
                EasyActionManager.setCollectState(String.valueOf(item.getCollect_type()),
                        item.getRoute_key(),
                        collectStatus, success -> {
                            if (success) {
                                String msg = collectStatus == 0 ? "成功加入自选" : "已经取消自选";
                                DialogHelper.showActionDialog(msg, null, 600L);

                                // The local state and star change only on success; a failed
                                // request leaves the row as it was.
                                item.setCollect_status(collectStatus == 0 ? 1 : 0);
                                notifyItemChanged(position);

                                // A PlacementCodeEvent is posted through EventManager after each
                                // successful change so subscribers elsewhere can react.
                                EventManager.post(new PlacementCodeEvent(2));
                            }
                        });

            }
        };

        /**
         * Its five fields are assigned by the matching _ViewBinding class, which looks each one up
         * by the id in its annotation.
         */
        class ItemViewHolder extends BaseViewHolder {

            @BindView(R.id.title)
            SpanTextView title;
            @BindView(R.id.income)
            TextView income;
            @BindView(R.id.incomeUnit)
            TextView mIncomeUnit;
            @BindView(R.id.focusUI)
            ImageView focusUI;
            @BindView(R.id.line)
            View line;

            public ItemViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
