/*
 * Builds the company search panel with a hot-companies section and a search-history section.
 * initView inflates the layout and fills the hot list once from SearchCacher's cache, hiding that
 * section when the cache is null or empty. It also wires the history list and its clear-all
 * button. History is read anew on every show: LocalStore is queried on the IO pool under the
 * "company" key, and the result is posted to the main thread, which shows the section with the
 * items or hides it when there are none. Clear-all, or SearchHistoryAdapter reporting a count of
 * zero, hides the history section; only show makes it visible again.
 */
package com.cyralor.ppw.view.search;

import android.content.Context;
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
import com.cyralor.ppw.bean.SearchHotCompanyBean;
import com.cyralor.ppw.manager.ThreadPoolManager;
import com.cyralor.ppw.manager.storage.search.history.LocalStore;
import com.cyralor.ppw.ui.adapter.SearchHistoryAdapter;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.SearchCacher;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.RoundImageView;

import java.util.List;

public class SearchLayoutCompanyHotHistory extends SearchLayout {
    private HotAdapter hotAdapter;
    /**
     * The history adapter is created in initView and used by show to receive the history read from
     * LocalStore.
     */
    private SearchHistoryAdapter historyAdapter;

    private View layoutHot;
    /**
     * layoutHistory is toggled from three places: the clear-all button, the count listener and
     * show.
     */
    private View layoutHistory;

    public SearchLayoutCompanyHotHistory(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_company_hot_history, this, true);

        layoutHot = findViewById(R.id.layoutHot);
        layoutHistory = findViewById(R.id.layoutHistory);

        TextView companyTitle = findViewById(R.id.itemTitleCompany);
        TextView historyTitle = findViewById(R.id.itemTitleHistory);
        ViewUtils.applyTitleStyle(companyTitle);
        ViewUtils.applyTitleStyle(historyTitle);

        // 清除历史纪录
        View btnClearAll = findViewById(R.id.historyBtnClearAll);
        btnClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the stored company history and hides the section at once. The adapter's
                // rows are not touched, and the next show reloads them from the store.
                LocalStore.clearHistory("company");
                if (layoutHistory != null) {
                    layoutHistory.setVisibility(GONE);
                }
            }
        });

        RecyclerView hotListUI = findViewById(R.id.listUIHot);
        RecyclerView historyListUI = findViewById(R.id.listUIHistory);

        // hot
        hotListUI.setNestedScrollingEnabled(false);
        hotListUI.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is kept in hotAdapter while being set on the list.
        hotListUI.setAdapter(hotAdapter = new HotAdapter());
        List<SearchHotCompanyBean.DataBean.ListBean> temp = SearchCacher.getCachedHotCompany();
        hotAdapter.setItems(temp);

        // The hot section is hidden for a null or empty cache; for example, 0 entries gives GONE.
        layoutHot.setVisibility(temp == null || temp.size() == 0 ? GONE : VISIBLE);

        // history
        historyListUI.setNestedScrollingEnabled(false);
        historyListUI.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener acts only on a count of zero, by hiding the history section.
        historyListUI.setAdapter(historyAdapter = new SearchHistoryAdapter(new SearchHistoryAdapter.SearchHistoryCountListener() {
            @Override
            public void onCountChanged(int count) {
                // 此时点击, 并不会使View可见. 请看`show`
                if (count == 0 && layoutHistory != null) {
                    layoutHistory.setVisibility(GONE);
                }
            }
        }));
    }

    @Override
    public void show() {
        super.show();

        // The store is read on the IO pool to keep storage access off the main thread. The views
        // are then updated through postOnMain, since they may only be changed there.
        ThreadPoolManager.getIoPool().execute(() -> {
            List items = LocalStore.getHistory("company");
            UiUtil.postOnMain(() -> {
                if (layoutHistory != null) {
                    if (items != null && items.size() > 0) {
                        layoutHistory.setVisibility(VISIBLE);
                        // The section is made visible before the adapter receives the new items.
                        historyAdapter.setItems(items);
                    } else {
                        layoutHistory.setVisibility(GONE);
                    }
                }
            });
        });
    }

    @Override
    public void refresh() {

    }

    class HotAdapter extends BaseRecyclerViewAdapter {

        HotAdapter() {
            super(null);
        }

        @Override
        protected boolean onItemLongClick(View itemView, int position) {
            return false;
        }

        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_search_hot_or_recommend_company, parent, false));
        }

        /**
         * Binds one hot row. The badge shows on the first three positions (0, 1, 2) and is
         * INVISIBLE after them, which keeps its space. The divider is hidden only on the last row,
         * e.g. position 9 of 10 items.
         */
        protected void bindItemViewHolder(ItemViewHolder holder, int position) {
            SearchHotCompanyBean.DataBean.ListBean bean = (SearchHotCompanyBean.DataBean.ListBean) getItem(position);
            // A null item returns early, leaving the recycled row as it was.
            if (bean == null) {
                return;
            }

            // logo
            ImageLoader2.load(bean.getImg_src(), holder.logo, R.drawable.search_icon_default_company);

            // 荐
            holder.hotTagLogo.setVisibility(position < 3 ? VISIBLE : INVISIBLE);

            // 公司名字
            ViewUtils.applyTitleStyle(holder.title);
            holder.title.setText(bean.getTitle());

            // 成立年限
            String createdYear = bean.getCreate_year();
            // A year like "2015" reads "2015年成立"; a null or empty year shows "--".
            if (TextUtils.isEmpty(createdYear))
                createdYear = "--";
            else
                createdYear += "年成立";
            holder.createdYear.setText(createdYear);

            // 产品信息
            holder.productUnit.setText(String.format("%s:  ", bean.getProduct_title()));
            holder.product.setText(bean.getProduct_value());

            // 最后一行隐藏line
            holder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : VISIBLE);
        }

        @Override
        protected void onItemClick(View v, int position) {
            SearchHotCompanyBean.DataBean.ListBean bean = (SearchHotCompanyBean.DataBean.ListBean) getItem(position);
            // Routing of a tapped company is handed to AuthDialogHelper with the row's route port
            // and key.
            AuthDialogHelper.handleRoute(bean.getRoute_port(), bean.getRoute_key());
        }

        @Override
        protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // Forwards the base adapter's hooks. The holder created here is an ItemViewHolder, so
            // the cast in bindViewHolder holds.
            return createItemViewHolder(parent, viewType);
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int position) {
            bindItemViewHolder((ItemViewHolder) holder, position);
        }

        /**
         * Same row fields as the recommended list, filled by the matching _ViewBinding class.
         */
        class ItemViewHolder extends BaseViewHolder {
            @BindView(R.id.logo)
            RoundImageView logo;
            @BindView(R.id.hotTagLogo)
            ImageView hotTagLogo;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.createdYear)
            TextView createdYear;
            @BindView(R.id.productUnit)
            TextView productUnit;
            @BindView(R.id.product)
            TextView product;
            @BindView(R.id.line)
            View line;

            public ItemViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
