/*
 * Shows a recommended-stock section that is filled once, in initView, from recommendations already
 * cached by SearchCacher. initView decides whether the section appears at all. InnerDataAdapter
 * draws each recommendation, opens its route on tap and toggles its watchlist state from the row's
 * icon. The list is not rebuilt later, because refresh does no work.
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
import com.cyralor.ppw.bean.SearchRecommendStockBean;
import com.cyralor.ppw.event.PlacementCodeEvent;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.SearchCacher;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.view.SpanTextView;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.List;

public class SearchLayoutStockEmpty extends SearchLayout {
    private View recommendLayout;
    private InnerDataAdapter adapter;

    public SearchLayoutStockEmpty(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_stock_empty, this, true);

        recommendLayout = findViewById(R.id.layoutRecommend);

        final TextView itemTitle = findViewById(R.id.itemTitleStock);
        ViewUtils.applyTextStyle(itemTitle);

        RecyclerView listUI = findViewById(R.id.listUI);
        listUI.setNestedScrollingEnabled(false);
        listUI.setLayoutManager(new LinearLayoutManager(getContext()));

        // Only what SearchCacher already holds is used and nothing is fetched here. A null or
        // empty cache hides the whole section.
        List<SearchRecommendStockBean.DataBean.ListBean> list = SearchCacher.getCachedRecommendStock();
        if (list != null && list.size() > 0) {
            listUI.setAdapter(adapter = new InnerDataAdapter(list));
            recommendLayout.setVisibility(View.VISIBLE);
        } else {
            // In this branch adapter stays null and the list gets no adapter.
            recommendLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * Items are set once in the constructor and never replaced, unlike the data list's adapter.
     */
    class InnerDataAdapter extends BaseRecyclerViewAdapter<SearchRecommendStockBean.DataBean.ListBean, InnerDataAdapter.ItemViewHolder> {
        InnerDataAdapter(List<SearchRecommendStockBean.DataBean.ListBean> items) {
            super(null);

            setItems(items);
        }

        @Override
        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_search_hot_or_recommend_stock, parent, false));
        }

        @Override
        protected void bindItemViewHolder(ItemViewHolder holder, int position) {
            final SearchRecommendStockBean.DataBean.ListBean item = getItem(position);
            if (item != null) {
                ViewUtils.applyTextStyle(holder.title);
                holder.title.setText(item.getTitle());
                ViewUtils.applyTextStyle(holder.shoutName);
                // The item's right-hand value and title fill the short-name and desc views.
                holder.shoutName.setText(item.getRight_value());
                holder.desc.setText(item.getRight_title());
                holder.focusUI.setSelected(item.getCollect_status() == 1);
                // Stores the bound position under the icon's own id as tag key, so the shared
                // listener knows which row was tapped.
                holder.focusUI.setTag(holder.focusUI.getId(), position);
                holder.focusUI.setOnClickListener(focusClickListener);
                // Hides the divider only under the last row. With 3 items, position 2 gets GONE
                // and positions 0 and 1 get VISIBLE.
                holder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        protected void onItemClick(View view, int position) {
            final SearchRecommendStockBean.DataBean.ListBean item = getItem(position);
            // A tap opens the item's route through AuthDialogHelper, using its route port and key.
            AuthDialogHelper.openRoute(item.getRoute_port(), item.getRoute_key());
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
                final SearchRecommendStockBean.DataBean.ListBean item = getItem(position);
                if (item != null) {
                    // The state is read before the asynchronous call, so the toggle flips the
                    // value seen at tap time. For example, an item at 1 is sent with 1, and on
                    // success the removal message shows and the item becomes 0.
                    final int collectState = item.getCollect_status();
                    // The collect type is sent as a string, and the route key is passed as the id
                    // to collect.
                    EasyActionManager.setCollectState(String.valueOf(item.getCollect_type()), item.getRoute_key(),
                            collectState, isSuccess -> {
                        if (isSuccess) {
                            DialogHelper.showActionDialog(collectState == 0 ? "成功加入自选" : "已经取消自选",
                                    null, 600L);
                            item.setCollect_status(collectState == 0 ? 1 : 0);
                            notifyItemChanged(position);
                            EventManager.post(new PlacementCodeEvent(9));
                        }
                    });
                }
            }
        };

        class ItemViewHolder extends BaseViewHolder {
            @BindView(R.id.title) SpanTextView title;
            @BindView(R.id.shoutName) TextView shoutName;
            @BindView(R.id.desc) TextView desc;
            @BindView(R.id.focusUI) ImageView focusUI;
            /**
             * This is the divider view that bindItemViewHolder hides for the last row.
             */
            @BindView(R.id.line) View line;

            public ItemViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
