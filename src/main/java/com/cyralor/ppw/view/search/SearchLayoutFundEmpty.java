/*
 * Shows a list of recommended funds when a fund search finds nothing. initView inflates the layout
 * and fills a RecyclerView from the cached recommendation list. If that cache is null or empty, it
 * hides the whole block, creates no adapter, and refresh then does nothing. The adapter draws each
 * row according to the user's state, read from UserStateHelper: a login hint, an authentication
 * hint, or the signed income percentage. Tapping a row passes its route to AuthDialogHelper.
 * Tapping the star toggles the fund's collect state through EasyActionManager, and a user who is
 * not logged in is sent to LoginActivity first.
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
import com.cyralor.ppw.bean.SearchRecommendFundBean;
import com.cyralor.ppw.event.PlacementCodeEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.activity.LoginActivity;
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
 * 基金搜索无结果时的布局：推荐基金
 */
public class SearchLayoutFundEmpty extends SearchLayout {
    /**
     * Stays null unless initView found at least one cached recommendation, which is why refresh
     * checks it.
     */
    private InnerDataAdapter adapter;

    public SearchLayoutFundEmpty(Context context) {
        super(context);
    }

    private View layoutRecommend;

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_fund_empty, this, true);
        layoutRecommend = findViewById(R.id.layoutRecommend);
        TextView itemTitleFund = findViewById(R.id.itemTitleFund);
        ViewUtils.styleTitle(itemTitleFund);

        RecyclerView listView = findViewById(R.id.listUI);
        // Nested scrolling is turned off so this list does not run its own nested scroll inside
        // the containing layout.
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<SearchRecommendFundBean.DataBean.ListBean> recommend = SearchCacher.getCachedRecommendFund();
        // A null list and an empty list are handled the same way: the recommendation block is
        // hidden and no adapter is attached.
        if (recommend != null && recommend.size() > 0) {
            listView.setAdapter(adapter = new InnerDataAdapter(recommend));
            layoutRecommend.setVisibility(VISIBLE);
        } else {
            layoutRecommend.setVisibility(GONE);
        }
    }

    @Override
    public void refresh() {
        // The adapter is null when there were no recommendations to show.
        if (adapter != null) {
            adapter.refresh();
        }
    }

    class InnerDataAdapter extends BaseRecyclerViewAdapter<SearchRecommendFundBean.DataBean.ListBean, InnerDataAdapter.ItemViewHolder> {
        /**
         * Snapshot of UserStateHelper.currentState() used by every bind; the value 1 selects the
         * login hint, and other values are tested with isIncomplete.
         */
        private int incomeMode;
        private String loginHint;
        private String authHint;

        InnerDataAdapter(List<SearchRecommendFundBean.DataBean.ListBean> items) {
            super(null);
            loginHint = UiUtil.getString(R.string.hint_see_after_login);
            authHint = UiUtil.getString(R.string.hint_see_after_auth);

            // The given items are added to the base adapter's own list, because the superclass was
            // built with null. refresh then reads the user state before the first bind.
            this.items.clear();
            this.items.addAll(items);
            refresh();
        }

        public void refresh() {
            // The state is re-read before notifyDataSetChanged so every visible row rebinds with
            // the current login and authentication state.
            incomeMode = UserStateHelper.currentState();
            notifyDataSetChanged();
        }

        @Override
        protected void onItemClick(View v, int position) {
            SearchRecommendFundBean.DataBean.ListBean item = getItem(position);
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
            SearchRecommendFundBean.DataBean.ListBean item = getItem(position);
            if (item == null) return;

            ViewUtils.styleTitle(itemViewHolder.title);
            itemViewHolder.title.setText(item.getTitle());

            // Example: with incomeMode 1 the row shows the login hint whatever its income value.
            // Only when neither hint case applies is getIncome_value() written as a signed
            // percentage.
            if (incomeMode == 1) {
                itemViewHolder.income.setText(loginHint);
            } else if (UserStateHelper.isIncomplete(incomeMode)) {
                itemViewHolder.income.setText(authHint);
            } else {
                TextUtil.setSignedPercent(itemViewHolder.income, item.getIncome_value());
            }
            itemViewHolder.mIncomeUnit.setText(item.getIncome_title());

            // Only collect_status 1 shows the star as selected; any other value shows it
            // unselected.
            itemViewHolder.focusUI.setSelected(item.getCollect_status() == 1);
            // The row position is stored under the star's own id as tag key so the shared
            // clickListener can find the item. It is rewritten on every bind because holders are
            // reused for other positions.
            itemViewHolder.focusUI.setTag(itemViewHolder.focusUI.getId(), position);
            itemViewHolder.focusUI.setOnClickListener(clickListener);

            // Only the last row hides its separator; with 4 items, position 3 is GONE and
            // positions 0 to 2 are VISIBLE.
            itemViewHolder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        }

        /**
         * One listener is shared by every row's star and finds its row through the tag set in
         * bindItemViewHolder.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is only sent to the login screen, and the collect
                // state is left unchanged.
                if (!UserState.isLoggedIn()) {
                    ActivityNavigator.from(v.getContext()).start(LoginActivity.class);
                    return;
                }

                final int position = (int) v.getTag(v.getId());
                SearchRecommendFundBean.DataBean.ListBean item = getItem(position);
                if (item == null) return;

                // The status is captured at tap time so the callback flips relative to it: 0
                // becomes 1 with the "added" message, and any other value becomes 0 with the
                // "removed" message.
                final int collectStatus = item.getCollect_status();
                EasyActionManager.setCollectState(String.valueOf(item.getCollect_type()),
                        item.getRoute_key(),
                        collectStatus, success -> {
                            if (success) {
                                String msg = collectStatus == 0 ? "成功加入自选" : "已经取消自选";
                                DialogHelper.showActionDialog(msg, null, 600L);

                                // The item and star change only after a successful request; on
                                // failure nothing local is touched.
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
