/*
 * Search panel built once from cached recommendation data, with an optional banner ad and a list
 * of hot funds. initView inflates the layout and fills both sections from SearchCacher. The inner
 * adapter draws each fund and, depending on the user's state, replaces its income with a login or
 * auth hint. Its row icon toggles the fund's collect status through EasyActionManager. refresh
 * re-reads the user state and redraws the rows, and does nothing when no list was built.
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
import com.cyralor.ppw.bean.SearchRecommendAllBean;
import com.cyralor.ppw.event.PlacementCodeEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.SearchCacher;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.List;

public class SearchLayoutAllEmpty extends SearchLayout {
    /**
     * Set only when the cache holds a non-empty hot fund list; otherwise it stays null, and
     * refresh checks for that.
     */
    private InnerDataAdapter adapter;

    public SearchLayoutAllEmpty(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // The layout is attached straight to this frame layout; this runs from the base
        // constructor.
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_all_empty, this, true);
        View layoutRecommendBanner = findViewById(R.id.layoutRecommendBanner);
        ImageView recommendBanner = findViewById(R.id.recommendBanner);
        View layoutHotFund = findViewById(R.id.layoutHotFund);
        RecyclerView listUI = findViewById(R.id.listUI);
        TextView itemTitleAllSee = findViewById(R.id.itemTitleAllSee);
        ViewUtils.applyFont(itemTitleAllSee);
        TextView itemTitleHot = findViewById(R.id.itemTitleHot);
        ViewUtils.applyFont(itemTitleHot);

        // Nested scrolling is turned off so the list takes no part in a parent's nested scroll.
        listUI.setNestedScrollingEnabled(false);
        listUI.setLayoutManager(new LinearLayoutManager(getContext()));

        // When the cache returns null, both sections keep the visibility set in the layout file
        // and no adapter is created.
        SearchRecommendAllBean.DataBean dataBean = SearchCacher.getCachedRecommendAll();
        if (dataBean != null) {
            SearchRecommendAllBean.DataBean.AdsenseDicBean adsenseDic = dataBean.getAdsense_dic();
            if (adsenseDic == null) {
                layoutRecommendBanner.setVisibility(GONE);
            } else {
                layoutRecommendBanner.setVisibility(VISIBLE);
                ImageLoader2.display(adsenseDic.getAd_image(), recommendBanner, R.drawable.placeholder_home_banner);
                // The listener captures adsenseDic, so a click uses the ad's route values from
                // when the panel was built.
                recommendBanner.setOnClickListener(v -> AuthDialogHelper.showHintMessage(adsenseDic.getRoute_port(), adsenseDic.getRoute_key()));
            }

            List<SearchRecommendAllBean.DataBean.HotFundListBean> hotFundList = dataBean.getHot_fund_list();
            // An empty or null list hides the section and leaves adapter null.
            if (hotFundList != null && hotFundList.size() > 0) {
                listUI.setAdapter(adapter = new InnerDataAdapter(hotFundList));
                layoutHotFund.setVisibility(VISIBLE);
            } else
                layoutHotFund.setVisibility(GONE);
        }
    }

    @Override
    public void refresh() {
        // Nothing to redraw when no list was built.
        if (adapter == null) return;
        adapter.refresh();
    }

    class InnerDataAdapter extends BaseRecyclerViewAdapter<SearchRecommendAllBean.DataBean.HotFundListBean, InnerDataAdapter.ItemViewHolder> {
        /**
         * The hint texts and the colour are read once in the constructor. authStatus is the saved
         * user state that bindItem uses, and refresh updates it.
         */
        private String loginHint;
        private String authHint;
        private int incomeColor;
        private int authStatus;

        /**
         * One click handler shared by every row's focus icon; it finds the row from the position
         * bindItem stored under the icon's own id.
         */
        private View.OnClickListener focusClickListener = view -> {
            // A user who is not logged in is sent to login and nothing is toggled.
            if (!UserState.isLoggedIn()) {
                ActivityNavigator.from(view.getContext()).start(LoginActivity.class);
                return;
            }

            final int viewId = view.getId();
            final int position = (int) view.getTag(viewId);
            SearchRecommendAllBean.DataBean.HotFundListBean item = getItem(position);
            if (item == null) return;

            // Saved before the request so the callback can flip it: 0 becomes 1 with the "added"
            // message, and any other value becomes 0 with the "removed" message.
            final int oldStatus = item.getCollect_status();
            EasyActionManager.updateCollectStatus(item.getCollect_type(), item.getRoute_key(), oldStatus, state -> {
                // Only a successful update changes the local item, redraws its row and posts a
                // PlacementCodeEvent; after a failure nothing changes.
                if (state) {
                    String show = oldStatus == 0 ? "成功加入自选" : "已经取消自选";
                    DialogHelper.showActionDialog(show, null, 600L);

                    item.setCollect_status(oldStatus == 0 ? 1 : 0);
                    notifyItemChanged(position);

                    EventManager.post(new PlacementCodeEvent(2));
                }
            });
        };

        InnerDataAdapter(List<SearchRecommendAllBean.DataBean.HotFundListBean> dataList) {
            // Rows are loaded into items below, after the hints and the colour are read.
            super(null);
            loginHint = UiUtil.getString(R.string.hint_see_after_login);
            authHint = UiUtil.getString(R.string.hint_see_after_auth);
            incomeColor = UiUtil.getColor(R.color.income_red);
            items.clear();
            items.addAll(dataList);
            // Reads the starting user state so the first bind knows which income text to show.
            refresh();
        }

        public void refresh() {
            authStatus = UserStateHelper.currentState();
            // Redraws every row, because each row's income text depends on authStatus.
            notifyDataSetChanged();
        }

        @Override
        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int itemType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_all_recommend_hotfund, parent, false));
        }

        @Override
        protected void bindItem(ItemViewHolder holder, int position) {
            SearchRecommendAllBean.DataBean.HotFundListBean item = getItem(position);
            if (item == null) return;

            ViewUtils.applyFont(holder.title);
            holder.title.setText(item.getTitle());

            // 1: not logged in
            if (authStatus == 1) {
                // Both hint states show a hint in the income colour instead of the value; only
                // other states show the signed percentage.
                holder.income.setTextColor(incomeColor);
                holder.income.setText(loginHint);
            } else if (UserStateHelper.isIncomplete(authStatus)) {
                holder.income.setTextColor(incomeColor);
                holder.income.setText(authHint);
            } else
                TextUtil.setSignedPercent(holder.income, item.getIncome_value());

            holder.mIncomeUnit.setText(item.getIncome_title());

            // The icon is selected only when collect_status is exactly 1.
            holder.focusUI.setSelected(item.getCollect_status() == 1);
            // Stores the position under the icon's id for focusClickListener; each bind writes it
            // again because holders are reused for other rows.
            holder.focusUI.setTag(holder.focusUI.getId(), position);
            holder.focusUI.setOnClickListener(focusClickListener);

            // Hides the divider on the last row only; INVISIBLE still keeps the divider's space.
            holder.line.setVisibility(position == getItemCount() - 1 ? INVISIBLE : VISIBLE);
        }

        @Override
        protected void onItemClick(View view, int position) {
            SearchRecommendAllBean.DataBean.HotFundListBean listBean = getItem(position);
            // A row click goes to the same route handler as the banner, using the fund's port and
            // key.
            AuthDialogHelper.showHintMessage(listBean.getRoute_port(), listBean.getRoute_key());
        }

        @Override
        protected boolean onItemLongClick(View view, int position) {
            // Returning false leaves long clicks unconsumed.
            return false;
        }

        class ItemViewHolder extends BaseViewHolder {
            @BindView(R.id.title)
            TextView title;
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
