/*
 * Shows two sections for article search: cached hot news, and the user's stored search history
 * under the "article" key. initView builds both lists once. The hot list is filled from
 * SearchCacher's cache and hidden when that is null or empty, while the history list stays empty
 * until show runs. show reads the history on the IO pool and applies it on the main thread,
 * showing or hiding the section. The history section is also hidden when the clear-all button
 * wipes the stored history or when the history adapter reports a count of zero.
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
import com.cyralor.ppw.bean.SearchHotNewsBean;
import com.cyralor.ppw.manager.ThreadPoolManager;
import com.cyralor.ppw.ui.adapter.SearchHistoryAdapter;
import com.cyralor.ppw.ui.extra.SearchCacher;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

public class SearchLayoutNewsHotHistory extends SearchLayout {

    private HotAdapter hotAdapter;
    private SearchHistoryAdapter historyAdapter;

    private View hotLayout;
    /**
     * historyLayout is read later by the clear button, the count listener and show; each checks it
     * for null first.
     */
    private View historyLayout;

    public SearchLayoutNewsHotHistory(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_news_hot_history, this, true);

        hotLayout = findViewById(R.id.layoutHot);
        historyLayout = findViewById(R.id.layoutHistory);

        TextView tvTitleAll = findViewById(R.id.itemTitleNews);
        ViewUtils.setBold(tvTitleAll);

        TextView tvTitleHistory = findViewById(R.id.itemTitleHistory);
        ViewUtils.setBold(tvTitleHistory);

        findViewById(R.id.historyBtnClearAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored "article" history, the same key show reads, then hides the
                // section.
                com.cyralor.ppw.manager.storage.search.history.LocalStore.clearHistory("article");
                if (historyLayout != null) {
                    historyLayout.setVisibility(GONE);
                }
            }
        });

        RecyclerView listUIHot = findViewById(R.id.listUIHot);
        RecyclerView listUIHistory = findViewById(R.id.listUIHistory);

        listUIHot.setNestedScrollingEnabled(false);
        listUIHot.setLayoutManager(new LinearLayoutManager(getContext()));
        listUIHot.setAdapter(hotAdapter = new HotAdapter(getContext()));

        List<SearchHotNewsBean.DataBean.ListBean> data = SearchCacher.getCachedHotNews();
        hotAdapter.setItems(data);
        hotLayout.setVisibility(data == null || data.size() == 0 ? GONE : VISIBLE);

        listUIHistory.setNestedScrollingEnabled(false);
        listUIHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        listUIHistory.setAdapter(historyAdapter = new SearchHistoryAdapter(new SearchHistoryAdapter.SearchHistoryCountListener() {
            @Override
            public void onCountChanged(int count) {
                // The listener only hides the section at zero; making it visible again is left to
                // show.
                if (count == 0 && historyLayout != null) {
                    historyLayout.setVisibility(GONE);
                }
            }
        }));
    }

    @Override
    public void show() {
        // The base show runs first, then each call reloads the history, so entries stored since
        // the last show appear.
        super.show();

        // Load the history in the background, then update the views on the main thread
        ThreadPoolManager.getIoPool().execute(() -> {
            // This read runs off the main thread, and the raw List is passed straight to the
            // history adapter.
            List data = com.cyralor.ppw.manager.storage.search.history.LocalStore.getHistory("article");
            // View changes are posted to the main thread, where Android requires view updates.
            UiUtil.postOnMain(() -> {
                if (historyLayout != null) {
                    // Null or empty data hides the section; otherwise the adapter's rows are
                    // replaced with the stored entries.
                    if (data == null || data.size() <= 0) {
                        historyLayout.setVisibility(GONE);
                    } else {
                        historyLayout.setVisibility(VISIBLE);
                        historyAdapter.setItems(data);
                    }
                }
            });
        });
    }

    /**
     * Adapter for the cached hot news rows. It passes null to the base constructor, gets its rows
     * from setItems in initView, and keeps the context for routing taps.
     */
    class HotAdapter extends BaseRecyclerViewAdapter<SearchHotNewsBean.DataBean.ListBean, HotAdapter.ItemViewHolder> {

        HotAdapter(Context context) {
            super(null);

            this.context = context;
        }

        private Context context;

        @Override
        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hot_or_recommend_news, parent, false));
        }

        @Override
        protected void bindItem(ItemViewHolder holder, int position) {
            SearchHotNewsBean.DataBean.ListBean data = getItem(position);
            if (data != null) {
                // Only the first three items carry the hot tag
                holder.hotTagLogo.setVisibility(position < 3 ? VISIBLE : View.INVISIBLE);

                ViewUtils.setBold(holder.title);
                holder.title.setText(data.getTitle());

                String newsFrom = TextUtils.isEmpty(data.getArticle_type_title()) ? "--" : data.getArticle_type_title();
                holder.newsFrom.setText(newsFrom);

                String newsDate = data.getArticle_timestamp() > 0 ? DateUtils.formatDate(data.getArticle_timestamp(), "yyyy-MM-dd") : "--";
                holder.newsDate.setText(newsDate);

                // The divider hides at the last position only; with 10 items that is position 9.
                holder.line.setVisibility(position == getItemCount() - 1 ? GONE : VISIBLE);
            }
        }

        @Override
        protected void onItemClick(View v, int position) {
            SearchHotNewsBean.DataBean.ListBean bean = getItem(position);
            // The tapped item's route port and key go to RouteUtil with the adapter's context.
            RouteUtil.route(context, bean.getRoute_port(), bean.getRoute_key());
        }

        @Override
        protected boolean onItemLongClick(View v, int position) {
            return false;
        }

        class ItemViewHolder extends BaseViewHolder {

            @BindView(R.id.hotTagLogo)
            ImageView hotTagLogo;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.newsFrom)
            TextView newsFrom;
            @BindView(R.id.newsDate)
            TextView newsDate;
            @BindView(R.id.line)
            View line;

            public ItemViewHolder(View v) {
                super(v);
            }
        }
    }

}
