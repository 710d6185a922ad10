/*
 * Builds the idle view of the "all" search tab from three sections: search history from local
 * storage, hot keywords and hot funds. History is re-read on every show(), while both hot lists
 * are filled once in initView from the cached hot-search data. refresh() re-reads the user state,
 * so fund rows switch between a login hint, an auth hint and the income figure. Tapping a fund's
 * star toggles its collect status through EasyActionManager. Tapping the row opens its route or
 * posts its title as a search keyword.
 */
package com.cyralor.ppw.view.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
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
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.SearchHotAllBean;
import com.cyralor.ppw.event.MessageEvents;
import com.cyralor.ppw.event.PlacementCodeEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.ThreadPoolManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.manager.storage.search.history.LocalStore;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.adapter.SearchHistoryAllAdapter;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.SearchCacher;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.TextViewUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.SpanTextView;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.tagview.SearchAllHotKeyTagList;

import java.util.List;

/**
 * 搜索结果－全部－热门和历史记录
 */
public class SearchLayoutAllHotHistory extends SearchLayout {

    /**
     * Container of the history section; it is hidden after clear-all, when the adapter reports a
     * count of zero, or when show() finds no history.
     */
    private View historyLayout;
    private SearchHistoryAllAdapter historyAdapter;
    /**
     * Its current label text doubles as the expanded/collapsed state, which the click handler
     * reads back.
     */
    private TextView expandMoreButton;

    private View hotKeyLayout;
    /**
     * Stays null when no cached hot data exists at initView, which is why refresh() checks it.
     */
    private HotFundAdapter hotFundAdapter;

    public SearchLayoutAllHotHistory(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_all_hot_history, this, true);
        historyLayout = findViewById(R.id.layoutHistory);
        ViewUtils.setRandomAdvText((TextView) findViewById(R.id.itemTitleHistory));
        ViewUtils.setRandomAdvText((TextView) findViewById(R.id.itemTitleHot));

        //删除所有历史记录
        findViewById(R.id.historyBtnClearAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every stored history and hides the section immediately, without waiting
                // for the adapter to report a new count.
                LocalStore.clearHistories(null);
                if (historyLayout != null) {
                    historyLayout.setVisibility(GONE);
                }
            }
        });

        RecyclerView recyclerView1 = findViewById(R.id.listUIHistory);
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener hides the expand button for two or fewer entries (count 3 shows it, count 2
        // hides it) and hides the whole section at count 0.
        recyclerView1.setAdapter(historyAdapter = new SearchHistoryAllAdapter(new SearchHistoryAllAdapter.SearchHistoryAllCountListener() {

            @Override
            public void onCountChanged(int count) {
                expandMoreButton.setVisibility(count <= 2 ? GONE : VISIBLE);
                if (count == 0) {
                    historyLayout.setVisibility(GONE);
                }
            }
        }));
        //点击检开或收起
        expandMoreButton = findViewById(R.id.btnExpandMore);
        expandMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is inferred from the label. If it currently reads the collapse text, the
                // click collapses: down arrow, expand text and setShowAll(false). Otherwise it
                // expands: up arrow, collapse text and setShowAll(true).
                boolean isExpand = "收起更多记录".equals(expandMoreButton.getText().toString());
                Drawable arrowIcon;
                if (isExpand) {
                    arrowIcon = ContextCompat.getDrawable(getContext(), R.drawable.search_icon_arrow_down);
                } else {
                    arrowIcon = ContextCompat.getDrawable(getContext(), R.drawable.search_icon_arrow_up);
                }
                TextViewUtils.setCompoundDrawables(expandMoreButton, null, null, arrowIcon, null);
                expandMoreButton.setText(isExpand ? "展开更多记录" : "收起更多记录");
                historyAdapter.setShowAll(!isExpand);
            }
        });

        hotKeyLayout = findViewById(R.id.layoutHotKey);
        SearchAllHotKeyTagList tagViewHotKey = findViewById(R.id.listUIHotKey);
        RecyclerView recyclerView2 = findViewById(R.id.listUIHotFund);

        // Hot keys and hot funds come only from this cache. When it is null, both sections keep
        // their layout defaults and no fund adapter is attached.
        SearchHotAllBean.DataBean data = SearchCacher.getCachedHotAll();
        if (data != null) {
            //热门关键字
            List<SearchHotAllBean.DataBean.HotKeyListBean> hotKeys = data.getHot_key_list();
            // A null or empty keyword list hides the section, but the list is still handed to the
            // tag view.
            hotKeyLayout.setVisibility(hotKeys == null || hotKeys.size() == 0 ? GONE : VISIBLE);
            tagViewHotKey.setDataList(hotKeys);

            //热门资管
            recyclerView2.setNestedScrollingEnabled(false);
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView2.setAdapter(hotFundAdapter = new HotFundAdapter());

            List<SearchHotAllBean.DataBean.HotFundListBean> hotFunds = data.getHot_fund_list();
            hotFundAdapter.setItems(hotFunds);
            // Same rule as for keywords: a null or empty fund list hides the list view after the
            // adapter has received it.
            recyclerView2.setVisibility(hotFunds == null || hotFunds.size() == 0 ? GONE : VISIBLE);

        }

    }

    @Override
    public void show() {
        super.show();

        // History is read on the IO pool, and post() moves the result back to the view's thread
        // before any view is touched. The null checks cover show() running before initView has
        // assigned the fields.
        ThreadPoolManager.getIoPool().execute(() -> {
            List his = LocalStore.getHistories(null);
            post(() -> {
                if (historyLayout != null && historyAdapter != null) {
                    //显示历史记录
                    if (his != null && his.size() > 0) {
                        historyLayout.setVisibility(VISIBLE);
                        // Uses the same threshold as onCountChanged: only more than two entries
                        // show the expand button.
                        expandMoreButton.setVisibility(his.size() <= 2 ? GONE : VISIBLE);
                        historyAdapter.setHistories(his);
                    } else {
                        historyLayout.setVisibility(GONE);
                    }
                }
            });
        });
    }

    @Override
    public void refresh() {
        if (hotFundAdapter != null) {
            hotFundAdapter.refreshIncomeMode();
        }
    }

    /**
     * 热门资管
     */
    class HotFundAdapter extends BaseRecyclerViewAdapter {

        /**
         * Hint strings and the red colour are resolved once per adapter in the instance
         * initializer below. incomeMode is a snapshot of the user state, updated only by
         * refreshIncomeMode.
         */
        private String loginHint;
        private String authHint;
        private int incomeRedColor;
        private int incomeMode;

        {
            this.loginHint = UiUtil.getResString(R.string.hint_see_after_login);
            this.authHint = UiUtil.getResString(R.string.hint_see_after_auth);
            this.incomeRedColor = UiUtil.getColor(R.color.income_red);
            this.incomeMode = UserStateHelper.currentState();
        }

        HotFundAdapter() {
            super(null);
        }

        /**
         * Re-reads the state and rebinds every row, since each row's income text depends on
         * incomeMode.
         */
        public void refreshIncomeMode() {
            incomeMode = UserStateHelper.currentState();
            notifyDataSetChanged();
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
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_all_hot_fund, parent, false));
        }

        protected void bindItemViewHolder(ItemViewHolder holder, int position) {
            SearchHotAllBean.DataBean.HotFundListBean bean = (SearchHotAllBean.DataBean.HotFundListBean) getItem(position);
            if (bean != null) {
                ViewUtils.setRandomAdvText(holder.mTitle);
                holder.mTitle.setTextWithIcon(bean.getTitle(), -1);
                // Mode 1 shows the login hint in red. Modes that UserStateHelper.isIncomplete
                // accepts show the auth hint in red. Any other mode shows the fund's signed income
                // percentage.
                if (incomeMode == 1) {
                    holder.mIncome.setTextColor(incomeRedColor);
                    holder.mIncome.setText(loginHint);
                } else if (UserStateHelper.isIncomplete(incomeMode)) {
                    holder.mIncome.setTextColor(incomeRedColor);
                    holder.mIncome.setText(authHint);
                } else {
                    TextUtil.setSignedPercent(holder.mIncome, bean.getIncome_value());
                }
                holder.mIncomeUnit.setText(bean.getIncome_title());
                holder.mFocusUI.setSelected(bean.getCollect_status() == 1);
                // The position is stored as a tag keyed by the icon's own id, so the one shared
                // listener can find its row. The tag is rewritten on every bind, so a recycled
                // view always carries its current position.
                holder.mFocusUI.setTag(holder.mFocusUI.getId(), position);
                holder.mFocusUI.setOnClickListener(itemClickListener);

                // Hides the separator on the last row: with 5 items, position 4 gets INVISIBLE and
                // positions 0 to 3 stay VISIBLE.
                holder.mLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        }

        /**
         * Shared by all star icons. A logged-out user is sent to login. Otherwise the current
         * status is sent to setCollectState, and only on success does it show a 600 ms dialog,
         * flip the local status, rebind the row and post PlacementCodeEvent(2).
         */
        private OnClickListener itemClickListener = new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!UserState.isLoggedIn()) {
                    ActivityNavigator.from(v.getContext()).startActivity(LoginActivity.class);
                } else {
                    final int position = (Integer) v.getTag(v.getId());
                    final SearchHotAllBean.DataBean.HotFundListBean bean = (SearchHotAllBean.DataBean.HotFundListBean) getItem(position);
                    if (bean != null) {
                        final int type = bean.getCollect_status();
                        EasyActionManager.setCollectState(String.valueOf(bean.getCollect_type()), bean.getRoute_key(), type, done -> {
                            if (done) { //成功
                                DialogHelper.showActionDialog(type == 0 ? "成功加入自选" : "已经取消自选", null, 600L);
                                // The status captured before the request decides the flip: 0
                                // becomes 1, and any other value becomes 0.
                                bean.setCollect_status(type == 0 ? 1 : 0);
                                notifyItemChanged(position);

                                EventManager.post(new PlacementCodeEvent(2));
                            }
                        });
                    }
                }
            }
        };

        @Override
        protected void onItemClick(View view, int position) {
            SearchHotAllBean.DataBean.HotFundListBean bean = (SearchHotAllBean.DataBean.HotFundListBean) getItem(position);

            // A row with a non-negative route port and a non-empty route key goes to
            // AuthDialogHelper. Any other row posts its title as a KeywordEvent, just as if the
            // user had searched it.
            if (bean.getRoute_port() >= 0 && !TextUtils.isEmpty(bean.getRoute_key())) {
                AuthDialogHelper.showHintMessage(bean.getRoute_port(), bean.getRoute_key());
            } else {
                EventManager.post(new MessageEvents.KeywordEvent(bean.getTitle()));
            }
        }

        @Override
        protected boolean onItemLongClick(View view, int position) {
            // Long presses are not handled here.
            return false;
        }

        /**
         * Its fields are filled by the matching ViewBinding class through these ids, so they must
         * stay non-private.
         */
        class ItemViewHolder extends BaseViewHolder {

            @BindView(R.id.title)
            SpanTextView mTitle;

            @BindView(R.id.income)
            TextView mIncome;

            @BindView(R.id.incomeUnit)
            TextView mIncomeUnit;

            @BindView(R.id.focusUI)
            ImageView mFocusUI;

            @BindView(R.id.line)
            View mLine;

            public ItemViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
