/*
 * Shows a search panel with two sections: hot stocks taken from a cache when the view is built,
 * and search history read from local storage each time the panel is shown. initView creates the
 * adapters and section views that show and the click handlers later rely on. Tapping a hot row
 * passes its route to AuthDialogHelper. Tapping a row's star toggles its watchlist state, but only
 * for a logged-in user. After the server reports success, the row's state is flipped locally, the
 * row is redrawn and an event is posted.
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
import com.cyralor.ppw.bean.SearchHotStockBean;
import com.cyralor.ppw.event.PlacementCodeEvent;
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
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.SpanTextView;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.List;

public class SearchLayoutStockHotHistory extends SearchLayout {
    private View historyLayout;
    private HotAdapter hotAdapter;
    private SearchHistoryAdapter historyAdapter;
    private View hotLayout;

    public SearchLayoutStockHotHistory(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Attaching to this view makes the inflated layout a child, so the findViewById calls
        // below search inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_stock_hot_history, this, true);


        hotLayout = findViewById(R.id.layoutHot);
        historyLayout = findViewById(R.id.layoutHistory);

        TextView title = findViewById(R.id.itemTitleStock);
        ViewUtils.styleTextView(title);

        title = findViewById(R.id.itemTitleHistory);
        ViewUtils.styleTextView(title);

        // Removes the history stored under "fund_pe" and hides the whole section; this handler
        // leaves the history adapter's items untouched.
        findViewById(R.id.historyBtnClearAll).setOnClickListener(v -> {
            LocalStore.clearHistory("fund_pe");// 删除本地数据
            if (historyLayout != null) historyLayout.setVisibility(View.GONE);
        });

        RecyclerView listUIHot = findViewById(R.id.listUIHot);
        RecyclerView listUIHistory = findViewById(R.id.listUIHistory);

        // With nested scrolling off, the list does not run its own nested scroll and moves with
        // its parent.
        listUIHot.setNestedScrollingEnabled(false);
        listUIHot.setLayoutManager(new LinearLayoutManager(getContext()));
        listUIHot.setAdapter(hotAdapter = new HotAdapter());
        List<SearchHotStockBean.DataBean.ListBean> fundHotlist = SearchCacher.getCachedHotStock();
        hotAdapter.setItems(fundHotlist);
        // A null or empty cached list hides the hot section, so a cache with 0 items shows no
        // heading.
        hotLayout.setVisibility((fundHotlist == null || fundHotlist.size() == 0) ? View.GONE : View.VISIBLE);

        listUIHistory.setNestedScrollingEnabled(false);
        listUIHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        // When the adapter reports a count of 0, the history section is hidden the same way
        // clear-all hides it.
        listUIHistory.setAdapter(historyAdapter = new SearchHistoryAdapter(count -> {
            if (count == 0 && historyLayout != null) historyLayout.setVisibility(GONE);// 隐藏layout
        }));
    }

    @Override
    public void show() {
        super.show();
        // Storage is read on the IO pool, and the result is posted back to the main thread because
        // views may only be changed there.
        ThreadPoolManager.getIoPool().execute(() -> {
            List history = LocalStore.getHistory("fund_pe");// 加载历史
            UiUtil.postOnMain(() -> {
                if (historyLayout != null) {
                    // A null or empty history hides the section; otherwise the section is shown
                    // and the adapter gets the loaded list.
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

    }

    /**
     * Binds hot-stock beans to rows; its items come from setItems in initView.
     */
    class HotAdapter extends BaseRecyclerViewAdapter<SearchHotStockBean.DataBean.ListBean, HotAdapter.ItemViewHolder> {

        HotAdapter() {
            super(null);
        }

        @Override
        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hot_or_recommend_stock, parent, false));
        }

        @Override
        protected void bindItemViewHolder(ItemViewHolder viewHolder, int position) {
            SearchHotStockBean.DataBean.ListBean classify = getItem(position);
            if (classify != null) {
                ViewUtils.styleTextView(viewHolder.title);
                // 前三条显示热门标签
                viewHolder.title.setTextWithIcon(classify.getTitle(), position < 3 ? R.drawable.search_icon_tag_hot : -1);
                ViewUtils.styleTextView(viewHolder.shoutName);
                viewHolder.shoutName.setText(classify.getRight_value());

                viewHolder.desc.setText(classify.getRight_title());
                // Only a collect_status of 1 marks the star selected; any other value leaves it
                // unselected.
                viewHolder.focusUI.setSelected(classify.getCollect_status() == 1);
                // The row position is stored under the focusUI id. The shared listener reads it
                // back with v.getId(), which matches because the listener is only set on focusUI.
                viewHolder.focusUI.setTag(R.id.focusUI, position);
                viewHolder.focusUI.setOnClickListener(collectClickListener);
                // With 5 items, only position 4 hides its divider; INVISIBLE keeps the divider's
                // space, so row heights stay equal.
                viewHolder.line.setVisibility(position == getItemCount() - 1 ? INVISIBLE : VISIBLE);
            }
        }

        @Override
        protected void onItemClick(View view, int position) {
            SearchHotStockBean.DataBean.ListBean classify = getItem(position);
            AuthDialogHelper.showHintMessage(classify.getRoute_port(), classify.getRoute_key());
        }

        @Override
        protected boolean onItemLongClick(View view, int position) {
            return false;
        }

        /**
         * A user who is not logged in is sent to the login screen, and nothing is toggled.
         */
        private View.OnClickListener collectClickListener = v -> {
            if (!UserState.isLoggedIn()) {
                // 用户未登录，跳转到app登录界面
                ActivityNavigator.from(v.getContext()).start(LoginActivity.class);
                return;
            }
            int position = (int) v.getTag(v.getId());
            SearchHotStockBean.DataBean.ListBean stockBean = getItem(position);
            if (stockBean == null) return;
            // The current status is sent as the action. For example, a status of 0 shows "added",
            // then sets the status to 1; any other status shows "removed", then sets it to 0.
            int action = stockBean.getCollect_status();
            EasyActionManager.setCollectState(String.valueOf(stockBean.getCollect_type()), stockBean.getRoute_key(), action, isSuccess -> {
                if (isSuccess) {
                    DialogHelper.showActionDialog(action == 0 ? "成功加入自选":"已经取消自选", null, 600L);
                    // The local state flips only after a successful response. notifyItemChanged
                    // then rebinds just this position, so the star redraws.
                    stockBean.setCollect_status(action == 0 ? 1 : 0);// 修改final状态
                    notifyItemChanged(position);

                    // A PlacementCodeEvent goes out through EventManager after every successful
                    // toggle.
                    EventManager.post(new PlacementCodeEvent(9));
                }
            });
        };

        /**
         * The fields are package-private so the generated binding class can assign and clear them.
         */
        class ItemViewHolder extends BaseViewHolder {

            @BindView(R.id.title)
            SpanTextView title;
            @BindView(R.id.shoutName)
            TextView shoutName;
            @BindView(R.id.desc)
            TextView desc;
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
